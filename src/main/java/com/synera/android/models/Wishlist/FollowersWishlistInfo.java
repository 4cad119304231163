/*
 * Top-level Gson model of one page of a paged response: paging numbers (next page, previous page,
 * total pages, result count) sit beside the list of FollowersData entries from key "wishlists".
 * Each FollowersData in turn carries a User and its Design list, so a parsed page reaches designs
 * through getWishLists() and then getDesigns() on each entry.
 */
package com.synera.android.models.Wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FollowersWishlistInfo {

    @SerializedName("next_page")
    @Expose
    private Integer nextPage;
    @SerializedName("previous_page")
    @Expose
    private Object previousPage;
    @SerializedName("results")
    @Expose
    private Integer results;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;
    @SerializedName("wishlists")
    @Expose
    private List<FollowersData> wishLists = new ArrayList<FollowersData>();

    /**
     *
     * @return
     * The nextPage
     */
    public Integer getNextPage() {
        return nextPage;
    }

    /**
     *
     * @return
     * The previousPage
     */
    public Object getPreviousPage() {
        return previousPage;
    }

    /**
     *
     * @return
     * The results
     */
    public Integer getResults() {
        return results;
    }

    /**
     *
     * @return
     * The totalPages
     */
    public Integer getTotalPages() {
        return totalPages;
    }

    /**
     *
     * @return
     * The wishLists
     */
    public List<FollowersData> getWishLists() {
        return wishLists;
    }

    /**
     *
     * @param nextPage
     * The next_page
     */
    public void setNextPage(Integer nextPage) {
        this.nextPage = nextPage;
    }

    /**
     *
     * @param previousPage
     * The previous_page
     */
    public void setPreviousPage(Object previousPage) {
        this.previousPage = previousPage;
    }

    /**
     *
     * @param results
     * The results
     */
    public void setResults(Integer results) {
        this.results = results;
    }

    /**
     *
     * @param totalPages
     * The total_pages
     */
    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    /**
     *
     * @param wishLists
     * The wishLists
     */
    public void setWishLists(List<FollowersData> wishLists) {
        this.wishLists = wishLists;
    }

}
