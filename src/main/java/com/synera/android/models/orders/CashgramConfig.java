/*
 * Gson model for refund settings, with no SerializedName on any field, so each JSON key must match
 * the field name exactly, underscores included.
 */
package com.synera.android.models.orders;

import com.google.gson.annotations.Expose;

public class CashgramConfig {

    /**
     * Boxed Integer and Boolean fields stay null when their key is absent, and unboxing such a
     * null into int or boolean throws NullPointerException.
     */
    @Expose
    private Integer cashgram_expiry_days;

    @Expose
    private Boolean enable;

    /**
     * A fractional value in the JSON cannot be read into this Integer and makes Gson fail to
     * parse.
     */
    @Expose
    private Integer max_refund_amount;

    /**
     * 
     * @return
     *     The cashgram_expiry_days
     */
    public Integer getCashgram_expiry_days() {
        return cashgram_expiry_days;
    }

    /**
     * 
     * @return
     *     The enable
     */
    public Boolean getEnable() {
        return enable;
    }

    /**
     * 
     * @return
     *     The max_refund_amount
     */
    public Integer getMax_refund_amount() {
        return max_refund_amount;
    }

    /**
     * 
     * @param cashgram_expiry_days
     *     The cashgram_expiry_days
     */
    public void setCashgram_expiry_days(Integer cashgram_expiry_days) {
        this.cashgram_expiry_days = cashgram_expiry_days;
    }

    /**
     * 
     * @param enable
     *     The enable
     */
    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    /**
     *
     * @param max_refund_amount
     *     The max_refund_amount
     */
    public void setMax_refund_amount(Integer max_refund_amount) {
        this.max_refund_amount = max_refund_amount;
    }
}
