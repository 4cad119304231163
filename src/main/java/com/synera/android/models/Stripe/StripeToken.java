/*
 * Carries values for a Stripe payment step: a payment key, a client secret and an intent id read
 * from JSON, plus three unannotated fields reached only through their getters and setters.
 */
package com.synera.android.models.Stripe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StripeToken {

    @SerializedName("stripePaymentKey")
    @Expose
    private String stripePaymentKey;
    @SerializedName("client_secret")
    @Expose
    private String clientSecret;
    /**
     * The JSON key paymentIntent differs from the field and accessor name intentId; renaming the
     * field keeps the mapping, but the key string must stay as the response spells it.
     */
    @SerializedName("paymentIntent")
    @Expose
    private String intentId;

    private String ephemeralKey;
    private String customer;
    private String publishableKey;

    /**
     *
     * @return
     * The clientSecret
     */
    public String getClientSecret() {
        return clientSecret;
    }

    /**
     *
     * @return
     * The Customer
     */
    public String getCustomer() {
        return customer;
    }

    /**
     *
     * @return
     * The EphemeralKey
     */
    public String getEphemeralKey() {
        return ephemeralKey;
    }

    public String getIntentId() {
        return intentId;
    }

    /**
     *
     * @return
     * The Publishablekey
     */
    public String getPublishableKey() {
        return publishableKey;
    }

    public String getStripePaymentKey() {
        return stripePaymentKey;
    }

    /**
     *
     * @param clientSecret
     * The clientSecret
     */
    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    /**
     *
     * @param customer
     * The Customer
     */
    public void setCustomer(String customer) {
        this.customer = customer;
    }

    /**
     *
     * @param ephemeralKey
     * The EphemeralKey
     */
    public void setEphemeralKey(String ephemeralKey) {
        this.ephemeralKey = ephemeralKey;
    }

    public void setIntentId(String intentId) {
        this.intentId = intentId;
    }

    /**
     *
     * @param publishableKey
     * The publishableKey
     */
    public void setPublishableKey(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    /**
     * Like the other setters, it stores the value as given with no check for null or empty text.
     */
    public void setStripePaymentKey(String stripePaymentKey) {
        this.stripePaymentKey = stripePaymentKey;
    }
}
