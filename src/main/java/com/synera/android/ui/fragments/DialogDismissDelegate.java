/*
 * Relays a dialog dismissal to one of two product detail fragment handlers, chosen by the id fixed
 * at construction. It passes the stored fragment and the dismissed dialog.
 */
package com.synera.android.ui.fragments;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class DialogDismissDelegate implements DialogInterface.OnDismissListener {

    public final int caseId;
    public final Fragment target;

    public DialogDismissDelegate(Fragment delegate, int id) {
        caseId = id;
        target = delegate;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Only id 0 expects ProductDetailWithSimilarProductsFragment; any other value casts to
        // ProductDetailWithSimilarProductsFragment2.
        switch (caseId) {
            case 0:
                ProductDetailWithSimilarProductsFragment.onStoryFinishedDialogDismissed((ProductDetailWithSimilarProductsFragment) target, dialogInterface);
                break;
            default:
                ProductDetailWithSimilarProductsFragment2.onDialogDismissed((ProductDetailWithSimilarProductsFragment2) target, dialogInterface);
                break;
        }
    }
}
