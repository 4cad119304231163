/*
 * Records one earning entry as Gson maps it: an Event, the referree as a string, an untyped
 * referrer, and a Transaction carrying its amount, bucket, date, id and type.
 */
package com.synera.android.models.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarningHistory {

    @SerializedName("event")
    @Expose
    private Event event;
    /**
     * The key is spelled "referree" and the field follows that spelling; changing the
     * SerializedName value stops this field from being filled.
     */
    @SerializedName("referree")
    @Expose
    private String referree;
    /**
     * Declared as Object, so Gson builds it from whatever JSON sits under "referrer": a String, a
     * Double for any number, a Boolean, a list or a map. Callers must check its runtime type
     * before casting.
     */
    @SerializedName("referrer")
    @Expose
    private Object referrer;
    @SerializedName("transaction")
    @Expose
    private Transaction transaction;

    /**
     * 
     * @return
     *     The event
     */
    public Event getEvent() {
        return event;
    }

    /**
     * 
     * @return
     *     The referree
     */
    public String getReferree() {
        return referree;
    }

    /**
     * 
     * @return
     *     The referrer
     */
    public Object getReferrer() {
        return referrer;
    }

    /**
     * 
     * @return
     *     The transaction
     */
    public Transaction getTransaction() {
        return transaction;
    }

    /**
     * 
     * @param event
     *     The event
     */
    public void setEvent(Event event) {
        this.event = event;
    }

    /**
     * 
     * @param referree
     *     The referree
     */
    public void setReferree(String referree) {
        this.referree = referree;
    }

    /**
     * 
     * @param referrer
     *     The referrer
     */
    public void setReferrer(Object referrer) {
        this.referrer = referrer;
    }

    /**
     * 
     * @param transaction
     *     The transaction
     */
    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

}
