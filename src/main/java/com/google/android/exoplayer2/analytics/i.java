/*
 * Forwards an event time and one payload to a listener through one of two static
 * DefaultAnalyticsCollector methods, chosen by a mode number.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.util.ListenerSet;

public final class i implements ListenerSet.Event {

    public final int a;
    public final AnalyticsListener.EventTime b;
    public final Object c;

    /**
     * The mode comes last here. In invoke, 0 treats the payload as an Exception and any other
     * value treats it as DeviceInfo.
     */
    public i(AnalyticsListener.EventTime eventTime, Object obj, int i) {
        this.a = i;
        this.b = eventTime;
        this.c = obj;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.y(this.b, (Exception) this.c, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.G(this.b, (DeviceInfo) this.c, (AnalyticsListener) obj);
                return;
        }
    }
}
