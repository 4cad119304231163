// Stand-in for Juspay HyperSDK: its event tracker (logcat only).
package in.juspay.hypersdk.core;

import android.util.Log;

public class SdkTracker {
    public static void a(String category, String subCategory, String label, String key, Object value) {
        Log.d("HyperSDK", category + "/" + subCategory + "/" + label + " " + key + "=" + value);
    }

    public static void n(SdkTracker tracker, String category, String subCategory, String key, Object value) {
        Log.d("HyperSDK", category + "/" + subCategory + " " + key + "=" + value);
    }

    /** Logs a plain message. */
    public static void g(String message) {
        Log.d("HyperSDK", String.valueOf(message));
    }

    public static void q(String category, String subCategory, String label, String message, Throwable error) {
        Log.w("HyperSDK", category + "/" + subCategory + "/" + label + " " + message, error);
    }
}
