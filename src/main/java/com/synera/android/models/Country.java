package com.synera.android.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {

    @Expose
    private String country;
    /**
     * The JSON key is "country_code". Renaming the field is safe, but this annotation must keep
     * the server's key.
     */
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    /**
     * This is read as a plain string. No format is checked here.
     */
    @Expose
    private String symbol;

    /**
     *
     * @return
     * The country
     */
    public String getCountry() {
        return country;
    }

    /**
     *
     * @param country
     * The country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     *
     * @return
     * The countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     *
     * @param countryCode
     * The country_code
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     *
     * @return
     * The symbol
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     *
     * @param symbol
     * The symbol
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }


}
