package com.synera.android.models.desinger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Inner "review" object: the numeric rating and text, with a relative time string.
 */
public class Review_ {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Boxed so an unrated entry can stay null rather than 0.
     */
    @SerializedName("rating")
    @Expose
    private Integer rating;
    /**
     * The text of the review, which shares its JSON key with the wrapper class's field.
     */
    @SerializedName("review")
    @Expose
    private String review;
    /**
     * Kept as text exactly as sent, so it is shown as is and cannot be parsed into a date.
     */
    @SerializedName("time_ago")
    @Expose
    private String timeAgo;

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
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
     * @return The timeAgo
     */
    public String getTimeAgo() {
        return timeAgo;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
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
     * @param timeAgo The time_ago
     */
    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

}
