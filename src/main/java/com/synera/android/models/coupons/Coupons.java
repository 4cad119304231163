package com.synera.android.models.coupons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of coupons as parsed by Gson from a paged listing; every field mirrors the JSON key in
 * its SerializedName annotation.
 */
public class Coupons {


    /**
     * Boxed Integer so that a missing or null page number stays null instead of turning into 0.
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
    @SerializedName("coupons")
    @Expose
    private List<Coupon> coupons = new ArrayList<Coupon>();

    /**
     * @return The coupons
     */
    public List<Coupon> getCoupons() {
        // Hands back the live list, so changes by the caller alter this object.
        return coupons;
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
     * @param coupons The coupons
     */
    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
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
