/*
 * Pairs an option type with a value name for one variant of a cart item, which Gson reads and
 * writes through the option_type and p_name keys.
 */
package com.synera.android.models.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionTypeValue {

    @Expose
    @SerializedName("option_type")
    private String optionType;
    @Expose
    @SerializedName("p_name")
    private String pName;

    public String getOptionType(){

        return optionType;
    }

    public String getPName(){

        return pName;
    }

    public void setOptionType(String optionType){

        this.optionType= optionType;
    }

    public void setPName(String pName){

        this.pName= pName;
    }

}
