/*
 * Holds one add-on of an ordered line item as Gson parses it: each field is filled from the JSON
 * key named in its SerializedName, and every value, the price included, stays a String with no
 * parsing or checks.
 */
package com.synera.android.models.ordernotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DesignAddOn {

    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Stored as text, so callers must parse it themselves before any arithmetic; a missing key
     * leaves it null.
     */
    @SerializedName("snapshot_price")
    @Expose
    private String snapshotPrice;

    /**
     * @return The currencySymbol
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The snapshotPrice
     */
    public String getSnapshotPrice() {
        return snapshotPrice;
    }

    /**
     * @param currencySymbol The currency_symbol
     */
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param snapshotPrice The snapshot_price
     */
    public void setSnapshotPrice(String snapshotPrice) {
        this.snapshotPrice = snapshotPrice;
    }
}
