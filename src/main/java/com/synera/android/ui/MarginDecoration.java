package com.synera.android.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts an even gap of 4dp around every item of a list or grid.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {

    private final int mMargin;

    public MarginDecoration(Context context) {
        this(context, 4);
    }

    protected MarginDecoration(Context context, int marginDp) {
        // Converts dp to pixels and rounds. For example, 4dp at density 2.75 gives 11px.
        mMargin = Math.round(marginDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the margin on all four sides, so two neighbouring items end up twice the
        // margin apart.
        outRect.set(mMargin, mMargin, mMargin, mMargin);
    }
}
