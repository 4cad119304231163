/*
 * Gson model of a payment offer with offer_text, offer_tnc and offer_photo strings. The fields
 * keep the JSON's underscore spelling, and so do the getters, such as getOffer_text.
 */
package com.synera.android.models.PaymentOptionsDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentOffers {

    @SerializedName("offer_text")
    @Expose
    private String offer_text;
    @SerializedName("offer_tnc")
    @Expose
    private String offer_tnc;
    @SerializedName("offer_photo")
    @Expose
    private String offer_photo;

    public String getOffer_text() {
        return offer_text;
    }

    public String getOffer_tnc() {
        return offer_tnc;
    }

    public String getOffer_photo() {
        return offer_photo;
    }
}
