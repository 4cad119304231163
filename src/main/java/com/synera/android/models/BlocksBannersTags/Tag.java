/*
 * Gson model of one tag, read from title, key, value and clicks; only clicks can be changed after
 * parsing.
 */
package com.synera.android.models.BlocksBannersTags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tag {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * An int, so a missing clicks key leaves it at 0 rather than null.
     */
    @SerializedName("clicks")
    @Expose
    private int clicks;

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }
}
