package com.synera.android.models.desinger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of designs for a designer, with a design total kept separately from the page count.
 */
public class DesignerReviews {

    @SerializedName("next_page")
    @Expose
    private Integer nextPage;
    @SerializedName("previous_page")
    @Expose
    private Object previousPage;
    @SerializedName("results")
    @Expose
    private Integer results;
    /**
     * Counts all designs, whereas "results" belongs to this page only.
     */
    @SerializedName("total_designs")
    @Expose
    private Integer totalDesigns;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;
    @SerializedName("designs")
    @Expose
    private List<Design> designs = new ArrayList<Design>();

    /**
     * @return The designs
     */
    public List<Design> getDesigns() {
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
     * @return The totalDesigns
     */
    public Integer getTotalDesigns() {
        return totalDesigns;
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
    public void setDesigns(List<Design> designs) {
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
        this.previousPage = previousPage;
    }

    /**
     * @param results The results
     */
    public void setResults(Integer results) {
        this.results = results;
    }

    /**
     * @param totalDesigns The total_designs
     */
    public void setTotalDesigns(Integer totalDesigns) {
        this.totalDesigns = totalDesigns;
    }

    /**
     * @param totalPages The total_pages
     */
    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

}
