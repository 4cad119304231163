/*
 * Maps a video's status JSON object: three Boolean flags and three text states, each passed
 * through unchanged by its getter and setter.
 */
package com.synera.android.models.Video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {

    /**
     * The Boolean fields are wrappers and are null when their keys are missing; if
     * (status.getEmbeddable()) then throws NullPointerException, while
     * Boolean.TRUE.equals(status.getEmbeddable()) treats null as false.
     */
    @SerializedName("embeddable")
    @Expose
    private Boolean embeddable;
    @SerializedName("license")
    @Expose
    private String license;
    /**
     * madeForKids binds only to the key with exactly this camelCase spelling, since Gson matches
     * key names case-sensitively.
     */
    @SerializedName("madeForKids")
    @Expose
    private Boolean madeForKids;
    /**
     * privacyStatus and uploadStatus are free text rather than an enum, so an unexpected value
     * parses without error and only shows up where code compares strings.
     */
    @SerializedName("privacyStatus")
    @Expose
    private String privacyStatus;
    @SerializedName("publicStatsViewable")
    @Expose
    private Boolean publicStatsViewable;
    @SerializedName("uploadStatus")
    @Expose
    private String uploadStatus;

    /**
     * 
     * @return
     *     The embeddable
     */
    public Boolean getEmbeddable() {
        return embeddable;
    }

    /**
     * 
     * @return
     *     The license
     */
    public String getLicense() {
        return license;
    }

    /**
     * 
     * @return
     *     The madeForKids
     */
    public Boolean getMadeForKids() {
        return madeForKids;
    }

    /**
     * 
     * @return
     *     The privacyStatus
     */
    public String getPrivacyStatus() {
        return privacyStatus;
    }

    /**
     * 
     * @return
     *     The publicStatsViewable
     */
    public Boolean getPublicStatsViewable() {
        return publicStatsViewable;
    }

    /**
     * 
     * @return
     *     The uploadStatus
     */
    public String getUploadStatus() {
        return uploadStatus;
    }

    /**
     * 
     * @param embeddable
     *     The embeddable
     */
    public void setEmbeddable(Boolean embeddable) {
        this.embeddable = embeddable;
    }

    /**
     * 
     * @param license
     *     The license
     */
    public void setLicense(String license) {
        this.license = license;
    }

    /**
     * 
     * @param madeForKids
     *     The madeForKids
     */
    public void setMadeForKids(Boolean madeForKids) {
        this.madeForKids = madeForKids;
    }

    /**
     * 
     * @param privacyStatus
     *     The privacyStatus
     */
    public void setPrivacyStatus(String privacyStatus) {
        this.privacyStatus = privacyStatus;
    }

    /**
     * 
     * @param publicStatsViewable
     *     The publicStatsViewable
     */
    public void setPublicStatsViewable(Boolean publicStatsViewable) {
        this.publicStatsViewable = publicStatsViewable;
    }

    /**
     * 
     * @param uploadStatus
     *     The uploadStatus
     */
    public void setUploadStatus(String uploadStatus) {
        // No setter checks its argument; null or empty text is stored as given.
        this.uploadStatus = uploadStatus;
    }

}
