/*
 * Carries one String per named size, read from JSON by Gson through the key in each
 * @SerializedName and reached from Story through its sizes field. No value is checked or derived
 * from another, so an absent key leaves only that size null, and a caller picking a size must
 * handle null. Gson uses the no-argument constructor, while the seven-argument one fills every
 * field directly.
 */
package com.synera.android.models.homepage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sizes {

    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("small")
    @Expose
    private String small;
    /**
     * small_m and small_mo are separate keys with separate fields. Both are Strings, so confusing
     * them in code compiles without complaint.
     */
    @SerializedName("small_m")
    @Expose
    private String smallM;
    @SerializedName("small_mo")
    @Expose
    private String smallMo;
    @SerializedName("large")
    @Expose
    private String large;
    @SerializedName("original")
    @Expose
    private String original;
    @SerializedName("large_desktop")
    @Expose
    private String largeDesktop;

    public Sizes() {
    }

    /**
     * Arguments are positional and all String, so their order must be thumb, small, smallM,
     * smallMo, large, original, largeDesktop. Swapping any two still compiles and stores values
     * under the wrong size.
     */
    public Sizes(String thumb, String small, String smallM, String smallMo, String large, String original, String largeDesktop) {
        this.thumb = thumb;
        this.small = small;
        this.smallM = smallM;
        this.smallMo = smallMo;
        this.large = large;
        this.original = original;
        this.largeDesktop = largeDesktop;
    }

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
     * @return
     *     The largeDesktop
     */
    public String getLargeDesktop() {
        return largeDesktop;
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
     * @return
     *     The small
     */
    public String getSmall() {
        return small;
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
     * @return
     *     The smallMo
     */
    public String getSmallMo() {
        return smallMo;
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
     * @param large
     *     The large
     */
    public void setLarge(String large) {
        // Each setter replaces only its own field and updates no other size, so setting large
        // leaves largeDesktop and original as they were.
        this.large = large;
    }

    /**
     * 
     * @param largeDesktop
     *     The large_desktop
     */
    public void setLargeDesktop(String largeDesktop) {
        this.largeDesktop = largeDesktop;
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
     * @param small
     *     The small
     */
    public void setSmall(String small) {
        this.small = small;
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
     * @param smallMo
     *     The small_mo
     */
    public void setSmallMo(String smallMo) {
        this.smallMo = smallMo;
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
