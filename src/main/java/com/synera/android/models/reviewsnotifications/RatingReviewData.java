/*
 * Gson binding for one entry of a review listing: it pairs a User object with the list of that
 * user's design reviews, each parsed into a DesignReview. RatingReviewInfo holds these entries in
 * its data list.
 */
package com.synera.android.models.reviewsnotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.synera.android.models.followings.User;

import java.util.ArrayList;
import java.util.List;

public class RatingReviewData {

    /**
     * Starts as an empty ArrayList, so a response without design_reviews leaves an empty list
     * rather than null, because Gson builds the object through the implicit no-argument
     * constructor.
     */
    @SerializedName("design_reviews")
    @Expose
    private List<DesignReview> designReviews = new ArrayList<DesignReview>();
    @SerializedName("user")
    @Expose
    private User user;

    /**
     * 
     * @return
     *     The designReviews
     */
    public List<DesignReview> getDesignReviews() {
        return designReviews;
    }

    /**
     * 
     * @return
     *     The user
     */
    public User getUser() {
        return user;
    }

    /**
     * 
     * @param designReviews
     *     The design_reviews
     */
    public void setDesignReviews(List<DesignReview> designReviews) {
        this.designReviews = designReviews;
    }

    /**
     * 
     * @param user
     *     The user
     */
    public void setUser(User user) {
        this.user = user;
    }
}
