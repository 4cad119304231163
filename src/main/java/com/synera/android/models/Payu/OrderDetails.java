/*
 * Models an order's contents as Gson reads them from JSON: addresses, the item list, coupon and
 * discount values, shipping, totals and the user's name and email. Each field is bound to a
 * snake_case key by @SerializedName. The accessors only copy values in and out, with no validation
 * or derived sums, so total is whatever the JSON held rather than a sum of the items and shipping.
 */
package com.synera.android.models.Payu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderDetails {

    @SerializedName("billing_address")
    @Expose
    private BillingAddress billingAddress;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: a string becomes String, a
     * number Double, an object a map and an array a list, and callers must check the type before
     * casting.
     */
    @SerializedName("coupon_code")
    @Expose
    private Object couponCode;
    /**
     * Boxed Boolean that is null when the key is missing; unboxing it in a condition then throws
     * NullPointerException.
     */
    @SerializedName("coupon_used")
    @Expose
    private Boolean couponUsed;
    /**
     * Starts as an empty list, so an absent key leaves it empty, but an explicit JSON null or
     * setItemDetails(null) replaces it with null.
     */
    @SerializedName("item_details")
    @Expose
    private List<ItemDetail> itemDetails = new ArrayList<ItemDetail>();
    @SerializedName("ltv_total")
    @Expose
    private Double ltvTotal;
    /**
     * Typed as Object like couponCode, so a JSON number arrives here as Double.
     */
    @SerializedName("referral_discount")
    @Expose
    private Object referralDiscount;
    @SerializedName("refund_discount")
    @Expose
    private Object refundDiscount;
    @SerializedName("shipping")
    @Expose
    private Double shipping;
    /**
     * Gson matches keys exactly, so this key string must stay spelled as the JSON sends it for the
     * field to be filled.
     */
    @SerializedName("shipping_adderess")
    @Expose
    private ShippingAdderess shippingAdderess;
    /**
     * Doubles hold amounts as binary floating point, so sums of these values can show tiny
     * rounding errors.
     */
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
     * The billingAddress
     */
    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    /**
     *
     * @param billingAddress
     * The billing_address
     */
    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    /**
     *
     * @return
     * The couponCode
     */
    public Object getCouponCode() {
        return couponCode;
    }

    /**
     *
     * @param couponCode
     * The coupon_code
     */
    public void setCouponCode(Object couponCode) {
        this.couponCode = couponCode;
    }

    /**
     *
     * @return
     * The couponUsed
     */
    public Boolean getCouponUsed() {
        return couponUsed;
    }

    /**
     *
     * @param couponUsed
     * The coupon_used
     */
    public void setCouponUsed(Boolean couponUsed) {
        this.couponUsed = couponUsed;
    }

    /**
     *
     * @return
     * The itemDetails
     */
    public List<ItemDetail> getItemDetails() {
        // Returns the stored list itself, so changes the caller makes to it alter this object's
        // items.
        return itemDetails;
    }

    /**
     *
     * @param itemDetails
     * The item_details
     */
    public void setItemDetails(List<ItemDetail> itemDetails) {
        // Stores the given list without copying, so the caller and this object share it
        // afterwards.
        this.itemDetails = itemDetails;
    }

    /**
     *
     * @return
     * The ltvTotal
     */
    public Double getLtvTotal() {
        return ltvTotal;
    }

    /**
     *
     * @param ltvTotal
     * The ltv_total
     */
    public void setLtvTotal(Double ltvTotal) {
        this.ltvTotal = ltvTotal;
    }

    /**
     *
     * @return
     * The referralDiscount
     */
    public Object getReferralDiscount() {
        return referralDiscount;
    }

    /**
     *
     * @param referralDiscount
     * The referral_discount
     */
    public void setReferralDiscount(Object referralDiscount) {
        this.referralDiscount = referralDiscount;
    }

    /**
     *
     * @return
     * The refundDiscount
     */
    public Object getRefundDiscount() {
        return refundDiscount;
    }

    /**
     *
     * @param refundDiscount
     * The refund_discount
     */
    public void setRefundDiscount(Object refundDiscount) {
        this.refundDiscount = refundDiscount;
    }

    /**
     *
     * @return
     * The shipping
     */
    public Double getShipping() {
        return shipping;
    }

    /**
     *
     * @param shipping
     * The shipping
     */
    public void setShipping(Double shipping) {
        this.shipping = shipping;
    }

    /**
     *
     * @return
     * The shippingAdderess
     */
    public ShippingAdderess getShippingAdderess() {
        return shippingAdderess;
    }

    /**
     *
     * @param shippingAdderess
     * The shipping_adderess
     */
    public void setShippingAdderess(ShippingAdderess shippingAdderess) {
        this.shippingAdderess = shippingAdderess;
    }

    /**
     *
     * @return
     * The total
     */
    public Double getTotal() {
        return total;
    }

    /**
     *
     * @param total
     * The total
     */
    public void setTotal(Double total) {
        this.total = total;
    }

    /**
     *
     * @return
     * The userEmail
     */
    public String getUserEmail() {
        return userEmail;
    }

    /**
     *
     * @param userEmail
     * The user_email
     */
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /**
     *
     * @return
     * The userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     *
     * @param userName
     * The user_name
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
