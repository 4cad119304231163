/*
 * Reads one flag from the "cod" key. Being primitive, it is false both when the server sends false
 * and when the key is missing.
 */
package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class COD {

    @SerializedName("cod")
    @Expose
    private boolean cod;

    public boolean getCod() {
        return cod;
    }
}
