/*
 * Wraps one analytics callback as a deferred listener-set event. The constructor stores an event
 * time, a payload and an integer kind. invoke later casts the listener and the payload and hands
 * them to a static collector method. Kind 0 means track selection parameters and any other kind
 * means decoder counters, so the payload's type must match the kind or the cast throws.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class C implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final Object c;

    public C(AnalyticsListener.EventTime eventTime, Object payload, int eventKind) {
        this.a = eventKind;
        this.b = eventTime;
        this.c = payload;
    }

    // The stored kind picks which collector callback receives the payload.
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (a) {
            case 0:
                TrackSelectionParameters trackSelectionParameters = (TrackSelectionParameters) c;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.n(b, trackSelectionParameters, analyticsListener);
                return;
            // Every kind except 0 arrives here; for example, kind 7 is read as decoder counters.
            default:
                DecoderCounters decoderCounters = (DecoderCounters) c;
                AnalyticsListener countersListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.V(b, decoderCounters, countersListener);
                return;
        }
    }
}
