/*
 * Describes one order as returned by the server: billing and shipping addresses, the coupon state,
 * the list of line items and the money figures. Gson builds it through the implicit no-argument
 * constructor, so field initializers run first and only keys present in the JSON overwrite them.
 * Every field is a boxed type, so code reading totals or flags must handle null rather than count
 * on zero or false.
 */
package com.synera.android.models.PayPal;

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
     * Boolean rather than boolean, so it has three states: true, false, and null when the key is
     * absent or null.
     */
    @SerializedName("coupon_used")
    @Expose
    private Boolean couponUsed;
    /**
     * Defaults to an empty list so callers can iterate without a null check when the key is
     * missing; a JSON null or setItemDetails(null) still leaves it null.
     */
    @SerializedName("item_details")
    @Expose
    private List<ItemDetail> itemDetails = new ArrayList<>();
    /**
     * The money amounts are Doubles, so fractional JSON numbers parse, but summing them carries
     * binary floating-point rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    @SerializedName("ltv_total")
    @Expose
    private Double ltvTotal;
    @SerializedName("order_cashback_msg")
    @Expose
    private String orderCashbackMsg;
    @SerializedName("shipping")
    @Expose
    private Double shipping;
    /**
     * Gson matches the key text exactly, so changing this key's spelling would stop the field
     * being filled from JSON that uses the current one.
     */
    @SerializedName("shipping_adderess")
    @Expose
    private ShippingAdderess shippingAdderess;
    @SerializedName("total")
    @Expose
    private Double total;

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
        // Returns the stored list itself, so adding or removing items through it changes this
        // object.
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

}
