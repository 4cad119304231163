/*
 * Gson model of one piece of a suggestion with an offset and a value; only the value has a getter.
 */
package com.synera.android.models.autosuggest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Term {

    @SerializedName("offset")
    @Expose
    private Integer offset;
    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }
}
