/*
 * Maps one page of a Gson-parsed JSON response, with page counters plus Designer entries under the
 * designers key. Gson sets the fields by reflection, so every accessor simply reads or writes its
 * field.
 */
package com.synera.android.models.designerslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DesignersList {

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
     * Initialised empty, so a page without a designers key yields an empty list; a JSON null or
     * setDesigners(null) still leaves null, so code that iterates must check.
     */
    @SerializedName("designers")
    @Expose
    private List<Designer> designers = new ArrayList<Designer>();

    /**
     * @return The designers
     */
    public List<Designer> getDesigners() {
        return designers;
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
    public Integer getPreviousPage() {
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
     * @param designers The designers
     */
    public void setDesigners(List<Designer> designers) {
        // Stores the caller's list without copying it, so later edits to that list change this
        // object.
        this.designers = designers;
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
    public void setPreviousPage(Integer previousPage) {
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
