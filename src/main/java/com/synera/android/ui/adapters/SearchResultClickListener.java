/*
 * Stateless click listener that hands every click to SearchResultsAdapter.ViewHolder.onItemClick.
 */
package com.synera.android.ui.adapters;

import android.view.View;

public final class SearchResultClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        SearchResultsAdapter.ViewHolder.onItemClick(view);
    }
}
