package com.synera.android.models.searchResults;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One option of a range filter (this package's List model, not java.util.List).
 */
public class List {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("values")
    @Expose
    private Values values;
    @SerializedName("selected")
    @Expose
    private Boolean selected = false;

    public String getName() {
        return name;
    }

    public Values getValues() {
        return values;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public static class Values {
        @SerializedName("min")
        @Expose
        private String min;
        @SerializedName("max")
        @Expose
        private String max;

        public String getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }
    }
}
