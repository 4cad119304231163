package com.synera.android.models.BlocksBanners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Image size variants for this package. The keys are spelled out, so fields can be renamed without
 * breaking parsing.
 */
public class Sizes {
    @SerializedName("main")
    @Expose
    private String main;
    /**
     * Field names and keys match here. The annotation keeps that mapping if the field is renamed.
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
     * @param original The original
     */
    public void setOriginal(String original) {
        this.original = original;
    }

}
