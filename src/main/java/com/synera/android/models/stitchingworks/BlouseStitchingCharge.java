/*
 * Holds one price pair parsed by Gson from an element of FAQ's blouse_stitching_charges array,
 * keeping the custom_stitched and regular values as text rather than numbers.
 */
package com.synera.android.models.stitchingworks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlouseStitchingCharge {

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
