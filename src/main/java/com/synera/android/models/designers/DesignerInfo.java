/*
 * Holds one page of a JSON response mapped by Gson, pairing page counters with the followed
 * designers as DesignerDetails entries. Gson fills the fields by reflection through the default
 * constructor, so the accessors only read and write fields and add no checks.
 */
package com.synera.android.models.designers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DesignerInfo {

    /**
     * The four page counters are boxed Integer values, so each is null when its key is absent or
     * null in the JSON, and unboxing one into an int then throws NullPointerException.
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
     * Starts as an empty list, so a response without this key leaves an empty list rather than
     * null; an explicit JSON null, or a null passed to the setter, still stores null.
     */
    @SerializedName("following_designers")
    @Expose
    private List<DesignerDetails> followingDesigners = new ArrayList<DesignerDetails>();

    /**
     * @return The followingDesigners
     */
    public List<DesignerDetails> getFollowingDesigners() {
        // Returns the stored list itself, so changes a caller makes to it show up in this object.
        return followingDesigners;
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
     * @param followingDesigners The following_designers
     */
    public void setFollowingDesigners(List<DesignerDetails> followingDesigners) {
        this.followingDesigners = followingDesigners;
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
