/*
 * Gson-mapped offer or coupon: an end date, designer name, expiry text, description, designer
 * photo, percent off, code and designer id, each bound to its JSON key. Every field is boxed or a
 * String, so absent keys read back as null.
 */
package com.synera.android.models.offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offer {

    /**
     * endDate is a Long number while expiresOn is free text; the class keeps both as sent and
     * never derives one from the other.
     */
    @SerializedName("end_date")
    @Expose
    private Long endDate;
    @SerializedName("designer_name")
    @Expose
    private String designerName;
    @SerializedName("expires_on")
    @Expose
    private String expiresOn;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Bound to the separate key desinger_name; it and designerName are independent fields, and
     * each getter returns only its own, so a response that fills just one leaves the other null.
     */
    @SerializedName("desinger_name")
    @Expose
    private String desingerName;
    @SerializedName("designer_photo")
    @Expose
    private String designerPhoto;
    /**
     * Integer, so a missing percent_off is null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("percent_off")
    @Expose
    private Integer percentOff;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("designer_id")
    @Expose
    private Integer designerId;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDesignerId() {
        return designerId;
    }

    public String getDesignerName() {
        return designerName;
    }

    public String getDesignerPhoto() {
        return designerPhoto;
    }

    public String getDesingerName() {
        return desingerName;
    }

    public Long getEndDate() {
        return endDate;
    }

    public String getExpiresOn() {
        return expiresOn;
    }

    public Integer getPercentOff() {
        return percentOff;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDesignerId(Integer designerId) {
        this.designerId = designerId;
    }

    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public void setDesignerPhoto(String designerPhoto) {
        this.designerPhoto = designerPhoto;
    }

    public void setDesingerName(String desingerName) {
        this.desingerName = desingerName;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setExpiresOn(String expiresOn) {
        this.expiresOn = expiresOn;
    }

    public void setPercentOff(Integer percentOff) {
        this.percentOff = percentOff;
    }

}
