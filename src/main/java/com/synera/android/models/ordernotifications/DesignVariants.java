/*
 * Maps the variant of a line item from JSON through Gson, pairing a variant id string with its
 * list of option type entries.
 */
package com.synera.android.models.ordernotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DesignVariants {

    /**
     * Starts as an empty list, so when the JSON has no option_type_values key the getter returns
     * an empty list rather than null; the setter can still store null.
     */
    @SerializedName("option_type_values")
    @Expose
    private List<OptionTypeValue> optionTypeValues = new ArrayList<OptionTypeValue>();
    @SerializedName("variant_id")
    @Expose
    private String variantId;

    /**
     * @return The optionTypeValues
     */
    public List<OptionTypeValue> getOptionTypeValues() {
        return optionTypeValues;
    }

    /**
     * @return The variantId
     */
    public String getVariantId() {
        return variantId;
    }

    /**
     * @param optionTypeValues The option_type_values
     */
    public void setOptionTypeValues(List<OptionTypeValue> optionTypeValues) {
        this.optionTypeValues = optionTypeValues;
    }

    /**
     * @param variantId The variant_id
     */
    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}
