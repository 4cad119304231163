/*
 * Parses one add-on type, the top of the add-on tree, with plus-size settings and the list of
 * AddonTypeValue items beneath it. PlusSizeRange pairs a regular and a custom Range, each with a
 * min and a max.
 */
package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AddonType {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("plus_size_enable")
    @Expose
    private Boolean plusSizeEnable;
    @SerializedName("plus_size_info")
    @Expose
    private List<String> plusSizeInfo;
    @SerializedName("plus_size_range")
    @Expose
    private PlusSizeRange plusSizeRange;
    @SerializedName("addon_type_values")
    @Expose
    private List<AddonTypeValue> addonTypeValues;

    /**
     * Static nested, so Gson can build it without an outer AddonType; the same applies to Range.
     */
    public static class PlusSizeRange {
        @SerializedName("regular")
        @Expose
        private Range regular;
        @SerializedName("custom")
        @Expose
        private Range custom;

        public Range getRegular() {
            return regular;
        }

        public Range getCustom() {
            return custom;
        }
    }

    public static class Range {
        /**
         * Boxed, so a range sent without "min" or "max" leaves null, and unboxing it for a
         * comparison such as size >= min would throw a NullPointerException.
         */
        @SerializedName("min")
        @Expose
        private Integer min;
        @SerializedName("max")
        @Expose
        private Integer max;

        public Integer getMin() {
            return min;
        }

        public Integer getMax() {
            return max;
        }
    }

    public String getName() {
        return name;
    }

    public Boolean getPlusSizeEnable() {
        return plusSizeEnable;
    }

    public List<String> getPlusSizeInfo() {
        return plusSizeInfo;
    }

    public PlusSizeRange getPlusSizeRange() {
        return plusSizeRange;
    }

    public List<AddonTypeValue> getAddonTypeValues() {
        return addonTypeValues;
    }
}
