/*
 * Sends user profiles, push tokens, notification-view events, charged events and a fixed set of
 * named events to CleverTap through static methods. One static CleverTapAPI client is created
 * lazily by initClevertap and then reused; six of the eight public methods go through it and skip
 * the send when creation throws. Named events must pass isClevertapEvent, and the map variant must
 * also pass shouldTagClevertapEvent, which reads state fields gathered while the map is copied.
 * Profiles come from getUserProfile, which reads stored preferences and the device id on each
 * call.
 */
package com.synera.android.managers;

import android.os.Bundle;
import android.util.Log;

import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.q;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.Synera;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.network.NetworkUtil;
import com.synera.android.sharedresources.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ClevertapManager {
    private static final String TAG = ClevertapManager.class.getSimpleName();

    /**
     * Shared client, null until initClevertap succeeds or tagClevertapChargedEvent assigns it;
     * once it is non-null, initClevertap reuses it without asking the SDK again.
     */
    private static CleverTapAPI cleverTap;

    public static final String IDENTITY = "Identity";
    public static final String NAME = "Name";
    private static final String PHONE = "Phone";
    private static final String EMAIL = "Email";
    public static final String USER_ID = "UserId";
    private static final String MSG_PUSH = "MSG-push";
    private static final String MSG_SMS = "MSG-sms";
    private static final String MSG_EMAIL = "MSG-email";
    private static final String DEVICE_ID = "DeviceId";

    private static boolean ENABLE_CLEVERTAP;

    public static void addUserProfile() {
        // The profile is read from preferences before the client check, so it is built even when
        // CleverTap cannot be created; a failing onUserLogin is only logged.
        HashMap<String, Object> profileHashMap = getUserProfile();
        if (initClevertap()) {
            try {
                cleverTap.onUserLogin(profileHashMap);
                Logger.d("debuglogging", TAG + " : addUserProfile() : " + profileHashMap.toString());
            } catch (Exception ex) {
                Log.d(TAG, "addUserProfile: " + ex.toString());
            }
        }
    }

    /**
     * Builds a fresh map on every call. Identity is the stored account id when that is not blank,
     * else the device id, so an account id of "" gives an Identity equal to DeviceId. Push and
     * email consent are always true; SMS consent comes from preferences.
     */
    private static HashMap<String, Object> getUserProfile() {
        HashMap<String, Object> profileMap = new HashMap<>();
        SharedPreferencesManager spm = new SharedPreferencesManager(Synera.getAppContext());
        String accountId = spm.getAccountId();
        String deviceId = NetworkUtil.getDeviceId(Synera.getAppContext());
        profileMap.put(ClevertapManager.NAME, spm.getUserName());
        profileMap.put(ClevertapManager.PHONE, spm.getUserPhone());
        profileMap.put("Email", spm.getUserEmail());
        if (!StringUtils.isBlank(accountId)) {
            profileMap.put(ClevertapManager.IDENTITY, accountId);
        } else {
            profileMap.put(ClevertapManager.IDENTITY, deviceId);
        }
        profileMap.put(ClevertapManager.DEVICE_ID, deviceId);
        profileMap.put(ClevertapManager.MSG_PUSH, true);
        profileMap.put(ClevertapManager.MSG_EMAIL, true);
        profileMap.put(ClevertapManager.MSG_SMS, spm.getSmsConsent());
        return profileMap;
    }

    /**
     * Returns true at once when a client is cached. Otherwise asks the SDK for its default
     * instance; if that throws, the field stays null and false is returned, so the next caller
     * tries again.
     */
    private static boolean initClevertap() {
        if (cleverTap != null) {
            return true;
        }
        try {
            cleverTap = CleverTapAPI.getDefaultInstance(q.b());
            return true;
        } catch (Exception e) {
            Logger.d("debuglogging", TAG + " : initClevertap() : exception : " + e.toString());
            return false;
        }
    }

    /**
     * Case-insensitive membership test against a fixed list of 20 event names, so "add to cart"
     * matches while an unlisted name returns false. The event must not be null, since
     * equalsIgnoreCase is called on it.
     */
    private static boolean isClevertapEvent(String event) {
        String[] clevertapEvents = {
                "Category Clicked",
                "Product Listing Load",
                "Facebook Deep Link Product Detail Load",
                "Facebook Deep Link Product Listing Load",
                "Product Detail Load",
                "Payment",
                "Create Order",
                "Product Purchase",
                "Place Order Clicked",
                "Buy Now Clicked",
                "Add To Cart",
                "Cart Load",
                "Return Products",
                "Save Return Tracking",
                "Bank Details Load",
                "Board Item Clicked",
                "Dynamic Home Page Loaded",
                "Home Tabs Loaded",
                "Apply_coupon_code_clicked",
                "Coupon_code_removed",
        };
        return event.equalsIgnoreCase(clevertapEvents[0]) || event.equalsIgnoreCase(clevertapEvents[1]) || event.equalsIgnoreCase(clevertapEvents[2]) ||
                event.equalsIgnoreCase(clevertapEvents[3]) || event.equalsIgnoreCase(clevertapEvents[4]) || event.equalsIgnoreCase(clevertapEvents[5]) ||
                event.equalsIgnoreCase(clevertapEvents[6]) || event.equalsIgnoreCase(clevertapEvents[7]) || event.equalsIgnoreCase(clevertapEvents[8]) ||
                event.equalsIgnoreCase(clevertapEvents[9]) || event.equalsIgnoreCase(clevertapEvents[10]) || event.equalsIgnoreCase(clevertapEvents[11]) ||
                event.equalsIgnoreCase(clevertapEvents[12]) || event.equalsIgnoreCase(clevertapEvents[13]) || event.equalsIgnoreCase(clevertapEvents[14]) ||
                event.equalsIgnoreCase(clevertapEvents[15]) || event.equalsIgnoreCase(clevertapEvents[16]) || event.equalsIgnoreCase(clevertapEvents[17]) ||
                event.equalsIgnoreCase(clevertapEvents[18]) || event.equalsIgnoreCase(clevertapEvents[19]);
    }

    /**
     * Registers the FCM token with CleverTap, passing true as the register flag; nothing happens
     * if the client cannot be created.
     */
    public static void setClevertapFcmRegistrationId(String token) {
        if (initClevertap()) {
            cleverTap.pushFcmRegistrationId(token, true);
            Logger.d("debuglogging", TAG + " : setClevertapFcmRegistrationId() : fcm reg id : " + token);
        }
    }

    public static void setClevertapGcmRegistrationId(String token) {
        if (initClevertap()) {
            Logger.d("debuglogging", TAG + " : setClevertapGcmRegistrationId() : gcm reg id : " + token);
        }
    }

    /**
     * Drops failures whose parsed response code is 0 and successful Cart Load events, and lets
     * everything else through. The caller defaults responseCode to -1, so a failure with no
     * Response Code entry, e.g. state "failure" with code -1, is still tagged.
     */
    private static boolean shouldTagClevertapEvent(String event, HashMap<String, String> eventState, String state, int responseCode, int pageNumber) {
        if (state.equalsIgnoreCase("Failure") && responseCode == 0) {
            return false;
        }
        if ( event.equalsIgnoreCase("Cart Load") && state.equalsIgnoreCase("Success")) {
            return false;
        }
        return true;
    }

    /**
     * Fetches the default instance on every call and stores it in the shared field without going
     * through initClevertap; the charge is pushed only when that instance is non-null, but the log
     * line is written either way.
     */
    public static void tagClevertapChargedEvent(HashMap<String, Object> chargeDetails, ArrayList<HashMap<String, Object>> items){
        cleverTap = CleverTapAPI.getDefaultInstance(q.b());
        if(cleverTap != null){
            cleverTap.pushChargedEvent(chargeDetails, items);
        }
        Logger.d("debuglogging", TAG + " : " + "tagClevertapChargedEvent() : " + chargeDetails + items);

    }

    public static void tagClevertapEvent(String event) {
        if (isClevertapEvent(event)) {
            if (initClevertap()) {
                cleverTap.pushEvent(event);
                Logger.d("debuglogging", TAG + " : tagClevertapEvent() : " + event);
            }
        }
    }

    /**
     * Copies every formatted entry into the outgoing properties and, in the same pass, picks out
     * three control keys matched case-insensitively: Event State, Response Code and Page Number.
     */
    public static void tagClevertapEvent(String event, HashMap<String, String> eventState) {
        eventState = NewEventManager.getFormatedMap(eventState);
        HashMap<String, Object> params = new HashMap<>();
        Iterator iterator = eventState.entrySet().iterator();
        // Defaults used when a control key is absent: an empty state never equals Failure or
        // Success, and -1 never equals the 0 that shouldTagClevertapEvent rejects.
        String state = "";
        int responseCode = -1;
        int pageNumber = 1;

        Logger.d("debuglogging", TAG + " : tagClevertapEvent() : " + "=======================================");
        Logger.d("debuglogging", TAG + " : tagClevertapEvent() : " + "Event: " + event);
        Logger.d("debuglogging", TAG + " : tagClevertapEvent() : " + "=======================================");
        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry) iterator.next();
            params.put(pair.getKey().toString(), pair.getValue());
            Logger.d("debuglogging", TAG + " : tagClevertapEvent() : " + "key : " + pair.getKey() + ", value : " + pair.getValue());
            if (pair.getKey().toString().equalsIgnoreCase("Event State")) {
                state = pair.getValue().toString();
            } else if (pair.getKey().toString().equalsIgnoreCase("Response Code")) {
                try {
                    // Trims before parsing, so " 500 " becomes 500; an unparsable value is logged
                    // to Crashlytics and -1 stays.
                    responseCode = Integer.parseInt(pair.getValue().toString().trim());
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(TAG + " : Invalid response code\n" + pair.toString());
                }
            } else if (pair.getKey().toString().equalsIgnoreCase("Page Number")) {
                try {
                    // A bad page number is only logged to Crashlytics and leaves 1 in place.
                    pageNumber = Integer.parseInt(pair.getValue().toString().trim());
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(TAG + " : Invalid page number\n" + pair.toString());
                }
            }
        }
        // Both filters run before the client is touched; the pushed properties still hold the
        // three control keys, since they were copied unchanged.
        if (isClevertapEvent(event) && shouldTagClevertapEvent(event, eventState, state, responseCode, pageNumber)) {
            if (initClevertap()) {
                cleverTap.pushEvent(event, params);
            }
        }
    }

    public static void tagClevertapNotificationReceivedEvent(Bundle extras) {
        if (extras == null) return;
        CleverTapAPI.NotificationInfo info = CleverTapAPI.getNotificationInfo(extras);
        // Only notifications the SDK marks as sent by CleverTap are recorded; others return
        // silently.
        if (info.fromCleverTap) {
            if (initClevertap()) {
                cleverTap.pushNotificationViewedEvent(extras);
                Logger.d("debuglogging", TAG + " : tagClevertapNotificationReceivedEvent() : " + "Notification tag success");
            } else {
                Logger.d("debuglogging", TAG + " : tagClevertapNotificationReceivedEvent() : " + "Notification tag failed");
            }
        }
    }

    /**
     * Unlike addUserProfile, sends the profile with pushProfile rather than onUserLogin, through
     * an instance obtained here from the app context, so the shared field is neither read nor set;
     * any exception, including one from reading preferences, is logged.
     */
    public static void updateUserProfile() {
        try {
            HashMap<String, Object> profileUpdates = getUserProfile();

            CleverTapAPI cleverTapUpdate = CleverTapAPI.getDefaultInstance(Synera.getAppContext());
            if (cleverTapUpdate != null) {
                cleverTapUpdate.pushProfile(profileUpdates);
            }
        } catch (Exception exception) {
            Log.e(TAG, "updateUserProfile: ", exception);
        }
    }
}
