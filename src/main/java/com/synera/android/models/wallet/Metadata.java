package com.synera.android.models.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for transaction metadata.
 */
public class Metadata {

    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("Order ID")
    @Expose
    private String orderID;

    /**
     * 
     * @return
     *     The ip
     */
    public String getIp() {
        return ip;
    }

    /**
     * 
     * @return
     *     The orderID
     */
    public String getOrderID() {
        return orderID;
    }

    /**
     * 
     * @param ip
     *     The ip
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * 
     * @param orderID
     *     The Order ID
     */
    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

}
