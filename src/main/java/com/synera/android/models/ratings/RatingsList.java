/*
 * Carries a rating summary read by Gson: two average ratings, the digit-keyed Ratings object, a
 * total, the user_rating and user_review values, and a nested ReviewsDetails holding a page of
 * reviews. Nested objects are built by Gson from their own JSON objects, so ratings and
 * reviewsDetails are null when those keys are missing.
 */
package com.synera.android.models.ratings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingsList {

    /**
     * Double, so fractional averages keep their decimals; it is null when the key is absent.
     */
    @Expose
    @SerializedName("design_avg_rating")
    private Double designAvgRating;
    @Expose
    @SerializedName("designer_avg_rating")
    private Double designerAvgRating;
    @Expose
    @SerializedName("ratings")
    private Ratings ratings;
    @Expose
    @SerializedName("reviews_details")
    private ReviewsDetails reviewsDetails;
    /**
     * Stored as sent; nothing here checks it against the five values in ratings.
     */
    @Expose
    @SerializedName("total_ratings")
    private Integer totalRatings;
    /**
     * Null when the JSON carries no user_rating, which keeps a missing rating apart from a numeric
     * one.
     */
    @Expose
    @SerializedName("user_rating")
    private Integer userRating;
    @Expose
    @SerializedName("user_review")
    private String userReview;

    /**
     * @return The designAvgRating
     */
    public Double getDesignAvgRating() {
        return designAvgRating;
    }

    /**
     * @return The designerAvgRating
     */
    public Double getDesignerAvgRating() {
        return designerAvgRating;
    }

    /**
     * @return The ratings
     */
    public Ratings getRatings() {
        return ratings;
    }

    /**
     * @return The reviewsDetails
     */
    public ReviewsDetails getReviewsDetails() {
        // Returns the nested object directly, so its reviews list and paging fields are shared
        // with the caller.
        return reviewsDetails;
    }

    /**
     * @return The totalRatings
     */
    public Integer getTotalRatings() {
        return totalRatings;
    }

    /**
     * @return The userRating
     */
    public Integer getUserRating() {
        return userRating;
    }

    /**
     * @return The userReview
     */
    public String getUserReview() {
        return userReview;
    }

    /**
     * @param designAvgRating The design_avg_rating
     */
    public void setDesignAvgRating(Double designAvgRating) {
        this.designAvgRating = designAvgRating;
    }

    /**
     * @param designerAvgRating The designer_avg_rating
     */
    public void setDesignerAvgRating(Double designerAvgRating) {
        this.designerAvgRating = designerAvgRating;
    }

    /**
     * @param ratings The ratings
     */
    public void setRatings(Ratings ratings) {
        this.ratings = ratings;
    }

    /**
     * @param reviewsDetails The reviews_details
     */
    public void setReviewsDetails(ReviewsDetails reviewsDetails) {
        this.reviewsDetails = reviewsDetails;
    }

    /**
     * @param totalRatings The total_ratings
     */
    public void setTotalRatings(Integer totalRatings) {
        this.totalRatings = totalRatings;
    }

    /**
     * @param userRating The user_rating
     */
    public void setUserRating(Integer userRating) {
        this.userRating = userRating;
    }

    /**
     * @param userReview The user_review
     */
    public void setUserReview(String userReview) {
        this.userReview = userReview;
    }

}
