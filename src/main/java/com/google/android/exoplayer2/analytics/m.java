/*
 * Captures an event time, load details and media load data, then hands all three plus the listener
 * to one of two DefaultAnalyticsCollector methods chosen by the mode.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class m implements ListenerSet.Event {

    public final int a;
    public final AnalyticsListener.EventTime b;
    public final LoadEventInfo c;
    public final MediaLoadData d;

    /**
     * The mode is the last argument and is stored in a.
     */
    public m(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.a = i;
        this.b = eventTime;
        this.c = loadEventInfo;
        this.d = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        // Mode 0 calls r. Any other value, including a negative one, calls f with the same
        // arguments in the same order.
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.r(this.b, this.c, this.d, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.f(this.b, this.c, this.d, (AnalyticsListener) obj);
                return;
        }
    }
}
