/*
 * Bundles a mode number and two values so that one small object can act as a listener event, a
 * link-creation callback, an animation callback or a refresh listener. Each method forwards its
 * call to a static method elsewhere. Only invoke reads the mode; the other three callbacks read
 * just the two stored values. Every method casts those values to the types it needs, so the
 * creator must pass values that match whichever callback will actually be called.
 */
package com.google.android.exoplayer2.analytics;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.ListenerSet;
import com.synera.android.Utils.Utils;
import com.synera.android.models.productDetail.Variant;
import com.synera.android.ui.adapters.ProductDetailsAdapter;
import com.synera.android.ui.fragments.ProductDetailWithSimilarProductsFragment;

import in.juspay.hypersdk.core.InflateView;

import io.branch.referral.c;
import io.branch.referral.f;

public final class g implements ListenerSet.Event, c.b, ProductDetailsAdapter.CustomAnimationCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Picks the target in invoke: 0 selects the first call and any other value selects the second.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public g(int mode, Object first, Object second) {
        this.a = mode;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) this.b, (AudioAttributes) this.c, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) this.b, (MediaMetadata) this.c, (AnalyticsListener) obj);
                return;
        }
    }

    @Override
    public void onLinkCreate(String link, f error) {
        Utils.onShareLinkCreated((String) this.b, (Activity) this.c, link, error);
    }

    @Override
    public void onRefresh() {
        InflateView.i((InflateView) this.b, (String) this.c);
    }

    @Override
    public void performAnimation() {
        ProductDetailWithSimilarProductsFragment.onVariantSelectedDelayed((ProductDetailWithSimilarProductsFragment) this.b, (Variant) this.c);
    }
}
