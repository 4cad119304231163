/*
 * Routes a dialog button press, with its button id, either to
 * TabbedHomeActivity.onInstalledAppsPermissionResult for selector 0 or, for any other selector, to
 * ProductDetailWithSimilarProductsFragment.onDialogClick.
 */
package com.synera.android.ui.activities;

import android.content.DialogInterface;

import com.synera.android.ui.fragments.ProductDetailWithSimilarProductsFragment;

/**
 * Dialog button listener; the selector picks the handler that receives the click.
 */
public final class TabbedHomeDialogListener implements DialogInterface.OnClickListener {

    /**
     * Held as Object and cast in onClick, so a target whose type does not fit the selector fails
     * only when a button is pressed.
     */
    public final Object target;
    public final int selector;

    public TabbedHomeDialogListener(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        switch (selector) {
            case 0: TabbedHomeActivity.onInstalledAppsPermissionResult((TabbedHomeActivity) target, dialog, id); return;
            default: ProductDetailWithSimilarProductsFragment.onDialogClick((ProductDetailWithSimilarProductsFragment) target, dialog, id); return;
        }
    }
}
