/*
 * Creates, without registering it, the high-importance notification channel that push
 * notifications use. It needs API 26, so callers must check the version first.
 */
package com.synera.android.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Builds the channel that SendNotification posts to.
 */
public final class NotificationChannelHelper {

    @RequiresApi(Build.VERSION_CODES.O)
    public static NotificationChannel createPushChannel() {
        return new NotificationChannel("mirrawpush", "synera", NotificationManager.IMPORTANCE_HIGH);
    }
}
