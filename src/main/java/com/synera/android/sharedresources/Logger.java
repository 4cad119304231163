/*
 * Static wrappers over android.util.Log that drop every message while the shared sSHOULD_LOG flag
 * is false.
 */
package com.synera.android.sharedresources;

import android.util.Log;

/**
 * Log wrapper; nothing is written unless sSHOULD_LOG is set (R.bool.should_log, see Synera).
 */
public class Logger {

    /**
     * Public and mutable, so setting it switches logging for all callers at once; it stays false
     * until something sets it.
     */
    public static boolean sSHOULD_LOG = false;

    public static void d(String tag, String message) {
        // String.valueOf turns a null message into the text "null" instead of passing null on to
        // Log.
        if (sSHOULD_LOG) Log.d(tag, String.valueOf(message));
    }

    public static void v(String tag, String message) {
        if (sSHOULD_LOG) Log.v(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        if (sSHOULD_LOG) Log.e(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        if (sSHOULD_LOG) Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        if (sSHOULD_LOG) Log.w(tag, String.valueOf(message));
    }

    public static void wtf(String tag, String message) {
        if (sSHOULD_LOG) Log.wtf(tag, String.valueOf(message));
    }
}
