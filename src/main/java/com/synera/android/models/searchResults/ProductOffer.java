package com.synera.android.models.searchResults;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductOffer {

    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }
}
