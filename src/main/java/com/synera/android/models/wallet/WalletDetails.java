package com.synera.android.models.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the wallet summary: currency symbol forms, limits, the wallet itself and an
 * optional warning.
 */
public class WalletDetails {

    /**
     * Three separate forms of the currency symbol are kept, one per key, and none is derived from
     * another.
     */
    @SerializedName("hex_symbol")
    @Expose
    private String hexSymbol;
    /**
     * Boxed Float: null when absent, so compare against total only after a null check.
     */
    @SerializedName("max_amount")
    @Expose
    private Float maxAmount;
    @SerializedName("string_symbol")
    @Expose
    private String stringSymbol;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("total")
    @Expose
    private Float total;
    @SerializedName("wallet")
    @Expose
    private Wallet wallet;
    /**
     * Null when the response carries no warning.
     */
    @SerializedName("warning")
    @Expose
    private Warning warning;

    /**
     * 
     * @return
     *     The hexSymbol
     */
    public String getHexSymbol() {
        return hexSymbol;
    }

    /**
     * 
     * @return
     *     The maxAmount
     */
    public Float getMaxAmount() {
        return maxAmount;
    }

    /**
     * 
     * @return
     *     The stringSymbol
     */
    public String getStringSymbol() {
        return stringSymbol;
    }

    /**
     * 
     * @return
     *     The symbol
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * 
     * @return
     *     The total
     */
    public Float getTotal() {
        return total;
    }

    /**
     * 
     * @return
     *     The wallet
     */
    public Wallet getWallet() {
        return wallet;
    }

    /**
     * 
     * @return
     *     The warning
     */
    public Warning getWarning() {
        return warning;
    }

    /**
     * 
     * @param hexSymbol
     *     The hex_symbol
     */
    public void setHexSymbol(String hexSymbol) {
        this.hexSymbol = hexSymbol;
    }

    /**
     * 
     * @param maxAmount
     *     The max_amount
     */
    public void setMaxAmount(Float maxAmount) {
        this.maxAmount = maxAmount;
    }

    /**
     * 
     * @param stringSymbol
     *     The string_symbol
     */
    public void setStringSymbol(String stringSymbol) {
        this.stringSymbol = stringSymbol;
    }

    /**
     * 
     * @param symbol
     *     The symbol
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * 
     * @param total
     *     The total
     */
    public void setTotal(Float total) {
        this.total = total;
    }

    /**
     * 
     * @param wallet
     *     The wallet
     */
    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    /**
     * 
     * @param warning
     *     The warning
     */
    public void setWarning(Warning warning) {
        this.warning = warning;
    }

}
