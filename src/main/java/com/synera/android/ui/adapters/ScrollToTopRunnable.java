package com.synera.android.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Deferred first step of ProductDetailsAdapter2.animateViewToTop when the product holder is the
 * first child: scrolls view to the top of the list, then runs the callback.
 */
public final class ScrollToTopRunnable implements Runnable {
    /**
     * Captures the arguments when posted. run passes them unchanged to animateViewToTopWithView,
     * so the deferred step acts on the same child and view it was given.
     */
    private final View mChild;
    private final View mView;
    private final RecyclerView mRecyclerView;
    private final ProductDetailsAdapter2.CustomAnimationCallback mCallback;
    private final ProductDetailsAdapter2 mAdapter;

    public ScrollToTopRunnable(View child, View view, RecyclerView recyclerView,
                               ProductDetailsAdapter2.CustomAnimationCallback callback, ProductDetailsAdapter2 adapter) {
        mChild = child;
        mView = view;
        mRecyclerView = recyclerView;
        mCallback = callback;
        mAdapter = adapter;
    }

    @Override
    public void run() {
        ProductDetailsAdapter2.animateViewToTopWithView(mChild, mView, mRecyclerView, mCallback, mAdapter);
    }
}
