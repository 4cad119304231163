/*
 * Gson model whose tags list is read from the JSON key tags; it is null when that key is absent.
 */
package com.synera.android.models.BannersTags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Tags {

    @SerializedName("tags")
    @Expose
    private List<Tag> tags;

    public List<Tag> getTags() {
        return tags;
    }
}
