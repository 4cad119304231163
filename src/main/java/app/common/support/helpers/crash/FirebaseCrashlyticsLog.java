package app.common.support.helpers.crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class FirebaseCrashlyticsLog {

    public static void logErrorMessage(StringBuilder builder, String tag, String message, Exception e, FirebaseCrashlytics crashlytics) {
        builder.append(tag);
        builder.append(message);
        builder.append(e);
        crashlytics.recordException(new Throwable(builder.toString()));
    }
}
