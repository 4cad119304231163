/*
 * Reads a social login failure that carries one message string under "error", unlike the list that
 * LoginErrors holds.
 */
package com.synera.android.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialLoginErrors {

    @SerializedName("error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }
}
