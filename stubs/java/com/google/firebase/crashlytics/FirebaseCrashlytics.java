// Stand-in for Firebase Crashlytics: logs and exceptions go to logcat only, nothing is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private boolean mEnabled = true;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        if (mEnabled) Log.d(TAG, String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        if (mEnabled) Log.w(TAG, "recorded exception", throwable);
    }

    public void setUserId(String id) {
        log("user id " + id);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Held in memory only; the real setting persists across launches.
        mEnabled = enabled;
    }

    /** Failure listener body: logs a failed settings/report task. */
    public static void a(Exception e) {
        Log.e(TAG, "Error fetching settings.", e);
    }
}
