/*
 * Holds one parsed JSON entry that pairs a User, from key "user", with a list of Design objects
 * from key "designs"; it has no logic beyond getters and setters.
 */
package com.synera.android.models.Wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.synera.android.models.followings.User;

import java.util.ArrayList;
import java.util.List;

public class FollowersData {

    @SerializedName("designs")
    @Expose
    private List<Design> designs = new ArrayList<Design>();
    @SerializedName("user")
    @Expose
    private User user;

    /**
     *
     * @return
     * The designs
     */
    public List<Design> getDesigns() {
        return designs;
    }

    /**
     *
     * @return
     * The user
     */
    public User getUser() {
        return user;
    }

    /**
     *
     * @param designs
     * The designs
     */
    public void setDesignReviews(List<Design> designs) {
        this.designs = designs;
    }

    /**
     *
     * @param user
     * The user
     */
    public void setUser(User user) {
        this.user = user;
    }

}
