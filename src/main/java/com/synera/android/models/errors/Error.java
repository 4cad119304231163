/*
 * Reads an error response that carries a single message string under the "error" key.
 */
package com.synera.android.models.errors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Error {

    @SerializedName("error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }
}
