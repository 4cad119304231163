/*
 * Binds an add-on product and its row view to a click; only mode 1 reacts, passing the product,
 * the clicked view and the row to the adapter's launcher.
 */
package com.synera.android.Utils;

import android.view.View;

import com.synera.android.models.productDetail.AddonProduct;
import com.synera.android.ui.adapters.ProductDetailsAdapter2;

/**
 * Click on a "Complete the look" row (mode 1): opens that add-on product.
 */
public final class AddonProductClickListener implements View.OnClickListener {
    private final int mMode;
    private final AddonProduct mAddonProduct;
    private final View mRowView;

    public AddonProductClickListener(int mode, AddonProduct addonProduct, View rowView) {
        mMode = mode;
        mAddonProduct = addonProduct;
        mRowView = rowView;
    }

    @Override
    public void onClick(View v) {
        // Any other mode leaves the click without effect.
        if (mMode == 1) {
            ProductDetailsAdapter2.launchCompleteLookProduct(mAddonProduct, v, mRowView);
        }
    }
}
