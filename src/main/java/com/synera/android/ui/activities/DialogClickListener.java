package com.synera.android.ui.activities;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.synera.android.ui.adapters.ProductDetailsAdapter2;

/**
 * Click on a button inside a dialog: kind 2 is the OK button of an offer's terms dialog (closes
 * it through ProductDetailsAdapter2); any other kind just dismisses the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    private final Dialog mDialog;
    private final int mKind;

    public DialogClickListener(Dialog dialog, int kind) {
        mDialog = dialog;
        mKind = kind;
    }

    @Override
    public void onClick(View view) {
        if (mKind == 2) {
            // Kind 2 needs mDialog to be an AlertDialog, or the cast fails.
            ProductDetailsAdapter2.onDialogViewClick((AlertDialog) mDialog, view);
        } else {
            mDialog.dismiss();
        }
    }
}
