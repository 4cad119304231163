/*
 * Carries the result of a quick COD check as Gson reads it. It holds two availability flags, a
 * list of design ids reported as not available, an OTP-verified flag and a phone string, each
 * exposed through plain getters and setters.
 */
package com.synera.android.models.QuickCod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickCod {

    @SerializedName("available")
    @Expose
    private Boolean available;
    @SerializedName("charges_available")
    @Expose
    private Boolean chargesAvailable;
    /**
     * Unlike the list fields in the other models, this one starts null, so an absent key yields
     * null and callers must null-check before iterating.
     */
    @SerializedName("not_available_design_ids")
    @Expose
    private List<Integer> notAvailableDesignIds = null;
    /**
     * These boxed Boolean flags are null when absent, and unboxing one then throws.
     */
    @SerializedName("otp_verified")
    @Expose
    private Boolean otpVerified;
    @SerializedName("valid_phone")
    @Expose
    private String validPhone;

    public Boolean getAvailable() {
        return available;
    }

    public Boolean getChargesAvailable() {
        return chargesAvailable;
    }

    public List<Integer> getNotAvailableDesignIds() {
        return notAvailableDesignIds;
    }

    public Boolean getOtpVerified() {
        return otpVerified;
    }

    public String getValidPhone() {
        return validPhone;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public void setChargesAvailable(Boolean chargesAvailable) {
        this.chargesAvailable = chargesAvailable;
    }

    public void setNotAvailableDesignIds(List<Integer> notAvailableDesignIds) {
        this.notAvailableDesignIds = notAvailableDesignIds;
    }

    public void setOtpVerified(Boolean otpVerified) {
        this.otpVerified = otpVerified;
    }

    public void setValidPhone(String validPhone) {
        this.validPhone = validPhone;
    }
}
