/*
 * Holds three untyped references for two callbacks. As a listener-set event they are an event
 * time, track groups and track selections, sent with the listener to a collector method. As a
 * link-creation listener they are two strings and an activity, handed with the created link and
 * any error to a share helper.
 */
package com.google.android.exoplayer2.analytics;

import android.app.Activity;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ListenerSet;
import com.synera.android.Utils.Utils;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

public final class O implements ListenerSet.Event, Branch.BranchLinkCreateListener {
    public final Object a;
    public final Object b;
    public final Object c;

    public O(Object first, Object second, Object third) {
        this.a = first;
        this.b = second;
        this.c = third;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        TrackSelectionArray trackSelectionArray = (TrackSelectionArray) this.c;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        DefaultAnalyticsCollector.f0((AnalyticsListener.EventTime) this.a, (TrackGroupArray) this.b, trackSelectionArray, analyticsListener);
    }

    @Override // io.branch.referral.Branch.BranchLinkCreateListener
    public final void onLinkCreate(String url, BranchError error) {
        // Here a is also cast to String, so for this role the first constructor argument must be a
        // string.
        String text = (String) this.b;
        Activity activity = (Activity) this.c;
        Utils.handleShareLinkCreated((String) this.a, text, activity, url, error);
    }
}
