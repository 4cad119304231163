/*
 * Wraps a list of story collections, their count and a timer as Gson reads them from JSON.
 */
package com.synera.android.models.homepage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePageStory {
    @SerializedName("story_collection")
    @Expose
    private List<StoryCollection> storyCollection = null;


    @SerializedName("total_story_collections")
    @Expose
    private Integer totalStoryCollections;
    /**
     * Primitive int, so a missing or null timer leaves 0. The two-argument constructor does not
     * set it either, so objects built that way also hold 0.
     */
    @SerializedName("timer")
    @Expose
    private int timer = 0;
    public HomePageStory() {
    }

    public HomePageStory(Integer totalStoryCollections, List<StoryCollection> storyCollection) {
        this.totalStoryCollections = totalStoryCollections;
        this.storyCollection = storyCollection;
    }
}
