/*
 * Wraps one of two deferred calls as a Runnable and picks between them by kind. The six generic
 * fields hold different objects for each kind and are cast back when run executes.
 */
package com.synera.android.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.juspay.hypersdk.core.SdkTracker;

public final class PendingAction implements Runnable {
    public final Object callback;
    public final Object container;
    public final Object extra;
    public final int kind;
    public final Object target;
    public final Object view;

    /**
     * Callers must pass objects matching the casts in run for the chosen kind; a mismatch fails
     * only when run executes.
     */
    public PendingAction(Object target, Object container, Object view, Object extra, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.container = container;
        this.view = view;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0: target is a ProductDetailsAdapter2, container a RecyclerView, view and extra
            // are Views, and callback is a CustomAnimationCallback, all passed to
            // animateViewToTopFromRecycler.
            case 0:
                final View view = (View) this.view;
                ProductDetailsAdapter2 adapter = (ProductDetailsAdapter2) this.target;
                RecyclerView recyclerView = (RecyclerView) this.container;
                ProductDetailsAdapter2.CustomAnimationCallback customAnimationCallback = (ProductDetailsAdapter2.CustomAnimationCallback) this.callback;
                ProductDetailsAdapter2.animateViewToTopFromRecycler(view, (View) this.extra, recyclerView, customAnimationCallback, adapter);
                return;
            // Any other kind: target is an SdkTracker, container, view and extra are Strings, and
            // callback is passed as an untyped value to SdkTracker.n.
            default:
                String str = (String) this.extra;
                Object value = this.callback;
                SdkTracker.n((SdkTracker) this.target, (String) this.container, (String) this.view, str, value);
                return;
        }
    }
}
