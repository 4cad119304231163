package com.synera.android.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Deferred step of ProductDetailsAdapter2.animateViewToTop when another holder is the first
 * child: scrolls back to the product holder and animates view again.
 */
public final class ViewAnimationRunnable implements Runnable {
    /**
     * Captures the arguments when posted. run passes them unchanged to
     * animateViewToTopFromRecycler, so the deferred step acts on the views it was given.
     */
    private final ProductDetailsAdapter2 mAdapter;
    private final RecyclerView mRecyclerView;
    private final View mChild;
    private final View mView;
    private final ProductDetailsAdapter2.CustomAnimationCallback mCallback;

    public ViewAnimationRunnable(ProductDetailsAdapter2 adapter, RecyclerView recyclerView, View child, View view,
                                 ProductDetailsAdapter2.CustomAnimationCallback callback, int kind) {
        mAdapter = adapter;
        mRecyclerView = recyclerView;
        mChild = child;
        mView = view;
        mCallback = callback;
    }

    @Override
    public void run() {
        ProductDetailsAdapter2.animateViewToTopFromRecycler(mChild, mView, mRecyclerView, mCallback, mAdapter);
    }
}
