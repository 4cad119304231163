/*
 * Gson-mapped page of offer results: two lists of Offer, one from the offers key and one from
 * coupons. It also carries total pages, a result count, and next and previous page numbers.
 */
package com.synera.android.models.offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DesignerOffers {

    /**
     * Both lists start null and stay null when their key is missing, so each needs its own null
     * check before iteration.
     */
    @SerializedName("offers")
    @Expose
    private List<Offer> offers = null;
    @SerializedName("coupons")
    @Expose
    private List<Offer> coupons = null;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;
    @SerializedName("results")
    @Expose
    private Integer results;
    /**
     * Page numbers are Integer, so an absent next_page or previous_page gives null rather than 0,
     * and unboxing it into an int throws.
     */
    @SerializedName("next_page")
    @Expose
    private Integer nextPage;
    @SerializedName("previous_page")
    @Expose
    private Integer previousPage;

    public List<Offer> getCoupons() {
        return coupons;
    }

    public Integer getNextPage() {
        return nextPage;
    }

    public List<Offer> getOffers() {
        return offers;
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

    public void setCoupons(List<Offer> coupons) {
        this.coupons = coupons;
    }

    public void setNextPage(Integer nextPage) {
        this.nextPage = nextPage;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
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
