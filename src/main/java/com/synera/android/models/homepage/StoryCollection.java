/*
 * Groups an ordered list of Story entries under a title, together with a timer and a
 * story_validation_period, as Gson reads them from JSON. The stories list starts null, so an
 * absent stories key leaves getStories returning null. The two int fields fall back to 0 when
 * their keys are missing or null, while the Integer fields stay null.
 */
package com.synera.android.models.homepage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoryCollection {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("total_stories")
    @Expose
    private Integer totalStories;
    /**
     * Declared as ArrayList, not List, so setStories requires an ArrayList and Gson builds one for
     * this field.
     */
    @SerializedName("stories")
    @Expose
    private ArrayList<Story> stories = null;
    public StoryCollection() {
    }
    /**
     * Integer, so the getter can return null, while the setter takes an int that is autoboxed and
     * therefore can never put null back.
     */
    @SerializedName("associated_story_collection_id")
    @Expose


    private Integer associated_story_collection_id=null;

    public Integer getAssociated_story_collection_id() {
        return associated_story_collection_id;
    }

    /**
     * Primitive int, so a missing or null timer leaves 0.
     */
    @SerializedName("timer")
    @Expose
    private int timer=0;

    @SerializedName("story_validation_period")
    @Expose
    private int story_validation_period=0;

/**
 * Assigns only title, totalStories and stories; id stays null, and timer and
 * story_validation_period stay 0.
 */
public StoryCollection(Integer associated_story_collection_id,String title, Integer totalStories, ArrayList<Story> stories) {

        this.title = title;
        this.totalStories = totalStories;
        this.stories = stories;
    }

    public ArrayList<Story> getStories() {
        // Returns the live list, so changes made through it alter this collection.
        return stories;
    }

    public int getStory_validation_period() {
        return story_validation_period;
    }

    public int getTimer() {
        return timer;
    }

    public void setAssociated_story_collection_id(int associated_story_collection_id) {
        this.associated_story_collection_id = associated_story_collection_id;
    }

    /**
     *
     * @return
     * The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @return
     * The totalStories
     */
    public Integer getTotalStories() {
        return totalStories;
    }

    /**
     *
     * @param stories
     * The stories
     */
    public void setStories(ArrayList<Story> stories) {
        this.stories = stories;
    }


    public void setStory_validation_period(int story_validation_period) {
        this.story_validation_period = story_validation_period;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    /**
     *
     * @param title
     * The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     *
     * @param totalStories
     * The total_stories
     */
    public void setTotalStories(Integer totalStories) {
        this.totalStories = totalStories;
    }

}
