package com.galvevo.sdk.stories.api.models;

/**
 * One story of the stories list; parsed with Gson.
 */
public class Story {

    /**
     * Gson leaves absent fields at their defaults, so a missing id is 0 and missing strings are
     * null.
     */
    public int id;
    public String title;
    public String image;
}
