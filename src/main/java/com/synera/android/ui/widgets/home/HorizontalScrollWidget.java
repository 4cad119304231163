/*
 * Base card holding a titled horizontal RecyclerView of board items plus an optional "more" link.
 * The constructor finds the views, saves the card's original background, hides the more button and
 * installs a horizontal LinearLayoutManager. setupItems then sets the title and builds a
 * HorizontalRecyclerAdapter for the board items. It drops the card background for very wide aspect
 * ratios, passes the aspect ratio to the adapter and swaps the adapter in. Subclasses reach
 * scrollContainer directly and add decorations through addItemDecoration.
 */
package com.synera.android.ui.widgets.home;

import app.adapters.ConsentAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.Utils.CardUtils;
import com.synera.android.Utils.HomePageRedirectionUtil;
import com.synera.android.Utils.StringUtils;
import com.synera.android.models.homepage.BoardItem;
import com.synera.android.models.homepage.HomepageWidget;
import com.synera.android.ui.adapters.home.HorizontalRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HorizontalScrollWidget extends RecyclerView.ViewHolder {
    /**
     * Package-private so subclasses in this package, such as HorizontalScrollDesignWidget, can
     * check and swap its adapter and decorations.
     */
    final RecyclerView scrollContainer;
    private final TextView widgetTitle;
    private final CardView cardLayout;
    private final TextView moreButton;
    private Drawable cardBackground;

    public HorizontalScrollWidget(View itemView) {
        super(itemView);
        cardLayout = (CardView) itemView.findViewById(R.id.card_layout);
        widgetTitle = (TextView) itemView.findViewById(R.id.widget_title);
        scrollContainer = (RecyclerView) itemView.findViewById(R.id.scroll_container);
        moreButton = (TextView) itemView.findViewById(R.id.button_more);

        // Read before CardUtils touches the card, so setCardLayout can restore the background
        // after it has been cleared for a wide board.
        cardBackground = cardLayout.getBackground();
        CardUtils.setPreLollipopConfig(cardLayout);
        // Stays hidden until setupWidgetButton finds both a key and a value.
        moreButton.setVisibility(View.GONE);
        setUpLayoutManager();
    }

    private void hideBackground(float aspectRatio) {
        // Only ratios of 5 or more hide the card background: 6.0 clears it, while 4.9 restores the
        // saved one.
        final boolean display = !(aspectRatio >= 5);
        setCardLayout(display);
    }

    private void setCardLayout(boolean display) {
        Drawable background = null;
        if (display) {
            background = cardBackground;
        }
        cardLayout.setBackground(background);
    }

    private void setUpLayoutManager() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(scrollContainer.getContext(), LinearLayoutManager.HORIZONTAL, false);
        scrollContainer.setLayoutManager(layoutManager);
    }

    public static HorizontalScrollWidget viewInflate(ViewGroup parent) {
        View v = ConsentAdapter.inflateView(parent, R.layout.widget_horizontal_scroll, parent, false);
        return new HorizontalScrollWidget(v);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        scrollContainer.addItemDecoration(decor);
    }

    public void setTitle(String title, boolean display) {
        if (StringUtils.isBlank(title) || !display) {
            widgetTitle.setVisibility(View.GONE);
        } else {
            widgetTitle.setVisibility(View.VISIBLE);
            widgetTitle.setText(title);
        }
    }

    public void setupItems(HomepageWidget widget, int widgetType, String clickSource) {
        // Delegates with null callouts.
        setupItems(widget, widgetType, null, clickSource);
    }

    public void setupWidgetButton(final HomepageWidget widget) {
        if (widget == null) {
            moreButton.setVisibility(View.GONE);
        } else {
            final String pageType = widget.getKey();
            final String query = widget.getValue();
            // If either part is blank the button is hidden. Otherwise the click redirect uses the
            // board name, with the key as the page type and the value as the query.
            if (StringUtils.isBlank(pageType) || StringUtils.isBlank(query)) {
                moreButton.setVisibility(View.GONE);
            } else {
                moreButton.setVisibility(View.VISIBLE);
                moreButton.setOnClickListener(v -> HomePageRedirectionUtil.redirect(moreButton.getContext(), widget.getName(), pageType, query));
            }
        }
    }

    public void setupItems(HomepageWidget widget, int widgetType, ArrayList<String> callouts, String clickSource) {
        boolean display = widget.shouldDisplayItem();
        setTitle(widget.getName(), display);
        List<BoardItem> itemList = widget.getBoardItems();
        RecyclerView.Adapter adapter = new HorizontalRecyclerAdapter(widgetType, itemList, widget, callouts, scrollContainer, clickSource);
        // The background choice and the adapter size both come from the board's aspect ratio.
        // setSize runs before the swap, so the adapter has the size before it is attached.
        hideBackground(widget.getAspectRatio());
        ((HorizontalRecyclerAdapter) adapter).setSize(widget.getAspectRatio());
        scrollContainer.swapAdapter(adapter, false);
    }
}
