/*
 * Holds one page of home-page widgets plus paging numbers as Gson builds them from JSON through
 * each @SerializedName key. The widget list starts as null rather than empty, so a response
 * without homepage_widgets leaves getHomepageWidgets returning null, and callers must check before
 * iterating.
 */
package com.synera.android.models.homepage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePage {

    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;
    @SerializedName("next_page")
    @Expose
    private Integer nextPage;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a number such as 1 arrives as
     * Double 1.0, a string as String, and null stays null. By contrast nextPage, typed Integer,
     * reads the same 1 as Integer 1.
     */
    @SerializedName("previous_page")
    @Expose
    private Object previousPage;
    @SerializedName("homepage_widgets")
    @Expose
    private List<HomepageWidget> homepageWidgets = null;

    /**
     * 
     * @return
     *     The homepageWidgets
     */
    public List<HomepageWidget> getHomepageWidgets() {
        return homepageWidgets;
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
        return previousPage;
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
     * @param homepageWidgets
     *     The homepage_widgets
     */
    public void setHomepageWidgets(List<HomepageWidget> homepageWidgets) {
        this.homepageWidgets = homepageWidgets;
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
    public void setPreviousPage(Object previousPage) {
        this.previousPage = previousPage;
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
