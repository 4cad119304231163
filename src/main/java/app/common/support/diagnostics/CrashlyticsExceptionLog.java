package app.common.support.diagnostics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** The same helper as app.common.helpers.crash.ExceptionLogHelper.logException, under the name these callers use. */
public final class CrashlyticsExceptionLog {

    public static void logExceptionToCrashlytics(StringBuilder builder, String tag, String message, Exception e, FirebaseCrashlytics crashlytics) {
        // The builder keeps tag, message and exception text appended after the call.
        app.common.helpers.crash.ExceptionLogHelper.logException(builder, tag, message, e, crashlytics);
    }
}
