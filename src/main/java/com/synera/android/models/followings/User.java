/*
 * Describes a user in follow lists: id, name, image, a following flag and three counts. Friend,
 * FollowingUsers and two classes in the desinger package extend it, so a field added here is
 * parsed for all of them.
 */
package com.synera.android.models.followings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("following")
    @Expose
    private boolean following;
    @SerializedName("total_followers")
    @Expose
    private int totalFollowers;
    @SerializedName("total_users")
    @Expose
    private int totalUsers;
    @SerializedName("total_designers")
    @Expose
    private int totalDesigners;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean getFollowing() {
        return following;
    }

    /**
     * Only following and totalFollowers have setters, so a caller can update these two in place
     * after parsing and keep the shown state and count in step.
     */
    public void setFollowing(boolean following) {
        this.following = following;
    }

    public int getTotalFollowers() {
        return totalFollowers;
    }

    public void setTotalFollowers(int totalFollowers) {
        this.totalFollowers = totalFollowers;
    }

    public int getTotalUsers() {
        return totalUsers;
    }

    public int getTotalDesigners() {
        return totalDesigners;
    }
}
