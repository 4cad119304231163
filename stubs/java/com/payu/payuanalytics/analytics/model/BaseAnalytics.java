// Stand-in for PayU analytics: an analytics sink.
package com.payu.payuanalytics.analytics.model;

public abstract class BaseAnalytics {
    public abstract void log(String data);
}
