/*
 * Identifies a product variant by id and lists its option type values, each an OptionTypeValue
 * pair, with Gson reading both through their snake_case keys.
 */
package com.synera.android.models.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Variant {

    @Expose
    @SerializedName("option_type_values")
    private List<OptionTypeValue> optionTypeValues = new ArrayList<OptionTypeValue>();
    @Expose
    @SerializedName("variant_id")
    private Integer variantId;

    public List<OptionTypeValue> getOptionTypeValues() {
        return optionTypeValues;
    }

    public Integer getVariantId() {
        return variantId;
    }

    public void setOptionTypeValues(List<OptionTypeValue> optionTypeValues) {
        this.optionTypeValues = optionTypeValues;
    }

    public void setVariantId(Integer variantId) {
        this.variantId = variantId;
    }
}
