/*
 * Static wrappers that set fixed notification channel descriptions and apply font variation
 * settings to a paint.
 */
package app.platform.compat;

import android.app.NotificationChannel;
import android.graphics.Paint;

public final class NotificationHelper {
    public static void setDefaultChannelDescription(NotificationChannel channel) {
        channel.setDescription("examplestore notificaiton channel");
    }

    public static void setFontVariationSettings(Paint paint, String settings) {
        // The boolean result is dropped, so callers cannot tell whether any of the axes were
        // applied.
        paint.setFontVariationSettings(settings);
    }

    public static void setNoInternetDescription(NotificationChannel channel) {
        channel.setDescription("No Internet Notification");
    }
}
