// Stand-in for PayU Custom Browser: hands out the (logcat-only) analytics.
package com.payu.custombrowser;

import android.content.Context;

import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

public class AnalyticsFactory {
    public static BaseAnalytics createAnalytics(Context context) {
        return new PayUAnalytics();
    }
}
