/*
 * Carries one offer attached to a product as Gson maps it from JSON, each field keyed by its
 * @SerializedName. Every field is a String except the list of terms, so any numeric value must be
 * parsed by the caller.
 */
package com.synera.android.models.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductOffer {

    @SerializedName("description_msg")
    @Expose
    private String descriptionMsg;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("tnc")
    @Expose
    private List<String> tnc = null;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("value")
    @Expose
    private String value;

    public String getDescriptionMsg() {
        return descriptionMsg;
    }

    public String getKey() {
        return key;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the held list itself, not a copy, so edits made by the caller change this offer.
     */
    public List<String> getTnc() {
        return tnc;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setDescriptionMsg(String descriptionMsg) {
        this.descriptionMsg = descriptionMsg;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTnc(List<String> tnc) {
        this.tnc = tnc;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
