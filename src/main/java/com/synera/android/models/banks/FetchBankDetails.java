/*
 * Gson model of the bank, branch and ifsc keys of a lookup reply, kept as strings with no getters.
 */
package com.synera.android.models.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchBankDetails {

    @SerializedName("bank")
    @Expose
    private String bank;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("ifsc")
    @Expose
    private String ifsc;
}
