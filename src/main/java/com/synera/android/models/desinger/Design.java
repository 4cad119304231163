/*
 * Unwraps a response whose top-level "design" key holds the design itself; callers reach its
 * title, image, rating and reviews through getDesign().
 */
package com.synera.android.models.desinger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Design {

    @SerializedName("design")
    @Expose
    private Detail design;

    /**
     * Static, so Gson can create it without an enclosing Design instance, which a non-static inner
     * class would need.
     */
    public static class Detail {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("average_rating")
        @Expose
        private Double averageRating;
        /**
         * A missing "reviews" key leaves this null rather than an empty list, so check it before
         * iterating.
         */
        @SerializedName("reviews")
        @Expose
        private List<Review> reviews;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public Double getAverageRating() {
            return averageRating;
        }

        public List<Review> getReviews() {
            return reviews;
        }
    }

    public Detail getDesign() {
        return design;
    }
}
