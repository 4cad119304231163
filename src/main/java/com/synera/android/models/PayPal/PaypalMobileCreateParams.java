/*
 * Holds four values bound by Gson from their @SerializedName keys: a client id, a currency code,
 * the order number and the total.
 */
package com.synera.android.models.PayPal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaypalMobileCreateParams {

    /**
     * All fields are boxed, so each getter returns null when its key is missing.
     */
    @SerializedName("client_id")
    @Expose
    private String clientId;
    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    @SerializedName("number")
    @Expose
    private String number;
    /**
     * total is a Double, so an amount such as 19.99 is stored in binary floating point. Turning it
     * into text with String.valueOf can print forms like 1.0E7 for large values.
     */
    @SerializedName("total")
    @Expose
    private Double total;

    /**
     * 
     * @return
     *     The clientId
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * 
     * @return
     *     The currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * 
     * @return
     *     The number
     */
    public String getNumber() {
        return number;
    }

    /**
     * 
     * @return
     *     The total
     */
    public Double getTotal() {
        return total;
    }

    /**
     * 
     * @param clientId
     *     The client_id
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * 
     * @param currencyCode
     *     The currency_code
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * 
     * @param number
     *     The number
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * 
     * @param total
     *     The total
     */
    public void setTotal(Double total) {
        this.total = total;
    }

}
