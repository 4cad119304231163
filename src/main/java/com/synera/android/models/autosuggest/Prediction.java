/*
 * Gson model of one suggestion: its full description, a place id and the list of Term pieces it
 * splits into. All three have getters and are null when their key is absent.
 */
package com.synera.android.models.autosuggest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Prediction {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("place_id")
    @Expose
    private String placeId;
    @SerializedName("terms")
    @Expose
    private List<Term> terms;

    public String getDescription() {
        return description;
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<Term> getTerms() {
        return terms;
    }
}
