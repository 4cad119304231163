/*
 * Gson model for one option entry of a variant, holding two strings read from the option_type and
 * p_name JSON keys.
 */
package com.synera.android.models.ordernotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionTypeValue {

    @SerializedName("option_type")
    @Expose
    private String optionType;
    /**
     * Either field stays null when its key is missing from the JSON, so callers should check
     * before use.
     */
    @SerializedName("p_name")
    @Expose
    private String pName;

    /**
     * @return The optionType
     */
    public String getOptionType() {
        return optionType;
    }

    /**
     * @return The pName
     */
    public String getPName() {
        return pName;
    }

    /**
     * @param optionType The option_type
     */
    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    /**
     * @param pName The p_name
     */
    public void setPName(String pName) {
        this.pName = pName;
    }
}
