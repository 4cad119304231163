/*
 * Adapts four fields to two callbacks, and the constructor that built the object decides what the
 * fields mean. The position constructor stores an event time, old and new positions and a reason
 * for a listener-set event that forwards them to a collector method. The track-selector
 * constructor stores a selector, parameters, a renderer index and track groups for a dialog
 * callback that passes them on with the user's choice.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

public final class N implements ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback {
    /**
     * b, c and d are typed loosely enough to hold either constructor's values; a is the reason or
     * the renderer index.
     */
    public final Object b;
    public final int a;
    public final Bundleable c;
    public final Bundleable d;

    public N(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.b = eventTime;
        this.a = reason;
        this.c = oldPosition;
        this.d = newPosition;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Works only for objects from the position constructor; otherwise the casts throw.
        Player.PositionInfo positionInfo = (Player.PositionInfo) this.d;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) this.b, this.a, (Player.PositionInfo) this.c, positionInfo, analyticsListener);
    }

    @Override // com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder.DialogCallback
    public final void onTracksSelected(boolean isDisabled, List overrides) {
        // Works only for objects from the track-selector constructor, which puts parameters in c
        // and track groups in d.
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.c;
        TrackSelectionDialogBuilder.a((DefaultTrackSelector) this.b, parameters, this.a, (TrackGroupArray) this.d, isDisabled, overrides);
    }

    public N(DefaultTrackSelector defaultTrackSelector, DefaultTrackSelector.Parameters parameters, int rendererIndex, TrackGroupArray trackGroupArray) {
        this.b = defaultTrackSelector;
        this.c = parameters;
        this.a = rendererIndex;
        this.d = trackGroupArray;
    }
}
