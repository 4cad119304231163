/*
 * Holds one option of a variant, with its option type and a value named pName, mapped from the
 * JSON keys option_type and p_name. It is Parcelable so Variant can write a list of these into a
 * Parcel. The write and read order, pName then optionType, must stay in step.
 */
package com.synera.android.models.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionTypeValue implements Parcelable {
    @Expose
    @SerializedName("option_type")
    private String optionType;
    @Expose
    @SerializedName("p_name")
    private String pName;

    public static final Creator<OptionTypeValue> CREATOR = new Creator<OptionTypeValue>() {
        @Override
        public OptionTypeValue createFromParcel(Parcel source) {
            return new OptionTypeValue(source);
        }

        @Override
        public OptionTypeValue[] newArray(int size) {
            return new OptionTypeValue[size];
        }
    };

    public OptionTypeValue() {
    }

    public String getOptionType() {
        return this.optionType;
    }

    public String getPName() {
        return this.pName;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setPName(String pName) {
        this.pName = pName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // pName goes first even though it is declared second. The Parcel constructor reads in the
        // same order, so changing only one side would swap the two values.
        dest.writeString(pName);
        dest.writeString(optionType);
    }

    public OptionTypeValue(Parcel in) {
        pName = in.readString();
        optionType = in.readString();
    }


}
