/*
 * Turns a stored listener plus an integer kind into a View.OnClickListener, so one class can
 * forward clicks to static handlers in two product adapters; the target given must have the
 * concrete type its kind casts to.
 */
package com.synera.android.ui.adapters;

import android.view.View;

import com.andexert.library.RippleView;

// Routes a click to the adapter handler selected by kind.
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final RippleView.OnRippleCompleteListener target;

    public ClickDispatcher(RippleView.OnRippleCompleteListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        // Kinds 0 and 1 need a ProductDetailsAdapter2 target; any other value, such as 2 or -1,
        // takes the default branch and needs a ProductListingAdapter2.ViewHolder, or the cast
        // throws ClassCastException.
        switch (kind) {
            case 0:
                ProductDetailsAdapter2.handleNewAddonTypeClick((ProductDetailsAdapter2) target, it);
                return;
            case 1:
                ProductDetailsAdapter2.showReviewsClicked((ProductDetailsAdapter2) target, it);
                return;
            default:
                ProductListingAdapter2.ViewHolder.onCardClicked((ProductListingAdapter2.ViewHolder) target, it);
                return;
        }
    }
}
