/*
 * Holds a mode and two values that serve either as a listener event or as a task continuation.
 * invoke uses the mode to choose between two DefaultAnalyticsCollector calls. then ignores the
 * mode and treats the two values as a ConfigFetchHandler and a Date.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;

public final class u implements ListenerSet.Event, Continuation {

    public final int a;
    public final Object b;
    public final Object c;

    public u(int mode, Object first, Object second) {
        this.a = mode;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.i0((AnalyticsListener.EventTime) this.b, (TracksInfo) this.c, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.p((AnalyticsListener.EventTime) this.b, (DecoderCounters) this.c, (AnalyticsListener) obj);
                return;
        }
    }

    @Override
    public Object then(Task task) {
        return ConfigFetchHandler.c((ConfigFetchHandler) this.b, (Date) this.c, task);
    }
}
