/*
 * Writes diagnostic text to Firebase Crashlytics through static helpers. Each helper fetches the
 * Crashlytics instance into the shared public field, builds a message with a StringBuilder and
 * logs it as text; none of them records an exception object.
 */
package com.synera.android.managers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.Synera;
import com.synera.android.Utils.Utils;
import com.synera.android.sharedresources.Logger;

public class CrashReportManager {
    /**
     * Overwritten by each helper before use, so it is non-null only after the first call.
     */
    public static FirebaseCrashlytics crashlytics;

    public CrashReportManager() {
    }

    /**
     * Log a custom exception with Firebase Crashlytics.
     *
     * @param exception - string to be logged with Crashlytics
     */
    public static void logException(String exception) {
        crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log(exception);
    }

    /*
    * log custom exception when fresco image loading fails
    * */
    public static void logFrescoImageFail(String TAG, Throwable throwable) {
        // Nothing is logged, not even through Logger, when Utils reports no network. The text is
        // the tag, a newline, then the throwable's toString.
        if (Utils.isNetworkAvailable(Synera.getAppContext())) {
            crashlytics = FirebaseCrashlytics.getInstance();
            StringBuilder exception = new StringBuilder();
            exception.append(TAG)
                    .append("\n")
                    .append(throwable.toString());
            crashlytics.log(exception.toString());
            Logger.d(TAG, throwable.toString());
        }
    }

    public static void logImageFail(Integer responseCode, String message, String url) {
        crashlytics = FirebaseCrashlytics.getInstance();
        StringBuilder exception = new StringBuilder();
        // Logs the message, the line "Image failed for", then the url, each on its own line.
        exception.append(message)
                .append("\nImage failed for\n")
                .append(url);
        crashlytics.log(exception.toString());
    }

    public static void notificationException(Integer responseCode, String message, String url, Exception exception) {
        crashlytics = FirebaseCrashlytics.getInstance();
        // Logs only the url and the exception's toString on two lines; the response code and
        // message are not included.
        StringBuilder log = new StringBuilder();
        log.append(url);
        log.append("\n");
        log.append(exception.toString());
        crashlytics.log(log.toString());
    }


    public static void logException(Integer responseCode, String message, String url, Exception exception) {
        crashlytics = FirebaseCrashlytics.getInstance();
        // Builds the same two-line text as notificationException.
        StringBuilder log = new StringBuilder();
        log.append(url);
        log.append("\n");
        log.append(exception.toString());
        crashlytics.log(log.toString());
    }
}
