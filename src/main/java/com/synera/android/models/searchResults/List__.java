package com.synera.android.models.searchResults;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class List__ {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("selected")
    @Expose
    private Boolean selected = false;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
