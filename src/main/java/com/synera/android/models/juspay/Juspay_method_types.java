/*
 * Gson-mapped entry naming a gateway, a name and a type, plus the Payment_methods listed under it;
 * each field is bound to the JSON key of the same name.
 */
package com.synera.android.models.juspay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Juspay_method_types {

    @SerializedName("gateway_name")
    @Expose
    String gateway_name;
    @SerializedName("name")
    @Expose
    String name;
    @SerializedName("type")
    @Expose
    String type;
    /**
     * Starts empty, so a response without this key leaves an empty list, while an explicit JSON
     * null or setPayment_methods(null) makes it null.
     */
    @SerializedName("payment_methods")
    @Expose
    ArrayList<Payment_methods> payment_methods = new ArrayList<>();

    public String getGateway_name() {
        return gateway_name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Payment_methods> getPayment_methods() {
        return payment_methods;
    }

    public String getType() {
        return type;
    }

    public void setGateway_name(String gateway_name) {
        this.gateway_name = gateway_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayment_methods(ArrayList<Payment_methods> payment_methods) {
        this.payment_methods = payment_methods;
    }

    public void setType(String type) {
        this.type = type;
    }
}
