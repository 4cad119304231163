/*
 * Forwards each checked change to ProductDetailsAdapter2.onBindCheckedChange, together with the
 * adapter given at construction.
 */
package com.synera.android.ui.adapters;

import android.widget.CompoundButton;

/**
 * Checked-change listener of the product page's second wishlist toggle.
 */
public final class WishlistToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final ProductDetailsAdapter2 mAdapter;

    public WishlistToggleListener(ProductDetailsAdapter2 adapter, int kind) {
        mAdapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ProductDetailsAdapter2.onBindCheckedChange(mAdapter, buttonView, isChecked);
    }
}
