/*
 * Routes a click to one of three static handlers, chosen by the mode fixed at construction, so one
 * listener class serves several unrelated views. The owner and item fields are cast to the types
 * that mode expects. A mismatch throws ClassCastException when the click happens, not when the
 * listener is built.
 */
package com.synera.android.ui.adapters;

import android.view.View;

import com.synera.android.models.productDetail.AddonTypeValue;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;

public final class ClickDispatcher3 implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object item;

    public ClickDispatcher3(int mode, Object owner, Object item) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 targets an addon value and mode 1 a sibling design row; every other value falls
        // through to the default branch.
        switch (mode) {
            case 0: {
                ProductDetailsAdapter adapter = ((ProductDetailsAdapter)this.owner);
                AddonTypeValue addonTypeValue = (AddonTypeValue)this.item;
                ProductDetailsAdapter.handleAddonValueClick(adapter, addonTypeValue, view);
                return;
            }
            case 1: {
                SiblingDesignListAdapter adapter = ((SiblingDesignListAdapter)this.owner);
                SiblingDesignListAdapter.SiblingDesignListViewHolder viewHolder = (SiblingDesignListAdapter.SiblingDesignListViewHolder)this.item;
                SiblingDesignListAdapter.dispatchItemClick(adapter, viewHolder, view);
                return;
            }
            default: {
                ChallengeActivity.m((ThreeDS2Button)this.owner, (ChallengeActivity)this.item, view);
            }

        }
    }
}
