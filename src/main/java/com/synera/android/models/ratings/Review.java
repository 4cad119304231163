package com.synera.android.models.ratings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a single review and details about its author.
 */
public class Review {

    @Expose
    @SerializedName("following")
    private Boolean following;
    @Expose
    @SerializedName("rating")
    private Integer rating;
    @Expose
    @SerializedName("review")
    private String review;
    @Expose
    @SerializedName("reviewers_name")
    private String  reviewersName;
    @Expose
    @SerializedName("time_ago")
    private String timeAgo;
    @Expose
    @SerializedName("total_designers")
    private Integer  totalDesigners;
    @Expose
    @SerializedName("total_followers")
    private Integer  totalFollowers;
    @Expose
    @SerializedName("total_users")
    private Integer  totalUsers;
    @Expose
    @SerializedName("user_id")
    private Integer  userId;
    @Expose
    @SerializedName("user_image")
    private String userImage;

    /**
     * @return The following
     */
    public Boolean getFollowing() {
        return following;
    }

    /**
     * @return The rating
     */
    public Integer getRating() {
        return rating;
    }

    /**
     * @return The review
     */
    public String getReview() {
        return review;
    }

    /**
     * @return The reviewersName
     */
    public String getReviewersName() {
        return reviewersName;
    }

    /**
     * @return The timeAgo
     */
    public String getTimeAgo() {
        return timeAgo;
    }

    /**
     * @return The totalDesigners
     */
    public Integer getTotalDesigners() {
        return totalDesigners;
    }

    /**
     * @return The totalFollowers
     */
    public Integer getTotalFollowers() {
        return totalFollowers;
    }

    /**
     * @return The totalUsers
     */
    public Integer getTotalUsers() {
        return totalUsers;
    }

    /**
     * @return The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * @return The userImage
     */
    public String getUserImage() {
        return userImage;
    }

    /**
     * @param following The following
     */
    public void setFollowing(Boolean following) {
        this.following = following;
    }

    /**
     * @param rating The rating
     */
    public void setRating(Integer rating) {
        this.rating = rating;
    }

    /**
     * @param review The review
     */
    public void setReview(String review) {
        this.review = review;
    }

    /**
     * @param reviewersName The reviewers_name
     */
    public void setReviewersName(String reviewersName) {
        this.reviewersName = reviewersName;
    }

    /**
     * @param timeAgo The time_ago
     */
    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    /**
     * @param totalDesigners The total_designers
     */
    public void setTotalDesigners(Integer totalDesigners) {
        this.totalDesigners = totalDesigners;
    }

    /**
     * @param totalFollowers The total_followers
     */
    public void setTotalFollowers(Integer totalFollowers) {
        this.totalFollowers = totalFollowers;
    }

    /**
     * @param totalUsers The total_users
     */
    public void setTotalUsers(Integer totalUsers) {
        this.totalUsers = totalUsers;
    }

    /**
     * @param userId The user_id
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * @param userImage The user_image
     */
    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

}
