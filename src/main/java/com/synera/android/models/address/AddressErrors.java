package com.synera.android.models.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for per-field address validation errors; each list holds the messages for one field,
 * and an empty list means that field passed.
 */
public class AddressErrors
{

    @Expose
    private List<String> name = new ArrayList<String>();
    @Expose
    private List<String> phone = new ArrayList<String>();
    @Expose
    private List<String> pincode = new ArrayList<String>();
    /**
     * The JSON key is snake_case, so renaming this field is safe while the annotation stays.
     */
    @SerializedName("street_address")
    @Expose
    private List<String> streetAddress = new ArrayList<String>();
    @Expose
    private List<String> city = new ArrayList<String>();
    @Expose
    private List<String> state = new ArrayList<String>();
    @Expose
    private List<String> country = new ArrayList<String>();

    /**
     * @return The city
     */
    public List<String> getCity()
    {
        return city;
    }

    /**
     * @return The country
     */
    public List<String> getCountry()
    {
        return country;
    }

    /**
     * @return The name
     */
    public List<String> getName()
    {
        return name;
    }

    /**
     * @return The phone
     */
    public List<String> getPhone()
    {
        return phone;
    }

    /**
     * @return The pincode
     */
    public List<String> getPincode()
    {
        return pincode;
    }

    /**
     * @return The state
     */
    public List<String> getState()
    {
        return state;
    }

    /**
     * @return The streetAddress
     */
    public List<String> getStreetAddress()
    {
        return streetAddress;
    }

    /**
     * @param city The city
     */
    public void setCity(List<String> city)
    {
        this.city = city;
    }

    /**
     * @param country The country
     */
    public void setCountry(List<String> country)
    {
        this.country = country;
    }

    /**
     * @param name The name
     */
    public void setName(List<String> name)
    {
        this.name = name;
    }

    /**
     * @param phone The phone
     */
    public void setPhone(List<String> phone)
    {
        this.phone = phone;
    }

    /**
     * @param pincode The pincode
     */
    public void setPincode(List<String> pincode)
    {
        this.pincode = pincode;
    }

    /**
     * @param state The state
     */
    public void setState(List<String> state)
    {
        this.state = state;
    }

    /**
     * @param streetAddress The street_address
     */
    public void setStreetAddress(List<String> streetAddress)
    {
        this.streetAddress = streetAddress;
    }

}
