/*
 * Gson model of the reply to creating an order for this payment path. It holds the order number,
 * the placed order's details reused from the OrderPlacedResponse package, and the parameters the
 * payment SDK needs, read through getPaytmSdkCreateParams.
 */
package com.synera.android.models.Paytm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.synera.android.models.OrderPlacedResponse.OrderDetails;

public class CreateOrderPaytm {

    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("order_details")
    @Expose
    private OrderDetails orderDetails;
    @SerializedName("paytm_sdk_create_params")
    @Expose
    private PaytmSdkCreateParams paytmSdkCreateParams;

    public String getNumber() {
        return number;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public PaytmSdkCreateParams getPaytmSdkCreateParams() {
        return paytmSdkCreateParams;
    }
}
