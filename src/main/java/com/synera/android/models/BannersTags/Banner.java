/*
 * Gson model of one banner, filled from the JSON keys name, key, value and photo.
 */
package com.synera.android.models.BannersTags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner {

    /**
     * Gson sets private fields by reflection, so name and photo need no setters; key and value
     * also have setters for callers that rewrite them.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("photo")
    @Expose
    private String photo;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPhoto() {
        return photo;
    }
}
