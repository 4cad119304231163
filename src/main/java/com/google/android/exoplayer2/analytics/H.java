/*
 * Holds an integer kind, an owner and a payload, and adapts them to three callbacks. As a
 * listener-set event it calls the listener's cues or metadata method directly, with the owner as
 * the event time. As an animation callback it asks a product-detail fragment to animate a variant.
 * As a task continuation it passes a config fetch handler, a map and the finished task to a static
 * method and returns that method's result. Only invoke reads the kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.synera.android.models.productDetail.Variant;
import com.synera.android.ui.adapters.ProductDetailsAdapter2;
import com.synera.android.ui.fragments.ProductDetailWithSimilarProductsFragment2;

import java.util.HashMap;
import java.util.List;

public final class H implements ListenerSet.Event, Continuation, ProductDetailsAdapter2.CustomAnimationCallback {
    public final int a;
    public final Object b;
    public final Object c;

    public H(int kind, Object owner, Object payload) {
        this.a = kind;
        this.b = owner;
        this.c = payload;
    }

    // The stored kind picks which collector callback receives the payload.
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (a) {
            case 0:
                List list = (List) this.c;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.onCues((AnalyticsListener.EventTime) this.b, list);
                return;
            // Any kind other than 0 treats the payload as metadata.
            default:
                Metadata metadata = (Metadata) this.c;
                AnalyticsListener metadataListener = (AnalyticsListener) obj;
                metadataListener.onMetadata((AnalyticsListener.EventTime) this.b, metadata);
                return;
        }
    }

    @Override // com.synera.android.ui.adapters.ProductDetailsAdapter2.CustomAnimationCallback
    public final void performAnimation() {
        ProductDetailWithSimilarProductsFragment2.performVariantAnimation((ProductDetailWithSimilarProductsFragment2) this.b, (Variant) this.c);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The raw HashMap cast is unchecked; its key and value types are not verified here.
        HashMap hashMap = (HashMap) this.c;
        return ConfigFetchHandler.d((ConfigFetchHandler) this.b, hashMap, task);
    }
}
