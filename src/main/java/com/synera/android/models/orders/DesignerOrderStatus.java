/*
 * Gson model for the status milestones of a designer order: five string fields, each read from the
 * JSON key named in its SerializedName, with getters and setters that only store and return them.
 */
package com.synera.android.models.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DesignerOrderStatus {

    /**
     * Kept as the raw string from the JSON with no parsing or validation, so its format is
     * whatever the server sends.
     */
    @Expose
    @SerializedName("order_confirmed")
    private String orderConfirmed;
    @Expose
    @SerializedName("order_delivered")
    private String orderDelivered;
    @Expose
    @SerializedName("order_dispatched")
    private String orderDispatched;
    @Expose
    @SerializedName("order_picked_up")
    private String orderPickedUp;
    /**
     * Any key missing from the JSON leaves its field null, and the class does not check that the
     * five fields agree with each other, so callers must handle each one being null on its own.
     */
    @Expose
    @SerializedName("order_placed")
    private String orderPlaced;

    /**
     * @return The orderConfirmed
     */
    public String getOrderConfirmed() {
        return orderConfirmed;
    }

    /**
     * @return The orderDelivered
     */
    public String getOrderDelivered() {
        return orderDelivered;
    }

    /**
     * @return The orderDispatched
     */
    public String getOrderDispatched() {
        return orderDispatched;
    }

    /**
     * @return The orderPickedUp
     */
    public String getOrderPickedUp() {
        return orderPickedUp;
    }

    /**
     * @return The orderPlaced
     */
    public String getOrderPlaced() {
        return orderPlaced;
    }

    /**
     * @param orderConfirmed The orderConfirmed
     */
    public void setOrderConfirmed(String orderConfirmed) {
        this.orderConfirmed = orderConfirmed;
    }

    /**
     * @param orderDelivered The orderDelivered
     */
    public void setOrderDelivered(String orderDelivered) {
        this.orderDelivered = orderDelivered;
    }

    /**
     * @param orderDispatched The orderDispatched
     */
    public void setOrderDispatched(String orderDispatched) {
        this.orderDispatched = orderDispatched;
    }

    /**
     * @param orderPickedUp The orderPickedUp
     */
    public void setOrderPickedUp(String orderPickedUp) {
        this.orderPickedUp = orderPickedUp;
    }

    /**
     * @param orderPlaced The orderPlaced
     */
    public void setOrderPlaced(String orderPlaced) {
        // Each setter replaces a single field and touches no other, so setting one milestone does
        // not fill in the rest.
        this.orderPlaced = orderPlaced;
    }
}
