/*
 * Holds the response Gson reads when an order is created. It pairs an order id and number with its
 * OrderDetails and a PayuMobileCreateParams object. The getters and setters only read and write
 * the fields, with no checks.
 */
package com.synera.android.models.Payu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateOrderPayu {

    /**
     * Fields start null and stay null when their JSON key is absent, so the Integer id must be
     * null-checked before unboxing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("order_details")
    @Expose
    private OrderDetails orderDetails;
    @SerializedName("payu_mobile_create_params")
    @Expose
    private PayuMobileCreateParams payuMobileCreateParams;

    public Integer getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public PayuMobileCreateParams getPayuMobileCreateParams() {
        return payuMobileCreateParams;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setPayuMobileCreateParams(PayuMobileCreateParams payuMobileCreateParams) {
        this.payuMobileCreateParams = payuMobileCreateParams;
    }
}
