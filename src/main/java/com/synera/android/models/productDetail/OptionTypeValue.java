package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionTypeValue {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
