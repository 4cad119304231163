/*
 * Checks whether the app may post notifications and, if it may not, shows a dialog that cannot be
 * dismissed by cancelling. Its message comes from Firebase Remote Config, and it offers to open
 * the system notification settings. Each button press is reported to Firebase Analytics and Fabric
 * as a "Reprompt Allowed" event with its outcome. getInstance builds a fresh object on every call,
 * so state between calls lives only in SharedPreferencesManager. Showing the dialog resets the
 * prompt launch count, marks the login fragment as shown and lowers the launch count by one. The
 * context passed in is used both to show the dialog and to start the settings activity.
 */
package com.synera.android.managers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.network.FirebaseRemoteConfigSingleton;

import java.util.HashMap;

public class NotificationPermissionManager {

    private Context context;
    private NotificationManagerCompat mNotificationManager;
    private SharedPreferencesManager mSharedPreferenceManager;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private NotificationPermissionManager(Context context) {
        this.context = context;
        mNotificationManager = NotificationManagerCompat.from(context);
        mSharedPreferenceManager = new SharedPreferencesManager(context);
        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getRemoteConfig();
    }

    /**
     * A new instance is returned on every call, each creating its own SharedPreferencesManager and
     * notification manager.
     */
    public static NotificationPermissionManager getInstance(Context context) {
        return new NotificationPermissionManager(context);
    }

    /**
     * Reports false when the notification manager is null or notifications are switched off for
     * the app.
     */
    public boolean checkNotificationPermission() {

        if (mNotificationManager != null && mNotificationManager.areNotificationsEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * On API 26 and above the standard package extra identifies the app. On API 25 and below the
     * same action is sent with "app_package" and "app_uid" extras instead.
     */
    public static void goToNotificationSettings(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
        }
        context.startActivity(intent);
    }

    /**
     * When notifications are already enabled, this also clears the stored prompt launch count
     * before returning false.
     */
    private boolean shouldAskForNotificationPermission() {
        boolean notificationEnabled = checkNotificationPermission();
        if (notificationEnabled) {
            mSharedPreferenceManager.clearNotificationPromptLaunchCount();
        }
        return !notificationEnabled;
    }

    /**
     * These calls bypass NewEventManager.getFormatedMap, so the email stays in the event as given
     * rather than being replaced by a Uid.
     */
    private void tagNotificationAllowed(String eventState) {

        HashMap<String, String> reason = new HashMap<>();
        reason.put("Event State", eventState);
        reason.put("Email Id", NewEventManager.getEmailId());
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Reprompt Allowed", reason);
        FabricManager.tagFabricAnswersEvent("Reprompt Allowed", reason);
    }

    public void askPermissionDialog() {
        // The dialog is shown only when notifications are disabled.
        if (!shouldAskForNotificationPermission()) {
            return;
        }
        // With cancelling turned off, the dialog closes only through ALLOW or CANCEL, and each of
        // those records an outcome.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(mFirebaseRemoteConfig.getString(Utils.getFirebaseRemoteConfigKey("reprompt_message")))
                .setPositiveButton("ALLOW", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToNotificationSettings(context);
                        tagNotificationAllowed("Allowed");
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        tagNotificationAllowed("Cancelled");
                    }
                });
        builder.show();
        // These updates run as soon as show() returns, before the user answers, so they happen
        // whichever button is pressed. A launch count of 5, for example, becomes 4.
        mSharedPreferenceManager.setNotificationPromptLaunchCount(0);
        mSharedPreferenceManager.setLoginFragmentShown(true);
        int launchCount = mSharedPreferenceManager.getLaunchCount() - 1;
        mSharedPreferenceManager.setLaunchCount(launchCount);
    }
}
