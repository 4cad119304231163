/*
 * Holds one price pair from a BlouseStitching entry's charges array; Gson matches the
 * custom_stitched and regular keys and leaves either field null when its key is absent.
 */
package com.synera.android.models.stitchingworks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Charge {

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
