/*
 * Holds a Gson-mapped payload with a "banners" array and a "tags" array of Tag entries. Both
 * fields start as empty lists, so when either key is absent from the JSON the getter still returns
 * an empty list instead of null.
 */
package com.synera.android.models.BannersTags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BannerTags {

    @SerializedName("banners")
    @Expose
    private List<Banner> banners = new ArrayList<Banner>();
    @Expose
    @SerializedName("tags")
    private List<Tag> tags = new ArrayList<Tag>();

    /**
     * @return The banners
     */
    public List<Banner> getBanners() {
        return banners;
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
     * @param tags The tags
     */
    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

}
