// Stand-in for CleverTap: its logger (logcat).
package com.clevertap.android.sdk;

import android.util.Log;

public class Logger {
    public static void v(String message) {
        Log.v("CleverTap", String.valueOf(message));
    }

    public void verbose(String suffix, String message) {
        Log.v("CleverTap:" + suffix, String.valueOf(message));
    }
}
