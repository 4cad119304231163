/*
 * Holds one price pair from FAQ's dress_stitching_charges array; Gson fills custom_stitched and
 * regular as strings, and each stays null if its key is missing from that element.
 */
package com.synera.android.models.stitchingworks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DressStitchingCharge {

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
