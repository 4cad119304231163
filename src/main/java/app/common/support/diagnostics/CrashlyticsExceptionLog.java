package app.common.support.diagnostics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashlyticsExceptionLog {

    public static void logExceptionToCrashlytics(StringBuilder builder, String tag, String message, Exception e, FirebaseCrashlytics crashlytics) {
        builder.append(tag);
        builder.append(message);
        builder.append(e);
        crashlytics.recordException(new Throwable(builder.toString()));
    }
}
