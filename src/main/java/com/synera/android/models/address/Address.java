/*
 * Gson model of one saved address: an id, contact details and location fields, all read through
 * getters. Only the default flag and the ship address status have setters, so they are the only
 * two parts code can change after deserialization.
 */
package com.synera.android.models.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("street_address")
    @Expose
    private String streetAddress;
    @SerializedName("landmark")
    @Expose
    private String landmark;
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
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * default is a Java keyword, so the field is named default_ and the annotation maps it to the
     * default key. It is an Integer, not a Boolean.
     */
    @SerializedName("default")
    @Expose
    private Integer default_;
    /**
     * A boxed Boolean, so an absent key gives null, and unboxing it in a condition throws
     * NullPointerException.
     */
    @SerializedName("ship_address_status")
    @Expose
    private Boolean shipAddressStatus;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getLandmark() {
        return landmark;
    }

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

    public String getPhone() {
        return phone;
    }

    public Integer getDefault() {
        return default_;
    }

    public void setDefault(Integer default_) {
        this.default_ = default_;
    }

    public Boolean getShipAddressStatus() {
        return shipAddressStatus;
    }

    public void setShipAddressStatus(Boolean shipAddressStatus) {
        this.shipAddressStatus = shipAddressStatus;
    }
}
