/*
 * Gson-mapped leaf entry held in a Juspay_method_types list, carrying a gateway name, a logo
 * string and a name. Each field is bound to the JSON key of the same name and stays null when that
 * key is absent.
 */
package com.synera.android.models.juspay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment_methods {

    @SerializedName("gateway_name")
    @Expose
    String gateway_name;
    @SerializedName("logo")
    @Expose
    String logo;
    @SerializedName("name")
    @Expose
    String name;

    public String getGateway_name() {
        return gateway_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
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
}
