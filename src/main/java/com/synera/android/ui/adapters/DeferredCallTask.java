/*
 * Holds five untyped arguments and a mode, and on run passes them to one of two static calls. Mode
 * 0 casts them for ProductDetailsAdapter.startDelayedViewAnimation; any other mode passes four
 * strings and one object to SdkTracker.a. Callers must place each value in the slot that its
 * branch casts, or run throws ClassCastException.
 */
package com.synera.android.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.juspay.hypersdk.core.SdkTracker;

public final class DeferredCallTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DeferredCallTask(Object first, Object second, Object third, Object fourth, Object fifth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ProductDetailsAdapter adapter = ((ProductDetailsAdapter)this.first);
                // The slots are reordered here: the third slot is the first child and the second
                // slot is the RecyclerView, so the constructor order differs from the call order.
                View firstChild = (View)this.third;
                RecyclerView recyclerView = (RecyclerView)this.second;
                View animateView = (View)this.fourth;
                ProductDetailsAdapter.CustomAnimationCallback callback = (ProductDetailsAdapter.CustomAnimationCallback)this.fifth;
                ProductDetailsAdapter.startDelayedViewAnimation(firstChild, animateView, recyclerView, callback, adapter);
                return;
            }
            default: {
                String args1 = (String)this.first;
                String args2 = (String)this.second;
                String args3 = (String)this.third;
                String args4 = (String)this.fourth;
                Object args5 = this.fifth;
                SdkTracker.a(args1, args2, args3, args4, args5);
                return;
            }

        }
    }
}
