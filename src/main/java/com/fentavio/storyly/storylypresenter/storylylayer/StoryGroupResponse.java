package com.fentavio.storyly.storylypresenter.storylylayer;

/**
 * The story group shown by the presenter; selectedIndex is the story being shown.
 */
public final class StoryGroupResponse {

    /**
     * Static, so one index is shared by every presenter in the process.
     */
    public static int selectedIndex;
}
