/*
 * Maps a video's contentDetails JSON object onto text fields plus one Boolean, with getters and
 * setters that pass values through unchanged.
 */
package com.synera.android.models.Video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentDetails {

    /**
     * caption is held as text, not a Boolean, even though it reads like a yes-or-no flag, so code
     * must compare it as a string.
     */
    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("definition")
    @Expose
    private String definition;
    @SerializedName("dimension")
    @Expose
    private String dimension;
    /**
     * duration is kept as the raw string from the response; nothing here parses it, so code
     * needing a length in seconds must convert it itself and handle null when the key is missing.
     */
    @SerializedName("duration")
    @Expose
    private String duration;
    /**
     * licensedContent is a Boolean wrapper, so it is null when absent and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("licensedContent")
    @Expose
    private Boolean licensedContent;
    @SerializedName("projection")
    @Expose
    private String projection;

    /**
     * 
     * @return
     *     The caption
     */
    public String getCaption() {
        return caption;
    }

    /**
     * 
     * @return
     *     The definition
     */
    public String getDefinition() {
        return definition;
    }

    /**
     * 
     * @return
     *     The dimension
     */
    public String getDimension() {
        return dimension;
    }

    /**
     * 
     * @return
     *     The duration
     */
    public String getDuration() {
        return duration;
    }

    /**
     * 
     * @return
     *     The licensedContent
     */
    public Boolean getLicensedContent() {
        return licensedContent;
    }

    /**
     * 
     * @return
     *     The projection
     */
    public String getProjection() {
        return projection;
    }

    /**
     * 
     * @param caption
     *     The caption
     */
    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * 
     * @param definition
     *     The definition
     */
    public void setDefinition(String definition) {
        this.definition = definition;
    }

    /**
     * 
     * @param dimension
     *     The dimension
     */
    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    /**
     * 
     * @param duration
     *     The duration
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * 
     * @param licensedContent
     *     The licensedContent
     */
    public void setLicensedContent(Boolean licensedContent) {
        this.licensedContent = licensedContent;
    }

    /**
     * 
     * @param projection
     *     The projection
     */
    public void setProjection(String projection) {
        // Setting any field to null makes Gson leave its key out on serialization unless
        // serializeNulls is on.
        this.projection = projection;
    }

}
