/*
 * Maps a JSON object of design details, namely two ids, an image, a title and a pdp_url, into five
 * fields with pass-through getters and setters.
 */
package com.synera.android.models.Video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoDetailModel {

    /**
     * designId and designerId are Integer objects: they are null when absent, and == compares
     * identity, so two values outside the cached range -128 to 127, for example 1000 and 1000, can
     * compare unequal; use equals instead.
     */
    @SerializedName("design_id")
    @Expose
    private Integer designId;
    @SerializedName("design_image")
    @Expose
    private String designImage;
    @SerializedName("design_title")
    @Expose
    private String designTitle;
    @SerializedName("designer_id")
    @Expose
    private Integer designerId;
    /**
     * pdpUrl and designImage are stored as raw strings with no URL check, so code that opens them
     * must handle null, empty or malformed text.
     */
    @SerializedName("pdp_url")
    @Expose
    private String pdpUrl;

    /**
     * 
     * @return
     *     The designId
     */
    public Integer getDesignId() {
        return designId;
    }

    /**
     * 
     * @return
     *     The designImage
     */
    public String getDesignImage() {
        return designImage;
    }

    /**
     * 
     * @return
     *     The designTitle
     */
    public String getDesignTitle() {
        return designTitle;
    }

    /**
     * 
     * @return
     *     The designerId
     */
    public Integer getDesignerId() {
        return designerId;
    }

    /**
     * 
     * @return
     *     The pdpUrl
     */
    public String getPdpUrl() {
        return pdpUrl;
    }

    /**
     * 
     * @param designId
     *     The design_id
     */
    public void setDesignId(Integer designId) {
        this.designId = designId;
    }

    /**
     * 
     * @param designImage
     *     The design_image
     */
    public void setDesignImage(String designImage) {
        this.designImage = designImage;
    }

    /**
     * 
     * @param designTitle
     *     The design_title
     */
    public void setDesignTitle(String designTitle) {
        this.designTitle = designTitle;
    }

    /**
     * 
     * @param designerId
     *     The designer_id
     */
    public void setDesignerId(Integer designerId) {
        this.designerId = designerId;
    }

    /**
     * 
     * @param pdpUrl
     *     The pdp_url
     */
    public void setPdpUrl(String pdpUrl) {
        this.pdpUrl = pdpUrl;
    }

}
