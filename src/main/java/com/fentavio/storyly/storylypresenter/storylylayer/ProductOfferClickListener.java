/*
 * Click listener shared by two callers and routed by its type field. Type 0 casts target to
 * ButtonLayer and argument to String and calls onButtonClick. Any other type casts them to
 * ProductDetailsAdapter and CurrentOffer and calls onOfferClicked with the clicked view.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.view.View;

import com.synera.android.models.productDetail.CurrentOffer;
import com.synera.android.ui.adapters.ProductDetailsAdapter;

public final class ProductOfferClickListener implements View.OnClickListener {

    public final Object target;

    public final Object argument;

    public final int type;

    // The type selects which target the click is forwarded to.
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ButtonLayer.onButtonClick((ButtonLayer) this.target, (String) this.argument);
                return;
            default:
                {
                    CurrentOffer offer = (CurrentOffer) this.argument;
                    ProductDetailsAdapter.onOfferClicked((ProductDetailsAdapter) this.target, offer, view);
                    return;
                }
        }

    }

    /**
     * Takes type first; a target or argument of the wrong class for that type is not caught here
     * and throws ClassCastException only on click.
     */
    public ProductOfferClickListener(int type, Object target, Object argument) {
        this.type = type;

        this.target = target;

        this.argument = argument;

    }

}
