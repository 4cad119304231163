/*
 * Gson model holding a single name string read from the name key.
 */
package com.synera.android.models.Wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class option_type_values {

    @SerializedName("name")
    @Expose
    private String name;
}
