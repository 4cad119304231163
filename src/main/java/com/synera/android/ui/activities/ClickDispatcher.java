/*
 * Routes a view click to one of six static handlers, chosen by the int passed at construction
 * together with the object that handler acts on. Both values are fixed for the listener's
 * lifetime, so each call site builds its own instance with a matching pair.
 */
package com.synera.android.ui.activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.synera.android.ui.adapters.ProductDetailsAdapter;
import com.synera.android.ui.adapters.ProductDetailsAdapter2;
import com.synera.android.ui.fragments.userProfileFragments.WishlistFragment;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import com.stripe.android.view.PaymentMethodsAdapter;

/**
 * Click listener shared by several screens; the selector picks the handler that receives the
 * click, any selector past the listed ones goes to the last handler.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Receiver handed to the chosen handler; its runtime type must match the selector, or the cast
     * in onClick throws ClassCastException on the first click.
     */
    public final Object target;
    public final int selector;

    public ClickDispatcher(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 0: ProductListingActivity.onListingViewClick((ProductListingActivity) target, view); return;
            case 1: ProductDetailsAdapter.onDetailViewClick((ProductDetailsAdapter) target, view); return;
            case 2: ProductDetailsAdapter2.onDialogViewClick((AlertDialog) target, view); return;
            case 3: WishlistFragment.onWishlistViewClick((WishlistFragment) target, view); return;
            case 4: ChallengeFragment.e((ChallengeFragment) target, view); return;
            // Negative selectors also land here, not only values above 4.
            default: PaymentMethodsAdapter.a((PaymentMethodsAdapter) target, view); return;
        }
    }
}
