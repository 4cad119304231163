// Stand-in for CleverTap: profile and events are logged to logcat only; notification channels are created for real.
package com.clevertap.android.sdk;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CleverTapAPI {
    private static final String TAG = "CleverTap";
    private static CleverTapAPI sInstance;

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (sInstance == null && context != null) sInstance = new CleverTapAPI();
        return sInstance;
    }

    public void onUserLogin(Map<String, Object> profile) {
        Log.d(TAG, "login " + profile);
    }

    public void pushProfile(Map<String, Object> profile) {
        Log.d(TAG, "profile " + profile);
    }

    public void pushEvent(String eventName) {
        Log.d(TAG, eventName);
    }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        Log.d(TAG, eventName + " " + eventActions);
    }

    public void pushChargedEvent(HashMap<String, Object> chargeDetails, ArrayList<HashMap<String, Object>> items) {
        Log.d(TAG, "charged " + chargeDetails + " " + items);
    }

    /**
     * The body is empty, so the token is neither logged nor sent. The real SDK registers it with
     * CleverTap for push delivery.
     */
    public void pushFcmRegistrationId(String token, boolean register) {
    }

    public void pushNotificationViewedEvent(Bundle extras) {
        Log.d(TAG, "notification viewed " + extras);
    }

    /** CleverTap pushes are not received here, so there is nothing to render. */
    public static void processPushNotification(Context context, Bundle extras) {
    }

    public static NotificationInfo getNotificationInfo(Bundle extras) {
        return new NotificationInfo(extras != null && extras.containsKey("wzrk_pn"));
    }

    public static void createNotificationChannelGroup(Context context, String groupId, CharSequence groupName) {
        if (Build.VERSION.SDK_INT < 26) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, groupName));
    }

    public static void createNotificationChannel(Context context, String channelId, CharSequence channelName,
                                                 String description, int importance, boolean showBadge) {
        createNotificationChannel(context, channelId, channelName, description, importance, null, showBadge);
    }

    public static void createNotificationChannel(Context context, String channelId, CharSequence channelName,
                                                 String description, int importance, String groupId, boolean showBadge) {
        if (Build.VERSION.SDK_INT < 26) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(description);
        channel.setShowBadge(showBadge);
        if (groupId != null) channel.setGroup(groupId);
        manager.createNotificationChannel(channel);
    }

    public static final class NotificationInfo {
        public final boolean fromCleverTap;

        NotificationInfo(boolean fromCleverTap) {
            this.fromCleverTap = fromCleverTap;
        }
    }
}
