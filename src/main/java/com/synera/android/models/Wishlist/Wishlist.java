/*
 * Gson model of one page of a wishlist: the Design entries from key "designs", the paging fields
 * next_page, previous_page and total_pages, a result count and a public flag. Unlike
 * FollowersWishlistInfo it holds designs directly rather than per-user entries, and its previous
 * page is typed Integer rather than Object.
 */
package com.synera.android.models.Wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Wishlist {

    @SerializedName("designs")
    @Expose
    private List<Design> designs = new ArrayList<Design>();
    @SerializedName("next_page")
    @Expose
    private Integer nextPage;
    @SerializedName("previous_page")
    @Expose
    private Integer previousPage;
    @SerializedName("public")
    @Expose
    private Boolean _public;
    @SerializedName("results")
    @Expose
    private Integer results;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;

    /**
     * 
     * @return
     *     The designs
     */
    public List<Design> getDesigns() {
        return designs;
    }

    /**
     * 
     * @param designs
     *     The designs
     */
    public void setDesigns(List<Design> designs) {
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
     *     The _public
     */
    public Boolean getPublic() {
        // Returns the boxed value, which is null when the key was absent, so using it in a
        // condition without a null check throws NullPointerException on unboxing.
        return _public;
    }

    /**
     * 
     * @param _public
     *     The public
     */
    public void setPublic(Boolean _public) {
        this._public = _public;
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
