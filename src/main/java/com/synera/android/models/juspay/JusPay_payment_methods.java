/*
 * Plain holder for one payment-method group: a name, gateway name, type, logo string and a list of
 * Juspay_method_types entries. It is filled through either constructor or the setters, and the
 * getters return the fields unchanged. It has no Gson annotations, so Gson would match JSON keys
 * to the field names as written.
 */
package com.synera.android.models.juspay;

import java.util.ArrayList;

public class JusPay_payment_methods {

    String name;
    String gateway_name;
    String type;
    String logo;
    /**
     * Starts as an empty list, but the five-argument constructor replaces it with the caller's
     * list reference, including null.
     */
    ArrayList<Juspay_method_types> payment_methods = new ArrayList<>();

    public JusPay_payment_methods(String name, String gateway_name, String type, String logo, ArrayList<Juspay_method_types> payment_methods) {
        this.name = name;
        this.gateway_name = gateway_name;
        this.type = type;
        this.logo = logo;
        this.payment_methods = payment_methods;
    }

    public String getGateway_name() {
        return gateway_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Juspay_method_types> getPayment_methods() {
        return payment_methods;
    }

    public String getType() {
        return type;
    }

    public void setGateway_name(String gateway_name) {
        this.gateway_name = gateway_name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayment_methods(ArrayList<Juspay_method_types> payment_methods) {
        this.payment_methods = payment_methods;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Each list element prints with its own toString, and Juspay_method_types defines none, so
     * entries appear as class name and hash code.
     */
    @Override
    public String toString() {
        return "JusPay_payment_methods{" +
                "name='" + name + '\'' +
                ", gateway_name='" + gateway_name + '\'' +
                ", type='" + type + '\'' +
                ", logo='" + logo + '\'' +
                ", payment_methods=" + payment_methods +
                '}';
    }

    public JusPay_payment_methods() {
    }
}
