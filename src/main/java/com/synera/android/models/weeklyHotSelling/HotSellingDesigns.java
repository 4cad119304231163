/*
 * Holds one page of a paged listing parsed from JSON by Gson: a list of Design entries plus paging
 * counters mapped from snake_case keys. The @Expose marks only take effect when Gson is built to
 * exclude fields without them.
 */
package com.synera.android.models.weeklyHotSelling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotSellingDesigns {

    /**
     * Starts as an empty list so that a reply without "designs" still reads as empty, since Gson
     * keeps field initializers when it uses the no-arg constructor; an explicit JSON null replaces
     * it with null.
     */
    @Expose
    @SerializedName("designs")
    private List<Design> designs = new ArrayList<Design>();
    /**
     * The paging fields are boxed Integers, so any key that is missing or null leaves them null,
     * and unboxing them without a check throws.
     */
    @Expose
    @SerializedName("next_page")
    private Integer nextPage;
    @Expose
    @SerializedName("previous_page")
    private Integer previousPage;
    @Expose
    @SerializedName("results")
    private Integer results;
    @Expose
    @SerializedName("total_pages")
    private Integer totalPages;

    /**
     * 
     * @return
     *     The designs
     */
    public List<Design> getDesigns() {
        // Returns the stored list itself, so a caller's changes show up in this object.
        return designs;
    }

    /**
     * 
     * @param designs
     *     The designs
     */
    public void setDesigns(List<Design> designs) {
        // Keeps the given reference as is; passing null drops the empty-list default.
        this.designs = designs;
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
     * @param nextPage
     *     The next_page
     */
    public void setNextPage(Integer nextPage) {
        this.nextPage = nextPage;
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
     * @param previousPage
     *     The previous_page
     */
    public void setPreviousPage(Integer previousPage) {
        this.previousPage = previousPage;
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
     * @param results
     *     The results
     */
    public void setResults(Integer results) {
        this.results = results;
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
     * @param totalPages
     *     The total_pages
     */
    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

}
