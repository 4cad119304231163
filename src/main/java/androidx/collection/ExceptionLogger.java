package androidx.collection;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app's crash-log helper (outlined under this name).
 */
public final class ExceptionLogger {

    /** Appends the exception to the message and logs it to Crashlytics. */
    public static void logException(Throwable e, StringBuilder message, FirebaseCrashlytics crashlytics) {
        // Same behaviour as g.m: the builder keeps the exception text appended after logging.
        crashlytics.log(message.append(e.toString()).toString());
    }
}
