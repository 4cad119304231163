package com.synera.android.ui.adapters;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Click listener that shows the picker dialog built by the given builder.
 */
public final class AddonOptionPickerClickListener implements View.OnClickListener {

    private final AlertDialog.Builder mBuilder;
    private final int mKind;

    public AddonOptionPickerClickListener(AlertDialog.Builder builder, int kind) {
        mBuilder = builder;
        mKind = kind;
    }

    @Override
    public void onClick(View view) {
        // Each click creates and shows a new dialog from the same builder; mKind does not change
        // what is shown.
        mBuilder.show();
    }
}
