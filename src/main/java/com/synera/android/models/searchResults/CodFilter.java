package com.synera.android.models.searchResults;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodFilter {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value = "";
    @SerializedName("filter_applied")
    @Expose
    private Boolean filterApplied = false;
    @SerializedName("selected")
    @Expose
    private Boolean selected = false;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Boolean getFilterApplied() {
        return filterApplied;
    }

    public void setFilterApplied(Boolean filterApplied) {
        this.filterApplied = filterApplied;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
