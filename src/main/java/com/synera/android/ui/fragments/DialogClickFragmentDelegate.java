/*
 * Sends a dialog button click to one of four fragment handlers, selected by the id fixed at
 * construction, and hands on the dialog and button index unchanged. The fragment is cast to the
 * handler's class only when the click arrives, so a mismatched id and fragment type fails at that
 * moment rather than when the listener is built.
 */
package com.synera.android.ui.fragments;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.synera.android.ui.fragments.userProfileFragments.WishlistFragment;

public final class DialogClickFragmentDelegate implements DialogInterface.OnClickListener {

    public final int caseId;
    public final Fragment target;

    public DialogClickFragmentDelegate(Fragment delegate, int id) {
        caseId = id;
        target = delegate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Ids 0 to 2 have explicit cases; any other id reaches the WishlistFragment handler.
        switch (caseId) {
            case 0:
                ProductDetailWithSimilarProductsFragment.onStoragePermissionRequested((ProductDetailWithSimilarProductsFragment) target, dialogInterface, which);
                break;
            case 1:
                ProductDetailWithSimilarProductsFragment2.onAlertButtonClick((ProductDetailWithSimilarProductsFragment2) target, dialogInterface, which);
                break;
            case 2:
                SearchResultsFragment.onDialogButtonClick((SearchResultsFragment) target, dialogInterface, which);
                break;
            default:
                WishlistFragment.shareDialogClick((WishlistFragment) target, dialogInterface, which);
                break;
        }
    }
}
