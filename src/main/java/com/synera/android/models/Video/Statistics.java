/*
 * Maps a video's statistics JSON object, holding the comment, favorite and view counts as strings.
 */
package com.synera.android.models.Video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Statistics {

    /**
     * Counts stay text, so numeric use needs parsing: a view count above 2147483647 makes
     * Integer.parseInt throw NumberFormatException where Long.parseLong succeeds, and a missing
     * key leaves null, which both reject.
     */
    @SerializedName("commentCount")
    @Expose
    private String commentCount;
    @SerializedName("favoriteCount")
    @Expose
    private String favoriteCount;
    @SerializedName("viewCount")
    @Expose
    private String viewCount;

    /**
     * 
     * @return
     *     The commentCount
     */
    public String getCommentCount() {
        return commentCount;
    }

    /**
     * 
     * @return
     *     The favoriteCount
     */
    public String getFavoriteCount() {
        return favoriteCount;
    }

    /**
     * 
     * @return
     *     The viewCount
     */
    public String getViewCount() {
        return viewCount;
    }

    /**
     * 
     * @param commentCount
     *     The commentCount
     */
    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * 
     * @param favoriteCount
     *     The favoriteCount
     */
    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    /**
     * 
     * @param viewCount
     *     The viewCount
     */
    public void setViewCount(String viewCount) {
        // Setting a count to null drops its key from Gson output by default.
        this.viewCount = viewCount;
    }

}
