/*
 * Gson reads the errors key as an array of messages; the getter returns null when the key is
 * absent.
 */
package com.synera.android.models.OrderReturns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Errors {

    @SerializedName("errors")
    @Expose
    private String[] errors;

    public String[] getErrors() {
        return errors;
    }
}
