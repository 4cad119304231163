/*
 * Wraps the object under the JSON key "bank_details" so Gson can parse it into a BankUserDetails,
 * and the getter returns null when that key is absent.
 */
package com.synera.android.models.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBankDetails {

    @SerializedName("bank_details")
    @Expose
    private BankUserDetails bankDetails;

    /**
     * @return The bankDetails
     */
    public BankUserDetails getBankDetails() {
        return bankDetails;
    }

    /**
     * @param bankDetails The bank_details
     */
    public void setBankDetails(BankUserDetails bankDetails) {
        this.bankDetails = bankDetails;
    }

}
