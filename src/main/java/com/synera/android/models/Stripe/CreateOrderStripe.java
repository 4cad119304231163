/*
 * Holds the order created for a Stripe payment: a numeric id, the order number as text and the
 * nested order_details object.
 */
package com.synera.android.models.Stripe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.synera.android.models.PayPal.OrderDetails;

public class CreateOrderStripe {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("number")
    @Expose
    private String number;
    /**
     * order_details is parsed into the OrderDetails class from the PayPal model package, so a
     * change to that class alters this response's parsing as well.
     */
    @SerializedName("order_details")
    @Expose
    private OrderDetails orderDetails;

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        // id is an Integer and is null when the key is absent; unboxing it to int then throws
        // NullPointerException.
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

}
