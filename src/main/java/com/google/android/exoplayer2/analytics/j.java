/*
 * Pairs one object with a flag. Depending on the interface called, the object serves either as
 * parameters for building a track list or as an event time passed with the flag to a listener.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

public final class j implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory {

    /**
     * Must be a DefaultTrackSelector.Parameters for create and an AnalyticsListener.EventTime for
     * invoke, because each method casts it.
     */
    public final Object b;
    public final boolean a;

    public j(Object obj, boolean z) {
        this.b = obj;
        this.a = z;
    }

    @Override
    public final List create(int i, TrackGroup trackGroup, int[] formatSupport) {
        return DefaultTrackSelector.e((DefaultTrackSelector.Parameters) this.b, this.a, i, trackGroup, formatSupport);
    }

    @Override
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.v((AnalyticsListener.EventTime) this.b, this.a, (AnalyticsListener) obj);
    }
}
