/*
 * Forwards a dialog button press, with the dialog and the pressed button's id, to one of two
 * static handlers picked by the selector given at construction.
 */
package com.synera.android.ui.activities;

import android.content.DialogInterface;

import com.synera.android.ui.fragments.ProductDetailWithSimilarProductsFragment2;

import java.util.HashMap;

/**
 * Dialog button listener; the selector picks the handler that receives the click.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {

    public final Object target;
    public final int selector;

    public DialogClickDispatcher(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (selector) {
            // Selector 0 expects a HashMap as the target, not a screen object; every other value,
            // negative ones included, uses the fragment handler below.
            case 0: ProductListingActivity.onOptionsDialogClick((HashMap) target, dialog, which); return;
            default: ProductDetailWithSimilarProductsFragment2.onDialogClick((ProductDetailWithSimilarProductsFragment2) target, dialog, which); return;
        }
    }
}
