// Stand-in for PayU Custom Browser: its logger (logcat).
package com.payu.custombrowser.util;

import android.util.Log;

public class CbLogger {
    public static void log(String message) {
        Log.d("PayU", String.valueOf(message));
    }
}
