package com.synera.android.ui.fragments;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.synera.android.Utils.SharedPreferencesManager;

/**
 * The product listing (ProductListingFragment2) with the handlers its currency notice and its
 * "no content" snackbar hand their clicks to.
 */
public class ProductListingFragment extends ProductListingFragment2 {

    /**
     * The pressed button is ignored: any press records the currency notice as shown, then closes
     * it.
     */
    public static void onDialogClick(ProductListingFragment fragment, DialogInterface dialog, int which) {
        new SharedPreferencesManager(fragment.getActivity()).setCurrencyDialogShown(true);
        dialog.dismiss();
    }

    /**
     * Dismisses the snackbar and then finishes the host. The finish is skipped once the fragment
     * has no activity.
     */
    public static void onSnackbarActionClick(ProductListingFragment fragment, Snackbar snackbar, View view) {
        snackbar.dismiss();
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
