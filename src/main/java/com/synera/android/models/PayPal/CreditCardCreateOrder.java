/*
 * Holds the reply for creating a card-paid order: id, number, order details and the nested card
 * create parameters. Each is bound by Gson from its @SerializedName key and left null when the key
 * is missing.
 */
package com.synera.android.models.PayPal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditCardCreateOrder {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("number")
    @Expose
    private String number;
    /**
     * Written with its full package name because the simple name OrderDetails would resolve to the
     * class in this package. The two types are not interchangeable, so the getter and setter must
     * use the Payu one.
     */
    @SerializedName("order_details")
    @Expose
    private com.synera.android.models.Payu.OrderDetails orderDetails;
    /**
     * A nested object whose many loosely typed fields Gson decodes into strings, numbers, maps or
     * lists, as the JSON dictates.
     */
    @SerializedName("paypal_mobile_cc_create_params")
    @Expose
    private PaypalMobileCcCreateParams paypalMobileCcCreateParams;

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
    public com.synera.android.models.Payu.OrderDetails getOrderDetails() {
        return orderDetails;
    }

    /**
     * 
     * @return
     *     The paypalMobileCcCreateParams
     */
    public PaypalMobileCcCreateParams getPaypalMobileCcCreateParams() {
        return paypalMobileCcCreateParams;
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
    public void setOrderDetails(com.synera.android.models.Payu.OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    /**
     * 
     * @param paypalMobileCcCreateParams
     *     The paypalMobileCcCreateParams
     */
    public void setPaypalMobileCcCreateParams(PaypalMobileCcCreateParams paypalMobileCcCreateParams) {
        this.paypalMobileCcCreateParams = paypalMobileCcCreateParams;
    }

}
