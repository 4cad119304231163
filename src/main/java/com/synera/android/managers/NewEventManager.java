/*
 * Builds analytics events from stored login state and order data and sends them to CleverTap,
 * Firebase Analytics and Fabric. Payment data is gathered into a map and passed through
 * tagNewEvent(String, HashMap), which swaps the email entry for a unique identifier via
 * getFormatedMap before sending. CleverTap calls depend on a stored enabled flag that
 * updateAnalyticsEnabled writes, while Firebase and Fabric calls on the map path do not check it.
 * All stored state is read through one static SharedPreferencesManager created when the class
 * loads. Incoming notification extras are routed by whether they hold an "ll" key or are
 * recognised by CleverTap.
 */
package com.synera.android.managers;

import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.synera.android.Synera;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.models.PaymentRelatedInfo.PaymentRelatedInfo;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;

import java.util.HashMap;

public class NewEventManager {

    private static final String TAG = NewEventManager.class.getSimpleName();
    /**
     * Created once at class load from Synera.getAppContext(), so that context must already be
     * available the first time any member of this class is touched.
     */
    private static SharedPreferencesManager mSharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());

    /**
     * Each argument goes into the map under its display key exactly as passed, so null or blank
     * values are kept. eventName becomes the "Event State" value, while the event itself is always
     * named "Payment". networkResponse is not read.
     */
    public static void tagPaymentEvent(String eventName, String paymentMethod, String orderNumber, String currencyTotal, String orderAmount, String productDiscountPrice, Response networkResponse, String response, String responseCode, String shippingCountry, String billingCountry, String offers) {

        HashMap<String, String> paymentEvent = new HashMap<>();
        paymentEvent.put("Event State", eventName);

        if (EventManager.getEmailIdKey().equalsIgnoreCase("Guest Email Id"))
            paymentEvent.put("Email Id", "Guest: " + EventManager.getEmailIdValue());
        else
            paymentEvent.put("Email Id", EventManager.getEmailIdValue());

        // The first stored flag that is set wins, checked in the order Facebook, Google, Email.
        // This matches getLoginInfo.
        if (mSharedPreferencesManager.getFbLoggedIn())
            paymentEvent.put("Login Info", "Facebook");
        else if (mSharedPreferencesManager.getGoogleLoggedIn())
            paymentEvent.put("Login Info", "Google");
        else if (mSharedPreferencesManager.getEmailLoggedIn())
            paymentEvent.put("Login Info", "Email");
        else paymentEvent.put("Login Info", "Could not Identify");

        // A blank stored user name falls back to the stored email, the same rule as getUserName.
        if (!StringUtils.isBlank(mSharedPreferencesManager.getUserName()))
            paymentEvent.put("User Name", mSharedPreferencesManager.getUserName());
        else
            paymentEvent.put("User Name", mSharedPreferencesManager.getUserEmail());

        paymentEvent.put("Payment Method", paymentMethod);
        paymentEvent.put("Order Number", orderNumber);
        paymentEvent.put("Currency Total", currencyTotal);
        paymentEvent.put("Order Amount", orderAmount);
        paymentEvent.put("Product Discount Price", productDiscountPrice);
        paymentEvent.put("Response", response);
        paymentEvent.put("Response Code", responseCode);
        paymentEvent.put("Shipping Country", shippingCountry);
        paymentEvent.put("Billing Country", billingCountry);
        paymentEvent.put("Offers", offers);

        tagNewEvent("Payment", paymentEvent);

    }

    /**
     * Only the CleverTap flag changes, so Firebase and Fabric calls in the map-based tagNewEvent
     * continue regardless of this setting.
     */
    public static void updateAnalyticsEnabled(boolean analyticsEnabled) {
        mSharedPreferencesManager.setClevertapEnabled(analyticsEnabled);
    }

    /**
     * Blank names are dropped. Otherwise only CleverTap is called, and only while the stored flag
     * is on, so events with no map never reach Firebase or Fabric.
     */
    public static void tagNewEvent(String eventName) {
        if (StringUtils.isBlank(eventName))
            return;
        if (mSharedPreferencesManager.getClevertapEnabled()) {
            ClevertapManager.tagClevertapEvent(eventName);
        }
    }


    /**
     * The map is formatted before the blank-name check, so the caller's map is changed (email
     * removed, Uid added) even when the event is then dropped. A null map falls back to the
     * name-only overload, which reaches CleverTap alone.
     */
    public static void tagNewEvent(String eventName, HashMap<String, String> map) {
        map = getFormatedMap(map);
        if (StringUtils.isBlank(eventName))
            return;
        if (null == map) {
            tagNewEvent(eventName);
        } else {
            if (mSharedPreferencesManager.getClevertapEnabled()) {
                ClevertapManager.tagClevertapEvent(eventName, map);
            }

            FirebaseAnalyticsManager.tagFirebaseAnalyticsNewEvent(eventName, map);
            FabricManager.tagFabricAnswersNewEvent(eventName, map);
        }
    }


    // Replaces the e-mail entry with the unique identifier
    public static HashMap<String, String> getFormatedMap(HashMap<String, String> paramsMap) {
        // Edits the given map in place and returns the same instance, so callers holding that map
        // see the change. Null is returned as null. For example, {"Email Id": "x", "Order Number":
        // "7"} becomes {"Order Number": "7", "Uid": <unique id>}. A map without "Email Id" gets no
        // "Uid".
        if (null != paramsMap) {
            if (paramsMap.containsKey("Email Id")) {
                paramsMap.remove("Email Id");
                paramsMap.put("Uid", EventManager.getUniqueIdentifierValue());
            }
        }
        return paramsMap;
    }

    /**
     * Each extra is copied into the map as text, with null values stored as the word "null". The
     * map is used only on the "ll" path. The CleverTap path receives the raw Bundle. When neither
     * branch matches, nothing is recorded.
     */
    public static void tagNotificationReceivedEvent(Bundle extras) {
        if (null == extras) {
            return;
        }

        HashMap<String, String> notificationMap = new HashMap<>();

        for (final String key : extras.keySet()) {

            final Object value = extras.get(key);

            notificationMap.put(key, value != null ? value.toString() : "null");
        }


        // The "ll" check runs first, so a bundle with that key never reaches the CleverTap check.
        if (extras.containsKey("ll")) {

            EventManager.setLastPushReceivedDateLocalyticsProfileAttribute("Notification Recieved", notificationMap);

        } else if (CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {

            ClevertapManager.tagClevertapNotificationReceivedEvent(extras);
            EventManager.log("Clevertap notification received");
            Logger.d("debuglogging", TAG + " : Clevertap notification received");
        }
    }

    public static void addUserProfile() {
        ClevertapManager.addUserProfile();
    }

    public static void setUserProfile() {
        ClevertapManager.updateUserProfile();
    }

    /**
     * Same guest-prefix rule as the payment event's "Email Id" entry, for callers that build their
     * own maps.
     */
    public static String getEmailId() {
        if (EventManager.getEmailIdKey().equalsIgnoreCase("Guest Email Id"))
            return "Guest: " + EventManager.getEmailIdValue();
        else
            return EventManager.getEmailIdValue();
    }

    public static String getLoginInfo() {
        if (mSharedPreferencesManager.getFbLoggedIn())
            return "Facebook";
        else if (mSharedPreferencesManager.getGoogleLoggedIn())
            return "Google";
        else if (mSharedPreferencesManager.getEmailLoggedIn())
            return "Email";
        else
            return "Could not Identify";
    }

    public static String getUserName() {
        if (!StringUtils.isBlank(mSharedPreferencesManager.getUserName()))
            return mSharedPreferencesManager.getUserName();
        else
            return mSharedPreferencesManager.getUserEmail();
    }

    /**
     * Lists each discount that is non-null and that StringUtils.isStringZero does not report as
     * zero, in the order refund, referral, wallet. Each appears with its tag and the currency
     * symbol. For example, refund "50", referral null and wallet "20" with symbol "$" give
     * "mir:$50 wal:$20". With none present the result is "NA".
     */
    public static String getOffers() {
        String offers = "";
        if (PaymentRelatedInfo.REFUND_MONEY != null && !StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
            offers = "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFUND_MONEY + " ";
        }

        if (PaymentRelatedInfo.REFERRAL_DISCOUNT != null && !StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
            offers = offers + "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFERRAL_DISCOUNT + " ";
        }

        if (PaymentRelatedInfo.WALLET_DISCOUNT != null && !StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
            offers = offers + "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.WALLET_DISCOUNT + " ";
        }

        // Removes the trailing space left by the last appended part, so an empty result can be
        // detected below.
        offers = offers.trim();

        if (offers.equals("")) {
            offers = "NA";
        }

        return offers;
    }
}
