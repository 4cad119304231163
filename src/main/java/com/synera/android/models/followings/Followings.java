/*
 * Holds one page of the users being followed as Gson builds it from JSON, using the key in each
 * @SerializedName. The getters and setters only read or replace fields. The Integer fields are
 * null whenever their key is absent. followingUsers starts as an empty list, so a missing
 * following_users key still leaves something to iterate.
 */
package com.synera.android.models.followings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Followings {

    @SerializedName("total_users")
    @Expose
    private Integer totalUsers;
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
     * An explicit JSON null replaces the empty initial list with null, so the empty default covers
     * only a missing key.
     */
    @SerializedName("following_users")
    @Expose
    private List<FollowingUsers> followingUsers = new ArrayList<FollowingUsers>();

    /**
     * 
     * @return
     *     The followingUsers
     */
    public List<FollowingUsers> getFollowingUsers() {
        // Returns the live list, so changes through it alter this object; setFollowingUsers
        // likewise stores the caller's list without copying.
        return followingUsers;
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
    public Object getPreviousPage() {
        // The field is an Integer but is handed out as Object, so callers must cast it back to
        // Integer, while setPreviousPage still accepts only Integer. The value is null when
        // previous_page was absent.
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
     * @return
     *     The totalUsers
     */
    public Integer getTotalUsers() {
        return totalUsers;
    }

    /**
     * 
     * @param followingUsers
     *     The following_users
     */
    public void setFollowingUsers(List<FollowingUsers> followingUsers) {
        this.followingUsers = followingUsers;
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

    /**
     * 
     * @param totalUsers
     *     The total_users
     */
    public void setTotalUsers(Integer totalUsers) {
        this.totalUsers = totalUsers;
    }

}
