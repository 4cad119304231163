/*
 * Describes one stitch size entry, either read by Gson from JSON or built by hand with the
 * five-argument constructor; the no-argument constructor lets Gson create an empty instance before
 * it sets the fields.
 */
package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StandardStitchSizes {
    @Expose
    private Integer id;
    @Expose
    @SerializedName("size_name")
    private String size_name;
    @Expose
    private Integer prod_time;
    @Expose
    private Integer delivery_days;
    @Expose
    @SerializedName("rts")
    private String rts;

    public StandardStitchSizes() {

    }

    public Integer getDelivery_days() {
        return delivery_days;
    }

    public Integer getId() {
        return id;
    }

    public Integer getProd_time() {
        return prod_time;
    }

    public String getRts() {
        return rts;
    }

    public String getSize_name() {
        return size_name;
    }

    public void setDelivery_days(Integer delivery_days) {
        this.delivery_days = delivery_days;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProd_time(Integer prod_time) {
        this.prod_time = prod_time;
    }

    public void setRts(String rts) {
        this.rts = rts;
    }

    public void setSize_name(String size_name) {
        this.size_name = size_name;
    }

    /**
     * Assigns each argument as given, nulls included, with no checks.
     */
    public StandardStitchSizes(Integer id, String size_name, Integer prod_time, Integer delivery_days, String rts) {
        this.id = id;
        this.size_name = size_name;
        this.prod_time = prod_time;
        this.delivery_days = delivery_days;
        this.rts = rts;
    }
}
