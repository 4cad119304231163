/*
 * Models one return as Gson reads it: money figures as Double, the currency in three string forms,
 * state and tracking text, several Boolean flags, and the designer_orders array mapped to
 * DesignerOrder objects, each holding LineItem entries. The class has no logic; values come only
 * from the JSON or the setters, and getters return the stored references. Several keys also exist
 * on DesignerOrder (state, tracking_number, return_state, return_id, fill_tracking_details,
 * pickup_service_available), so the same name can be read at either level.
 */
package com.synera.android.models.OrderReturns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, so Gson runs the designerOrders initializer
 * before filling fields from the JSON.
 */
public class Return {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Stored as sent. Nothing here computes total from itemTotal, shipping, cod or discounts, so
     * changing one leaves the others untouched.
     */
    @SerializedName("total")
    @Expose
    private Double total;

    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;

    /**
     * Gson binds string_symbol to this field regardless of the accessor names getStringSymbol and
     * setStringSymbol. LineItem exposes the same key as getStrCurrencySymbol.
     */
    @SerializedName("string_symbol")
    @Expose
    private String strCurrencySymbol;

    @SerializedName("symbol")
    @Expose
    private String symbol;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("cod")
    @Expose
    private Double cod;

    /**
     * Kept as the raw text from the JSON; no date parsing happens in this class.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("tracking_number")
    @Expose
    private String trackingNumber;

    @SerializedName("courier_company")
    @Expose
    private String courierCompany;

    @SerializedName("domestic")
    @Expose
    private Boolean domestic;

    @SerializedName("item_total")
    @Expose
    private Double itemTotal;

    @SerializedName("shipping")
    @Expose
    private Double shipping;

    @SerializedName("return_state")
    @Expose
    private String returnState;

    /**
     * Integer here as on DesignerOrder, while DesignerOrder's return_designer_order_id is a
     * Double, so compare these ids with care.
     */
    @SerializedName("return_id")
    @Expose
    private Integer returnId;

    @SerializedName("fill_tracking_details")
    @Expose
    private Boolean fillTrackingDetails;

    /**
     * Read from req_bank_detail, a different key from DesignerOrder's req_bank_info. Both bank
     * flags have no initializer and stay null when absent.
     */
    @SerializedName("req_bank_detail")
    @Expose
    private Boolean reqBankDetail;

    @SerializedName("bank_detail_present")
    @Expose
    private Boolean bankDetailPresent;

    /**
     * Bound to "discounts" as a Double, while LineItem binds the same key to a String.
     */
    @SerializedName("discounts")
    @Expose
    private Double discounts;

    @SerializedName("hex_symbol")
    @Expose
    private String hexSymbol;

    @SerializedName("pickup_service_available")
    @Expose
    private Boolean pickup_service_available;

    /**
     * 
     * @return
     *     The discounts
     */
    public Double getDiscounts() {
        return discounts;
    }

    /**
     * 
     * @param discounts
     *     The discounts
     */
    public void setDiscounts(Double discounts) {
        this.discounts = discounts;
    }

    /**
     * No initializer, so a missing completed_return key leaves this null, whereas DesignerOrder
     * defaults it to false.
     */
    @SerializedName("completed_return")
    @Expose
    private Boolean completedReturn;

    /**
     * Starts empty, so a response without designer_orders gives an empty list; an explicit JSON
     * null makes it null.
     */
    @SerializedName("designer_orders")
    @Expose
    private List<DesignerOrder> designerOrders = new ArrayList<DesignerOrder>();

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The total
     */
    public Double getTotal() {
        return total;
    }

    /**
     * 
     * @param total
     *     The total
     */
    public void setTotal(Double total) {
        this.total = total;
    }

    /**
     * 
     * @return
     *     The currencySymbol
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * 
     * @param currencySymbol
     *     The Currency_symbol
     */
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }


    /**
     *
     * @return strCurrencySymbol
     */
    public String getStringSymbol() {
        return strCurrencySymbol;
    }

    /**
     *
     * @param strCurrencySymbol
     *     The String_symbol
     */
    public void setStringSymbol(String strCurrencySymbol) {
        this.strCurrencySymbol = strCurrencySymbol;
    }

    /**
     * 
     * @return
     *     The symbol
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * 
     * @param symbol
     *     The symbol
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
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
     *     The cod
     */
    public Double getCod() {
        return cod;
    }

    /**
     * 
     * @param cod
     *     The cod
     */
    public void setCod(Double cod) {
        this.cod = cod;
    }

    /**
     * 
     * @return
     *     The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * 
     * @param createdAt
     *     The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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
     *     The itemTotal
     */
    public Double getItemTotal() {
        return itemTotal;
    }

    /**
     * 
     * @param itemTotal
     *     The item_total
     */
    public void setItemTotal(Double itemTotal) {
        this.itemTotal = itemTotal;
    }

    /**
     * 
     * @return
     *     The shipping
     */
    public Double getShipping() {
        return shipping;
    }

    /**
     * 
     * @param shipping
     *     The shipping
     */
    public void setShipping(Double shipping) {
        this.shipping = shipping;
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
     *     The reqBankDetail
     */
    public Boolean getReqBankDetail() {
        return reqBankDetail;
    }

    /**
     * 
     * @param reqBankDetail
     *     The req_bank_detail
     */
    public void setReqBankDetail(Boolean reqBankDetail) {
        this.reqBankDetail = reqBankDetail;
    }

    /**
     * 
     * @return
     *     The bankDetailPresent
     */
    public Boolean getBankDetailPresent() {
        return bankDetailPresent;
    }

    /**
     * 
     * @param bankDetailPresent
     *     The bank_detail_present
     */
    public void setBankDetailPresent(Boolean bankDetailPresent) {
        this.bankDetailPresent = bankDetailPresent;
    }

    /**
     *
     * @return completedReturn
     */
    public Boolean getCompletedReturn() {
        return completedReturn;
    }

    /**
     *
     * @param completedReturn
     *      The completed_return
     */
    public void setCompletedReturn(Boolean completedReturn) {
        this.completedReturn = completedReturn;
    }

    /**
     * 
     * @return
     *     The designerOrders
     */
    public List<DesignerOrder> getDesignerOrders() {
        // Returns the live list, so adding or removing entries changes this Return.
        return designerOrders;
    }

    /**
     * 
     * @param designerOrders
     *     The designer_orders
     */
    public void setDesignerOrders(List<DesignerOrder> designerOrders) {
        this.designerOrders = designerOrders;
    }

    /**
     *
     * @return
     *      pickup_service_available
     */
    public Boolean getPickup_service_available() {
        return pickup_service_available;
    }

    /**
     *
     * @param pickup_service_available
     *      The pickup_service_available
     */
    public void setPickup_service_available(Boolean pickup_service_available) {
        this.pickup_service_available = pickup_service_available;
    }

    /**
     *
     * @return
     *      The hexSymbol
     */
    public String getHexSymbol() {
        return hexSymbol;
    }

    /**
     *
     * @param hexSymbol
     *      The hex_symbol
     */
    public void setHexSymbol(String hexSymbol) {
        this.hexSymbol = hexSymbol;
    }
}
