package com.synera.android.models.BlocksBannersTags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Size variants with an extra "main_m" entry beyond the plain main/original pair.
 */
public class Sizes {
    @SerializedName("main")
    @Expose
    private String main;
    /**
     * The JSON key "main_m" maps to mainM. The underscore form must match the server exactly, or
     * the field stays null.
     */
    @SerializedName("main_m")
    @Expose
    private String mainM;
    /**
     * The value is stored as received. Any of the three may be null when its key is missing.
     */
    @SerializedName("original")
    @Expose
    private String original;

    /**
     * @return The main
     */
    public String getMain() {
        return main;
    }

    /**
     * @return The mainM
     */
    public String getMainM() {
        return mainM;
    }

    /**
     * @return The original
     */
    public String getOriginal() {
        return original;
    }

    /**
     * @param main The main
     */
    public void setMain(String main) {
        this.main = main;
    }

    /**
     * @param mainM The main_m
     */
    public void setMainM(String mainM) {
        this.mainM = mainM;
    }

    /**
     * @param original The original
     */
    public void setOriginal(String original) {
        this.original = original;
    }

}
