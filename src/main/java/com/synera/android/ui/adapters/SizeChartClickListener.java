package com.synera.android.ui.adapters;

import android.view.View;

/**
 * Click listener of the product detail adapter: opens the variant size chart.
 */
public final class SizeChartClickListener implements View.OnClickListener {

    private final ProductDetailsAdapter2 mAdapter;
    private final int mKind;

    public SizeChartClickListener(ProductDetailsAdapter2 adapter, int kind) {
        mAdapter = adapter;
        mKind = kind;
    }

    @Override
    public void onClick(View view) {
        // The adapter receives the clicked view itself, not a position.
        mAdapter.showVariantSizeChart(view);
    }
}
