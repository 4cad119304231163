/*
 * Horizontal strip of Design items built on HorizontalScrollWidget, reusing its layout, title and
 * more button. setupItems builds a HorizontalRecyclerAdapter for the widget's design list and
 * swaps it into the inherited scroll container.
 */
package com.synera.android.ui.widgets.home;

import app.adapters.ConsentAdapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.models.homepage.HomepageWidget;
import com.synera.android.models.searchResults.Design;
import com.synera.android.ui.adapters.home.HorizontalRecyclerAdapter;
import com.synera.android.ui.decorations.HorizontalBlockItemDecoration;

import java.util.List;

public class HorizontalScrollDesignWidget extends HorizontalScrollWidget {
    private HorizontalScrollDesignWidget(View itemView) {
        super(itemView);

    }

    public static HorizontalScrollDesignWidget viewInflate(ViewGroup parent) {
        View v = ConsentAdapter.inflateView(parent, R.layout.widget_horizontal_scroll, parent, false);
        return new HorizontalScrollDesignWidget(v);
    }

    public void setupItems(HomepageWidget widget, String clickSource) {
        boolean display = widget.shouldDisplayItem();
        setTitle(widget.getName(), display);
        // The more button appears only when the widget has both a key and a value.
        setupWidgetButton(widget);

        List<Design> itemList = widget.getDesignItems();
        int size = 3;
        RecyclerView.Adapter adapter = new HorizontalRecyclerAdapter(size, itemList, widget, null, clickSource);
        // Only the first bind adds the decoration; a recycled holder keeps it. Items take 0.445 of
        // the width, so about two and a bit are visible.
        if (scrollContainer.getItemDecorationCount() == 0)
            addItemDecoration(new HorizontalBlockItemDecoration(0.445f, (int) itemView.getContext().getResources().getDimension(R.dimen.w_gap), false));
        // Passing false lets the new adapter reuse existing holders of the same view type, instead
        // of removing and recycling them first.
        scrollContainer.swapAdapter(adapter, false);
    }
}
