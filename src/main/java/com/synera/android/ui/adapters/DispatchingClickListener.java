/*
 * Click listener that sends a click either to a HomePageHeader search-icon handler (code 0) or to
 * ProductDetailsAdapter.onViewClick (any other code). The stored target is cast to fit the branch.
 */
package com.synera.android.ui.adapters;

import android.view.View;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DispatchingClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HomeLongAdapter.HomePageHeader.onSearchIconClick((HomeLongAdapter.HomePageHeader) this.target, view);
                return;
            // Unknown codes also fall here, so a non-adapter target throws ClassCastException on
            // click.
            default:
                ProductDetailsAdapter.onViewClick((ProductDetailsAdapter) this.target, view);
                return;
        }
    }
}
