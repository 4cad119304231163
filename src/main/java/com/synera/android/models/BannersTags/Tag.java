package com.synera.android.models.BannersTags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one tag. Gson fills fields directly, so setter logic does not run during parsing.
 */
public class Tag {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value")
    @Expose
    private String value;
    private Integer clicks;

    /**
     * @return The clicks
     */
    public Integer getClicks() {
        // A missing count reads as 0, so callers can add to or compare it without a null check.
        return clicks == null ? Integer.valueOf(0) : clicks;
    }

    /**
     * @return The key
     */
    public String getKey() {
        return key;
    }

    /**
     * @return The link
     */
    public String getLink() {
        return link;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return The value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param clicks The clicks
     */
    public void setClicks(Integer clicks) {
        this.clicks = clicks;
    }

    /**
     * @param key The key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * @param link The link
     */
    public void setLink(String link) {
        this.link = link;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        // Trimming happens only on this path. A parsed title keeps its surrounding whitespace, and
        // a null argument throws NullPointerException.
        this.title = title.trim();
    }

    /**
     * @param value The value
     */
    public void setValue(String value) {
        this.value = value;
    }

}
