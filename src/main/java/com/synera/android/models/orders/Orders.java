/*
 * Wraps one page of orders parsed by Gson: the list of Order objects and the total page count the
 * server reports.
 */
package com.synera.android.models.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Orders {
    /**
     * Starts as an empty list, so a reply with no orders key still gives a list rather than null.
     */
    @Expose
    private ArrayList<Order> orders = new ArrayList<Order>();
    /**
     * A boxed Integer, so it is null when total_pages is absent.
     */
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;


    /**
     *
     * @return
     * The orders
     */
    public ArrayList<Order> getOrders() {
        return orders;
    }

    /**
     *
     * @param orders
     * The orders
     */
    public void setOrders(ArrayList<Order> orders) {
        this.orders = orders;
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
     * @param totalPages
     * The total_pages
     */
    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }
}
