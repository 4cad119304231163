/*
 * Gson model of the parameters the server returns for starting a payment in the mobile SDK:
 * customer identity, a billing address, a shipping address, a hash and several strings named for
 * SDK calls. Every field is a String mapped from a lower-case snake_case key and read through a
 * plain getter, with no setters, so values arrive only through deserialization. A missing key
 * leaves its field null, and nothing here checks that the billing and shipping blocks agree or are
 * complete.
 */
package com.synera.android.models.Payu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayuMobileCreateParams {

    @SerializedName("txnid")
    @Expose
    private String txnid;
    @SerializedName("productinfo")
    @Expose
    private String productinfo;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * The billing block is address1, address2, city, state, country and zipcode, each mapped to a
     * key of the same name.
     */
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("zipcode")
    @Expose
    private String zipcode;
    /**
     * The shipping block mirrors the billing one with a shipping_ prefix on each key, plus
     * shipping_phone. The two blocks are separate fields, so a caller that wants both addresses
     * must read both sets.
     */
    @SerializedName("shipping_address1")
    @Expose
    private String shippingAddress1;
    @SerializedName("shipping_address2")
    @Expose
    private String shippingAddress2;
    @SerializedName("shipping_city")
    @Expose
    private String shippingCity;
    @SerializedName("shipping_state")
    @Expose
    private String shippingState;
    @SerializedName("shipping_country")
    @Expose
    private String shippingCountry;
    @SerializedName("shipping_zipcode")
    @Expose
    private String shippingZipcode;
    @SerializedName("shipping_phone")
    @Expose
    private String shippingPhone;
    /**
     * The hash arrives ready-made; this class neither computes nor checks it, it only returns the
     * string.
     */
    @SerializedName("hash")
    @Expose
    private String hash;
    /**
     * These SDK strings and the card-related keys below are returned exactly as received; nothing
     * here parses them.
     */
    @SerializedName("vas_for_mobile_sdk")
    @Expose
    private String vasForMobileSdk;
    @SerializedName("payment_related_details_for_mobile_sdk")
    @Expose
    private String paymentRelatedDetailsForMobileSdk;
    @SerializedName("merchant_ibibo_codes")
    @Expose
    private String merchantIbiboCodes;
    @SerializedName("delete_user_card")
    @Expose
    private String deleteUserCard;
    /**
     * The field name already starts with get, so its getter is getGetUserCards; use that name when
     * searching for callers.
     */
    @SerializedName("get_user_cards")
    @Expose
    private String getUserCards;
    @SerializedName("save_user_card")
    @Expose
    private String saveUserCard;

    public String getTxnid() {
        return txnid;
    }

    public String getProductinfo() {
        return productinfo;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getShippingAddress1() {
        return shippingAddress1;
    }

    public String getShippingAddress2() {
        return shippingAddress2;
    }

    public String getShippingCity() {
        return shippingCity;
    }

    public String getShippingState() {
        return shippingState;
    }

    public String getShippingCountry() {
        return shippingCountry;
    }

    public String getShippingZipcode() {
        return shippingZipcode;
    }

    public String getShippingPhone() {
        return shippingPhone;
    }

    public String getHash() {
        return hash;
    }

    public String getVasForMobileSdk() {
        return vasForMobileSdk;
    }

    public String getPaymentRelatedDetailsForMobileSdk() {
        return paymentRelatedDetailsForMobileSdk;
    }

    public String getMerchantIbiboCodes() {
        return merchantIbiboCodes;
    }

    public String getDeleteUserCard() {
        return deleteUserCard;
    }

    public String getGetUserCards() {
        return getUserCards;
    }

    public String getSaveUserCard() {
        return saveUserCard;
    }
}
