package app.outline.helpers.diagnostics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ExceptionLogger {

    public static void logExceptionToCrashlytics(StringBuilder builder, String tag, String message, Exception e, FirebaseCrashlytics crashlytics) {
        builder.append(tag);
        builder.append(message);
        builder.append(e);
        crashlytics.recordException(new Throwable(builder.toString()));
    }
}
