/*
 * Maps a video's snippet JSON object: channel and title text, language codes, a description, the
 * publish time as text, and nested Localized and Thumbnails objects. Gson matches each field to
 * its @SerializedName key through reflection, so the order of fields and accessors here has no
 * effect on parsing.
 */
package com.synera.android.models.Video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Snippet {

    /**
     * categoryId and title are declared ahead of the other fields and their accessors sit at the
     * end of the class; both are mapped like the rest.
     */
    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("channelId")
    @Expose
    private String channelId;
    @SerializedName("channelTitle")
    @Expose
    private String channelTitle;
    /**
     * defaultAudioLanguage and defaultLanguage are separate keys, and either can be absent on its
     * own, leaving that field null.
     */
    @SerializedName("defaultAudioLanguage")
    @Expose
    private String defaultAudioLanguage;
    @SerializedName("defaultLanguage")
    @Expose
    private String defaultLanguage;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * liveBroadcastContent is plain text, so code that branches on it must compare strings and
     * handle null.
     */
    @SerializedName("liveBroadcastContent")
    @Expose
    private String liveBroadcastContent;
    /**
     * localized and thumbnails are nested objects that stay null when the response lacks them, so
     * chained calls such as getThumbnails().getHigh() need a null check at each step.
     */
    @SerializedName("localized")
    @Expose
    private Localized localized;
    /**
     * publishedAt is kept as the raw string with no date parsing here; sorting these strings
     * compares text, which matches time order only when every value shares one fixed format.
     */
    @SerializedName("publishedAt")
    @Expose
    private String publishedAt;
    @SerializedName("thumbnails")
    @Expose
    private Thumbnails thumbnails;

    /**
     * 
     * @return
     *     The channelId
     */
    public String getChannelId() {
        // Each getter returns the stored reference as is, null included.
        return channelId;
    }

    /**
     * 
     * @return
     *     The channelTitle
     */
    public String getChannelTitle() {
        return channelTitle;
    }

    /**
     * 
     * @return
     *     The defaultAudioLanguage
     */
    public String getDefaultAudioLanguage() {
        return defaultAudioLanguage;
    }

    /**
     * 
     * @return
     *     The defaultLanguage
     */
    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @return
     *     The liveBroadcastContent
     */
    public String getLiveBroadcastContent() {
        return liveBroadcastContent;
    }

    /**
     * 
     * @return
     *     The localized
     */
    public Localized getLocalized() {
        return localized;
    }

    /**
     * 
     * @return
     *     The publishedAt
     */
    public String getPublishedAt() {
        return publishedAt;
    }

    /**
     * 
     * @return
     *     The thumbnails
     */
    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    /**
     * 
     * @param channelId
     *     The channelId
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * 
     * @param channelTitle
     *     The channelTitle
     */
    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    /**
     * 
     * @param defaultAudioLanguage
     *     The defaultAudioLanguage
     */
    public void setDefaultAudioLanguage(String defaultAudioLanguage) {
        this.defaultAudioLanguage = defaultAudioLanguage;
    }

    /**
     * 
     * @param defaultLanguage
     *     The defaultLanguage
     */
    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @param liveBroadcastContent
     *     The liveBroadcastContent
     */
    public void setLiveBroadcastContent(String liveBroadcastContent) {
        this.liveBroadcastContent = liveBroadcastContent;
    }

    /**
     * 
     * @param localized
     *     The localized
     */
    public void setLocalized(Localized localized) {
        this.localized = localized;
    }

    /**
     * 
     * @param publishedAt
     *     The publishedAt
     */
    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    /**
     * 
     * @param thumbnails
     *     The thumbnails
     */
    public void setThumbnails(Thumbnails thumbnails) {
        this.thumbnails = thumbnails;
    }

    /**
     *
     * @return
     *     The categoryId
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     *
     * @param categoryId
     *     The categoryId
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     *
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        // Setters store exactly what they are given; none trims, copies or validates the value.
        this.title = title;
    }
}
