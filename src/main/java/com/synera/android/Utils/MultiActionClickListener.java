/*
 * Routes a click to one of four static handlers chosen by actionId. It hands each handler the
 * stored target and extra, cast to the types that handler expects, plus the clicked view.
 */
package com.synera.android.Utils;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.synera.android.models.productDetail.AddonProduct;
import com.synera.android.ui.adapters.ProductDetailsAdapter2;
import com.synera.android.ui.fragments.ProductListingFragment2;
import com.synera.android.ui.fragments.VideoListingFragment;

public final class MultiActionClickListener implements View.OnClickListener {

    public final Object target;
    public final Object extra;
    public final int actionId;

    public MultiActionClickListener(int actionId, Object target, Object extra) {
        this.actionId = actionId;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        // Any actionId other than 0, 1 or 2 falls to the default branch, so an unknown id is
        // handled as the video listing case. If target or extra don't match that branch's casts, a
        // ClassCastException is thrown only when the click happens.
        switch (actionId) {
            default:
                VideoListingFragment.dismissSnackbarAndFinish((VideoListingFragment) target, (Snackbar) extra, v);
                break;
            case 2:
                ProductListingFragment2.dismissSnackbarClearRedirectAndFinish((ProductListingFragment2) target, (Snackbar) extra, v);
                break;
            case 1:
                ProductDetailsAdapter2.launchCompleteLookProduct((AddonProduct) target, (View) extra, v);
                break;
            case 0:
                // Id 0 is the one PermissionUtil uses for its dialog button: the dialog is
                // dismissed first, then the click is forwarded.
                PermissionUtil.dismissAndClick((AlertDialog) target, (View.OnClickListener) extra, v);
                break;

        }
    }
}
