/*
 * Holds wallet data sent with a cart: currency symbols, a maximum amount, and nested Wallet and
 * Warning objects parsed by Gson. The accessors only read and replace fields.
 */
package com.synera.android.models.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.synera.android.models.wallet.Wallet;
import com.synera.android.models.wallet.Warning;

public class CartWallet {

    @Expose
    @SerializedName("hex_symbol")
    private String hexSymbol;

    /**
     * Null when "max_amount" is absent.
     */
    @Expose
    @SerializedName("max_amount")
    private Double maxAmount;

    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a string becomes a String, a
     * number a Double, an object a map and an array a list. Callers must check the type before
     * casting.
     */
    @Expose
    @SerializedName("string_symbol")
    private Object stringSymbol;

    @Expose
    @SerializedName("symbol")
    private String symbol;

    @Expose
    @SerializedName("wallet")
    private Wallet wallet;

    @Expose
    @SerializedName("warning")
    private Warning warning;

    public String getHexSymbol() {
        return hexSymbol;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }

    /**
     * Returns the raw Object as parsed, with no conversion to text.
     */
    public Object getStringSymbol() {
        return stringSymbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public Warning getWarning() {
        return warning;
    }

    public void setHexSymbol(String hexSymbol) {
        this.hexSymbol = hexSymbol;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setStringSymbol(Object stringSymbol) {
        this.stringSymbol = stringSymbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public void setWarning(Warning warning) {
        this.warning = warning;
    }
}
