// Stand-in for Microsoft Clarity: an event reported by a web view script.
package com.microsoft.clarity.models.observers;

public class WebViewAnalyticsEvent {
    public final int webViewHashCode;
    public final String data;
    public final long absoluteTimestamp;
    public final int activityHashCode;
    public final int eventType;

    public WebViewAnalyticsEvent(int webViewHashCode, String data, long absoluteTimestamp, int activityHashCode, int eventType) {
        this.webViewHashCode = webViewHashCode;
        this.data = data;
        this.absoluteTimestamp = absoluteTimestamp;
        this.activityHashCode = activityHashCode;
        this.eventType = eventType;
    }
}
