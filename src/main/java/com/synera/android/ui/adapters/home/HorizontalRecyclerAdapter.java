/*
 * Feeds a horizontal RecyclerView with one kind of home-page widget per adapter instance, picked
 * by the viewType given at construction. Every position reports that same type, onCreateViewHolder
 * inflates the matching widget and hands it the board, and onBindViewHolder casts the untyped item
 * to the model that widget expects before filling it. Story widgets also get the board id, the
 * item position, the story id list and an optional scrolling container, while plain blocks get a
 * size set through setSize.
 */
package com.synera.android.ui.adapters.home;

import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.models.cart.LineItem;
import com.synera.android.models.homepage.BoardItem;
import com.synera.android.models.homepage.HomepageWidget;
import com.synera.android.models.searchResults.Design;
import com.synera.android.ui.widgets.home.BlockWidget;
import com.synera.android.ui.widgets.home.CartItemWidget;
import com.synera.android.ui.widgets.home.CircularBlockWidget;
import com.synera.android.ui.widgets.home.DesignItemWidget;
import com.synera.android.ui.widgets.home.StoryBlockWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used for inflating horizontal recycler view. It can be used to display BlockWidget, CircularBlockWidget,
 * CartItemWidget and others.
 */

public class HorizontalRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * These values serve both as the constructor's viewType and as the keys of both switch
     * statements.
     */
    public static final int BLOCK= 0;
    public static final int CIRCULAR_BLOCK = 1;
    public static final int CART_ITEMS = 2;
    public static final int DESIGN_ITEMS =3;
    public static final int STORY_COLLECTION =4;

    private final int viewType;
    /**
     * Element type must match viewType: BoardItem for BLOCK, CIRCULAR_BLOCK and STORY_COLLECTION,
     * LineItem for CART_ITEMS and Design for DESIGN_ITEMS, or the casts in onBindViewHolder throw
     * ClassCastException. May be null, which reads as an empty list.
     */
    private final List<?> items;
    private final HomepageWidget board;
    private String mTabName;
    private ArrayList<String> mStoryId;
    /**
     * Stays null until setSize is called and is applied only to BLOCK widgets.
     */
    private Float size;
    /**
     * Only the second constructor sets this; with the first it stays null when passed to
     * StoryBlockWidget.viewInflate.
     */
    private RecyclerView mScrollContainer;

    public HorizontalRecyclerAdapter(int viewType, List<?> items, HomepageWidget board, ArrayList<String> id, String tabName) {
        this.viewType = viewType;
        this.items = items;
        this.board = board;
        this.mStoryId = id;
        this.mTabName = tabName;
    }

    /**
     * Same as the first constructor but also keeps the RecyclerView that story widgets receive
     * when they are created.
     */
    public HorizontalRecyclerAdapter(int viewType, List<?> items, HomepageWidget board, ArrayList<String> id, RecyclerView mRecyclerview, String tabName) {
        this.viewType = viewType;
        this.items = items;
        this.board = board;
        this.mStoryId = id;
        this.mScrollContainer  = mRecyclerview;
        this.mTabName = tabName;

    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so RecyclerView never mixes widget kinds in one
        // list.
        return viewType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is created or bound.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any value other than the five constants falls through to the null return below.
        switch (viewType) {
            case BLOCK:
                return createBlockWidgetHolder(parent);
            case CIRCULAR_BLOCK:
                return createCircularBlockWidget(parent);
            case CART_ITEMS:
                return createCartItemWidget(parent);
            case DESIGN_ITEMS:
                return createDesignItemWidget(parent);
            case STORY_COLLECTION:
                return createStoryBlockWidget(parent);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Always equals the adapter's fixed viewType, matching the holder built in
        // onCreateViewHolder.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case BLOCK:
                BoardItem item = (BoardItem) getItem(position);
                bindBlockWidget((BlockWidget) holder, item);
                break;

            case CIRCULAR_BLOCK:
                BoardItem item1 = (BoardItem) getItem(position);
                bindCircularBlockWidget((CircularBlockWidget) holder, item1);
                break;
            case CART_ITEMS:
                LineItem lineItem = (LineItem) getItem(position);
                bindCartItemWidget((CartItemWidget) holder, lineItem);
                break;

            case DESIGN_ITEMS:
                Design design1 = (Design) getItem(position);
                bindDesignItemWidget((DesignItemWidget) holder, design1);
                break;

            case STORY_COLLECTION:
                BoardItem item2 = (BoardItem) getItem(position);
                Log.d("StoryBLOCK","StoryBLOCKStoryBLOCK");
                // Story blocks receive the board id and their own position along with the full
                // story id list.
                bindStoryBlockWidget((StoryBlockWidget) holder, item2, board.getId(), position, mStoryId);
                break;
        }
    }

    private BlockWidget createBlockWidgetHolder(ViewGroup parent) {
        BlockWidget widget = BlockWidget.viewInflate(parent, false);
        widget.setBoard(board);
        return widget;
    }

    private void bindBlockWidget(BlockWidget viewHolder, BoardItem boardItem) {
        // The size is read on each bind, so setSize must come before binding for it to take
        // effect.
        viewHolder.setBlockSize(size);
        viewHolder.showCardCorners(true);
        viewHolder.setupBlocks(boardItem, mTabName);
    }

    private CircularBlockWidget createCircularBlockWidget(ViewGroup parent) {
        CircularBlockWidget circularBlockWidget = CircularBlockWidget.viewInflate(parent);
        circularBlockWidget.setBoard(board);
        return circularBlockWidget;
    }

    private void bindCircularBlockWidget(CircularBlockWidget widget, BoardItem boardItem) {
        widget.setupBlocks(boardItem, mTabName);
    }

    private CartItemWidget createCartItemWidget(ViewGroup parent) {
        CartItemWidget cartItemWidget = CartItemWidget.viewInflate(parent);
        cartItemWidget.setBoard(board);
        return cartItemWidget;
    }

    private DesignItemWidget createDesignItemWidget(ViewGroup parent) {
        DesignItemWidget designItemWidget = DesignItemWidget.viewInflate(parent);
        designItemWidget.setBoard(board);
        return designItemWidget;
    }

    private StoryBlockWidget createStoryBlockWidget(ViewGroup parent) {
        StoryBlockWidget storyBlockWidget = StoryBlockWidget.viewInflate(parent, mScrollContainer);
        storyBlockWidget.setBoard(board);
        return storyBlockWidget;
    }

    private void bindCartItemWidget(CartItemWidget viewHolder, LineItem lineItem) {
        viewHolder.setupCartItem(lineItem);
    }

    private void bindDesignItemWidget(DesignItemWidget viewHolder, Design design) {
        viewHolder.setupDesignItem(design,mTabName);
    }

    private void bindStoryBlockWidget(StoryBlockWidget viewHolder, BoardItem boardItem, int boardId, int postion, ArrayList<String> mStoryId) {
        viewHolder.setupBlocks(boardItem, boardId, postion, mStoryId, mTabName);
    }


    /**
     * Returns null for a null or empty list; otherwise position must lie within the list or get
     * throws IndexOutOfBoundsException.
     */
    private Object getItem(int position) {
        if (items == null || items.isEmpty()) return null;
        return items.get(position);
    }

    /**
     * No refresh is triggered here; only BLOCK widgets bound after this call pick up the new size.
     */
    public void setSize(Float size) {
        this.size = size;
    }
}
