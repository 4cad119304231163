/*
 * Holds one page of a follower listing as Gson builds it from JSON: each field is filled from the
 * key named in its @SerializedName, and the getters and setters only read or replace fields, with
 * no checks. Every field carries @Expose, so each is read whether or not the Gson instance
 * excludes unexposed fields. The five Integer fields are null whenever their key is absent, so
 * callers that unbox them to int must check first.
 */
package com.synera.android.models.followers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FollowerInfo {

    @SerializedName("total_followers")
    @Expose
    private Integer totalFollowers;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;
    @SerializedName("next_page")
    @Expose
    private Integer nextPage;
    @SerializedName("previous_page")
    @Expose
    private Integer previousPage;
    @SerializedName("results")
    @Expose
    private Integer results;
    /**
     * Starts as an empty ArrayList, so a response without a friends key still gives an iterable
     * list. A present key replaces it with a new list, and an explicit JSON null sets it to null.
     */
    @SerializedName("friends")
    @Expose
    private List<Friend> friends = new ArrayList<Friend>();

    /**
     * 
     * @return
     *     The friends
     */
    public List<Friend> getFriends() {
        // Returns the stored list itself, so adding or removing entries through it changes this
        // object's contents.
        return friends;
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
     *     The totalFollowers
     */
    public Integer getTotalFollowers() {
        return totalFollowers;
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
     * @param friends
     *     The friends
     */
    public void setFriends(List<Friend> friends) {
        // Stores the reference without copying; passing null makes getFriends return null.
        this.friends = friends;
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
     * @param totalFollowers
     *     The total_followers
     */
    public void setTotalFollowers(Integer totalFollowers) {
        this.totalFollowers = totalFollowers;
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
