/*
 * Gson fills the city, state, country and pincode keys of a placed order's address, and getters
 * read them back. Several other packages subclass it under their own names, so a change here
 * reaches all of them.
 */
package com.synera.android.models.OrderPlacedResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillingAddress {

    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("pincode")
    @Expose
    private String pincode;

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getPincode() {
        return pincode;
    }
}
