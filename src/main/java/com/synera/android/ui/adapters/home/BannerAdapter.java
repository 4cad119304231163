/*
 * Supplies banner pages for a pager, where each page shows one board item of a homepage widget
 * through a BlockWidget inflated from widget_block. Views are recycled by storing the BlockWidget
 * in the view's tag, so inflation and setBoard run once per view while setupBlocks runs on every
 * bind. With infinite looping on, the page count is multiplied by 1000 and each page index wraps
 * back onto the item list by modulo.
 */
package com.synera.android.ui.adapters.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.models.homepage.BoardItem;
import com.synera.android.models.homepage.HomepageWidget;
import com.synera.android.ui.widgets.RecyclingPagerAdapter;
import com.synera.android.ui.widgets.home.BlockWidget;

import java.util.List;

/**
 * This class is for banner in home page
 */
public class BannerAdapter extends RecyclingPagerAdapter {

    /**
     * Zero turns card corners on in getView; any other value turns them off.
     */
    private int layout;

    private HomepageWidget board;

    private List<BoardItem> boardItems;

    /**
     * Must not be null, because isInfiniteLoop unboxes it to a primitive boolean.
     */
    private Boolean infiniteLoop;
    private String mTabName="";
    private String[] images = {"https://assets2.shop.example/banner_sliders/4334/Lavender---romantic-yet-elegant_main_webp.webp?1519637825",
            "https://assets5.shop.example/banner_sliders/4336/Pink-is-the-Winner-Again_main_webp.webp?1520847121",
            "https://assets3.shop.example/banner_sliders/4335/Sky-Blue----A-fresh-color-of-serenity_main_webp.webp?1520849354",
            "https://assets5.shop.example/banner_sliders/4337/This-spring-is-all-about-Vibrance.-Yellow-is-In._main_webp.webp?1520847126",
            "https://assets4.shop.example/banner_sliders/3146/2018-01-17_main_webp.webp?1516259554",
            "https://assets0.shop.example/banner_sliders/2914/2018-02-19_main_webp.webp?1519114048",
            "https://assets0.shop.example/banner_sliders/4435/15_main_webp.webp?1520864945"};

    public BannerAdapter(Boolean infiniteLoop, int layout, HomepageWidget board, String tabName) {
        this.infiniteLoop=infiniteLoop;
        this.layout = layout;
        this.board = board;
        // The list reference is taken once here, and board must not be null.
        this.boardItems = board.getBoardItems();
        this.mTabName = tabName;
    }

    private BoardItem getItem(int position) {
        return boardItems.get(getPosition(position));
    }

    /**
     * For example, with 3 items page 7 maps to 7 % 3 = 1, the second item; without looping the
     * page index is used directly.
     */
    private int getPosition(int position) {
        return isInfiniteLoop() ? position % getItemCount() : position;
    }

    @Override
    public int getCount() {
        // With 3 items a looping pager reports 3000 pages, each wrapping onto one of the 3 items
        // through getPosition; no items gives 0 pages in both modes.
        return isInfiniteLoop() ? getItemCount()*1000 : getItemCount();
    }

    public int getItemCount() {
        return boardItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        BoardItem item = getItem(position);
        BlockWidget blockWidget;

        // First use of this view: inflate and wire a BlockWidget and keep it in the tag, which the
        // else branch reads back for recycled views.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_block, container, false);
            blockWidget = new BlockWidget(convertView, false);
            blockWidget.setBoard(board);
            convertView.setTag(blockWidget);
        } else {
            blockWidget = (BlockWidget) convertView.getTag();
        }
        // Applied on every bind, whether the view is new or recycled, on pre-Lollipop devices
        // only.
        if (Utils.isPreLollipop())
            blockWidget.setBannerSize();
        blockWidget.showCardCorners(layout == 0);
        blockWidget.setupBlocks(item, mTabName);

        return convertView;
    }

    public boolean isInfiniteLoop() {
        return infiniteLoop;
    }

}
