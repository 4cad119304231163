/*
 * Sizes and spaces the items of a horizontal RecyclerView by rewriting each child's layout params
 * whenever its offsets are queried. A lone item with singleAlign set fills the parent width
 * between normal margins. Otherwise each item's width is the screen width times widthFactor. The
 * first and last items get the outer margin, and every other item is separated from the one before
 * it by gap on its left.
 */
package com.synera.android.ui.decorations;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.Utils.DimensionUtil;

/**
 * BlockItemDecoration for RecyclerView (Horizontal)
 */
public class HorizontalBlockItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Fraction of the screen width given to each item. A zero passed to the constructor is ignored
     * and leaves this at 1, so items are never sized to zero width.
     */
    private float widthFactor = 1f;

    private int gap = 0;

    private boolean singleAlign = true;

    public HorizontalBlockItemDecoration(float widthFactor, int gap) {
        if (widthFactor != 0)
            this.widthFactor = widthFactor;
        this.gap = gap;
    }

    public HorizontalBlockItemDecoration(float widthFactor, int gap, boolean singleAlign) {
        this(widthFactor, gap);
        this.singleAlign = singleAlign;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call leaves outRect at zero, so all spacing here comes from margins instead.
        super.getItemOffsets(outRect, view, parent, state);

        Resources resources = view.getContext().getResources();

        int totalCount = parent.getAdapter().getItemCount();
        int currentPosition = parent.getChildAdapterPosition(view);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (totalCount == 1 && singleAlign) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.leftMargin = (int) resources.getDimension(R.dimen.margin_normal);
            params.rightMargin = (int) resources.getDimension(R.dimen.margin_normal);

        } else {
            // Example: on a 1080 px wide screen with widthFactor 0.4, each item is 432 px wide.
            params.width = (int) (DimensionUtil.getScreenWidth() * widthFactor);
            params.leftMargin = (int) (currentPosition == 0 ? (resources.getDimension(R.dimen.hw_margin)) : gap);
            // Only the last position gets a right margin, so each gap appears once between
            // neighbours.
            params.rightMargin = (int) (currentPosition == (totalCount - 1) ? (resources.getDimension(R.dimen.hw_margin)) : 0);
        }

        view.setLayoutParams(params);
    }
}
