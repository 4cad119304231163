/*
 * Forwards focus changes to one of two static handlers chosen by an integer type: 0 sends the
 * target, view and focus flag to DesignerProductsListingFragment.onSearchFocusChanged, and any
 * other value sends them to CardMultilineWidget.g.
 */
package com.synera.android.ui.fragments.designer;

import android.view.View;

import com.stripe.android.view.CardMultilineWidget;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    /**
     * The type must match the target's class, or the cast in onFocusChange throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;


    public FocusChangeDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                DesignerProductsListingFragment.onSearchFocusChanged((DesignerProductsListingFragment) this.target, view, hasFocus);
                return;
            default:
                CardMultilineWidget.g((CardMultilineWidget) this.target, view, hasFocus);
                return;
        }
    }
}
