/*
 * Holds one order summary parsed by Gson from JSON: creation time, number, id, total, payment type
 * and state, three forms of the currency symbol, and a nested CashgramConfig. Every field is plain
 * data with a getter and setter and no checks. Amounts and the creation time stay as strings and
 * are never parsed here. Unlike several models in this package, it is not Parcelable.
 */
package com.synera.android.models.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {
    /**
     * Raw text of created_at. This class does no date parsing.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    private String number;
    /**
     * A boxed Integer, so it is null, not 0, when the JSON has no id.
     */
    @Expose
    private Integer id;
    @Expose
    private String symbol;
    /**
     * The total stays a string, so the caller decides how to format or parse it. No rounding is
     * done here.
     */
    @Expose
    private String total;
    @Expose
    @SerializedName("pay_type")
    private String payType;
    @Expose
    @SerializedName("payment_state")
    private String paymentState;

    /**
     * Three forms of the currency symbol are kept side by side, mapped from currency_symbol,
     * hex_symbol and string_symbol. This class does not derive any one from another.
     */
    @Expose
    @SerializedName("currency_symbol")
    private String currencySymbol;

    @Expose
    @SerializedName("hex_symbol")
    private String hexSymbol;

    @Expose
    @SerializedName("string_symbol")
    private String strCurrencySymbol;

    @Expose
    private CashgramConfig cashgram_config;


    public CashgramConfig getCashgram_config() {
        return cashgram_config;
    }

    public void setCashgram_config(CashgramConfig cashgram_config) {
        this.cashgram_config = cashgram_config;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return The number
     */
    public String getNumber() {
        return number;
    }

    /**
     * @param number The number
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The symbol
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * @param symbol The symbol
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * @return The total
     */
    public String getTotal() {
        return total;
    }

    /**
     * @param total The total
     */
    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * @return The payType
     */
    public String getPayType() {
        return payType;
    }

    /**
     * @param payType The pay_type
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * @return The paymentState
     */
    public String getPaymentState() {
        return paymentState;
    }

    /**
     * @param paymentState The payment_state
     */
    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getHexSymbol() {
        return hexSymbol;
    }

    public void setHexSymbol(String hexSymbol) {
        this.hexSymbol = hexSymbol;
    }

    public String getStrCurrencySymbol() {
        return strCurrencySymbol;
    }

    public void setStrCurrencySymbol(String strCurrencySymbol) {
        this.strCurrencySymbol = strCurrencySymbol;
    }
}
