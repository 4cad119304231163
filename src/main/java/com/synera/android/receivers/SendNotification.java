/*
 * Turns a push payload, carried as the extras of an Intent, into a posted Android notification: a
 * big-picture one when an image can be fetched, plain text otherwise. The constructor stores the
 * payload through NotificationsManager and keeps the returned row id, which later serves as
 * notification id and PendingIntent request code. doInBackground looks for an image URL in the
 * extras and retries a Fresco fetch. onPostExecute then stores parts of the payload in shared
 * preferences, sends analytics events, and either builds the image notification or falls back to
 * showTextNotification. Both posting paths share a per-day counter and threshold kept in
 * SharedPreferencesManager, and both filter known types by the saved notification settings.
 */
package com.synera.android.receivers;

import app.adapters.ReportAdapter;
import app.adapters.ComposeHelpers;
import app.adapters.MultiAdapter;
import app.font.opentype.MultiTypeAdapter;
import app.diagnostics.PaymentCallbacks;
import app.platform.compat.NotificationHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.synera.android.Utils.NotificationServiceHelper;
import com.synera.android.Utils.NotificationChannelHelper;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.SimpleDataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.database.NotificationsManager;
import com.synera.android.database.SyncRequestManager;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.Settings.NotificationSettings;
import com.synera.android.models.Settings.Settings;
import com.synera.android.network.Request;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.SplashActivity;
import com.synera.android.ui.adapters.GlideApp;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Set;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started with execute(); the String params are never read, so all input comes from the Intent
 * given to the constructor. doInBackground runs on AsyncTask's worker thread, while onPostExecute
 * and everything it calls, including every notify and preference write, run on the main thread.
 */
public class SendNotification extends AsyncTask<String, Void, Bitmap> {
    /**
     * Builders in this class post to this channel id. It differs from the "synera" id used in
     * checkNotificaitonFromOreo.
     */
    private final String CHANNEL_ID = "mirrawpush";
    private String TAG = "SendNotification";
    /**
     * The payload whose extras drive every step. onPostExecute adds a "rowId" extra to this same
     * object before the click intent copies it, so later reads of intent see that extra too.
     */
    Intent intent;
    Context mContext;
    /**
     * mImageBitmap is the condition of the retry loop in doInBackground. mTempImageBitmap is
     * written by the Fresco subscriber in getBitmap and read back as that method's return value.
     */
    Bitmap mLargeIconBitmap = null, mImageBitmap,mTempImageBitmap=null;
    /**
     * Id of a queued sync-request row, or -1 when none was passed in. After the image notification
     * path runs without throwing, a value above -1 selects the row to delete. The text fallback in
     * onPostExecute only runs when this is -1.
     */
    long DB_rowID = -1;
    /**
     * The -1 initializer is always replaced in the constructor. The value is the notification id
     * and request code on the image path and, through the "rowId" extra, on the text path as well.
     */
    int rowId = -1;
    FirebaseCrashlytics crashlytics;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Image URL after scheme handling, set in doInBackground and read in onPostExecute. It stays
     * null when the extras carry no image URL; onPostExecute then either stores an empty image URL
     * or leaves the image fields untouched, depending on the slot.
     */
    private String strPhotoUrl;
    /**
     * Raw image URL taken from "PushImageHandler", or from "wzrk_bp" when the first is absent.
     */
    private String url;

    /**
     * Runs on the caller's thread, so the NotificationsManager store completes before execute()
     * and before any image fetch starts. Preferences are opened on the application context, not on
     * the context passed in.
     */
    public SendNotification(final Context context, final Intent intent, long DB_rowID) {
        sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        this.DB_rowID = DB_rowID;
        mContext = context;
        this.intent = intent;
        // The long returned by the store is narrowed to int. Values past the int range wrap, for
        // example 2^31 becomes -2^31.
        rowId = (int) NotificationsManager.storeNewNotification(intent);
        crashlytics=FirebaseCrashlytics.getInstance();
    }

    /**
     * Only does anything on API 26 and later, where channels exist. Channel group, channel and the
     * second channel all use the id "synera". The second call uses the overload without a group.
     */
    private void checkNotificaitonFromOreo(Context context) {

        if (Build.VERSION.SDK_INT >= 26) {

            String CHANNEL_ID="synera";
            CharSequence name="synera";
            // The group is created before the channel that names "synera" as its Group_id, so the
            // group already exists when the channel joins it.
            CleverTapAPI.createNotificationChannelGroup(context,CHANNEL_ID,name.toString());

            String Channel_name="synera";
            String Channel_description = "this is notificaiton";
            String Group_id = "synera";
            // IMPORTANCE_MAX and showbadge true are passed to both channel calls below.
            int importance = NotificationManager.IMPORTANCE_MAX;
            boolean showbadge= true;

            CleverTapAPI.createNotificationChannel(context,CHANNEL_ID,Channel_name,Channel_description,importance,Group_id,showbadge);

            String Channel_name_wok="synera";
            String Channel_description_wok = "this is notificaiton";

            CleverTapAPI.createNotificationChannel(context,CHANNEL_ID,Channel_name_wok,Channel_description_wok,importance,showbadge);

        }

    }

    /**
     * Called each time a notification is built. Android accepts a second registration of an
     * existing channel id: it only refreshes the name and description and keeps the importance the
     * user may have changed, so repeating the call does not reset user choices.
     */
    private void createNotificationChannel() {
        // Channels exist only from API 26. On earlier versions NotificationCompat ignores the
        // channel id and uses the builder's own sound, light and vibration settings.
        if(Build.VERSION.SDK_INT>=26){
            NotificationChannel channel = NotificationChannelHelper.createPushChannel();
            NotificationHelper.setDefaultChannelDescription(channel);
            NotificationManager notificationManager = (NotificationManager) NotificationServiceHelper.getNotificationService(mContext);
            notificationManager.createNotificationChannel(channel);
        }

    }

    /**
     * Asks Fresco for a decoded, auto-rotated image at FULL_FETCH level, which lets the pipeline
     * use memory, disk or network. The result reaches a subscriber running on
     * UiThreadImmediateExecutorService, and that subscriber writes mTempImageBitmap. The method
     * returns the field's value as it stands right after subscribing, and the loop in
     * doInBackground calls it again while the value is still null.
     */
    private Bitmap getBitmap(Uri imageUri){
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(imageUri);
        requestBuilder.setRotationOptions(RotationOptions.autoRotate());
        ImageRequest request = requestBuilder.build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequest.RequestLevel requestPriority;
        DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource;
        try {
            requestPriority = ImageRequest.RequestLevel.FULL_FETCH;
            // Passing this as the caller context only tags the request for Fresco's listeners and
            // logging.
            dataSource = imagePipeline.fetchDecodedImage(request, this, requestPriority);
        } catch (Exception exception) {
            // When the fetch call itself throws, a data source that has already failed is used
            // instead, so the subscribe below still runs and reaches onFailureImpl, which closes
            // it.
            SimpleDataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> error = SimpleDataSource.create();
            error.setFailure(exception);
            dataSource = error;
        }
        // A final copy lets the anonymous subscriber close the same data source once it has taken
        // the bitmap.
        final DataSource finalDataSource = dataSource;
        dataSource.subscribe(new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
            @Override
            public void onFailureImpl(DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                if (dataSource != null) {
                    dataSource.close();
                }
            }

            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                // The bitmap handed to onNewResultImpl is only valid during the callback, so
                // createBitmap is taken from it here, and the data source is closed only
                // afterwards.
                mTempImageBitmap=Bitmap.createBitmap(bitmap);
                finalDataSource.close();
            }
        }, com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance());
        return mTempImageBitmap;
    }

    /**
     * Queues the payload as a GET request in the sync-request table. Each extra becomes a JSON
     * field, which is only logged, and a string body parameter, and a "Notification: YES" header
     * marks the request.
     */
    private void saveNotificationToShowLater(Context context, Intent intent, String uri) {

        JSONObject jsonObject = new JSONObject();
        // Requires a non-null extras bundle. Each key is read twice, once for the JSON object and
        // once as a string.
        Set<String> keys = intent.getExtras().keySet();
        HashMap<String, String> body_parameters = new HashMap<>();

        for (String key : keys) {
            try {
                // A JSONException from put is logged through MultiTypeAdapter and also skips the
                // body_parameters entry for that key, because that put comes second. The loop then
                // continues with the next key.
                jsonObject.put(key, intent.getExtras().get(key));
                body_parameters.put(key, intent.getExtras().get(key).toString());
            } catch (JSONException e) {
                e.printStackTrace();
                MultiTypeAdapter.logErrorMessage(new StringBuilder(), TAG, " Save notification issue\n", e, crashlytics);
            }
        }
        Log.v(TAG, "JSON Object: " + jsonObject.toString());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Notification", "YES");

        // Build Request Object
        Request request = new Request.RequestBuilder(uri, Request.RequestTypeEnum.GET)
                .setHeaders(headers)
                .setBody(body_parameters)
                .build();

        // Insert this request into Database
        SyncRequestManager syncRequestManager = new SyncRequestManager();
        // The whole Request, headers and body included, is stored as a single Gson JSON string
        // row.
        syncRequestManager.insertRow(new Gson().toJson(request));
    }

    /**
     * Posts a text-only notification that opens SplashActivity with the payload's extras. It
     * applies the daily counter, the threshold, the show-notifications preference and the per-type
     * settings, then sends "Notification Details" events and the received broadcast. The caller
     * must put the row id into the "rowId" extra first, because this method reads it as the
     * notification id and request code.
     */
    private void showTextNotification(Context context, Intent intent) {
        NotificationManager mNotifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(context, SplashActivity.class);
        // Every extra is copied, rowId included, so SplashActivity receives the full payload.
        notificationIntent.putExtras(intent.getExtras());
        // addParentStack builds the back stack from the parent declared for SplashActivity, so
        // Back from the opened screen follows that chain.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(Synera.getAppContext());
        stackBuilder.addParentStack(SplashActivity.class);
        stackBuilder.addNextIntent(notificationIntent);

        // getInt returns 0 when "rowId" is missing. In that case the notification would post under
        // id 0 and replace any earlier one with that id.
        int requestID = intent.getExtras().getInt("rowId");
        int flag;
        // A PendingIntent that matches an earlier one by request code keeps the earlier extras
        // unless FLAG_UPDATE_CURRENT is given. Because each stored payload gets its own rowId,
        // request codes differ and each notification opens with its own extras.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            flag = PendingIntent.FLAG_IMMUTABLE;
        else
            flag = PendingIntent.FLAG_UPDATE_CURRENT;


        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(requestID, flag);
        // The launcher mipmap is the large icon here. The image path sets its large icon only from
        // the "ico" URL.
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_new);

        String title, message;
        // The title is "notificationMainTitle" when present, with a currency symbol in front for
        // "Rate_Dropped_Cart", and the fixed app name otherwise. When the main title is present,
        // "type" must be non-null because equals is called on it.
        if (intent.getExtras().getString("notificationMainTitle") != null) {
            if (intent.getExtras().getString("type").equals("Rate_Dropped_Cart")) {
                String currencySymbol = null;
                try {
                    // The hex string is parsed in base 16 and cast to char, which keeps the low 16
                    // bits: "41" gives 65, the character 'A'. Any failure, including a missing
                    // "hex_symbol", falls back to "symbol" parsed the same way. A failure there
                    // leaves the method.
                    currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(intent.getExtras().getString("hex_symbol"), 16)));
                } catch (Exception e) {
                    PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Currency issue\n", e, crashlytics);
                    currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(intent.getExtras().getString("symbol"), 16)));
                }
                title = ReportAdapter.newBuilder(currencySymbol).append(intent.getExtras().getString("notificationMainTitle")).toString();

            } else
                title = intent.getExtras().getString("notificationMainTitle");
        } else
            title = "Synera";

        // The body text falls back from "message" to "body". If both are missing it stays null and
        // the notification has no content text.
        message = intent.getExtras().getString("message");
        if (message == null)
            message = intent.getExtras().getString("body");
        // The "nt" extra becomes the subtext, or an empty string when it is absent.
        String subtext = intent.getExtras().getString("nt");
        subtext = subtext == null ? "" : subtext;

        //create channels
        createNotificationChannel();

        // Lights, vibration and color come from this builder only below API 26; from API 26 the
        // channel settings apply. setOnlyAlertOnce keeps a repost under the same id from alerting
        // again.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setLights(Color.GREEN, 100, 2000)
                .setSmallIcon(getNotificationIcon())
                .setLargeIcon(largeIcon)
                .setContentIntent(resultPendingIntent)
                .setContentTitle(title)
                .setContentText(message)
                .setSubText(subtext)
                .setVibrate(new long[]{1000, 500})
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setColor(ContextCompat.getColor(context, R.color.maron));

        Notification notification = notificationBuilder.build();

        // Daily reset: the DAY_OF_YEAR of now is compared with that of the stored last date, and a
        // stored 0 also resets. For example, with the last date on day 40 and today on day 41, the
        // count is cleared and now is stored; a second notification on day 41 then sees equal days
        // and keeps counting.
        Calendar calendar = Calendar.getInstance();
        int todays_date = calendar.get(Calendar.DAY_OF_YEAR);
        long todays_millisecond = calendar.getTimeInMillis();

        long lastdate = sharedPreferencesManager.getLastDate();
        calendar.setTimeInMillis(lastdate);
        int old_date = calendar.get(Calendar.DAY_OF_YEAR);

        Logger.d(TAG, todays_date + "  " + old_date);
        if (lastdate == 0 || old_date != todays_date) {
            sharedPreferencesManager.clearNotificationCount();
            sharedPreferencesManager.setLastDate(todays_millisecond);
        }

        // The extra may be a Boolean or a string. toString followed by Boolean.valueOf gives true
        // only for "true" in any letter case, so "1" or "yes" count as false.
        Boolean ignore_threshold = false;

        if (intent.getExtras().get("ignore_threshold") != null) {
            ignore_threshold = Boolean.valueOf(intent.getExtras().get("ignore_threshold").toString());
        }

        String settingsString = sharedPreferencesManager.getNotificationSettings();
        // Example: with count 4 and threshold 5, the notification is considered for posting and
        // the count becomes 5. The next one fails 5 < 5 and is suppressed unless ignore_threshold
        // is true, and the count still rises to 6.
        Integer currentCount = sharedPreferencesManager.getNotificationCount();
        Integer currentThreshold = sharedPreferencesManager.getNotificationThreshold();
        Logger.d("doublenotificationfix", "NotificationCount: " + currentCount + " NotificationThreshold: " + currentThreshold);

        // Nothing is shown while the user's show-notifications preference is off. The daily
        // threshold is bypassed when ignore_threshold is true. When no settings were saved, every
        // type is shown.
        if ((currentCount < currentThreshold || ignore_threshold) && sharedPreferencesManager.getShowNotifications()) {
            if (!TextUtils.isEmpty(settingsString)) {

                // Parses the settings JSON saved in preferences through MultiAdapter. The image
                // path parses the same string with Gson directly.
                NotificationSettings notificationSettings = MultiAdapter.fromJson2(NotificationSettings.class, settingsString);
                Settings settings = notificationSettings.getSettings();

                String type = intent.getExtras().getString("type");
                Logger.d("doublenotificationfix", "type : " + intent.getExtras().getString("type"));
                // Each of the ten known types posts only when its own setting is on, and matching
                // ignores case. A known type whose setting is off falls into the empty branch
                // further down and is dropped. For example, "new_coupons" with getDesignerCoupon
                // false fails its branch, matches the list and posts nothing.
                if (type.equalsIgnoreCase("Quantity_Dropped_Cart") && settings.getQuantityDropCart()) {
                    mNotifyManager.notify(requestID, notification);
                } else if (type.equalsIgnoreCase("Quantity_Dropped_Wishlist") && settings.getQuantityDropWishlist()) {
                    mNotifyManager.notify(requestID, notification);
                } else if (type.equalsIgnoreCase("Price_Dropped_Cart") && settings.getPriceDropCart()) {
                    mNotifyManager.notify(requestID, notification);
                } else if (type.equalsIgnoreCase("Price_Dropped_Wishlist") && settings.getPriceDropWishlist()) {
                    mNotifyManager.notify(requestID, notification);
                } else if (type.equalsIgnoreCase("followers_wishlist") && settings.getUserWishlist()) {
                    mNotifyManager.notify(requestID, notification);
                } else if (type.equalsIgnoreCase("followers_ratings") && settings.getUserRatedDesigns()) {
                    mNotifyManager.notify(requestID, notification);
                } else if ((type.equalsIgnoreCase("expiring_coupons") || type.equalsIgnoreCase("new_coupons")) && settings.getDesignerCoupon()) {
                    mNotifyManager.notify(requestID, notification);
                } else if (type.equalsIgnoreCase("new_uploads") && settings.getDesignerNewUploads()) {
                    mNotifyManager.notify(requestID, notification);
                } else if (type.equalsIgnoreCase("hot_selling") && settings.getDesignerWeeklyHotSelling()) {
                    mNotifyManager.notify(requestID, notification);
                } else if (type.equalsIgnoreCase("Quantity_Dropped_Cart")
                        || type.equalsIgnoreCase("Quantity_Dropped_Wishlist")
                        || type.equalsIgnoreCase("Price_Dropped_Cart")
                        || type.equalsIgnoreCase("Price_Dropped_Wishlist")
                        || type.equalsIgnoreCase("followers_wishlist")
                        || type.equalsIgnoreCase("followers_ratings")
                        || type.equalsIgnoreCase("expiring_coupons")
                        || type.equalsIgnoreCase("new_coupons")
                        || type.equalsIgnoreCase("new_uploads")
                        || type.equalsIgnoreCase("hot_selling")) {

                } else {
                    // Only types outside the ten known names reach here, and they are posted
                    // whatever the settings say.
                    mNotifyManager.notify(requestID, notification);
                }


            } else {
                // When no settings were ever saved, every type is posted.
                mNotifyManager.notify(requestID, notification);
            }
        }
        // The count rises after the checks whether or not anything was posted, so suppressed and
        // filtered notifications also use up the daily budget.
        currentCount = currentCount + 1;

        sharedPreferencesManager.setNotificationCount(currentCount);

        Logger.d("doublenotificationfix", "Notification ID: " + requestID);
        // eventData holds email, type and title, then every extra except the keys excluded below.
        // eventBundle holds every extra and goes in as "Notification Content".
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventData.put("Notification Type", intent.getExtras().getString("type"));
        eventData.put("Notification Title", title);

        Logger.v(TAG, "Notification ID: " + requestID);

        JSONObject eventBundle = new JSONObject();

        BaseBundle payload = intent.getExtras();

        for (String key : payload.keySet()) {
            try {
                eventBundle.put(key, JSONObject.wrap(payload.get(key)));
                // These keys stay out of eventData but are still written to eventBundle, and the
                // comparison ignores case.
                if (key.equalsIgnoreCase("ll") || key.equalsIgnoreCase("onNotificationClickFromStatusBar") ||
                        key.equalsIgnoreCase("rowId") ||
                        key.equalsIgnoreCase("bundleFrom") ||
                        key.equalsIgnoreCase("android.support.content.wakelockid") ||
                        key.equalsIgnoreCase("collapse_key") ||
                        key.equalsIgnoreCase("status") ||
                        key.equalsIgnoreCase("from")) {

                } else { // Add other elements in Push Event Data
                    eventData.put(key, JSONObject.wrap(payload.get(key)).toString());
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A failure on one key is logged to both crash reporters, and the loop moves on to
                // the next key.
                CrashReportManager.logException(0, TAG, "Bundle to JSON in Notification", e);
                PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Bundle to JSON in Notification\n", e, crashlytics);
            }
        }

        Logger.d(TAG, eventBundle.toString());

        eventData.put("Notification Content", eventBundle.toString());
        // The same map goes to CleverTap and to Firebase Analytics under "Notification Details".
        // The image path sends "Notification Recieved" to CleverTap only.
        EventManager.setClevertapEvents("Notification Details", eventData);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Notification Details", eventData);
        Logger.d("doublenotificationfix", "SendNotification : sendBroadcastForNotificationReceived");
        // The broadcast is sent even when the threshold or the settings posted nothing.
        NotificationsManager.sendBroadcastForNotificationReceived(mContext);
    }


    /**
     * Runs on the worker thread. The image URL comes from "PushImageHandler" first and "wzrk_bp"
     * second. With neither, or with no extras at all, it returns null and onPostExecute takes the
     * text path.
     */
    @Override
    public Bitmap doInBackground(String... params) {
        if (intent.getExtras() != null &&
                ((intent.getExtras().containsKey("PushImageHandler") && intent.getExtras().getString("PushImageHandler") != null)
                        || (intent.getExtras().containsKey("wzrk_bp") && intent.getExtras().getString("wzrk_bp") != null))) {
            if (intent.getExtras().getString("PushImageHandler") != null) {
                url = intent.getExtras().getString("PushImageHandler");
            } else if (intent.getExtras().getString("wzrk_bp") != null) {
                url = intent.getExtras().getString("wzrk_bp");
            }
            try {
                // Scheme handling is left to Utils.addHttpSchemeIfMissing. The result is kept in
                // strPhotoUrl for onPostExecute even if no bitmap is ever fetched.
                strPhotoUrl = Utils.addHttpSchemeIfMissing(url);
                Uri imageUri = Uri.parse(strPhotoUrl);
                int retry_count=0;

                // Makes up to 10 attempts, and each attempt, including a successful one, is
                // followed by a 60-second sleep. Returning therefore takes between one and ten
                // minutes (10 × 60 s = 600 s) of worker-thread time. The loop ends as soon as a
                // call leaves mImageBitmap non-null.
                while (mImageBitmap==null && retry_count<10){
                    Logger.d("notificationfix", "retry : "+retry_count);
                    retry_count++;
                    mImageBitmap=getBitmap(imageUri);
                    try {
                        // An interrupt during the sleep, such as one from cancel(true), is caught
                        // and printed, and the loop goes on to the next attempt.
                        Thread.sleep(60000);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // After ten misses this is null, which sends onPostExecute to the text fallback.
                return mImageBitmap;

            } catch (Exception e) {
                e.printStackTrace();
                // An exception from parsing or fetching also returns null and leads to the same
                // fallback.
                PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Image Loader\n", e, crashlytics);
                return null;
            }

        }
        return null;
    }


    // Executes in the UI thread, after the execution of
    // doInBackground()
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onPostExecute(Bitmap image) {
        // Runs on the main thread with the bitmap from doInBackground. It first files this payload
        // into one of three preference slot sets and sends "Notification Shown". Next it drops
        // unmatched "most likely to buy" types. Finally it either builds the big-picture
        // notification or, with no image and no sync row, shows the text notification. The N
        // requirement also covers getActiveNotifications in the icon callback, which needs API 23.
        super.onPostExecute(image);


        // Filled alongside the preference writes below, then with the user's name, email, currency
        // and country, and sent as "Notification Shown".
        HashMap<String,Object> notification_track=new HashMap<>();
        // Slot one: when the payload has both "key" and "value" and neither flag one nor flag two
        // is set, type, key, value and image URL go to the primary fields, and flag one is set.
        // Without an image URL, the stored primary image URL becomes an empty string.
        if(intent.getExtras().getString("key")!=null && intent.getExtras().getString("value")!=null && !sharedPreferencesManager.getNotificationOne() && !sharedPreferencesManager.getNotificationTwo()) {
            if (intent.getExtras().getString("type") != null) {
                sharedPreferencesManager.setNotificationType(intent.getExtras().getString("type"));
                ComposeHelpers.putExtraString(intent, "type", notification_track, "type");
            }
            if (intent.getExtras().getString("key") != null) {
                sharedPreferencesManager.setNotificationKey(intent.getExtras().getString("key"));
                ComposeHelpers.putExtraString(intent, "key", notification_track, "key");
            }
            if (intent.getExtras().getString("value") != null) {
                sharedPreferencesManager.setNotificationValue(intent.getExtras().getString("value"));
                ComposeHelpers.putExtraString(intent, "value", notification_track, "value");
            }
            if (strPhotoUrl != null) {
                sharedPreferencesManager.setNotificationImageUrl(strPhotoUrl);
                notification_track.put("Product Image Url", strPhotoUrl);
            } else {
                sharedPreferencesManager.setNotificationImageUrl("");
            }
            sharedPreferencesManager.setNotificationOne(true);
        }
        else if(sharedPreferencesManager.getNotificationType()== null && (sharedPreferencesManager.getNotificationType().equals("") || sharedPreferencesManager.getNotificationTwo() || !sharedPreferencesManager.getNotificationOne())){
            if(sharedPreferencesManager.getNotificationType2()== null && (sharedPreferencesManager.getNotificationType2().equals("") || !sharedPreferencesManager.getNotificationTwo())) {
                // This branch writes the wider field set (type, title, message and the id extras)
                // into the primary fields and leaves both flags unchanged.
                if(intent.getExtras().getString("type")!=null) {
                    sharedPreferencesManager.setNotificationType(intent.getExtras().getString("type"));
                    ComposeHelpers.putExtraString(intent, "type", notification_track, "type");
                }
                if(intent.getExtras().getString("title")!=null) {
                    sharedPreferencesManager.setNotificationTitle(intent.getExtras().getString("title"));
                    ComposeHelpers.putExtraString(intent, "title", notification_track, "title");
                }
                if(intent.getExtras().getString("message")!=null) {
                    sharedPreferencesManager.setNotificationMessage(intent.getExtras().getString("message"));
                    ComposeHelpers.putExtraString(intent, "message", notification_track, "message");
                }
                if (intent.getExtras().getString("design_id") != null) {
                    sharedPreferencesManager.setNotificationDesignid(intent.getExtras().getString("design_id"));
                    ComposeHelpers.putExtraString(intent, "design_id", notification_track, "type");
                }
                if (intent.getExtras().getString("productId") != null) {
                    sharedPreferencesManager.setNotificationProductid(intent.getExtras().getString("productId"));
                    ComposeHelpers.putExtraString(intent, "productId", notification_track, "type");
                }
                if (intent.getExtras().getString("designer_id") != null) {
                    sharedPreferencesManager.setNotificationDesignerid(intent.getExtras().getString("designer_id"));
                    ComposeHelpers.putExtraString(intent, "designer_id", notification_track, "type");
                }
                if (intent.getExtras().getString("designer_ids") != null) {
                    sharedPreferencesManager.setNotificationDesignerids(intent.getExtras().getString("designer_ids"));
                    ComposeHelpers.putExtraString(intent, "designer_ids", notification_track, "type");
                }
                if (intent.getExtras().getString("rowId") != null) {
                    sharedPreferencesManager.setNotificationRowid(intent.getExtras().getString("rowId"));
                    ComposeHelpers.putExtraString(intent, "rowId", notification_track, "type");
                }
                if (intent.getExtras().getString("line_item_id") != null) {
                    sharedPreferencesManager.setNotificationLineitemid(intent.getExtras().getString("line_item_id"));
                    ComposeHelpers.putExtraString(intent, "line_item_id", notification_track, "type");
                }
                if (intent.getExtras().getString("wishlist_id") != null) {
                    sharedPreferencesManager.setNotificationWishlistid(intent.getExtras().getString("wishlist_id"));
                    ComposeHelpers.putExtraString(intent, "wishlist_id", notification_track, "type");
                }
                if (intent.getExtras().getString("wishlist_ids") != null) {
                    sharedPreferencesManager.setNotificationWishlistids(intent.getExtras().getString("wishlist_ids"));
                    ComposeHelpers.putExtraString(intent, "wishlist_ids", notification_track, "type");
                }
                if (intent.getExtras().getString("review_ids") != null) {
                    sharedPreferencesManager.setNotificationReviewids(intent.getExtras().getString("review_ids"));
                    ComposeHelpers.putExtraString(intent, "review_ids", notification_track, "type");
                }
                if (intent.getExtras().getString("coupon_ids") != null) {
                    sharedPreferencesManager.setNotificationCouponids(intent.getExtras().getString("coupon_ids"));
                    ComposeHelpers.putExtraString(intent, "coupon_ids", notification_track, "type");
                }
                if (intent.getExtras().getString("orderId") != null) {
                    sharedPreferencesManager.setNotificationOrderid(intent.getExtras().getString("orderId"));
                    ComposeHelpers.putExtraString(intent, "orderId", notification_track, "type");
                }
                if (intent.getExtras().getString("listingType") != null) {
                    sharedPreferencesManager.setNotificationListingtype(intent.getExtras().getString("listingType"));
                    ComposeHelpers.putExtraString(intent, "listingType", notification_track, "type");
                }
                if (strPhotoUrl != null) {
                    sharedPreferencesManager.setNotificationImageUrl(strPhotoUrl);
                    notification_track.put("Product Image Url", strPhotoUrl);
                } else {
                    sharedPreferencesManager.setNotificationImageUrl("");
                }
            }
            else{
                // Third slot: type, key, value and image URL go to the "3" fields, and both flags
                // are reset to false, so a later payload with key and value can take slot one
                // again.
                if(intent.getExtras().getString("type")!=null) {
                    sharedPreferencesManager.setNotificationType3(intent.getExtras().getString("type"));
                    ComposeHelpers.putExtraString(intent, "type", notification_track, "type");
                }
                if (intent.getExtras().getString("key") != null) {
                    sharedPreferencesManager.setNotificationKey3(intent.getExtras().getString("key"));
                    ComposeHelpers.putExtraString(intent, "key", notification_track, "key");
                }
                if (intent.getExtras().getString("value") != null) {
                    sharedPreferencesManager.setNotificationValue3(intent.getExtras().getString("value"));
                    ComposeHelpers.putExtraString(intent, "value", notification_track, "value");
                }
                if (strPhotoUrl != null) {
                    sharedPreferencesManager.setNotificationImageUrl3(strPhotoUrl);
                    notification_track.put("Product Image Url", strPhotoUrl);
                }
                sharedPreferencesManager.setNotificationOne(false);
                sharedPreferencesManager.setNotificationTwo(false);
            }

        }
        else {
            // Second slot: type, key, value and image URL go to the "2" fields, and flag two is
            // set.
            if(intent.getExtras().getString("type")!=null) {
                sharedPreferencesManager.setNotificationType2(intent.getExtras().getString("type"));
                ComposeHelpers.putExtraString(intent, "type", notification_track, "type");
            }
            if (intent.getExtras().getString("key") != null) {
                sharedPreferencesManager.setNotificationKey2(intent.getExtras().getString("key"));
                ComposeHelpers.putExtraString(intent, "key", notification_track, "key");
            }
            if (intent.getExtras().getString("value") != null) {
                sharedPreferencesManager.setNotificationValue2(intent.getExtras().getString("value"));
                ComposeHelpers.putExtraString(intent, "value", notification_track, "value");
            }
            if (strPhotoUrl != null) {
                sharedPreferencesManager.setNotificationImageUrl2(strPhotoUrl);
                notification_track.put("Product Image Url", strPhotoUrl);
            }
            sharedPreferencesManager.setNotificationTwo(true);
        }

        // Each user field is added, trimmed, only when the preference returns a non-null value.
        if(sharedPreferencesManager.getUserName()!=null) {
            notification_track.put("user_name",sharedPreferencesManager.getUserName().trim());
        }
        if(sharedPreferencesManager.getUserEmail()!=null) {
            notification_track.put("user_email",sharedPreferencesManager.getUserEmail().trim());
        }
        if(sharedPreferencesManager.getCurrencySymbol() != null) {
            notification_track.put("user_currency",sharedPreferencesManager.getCurrencySymbol().trim());
        }
        if(sharedPreferencesManager.getCountryCodeNew()!=null) {
            notification_track.put("user_country", sharedPreferencesManager.getCountryCodeNew().trim());
        }
        // These events are sent before the drops below, so dropped payloads are still recorded as
        // shown.
        EventManager.setClevertapEvents("Notification Shown", notification_track);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Notification Shown", notification_track);

        // "Most likely to buy" notifications are dropped when EventManager has no matching data
        if("mostLikelyToBuyProduct".equalsIgnoreCase(intent.getExtras().getString("type")))
        {
            // A null from EventManager ends the method here, with no notification, no counter
            // update and no sync-row deletion.
            if(EventManager.getMostLikelyToBuyProduct()==null)
                return;
        }else if("mostLikelyToBuyCategory".equalsIgnoreCase(intent.getExtras().getString("type")))
        {
            if(EventManager.getMostLikelyToBuyCategory()==null)
                return;
        }else if("mostLikelyToBuyDesigner".equalsIgnoreCase(intent.getExtras().getString("type")))
        {
            if(EventManager.getMostLikelyToBuyDesigner()==null)
                return;
        }else if("mostLikelyToBuyDesignerList".equalsIgnoreCase(intent.getExtras().getString("type")))
        {
            if(EventManager.getMostLikelyToBuyDesignerList()==null)
                return;
        }

        // Image path. Any exception inside is caught at the end, logged, and stops the rest of the
        // block, so the counter update, the sync-row deletion and the events are skipped.
        if(image!=null) {
            try {
                String title, message, subTitle;

                Logger.d(TAG, intent.getExtras().toString());
                if (intent.getExtras().getString("notificationMainTitle") != null) {
                    if (intent.getExtras().getString("type").equals("Rate_Dropped_Cart")) {
                        String currencySymbol = null;
                        try {
                            // Same base-16 parse as the text path. Here the symbol is joined by
                            // plain concatenation, and a failed fallback is caught by the outer
                            // catch, which abandons the image notification.
                            currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(intent.getExtras().getString("hex_symbol"), 16)));
                        } catch (Exception e) {
                            crashlytics.log(TAG + " Currency issue\n" + e.toString());
                            currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(intent.getExtras().getString("symbol"), 16)));
                        }
                        title = currencySymbol + intent.getExtras().getString("notificationMainTitle");
                    } else
                        title = intent.getExtras().getString("notificationMainTitle");
                } else
                    title = "Synera";

                // Utils.getNotificationManager posts the notification. mNotifyManager, fetched
                // further down, is used only by the icon callback.
                NotificationManager notificationManager = Utils.getNotificationManager();
                NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle();
                bigStyle.setBigContentTitle(title);
                // The summary under the expanded picture is "message" only, without the "body"
                // fallback used for the collapsed content text.
                bigStyle.setSummaryText(intent.getExtras().getString("message"));
                bigStyle.bigPicture(image);
                Intent notificationIntent = new Intent(mContext, SplashActivity.class);
                // The row id is written into the payload itself before the copy, so the click
                // intent carries it as "rowId".
                intent.putExtra("rowId", rowId);
                notificationIntent.putExtras(intent.getExtras());

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(Synera.getAppContext());
                stackBuilder.addParentStack(SplashActivity.class);
                stackBuilder.addNextIntent(notificationIntent);
                int flag;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                    flag = PendingIntent.FLAG_IMMUTABLE;
                else
                    flag = PendingIntent.FLAG_UPDATE_CURRENT;
                // rowId is the request code, which gives each stored payload its own PendingIntent
                // and extras.
                PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(rowId, flag);
                Bitmap largeIcon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher_new);

                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID);

                String m = intent.getExtras().getString("message");
                if (m != null) {
                    Log.d("Notification Message", m);
                }
                message = intent.getExtras().getString("message");
                if (message == null)
                    message = intent.getExtras().getString("body");

                subTitle = intent.getExtras().getString("title");

                String subtext = intent.getExtras().getString("nt");
                subtext = subtext == null ? "" : subtext;


                // "ico" supplies the large-icon URL. When it is absent it becomes an empty string,
                // which skips the Glide load.
                String icoUrl = intent.getExtras().getString("ico");
                icoUrl = icoUrl == null ? "" : icoUrl;

                String pageId = intent.getExtras().getString("key");
                String deepLink = intent.getExtras().getString("value");

                NotificationManager mNotifyManager =
                        (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

                //create channels
                createNotificationChannel();

                // setSound(null) and the lights affect only devices below API 26; from API 26 the
                // channel decides sound and lights.
                notificationBuilder.setLights(Color.GREEN, 100, 2000)
                        .setSmallIcon(getNotificationIcon())
                        .setAutoCancel(true)
                        .setContentIntent(resultPendingIntent)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setStyle(bigStyle)
                        .setSubText(subtext)
                        .setOnlyAlertOnce(true)
                        .setSound(null)
                        .setColor(ContextCompat.getColor(mContext, R.color.maron));

                // Built before the icon arrives. The callback below builds a second Notification
                // from the same builder once the icon is set.
                Notification notification = notificationBuilder.build();

                // With an icon URL the large icon is set once it has loaded; a notification that the
                // checks below have already posted is reposted with it
                if (!icoUrl.equals(""))
                    GlideApp.with(mContext).asBitmap().load(icoUrl).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            // After Glide delivers the icon, the notification is reposted only if
                            // an active notification with id rowId exists. A notification that the
                            // filters dropped, or that the user already dismissed, is not posted
                            // by this callback.
                            notificationBuilder.setLargeIcon(resource);
                            Notification notification = notificationBuilder.build();
                            for (android.service.notification.StatusBarNotification shown : mNotifyManager.getActiveNotifications())
                                if (shown.getId() == rowId) mNotifyManager.notify(rowId, notification);

                        }
                    });

                HashMap<String, Object> eventData = new HashMap<>();
                eventData.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
                eventData.put("Notification Type", intent.getExtras().getString("type"));
                eventData.put("Notification Title", title);

                // Same daily reset and threshold rule as in showTextNotification, except that the
                // show-notifications preference is not checked on this path.
                Calendar calendar = Calendar.getInstance();
                int todays_date = calendar.get(Calendar.DAY_OF_YEAR);
                long todays_millisecond = calendar.getTimeInMillis();

                long lastdate = sharedPreferencesManager.getLastDate();
                calendar.setTimeInMillis(lastdate);
                int old_date = calendar.get(Calendar.DAY_OF_YEAR);

                Logger.d(TAG, todays_date + "  " + old_date);
                if (lastdate == 0 || old_date != todays_date) {
                    sharedPreferencesManager.clearNotificationCount();
                    sharedPreferencesManager.setLastDate(todays_millisecond);
                }

                Boolean ignore_threshold = false;

                if (intent.getExtras().get("ignore_threshold") != null) {
                    Logger.d(TAG, intent.getExtras().get("ignore_threshold").toString());
                    ignore_threshold = Boolean.valueOf(intent.getExtras().get("ignore_threshold").toString());
                }

                Integer currentCount = sharedPreferencesManager.getNotificationCount();
                Integer threshold = sharedPreferencesManager.getNotificationThreshold();

                String settingsString = sharedPreferencesManager.getNotificationSettings();


                if (currentCount < threshold || ignore_threshold) {
                    if (!TextUtils.isEmpty(settingsString)) {

                        Gson gson = new Gson();
                        NotificationSettings notificationSettings = gson.fromJson(settingsString, NotificationSettings.class);
                        Settings settings = notificationSettings.getSettings();

                        String type = intent.getExtras().getString("type");

                        // Same per-type filter as the text path, but posting through
                        // notificationManager under rowId.
                        if (type.equalsIgnoreCase("Quantity_Dropped_Cart") && settings.getQuantityDropCart()) {
                            notificationManager.notify(rowId, notification);
                        } else if (type.equalsIgnoreCase("Quantity_Dropped_Wishlist") && settings.getQuantityDropWishlist()) {
                            notificationManager.notify(rowId, notification);
                        } else if (type.equalsIgnoreCase("Price_Dropped_Cart") && settings.getPriceDropCart()) {
                            notificationManager.notify(rowId, notification);
                        } else if (type.equalsIgnoreCase("Price_Dropped_Wishlist") && settings.getPriceDropWishlist()) {
                            notificationManager.notify(rowId, notification);
                        } else if (type.equalsIgnoreCase("followers_wishlist") && settings.getUserWishlist()) {
                            notificationManager.notify(rowId, notification);
                        } else if (type.equalsIgnoreCase("followers_ratings") && settings.getUserRatedDesigns()) {
                            notificationManager.notify(rowId, notification);
                        } else if ((type.equalsIgnoreCase("expiring_coupons") || type.equalsIgnoreCase("new_coupons")) && settings.getDesignerCoupon()) {
                            notificationManager.notify(rowId, notification);
                        } else if (type.equalsIgnoreCase("new_uploads") && settings.getDesignerNewUploads()) {
                            notificationManager.notify(rowId, notification);
                        } else if (type.equalsIgnoreCase("hot_selling") && settings.getDesignerWeeklyHotSelling()) {
                            notificationManager.notify(rowId, notification);
                        } else if (type.equalsIgnoreCase("Quantity_Dropped_Cart")
                                || type.equalsIgnoreCase("Quantity_Dropped_Wishlist")
                                || type.equalsIgnoreCase("Price_Dropped_Cart")
                                || type.equalsIgnoreCase("Price_Dropped_Wishlist")
                                || type.equalsIgnoreCase("followers_wishlist")
                                || type.equalsIgnoreCase("followers_ratings")
                                || type.equalsIgnoreCase("expiring_coupons")
                                || type.equalsIgnoreCase("new_coupons")
                                || type.equalsIgnoreCase("new_uploads")
                                || type.equalsIgnoreCase("hot_selling")) {

                        } else {
                            // Types outside the ten known names are posted whatever the settings
                            // say.
                            notificationManager.notify(rowId, notification);
                        }

                    } else {
                        //Sending notification without settings
                        notificationManager.notify(rowId, notification);
                    }
                }
                // The count rises even when nothing was posted.
                currentCount = currentCount + 1;
                sharedPreferencesManager.setNotificationCount(currentCount);

                Log.v(TAG, "Notification ID: " + rowId);

                // When Notification is successfully shown, Remove that Request from Database
                if (this.DB_rowID > -1) {
                    // Runs once the block has reached this point without throwing, whether or not
                    // the filters let the notification through.
                    SyncRequestManager syncRequestManager = new SyncRequestManager();
                    syncRequestManager.deleteRow(this.DB_rowID);
                }

                JSONObject eventBundle = new JSONObject();

                BaseBundle payload = intent.getExtras();

                for (String key : payload.keySet()) {
                    try {
                        eventBundle.put(key, JSONObject.wrap(payload.get(key)));
                        // Excludes the same keys as the text path, split into two checks;
                        // eventBundle still receives every key.
                        if (key.equalsIgnoreCase("ll") || key.equalsIgnoreCase("onNotificationClickFromStatusBar")) {

                        } else {  // Add other elements in Push Event Data
                            if (key.equalsIgnoreCase("rowId") || key.equalsIgnoreCase("bundleFrom")
                                    || key.equalsIgnoreCase("android.support.content.wakelockid")
                                    || key.equalsIgnoreCase("collapse_key")
                                    || key.equalsIgnoreCase("status")
                                    || key.equalsIgnoreCase("from")) {

                            } else {
                                eventData.put(key, JSONObject.wrap(payload.get(key)).toString());
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashReportManager.logException(0, TAG, "Bundle to JSON in Notification", e);
                        crashlytics.log(TAG + " Bundle to JSON in Notification\n" + e.toString());
                    }
                }
                Logger.d(TAG, eventBundle.toString());

                eventData.put("Notification Content", eventBundle.toString());
                // "Notification Recieved" goes to CleverTap only; no Firebase Analytics event is
                // sent on this path.
                EventManager.setClevertapEvents("Notification Recieved", eventData);

                Logger.d("doublenotificationfix", "SendNotification : onPostExecute() : sendBroadcastForNotificationReceived()");
                NotificationsManager.sendBroadcastForNotificationReceived(mContext);

            } catch (Exception e) {
                e.printStackTrace();
                Logger.d("doublenotificationfix", "sendnotification : exception caught : " + e.toString());
                PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Notification Issue\n", e, crashlytics);
            }
        } else {
           try {
               // The text fallback is shown only for payloads without a sync row. With a row id
               // set, a missing image leaves the row queued and nothing is shown.
               if (DB_rowID == -1) {
                   Logger.d("notificationfix", "SendNotification : saveNotificationToShowLater()");
                   Logger.d("notificationfix","showing as text notification");
                   // showTextNotification reads this extra as its notification id and request
                   // code, which matches the id the image path would have used.
                   intent.putExtra("rowId",rowId);
                   showTextNotification(mContext,intent);
               }
           }catch (Exception e) {
               e.printStackTrace();
               Logger.d("doublenotificationfix", "sendnotification : exception caught : " + e.toString());
               PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Notification Issue\n", e, crashlytics);
           }
        }

    }

    /**
     * Returns the same mipmap every time; both paths use it as the small icon.
     */
    private int getNotificationIcon() {
        int icon = R.mipmap.ic_launcher_lollypop_notifictaion;
        return icon;
    }
}
