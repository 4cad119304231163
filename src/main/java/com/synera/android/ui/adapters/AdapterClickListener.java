/*
 * Forwards a click to a static handler on one of two adapters, chosen by kind. The adapter and
 * payload are cast to the types that handler expects, so a mismatched pair fails with a
 * ClassCastException only when the click happens.
 */
package com.synera.android.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object payload;
    public AdapterClickListener(RecyclerView.Adapter adapter, Object payload, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.payload = payload;
    }
    // kind selects which adapter handles the click: 0 for recent search products, otherwise product details
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SearchRecentProductListAdapter.handleItemViewClick((SearchRecentProductListAdapter) adapter, (SearchRecentProductListAdapter.SearchRecentProductListAdapterViewHolder) payload, view);
                break;
            default:
                // Any kind other than 0 lands here, so the payload must be a Float and the adapter
                // a ProductDetailsAdapter.
                ProductDetailsAdapter.onFloatValueClick((ProductDetailsAdapter) adapter, (Float) payload, view);
                break;
        }
    }
}
