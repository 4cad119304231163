// Stand-in for Google Analytics v4: hits are written to logcat only.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    public void send(Map<String, String> params) {
        Log.d("GoogleAnalytics", String.valueOf(params));
    }
}
