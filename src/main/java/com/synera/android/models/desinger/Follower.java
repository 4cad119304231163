package com.synera.android.models.desinger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The social user's fields plus the follower's gender. */
public class Follower extends com.synera.android.models.followings.User {

    /**
     * The only key added to the social user; null when not sent.
     */
    @SerializedName("gender")
    @Expose
    private String gender;

    public String getGender() {
        return gender;
    }
}
