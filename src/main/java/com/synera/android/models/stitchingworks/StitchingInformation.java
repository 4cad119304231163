/*
 * Root object Gson builds from the stitching JSON document; it holds a title, description texts
 * and logos, and lists of entries for blouse, dress, lahenga, fall and pico, FAQs and Contact_Us.
 * Each list element is parsed into its own class, which in turn carries its charges, so a caller
 * walks from here down to a single price pair. The getters and setters only read and replace
 * references; nothing here validates or copies.
 */
package com.synera.android.models.stitchingworks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StitchingInformation {

    /**
     * JSON keys are matched case-sensitively, so section keys such as Blouse_Stitching must keep
     * their capital letters while description and title stay lowercase.
     */
    @SerializedName("Blouse_Stitching")
    @Expose
    private List<BlouseStitching> blouseStitching = null;
    @SerializedName("Contact_Us")
    @Expose
    private List<ContactU> contactUs = null;
    /**
     * description and description_logos are separate string lists; nothing here ties an index in
     * one to the same index in the other.
     */
    @SerializedName("description")
    @Expose
    private List<String> description = null;
    @SerializedName("description_logos")
    @Expose
    private List<String> descriptionLogos = null;
    @SerializedName("Dress_Stitching")
    @Expose
    private List<DressStitching> dressStitching = null;
    /**
     * Every list field starts null and stays null when its key is missing, so each list getter can
     * return null.
     */
    @SerializedName("FAQs")
    @Expose
    private List<FAQ> fAQs = null;
    @SerializedName("Fall_and_Pico")
    @Expose
    private List<FallAndPico> fallAndPico = null;
    @SerializedName("Lahenga_Stitching")
    @Expose
    private List<LahengaStitching> lahengaStitching = null;
    @SerializedName("title")
    @Expose
    private String title;

    public List<BlouseStitching> getBlouseStitching() {
        return blouseStitching;
    }

    public List<ContactU> getContactUs() {
        return contactUs;
    }

    public List<String> getDescription() {
        return description;
    }

    public List<String> getDescriptionLogos() {
        return descriptionLogos;
    }

    public List<DressStitching> getDressStitching() {
        return dressStitching;
    }

    public List<FAQ> getFAQs() {
        return fAQs;
    }

    public List<FallAndPico> getFallAndPico() {
        return fallAndPico;
    }

    public List<LahengaStitching> getLahengaStitching() {
        return lahengaStitching;
    }

    public String getTitle() {
        return title;
    }

    public void setBlouseStitching(List<BlouseStitching> blouseStitching) {
        this.blouseStitching = blouseStitching;
    }

    public void setContactUs(List<ContactU> contactUs) {
        this.contactUs = contactUs;
    }

    public void setDescription(List<String> description) {
        this.description = description;
    }

    public void setDescriptionLogos(List<String> descriptionLogos) {
        this.descriptionLogos = descriptionLogos;
    }

    public void setDressStitching(List<DressStitching> dressStitching) {
        this.dressStitching = dressStitching;
    }

    public void setFAQs(List<FAQ> fAQs) {
        this.fAQs = fAQs;
    }

    public void setFallAndPico(List<FallAndPico> fallAndPico) {
        this.fallAndPico = fallAndPico;
    }

    public void setLahengaStitching(List<LahengaStitching> lahengaStitching) {
        this.lahengaStitching = lahengaStitching;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
