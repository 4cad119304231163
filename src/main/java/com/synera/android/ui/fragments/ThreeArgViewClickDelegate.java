/*
 * Handles a view click by passing a stored target, a stored extra argument and the clicked view to
 * one of three static handlers, chosen by the id. Both stored values are cast only when the click
 * happens, so each id needs its matching target and argument types.
 */
package com.synera.android.ui.fragments;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.stripe.android.view.ShippingMethodAdapter;

public final class ThreeArgViewClickDelegate implements View.OnClickListener {

    public final int caseId;
    public final Object target;
    public final Object argument;

    /**
     * The id comes first here, whereas the other delegates take it last.
     */
    public ThreeArgViewClickDelegate(int id, Object delegate, Object argument) {
        caseId = id;
        target = delegate;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                PrivacyPolicyFragment.openPrivacyPolicyUrl((PrivacyPolicyFragment) target, (String) argument, view);
                break;
            case 1:
                ProductListingFragment.onSnackbarActionClick((ProductListingFragment) target, (Snackbar) argument, view);
                break;
            default:
                ShippingMethodAdapter.a((ShippingMethodAdapter) target,
                        (ShippingMethodAdapter.ShippingMethodViewHolder) argument, view);
                break;
        }
    }
}
