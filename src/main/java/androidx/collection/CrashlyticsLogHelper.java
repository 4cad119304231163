package androidx.collection;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app's crash-log helper (outlined under this name).
 */
public final class CrashlyticsLogHelper {

    /** Appends the exception to the message and logs it to Crashlytics. */
    public static void appendAndLog(Throwable e, StringBuilder message, FirebaseCrashlytics crashlytics) {
        // Same behaviour as g.m: the builder keeps the exception text appended after logging.
        crashlytics.log(message.append(e.toString()).toString());
    }
}
