/*
 * Gson model of paging counts, totalResults and resultsPerPage; both are boxed, so a missing key
 * stays null.
 */
package com.synera.android.models.Video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageInfo {

    @SerializedName("totalResults")
    @Expose
    private Integer totalResults;
    @SerializedName("resultsPerPage")
    @Expose
    private Integer resultsPerPage;
}
