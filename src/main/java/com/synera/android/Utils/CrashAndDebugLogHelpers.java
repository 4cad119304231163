package com.synera.android.Utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.sharedresources.Logger;

/**
 * The app's crash-log helpers.
 */
public final class CrashAndDebugLogHelpers {

    /** Appends the exception to the message and logs it to Crashlytics. */
    public static void appendExceptionAndLog(Throwable e, StringBuilder message, FirebaseCrashlytics crashlytics) {
        // The caller's builder is changed: the exception text stays appended after the call.
        crashlytics.log(message.append(e.toString()).toString());
    }

    /** Writes tag, message and exception after what the builder holds, to the debug log. */
    public static void appendTaggedExceptionAndDebugLog(StringBuilder builder, String tag, String message, Throwable e, String logTag) {
        // The builder is changed in place; tag, message and exception follow its contents with no
        // separators.
        Logger.d(logTag, builder.append(tag).append(message).append(e.toString()).toString());
    }
}
