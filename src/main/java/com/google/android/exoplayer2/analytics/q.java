/*
 * Forwards an event time and one payload to a listener. The payload is treated as MediaLoadData
 * when the mode is 0 and as DecoderCounters for any other mode.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class q implements ListenerSet.Event {

    public final int a;
    public final AnalyticsListener.EventTime b;
    public final Object c;

    /**
     * The payload is kept as Object and its type is checked only by the cast in invoke, so a
     * mismatch fails when the event is dispatched.
     */
    public q(AnalyticsListener.EventTime eventTime, Object obj, int i) {
        this.a = i;
        this.b = eventTime;
        this.c = obj;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.q(this.b, (MediaLoadData) this.c, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.c(this.b, (DecoderCounters) this.c, (AnalyticsListener) obj);
                return;
        }
    }
}
