/*
 * Carries one returned-order variant: an id plus its option type values, filled from JSON by Gson
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, variantId first and then the list, or every value read
 * back is shifted.
 */
package com.synera.android.models.OrderReturns;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Variant implements Parcelable
{

    /**
     * Starts as an empty list, so a default-built instance, or one parsed from JSON without this
     * key, is not null; an explicit JSON null still replaces it with null.
     */
    @SerializedName("option_type_values")
    @Expose
    private List<OptionTypeValue> optionTypeValues = new ArrayList<OptionTypeValue>();
    @SerializedName("variant_id")
    @Expose
    private Integer variantId;

    public Variant()
    {
    }

    /**
     *
     * @return
     *     The optionTypeValues
     */
    public List<OptionTypeValue> getOptionTypeValues() {
        return optionTypeValues;
    }

    /**
     *
     * @return
     *     The variantId
     */
    public Integer getVariantId() {
        return variantId;
    }

    /**
     *
     * @param optionTypeValues
     *     The option_type_values
     */
    public void setOptionTypeValues(List<OptionTypeValue> optionTypeValues) {
        this.optionTypeValues = optionTypeValues;
    }

    /**
     *
     * @param variantId
     *     The variant_id
     */
    public void setVariantId(Integer variantId) {
        this.variantId = variantId;
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Each list element goes through Parcel.writeValue, so it must be a type that method accepts,
     * such as a Parcelable, or writing throws.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(variantId);
        out.writeList(optionTypeValues);
    }

    public static final Parcelable.Creator<Variant> CREATOR = new Parcelable.Creator<Variant>() {
        @Override
        public Variant createFromParcel(Parcel in) {
            return new Variant(in);
        }

        @Override
        public Variant[] newArray(int size) {
            return new Variant[size];
        }
    };

    public Variant(Parcel in) {
        // readValue gives back a written null as null, so a missing variantId survives the round
        // trip.
        variantId = (Integer) in.readValue(Integer.class.getClassLoader());
        in.readList(optionTypeValues = new ArrayList<OptionTypeValue>(), OptionTypeValue.class.getClassLoader());
    }

}
