package android.support.v4.media.session;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.Utils.CrashLogAndResponseHelpers;

public final class CrashlyticsLogHelper {

    /** Appends the exception to the message and logs it to Crashlytics. */
    public static void logException(Throwable e, StringBuilder message, FirebaseCrashlytics crashlytics) {
        // Same effect as CrashLogHelper.logWithCrashlytics; the append changes the caller's
        // builder in place.
        CrashLogAndResponseHelpers.appendExceptionAndLog(e, message, crashlytics);
    }
}
