/*
 * Carries only an event time and a mode. On invoke it passes the event time and listener to
 * DefaultAnalyticsCollector.j when the mode is 0, and to r0 for any other mode.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class s implements ListenerSet.Event {

    public final int a;
    public final AnalyticsListener.EventTime b;

    public s(AnalyticsListener.EventTime eventTime, int i) {
        this.a = i;
        this.b = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.j(this.b, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.r0(this.b, (AnalyticsListener) obj);
                return;
        }
    }
}
