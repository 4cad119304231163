/*
 * Reads a login failure whose "errors" key carries a list of message strings; an absent key leaves
 * the list null.
 */
package com.synera.android.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LoginErrors {

    @SerializedName("errors")
    @Expose
    private List<String> errors;

    public List<String> getErrors() {
        return errors;
    }
}
