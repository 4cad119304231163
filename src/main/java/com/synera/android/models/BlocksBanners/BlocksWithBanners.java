/*
 * Holds a Gson-mapped payload that pairs a "banners" array with a "blocks" array. Both start as
 * empty lists, so a missing key leaves an empty list rather than null.
 */
package com.synera.android.models.BlocksBanners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BlocksWithBanners {
    @SerializedName("banners")
    @Expose
    private List<Banner> banners = new ArrayList<Banner>();
    @Expose
    @SerializedName("blocks")
    private List<Block> blocks = new ArrayList<Block>();

    /**
     * @return The banners
     */
    public List<Banner> getBanners() {
        // Returns the stored list itself, not a copy, so edits made by a caller change this
        // object.
        return banners;
    }

    /**
     * @return The blocks
     */
    public List<Block> getBlocks() {
        return blocks;
    }

    /**
     * @param banners The banners
     */
    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    /**
     * @param blocks The blocks
     */
    public void setBlocks(List<Block> blocks) {
        this.blocks = blocks;
    }

}
