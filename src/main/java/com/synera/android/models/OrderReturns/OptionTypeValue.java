/*
 * Pairs a p_name value with its option_type, both strings bound from JSON by Gson. The pair can be
 * passed in a Parcel, written and read back as the two strings in that order.
 */
package com.synera.android.models.OrderReturns;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionTypeValue implements Parcelable{

    public static final Creator<OptionTypeValue> CREATOR = new Creator<OptionTypeValue>() {
        @Override
        public OptionTypeValue createFromParcel(Parcel in) {
            return new OptionTypeValue(in);
        }

        @Override
        public OptionTypeValue[] newArray(int size) {
            return new OptionTypeValue[size];
        }
    };

    /**
     * Accessors follow the field name as getPName and setPName, while the JSON key stays "p_name".
     */
    @SerializedName("p_name")
    @Expose
    private String pName;

    @SerializedName("option_type")
    @Expose
    private String optionType;

    /**
     * 
     * @return
     *     The pName
     */
    public String getPName() {
        return pName;
    }

    /**
     * 
     * @param pName
     *     The p_name
     */
    public void setPName(String pName) {
        this.pName = pName;
    }

    /**
     * 
     * @return
     *     The optionType
     */
    public String getOptionType() {
        return optionType;
    }

    /**
     * 
     * @param optionType
     *     The option_type
     */
    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order pName then optionType must match the constructor below, and null strings survive
     * the round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(pName);
        parcel.writeString(optionType);
    }

    public OptionTypeValue(Parcel in) {
        pName = in.readString();
        optionType = in.readString();
    }

    /**
     * Kept because the Parcel constructor removes the implicit no-argument constructor.
     */
    public OptionTypeValue()
    {

    }
}
