/*
 * Shows a board's items as a fixed, non-scrolling grid inside a card with an optional title.
 * setupBlock picks the column count from how many board items there are and installs a
 * CustomGridLayoutManager with scrolling turned off. It then hands the whole widget to a
 * FrontpageBlockAdapter. FrontpageItemDecoration spaces cells in pairs, with the offset converted
 * from dp to pixels once at construction.
 */
package com.synera.android.ui.widgets.home;

import app.adapters.ConsentAdapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.Utils.CardUtils;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.StringUtils;
import com.synera.android.models.homepage.HomepageWidget;
import com.synera.android.ui.adapters.home.FrontpageBlockAdapter;

public class FrontpageWidget extends RecyclerView.ViewHolder {
    private TextView widgetTitle;
    private RecyclerView blockLayout;
    private FrontpageItemDecoration decor;

    private FrontpageWidget(View itemView) {
        super(itemView);
        CardView cardLayout = (CardView) itemView.findViewById(R.id.card_layout);
        widgetTitle = (TextView) itemView.findViewById(R.id.widget_title);
        blockLayout = (RecyclerView) itemView.findViewById(R.id.block_layout);

        CardUtils.setPreLollipopConfig(cardLayout);
    }

    /**
     * Creates the decoration on the first call and returns that same instance afterwards, so any
     * later dimenDp is ignored.
     */
    private FrontpageItemDecoration getDecoration(int dimenDp) {
        if(decor == null) {
            decor = new FrontpageItemDecoration(dimenDp);
        }
        return decor;
    }

    private void setupLayoutManager(HomepageWidget widget) {
        // Uses three columns when the item count divides by 3 and two otherwise. For example, 6
        // items give 3 columns, 4 or 5 give 2, and an empty list gives 3.
        int span = 3;
        if (widget.getBoardItems().size() % 3 != 0) {
            span = 2;
        }
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(blockLayout.getContext(), span);
        // With scrolling off, canScrollVertically returns false, so the grid never scrolls
        // vertically on its own.
        layoutManager.setScrollEnabled(false);
        blockLayout.setLayoutManager(layoutManager);
    }

    public static FrontpageWidget viewInflate(ViewGroup parent) {
        View v = ConsentAdapter.inflateView(parent, R.layout.widget_frontpage, parent, false);
        return new FrontpageWidget(v);
    }

    public void setTitle(String title, boolean display) {
        if (StringUtils.isBlank(title) || !display) {
            widgetTitle.setVisibility(View.GONE);
        } else {
            widgetTitle.setVisibility(View.VISIBLE);
            widgetTitle.setText(title);
        }
    }

    public void setupBlock(HomepageWidget widget, String clickSource) {
        final boolean display = widget.shouldDisplayItem();
        setTitle(widget.getName(), display);
        setupLayoutManager(widget);
        widget.getBoardItems();

        RecyclerView.Adapter adapter = new FrontpageBlockAdapter(widget, clickSource);
        blockLayout.setAdapter(adapter);
    }

    /**
     * Grid layout manager whose vertical scrolling can be disabled.
     */
    public class CustomGridLayoutManager extends GridLayoutManager {
        /**
         * Starts true, so a new manager scrolls like a plain GridLayoutManager until
         * setScrollEnabled(false) is called.
         */
        private boolean isScrollEnabled = true;

        public CustomGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean canScrollVertically() {
            // Both conditions must hold, so the flag can only narrow what GridLayoutManager
            // allows.
            return isScrollEnabled && super.canScrollVertically();
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }
    }

    public class FrontpageItemDecoration extends RecyclerView.ItemDecoration {
        private int offset;

        public FrontpageItemDecoration(int dimenDp) {
            offset = DensityUtils.getPxFromDp(dimenDp);
        }

        /**
         * Zeroes all four sides so values left from the super call or an earlier pass never carry
         * over.
         */
        private Rect reformatRect(Rect outRect) {
            outRect.right = 0;
            outRect.left = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            return outRect;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // These are adapter positions, so the pairing below follows data order rather than
            // on-screen child order.
            int position = parent.getChildAdapterPosition(view);
            int count = parent.getAdapter().getItemCount();
            Rect modRect = reformatRect(outRect);

            // Even positions get right spacing, odd positions left spacing
            if (position % 2 == 0) {
                modRect.left = 0;
                modRect.right = offset;
            } else {
                modRect.left = offset;
                modRect.right = 0;
            }

            // Positions 0 and 1 form the first pair and get no top gap; every later item gets one.
            if (position != 0 && position != 1) {
                modRect.top = offset;
            }
            // The last two positions get no bottom gap. With 5 items, positions 3 and 4 have none,
            // while position 2 gets both a top and a bottom offset.
            if (position != (count - 1) && position != (count - 2)) {
                modRect.bottom = offset;
            }
        }
    }
}
