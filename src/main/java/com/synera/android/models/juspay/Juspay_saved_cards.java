/*
 * Gson-mapped record of one stored card as received: brand, expiry, fingerprint, ISIN, issuer,
 * number, reference, token, type, expired flag, name on card and nickname. Every field is a String
 * bound to the JSON key of the same name. The getters and setters read and write those fields with
 * no parsing, checking or formatting.
 */
package com.synera.android.models.juspay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Juspay_saved_cards {

    @SerializedName("card_brand")
    @Expose
    String card_brand;
    /**
     * Expiry month and year stay text, so compare them as numbers only after parsing, because
     * string order differs; for example "9" sorts after "12".
     */
    @SerializedName("card_exp_month")
    @Expose
    String card_exp_month;
    @SerializedName("card_exp_year")
    @Expose
    String card_exp_year;
    @SerializedName("card_fingerprint")
    @Expose
    String card_fingerprint;
    @SerializedName("card_isin")
    @Expose
    String card_isin;
    @SerializedName("card_issuer")
    @Expose
    String card_issuer;
    /**
     * Holds the number string exactly as received, and getCard_number returns it unchanged.
     */
    @SerializedName("card_number")
    @Expose
    String card_number;
    @SerializedName("card_reference")
    @Expose
    String card_reference;
    @SerializedName("card_token")
    @Expose
    String card_token;
    @SerializedName("card_type")
    @Expose
    String card_type;
    /**
     * Text rather than Boolean, so a check must compare its string value; Boolean.parseBoolean
     * treats anything but "true" in any case as false, and a missing key leaves null.
     */
    @SerializedName("expired")
    @Expose
    String expired;
    @SerializedName("name_on_card")
    @Expose
    String name_on_card;
    @SerializedName("nickname")
    @Expose
    String nickname;

    /**
     * No field has an initial value, so each getter returns null for a key absent from the
     * response.
     */
    public String getCard_brand() {
        return card_brand;
    }

    public String getCard_exp_month() {
        return card_exp_month;
    }

    public String getCard_exp_year() {
        return card_exp_year;
    }

    public String getCard_fingerprint() {
        return card_fingerprint;
    }

    public String getCard_isin() {
        return card_isin;
    }

    public String getCard_issuer() {
        return card_issuer;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCard_reference() {
        return card_reference;
    }

    public String getCard_token() {
        return card_token;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getExpired() {
        return expired;
    }

    public String getName_on_card() {
        return name_on_card;
    }

    public String getNickname() {
        return nickname;
    }

    public void setCard_brand(String card_brand) {
        this.card_brand = card_brand;
    }

    public void setCard_exp_month(String card_exp_month) {
        this.card_exp_month = card_exp_month;
    }

    public void setCard_exp_year(String card_exp_year) {
        this.card_exp_year = card_exp_year;
    }

    public void setCard_fingerprint(String card_fingerprint) {
        this.card_fingerprint = card_fingerprint;
    }

    public void setCard_isin(String card_isin) {
        this.card_isin = card_isin;
    }

    public void setCard_issuer(String card_issuer) {
        this.card_issuer = card_issuer;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setCard_reference(String card_reference) {
        this.card_reference = card_reference;
    }

    public void setCard_token(String card_token) {
        this.card_token = card_token;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setName_on_card(String name_on_card) {
        this.name_on_card = name_on_card;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


}
