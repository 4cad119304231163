/*
 * Works like MultiActionClickListener but with a single stored target: actionId picks the static
 * handler that gets the target, cast to its expected type, plus the clicked view. Ids other than 0
 * and 1 go to the stitching toggle, so a wrong id or a mismatched target fails with a
 * ClassCastException on click.
 */
package com.synera.android.Utils;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.synera.android.ui.fragments.DesignerProductsListingFragment2;
import com.synera.android.ui.productDetailSpec.ProductDetailStitching;

public final class SnackbarDismissListener implements View.OnClickListener {

    public final Object target;
    public final int actionId;

    public SnackbarDismissListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch(actionId) {
            default:
                ProductDetailStitching.toggleStitching((ProductDetailStitching) target, v);
                break;
            case 1:
                DesignerProductsListingFragment2.dismissSnackbar((Snackbar) target, v);
                break;
            case 0:
                PermissionUtil.dismissDialog((AlertDialog) target,v);
                break;

        }
    }
}
