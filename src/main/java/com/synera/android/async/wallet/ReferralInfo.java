/*
 * Holds referral details read from JSON by Gson: three step texts, an amount, a message, a
 * referral type and three forms of a symbol. Each field is bound to a snake_case key through
 * @SerializedName. @Expose keeps a field in when Gson is set to skip unannotated fields. The
 * getters and setters only read and write the fields.
 */
package com.synera.android.async.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralInfo {
    /**
     * The keys step_1, step_2 and step_3 map to step1, step2 and step3. A missing key leaves the
     * field null.
     */
    @SerializedName("step_1")
    @Expose
    private String step1;
    @SerializedName("step_2")
    @Expose
    private String step2;
    @SerializedName("step_3")
    @Expose
    private String step3;
    /**
     * amount is an Integer rather than an int, so an absent amount stays null instead of becoming
     * 0.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * referral_type is kept as raw text, and this class does not check its value.
     */
    @SerializedName("referral_type")
    @Expose
    private String referralType;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("hex_symbol")
    @Expose
    private String hexSymbol;
    @SerializedName("string_symbol")
    @Expose
    private String stringSymbol;

    /**
     * This can return null, and unboxing it to int without a check throws NullPointerException.
     */
    public Integer getAmount() {
        return amount;
    }

    public String getHexSymbol() {
        return hexSymbol;
    }

    public String getMessage() {
        return message;
    }

    public String getReferralType() {
        return referralType;
    }

    public String getStep1() {
        return step1;
    }

    public String getStep2() {
        return step2;
    }

    public String getStep3() {
        return step3;
    }

    public String getStringSymbol() {
        return stringSymbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setHexSymbol(String hexSymbol) {
        this.hexSymbol = hexSymbol;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReferralType(String referralType) {
        this.referralType = referralType;
    }

    public void setStep1(String step1) {
        this.step1 = step1;
    }

    public void setStep2(String step2) {
        this.step2 = step2;
    }

    public void setStep3(String step3) {
        this.step3 = step3;
    }

    public void setStringSymbol(String stringSymbol) {
        this.stringSymbol = stringSymbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
