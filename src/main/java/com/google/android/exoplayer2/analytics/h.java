/*
 * Holds two values and uses them either to build a track list through DefaultTrackSelector or to
 * pass an exception with an event time to a listener, depending on which interface the caller
 * uses.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.Serializable;
import java.util.List;

public final class h implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory {

    public final Object a;
    public final Serializable b;

    /**
     * Arguments arrive in the reverse of field order: the second argument becomes a and the first
     * becomes b.
     */
    public h(Serializable serializable, Object obj) {
        this.a = obj;
        this.b = serializable;
    }

    @Override
    public final List create(int i, TrackGroup trackGroup, int[] formatSupport) {
        return DefaultTrackSelector.a((DefaultTrackSelector.Parameters) this.a, (int[]) this.b, i, trackGroup, formatSupport);
    }

    @Override
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.U((AnalyticsListener.EventTime) this.a, (Exception) this.b, (AnalyticsListener) obj);
    }
}
