/*
 * Carries the arguments for an animate-to-top call so it can be posted as a Runnable and run
 * later. Each constructor sets the mode from its parameter types: the ProductDetailsAdapter
 * overload sets 0 and the ProductDetailsAdapter2 overload sets 1. This keeps a callback from being
 * paired with the other adapter's class. run casts the stored fields back and passes them, in the
 * same argument order, to the static helper of the matching adapter class.
 */
package com.synera.android.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DeferredAnimationTask implements Runnable {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView recyclerView;
    public final View firstView;
    public final View secondView;
    /**
     * Typed as Object because it holds either adapter's callback type; run casts it back according
     * to mode.
     */
    public final Object callback;

    public DeferredAnimationTask(View firstView, View secondView, RecyclerView recyclerView,
                                 ProductDetailsAdapter.CustomAnimationCallback callback,
                                 ProductDetailsAdapter adapter) {
        this.mode = 0;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.callback = callback;
    }

    public DeferredAnimationTask(View firstView, View secondView, RecyclerView recyclerView,
                                 ProductDetailsAdapter2.CustomAnimationCallback callback,
                                 ProductDetailsAdapter2 adapter) {
        this.mode = 1;
        this.adapter = adapter;
        this.firstView = firstView;
        this.secondView = secondView;
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Read once before the switch, since both branches pass it as the first argument.
        View firstView = this.firstView;
        switch (mode) {
            case 0: {
                ProductDetailsAdapter adapter = ((ProductDetailsAdapter)this.adapter);
                View secondView = this.secondView;
                RecyclerView recyclerView = this.recyclerView;
                ProductDetailsAdapter.CustomAnimationCallback callback = (ProductDetailsAdapter.CustomAnimationCallback)this.callback;
                ProductDetailsAdapter.animateViewToTopWithView(firstView, secondView, recyclerView, callback, adapter);
                return;
            }
            // Reached only for mode 1, because the constructors set no other value.
            default: {
                ProductDetailsAdapter2 adapter = ((ProductDetailsAdapter2)this.adapter);
                View secondView = this.secondView;
                RecyclerView recyclerView = this.recyclerView;
                ProductDetailsAdapter2.CustomAnimationCallback callback = (ProductDetailsAdapter2.CustomAnimationCallback)this.callback;
                ProductDetailsAdapter2.animateViewToTopWithView(firstView, secondView, recyclerView, callback, adapter);
            }
        }
    }
}
