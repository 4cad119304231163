/*
 * Holds one variant: its id and the list of option type values that describe it. Gson fills it
 * from JSON, and it is Parcelable. The Parcel form stores the id, then the list, and reads them
 * back in the same order.
 */
package com.synera.android.models.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Variant implements Parcelable {
    /**
     * Starts empty, so a variant made by the no-arg constructor, or from JSON without this key,
     * has a list rather than null.
     */
    @Expose
    @SerializedName("option_type_values")
    private List<OptionTypeValue> optionTypeValues = new ArrayList<OptionTypeValue>();

    @Expose
    @SerializedName("variant_id")
    private Integer variantId;


    public static final Creator<Variant> CREATOR = new Creator<Variant>() {
        @Override
        public Variant createFromParcel(Parcel source) {
            return new Variant(source);
        }

        @Override
        public Variant[] newArray(int size) {
            return new Variant[size];
        }
    };

    /**
     * @return The optionTypeValues
     */
    public List<OptionTypeValue> getOptionTypeValues() {
        return optionTypeValues;
    }

    /**
     * @param optionTypeValues The option_type_values
     */
    public void setOptionTypeValues(List<OptionTypeValue> optionTypeValues) {
        this.optionTypeValues = optionTypeValues;
    }

    /**
     * @return The variantId
     */
    public Integer getVariantId() {
        return variantId;
    }

    /**
     * @param variantId The variant_id
     */
    public void setVariantId(Integer variantId) {
        this.variantId = variantId;
    }

    public Variant() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because variantId may be null. A null Integer is written as a null
        // marker and read back as null.
        dest.writeValue(variantId);
        dest.writeList(optionTypeValues);
    }

    public Variant(Parcel in) {
        variantId = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList appends to the list it is given, so the list must be created first.
        // OptionTypeValue's class loader lets its CREATOR rebuild each element.
        optionTypeValues = new ArrayList<>();
        in.readList(optionTypeValues, OptionTypeValue.class.getClassLoader());
    }


}
