/*
 * Static wrappers for a permission check, a default key size, an alarm that may fire while idle
 * and a layout ellipsize width. Each forwards to one platform call.
 */
package app.core.compat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.text.StaticLayout;

public final class SecurityAlarmHelper {

    public static int checkFullScreenIntentPermission(Context context) {
        // The result is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, not a boolean.
        return context.checkSelfPermission("android.permission.USE_FULL_SCREEN_INTENT");
    }

    public static KeyGenParameterSpec.Builder setDefaultKeySize(KeyGenParameterSpec.Builder builder) {
        // The size is in bits, so 256 requests a 256-bit key.
        return builder.setKeySize(256);
    }

    /**
     * Schedules an RTC wakeup alarm that may also fire while the device is idle
     */
    public static void scheduleIdleAlarm(
            AlarmManager alarmManager,
            long triggerAtMillis,
            PendingIntent pendingIntent) {
        // RTC_WAKEUP reads triggerAtMillis as wall-clock time, the same base as
        // System.currentTimeMillis, and wakes the device when it fires.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
    }

    public static void setEllipsizeWidth(StaticLayout.Builder builder, int width) {
        builder.setEllipsizedWidth(width);
    }
}
