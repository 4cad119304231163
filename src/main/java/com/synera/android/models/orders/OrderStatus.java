/*
 * Holds the stages of an order's progress as parsed by Gson. There is one string per stage:
 * placed, confirmed, in warehouse, quality check, stitching, ready to ship, dispatched and
 * delivered. Each value is whatever the JSON carries for that key. The class does not order,
 * compare or validate them, and a stage missing from the JSON leaves its field null.
 */
package com.synera.android.models.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderStatus {

    @Expose
    @SerializedName("order_placed")
    private String orderPlaced;
    @Expose
    @SerializedName("order_confirmed")
    private String orderConfirmed;
    /**
     * Field order here has no effect on how Gson reads the stages. Only the key names count.
     */
    @Expose
    @SerializedName("in_warehouse")
    private String inWarehouse;
    @Expose
    @SerializedName("quality_check")
    private String qualityCheck;
    @Expose
    @SerializedName("stitching_completed")
    private String stitchingCompleted;
    @Expose
    @SerializedName("ready_to_ship")
    private String readyToShip;
    /**
     * Dispatched and delivered each come as two keys, plain and _complete, read as separate
     * strings. Nothing here ties one to the other.
     */
    @Expose
    @SerializedName("order_dispatched")
    private String orderDispatched;
    @Expose
    @SerializedName("order_dispatched_complete")
    private String orderDispatchedComplete;
    @Expose
    @SerializedName("order_delivered")
    private String orderDelivered;
    @Expose
    @SerializedName("order_delivered_complete")
    private String orderDeliveredComplete;

    /**
     * @return The orderPlaced
     */
    public String getOrderPlaced() {
        // Each getter returns the raw string with no fallback, so callers must handle null for any
        // key absent from the JSON.
        return orderPlaced;
    }

    /**
     * @param orderPlaced The order_placed
     */
    public void setOrderPlaced(String orderPlaced) {
        this.orderPlaced = orderPlaced;
    }

    /**
     * @return The orderConfirmed
     */
    public String getOrderConfirmed() {
        return orderConfirmed;
    }

    /**
     * @param orderConfirmed The order_confirmed
     */
    public void setOrderConfirmed(String orderConfirmed) {
        this.orderConfirmed = orderConfirmed;
    }

    /**
     * @return The inWarehouse
     */
    public String getInWarehouse() {
        return inWarehouse;
    }

    /**
     * @param inWarehouse The in_warehouse
     */
    public void setInWarehouse(String inWarehouse) {
        this.inWarehouse = inWarehouse;
    }

    /**
     * @return The qualityCheck
     */
    public String getQualityCheck() {
        return qualityCheck;
    }

    /**
     * @param qualityCheck The quality_check
     */
    public void setQualityCheck(String qualityCheck) {
        this.qualityCheck = qualityCheck;
    }

    /**
     * @return The stitchingCompleted
     */
    public String getStitchingCompleted() {
        return stitchingCompleted;
    }

    /**
     * @param stitchingCompleted The stitching_completed
     */
    public void setStitchingCompleted(String stitchingCompleted) {
        this.stitchingCompleted = stitchingCompleted;
    }

    /**
     * @return The readyToShip
     */
    public String getReadyToShip() {
        return readyToShip;
    }

    /**
     * @param readyToShip The ready_to_ship
     */
    public void setReadyToShip(String readyToShip) {
        this.readyToShip = readyToShip;
    }

    /**
     * @return The orderDispatched
     */
    public String getOrderDispatched() {
        return orderDispatched;
    }

    /**
     * @param orderDispatched The order_dispatched
     */
    public void setOrderDispatched(String orderDispatched) {
        this.orderDispatched = orderDispatched;
    }

    /**
     * @return The orderDispatchedComplete
     */
    public String getOrderDispatchedComplete() {
        return orderDispatchedComplete;
    }

    /**
     * @param orderDispatchedComplete The order_dispatched_complete
     */
    public void setOrderDispatchedComplete(String orderDispatchedComplete) {
        this.orderDispatchedComplete = orderDispatchedComplete;
    }

    /**
     * @return The orderDelivered
     */
    public String getOrderDelivered() {
        return orderDelivered;
    }

    /**
     * @param orderDelivered The order_delivered
     */
    public void setOrderDelivered(String orderDelivered) {
        this.orderDelivered = orderDelivered;
    }

    /**
     * @return The orderDeliveredComplete
     */
    public String getOrderDeliveredComplete() {
        return orderDeliveredComplete;
    }

    /**
     * @param orderDeliveredComplete The order_delivered_complete
     */
    public void setOrderDeliveredComplete(String orderDeliveredComplete) {
        this.orderDeliveredComplete = orderDeliveredComplete;
    }
}
