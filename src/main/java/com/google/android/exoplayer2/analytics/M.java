/*
 * Stores an owner and a payload for two callbacks. As a listener-set event they are an event time
 * and media load data, sent with the listener to a collector method. As a link-creation listener
 * they are a product-detail fragment and a URI, passed along with the created link and any error.
 */
package com.google.android.exoplayer2.analytics;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.synera.android.ui.fragments.ProductDetailWithSimilarProductsFragment2;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

public final class M implements ListenerSet.Event, Branch.BranchLinkCreateListener {
    public final Object a;
    public final Object b;

    public M(Object owner, Object payload) {
        this.a = owner;
        this.b = payload;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaLoadData mediaLoadData = (MediaLoadData) this.b;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        DefaultAnalyticsCollector.F((AnalyticsListener.EventTime) this.a, mediaLoadData, analyticsListener);
    }

    @Override // io.branch.referral.Branch.BranchLinkCreateListener
    public final void onLinkCreate(String url, BranchError error) {
        // url and error come straight from the link callback and are not checked here.
        ProductDetailWithSimilarProductsFragment2.onShareLinkCreated((ProductDetailWithSimilarProductsFragment2) this.a, (Uri) this.b, url, error);
    }
}
