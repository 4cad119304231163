package com.fentavio.storyly.storylypresenter.storylylayer;

import android.view.View;

import com.synera.android.ui.adapters.ProductDetailsAdapter2;

/**
 * Click listener of the product detail adapter: opens the variant size chart.
 */
public final class w0 implements View.OnClickListener {

    private final ProductDetailsAdapter2 mAdapter;
    private final int mKind;

    /**
     * The listener holds the adapter for as long as a view holds the listener.
     */
    public w0(ProductDetailsAdapter2 adapter, int kind) {
        mAdapter = adapter;
        mKind = kind;
    }

    @Override
    public void onClick(View view) {
        mAdapter.showVariantSizeChart(view);
    }
}
