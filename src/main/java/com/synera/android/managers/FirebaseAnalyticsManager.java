/*
 * Turns app analytics calls into Firebase Analytics events. Typed helpers fill a Bundle with
 * Firebase standard parameter keys or literal keys and pass it to the Bundle overload of
 * tagFirebaseAnalyticsEvent, which lazily creates one shared FirebaseAnalytics instance, prints
 * the parameters in debug builds and calls logEvent. The map-based methods format the map through
 * EventManager, trim and lower-case the event name, lower-case each key, and turn spaces into
 * underscores in both. tagFirebaseAnalyticsNewEvent also keeps only allowlisted events and
 * properties.
 */
package com.synera.android.managers;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.synera.android.Synera;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.sharedresources.Logger;

import java.util.HashMap;

public class FirebaseAnalyticsManager {
    private static final String TAG = FirebaseAnalyticsManager.class.getSimpleName();
    /**
     * Created on the first Bundle send and reused after that.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    public static String CREATE_ORDER = "1";


    /**
     * Blank ids become "None", so a purchase always carries a Uid value: "" yields "None", while
     * "42" stays "42".
     */
    private static String getUid(String uid) {
        return StringUtils.isBlank(uid) ? "None" : uid;
    }

    /**
     * Expects a name that is already normalised; because equalsIgnoreCase is used,
     * "product_listing_load_success" matches the mixed-case entry.
     */
    private static boolean isFirebaseAnalyticsEvent(String event) {
        return event.equalsIgnoreCase("return_products") || event.equalsIgnoreCase("save_return_tracking")
                || event.equalsIgnoreCase("bank_details_load") || event.equalsIgnoreCase("return_clicked")
                || event.equalsIgnoreCase("Product_Listing_Load_Success") || event.equalsIgnoreCase("return_products_clicked");
    }

    /**
     * Allowlist of eleven normalised parameter keys; e.g. "Response Code" normalises to
     * "response_code" and is kept, while "page_number" is dropped.
     */
    private static boolean isFirebaseAnalyticsProperty(String event) {
        return event.equalsIgnoreCase("event_state") || event.equalsIgnoreCase("email_id")
                || event.equalsIgnoreCase("source") || event.equalsIgnoreCase("request_url")
                || event.equalsIgnoreCase("response_code") || event.equalsIgnoreCase("response")
                || event.equalsIgnoreCase("number_of_milliseconds_taken") || event.equalsIgnoreCase("order_id")
                || event.equalsIgnoreCase("designer_id") || event.equalsIgnoreCase("return_id")
                || event.equalsIgnoreCase("refund_type");
    }

    public static void tagCompleteTheLookOpted(String itemId, String itemName, String currency) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        // The item name travels under the ITEM_VARIANT key, and the event name, space included,
        // goes to the Bundle overload without normalisation.
        params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, itemName);
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        tagFirebaseAnalyticsEvent("Complete Look", params);
    }

    public static void tagFirebaseAddPaymentInfo() {
        // Sends the standard event with no parameters; the debug parameter dump is skipped for a
        // null bundle.
        tagFirebaseAnalyticsEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, (Bundle) null);
    }

    public static void tagFirebaseAddToCartEvent(String itemId, String itemName, String itemCategory,
                                                 Long quantity, Double price, Double value, String currency) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);
        // putLong and putDouble unbox quantity, price and value, so a null argument throws
        // NullPointerException before anything is sent.
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, price);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);

        tagFirebaseAnalyticsEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
    }

    /**
     * Same parameters and unboxing rule as the add-to-cart helper, sent under the add-to-wishlist
     * event.
     */
    public static void tagFirebaseAddToWishlist(String itemId, String itemName, String itemCategory, Long quantity, Double price, Double value, String currency) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);
        params.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);
        params.putDouble(FirebaseAnalytics.Param.PRICE, price);
        params.putDouble(FirebaseAnalytics.Param.VALUE, value);
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency);

        tagFirebaseAnalyticsEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, params);
    }

    public static void tagFirebaseAnalyticsEvent(String event, HashMap<String, String> eventState) {
        // Example: "  Add To Cart " becomes "add_to_cart"; each space is replaced on its own, so
        // two spaces give two underscores. A name that is empty after trimming stops here, before
        // the map is formatted.
        event = event.trim().toLowerCase().replaceAll(" ", "_");
        if (event.isEmpty())
            return;
        eventState = EventManager.getFormatedMap(eventState);
        Bundle params = new Bundle();
        for (HashMap.Entry<String, String> entry : eventState.entrySet()) {
            // Keys are lower-cased and their spaces replaced but they are not trimmed; every
            // formatted entry is sent as a string, with no allowlist.
            String paramName = entry.getKey().toLowerCase().replaceAll(" ", "_");
            params.putString(paramName, entry.getValue());
        }
        tagFirebaseAnalyticsEvent(event, params);
    }

    public static void tagFirebaseAnalyticsEventNew(String event, HashMap<String, Object> eventState) {
        event = event.trim().toLowerCase().replaceAll(" ", "_");
        if (event.isEmpty()) return;
        eventState = EventManager.getFormatedMapNew(eventState);
        Bundle params = new Bundle();
        for (HashMap.Entry<String, Object> entry : eventState.entrySet()) {
            String paramName = entry.getKey().toLowerCase().replaceAll(" ", "_");
            // Each value is cast to String, so any other type left by getFormatedMapNew throws
            // ClassCastException and aborts the send.
            params.putString(paramName, (String) entry.getValue());
        }
        tagFirebaseAnalyticsEvent(event, params);
    }

    public static void tagFirebaseAnalyticsNewEvent(String event, HashMap<String, String> eventState) {
        // Here the map is formatted before the name checks, so formatting runs even for events
        // that are then dropped.
        HashMap<String, String> newEventState = EventManager.getFormatedMap(eventState);
        String eventName = event.trim().toLowerCase().replaceAll(" ", "_");
        if (eventName.isEmpty()) return;
        // Only the six allowlisted names pass, e.g. "Return Clicked" becomes "return_clicked" and
        // is sent; only allowlisted keys are copied, so the bundle can end up empty.
        if (!isFirebaseAnalyticsEvent(eventName)) return;
        Bundle params = new Bundle();
        for (HashMap.Entry<String, String> entry : newEventState.entrySet()) {
            String paramName = entry.getKey().toLowerCase().replaceAll(" ", "_");
            if (isFirebaseAnalyticsProperty(paramName))
                params.putString(paramName, entry.getValue());
        }
        tagFirebaseAnalyticsEvent(eventName, params);
    }

    public static void tagFirebaseBeginCheckoutEvent(Double value, String currency) {
        Bundle bundle = new Bundle();
        // value is unboxed by putDouble and must not be null.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        tagFirebaseAnalyticsEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle);

    }

    public static void tagFirebaseCampaignDetails(String source, String medium, String campaignName) {
        Bundle params = new Bundle();
        // The source key is a literal string, while medium and campaign use Firebase constants.
        params.putString("source", source);
        params.putString(FirebaseAnalytics.Param.MEDIUM, medium);
        params.putString(FirebaseAnalytics.Param.CAMPAIGN, campaignName);

        tagFirebaseAnalyticsEvent("campaign_details", params);
    }

    public static void tagFirebaseCheckoutProgress(String checkoutStep, String checkoutOption) {
        Bundle params = new Bundle();
        // Step and option are stored as strings under literal keys.
        params.putString("checkout_step", checkoutStep);
        params.putString("checkout_option", checkoutOption);

        tagFirebaseAnalyticsEvent("checkout_progress", params);
    }

    public static void tagFirebaseEcommercePurchaseEvent(String transactionId, Double value, String currency, Double shipping, String coupon, String uid) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
        // value and shipping are unboxed and must not be null. The coupon key is added only for a
        // non-blank coupon, and Uid is always set through getUid.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        bundle.putDouble(FirebaseAnalytics.Param.SHIPPING, shipping);
        if (!StringUtils.isBlank(coupon)) {
            bundle.putString(FirebaseAnalytics.Param.COUPON, coupon);
        }
        bundle.putString("Uid", getUid(uid));
        tagFirebaseAnalyticsEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
    }

    public static void tagFirebaseLoginEvent(String loginMethod) {
        Bundle bundle = new Bundle();
        // The login method is stored under the key sign_up_method, the same key the sign-up helper
        // uses.
        bundle.putString("sign_up_method", loginMethod);
        tagFirebaseAnalyticsEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    public static void tagFirebaseRemoveFromCartEvent(String itemId, String itemName, String itemCategory,
                                                      Long quantity, Double price, Double value, String currency) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, price);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);

        tagFirebaseAnalyticsEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle);
    }

    public static void tagFirebaseShareEvent(String contentType, String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        tagFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SHARE, bundle);
    }

    public static void tagFirebaseSignUpEvent(String signUpMethod) {
        Bundle bundle = new Bundle();
        bundle.putString("sign_up_method", signUpMethod);
        tagFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
    }

    public static void tagFirebaseViewItemEvent(String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        tagFirebaseAnalyticsEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    public static void tagFirebaseViewItemListEvent(String itemCategory) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);
        tagFirebaseAnalyticsEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
    }

    public static void tagFirebaseViewSearchResultsEvent(String itemCategory) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);
        tagFirebaseAnalyticsEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, bundle);
    }

    public static void tagNotificationReceivedEvent(String title, String type, String message, String imageUrl) {
        Bundle params = new Bundle();
        // Keys are capitalised literals and reach the Bundle overload unchanged.
        params.putString("Title", title);
        params.putString("Type", type);
        params.putString("Message", message);
        params.putString("Image_Url", imageUrl);
        tagFirebaseAnalyticsEvent("notification_received", params);
    }

    public static void tagProductListingLoadedFacebookDeepLink(
            String pageTitle, String categoryName, String currency) {

        Bundle params = new Bundle();
        // Neither the event name nor the spaced keys are normalised, because this goes straight to
        // the Bundle overload; source is fixed to the deep-link label.
        params.putString("Page Title", pageTitle);
        params.putString("Category Name", categoryName);
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        params.putString("source", "Facebook Deep Link");
        tagFirebaseAnalyticsEvent("Facebook Deep Link Product Listing Load", params);
    }

    public static void tagFirebaseAnalyticsEvent(String event, Bundle params) {
        // Created lazily from the app context; every typed and map-based path ends in this method.
        if (null == mFirebaseAnalytics)
            mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(Synera.getAppContext());

        Logger.d("debuglogging", TAG + " : tagFirebaseAnalyticsEvent() :" + "===========================================");
        Logger.d("debuglogging", TAG + " : tagFirebaseAnalyticsEvent() : " + "Event : " + event);
        Logger.d("debuglogging", TAG + " : tagFirebaseAnalyticsEvent() :" + "===========================================");
        // Parameters are printed only in debug builds and only for a non-null bundle; logEvent
        // runs either way.
        if (Utils.isDebug() && params != null) {
            for (String key : params.keySet()) {
                Logger.d("debuglogging", TAG + " : tagFirebaseAnalyticsEvent() : " + "Params : " + key + " : " + params.get(key));
            }
        }
        mFirebaseAnalytics.logEvent(event, params);

    }
}
