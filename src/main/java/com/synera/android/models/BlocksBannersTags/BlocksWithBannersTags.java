/*
 * Holds a Gson-mapped payload with three arrays under "banners", "blocks" and "tags". Each is set
 * to an empty list at construction, so only a key that is present in the JSON replaces it.
 */
package com.synera.android.models.BlocksBannersTags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BlocksWithBannersTags {

    @SerializedName("banners")
    @Expose
    private List<Banner> banners = new ArrayList<Banner>();
    @Expose
    @SerializedName("blocks")
    private List<Block> blocks = new ArrayList<Block>();
    @Expose
    @SerializedName("tags")
    private List<Tag> tags = new ArrayList<Tag>();

    /**
     * @return The banners
     */
    public List<Banner> getBanners() {
        // Returns the live list; the blocks and tags getters work the same way.
        return banners;
    }

    /**
     * @return The blocks
     */
    public List<Block> getBlocks() {
        return blocks;
    }

    /**
     * @return The tags
     */
    public List<Tag> getTags() {
        return tags;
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

    /**
     * @param tags The tags
     */
    public void setTags(List<Tag> tags) {
        // Accepts null, after which getTags returns null instead of a list.
        this.tags = tags;
    }

}
