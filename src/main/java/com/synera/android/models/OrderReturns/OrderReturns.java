/*
 * Wraps a response listing returns together with a total_pages count. returns starts as an empty
 * list, so a response without the key yields an empty list, while totalPages stays null when
 * absent.
 */
package com.synera.android.models.OrderReturns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderReturns {

    @SerializedName("returns")
    @Expose
    private List<Return> returns = new ArrayList<Return>();
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;

    /**
     * 
     * @return
     *     The returns
     */
    public List<Return> getReturns() {
        return returns;
    }

    /**
     * 
     * @param returns
     *     The returns
     */
    public void setReturns(List<Return> returns) {
        this.returns = returns;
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
