package com.synera.android.models.ratings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of reviews plus the paging details needed to load more.
 */
public class ReviewsDetails {

    @Expose
    @SerializedName("next_page")
    private Integer nextPage;
    @Expose
    @SerializedName("previous_page")
    private Object previousPage;
    @Expose
    @SerializedName("results")
    private Integer results;
    @Expose
    @SerializedName("reviews")
    private List<Review> reviews = new ArrayList<Review>();
    @Expose
    @SerializedName("total_pages")
    private Integer totalPages;

    /**
     * @return The nextPage
     */
    public Integer getNextPage() {
        return nextPage;
    }

    /**
     * @return The previousPage
     */
    public Object getPreviousPage() {
        return previousPage;
    }

    /**
     * @return The results
     */
    public Integer getResults() {
        return results;
    }

    /**
     * @return The reviews
     */
    public List<Review> getReviews() {
        return reviews;
    }

    /**
     * @return The totalPages
     */
    public Integer getTotalPages() {
        return totalPages;
    }

    /**
     * @param nextPage The next_page
     */
    public void setNextPage(Integer nextPage) {
        this.nextPage = nextPage;
    }

    /**
     * @param previousPage The previous_page
     */
    public void setPreviousPage(Object previousPage) {
        this.previousPage = previousPage;
    }

    /**
     * @param results The results
     */
    public void setResults(Integer results) {
        this.results = results;
    }

    /**
     * @param reviews The reviews
     */
    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
    }

    /**
     * @param totalPages The total_pages
     */
    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

}
