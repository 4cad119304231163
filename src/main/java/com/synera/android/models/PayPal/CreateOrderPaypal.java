/*
 * Holds the server's reply for creating an order: its id and number, its details, and two nested
 * parameter objects. Gson fills each field by matching its @SerializedName key. The class only
 * stores references and sets none of them itself, so any field whose key is absent stays null.
 */
package com.synera.android.models.PayPal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateOrderPaypal {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("number")
    @Expose
    private String number;
    /**
     * This is the OrderDetails of this package, not the one in the Payu package that
     * CreditCardCreateOrder uses.
     */
    @SerializedName("order_details")
    @Expose
    private OrderDetails orderDetails;
    /**
     * The JSON key is paypal_capture_order_params even though the field and accessor names say
     * payment. Gson reads the key, so renaming the key, not the field, changes what gets bound.
     */
    @SerializedName("paypal_capture_order_params")
    @Expose
    private PaymentCaptureOrderParams paymentCaptureOrderParams;
    @SerializedName("paypal_mobile_create_params")
    @Expose
    private PaypalMobileCreateParams paypalMobileCreateParams;

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The number
     */
    public String getNumber() {
        return number;
    }

    /**
     * 
     * @return
     *     The orderDetails
     */
    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    /**
     * 
     * @return
     *     The paymentCaptureOrderParams
     */
    public PaymentCaptureOrderParams getPaymentCaptureOrderParams() {
        return paymentCaptureOrderParams;
    }

    /**
     * 
     * @return
     *     The paypalMobileCreateParams
     */
    public PaypalMobileCreateParams getPaypalMobileCreateParams() {
        return paypalMobileCreateParams;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @param number
     *     The number
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * 
     * @param orderDetails
     *     The order_details
     */
    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    /**
     * 
     * @param paymentCaptureOrderParams
     *     The paymentCaptureOrderParams
     */
    public void setPaymentCaptureOrderParams(PaymentCaptureOrderParams paymentCaptureOrderParams) {
        this.paymentCaptureOrderParams = paymentCaptureOrderParams;
    }

    /**
     * 
     * @param paypalMobileCreateParams
     *     The paypalMobileCreateParams
     */
    public void setPaypalMobileCreateParams(PaypalMobileCreateParams paypalMobileCreateParams) {
        this.paypalMobileCreateParams = paypalMobileCreateParams;
    }

}
