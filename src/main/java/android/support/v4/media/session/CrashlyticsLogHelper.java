package android.support.v4.media.session;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Static helper that only forwards to g.m.
 */
public final class CrashlyticsLogHelper {

    /** Appends the exception to the message and logs it to Crashlytics. */
    public static void logException(Throwable e, StringBuilder message, FirebaseCrashlytics crashlytics) {
        // Forwards to g.m, so the caller's builder keeps the exception text appended after the
        // call.
        g.m(e, message, crashlytics);
    }
}
