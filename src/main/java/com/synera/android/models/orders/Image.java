package com.synera.android.models.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One image entry, carrying a master flag and its size variants.
 */
public class Image {

    /**
     * A primitive boolean, so a missing "is_master" leaves it false, not null.
     */
    @Expose
    @SerializedName("is_master")
    private boolean isMaster;
    /**
     * The JSON key must be exactly "sizes"; it is null when missing.
     */
    @Expose
    private Sizes sizes;

    /**
     * @return The sizes
     */
    public Sizes getSizes() {
        return sizes;
    }

    /**
     * @return The isMaster
     */
    public boolean isIsMaster() {
        return isMaster;
    }

    /**
     * @param isMaster The is_master
     */
    public void setIsMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }

    /**
     * @param sizes The sizes
     */
    public void setSizes(Sizes sizes) {
        this.sizes = sizes;
    }

}
