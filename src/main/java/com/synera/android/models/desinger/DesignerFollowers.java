/*
 * Carries one page of followers, as Follower entries, together with the page counters of a
 * Gson-parsed JSON response; the accessors only read and write fields.
 */
package com.synera.android.models.desinger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DesignerFollowers {

    /**
     * nextPage, previousPage, results and totalPages are boxed, so a missing or null key gives
     * null, and auto-unboxing, as in int n = getNextPage(), then throws NullPointerException.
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
     * The empty default survives only when the followers key is absent; a JSON null overwrites it
     * with null.
     */
    @SerializedName("followers")
    @Expose
    private List<Follower> followers = new ArrayList<Follower>();

    /**
     * @return The followers
     */
    public List<Follower> getFollowers() {
        // Returns the live list rather than a copy, so adding or removing entries through it
        // alters this page.
        return followers;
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
     * @param followers The followers
     */
    public void setFollowers(List<Follower> followers) {
        // Replaces the list reference, including with null; nothing checks the argument.
        this.followers = followers;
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
