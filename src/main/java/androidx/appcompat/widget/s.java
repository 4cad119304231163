package androidx.appcompat.widget;

import android.content.Context;

/**
 * The app's notification-manager lookup (outlined under this name).
 */
public final class s {

    /**
     * Returns Object, so callers must cast the result to NotificationManager themselves.
     */
    public static Object g(Context context) {
        return context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
