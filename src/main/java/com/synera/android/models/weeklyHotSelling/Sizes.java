package com.synera.android.models.weeklyHotSelling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the image variants of a design. Each field holds the string sent under its own
 * key, and a missing key leaves that field null.
 */
public class Sizes {

    @Expose
    @SerializedName("large")
    private String large;
    @Expose
    @SerializedName("original")
    private String original;
    @Expose
    @SerializedName("small")
    private String small;
    /**
     * The keys "small_m" and "small_mo" map to smallM and smallMo. These are distinct entries, so
     * renaming either field is fine only while its SerializedName keeps the exact key.
     */
    @Expose
    @SerializedName("small_m")
    private String smallM;
    @Expose
    @SerializedName("small_mo")
    private String smallMo;
    /**
     * Any of these variants may be null on its own. Code that picks one size should fall back to
     * another or handle null, since nothing here guarantees that at least one is set.
     */
    @Expose
    @SerializedName("thumb")
    private String thumb;

    /**
     * 
     * @return
     *     The large
     */
    public String getLarge() {
        return large;
    }

    /**
     * 
     * @param large
     *     The large
     */
    public void setLarge(String large) {
        this.large = large;
    }

    /**
     * 
     * @return
     *     The original
     */
    public String getOriginal() {
        return original;
    }

    /**
     * 
     * @param original
     *     The original
     */
    public void setOriginal(String original) {
        this.original = original;
    }

    /**
     * 
     * @return
     *     The small
     */
    public String getSmall() {
        return small;
    }

    /**
     * 
     * @param small
     *     The small
     */
    public void setSmall(String small) {
        this.small = small;
    }

    /**
     * 
     * @return
     *     The smallM
     */
    public String getSmallM() {
        return smallM;
    }

    /**
     * 
     * @param smallM
     *     The small_m
     */
    public void setSmallM(String smallM) {
        this.smallM = smallM;
    }

    /**
     * 
     * @return
     *     The smallMo
     */
    public String getSmallMo() {
        return smallMo;
    }

    /**
     * 
     * @param smallMo
     *     The small_mo
     */
    public void setSmallMo(String smallMo) {
        this.smallMo = smallMo;
    }

    /**
     * 
     * @return
     *     The thumb
     */
    public String getThumb() {
        return thumb;
    }

    /**
     * 
     * @param thumb
     *     The thumb
     */
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

}
