/*
 * Gson model of a shipping destination. Each field maps to its JSON key through SerializedName, so
 * countryCode reads the country_code key and a Java rename leaves the JSON intact.
 */
package com.synera.android.models.PayPal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShipTo {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("zip")
    @Expose
    private String zip;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
}
