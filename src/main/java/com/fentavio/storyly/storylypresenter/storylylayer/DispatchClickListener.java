/*
 * Routes a view click to one of three static handlers picked by an integer code fixed at
 * construction, casting the stored target to the type that handler expects.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.synera.android.ui.adapters.ProductDetailsAdapter2;
import com.synera.android.ui.fragments.designer.DesignerProductsListingFragment;

public final class DispatchClickListener implements View.OnClickListener {
    // selects which handler receives the click
    public final int type;
    public final Object target;

    public DispatchClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only codes 0 and 1 are matched; every other code reaches the snackbar handler, and a
        // target of the wrong type throws ClassCastException when the view is clicked.
        switch (this.type) {
            case 0:
                StoryGroupResponse.handlePrimaryClick((StoryGroupResponse) this.target);
                return;
            case 1:
                ProductDetailsAdapter2.setAddonTypeViewClick((AlertDialog.Builder) this.target, view);
                return;
            default:
                DesignerProductsListingFragment.dismissSnackbar((Snackbar) this.target, view);
                return;
        }
    }
}
