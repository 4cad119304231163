/*
 * Holds a wallet's numeric id and its referral and return balances, and appears nested inside
 * WalletDetails under the "wallet" key.
 */
package com.synera.android.models.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Wallet {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Stored as Float, which keeps about seven significant digits, so a JSON value of 1234567.89
     * is read as 1234567.875. Like returnAmount, it is null when its key is missing.
     */
    @SerializedName("referral_amount")
    @Expose
    private Float referralAmount;
    @SerializedName("return_amount")
    @Expose
    private Float returnAmount;

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The referralAmount
     */
    public Float getReferralAmount() {
        return referralAmount;
    }

    /**
     * 
     * @return
     *     The returnAmount
     */
    public Float getReturnAmount() {
        return returnAmount;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @param referralAmount
     *     The referral_amount
     */
    public void setReferralAmount(Float referralAmount) {
        this.referralAmount = referralAmount;
    }

    /**
     * 
     * @param returnAmount
     *     The return_amount
     */
    public void setReturnAmount(Float returnAmount) {
        this.returnAmount = returnAmount;
    }

}
