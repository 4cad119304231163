/*
 * Wraps the result of placing an order: an error flag, the order id and number, and an
 * OrderDetails body read from "order_details". Gson fills it from JSON, and id, number and
 * orderDetails stay null when their keys are absent.
 */
package com.synera.android.models.OrderPlacedResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderPlaceResponse {
    @SerializedName("has_error")
    private boolean hasError;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("order_details")
    @Expose
    private OrderDetails orderDetails;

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
     * @return
     *     The number
     */
    public String getNumber() {
        return number;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public boolean isHasError() {
        return hasError;
    }

    /**
     * 
     * @param hasError
     *     The has_error
     */
    public void setHasError(boolean hasError) {
        this.hasError = hasError;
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
     * @param number
     *     The number
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }
}
