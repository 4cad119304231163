/*
 * Holds one page of the design feed from a Gson-parsed JSON response: page counters plus
 * FeedDesign entries under the designs key. Gson fills the fields by reflection, and the accessors
 * add no checks.
 */
package com.synera.android.models.feeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeedsData {

    @SerializedName("next_page")
    @Expose
    private Integer nextPage;
    /**
     * Typed as Object, so Gson chooses the Java type from the JSON value: a number such as 2
     * arrives as the Double 2.0, and casting getPreviousPage() to Integer throws
     * ClassCastException; a JSON null stays null.
     */
    @SerializedName("previous_page")
    @Expose
    private Object previousPage;
    @SerializedName("results")
    @Expose
    private Integer results;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;
    /**
     * An absent designs key keeps this empty list, while an explicit null replaces it with null.
     */
    @SerializedName("designs")
    @Expose
    private List<FeedDesign> designs = new ArrayList<FeedDesign>();

    /**
     * @return The designs
     */
    public List<FeedDesign> getDesigns() {
        return designs;
    }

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
     * @return The totalPages
     */
    public Integer getTotalPages() {
        return totalPages;
    }

    /**
     * @param designs The designs
     */
    public void setDesigns(List<FeedDesign> designs) {
        this.designs = designs;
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
        // Accepts any object, so nothing keeps previousPage numeric once a caller sets it.
        this.previousPage = previousPage;
    }

    /**
     * @param results The results
     */
    public void setResults(Integer results) {
        this.results = results;
    }

    /**
     * @param totalPages The total_pages
     */
    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

}
