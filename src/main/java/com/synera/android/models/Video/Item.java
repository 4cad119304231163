/*
 * Gson model of one video entry holding its id plus snippet, content details, statistics and
 * status objects. Only the snippet has a getter.
 */
package com.synera.android.models.Video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("snippet")
    @Expose
    private Snippet snippet;
    @SerializedName("contentDetails")
    @Expose
    private ContentDetails contentDetails;
    @SerializedName("statistics")
    @Expose
    private Statistics statistics;
    @SerializedName("status")
    @Expose
    private Status status;

    public Snippet getSnippet() {
        return snippet;
    }
}
