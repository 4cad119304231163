package com.synera.android.Utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Response;

import java.util.Map;

/**
 * The app's shared crash-log and event helpers.
 */
public final class CrashLogAndResponseHelpers {

    /** Appends the exception to the message and logs it to Crashlytics. */
    public static void appendExceptionAndLog(Throwable e, StringBuilder message, FirebaseCrashlytics crashlytics) {
        // The append changes the caller's builder, unlike the String overload below.
        crashlytics.log(message.append(e.toString()).toString());
    }

    /**
     * The message is left as it is; a null message is logged as "null" followed by the exception.
     */
    public static void appendExceptionAndLog(Throwable e, String message, FirebaseCrashlytics crashlytics) {
        crashlytics.log(message + e.toString());
    }

    /**
     * Puts the response code into the event map under codeKey (prefixed with prefix) and returns
     * the response body for the caller to put under its own key. The emailEntry argument is the
     * result of the e-mail entry put made while the arguments were evaluated.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String putResponseCodeAndGetBody(Response response, Object emailEntry, String prefix, Map map, String codeKey) {
        // The code is stored as text: prefix "code_" and response code 404 give "code_404".
        map.put(codeKey, prefix + response.getResponseCode());
        return response.getBody();
    }
}
