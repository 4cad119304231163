package com.synera.android.models.PayPal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a billing party. Every field is typed Object, so Gson stores a JSON string as a
 * String, a number as a Double, and an object as a map. Callers must check the runtime type before
 * casting.
 */
public class BillTo {

    @SerializedName("city")
    @Expose
    private Object city;
    @SerializedName("country_code")
    @Expose
    private Object countryCode;
    @SerializedName("country_name")
    @Expose
    private Object countryName;
    @SerializedName("name")
    @Expose
    private Object name;
    @SerializedName("owner")
    @Expose
    private Object owner;
    @SerializedName("state")
    @Expose
    private Object state;
    @SerializedName("status")
    @Expose
    private Object status;
    @SerializedName("street")
    @Expose
    private Object street;
    @SerializedName("street2")
    @Expose
    private Object street2;
    @SerializedName("zip")
    @Expose
    private Object zip;

    /**
     * 
     * @return
     *     The city
     */
    public Object getCity() {
        return city;
    }

    /**
     * 
     * @return
     *     The countryCode
     */
    public Object getCountryCode() {
        return countryCode;
    }

    /**
     * 
     * @return
     *     The countryName
     */
    public Object getCountryName() {
        return countryName;
    }

    /**
     * 
     * @return
     *     The name
     */
    public Object getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The owner
     */
    public Object getOwner() {
        return owner;
    }

    /**
     * 
     * @return
     *     The state
     */
    public Object getState() {
        return state;
    }

    /**
     * 
     * @return
     *     The status
     */
    public Object getStatus() {
        return status;
    }

    /**
     * 
     * @return
     *     The street
     */
    public Object getStreet() {
        return street;
    }

    /**
     * 
     * @return
     *     The street2
     */

    public Object getStreet2() {
        return street2;
    }

    /**
     * 
     * @return
     *     The zip
     */
    public Object getZip() {
        return zip;
    }

    /**
     * 
     * @param city
     *     The city
     */
    public void setCity(Object city) {
        this.city = city;
    }

    /**
     * 
     * @param countryCode
     *     The country_code
     */
    public void setCountryCode(Object countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * 
     * @param countryName
     *     The country_name
     */
    public void setCountryName(Object countryName) {
        this.countryName = countryName;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(Object name) {
        this.name = name;
    }

    /**
     * 
     * @param owner
     *     The owner
     */
    public void setOwner(Object owner) {
        this.owner = owner;
    }

    /**
     * 
     * @param state
     *     The state
     */
    public void setState(Object state) {
        this.state = state;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(Object status) {
        this.status = status;
    }

    /**
     * 
     * @param street
     *     The street
     */
    public void setStreet(Object street) {
        this.street = street;
    }

    /**
     * 
     * @param street2
     *     The street2
     */
    public void setStreet2(Object street2) {
        this.street2 = street2;
    }

    /**
     * 
     * @param zip
     *     The zip
     */
    public void setZip(Object zip) {
        this.zip = zip;
    }

}
