/*
 * Forwards a click to a static adapter handler chosen by mode. Mode 0 adds a similar product on
 * ProductDetailsAdapter, mode 1 handles an offer click on ProductDetailsAdapter2, and any other
 * value adds a similar product on ProductDetailsAdapter2. The adapter and data fields must match
 * the types that the mode casts them to.
 */
package com.synera.android.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.models.Recents.Design;
import com.synera.android.models.productDetail.CurrentOffer;

public final class DesignClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final Object data;

    public DesignClickListener(RecyclerView.Adapter adapter, Object data, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ProductDetailsAdapter adapter = (ProductDetailsAdapter) this.adapter;
                Design design = (Design) this.data;
                ProductDetailsAdapter.addSimilarProductClick(adapter, design, view);
                return;
            }
            case 1: {
                ProductDetailsAdapter2 adapter = (ProductDetailsAdapter2) this.adapter;
                CurrentOffer offer = (CurrentOffer) this.data;
                ProductDetailsAdapter2.handleProductOfferClick(adapter, offer, view);
                return;
            }
            // Catches every mode other than 0 and 1, so an unexpected value still routes to
            // ProductDetailsAdapter2.
            default:{
                ProductDetailsAdapter2 adapter = (ProductDetailsAdapter2) this.adapter;
                Design design = (Design) this.data;
                ProductDetailsAdapter2.addSimilarProductClick(adapter, design, view);
            }

        }
    }
}
