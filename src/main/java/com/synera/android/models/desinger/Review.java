package com.synera.android.models.desinger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pairs the review body with the user who wrote it; both come from nested JSON objects.
 */
public class Review {

    @SerializedName("review")
    @Expose
    private Review_ review;
    @SerializedName("user")
    @Expose
    private User user;

    /**
     * @return The review
     */
    public Review_ getReview() {
        return review;
    }

    /**
     * @return The user
     */
    public User getUser() {
        return user;
    }

    /**
     * @param review The review
     */
    public void setReview(Review_ review) {
        this.review = review;
    }

    /**
     * @param user The user
     */
    public void setUser(User user) {
        this.user = user;
    }

}
