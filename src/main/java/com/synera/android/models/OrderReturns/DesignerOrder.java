/*
 * Holds one designer's share of a return as Gson reads it from JSON. Each field binds to the key
 * in its @SerializedName, and the line_items array becomes LineItem objects. The class has no
 * logic, and its getters hand back the stored references, so editing the list from getLineItems
 * edits this order. The forward shipment (tracking_number, courier_company) and the return leg
 * (return_tracking_*) are tracked in separate fields. Flags are Boolean objects, so an absent key
 * leaves them null unless the field has an initializer.
 */
package com.synera.android.models.OrderReturns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists. When Gson builds the object through it, the
 * initializers on requireBankInfo, completedReturn and lineItems run first, and any matching keys
 * in the JSON then overwrite them.
 */
public class DesignerOrder {

    @SerializedName("id")
    @Expose
    private String orderId;

    @SerializedName("state")
    @Expose
    private String state;

    /**
     * Tracking of the outbound shipment; the return shipment has its own returnTrackingCompany and
     * returnTrackingNumber below, and the two pairs are never copied into each other here.
     */
    @SerializedName("tracking_number")
    @Expose
    private String trackingNumber;

    @SerializedName("courier_company")
    @Expose
    private String courierCompany;

    /**
     * Boxed, so it can be true, false or null when the key is missing. Unboxing a null, as in if
     * (getDomestic()), throws NullPointerException.
     */
    @SerializedName("domestic")
    @Expose
    private Boolean domestic;

    @SerializedName("return_designer_order_state")
    @Expose
    private String returnDesignerOrderState;

    @SerializedName("return_return_type")
    @Expose
    private String returnReturnType;

    @SerializedName("return_tracking_company")
    @Expose
    private String returnTrackingCompany;

    @SerializedName("return_tracking_number")
    @Expose
    private String returnTrackingNumber;

    @SerializedName("return_tracking_filled")
    @Expose
    private Boolean returnTrackingFilled;

    /**
     * A JSON number read into a Double. A value of 1024 in the response prints as "1024.0" through
     * toString, so call intValue or longValue when whole-number text is needed.
     */
    @SerializedName("return_designer_order_id")
    @Expose
    private Double returnDesignerOrderId;

    /**
     * Declared as ArrayList, so Gson fills an ArrayList<Double>. It has no initializer and stays
     * null when return_designer_order_ids is absent, unlike lineItems.
     */
    @SerializedName("return_designer_order_ids")
    @Expose
    private ArrayList<Double> returnDesignerOrderIdsList;

    @SerializedName("fill_tracking_details")
    @Expose
    private Boolean fillTrackingDetails;

    @SerializedName("return_state")
    @Expose
    private String returnState;

    @SerializedName("return_id")
    @Expose
    private Integer returnId;

    @SerializedName("reverse_shipment_msg")
    @Expose
    private String reverse_shipment_msg;

    @SerializedName("pickup_service_available")
    @Expose
    private Boolean pickup_service_available;

    /**
     * Starts at false, so a missing req_bank_info key reads as false. An explicit JSON null still
     * replaces the default with null, because Gson sets null into object-typed fields.
     */
    @SerializedName("req_bank_info")
    @Expose
    private Boolean requireBankInfo = false;

    /**
     * Unlike Return.completedReturn, which has no initializer, this field starts at false. A
     * missing completed_return key therefore reads as false here but null on Return, while an
     * explicit null makes both null.
     */
    @SerializedName("completed_return")
    @Expose
    private Boolean completedReturn = false;

    public Boolean getCompletedReturn() {
        return completedReturn;
    }

    public void setCompletedReturn(Boolean completedReturn) {
        this.completedReturn = completedReturn;
    }

    /**
     * Starts as an empty list, so a response without line_items yields an empty list. An explicit
     * null in the JSON, or setLineItems(null), leaves it null instead.
     */
    @SerializedName("line_items")
    @Expose
    private List<LineItem> lineItems = new ArrayList<LineItem>();

    /**
     * 
     * @return
     *     The id
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * 
     * @param orderId
     *     The id
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 
     * @return
     *     The state
     */
    public String getState() {
        return state;
    }

    /**
     * 
     * @param state
     *     The state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * 
     * @return
     *     The trackingNumber
     */
    public String getTrackingNumber() {
        return trackingNumber;
    }

    /**
     * 
     * @param trackingNumber
     *     The tracking_number
     */
    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    /**
     * 
     * @return
     *     The courierCompany
     */
    public String getCourierCompany() {
        return courierCompany;
    }

    /**
     * 
     * @param courierCompany
     *     The courier_company
     */
    public void setCourierCompany(String courierCompany) {
        this.courierCompany = courierCompany;
    }

    /**
     * 
     * @return
     *     The domestic
     */
    public Boolean getDomestic() {
        return domestic;
    }

    /**
     * 
     * @param domestic
     *     The domestic
     */
    public void setDomestic(Boolean domestic) {
        this.domestic = domestic;
    }

    /**
     * 
     * @return
     *     The returnDesignerOrderState
     */
    public String getReturnDesignerOrderState() {
        return returnDesignerOrderState;
    }

    /**
     * 
     * @param returnDesignerOrderState
     *     The return_designer_order_state
     */
    public void setReturnDesignerOrderState(String returnDesignerOrderState) {
        this.returnDesignerOrderState = returnDesignerOrderState;
    }

    /**
     * 
     * @return
     *     The returnReturnType
     */
    public String getReturnReturnType() {
        return returnReturnType;
    }

    /**
     * 
     * @param returnReturnType
     *     The return_return_type
     */
    public void setReturnReturnType(String returnReturnType) {
        this.returnReturnType = returnReturnType;
    }

    /**
     * 
     * @return
     *     The returnTrackingCompany
     */
    public String getReturnTrackingCompany() {
        return returnTrackingCompany;
    }

    /**
     * 
     * @param returnTrackingCompany
     *     The return_tracking_company
     */
    public void setReturnTrackingCompany(String returnTrackingCompany) {
        this.returnTrackingCompany = returnTrackingCompany;
    }

    /**
     * 
     * @return
     *     The returnTrackingNumber
     */
    public String getReturnTrackingNumber() {
        return returnTrackingNumber;
    }

    /**
     * 
     * @param returnTrackingNumber
     *     The return_tracking_number
     */
    public void setReturnTrackingNumber(String returnTrackingNumber) {
        this.returnTrackingNumber = returnTrackingNumber;
    }

    /**
     * 
     * @return
     *     The returnTrackingFilled
     */
    public Boolean getReturnTrackingFilled() {
        return returnTrackingFilled;
    }

    /**
     * 
     * @param returnTrackingFilled
     *     The return_tracking_filled
     */
    public void setReturnTrackingFilled(Boolean returnTrackingFilled) {
        this.returnTrackingFilled = returnTrackingFilled;
    }

    /**
     * 
     * @return
     *     The returnDesignerOrderId
     */
    public Double getReturnDesignerOrderId() {
        return returnDesignerOrderId;
    }

    /**
     * 
     * @param returnDesignerOrderId
     *     The return_designer_order_id
     */
    public void setReturnDesignerOrderId(Double returnDesignerOrderId) {
        this.returnDesignerOrderId = returnDesignerOrderId;
    }

    /**
     * Returns the live list with no copy, and it may be null as described on the field.
     */
    public ArrayList<Double> getReturnDesignerOrderIdsList() {
        return returnDesignerOrderIdsList;
    }

    public void setReturnDesignerOrderIdsList(ArrayList<Double> returnDesignerOrderIdsList) {
        this.returnDesignerOrderIdsList = returnDesignerOrderIdsList;
    }

    /**
     * 
     * @return
     *     The fillTrackingDetails
     */
    public Boolean getFillTrackingDetails() {
        return fillTrackingDetails;
    }

    /**
     * 
     * @param fillTrackingDetails
     *     The fill_tracking_details
     */
    public void setFillTrackingDetails(Boolean fillTrackingDetails) {
        this.fillTrackingDetails = fillTrackingDetails;
    }

    /**
     * 
     * @return
     *     The returnState
     */
    public String getReturnState() {
        return returnState;
    }

    /**
     * 
     * @param returnState
     *     The return_state
     */
    public void setReturnState(String returnState) {
        this.returnState = returnState;
    }

    /**
     * 
     * @return
     *     The returnId
     */
    public Integer getReturnId() {
        return returnId;
    }

    /**
     * 
     * @param returnId
     *     The return_id
     */
    public void setReturnId(Integer returnId) {
        this.returnId = returnId;
    }

    public String getReverse_shipment_msg() {
        return reverse_shipment_msg;
    }

    public void setReverse_shipment_msg(String reverse_shipment_msg) {
        this.reverse_shipment_msg = reverse_shipment_msg;
    }

    public Boolean getPickup_service_available() {
        return pickup_service_available;
    }

    public void setPickup_service_available(Boolean pickup_service_available) {
        this.pickup_service_available = pickup_service_available;
    }

    /**
     * Can return null despite the false initializer, when the JSON carries req_bank_info: null or
     * setRequireBankInfo(null) was called.
     */
    public Boolean getRequireBankInfo() {
        return requireBankInfo;
    }

    public void setRequireBankInfo(Boolean requireBankInfo) {
        this.requireBankInfo = requireBankInfo;
    }

    /**
     * 
     * @return
     *     The lineItems
     */
    public List<LineItem> getLineItems() {
        return lineItems;
    }

    /**
     * 
     * @param lineItems
     *     The line_items
     */
    public void setLineItems(List<LineItem> lineItems) {
        this.lineItems = lineItems;
    }

}
