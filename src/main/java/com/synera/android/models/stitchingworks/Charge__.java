/*
 * Holds one price pair from a LahengaStitching entry's charges array; both values stay strings, so
 * callers must parse them before doing arithmetic, and a missing key gives null.
 */
package com.synera.android.models.stitchingworks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Charge__ {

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
