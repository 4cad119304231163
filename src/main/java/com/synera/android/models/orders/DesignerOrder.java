/*
 * Gson model for one designer's share of an order: shipping details as strings, a nested
 * DesignerOrderStatus, a numeric designer id and the line items. Gson fills each field from the
 * JSON key named in its SerializedName, or from the field name itself where none is given.
 */
package com.synera.android.models.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DesignerOrder {

    @Expose
    @SerializedName("courier_company")
    private String courierCompany;
    /**
     * Parsed from a nested JSON object; stays null when that object is missing, so callers reading
     * its fields should check it first.
     */
    @Expose
    @SerializedName("designer_order_status")
    private DesignerOrderStatus designerOrderStatus;

    /**
     * Boxed Integer, so it is null when the key is absent and unboxing it into an int then throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("designer_id")
    private Integer designerId;
    /**
     * Has no SerializedName, so Gson reads it from the JSON key state.
     */
    @Expose
    private String state;
    @Expose
    @SerializedName("tracking_link")
    private String trackingLink;
    @SerializedName("tracking_number")
    @Expose
    private String trackingNumber;
    /**
     * Starts empty, so an order without line_items yields an empty list; the getter returns this
     * same list, so changes callers make to it change the model too.
     */
    @SerializedName("line_items")
    @Expose
    private List<LineItem> lineItems = new ArrayList<LineItem>();

    /**
     * @return The courierCompany
     */
    public String getCourierCompany() {
        return courierCompany;
    }

    /**
     * @return The designerId
     */
    public Integer getDesignerId() {
        return designerId;
    }

    /**
     * @return The designerOrderStatus
     */
    public DesignerOrderStatus getDesignerOrderStatus() {
        return designerOrderStatus;
    }

    /**
     * @return The lineItems
     */
    public List<LineItem> getLineItems() {
        return lineItems;
    }

    /**
     * @return The state
     */
    public String getState() {
        return state;
    }

    /**
     * @return The trackingLink
     */
    public String getTrackingLink() {
        return trackingLink;
    }

    /**
     * @return The trackingNumber
     */
    public String getTrackingNumber() {
        return trackingNumber;
    }

    /**
     * @param courierCompany The courier_company
     */
    public void setCourierCompany(String courierCompany) {
        this.courierCompany = courierCompany;
    }

    /**
     * @param designerId The designerId
     */
    public void setDesignerId(Integer designerId) {
        this.designerId = designerId;
    }

    /**
     * @param designerOrderStatus The designerOrderStatus
     */
    public void setDesignerOrderStatus(DesignerOrderStatus designerOrderStatus) {
        this.designerOrderStatus = designerOrderStatus;
    }

    /**
     * @param lineItems The lineItems
     */
    public void setLineItems(List<LineItem> lineItems) {
        this.lineItems = lineItems;
    }

    /**
     * @param state The state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * @param trackingLink The tracking_link
     */
    public void setTrackingLink(String trackingLink) {
        this.trackingLink = trackingLink;
    }

    /**
     * @param trackingNumber The trackingNumber
     */
    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

}
