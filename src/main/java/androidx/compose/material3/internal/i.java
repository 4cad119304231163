package androidx.compose.material3.internal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Builds the channel that SendNotification posts to (outlined under this name).
 */
public final class i {

    /**
     * NotificationChannel exists only from API 26, so callers must check the SDK level first.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static NotificationChannel d() {
        // The system keeps a channel's settings once it is created, so a later change to this
        // importance does not affect an existing channel.
        return new NotificationChannel("mirrawpush", "synera", NotificationManager.IMPORTANCE_HIGH);
    }
}
