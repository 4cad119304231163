/*
 * Gson model of one block, filled from the JSON keys name, key and value into private fields.
 */
package com.synera.android.models.BlocksBanners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Block {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;
}
