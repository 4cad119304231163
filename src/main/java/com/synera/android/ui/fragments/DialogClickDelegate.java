/*
 * Forwards a dialog button click to one of two currency dialog handlers, picked by the id given at
 * construction. It passes along the stored fragment, the dialog and the clicked button index.
 */
package com.synera.android.ui.fragments;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.synera.android.ui.fragments.designer.DesignerProductsListingFragment;

public final class DialogClickDelegate implements DialogInterface.OnClickListener {

    public final int caseId;
    public final Fragment target;

    public DialogClickDelegate(Fragment delegate, int id) {
        caseId = id;
        target = delegate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only id 0 selects DesignerProductsListingFragment2; every other id casts the target to
        // DesignerProductsListingFragment, so the two must be paired correctly.
        switch (caseId) {
            case 0:
                DesignerProductsListingFragment2.dismissCurrencyDialog((DesignerProductsListingFragment2) target, dialogInterface, which);
                break;
            default:
                DesignerProductsListingFragment.onCurrencyDialogOkClicked((DesignerProductsListingFragment) target, dialogInterface, which);
                break;
        }
    }
}
