/*
 * Gson model of the bank_details key as a list of BankDetail entries, null when the key is
 * missing.
 */
package com.synera.android.models.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BanksList {

    @SerializedName("bank_details")
    @Expose
    private List<BankDetail> bankDetails;

    public List<BankDetail> getBankDetails() {
        return bankDetails;
    }
}
