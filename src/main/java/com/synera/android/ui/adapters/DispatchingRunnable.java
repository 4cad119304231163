/*
 * Runnable that holds up to five untyped arguments and a type code, then casts them on run. Code 0
 * calls ProductDetailsAdapter.runViewAnimation and any other code calls SdkTracker.q. Callers must
 * supply arguments whose runtime types match the branch their code selects.
 */
package com.synera.android.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.juspay.hypersdk.core.SdkTracker;

public final class DispatchingRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DispatchingRunnable(Object first, Object second, Object third, Object fourth, Object fifth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Argument order differs from field order: the adapter stored in first is passed
                // last, after the two views, the RecyclerView and the callback.
                ProductDetailsAdapter.runViewAnimation((View) this.second, (View) this.third, (RecyclerView) this.fourth,
                        (ProductDetailsAdapter.CustomAnimationCallback) this.fifth, (ProductDetailsAdapter) this.first);
                return;
            default:
                // In this branch all five slots are passed by position, the first four as strings
                // and the fifth as a Throwable.
                SdkTracker.q((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, (Throwable) this.fifth);
                return;
        }
    }
}
