/*
 * Turns a view click into a call on one of two fragment handlers, selected by the id given at
 * construction. The stored argument is cast to what that handler needs: a Variant for id 0 and a
 * String for any other id.
 */
package com.synera.android.ui.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.synera.android.models.productDetail.Variant;

public final class ViewClickDelegate implements View.OnClickListener {

    public final int caseId;
    public final Fragment target;
    public final Object argument;

    public ViewClickDelegate(Fragment delegate, Object argument, int id) {
        caseId = id;
        target = delegate;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                AddonProductVariantDialogFragment.selectSizeVariant((AddonProductVariantDialogFragment) target, (Variant) argument, view);
                break;
            default:
                PrivacyPolicyFragment.openTermsOfUseUrl((PrivacyPolicyFragment) target, (String) argument, view);
                break;
        }
    }
}
