/*
 * Handles incoming push broadcasts: it drops empty, duplicate or typeless ones and turns flag-only
 * types into saved preferences. Cart reminders wait for an asynchronous cart request, and every
 * other type is stamped and passed both to CleverTap and to an image-notification task. onReceive
 * stores the intent and a preferences manager in fields that loadCart, onCartLoaded and
 * showNotification read later, so those paths need onReceive to have run first on the same
 * instance. showNotification builds a plain notification, applies a daily count limit and per-type
 * user settings, then gathers analytics values from the extras.
 */
package com.synera.android.receivers;

import app.diagnostics.PaymentCallbacks;
import app.error.AnalyticsHelper;
import app.adapters.MultiAdapter;
import app.adapters.ReportAdapter;
import app.font.opentype.MultiTypeAdapter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import com.synera.android.Utils.CrashLogAndResponseHelpers;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CartAsync;
import com.synera.android.database.NotificationsManager;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.Settings.NotificationSettings;
import com.synera.android.models.Settings.Settings;
import com.synera.android.models.cart.CartItems;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.SplashActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing CartAsync.CartLoader lets this receiver pass itself to CartAsync and get the cart
 * response back through onCartLoaded or onEmptyCart.
 */
public class CustomPushReceiver extends BroadcastReceiver implements CartAsync.CartLoader {

    private static final String TAG = "CustomPushReceiver";

    private final int YOUR_NOTIFICATION_ID = 1;

    String mReceivedData;
    /**
     * Set anew in each onReceive call. loadCart and showNotification read it, so it is null if
     * they run before any broadcast.
     */
    SharedPreferencesManager mSharedPreferencesManager;

    /**
     * Keeps the broadcast intent so onCartLoaded can continue with it once the cart request has
     * answered.
     */
    private Intent mIntent;

    /**
     * Replaced by a fresh CartAsync on each loadCart call.
     */
    private CartAsync mCartAsync;
    /**
     * Fetched in onReceive. The currency fallback, the cart-header error path and onCartLoaded's
     * error log hand it to their loggers.
     */
    FirebaseCrashlytics crashlytics;

    /**
     * A public no-argument constructor lets Android create the receiver itself.
     */
    public CustomPushReceiver() {

    }

    /**
     * Enriches the extras for the mostLikelyToBuy types with data held by EventManager and returns
     * the same intent object. Each branch writes only if the stored JSON object exists and is
     * non-empty. Any exception, such as a null type or a missing JSON key, is logged, and the
     * intent comes back without that branch's changes, because putExtras is the last step of each
     * branch.
     */
    private Intent addIntentProperties(Intent intent) {
        Bundle extra = new Bundle();
        // getExtras gives a copy of the extras, so edits to this bundle reach the intent only
        // through the putExtras calls below.
        extra = intent.getExtras();
        // most_likely_to_buy_product
        try {
            // The type is matched case-insensitively. A missing type throws here and ends up in
            // the catch below.
            if (intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyProduct")) {

                JSONObject global = EventManager.getMostLikelyToBuyProduct();
                if (global != null && global.length() > 0) {
                    // An image URL already sent with the push takes priority; the stored one is
                    // used only when the push has none.
                    if (intent.getExtras().getString("PushImageHandler") == null && global.optString("imageUrl", null) != null) {
                        extra.putString("PushImageHandler", global.getString("imageUrl"));
                    }
                    extra.putString("productId", global.getString("productId"));
                    extra.putString("productTitle", global.getString("productTitle"));
                    extra.putString("onNotificationClickFromStatusBar", intent.getExtras().getString("onNotificationClickFromStatusBar"));
                    intent.putExtras(extra);
                }
            }

            //most_likely_to_buy_category
            else if (intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyCategory")) {

                JSONObject global = EventManager.getMostLikelyToBuyCategory();

                if (global != null && global.length() > 0) {
                    if (intent.getExtras().getString("PushImageHandler") == null && global.optString("imageUrl", null) != null) {
                        extra.putString("PushImageHandler", global.getString("imageUrl"));
                    }
                    extra.putString("value", global.getString("value"));
                    extra.putString("key", global.getString("key"));
                    extra.putString("title", global.getString("title"));
                    extra.putString("onNotificationClickFromStatusBar", intent.getExtras().getString("onNotificationClickFromStatusBar"));
                    // Only the category branch refreshes the timestamp, replacing the one
                    // startNotification stamped a moment earlier.
                    extra.putLong("timestamp", new Date().getTime());
                    intent.putExtras(extra);
                }
            }

            //most_likely_to_buy_designer
            else if (intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyDesigner")) {

                JSONObject global = EventManager.getMostLikelyToBuyDesigner();

                if (global != null && global.length() > 0) {

                    // Unlike the product and category branches, the designer-based branches also
                    // skip an empty stored image URL.
                    if (intent.getExtras().getString("PushImageHandler") == null && global.optString("imageUrl", null) != null
                            && !global.getString("imageUrl").equalsIgnoreCase("")) {
                        extra.putString("PushImageHandler", global.getString("imageUrl"));
                    }
                    extra.putString("designer_id", global.getString("designerId"));
                    extra.putString("designer_name", global.getString("designerName"));
                    extra.putString("onNotificationClickFromStatusBar", intent.getExtras().getString("onNotificationClickFromStatusBar"));
                    intent.putExtras(extra);
                }
            }
            //most_likely_to_buy_category_BestSeller
            else if (intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyCategoryBestSeller")) {

                JSONObject global = EventManager.getMostLikelyToBuyDesigner();

                if (global != null && global.length() > 0) {

                    if (intent.getExtras().getString("PushImageHandler") == null && global.optString("imageUrl", null) != null
                            && !global.getString("imageUrl").equalsIgnoreCase("")) {
                        extra.putString("PushImageHandler", global.getString("imageUrl"));
                    }
                    extra.putString("designer_id", global.getString("designerId"));
                    extra.putString("designer_name", global.getString("designerName"));
                    extra.putString("onNotificationClickFromStatusBar", intent.getExtras().getString("onNotificationClickFromStatusBar"));
                    intent.putExtras(extra);
                }
            }
            //most_likely_to_buy_category_Discount
            else if (intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyCategoryDiscount")) {

                JSONObject global = EventManager.getMostLikelyToBuyDesigner();

                if (global != null && global.length() > 0) {

                    if (intent.getExtras().getString("PushImageHandler") == null && global.optString("imageUrl", null) != null
                            && !global.getString("imageUrl").equalsIgnoreCase("")) {
                        extra.putString("PushImageHandler", global.getString("imageUrl"));
                    }
                    extra.putString("designer_id", global.getString("designerId"));
                    extra.putString("designer_name", global.getString("designerName"));
                    extra.putString("onNotificationClickFromStatusBar", intent.getExtras().getString("onNotificationClickFromStatusBar"));
                    intent.putExtras(extra);
                }
            }
            //most_likely_to_buy_category_NewArrivals
            else if (intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyCategoryNewArrivals")) {

                JSONObject global = EventManager.getMostLikelyToBuyDesigner();

                if (global != null && global.length() > 0) {

                    if (intent.getExtras().getString("PushImageHandler") == null && global.optString("imageUrl", null) != null
                            && !global.getString("imageUrl").equalsIgnoreCase("")) {
                        extra.putString("PushImageHandler", global.getString("imageUrl"));
                    }
                    extra.putString("designer_id", global.getString("designerId"));
                    extra.putString("designer_name", global.getString("designerName"));
                    extra.putString("onNotificationClickFromStatusBar", intent.getExtras().getString("onNotificationClickFromStatusBar"));
                    intent.putExtras(extra);
                }
            }

            //most_likely_to_buy_designer_list
            else if (intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyDesignerList")) {
                JSONObject global = EventManager.getMostLikelyToBuyDesignerList();

                if (global != null && global.length() > 0) {
                    // A missing "Array" key throws JSONException, which leaves the intent
                    // unchanged.
                    JSONArray arrayObject = global.getJSONArray("Array");
                    String designer_ids = "";
                    // Joins the designer ids with commas and no trailing separator. For elements
                    // with designerId "7" and "12", the loop gives "7" and then "7,12".
                    for (int i = 0; i < arrayObject.length(); i++) {
                        // Each element is re-parsed from its text into a separate JSONObject
                        // before its id is read.
                        JSONObject requiredTask = new JSONObject(arrayObject.getJSONObject(i).toString());
                        if (i == 0) {
                            designer_ids += requiredTask.getString("designerId");
                        } else {
                            designer_ids += ("," + requiredTask.getString("designerId"));

                        }
                    }
                    extra.putString("designer_ids", designer_ids);
                    intent.putExtras(extra);
                    Logger.d(TAG, "Designer IDs\n" + designer_ids);
                }
            }

        } catch (Exception e) {
            // Failures are logged but not rethrown, so the caller still gets the intent back.
            AnalyticsHelper.logAppendedException(PaymentCallbacks.printStackTraceToBuilder(e), TAG, " : addIntentProperties() : Exception\n", e);
        }
        return intent;
    }

    /**
     * On API 26 and above, registers a channel group and channel through CleverTap before a
     * notification is built. Below that level nothing is registered, because channels do not exist
     * there.
     */
    private void checkNotificaitonFromOreo(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CleverTapAPI.createNotificationChannelGroup(context, "synera", "synera");
            // The channel id "synera" must match the setChannelId value in showNotification, or
            // the notification has no channel on Android O and later.
            CleverTapAPI.createNotificationChannel(context, "synera", "synera", "this is notificaiton", NotificationManager.IMPORTANCE_MAX, "synera", true);

            CleverTapAPI.createNotificationChannel(context, "synera", "synera", "this is notificaiton", NotificationManager.IMPORTANCE_MAX, true);
        }
    }

    // A push counts as a duplicate of the last stored one when source, type and title match within 20 seconds.
    private boolean isDouble(@NonNull Intent intent) {
        // Reads the most recently stored notification row so the incoming push can be compared
        // with it.
        NotificationsManager notificationsManager = new NotificationsManager();
        Cursor cursor = notificationsManager.getLastCursor();
        // With no stored row there is nothing to compare against, so the push counts as new.
        if (cursor == null) {
            Logger.d(TAG, "cursor : null");
            return false;
        }
        Bundle bundle = intent.getExtras();
        boolean isTypePresent = false;
        boolean isImagePresent = false;
        boolean isTimestampSameByThreshold = false;
        boolean isTitlePresent = false;
        boolean isBundlePresent = false;

        JSONObject jsonObject;
        // An empty bundle skips every check, leaving all flags false and the result false.
        if (!bundle.isEmpty()) {
            try {
                // The stored row's "bundle" column holds the earlier push's extras as JSON text.
                String string = cursor.getString(cursor.getColumnIndex("bundle"));
                jsonObject = new JSONObject(string);

                if (bundle.containsKey("bundleFrom") && jsonObject.has("bundleFrom")) {
                    if (jsonObject.getString("bundleFrom").equals(bundle.getString("bundleFrom"))) {
                        isBundlePresent = true;
                    }
                }

                // The window is measured from the stored timestamp to the current time, not to the
                // incoming push's own timestamp. A stored timestamp of 1,000,000 checked at
                // 1,015,000 gives a diff of 15,000, which is under 20,000, so the times count as
                // close. Checked at 1,025,000, they do not.
                if (jsonObject.has("timestamp")) {
                    long timeStamp = jsonObject.getLong("timestamp");
                    long currentTimeStamp = new Date().getTime();
                    long diff = currentTimeStamp - timeStamp;
                    if (diff < 20000L) {
                        isTimestampSameByThreshold = true;
                    }
                }

                if (bundle.containsKey("type") && jsonObject.has("type")) {
                    if (jsonObject.getString("type").equals(bundle.getString("type"))) {
                        isTypePresent = true;
                    }
                }

                // The image only counts as matching when both sides carry it and the values are
                // equal.
                if (bundle.containsKey("PushImageHandler") && jsonObject.has("PushImageHandler")) {
                    if (jsonObject.getString("PushImageHandler").equals(bundle.getString("PushImageHandler"))) {
                        isImagePresent = true;
                    }
                }

                if (bundle.containsKey("notificationMainTitle") && jsonObject.has("notificationMainTitle")) {
                    if (jsonObject.getString("notificationMainTitle").equals(bundle.getString("notificationMainTitle"))) {
                        isTitlePresent = true;
                    }
                }
            } catch (JSONException e) {
                // Stored JSON that cannot be parsed, or a key of the wrong type, makes the push
                // count as new.
                return false;
            }
        }

        // The two branches differ only in isImagePresent, so the image comparison has no effect on
        // the result. Any push whose bundleFrom, type and title match inside the time window is
        // reported as a duplicate.
        if (isBundlePresent && isTimestampSameByThreshold && isTypePresent
                && isImagePresent && isTitlePresent) {
            return true;
        } else if (isBundlePresent && isTimestampSameByThreshold && isTypePresent
                && !isImagePresent && isTitlePresent) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * For the four mostLikelyToBuy types listed, the push goes ahead only if EventManager holds
     * data for that type. An empty JSON object still passes here, even though addIntentProperties
     * would then add nothing. Every other type returns true, and a null type throws to the
     * caller's catch.
     */
    private boolean shouldStoreNotification(Intent intent) {
        if (intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyProduct")) {
            JSONObject global = EventManager.getMostLikelyToBuyProduct();
            if (global != null) {
                return true;
            } else {
                return false;
            }
        }

        //most_likely_to_buy_category
        else if (intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyCategory")) {
            JSONObject global = EventManager.getMostLikelyToBuyCategory();
            if (global != null) return true;
            return false;
        }

        //most_likely_to_buy_designer
        else if (intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyDesigner")) {
            JSONObject global = EventManager.getMostLikelyToBuyDesigner();
            if (global != null) return true;
            return false;
        }

        //most_likely_to_buy_designer_list
        else if (intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyDesignerList")) {
            JSONObject global = EventManager.getMostLikelyToBuyDesignerList();
            if (global != null) return true;
            return false;
        }
        return true;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("Rowan", "no");
        Logger.d("debuglogging", TAG + " : onReceive()");
        // The Crashlytics instance is fetched on each broadcast so later error paths have one.
        crashlytics = FirebaseCrashlytics.getInstance();
        try {
            Context appContext = context.getApplicationContext();
            mSharedPreferencesManager = new SharedPreferencesManager(context);
            // The intent is saved before any early return so the asynchronous cart path can pick
            // it up in onCartLoaded.
            mIntent = intent;
            Bundle bundle = intent.getExtras();

            // If the data is missing
            // just ignore it.
            // Since we know there will probably be odd stuff here
            if (bundle == null || bundle.isEmpty() || isDouble(intent)) {
                return;
            }

            // A push without a type cannot be routed, so it is dropped silently.
            if (!bundle.containsKey("type") || bundle.getString("type") == null) {
                return;
            }
            // Only this local copy is trimmed. startNotification and the methods after it read the
            // raw type from the extras, so a padded type can match here but fail their
            // comparisons.
            String receivedJson = bundle.getString("type").trim();
            // These flag-only types just set preferences and never post a notification. Every
            // other type goes to startNotification ("Cart" only once the cart check has found items).
            if (receivedJson != null && receivedJson.equalsIgnoreCase("rate5StarsToShow")) {
                Logger.v("debuglogging", TAG + " : onReceive() : 5 star rating notification received");
                mSharedPreferencesManager.setRate5StarsToShow(true);

            } else if (receivedJson != null && receivedJson.equalsIgnoreCase("rateOrFeedbackToShow")) {
                Logger.v("debuglogging", TAG + " : onReceive() : 3 star rating notification received");
                mSharedPreferencesManager.setRateOrFeedbackToShow(true);

            } else if (receivedJson != null && receivedJson.equalsIgnoreCase("ShareAppOnFb")) {
                Logger.d("debuglogging", TAG + " : " + "onReceive() : Share App on Facebook notification received");
                mSharedPreferencesManager.setShareAppOnFb(true);

                // The banner is saved even when the extra is absent, in which case null is stored.
                String imageUrl = intent.getExtras().getString("ShareAppOnFbBanner");
                mSharedPreferencesManager.setShareAppOnFbBanner(imageUrl);
                if (bundle.containsKey("message")) {
                    mSharedPreferencesManager.setFacebookInviteMessage(bundle.getString("message"));
                    // The referral flag is read only when a message is present. A message without
                    // a "referral" extra throws after the message has already been saved, and the
                    // outer catch logs it.
                    mSharedPreferencesManager.setFacebookRefferalInvite(bundle.getString("referral").equalsIgnoreCase("true"));
                }
            } else if (receivedJson != null && receivedJson.equalsIgnoreCase("Google App Invite")) {
                Logger.d("debuglogging", TAG + " : " + "onReceive() : Google App invite notification received");
                mSharedPreferencesManager.setShareOnGoogle(true);
                if (bundle.containsKey("message")) {
                    mSharedPreferencesManager.setGoogleInviteMessage(bundle.getString("message"));
                    // The same ordering holds here: the message is stored before a missing
                    // "referral" extra can throw.
                    mSharedPreferencesManager.setGoogleInviteReferral(bundle.getString("referral").equalsIgnoreCase("true"));
                }
            } else if (receivedJson != null && receivedJson.equalsIgnoreCase("refer_and_earn")) {
                Logger.d("debuglogging", TAG + " : " + "onReceive() : Refer and earn campaign notification received");
                mSharedPreferencesManager.setReferralCampgain(true);
            } else if (receivedJson.equalsIgnoreCase("Cart")) {
                // An abandoned-cart reminder is shown only if the cart still has items (onCartLoaded).
                loadCart();
            } else {

                // Every type not handled above, including unknown ones, goes on to be shown as a
                // notification.
                startNotification(appContext, intent);
            }
        } catch (Exception exception) {
            // Any failure is recorded twice, once in the debug log and once as a notification
            // crash report. The broadcast itself then ends quietly.
            com.synera.android.Utils.CrashAndDebugLogHelpers.appendTaggedExceptionAndDebugLog(PaymentCallbacks.printStackTraceToBuilder(exception), TAG, " : onReceive() : exception : ", exception, "debuglogging");
            CrashReportManager.notificationException(1, TAG, "Notification issue: ", exception);
        }

    }

    /**
     * Checks that the push should be kept, enriches its extras, logs a received event to Firebase
     * Analytics, then hands the intent to a SendNotification task. Exceptions are only printed, so
     * a failure here shows nothing to the user.
     */
    private void showImageNotification(final Context context, Intent intent) {
        try {
            Logger.d("debuglogging", TAG + " : showImageNotification() : intent : " + intent.getExtras().toString());
            if (!shouldStoreNotification(intent)) return;
            // addIntentProperties returns the same object it was given, so the analytics call
            // below already sees the enriched extras, including an image URL filled in from stored
            // data.
            Intent intentTemp = addIntentProperties(intent);
            FirebaseAnalyticsManager.tagNotificationReceivedEvent(intent.getExtras().getString("notificationMainTitle")
                    , intent.getExtras().getString("type")
                    , intent.getExtras().getString("message")
                    , intent.getExtras().getString("PushImageHandler"));
            // The -1L argument is passed through as given.
            SendNotification sendNotification = new SendNotification(context, intentTemp, -1L);
            sendNotification.execute();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds a launcher-style notification that opens SplashActivity, then posts it only if the
     * daily limit, or the ignore_threshold flag, allows it and the user's setting for that type is
     * on.
     */
    private void showNotification(final Context context, Intent intent) {

        NotificationManager noMgr = Utils.getNotificationManager();
        // The channel has to exist before the notification that names it is posted on API 26 and
        // above.
        checkNotificaitonFromOreo(context);
        Intent newIntent = new Intent(context, SplashActivity.class);
        // The tapped notification opens the splash screen with the push's full extras copied over.
        newIntent.putExtras(intent.getExtras());

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(Synera.getAppContext());
        stackBuilder.addParentStack(SplashActivity.class);
        stackBuilder.addNextIntent(newIntent);
        // rowId falls back to 0 when absent. It is both the PendingIntent request code and the
        // notification id, so pushes sharing a rowId replace each other's notification, and
        // FLAG_UPDATE_CURRENT swaps the extras of the existing PendingIntent.
        int rowId = intent.getExtras().getInt("rowId");
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(rowId, PendingIntent.FLAG_UPDATE_CURRENT);
        String message;
        Bitmap art = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_new);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String title;
        if(intent.getExtras().getString("notificationMainTitle")!=null) {
            // check if the notificationMainTitle exist.
            if(intent.getExtras().getString("type").equals("Rate_Dropped_Cart")){

                String currencySymbol;
                try {

                    // The extra is parsed as a base-16 code point and narrowed to a char. For
                    // example, "41" gives 65, which becomes the one-character string "A". Values
                    // above 0xFFFF lose their high bits in the cast.
                    currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(intent.getExtras().getString("hex_symbol"), 16)));
                }catch (Exception exception){
                    PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Currency issue\n", exception, crashlytics);
                    // The fallback parses the "symbol" extra the same way. If that also fails, the
                    // exception leaves showNotification.
                    currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(intent.getExtras().getString("symbol"), 16)));
                }
                // The title starts with the currency symbol, followed by the main title.
                title=ReportAdapter.newBuilder(currencySymbol).append(intent.getExtras().getString("notificationMainTitle")).toString();
            }else {
                // if it is not a price droped cart notification then just use the postBack.
                title = intent.getExtras().getString("notificationMainTitle");
            }
        }else {
            // no mainTitle then just use our name for notification.
            title = "Synera";
        }

        // The "body" extra is used only when there is no "message" extra.
        message = intent.getExtras().getString("message");
        if(message == null) {
            message = intent.getExtras().getString("body");
        }

        // The lights blink green for 100 ms on and 2000 ms off. The vibrate pattern waits 1000 ms,
        // then vibrates for 500 ms.
        Notification notif = new NotificationCompat.Builder(context)
                .setLights(Color.GREEN, 100, 2000)
                .setSmallIcon(getNotificationIcon())
                .setAutoCancel(true)
                .setLargeIcon(art)
                .setContentIntent(resultPendingIntent)
                .setContentTitle(title)
                .setContentText(message)
                .setSound(soundUri)
                .setVibrate(new long[]{1000, 500})
                .setChannelId("synera")//clevertap_code
                .setColor(ContextCompat.getColor(context, R.color.maron))
                .build();


        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_YEAR);

        // Today's day number and millisecond time are read before the calendar is reused for the
        // stored date below, since setTimeInMillis overwrites them.
        long currentMillis = calendar.getTimeInMillis();
        long lastDateinMillis = mSharedPreferencesManager.getLastDate();


        calendar.setTimeInMillis(lastDateinMillis);
        int lastDate = calendar.get(Calendar.DAY_OF_YEAR);

        Logger.d(TAG, today + "  " + lastDate);
        // A stored value of 0 means no date has been saved yet. A day-of-year change resets the
        // count: a last date on day 365 and today on day 1 differ, so the counter is cleared and
        // today is saved.
        if (lastDateinMillis == 0 || lastDate != today) {
            mSharedPreferencesManager.clearNotificationCount();
            mSharedPreferencesManager.setLastDate(currentMillis);
        }

        Boolean notifyGuaranteeFlag = false;
        // null check for ignore threshold
        if (intent.getExtras().get("ignore_threshold") != null) {
            // Whatever type the extra has, its text form is parsed. Only "true", in any letter
            // case, turns the flag on.
            notifyGuaranteeFlag = Boolean.valueOf(intent.getExtras().get("ignore_threshold").toString());
        }

        String notificationSettingsString = mSharedPreferencesManager.getNotificationSettings();
        Integer notificationCount = mSharedPreferencesManager.getNotificationCount();
        Integer notificationThreshold = mSharedPreferencesManager.getNotificationThreshold();
        Logger.d("doublenotificationfix", "NotificationCount: " + notificationCount + " NotificationThreshold: " + notificationThreshold);
        // ignore the threshold if notifyGuarantee flag is true
        if (notificationCount < notificationThreshold || notifyGuaranteeFlag) {

            // With no saved settings, the notification is posted whatever its type.
            if(!TextUtils.isEmpty(notificationSettingsString)) {
                NotificationSettings notificationSettings = MultiAdapter.fromJson2(NotificationSettings.class, notificationSettingsString);
                Settings settings = notificationSettings.getSettings();

                String type = intent.getExtras().getString("type");
                Logger.d("doublenotificationfix", "type : " + intent.getExtras().getString("type"));
                // Each known type is posted only when its matching user setting is on. The two
                // coupon types share one setting.
                if (type.equalsIgnoreCase("Quantity_Dropped_Cart")) {

                    if (settings.getQuantityDropCart()) {
                        noMgr.notify(rowId, notif);
                    }

                } else if (type.equalsIgnoreCase("Quantity_Dropped_Wishlist")) {

                    if (settings.getQuantityDropWishlist()) {
                        noMgr.notify(rowId, notif);
                    }

                } else if (type.equalsIgnoreCase("Price_Dropped_Cart")) {

                    if (settings.getPriceDropCart()) {
                        noMgr.notify(rowId, notif);
                    }

                } else if (type.equalsIgnoreCase("Price_Dropped_Wishlist")) {

                    if (settings.getPriceDropWishlist()) {
                        noMgr.notify(rowId, notif);
                    }

                } else if (type.equalsIgnoreCase("followers_wishlist")) {

                    if (settings.getUserWishlist()) {
                        noMgr.notify(rowId, notif);
                    }

                } else if (type.equalsIgnoreCase("followers_ratings")) {

                    if (settings.getUserRatedDesigns()) {
                        noMgr.notify(rowId, notif);
                    }

                } else if (type.equalsIgnoreCase("expiring_coupons") || type.equalsIgnoreCase("new_coupons")) {

                    if (settings.getDesignerCoupon()) {
                        noMgr.notify(rowId, notif);
                    }

                } else if (type.equalsIgnoreCase("new_uploads")) {

                    if (settings.getDesignerNewUploads()) {
                        noMgr.notify(rowId, notif);
                    }

                } else if (type.equalsIgnoreCase("hot_selling")) {

                    if (settings.getDesignerWeeklyHotSelling()) {
                        noMgr.notify(rowId, notif);
                    }

                } else if(type.equalsIgnoreCase("Quantity_Dropped_Cart") ||
                        type.equalsIgnoreCase("Quantity_Dropped_Wishlist") ||
                        type.equalsIgnoreCase("Price_Dropped_Cart") ||
                        type.equalsIgnoreCase("Price_Dropped_Wishlist") ||
                        type.equalsIgnoreCase("followers_wishlist") ||
                        type.equalsIgnoreCase("followers_ratings") ||
                        type.equalsIgnoreCase("expiring_coupons") ||
                        type.equalsIgnoreCase("new_coupons") ||
                        type.equalsIgnoreCase("new_uploads") ||
                        type.equalsIgnoreCase("hot_selling")){

                }else {
                    // Types with no matching setting are posted without checking any setting.
                    noMgr.notify(rowId, notif);
                }
            }else {
                noMgr.notify(rowId, notif);
            }
        }

        // The received event is logged, and the count raised, even when the limit or a setting
        // stopped the notification from being posted.
        FirebaseAnalyticsManager.tagNotificationReceivedEvent(intent.getExtras().getString("notificationMainTitle")
                , intent.getExtras().getString("type")
                , intent.getExtras().getString("message")
                , intent.getExtras().getString("PushImageHandler"));
        notificationCount+=1;
        mSharedPreferencesManager.setNotificationCount(notificationCount);
        Logger.d("doublenotificationfix", "Notification ID: " + rowId);
        HashMap<String, Object> eventValues = new HashMap<>();
        eventValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValues.put("Notification Type", intent.getExtras().getString("type"));
        eventValues.put("Notification Title", title);
        Logger.v(TAG, "Notification ID: " + rowId);
        JSONObject data = new JSONObject();
        // Copies every extra into a JSON object. Transport and internal keys are left out of the
        // event values but kept in the JSON content.
        Set<String> keys = intent.getExtras().keySet();
        for (String keyName : keys) {
            try {

                data.put(keyName, JSONObject.wrap(intent.getExtras().get(keyName)));
                if (keyName.equalsIgnoreCase("ll")
                        || keyName.equalsIgnoreCase("onNotificationClickFromStatusBar")
                        || keyName.equalsIgnoreCase("rowId")
                        || keyName.equalsIgnoreCase("bundleFrom")
                        || keyName.equalsIgnoreCase("android.support.content.wakelockid")
                        || keyName.equalsIgnoreCase("collapse_key")
                        || keyName.equalsIgnoreCase("status")
                        || keyName.equalsIgnoreCase("from")
                ) {
                    // Do Nothing
                } else {
                    // Event values are stored as text, since each wrapped value is converted with
                    // toString.
                    eventValues.put(keyName, JSONObject.wrap(intent.getExtras().get(keyName)).toString());

                }
            } catch (Exception exception) {
                // A key that cannot be converted is logged, and the loop goes on with the
                // remaining keys.
                exception.printStackTrace();
                CrashReportManager.logException(0, TAG, "Bundle to JSON in Notification", exception);
                CrashLogAndResponseHelpers.appendExceptionAndLog(exception, ReportAdapter.newBuilderWith(TAG, " Bundle to JSON in Notification\n"), crashlytics);
            }
        }
        Logger.d(TAG, data.toString());
        eventValues.put("Notification Content", data.toString());
    }

    /**
     * Marks the push as not yet opened from the status bar and stamps the current time. Then it
     * gives the extras to CleverTap and shows the notification.
     */
    private void startNotification(Context context, Intent intent) {

        try {
            // This is a copy of the extras, so the putExtras call below is what writes the stamped
            // values back into the intent.
            Bundle extra = intent.getExtras();

            extra.putString("onNotificationClickFromStatusBar", "false");
            extra.putLong("timestamp", new Date().getTime());
            intent.putExtras(extra);
            // CleverTap receives the bundle after the stamps have been added.
            CleverTapAPI.processPushNotification(context, extra);  //clevertap_code

            // All three branches call showImageNotification, so the type and image checks do not
            // change where the push goes.
            if (intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyProduct")
                    || intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyCategory")
                    || intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyDesigner")
                    || intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyDesignerList")
                    || intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyCategoryBestSeller")
                    || intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyCategoryNewArrivals")
                    || intent.getExtras().getString("type").equalsIgnoreCase("mostLikelyToBuyCategoryDiscount")) {
                showImageNotification(context, intent);
            } else if (intent.getExtras().getString("PushImageHandler") == null) {
                showImageNotification(context, intent);
            } else {
                showImageNotification(context, intent);
            }
        } catch (Exception exception) {
            // A missing type throws here and is logged, and the push is then not shown.
            AnalyticsHelper.logAppendedException(PaymentCallbacks.printStackTraceToBuilder(exception), TAG, " : startNotification() : exception\n", exception);
        }


    }

    /**
     * Builds the request headers, adds the signed-in user's auth headers from the saved login
     * response, and starts an asynchronous GET for the cart. This object receives the reply.
     */
    @Override
    public void loadCart() {
        HashMap<String, String> headerHashMap = new HashMap<>();
        headerHashMap.put("Token", Synera.getAppContext().getString(R.string.token));

        headerHashMap.put("Device-ID", NetworkUtil.getDeviceId(Synera.getAppContext()));
        headerHashMap.put("app_source", NetworkUtil.getSource());
        headerHashMap.put("app_version", NetworkUtil.getAppVersion());

        // Check user is logged in or not.
        if (mSharedPreferencesManager.getLoggedIn()) {
            try {
                // The saved login response must hold an mHeaders object whose values are arrays,
                // and the first element of each is used. With {"uid":["u1"]}, the uid header
                // becomes "u1".
                JSONObject mHeaders = new JSONObject(mSharedPreferencesManager.getLoginResponse()).getJSONObject("mHeaders");
                Logger.v("", "Login Response: access-token received");
                headerHashMap.put("access-token", mHeaders.getJSONArray("access-token").get(0).toString());
                headerHashMap.put("client", mHeaders.getJSONArray("client").get(0).toString());
                headerHashMap.put("token-type", mHeaders.getJSONArray("token-type").get(0).toString());
                headerHashMap.put("uid", mHeaders.getJSONArray("uid").get(0).toString());

            } catch (JSONException e) {
                // A missing key stops the copying part-way, and the request is still sent with
                // whatever auth headers were already added.
                e.printStackTrace();
                MultiTypeAdapter.logErrorMessage(new StringBuilder(), TAG, " Load Cart issue\n", e, crashlytics);
            }
        }

        Request request = new Request.RequestBuilder("https://api.storefront.example/api/v1/user/cart", Request.RequestTypeEnum.GET).setHeaders(headerHashMap).build();
        mCartAsync = new CartAsync(this);
        mCartAsync.executeTask(request);

    }

    private int getNotificationIcon() {
        return R.mipmap.ic_launcher_lollypop_notifictaion;
    }

    /**
     * Adds up the quantities of every cart line and shows the saved push only when the total is
     * above zero. With two lines of quantity 2 and 1, the total is 3, so the notification goes
     * ahead. A non-200 response shows nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCartLoaded(Response response) {

        try {
            if (response.getResponseCode() == 200) {
                Gson gson = new Gson();
                // A body without a cart or line items makes the loop below throw, which is caught
                // and logged.
                CartItems cartItems = gson.fromJson(response.getBody(), CartItems.class);
                int num = 0;
                for (int i = 0; i < cartItems.getCart().getLineItems().size(); i++) {
                    num = num + cartItems.getCart().getLineItems().get(i).getQuantity();
                }
                if (num > 0) {
                    startNotification(Synera.getAppContext(), mIntent);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            CrashReportManager.logException(1, TAG, "", exception);
            // The response body is included in the log so the failing payload can be seen.
            crashlytics.log(ReportAdapter.newBuilderWith(TAG, " Response issue\n").append(response.getBody()).append("\n").append(exception.toString()).toString());

        }
    }

    /**
     * Nothing happens here, so an empty-cart reply produces no reminder.
     */
    @Override
    public void onEmptyCart(Response response) {

    }
}
