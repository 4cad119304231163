/*
 * Gson model holding only the email key of a register reply.
 */
package com.synera.android.models.Register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("email")
    @Expose
    private String email;
}
