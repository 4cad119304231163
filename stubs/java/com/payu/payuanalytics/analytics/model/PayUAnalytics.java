// Stand-in for PayU analytics: events go to logcat only.
package com.payu.payuanalytics.analytics.model;

import android.util.Log;

public class PayUAnalytics extends BaseAnalytics {
    @Override
    public void log(String data) {
        Log.d("PayUAnalytics", String.valueOf(data));
    }
}
