/*
 * Gson model whose only content is the recent_design object, returned by getRecentDesign, or null
 * when the key is missing.
 */
package com.synera.android.models.Recents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentResults {

    @SerializedName("recent_design")
    @Expose
    private RecentDesign recentDesign;

    public RecentDesign getRecentDesign() {
        return recentDesign;
    }
}
