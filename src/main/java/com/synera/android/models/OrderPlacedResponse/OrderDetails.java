/*
 * Describes a placed order as Gson reads it: billing and shipping addresses, coupon data, the list
 * of ItemDetail lines, totals and buyer contact fields. OrderPlaceResponse carries one of these
 * under "order_details". Most fields are @Expose-annotated and mapped by @SerializedName. orderId
 * has neither annotation and orderNumber lacks @Expose, so how those two get filled depends on how
 * Gson is configured. total, shipping and ltvTotal are stored as sent; none is computed from the
 * item lines.
 */
package com.synera.android.models.OrderPlacedResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderDetails {

    @SerializedName("billing_address")
    @Expose
    private BillingAddress billingAddress;
    @SerializedName("coupon_code")
    @Expose
    private String couponCode;
    /**
     * This is a boxed Boolean, so a missing "coupon_used" key leaves null, and a test such as if
     * (getCouponUsed()) then throws a NullPointerException.
     */
    @SerializedName("coupon_used")
    @Expose
    private Boolean couponUsed;
    /**
     * Starts empty so that a missing "item_details" key still yields an empty list; an explicit
     * JSON null replaces it with null.
     */
    @SerializedName("item_details")
    @Expose
    private List<ItemDetail> itemDetails = new ArrayList<ItemDetail>();
    /**
     * ltvTotal, shipping and total are Doubles copied from the payload, so total = 1000.0 with
     * shipping = 50.0 is kept exactly as sent.
     */
    @SerializedName("ltv_total")
    @Expose
    private Double ltvTotal;
    /**
     * Defaults to null, the same as an uninitialised field; it changes only when the key is
     * present or setOrderCashbackMsg is called.
     */
    @SerializedName("order_cashback_msg")
    @Expose
    private String orderCashbackMsg = null;
    /**
     * Has no Gson annotations. A default Gson matches it only to a JSON key literally named
     * "orderId", and a Gson built with excludeFieldsWithoutExposeAnnotation ignores it, leaving
     * setOrderId as the only way to fill it.
     */
    private String orderId;
    @SerializedName("order_number")
    private String orderNumber;
    @SerializedName("shipping")
    @Expose
    private Double shipping;
    /**
     * The JSON key is spelled "shipping_adderess", so the payload must use that exact key for this
     * field to be filled.
     */
    @SerializedName("shipping_adderess")
    @Expose
    private ShippingAdderess shippingAdderess;
    @SerializedName("total")
    @Expose
    private Double total;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("user_name")
    @Expose
    private String userName;

    /**
     * 
     * @return
     *     The billingAddress
     */
    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    /**
     * 
     * @return
     *     The couponCode
     */
    public String getCouponCode() {
        return couponCode;
    }

    /**
     * 
     * @return
     *     The couponUsed
     */
    public Boolean getCouponUsed() {
        return couponUsed;
    }

    /**
     * 
     * @return
     *     The itemDetails
     */
    public List<ItemDetail> getItemDetails() {
        // Returns the stored list, not a copy, so callers that modify it change this order.
        return itemDetails;
    }

    /**
     * 
     * @return
     *     The ltvTotal
     */
    public Double getLtvTotal() {
        return ltvTotal;
    }

    /**
     * 
     * @return
     *     The orderCashbackMsg
     */
    public String getOrderCashbackMsg() {
        return orderCashbackMsg;
    }

    /**
     * 
     * @return
     *     The orderId
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * 
     * @return
     *     The orderNumber
     */
    public String getOrderNumber() {
        return orderNumber;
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
     * @return
     *     The shippingAdderess
     */
    public ShippingAdderess getShippingAdderess() {
        return shippingAdderess;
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
     * @return
     *     The userEmail
     */
    public String getUserEmail() {
        return userEmail;
    }

    /**
     * 
     * @return
     *     The userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 
     * @param billingAddress
     *     The billing_address
     */
    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    /**
     * 
     * @param couponCode
     *     The coupon_code
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * 
     * @param couponUsed
     *     The coupon_used
     */
    public void setCouponUsed(Boolean couponUsed) {
        this.couponUsed = couponUsed;
    }

    /**
     * 
     * @param itemDetails
     *     The item_details
     */
    public void setItemDetails(List<ItemDetail> itemDetails) {
        // Stores the list as given, including null.
        this.itemDetails = itemDetails;
    }

    /**
     * 
     * @param ltvTotal
     *     The ltv_total
     */
    public void setLtvTotal(Double ltvTotal) {
        this.ltvTotal = ltvTotal;
    }

    /**
     * 
     * @param orderCashbackMsg
     *     The order_cashback_msg
     */
    public void setOrderCashbackMsg(String orderCashbackMsg) {
        this.orderCashbackMsg = orderCashbackMsg;
    }

    /**
     * 
     * @param orderId
     *     The orderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 
     * @param orderNumber
     *     The orderNumber
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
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
     * @param shippingAdderess
     *     The shipping_adderess
     */
    public void setShippingAdderess(ShippingAdderess shippingAdderess) {
        this.shippingAdderess = shippingAdderess;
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
     * @param userEmail
     *     The user_email
     */
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /**
     * 
     * @param userName
     *     The user_name
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

}
