/*
 * Holds three strings that Gson reads from the keys "main", "main_m" and "original". None has a
 * default, so each stays null when its key is missing from the payload.
 */
package com.synera.android.models.BlocksCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sizes {
    @SerializedName("main")
    @Expose
    private String main;
    @SerializedName("main_m")
    @Expose
    private String mainM;
    @SerializedName("original")
    @Expose
    private String original;

    /**
     * 
     * @return
     *     The main
     */
    public String getMain() {
        return main;
    }

    /**
     * 
     * @param main
     *     The main
     */
    public void setMain(String main) {
        this.main = main;
    }

    /**
     * 
     * @return
     *     The mainM
     */
    public String getMainM() {
        return mainM;
    }

    /**
     * 
     * @param mainM
     *     The main_m
     */
    public void setMainM(String mainM) {
        this.mainM = mainM;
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

}
