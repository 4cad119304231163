/*
 * Forwards a dialog button press and its button id to
 * TabbedHomeActivity.onInstalledAppsPermissionClick when the selector is 0, otherwise to
 * ProductListingFragment.onDialogClick. The stored target is cast to the matching type at press
 * time, so a mismatched pair fails only when a button is pressed.
 */
package com.synera.android.ui.activities;

import android.content.DialogInterface;

import com.synera.android.ui.fragments.ProductListingFragment;

/**
 * Dialog button listener; the selector picks the handler that receives the click.
 */
public final class ProductListingDialogListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int selector;

    public ProductListingDialogListener(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (selector) {
            case 0: TabbedHomeActivity.onInstalledAppsPermissionClick((TabbedHomeActivity) target, dialog, which); return;
            default: ProductListingFragment.onDialogClick((ProductListingFragment) target, dialog, which); return;
        }
    }
}
