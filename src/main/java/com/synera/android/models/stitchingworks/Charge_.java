/*
 * Holds one price pair from a DressStitching entry's charges array, with the same two keys as
 * Charge; a missing custom_stitched or regular key leaves that field null.
 */
package com.synera.android.models.stitchingworks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Charge_ {

    @SerializedName("custom_stitched")
    @Expose
    private String customStitched;
    @SerializedName("regular")
    @Expose
    private String regular;

    public String getCustomStitched() {
        return customStitched;
    }

    public String getRegular() {
        return regular;
    }

    public void setCustomStitched(String customStitched) {
        this.customStitched = customStitched;
    }

    public void setRegular(String regular) {
        this.regular = regular;
    }

}
