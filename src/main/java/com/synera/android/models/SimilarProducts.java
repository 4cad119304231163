/*
 * Gson model of a list of designs that reuses the Design type from the Recents package; getDesigns
 * returns null when designs is absent.
 */
package com.synera.android.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.synera.android.models.Recents.Design;
import java.util.List;

public class SimilarProducts {

    @SerializedName("designs")
    @Expose
    private List<Design> designs;

    public List<Design> getDesigns() {
        return designs;
    }
}
