/*
 * Gson binding for one search response page: a designs list of Design items, a Filters block, a
 * Sorts block, paging values, promotion fields and the currency-symbol strings for the page. Four
 * fields (designs, filters, results, sorts) have no @SerializedName and are read from keys equal
 * to their names; the others map snake_case keys.
 */
package com.synera.android.models.searchResults;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Search {

    /**
     * Only designs starts non-null. An empty ArrayList survives a response without designs,
     * whereas filters, sorts and promotionOfferLanding stay null when their keys are absent.
     */
    @Expose
    private List<Design> designs = new ArrayList<Design>();
    @Expose
    private Filters filters;
    @SerializedName("hex_symbol")
    @Expose
    private String hexSymbol;
    /**
     * nextPage and previousPage are boxed, so an absent page key shows up as null, and unboxing
     * either without a check throws NullPointerException.
     */
    @SerializedName("next_page")
    @Expose
    private Integer nextPage;
    @SerializedName("previous_page")
    @Expose
    private Integer previousPage;
    /**
     * Page-level promotion end time. Each Design also carries its own promotion_offer_end_time,
     * and nothing here relates the two values.
     */
    @SerializedName("promotion_offer_end_time")
    @Expose
    private Long promotionOfferEndTime;
    @SerializedName("promotion_offer_landing")
    @Expose
    private PromotionOfferLanding promotionOfferLanding;
    /**
     * results and totalPages are taken as sent. Neither is derived from the designs list, and this
     * class enforces no relation between them and its size.
     */
    @Expose
    private Integer results;
    @Expose
    private Sorts sorts;
    /**
     * string_symbol maps to strCurrencySymbol here, as in DesignReview, while Design binds the
     * same key to stringSymbol; hex_symbol and symbol map to fields of the same names.
     */
    @SerializedName("string_symbol")
    @Expose
    private String strCurrencySymbol;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;

    /**
     *
     * @return
     * The designs
     */
    public List<Design> getDesigns() {
        return designs;
    }

    /**
     *
     * @return
     * The filters
     */
    public Filters getFilters() {
        return filters;
    }

    /**
     *
     * @return
     * The hexSymbol
     */
    public String getHexSymbol() {
        return hexSymbol;
    }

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
    public Integer getPreviousPage() {
        return previousPage;
    }

    /**
     *
     * @return
     * The promotionOfferEndTime
     */
    public Long getPromotionOfferEndTime() {
        return promotionOfferEndTime;
    }

    /**
     *
     * @return
     * The promotionOfferLanding
     */
    public PromotionOfferLanding getPromotionOfferLanding() {
        return promotionOfferLanding;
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
     * The sorts
     */
    public Sorts getSorts() {
        return sorts;
    }

    /**
     *
     * @return
     * The strCurrencySymbol
     */
    public String getStrCurrencySymbol() {
        return strCurrencySymbol;
    }

    /**
     *
     * @return
     * The symbol
     */
    public String getSymbol() {
        return symbol;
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
     * @param designs
     * The designs
     */
    public void setDesigns(List<Design> designs) {
        // Replaces the list reference, so passing null makes getDesigns return null and drops the
        // empty-list default.
        this.designs = designs;
    }

    /**
     *
     * @param filters
     * The filters
     */
    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    /**
     *
     * @param hexSymbol
     * The hex_symbol
     */
    public void setHexSymbol(String hexSymbol) {
        this.hexSymbol = hexSymbol;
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
    public void setPreviousPage(Integer previousPage) {
        this.previousPage = previousPage;
    }

    /**
     *
     * @param promotionOfferEndTime
     * The promotion_offer_end_time
     */
    public void setPromotionOfferEndTime(Long promotionOfferEndTime) {
        this.promotionOfferEndTime = promotionOfferEndTime;
    }

    /**
     *
     * @param promotionOfferLanding
     * The promotion_offer_landing
     */
    public void setPromotionOfferLanding(PromotionOfferLanding promotionOfferLanding) {
        this.promotionOfferLanding = promotionOfferLanding;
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
     * @param sorts
     * The sorts
     */
    public void setSorts(Sorts sorts) {
        this.sorts = sorts;
    }

    /**
     *
     * @param strCurrencySymbol
     * The string_symbol
     */
    public void setStrCurrencySymbol(String strCurrencySymbol) {
        this.strCurrencySymbol = strCurrencySymbol;
    }

    /**
     *
     * @param symbol
     * The symbol
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     *
     * @param totalPages
     * The total_pages
     */
    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

}
