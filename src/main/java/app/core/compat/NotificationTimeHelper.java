/*
 * Static wrappers for a color's alpha, a fixed notification channel lookup, month-start date
 * adjustment and a text justification setting. One method does nothing.
 */
package app.core.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.text.StaticLayout;

import java.time.ZonedDateTime;

public final class NotificationTimeHelper {

    public static float getAlpha(Color color) {
        // Index 3 is alpha only for color models with three color components, such as RGB; alpha
        // is always the last component.
        return color.getComponent(3);
    }

    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static ZonedDateTime withFirstDayOfMonth(ZonedDateTime zonedDateTime) {
        // Day 17 becomes day 1 while the time of day and zone are kept; the month and year stay
        // the same.
        return zonedDateTime.withDayOfMonth(1);
    }

    public static void noOp() {
    }

    public static void applyJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}
