/*
 * Gson binding for the top level of a paged rating-and-review response. The data list holds
 * RatingReviewData entries, each tying a user to design reviews, and four boxed Integer fields
 * carry the paging values read from next_page, previous_page, results and total_pages. Every field
 * carries @Expose, so all of them are still bound when Gson is built to skip fields without that
 * annotation.
 */
package com.synera.android.models.reviewsnotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RatingReviewInfo {

    /**
     * Starts as an empty ArrayList, so a response without a data key yields an empty list rather
     * than null; setData replaces the reference, so passing null removes that default.
     */
    @SerializedName("data")
    @Expose
    private List<RatingReviewData> data = new ArrayList<RatingReviewData>();
    /**
     * Boxed Integer, as is previousPage, so an absent or null page key stays null, and unboxing it
     * without a check throws NullPointerException.
     */
    @SerializedName("next_page")
    @Expose
    private Integer nextPage;
    @SerializedName("previous_page")
    @Expose
    private Integer previousPage;
    @SerializedName("results")
    @Expose
    private Integer results;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;

    /**
     * 
     * @return
     *     The data
     */
    public List<RatingReviewData> getData() {
        return data;
    }

    /**
     * 
     * @return
     *     The nextPage
     */
    public Integer getNextPage() {
        return nextPage;
    }

    /**
     * 
     * @return
     *     The previousPage
     */
    public Integer getPreviousPage() {
        return previousPage;
    }

    /**
     * 
     * @return
     *     The results
     */
    public Integer getResults() {
        return results;
    }

    /**
     * 
     * @return
     *     The totalPages
     */
    public Integer getTotalPages() {
        return totalPages;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(List<RatingReviewData> data) {
        this.data = data;
    }

    /**
     * 
     * @param nextPage
     *     The next_page
     */
    public void setNextPage(Integer nextPage) {
        this.nextPage = nextPage;
    }

    /**
     * 
     * @param previousPage
     *     The previous_page
     */
    public void setPreviousPage(Integer previousPage) {
        this.previousPage = previousPage;
    }

    /**
     * 
     * @param results
     *     The results
     */
    public void setResults(Integer results) {
        this.results = results;
    }

    /**
     * 
     * @param totalPages
     *     The total_pages
     */
    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

}
