/*
 * Stores a mode, an object and a Serializable value, and serves either as a track-list factory or
 * as a listener event. create ignores the mode and reads the value as a String. invoke reads it as
 * a PlaybackException for mode 0 and as a String otherwise.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.Serializable;
import java.util.List;

public final class w implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory {

    public final int a;
    public final Object b;
    /**
     * Typed as Serializable so one field can hold either a String or a PlaybackException; the cast
     * in each method decides which.
     */
    public final Serializable c;

    public w(Object obj, Serializable serializable, int i) {
        this.a = i;
        this.b = obj;
        this.c = serializable;
    }

    @Override
    public final List create(int i, TrackGroup trackGroup, int[] formatSupport) {
        return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) this.b, (String) this.c, i, trackGroup, formatSupport);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.K((AnalyticsListener.EventTime) this.b, (PlaybackException) this.c, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.g0((AnalyticsListener.EventTime) this.b, (String) this.c, (AnalyticsListener) obj);
                return;
        }
    }
}
