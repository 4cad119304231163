package com.synera.android.models.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one wallet transaction.
 */
public class Transaction {

    /**
     * Integer, so a JSON amount with a fractional part fails to parse instead of being rounded.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("bucket")
    @Expose
    private String bucket;
    /**
     * Kept as the raw string; no date parsing happens here.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Numeric type code, while id is a string; the two are not interchangeable.
     */
    @SerializedName("type")
    @Expose
    private Integer type;

    /**
     * 
     * @return
     *     The amount
     */
    public Integer getAmount() {
        return amount;
    }

    /**
     * 
     * @return
     *     The bucket
     */
    public String getBucket() {
        return bucket;
    }

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The type
     */
    public Integer getType() {
        return type;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * 
     * @param bucket
     *     The bucket
     */
    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(Integer type) {
        this.type = type;
    }

}
