/*
 * Holds one page of recent designs as Gson reads it. It pairs that page's Design list with the
 * paging counters next_page, previous_page, results and total_pages, which the accessors pass
 * through without computation.
 */
package com.synera.android.models.Recents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecentDesign {

    /**
     * Starts as an empty list, so a missing key leaves an empty page, while an explicit JSON null
     * sets it to null.
     */
    @SerializedName("designs")
    @Expose
    private List<Design> designs = new ArrayList<Design>();
    /**
     * The paging values are boxed Integers that are null when absent, so check them before
     * unboxing.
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

    public List<Design> getDesigns() {
        return designs;
    }

    public Integer getNextPage() {
        return nextPage;
    }

    public Integer getPreviousPage() {
        return previousPage;
    }

    public Integer getResults() {
        return results;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setDesigns(List<Design> designs) {
        this.designs = designs;
    }

    public void setNextPage(Integer nextPage) {
        this.nextPage = nextPage;
    }

    public void setPreviousPage(Integer previousPage) {
        this.previousPage = previousPage;
    }

    public void setResults(Integer results) {
        this.results = results;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }
}
