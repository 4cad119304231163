package com.synera.android.models.ordernotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An order notification as received in JSON; every value, including totals and the id, is kept as
 * a String.
 */
public class OrderNotifications {

    /**
     * The field name starts with a capital letter to match the JSON key; the getter is still
     * getPushImageHandler.
     */
    @SerializedName("PushImageHandler")
    @Expose
    private String PushImageHandler;
    @SerializedName("bundleFrom")
    @Expose
    private String bundleFrom;
    @SerializedName("cod")
    @Expose
    private String cod;
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    /**
     * Mapped from "line_items"; it starts empty so a missing key gives an empty list, though an
     * explicit null still sets null.
     */
    @SerializedName("line_items")
    @Expose
    private List<Design> designs = new ArrayList<Design>();
    /**
     * The JSON key is plural but it is read into one String, so a JSON array or object here would
     * fail to deserialize.
     */
    @SerializedName("discounts")
    @Expose
    private String discount;
    /**
     * Read from "hex_symbol", the same key that Design stores as hexSymbol.
     */
    @SerializedName("hex_symbol")
    @Expose
    private String hexCode;
    @SerializedName("item_total")
    @Expose
    private String itemTotal;
    /**
     * The creation time is kept as raw text; no date parsing or time zone handling happens here.
     */
    @SerializedName("created_at")
    @Expose
    private String orderDate;
    /**
     * Read from "id"; it is kept as a String, so a numeric id in the JSON is stored as its text
     * form.
     */
    @SerializedName("id")
    @Expose
    private String orderNumber;
    @SerializedName("shipping")
    @Expose
    private String shipping;
    @SerializedName("state")
    @Expose
    private String status;
    /**
     * Kept apart from currencySymbol, so both symbols arrive separately and neither is derived
     * from the other.
     */
    @SerializedName("string_symbol")
    @Expose
    private String strCurrencySymbol;
    @SerializedName("total")
    @Expose
    private String totalPrice;
    @SerializedName("tracking_number")
    @Expose
    private String trackingNumber;
    /**
     * Read from "courier_company"; it pairs with trackingNumber.
     */
    @SerializedName("courier_company")
    @Expose
    private String trackingPartner;
    /**
     * Kept as plain text, so any value the server sends is accepted without checking.
     */
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * @return The bundleFrom
     */
    public String getBundleFrom() {
        return bundleFrom;
    }

    /**
     * @return The cod
     */
    public String getCod() {
        return cod;
    }

    /**
     * @return The currencySymbol
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * @return The designs
     */
    public List<Design> getDesigns() {
        return designs;
    }

    /**
     * @return The discount
     */
    public String getDiscount() {
        return discount;
    }

    /**
     * @return The hexCode
     */
    public String getHexCode() {
        return hexCode;
    }

    /**
     * @return The itemTotal
     */
    public String getItemTotal() {
        return itemTotal;
    }

    /**
     * @return The orderDate
     */
    public String getOrderDate() {
        return orderDate;
    }

    /**
     * @return The orderNumber
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * @return The PushImageHandler
     */
    public String getPushImageHandler() {
        return PushImageHandler;
    }

    /**
     * @return The shipping
     */
    public String getShipping() {
        return shipping;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return The strCurrencySymbol
     */
    public String getStrCurrencySymbol() {
        return strCurrencySymbol;
    }

    /**
     * @return The totalPrice
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * @return The trackingNumber
     */
    public String getTrackingNumber() {
        return trackingNumber;
    }

    /**
     * @return The trackingPartner
     */
    public String getTrackingPartner() {
        return trackingPartner;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param bundleFrom The bundleFrom
     */
    public void setBundleFrom(String bundleFrom) {
        this.bundleFrom = bundleFrom;
    }

    /**
     * @param cod The cod
     */
    public void setCod(String cod) {
        this.cod = cod;
    }

    /**
     * @param currencySymbol The currencySymbol
     */
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * @param designs The designs
     */
    public void setDesigns(List<Design> designs) {
        this.designs = designs;
    }

    /**
     * @param discount The discount
     */
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * @param hexCode The hexCode
     */
    public void setHexCode(String hexCode) {
        this.hexCode = hexCode;
    }

    /**
     * @param itemTotal The itemTotal
     */
    public void setItemTotal(String itemTotal) {
        this.itemTotal = itemTotal;
    }

    /**
     * @param orderDate The orderDate
     */
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * @param orderNumber The orderNumber
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * @param PushImageHandler The PushImageHandler
     */
    public void setPushImageHandler(String PushImageHandler) {
        this.PushImageHandler = PushImageHandler;
    }

    /**
     * @param shipping The shipping
     */
    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @param strCurrencySymbol The strCurrencySymbol
     */
    public void setStrCurrencySymbol(String strCurrencySymbol) {
        this.strCurrencySymbol = strCurrencySymbol;
    }

    /**
     * @param totalPrice The totalPrice
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * @param trackingNumber The trackingNumber
     */
    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    /**
     * @param trackingPartner The trackingPartner
     */
    public void setTrackingPartner(String trackingPartner) {
        this.trackingPartner = trackingPartner;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }
}
