/*
 * Feeds a RecyclerView with a home page built from a list of HomepageWidget entries. Each entry's
 * type string becomes a view type, the matching widget holder is inflated and bound with the tab
 * name, and a loading/retry footer row is added while more pages may come. The caller's list is
 * shared and edited in place: cart-type entries are pulled out with their indexes and put back at
 * those indexes only when CartWidget.getCart() is non-null, both on construction and on each
 * notifyDataSetChangedInstrumented call. The footer's views are cached in fields when it is
 * created or bound, so showProgress and hideProgress can switch it between spinner and error
 * panel.
 */
package com.synera.android.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.CardUtils;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.EventManager;
import com.synera.android.models.homepage.BoardItem;
import com.synera.android.models.homepage.HomepageWidget;
import com.synera.android.models.searchResults.Design;
import com.synera.android.ui.activities.SearchResultsActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.decorations.HorizontalBlockItemDecoration;
import com.synera.android.ui.holder.ProgressViewHolder;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.home.BannerWidget;
import com.synera.android.ui.widgets.home.BlockWidget;
import com.synera.android.ui.widgets.home.CartWidget;
import com.synera.android.ui.widgets.home.FrontpageWidget;
import com.synera.android.ui.widgets.home.HorizontalScrollDesignWidget;
import com.synera.android.ui.widgets.home.HorizontalScrollWidget;

import app.adapters.ConsentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HomeLongAdapter extends RecyclerView.Adapter {

    /**
     * Type strings sent with each HomepageWidget; getWidgetType maps them onto the int view types
     * below, and any other string maps to -1.
     */
    private static final String STORY_COLLECTION = "story_collection";
    private static final String AUTO_SCROLLABLE_BANNER = "auto_scrollable_banner";
    private static final String USER_SCROLLABLE_BANNER = "user_scrollable_banner";
    private static final String STATIC_BANNER = "static_banner";
    private static final String CUSTOM_DESIGNS = "hand_picked_designs";
    private static final String FRONT_PAGE = "frontpage";

    private static final String BEST_SELLER_DESIGNS = "best_seller_designs";

    private static final String TAG_SLIDER = "tag_slider";
    private static final String CART = "cart";
    private static final int BANNER_WIDGET = 1;
    private static final int CART_WIDGET = 2;
    private static final int HORIZONTAL_SCROLL = 3;
    private static final int BLOCK_WIDGET = 4;
    private static final int CIRCULAR_HORIZONTAL_SCROLL = 5;
    private static final int FRONTPAGE_WIDGET = 6;
    /**
     * Not a widget type: it marks the extra last row that getItemViewType returns past the end of
     * the widget list.
     */
    private static final int LOADING_FOOTER = 7;
    private static final int HORIZONTAL_SCROLL_DESIGN_WIDGET = 8;
    private static final int STORY_HORIZONTAL_SCROLL = 9;
    /**
     * View types whose rows need at least one board item; removeEmptyBanners drops them when
     * getBoardItems is null or empty. CART_WIDGET is not here, and HORIZONTAL_SCROLL_DESIGN_WIDGET
     * is checked against its designs instead.
     */
    private static final List<Integer> BANNERS = Arrays.asList(BLOCK_WIDGET, BANNER_WIDGET,
            HORIZONTAL_SCROLL,
            FRONTPAGE_WIDGET, CIRCULAR_HORIZONTAL_SCROLL, STORY_HORIZONTAL_SCROLL);
    private final Activity mActivity;
    private final List<HomepageWidget> widgets;
    private boolean isLoading;
    private RetryListener mRetryListener;
    private LinearLayout mProgressWheelBottomLL;
    private LinearLayout mNoInternetBottom;
    private MaterialProgressBar mProgressWheelBottom;
    private RippleView retryButtonRippleView;
    /**
     * Cart widgets taken out of widgets, keyed by the index they had when found, and kept across
     * calls so they can be reinserted later.
     */
    private TreeMap<Integer, HomepageWidget> cartWidgets;
    private String mTabName;
    private TextView mErrorMessageText;


    public HomeLongAdapter(Activity activity, List<HomepageWidget> widgets, RetryListener retryListener, String mTabName) {
        this.widgets = widgets;
        this.mRetryListener = retryListener;
        mActivity = activity;
        this.mTabName = mTabName;
        cartFormatting();
    }

    /**
     * Edits the given list in place through its iterator and returns the same list. Entries of
     * unknown type are removed, banner-family entries need a non-empty board item list, design
     * scrollers need a non-empty design list, and cart entries always stay. Null or empty input is
     * returned as is.
     */
    public static List<HomepageWidget> removeEmptyBanners(List<HomepageWidget> widgets) {
        if (widgets != null && !widgets.isEmpty()) {
            Iterator<HomepageWidget> widgetIterator = widgets.iterator();
            while (widgetIterator.hasNext()) {
                HomepageWidget board = widgetIterator.next();
                int type = getWidgetType(board);
                if (type == -1) {
                    widgetIterator.remove();
                } else {
                    if (BANNERS.contains(type)) {
                        List<BoardItem> boardItems = board.getBoardItems();
                        if (boardItems == null || boardItems.isEmpty()) {
                            widgetIterator.remove();
                        }
                    } else if (HORIZONTAL_SCROLL_DESIGN_WIDGET == type) {
                        List<Design> designItems = board.getDesignItems();
                        if (designItems == null || designItems.isEmpty()) {
                            widgetIterator.remove();
                        }
                    }
                }
            }
        }
        return widgets;
    }

    /**
     * Both design-list types share one view type. The string switch calls equals on the type, so
     * getType must not return null or a NullPointerException is thrown.
     */
    private static int getWidgetType(HomepageWidget widget) {
        String type = widget.getType();
        switch (type) {
            case STORY_COLLECTION:
                return STORY_HORIZONTAL_SCROLL;
            case AUTO_SCROLLABLE_BANNER:
                return BANNER_WIDGET;
            case USER_SCROLLABLE_BANNER:
                return HORIZONTAL_SCROLL;
            case FRONT_PAGE:
                return FRONTPAGE_WIDGET;
            case CUSTOM_DESIGNS:
            case BEST_SELLER_DESIGNS:
                return HORIZONTAL_SCROLL_DESIGN_WIDGET;
            case TAG_SLIDER:
                return CIRCULAR_HORIZONTAL_SCROLL;
            case CART:
                return CART_WIDGET;
            case STATIC_BANNER:
                return BLOCK_WIDGET;
            default:
                return -1;
        }
    }

    /**
     * Reruns the cart pull-out and put-back before notifying, so a cart that appeared or vanished
     * since the last refresh is reflected; addCartWidget may notify as well.
     */
    public void notifyDataSetChangedInstrumented() {
        cartFormatting();
        super.notifyDataSetChanged();
    }

    /**
     * Set by the caller once no more pages exist; while it is false, getItemCount adds one footer
     * row.
     */
    public boolean allpagesLoaded = false;

    private int getActualItemCount() {
        return widgets != null ? widgets.size() : 0;
    }

    /**
     * Gives null for the footer position; only the footer branch of onBindViewHolder receives that
     * position, and it does not use the item.
     */
    private HomepageWidget getItem(int pos) {
        return widgets != null && pos < getActualItemCount() ? widgets.get(pos) : null;
    }

    // Cart widgets are taken out of the list with their positions and put back only while a cart exists.
    private void removeCartWidget() {
        TreeMap<Integer, HomepageWidget> cartWidgetMap = getCartWidgets(widgets);
        if (cartWidgetMap != null && !cartWidgetMap.isEmpty()) {
            if (this.cartWidgets == null) {
                this.cartWidgets = cartWidgetMap;
            } else {
                // New finds are merged into the saved map, so an earlier index keeps its entry
                // unless a newly found cart widget has the same index and replaces it.
                this.cartWidgets.putAll(cartWidgetMap);
            }
            // Removes every saved cart widget, not only those just found; List.remove(Object)
            // drops the first equal entry.
            for (Map.Entry<Integer, HomepageWidget> entry : this.cartWidgets.entrySet()) {
                widgets.remove(entry.getValue());
            }
        }
    }

    /**
     * Order matters: removal first records the current indexes, then addCartWidget either
     * reinserts them or, with no cart, leaves them out.
     */
    private void cartFormatting() {
        removeCartWidget();
        addCartWidget();
    }

    private TreeMap<Integer, HomepageWidget> getCartWidgets(List<HomepageWidget> widgets) {
        if (widgets == null) {
            return null;
        }
        TreeMap<Integer, HomepageWidget> cartWidgetMap = new TreeMap<>();
        for (HomepageWidget widget : widgets) {
            int type = getWidgetType(widget);
            if (type == CART_WIDGET) {
                // indexOf runs on the full list before anything is removed, so the key is the
                // original position; for example, [A, cart, B] gives key 1.
                cartWidgetMap.put(widgets.indexOf(widget), widget);
            }
        }
        return cartWidgetMap;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past the widget count belong to the footer; with 5 widgets and
        // allpagesLoaded false, position 5 is the footer.
        if (position >= getActualItemCount()) {
            return LOADING_FOOTER;
        }
        return getWidgetType(widgets.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Story collections, user-scrollable banners and tag sliders share the
        // HorizontalScrollWidget holder. A type of -1 left in the list falls to default and gets a
        // block holder, but onBindViewHolder has no case for it, so that row stays unbound.
        switch (viewType) {
            case CART_WIDGET:
                return CartWidget.viewInflate(parent);
            case BLOCK_WIDGET:
                return BlockWidget.viewInflate(parent);
            case FRONTPAGE_WIDGET:
                return FrontpageWidget.viewInflate(parent);
            case HORIZONTAL_SCROLL:
                return HorizontalScrollWidget.viewInflate(parent);
            case STORY_HORIZONTAL_SCROLL:
                return HorizontalScrollWidget.viewInflate(parent);
            case BANNER_WIDGET:
                return BannerWidget.viewInflate(parent);
            case CIRCULAR_HORIZONTAL_SCROLL:
                return HorizontalScrollWidget.viewInflate(parent);
            case LOADING_FOOTER:
                return createProgressViewHolder(parent);
            case HORIZONTAL_SCROLL_DESIGN_WIDGET:
                return HorizontalScrollDesignWidget.viewInflate(parent);
            default:
                return BlockWidget.viewInflate(parent);
        }
    }

    /**
     * Builds the search bar row; it is not one of the view types onCreateViewHolder creates, so
     * the caller places it.
     */
    public HomePageHeader createHeader(ViewGroup parent) {
        View view = ConsentAdapter.inflateView(parent, R.layout.widget_search, parent, false);
        return new HomePageHeader(view);
    }

    /**
     * Caches the footer's views in adapter fields so showProgress and hideProgress can reach them
     * without a holder; the error panel starts hidden.
     */
    private ProgressViewHolder createProgressViewHolder(ViewGroup parent) {
        View view = ConsentAdapter.inflateView(parent, R.layout.include_no_internet, parent, false);
        mNoInternetBottom = (LinearLayout) view.findViewById(R.id.noInternetLL);
        mErrorMessageText=view.findViewById(R.id.error_message_text);
        mNoInternetBottom.setVisibility(View.GONE);
        mProgressWheelBottomLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        mProgressWheelBottom = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);

        retryButtonRippleView = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        // Retry taps go to the listener given to the constructor; a null listener makes the tap do
        // nothing.
        retryButtonRippleView.setOnRippleCompleteListener(rippleView -> {
            if (mRetryListener != null) {
                mRetryListener.onRetry();
            }
        });
        return new ProgressViewHolder(view);
    }

    /**
     * The footer can be recycled or recreated, so the view fields are looked up again from the
     * holder being bound, keeping showProgress and hideProgress pointed at the row now shown.
     */
    private void bindProgressViewHolder(ProgressViewHolder holder) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView
                .getLayoutParams();

        holder.noInternetBottom.setVisibility(View.GONE);
        // Layout params are in pixels, so this margin is 50 px, not dp.
        layoutParams.bottomMargin = 50;
        holder.itemView.setLayoutParams(layoutParams);

        mNoInternetBottom = (LinearLayout) holder.itemView.findViewById(R.id.noInternetLL);
        mErrorMessageText=holder.itemView.findViewById(R.id.error_message_text);
        mNoInternetBottom.setVisibility(View.GONE);
        mProgressWheelBottomLL = (LinearLayout) holder.itemView.findViewById(R.id.progressWheelLL);
        mProgressWheelBottom = (MaterialProgressBar) holder.itemView.findViewById(R.id.progressWheel);
        mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);

        retryButtonRippleView = (RippleView) holder.itemView.findViewById(R.id.retry_button_ripple_container);

        retryButtonRippleView.setOnRippleCompleteListener(rippleView -> {
            if (mRetryListener != null) {
                mRetryListener.onRetry();
            }
        });

        // isLoading, set by showProgress and hideProgress, picks the state. When not loading, it
        // prepares a fade in of the error panel and a fade out of the spinner. When loading, the
        // wheel gets a fresh MaterialProgressDrawable and a fade in, plus a fade out of the error
        // panel only if that panel is visible.
        if (!isLoading) {
            AnimationSet set = new AnimationSet(true);
            set.reset();
            Animation noInternetAnim = AnimationUtil.createFadeInAnimation(mNoInternetBottom);
            set.addAnimation(noInternetAnim);
            Animation progressWheelAnim = AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL);
            set.addAnimation(progressWheelAnim);

        } else {
            AnimationSet set = new AnimationSet(true);
            set.reset();
            MaterialProgressDrawable progressDrawable = new MaterialProgressDrawable
                    (mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(progressDrawable);
            Animation progressBarAnim = AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL);
            set.addAnimation(progressBarAnim);

            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                Animation noInternetanim = AnimationUtil.createFadeOutAnimation(mNoInternetBottom);
                set.addAnimation(noInternetanim);
            }

        }
    }

    private void bindCartWidget(CartWidget widget, HomepageWidget homepageWidget, String mTabName) {
        widget.setupCartItems(homepageWidget, mTabName);
    }

    private void bindBannerWidget(BannerWidget widget, HomepageWidget homepageWidget, String mTabName) {
        widget.setBannerLayout(0);
        widget.setupBanner(homepageWidget, mTabName);
    }

    private void bindFrontpageWidget(FrontpageWidget widget, HomepageWidget homepageWidget, String mTabName) {
        widget.setupBlock(homepageWidget, mTabName);
    }

    /**
     * Only the first board item is shown; removeEmptyBanners ensures one exists for static
     * banners, but for a list not passed through it, get(0) can throw.
     */
    private void bindBlockWidget(BlockWidget widget, HomepageWidget homepageWidget, String mTabName) {
        widget.setBlockMargin(false);
        widget.showCardCorners(false);
        widget.setBoard(homepageWidget);
        widget.setBlockSize(homepageWidget.getAspectRatio());
        widget.setupBlocks(homepageWidget.getBoardItems().get(0), mTabName);
        widget.setupTimer();
    }

    private void bindHorizontalScrollWidget(HorizontalScrollWidget widget, HomepageWidget homepageWidget, String mTabName) {
        widget.addItemDecoration(new HorizontalBlockItemDecoration(.8f, (int) widget.itemView.getContext()
                .getResources().getDimension(R.dimen.w_gap)));
        widget.setupItems(homepageWidget, 0, mTabName);
    }

    private void bindCircularHorizontalScrollWidget(HorizontalScrollWidget widget,
                                                    HomepageWidget homepageWidget, String mTabName) {
        widget.setupItems(homepageWidget, 1, mTabName);
    }

    private void bindHorizontalDesignWidget(HorizontalScrollDesignWidget widget, HomepageWidget homepageWidget, String mTabName) {
        widget.setupItems(homepageWidget, mTabName);
    }

    /**
     * Collects each board item's id as a string, in board order, and hands the list to the
     * scroller with the widget. The type check passes for every row routed here, because only
     * story_collection maps to this view type. getBoardItems must return an ArrayList, or the cast
     * throws ClassCastException.
     */
    private void bindStoryHorizontalScrollWidget(HorizontalScrollWidget widget, HomepageWidget homepageWidget, String mTabName) {
        ArrayList<String> boardIdList = new ArrayList<>();
        if (homepageWidget.getType().equals(STORY_COLLECTION)) {
            ArrayList<BoardItem> boardItemArrayList = (ArrayList<BoardItem>) homepageWidget.getBoardItems();
            for (int i = 0; i < boardItemArrayList.size(); i++) {
                boardIdList.add(boardItemArrayList.get(i).getId().toString());
            }
        }
        widget.setupItems(homepageWidget, 4, boardIdList, mTabName);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // widget is null for the footer; each branch casts the holder to the class
        // onCreateViewHolder made for the same view type.
        HomepageWidget widget = getItem(position);

        switch (getItemViewType(position)) {
            case BLOCK_WIDGET:
                bindBlockWidget((BlockWidget) holder, widget, mTabName);
                break;
            case CART_WIDGET:
                bindCartWidget((CartWidget) holder, widget, mTabName);
                break;
            case FRONTPAGE_WIDGET:
                bindFrontpageWidget((FrontpageWidget) holder, widget, mTabName);
                break;
            case HORIZONTAL_SCROLL_DESIGN_WIDGET:
                bindHorizontalDesignWidget((HorizontalScrollDesignWidget) holder, widget, mTabName);
                break;
            case HORIZONTAL_SCROLL:
                bindHorizontalScrollWidget((HorizontalScrollWidget) holder, widget, mTabName);
                break;
            case STORY_HORIZONTAL_SCROLL:
                bindStoryHorizontalScrollWidget((HorizontalScrollWidget) holder, widget, mTabName);
                break;
            case BANNER_WIDGET:
                bindBannerWidget((BannerWidget) holder, widget, mTabName);
                break;
            case CIRCULAR_HORIZONTAL_SCROLL:
                bindCircularHorizontalScrollWidget((HorizontalScrollWidget) holder, widget, mTabName);
                break;
            case LOADING_FOOTER:
                bindProgressViewHolder((ProgressViewHolder) holder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer until allpagesLoaded is set; for example, 5 widgets give 6
        // rows while loading and 5 after.
        return getActualItemCount() + (!allpagesLoaded ? 1 : 0);
    }

    /**
     * Reinserts saved cart widgets in ascending index order from the TreeMap, so earlier inserts
     * shift later ones into their original places. For widgets saved at 1 and 3 from [A, C1, B,
     * C3], the list [A, B] becomes [A, C1, B], and then, since 3 is not past the size 3, it
     * becomes [A, C1, B, C3]. A key past the end appends instead, and entries already in the list
     * are skipped.
     */
    public void addCartWidget() {
        if (cartWidgets != null && !cartWidgets.isEmpty()) {
            if (CartWidget.getCart() != null) {
                for (Map.Entry<Integer, HomepageWidget> entry : cartWidgets.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null && !widgets.contains(entry.getValue())) {
                        if (entry.getKey() <= widgets.size()) {
                            widgets.add(entry.getKey(), entry.getValue());
                        } else {
                            widgets.add(entry.getValue());
                        }
                    }
                }
            } else {
                // With no cart, any cart widgets still in the list are dropped, while the saved
                // map is kept for a later refresh.
                removeCartWidget();
            }
            // Notifies whenever cart widgets were ever saved, even if nothing moved.
            notifyDataSetChanged();
        }

    }

    public interface RetryListener {
        void onRetry();
    }

    /**
     * Inner class so it can read the adapter's mActivity; with a null activity the views are
     * found, but no clicks or visibility changes are set.
     */
    public class HomePageHeader extends RecyclerView.ViewHolder {

        private final CardView cardLayout;
        private final RippleView mMenuRippleView;
        private final ImageView mSearchIconImageView;
        private final TextView searchTextView;

        public HomePageHeader(View itemView) {
            super(itemView);
            cardLayout = (CardView) itemView.findViewById(R.id.card_layout);
            mMenuRippleView = (RippleView) itemView.findViewById(R.id.menuRippleView);
            mSearchIconImageView = (ImageView) itemView.findViewById(R.id.searchIconImageView);
            searchTextView = itemView.findViewById(R.id.searchTextView);
            CardUtils.setPreLollipopConfig(cardLayout);
            if (mActivity != null) {
                // The menu button is shown if this is the main app or the remote-config flag is
                // on; it opens the drawer, and the cast throws unless the activity is a
                // TabbedHomeActivity. Otherwise the search icon is shown and opens search.
                if (Utils.isMainApp(mActivity) || (FirebaseRemoteConfig.getInstance().getBoolean(EventManager.SUBAPPS_MENU))) {
                    mSearchIconImageView.setVisibility(View.GONE);
                    mMenuRippleView.setVisibility(View.VISIBLE);
                    mMenuRippleView.setOnRippleCompleteListener(rippleView -> ((TabbedHomeActivity) mActivity).openDrawer());
                } else {
                    mMenuRippleView.setVisibility(View.GONE);
                    mSearchIconImageView.setVisibility(View.VISIBLE);
                    mSearchIconImageView.setOnClickListener(v -> {
                        Intent intent = new Intent(mActivity, SearchResultsActivity.class);
                        mActivity.startActivity(intent);
                    });
                }
                searchTextView.setOnClickListener(v -> {
                    Intent intent = new Intent(mActivity, SearchResultsActivity.class);
                    mActivity.startActivity(intent);
                });
            }
        }

        private void openSearch() {
            mActivity.startActivity(new Intent(mActivity, SearchResultsActivity.class));
        }

        /**
         * Static helpers that delegate to the header; openSearch uses the adapter's activity,
         * while onMenuRippleComplete casts the item view's context, which must be a
         * TabbedHomeActivity.
         */
        public static void onSearchIconClick(HomePageHeader header, View view) {
            header.openSearch();
        }

        public static void onSearchTextClick(HomePageHeader header, View view) {
            header.openSearch();
        }

        public static void onMenuRippleComplete(HomePageHeader header, RippleView rippleView) {
            ((TabbedHomeActivity) header.itemView.getContext()).openDrawer();
        }
    }

    /**
     * Sets isLoading first so a later footer bind shows the spinner; the cached views are touched
     * only if a footer has already been created.
     */
    public void showProgress() {
        isLoading = true;
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            AnimationSet set = new AnimationSet(true);
            set.reset();
            MaterialProgressDrawable progressDrawable = new MaterialProgressDrawable
                    (mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(progressDrawable);
            Animation progressBarAnim = AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL);
            set.addAnimation(progressBarAnim);

            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                Animation noInternetanim = AnimationUtil.createFadeOutAnimation(mNoInternetBottom);
                set.addAnimation(noInternetanim);
            }

        }

    }

    /**
     * A blank or null message falls back to the check_connection string, which is put into the
     * cached error view before the panel fades in; isLoading is cleared so a later bind shows the
     * error panel.
     */
    public void hideProgress(String errorMessage) {
        isLoading = false;
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            String errorMsg =
                    StringUtils.isBlank(errorMessage) ? mProgressWheelBottom.getContext()
                            .getString(R.string.check_connection) : errorMessage;

            AnimationSet set = new AnimationSet(true);
            set.reset();
            mErrorMessageText.setText(errorMsg);

            Animation noInternetAnim = AnimationUtil.createFadeInAnimation(mNoInternetBottom);
            set.addAnimation(noInternetAnim);
            Animation progressWheelAnim = AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL);
            set.addAnimation(progressWheelAnim);

        }
    }


}
