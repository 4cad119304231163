/*
 * Parses one selectable value of an AddonOptionType from its id and p_name keys. Both fields have
 * setters, so a value can also be built or edited in code.
 */
package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddonOptionValue {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("p_name")
    @Expose
    private String pName;
    private int position;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPName() {
        return pName;
    }

    public void setPName(String pName) {
        this.pName = pName;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
