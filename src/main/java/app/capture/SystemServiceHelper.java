/*
 * Static wrappers for notification channel lookup, a fixed thirty-minute duration, configuration
 * colour mode, audio focus release, and StrictMode detection.
 */
package app.capture;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.StrictMode;

import java.time.Duration;

public final class SystemServiceHelper {
    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        // The manager returns null when no channel with this id has been created.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static Duration thirtyMinutes() {
        // Duration is immutable, so each call returns an equal value that callers cannot change.
        return Duration.ofMinutes(30);
    }

    public static void noop() {
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        // The value is stored directly, with no check that it is a valid colour mode.
        configuration.colorMode = colorMode;
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest focusRequest) {
        // The framework's result code is dropped, so callers cannot tell whether focus was
        // actually released.
        audioManager.abandonAudioFocusRequest(focusRequest);
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        // This changes the builder in place; callers must keep using the same builder.
        builder.detectUnbufferedIo();
    }
}
