/*
 * Returns the context's notification service untyped, so callers cast it to NotificationManager.
 */
package com.synera.android.Utils;

import android.content.Context;

/**
 * The app's notification-manager lookup.
 */
public final class NotificationServiceHelper {

    public static Object getNotificationService(Context context) {
        return context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
