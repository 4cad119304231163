/*
 * Click listener that forwards the clicked view to one of three static handlers chosen by the type
 * code. Codes 0 and 1 go to the dialog-button handlers of ProductDetailsAdapter and
 * ProductDetailsAdapter2, and any other code goes to a HomePageHeader search-text handler. The
 * single target is cast to whatever the chosen handler expects.
 */
package com.synera.android.ui.adapters;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ProductDetailsAdapter.onDialogButtonClick((AlertDialog) this.target, view);
                return;
            case 1:
                ProductDetailsAdapter2.onDialogButtonClick((AlertDialog) this.target, view);
                return;
            // Any code besides 0 and 1 reaches this branch, so the target must be a
            // HomePageHeader.
            default:
                HomeLongAdapter.HomePageHeader.onSearchTextClick((HomeLongAdapter.HomePageHeader) this.target, view);
                return;
        }
    }
}
