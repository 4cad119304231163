/*
 * Shows one designer's products in a paginated two-column grid, fetched from a search API using
 * the designer id passed in the fragment arguments. getFirstPageData and getNextPage build the
 * request URL from shared state (page counter, sort key and id, filter string, search term) and
 * run a GetDesignerProductListingAsync. That task reports back through onProductListingLoaded or
 * onProductListingLoadFailed, which fill or extend the adapter and switch between the progress,
 * no-internet, no-results and grid views through one shared AnimationSet. Scrolling near the end
 * moves mPageCounter to the server's next page and requests it, while choosing a sort, applying
 * filters or searching resets paging to page 1 and reloads. Heart taps add or remove wishlist
 * entries through ModifyWishlistAsync; when the user is logged out, the tap is replayed once a
 * login broadcast arrives. Loads, clicks and wishlist outcomes are reported as analytics events.
 */
package com.synera.android.ui.fragments.designer;

import app.font.opentype.ErrorBundleAdapter;
import app.adapters.ComposeHelpers;
import app.adapters.MultiAdapter;
import app.adapters.ReportAdapter;
import app.adapters.TaskHelpers;
import app.diagnostics.PaymentCallbacks;
import app.error.AnalyticsHelper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.media.session.CrashlyticsLogHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.DimensionUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.UserProfile.ModifyWishlistAsync;
import com.synera.android.async.designer.GetDesignerProductListingAsync;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.interfaces.SortAndFilterButtonListener;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.searchResults.Design;
import com.synera.android.models.searchResults.Filters;
import com.synera.android.models.searchResults.Search;
import com.synera.android.models.searchResults.SearchResults;
import com.synera.android.models.searchResults.Sorts;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.MarginDecoration;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.DesignerActivity;
import com.synera.android.ui.activities.FiltersColumnActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.adapters.ProductListingAdapter;
import com.synera.android.ui.fragments.SortDialogFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the callback target for the listing task, adapter clicks, the sort
 * dialog, the ripple buttons, the search view and the wishlist task, so all of these share the
 * fields declared below.
 */
public class DesignerProductsListingFragment extends Fragment implements PaginatedDataLoader, View.OnClickListener,
        GetDesignerProductListingAsync.ProductListingLoader, ProductListingAdapter.ProductListingClickListener,
        SortAndFilterButtonListener, SortDialogFragment.SortOptionClickListener, ProductListingActivity.SortFilterClickListener, RippleView.OnRippleCompleteListener, SearchView.OnQueryTextListener, ModifyWishlistAsync.ModifyWishlistLoader {

    /**
     * Used twice, in different units. In the scroll listener it is the number of items from the
     * end at which the next page is fetched. It is also the minimum downward scroll in pixels that
     * hides the sort/filter bar.
     */
    private static final int sThreshHold = 10;
    /**
     * Set in onCreate to the designer ids parameter name. With mValue it forms the key=value pair
     * at the front of every listing URL.
     */
    private String mKey;
    private String mValue;
    /**
     * Holds the same text as tag below; both are used as log and Crashlytics prefixes.
     */
    private final String TAG = DesignerProductsListingFragment.class.getSimpleName();
    private TextView mNoResultsTextView;
    private TextView mFilter;
    private TextView mSort;
    private ImageView filterImageView;
    private ImageView sortImageView;
    ViewPropertyAnimator viewPropertyAnimator;
    Filters data;
    Tracker mTracker;
    private Context mContext;
    private String tag = DesignerProductsListingFragment.class.getSimpleName();
    private Activity mActivity;
    private RecyclerView mRecyclerView;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private ProductListingAdapter mProductListingAdapter;
    /**
     * The three scroll metrics below are recomputed on every onScrolled call and only read inside
     * it.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int[] pastVisiblesItems;
    /**
     * Arms the scroll trigger. It is cleared when a page fetch is triggered and set again once the
     * grid has scrolled far enough, so one scroll burst requests only one page.
     */
    private boolean loading = true;
    /**
     * The page being requested or last loaded; getUrl puts it in the page parameter.
     */
    private int mPageCounter = 1;
    /**
     * The next page reported by the server. It is 0 right after a sort or filter reload, which
     * keeps the scroll listener from paging until a response arrives. Integer.MAX_VALUE marks that
     * the server sent no next page, so the next scroll moves mPageCounter past mTotalPages and the
     * adapter is only told it reached the last page.
     */
    private int mNextPage = 1;
    /**
     * The last sort id chosen; it is handed back to SortDialogFragment.newInstance when the dialog
     * is reopened.
     */
    private int position;
    /**
     * Tracks whether the sort/filter bar sits at its resting translation, so each scroll direction
     * starts its slide animation only once.
     */
    private boolean mSortFilterVisible = true;
    private LinearLayout mProgressWheelLL;
    private LinearLayout mNoInternetLL;
    private RelativeLayout mConnectionContainer;
    /**
     * The URL of the most recent listing request. Analytics events reuse it, and it is passed to
     * the filter activity.
     */
    private String url = "";
    /**
     * Assigned only in onProductListingLoaded, so both load events report the code of the last
     * response that reached that method.
     */
    private int mResponseCode;
    private int mTotalPages;
    private SearchView mSearchView;
    private String mDesignerName;
    /**
     * Stores the URL-encoded query. An empty string means no term parameter is sent.
     */
    private String mSearchTerm = "";
    /**
     * The query-string fragment returned by the filter activity. It is spliced into getUrl as is;
     * an empty string means no filter.
     */
    private String mFilterParams = "";
    /**
     * The only listing task the fragment tracks. Each request replaces it. getNextPage reads its
     * status without a null check, so loadProductListing creates it before the first page is
     * requested.
     */
    private GetDesignerProductListingAsync mGetDesignerProductListingAsync;
    /**
     * Page 1 replaces this list and later pages are appended to it. Positions from clicks, hearts
     * and the detail result index into it.
     */
    private List<Design> mDesignResults;
    /**
     * Set when a heart is tapped while logged out. The login receiver clears it and replays the
     * tap.
     */
    private Boolean mFromWishlist = false;
    /**
     * Reacts only while the fragment is attached and only to a login_status extra equal to "login"
     * while a heart tap is pending. It then re-runs onHeartClicked with the remembered position,
     * which now goes down the logged-in branch.
     */
    private final BroadcastReceiver mLoginBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isAdded()) {
                final String loginStatus = intent.getStringExtra("login_status");
                if (loginStatus.equalsIgnoreCase("login") && mFromWishlist) {
                    mFromWishlist = false;
                    onHeartClicked(mWishlistProductPosition);
                }
            }
        }
    };
    FirebaseCrashlytics crashlytics;
    /**
     * Always the latest successful response. Currency fields for click events and for the filter
     * activity are read from it.
     */
    private SearchResults mSearchResults;
    /**
     * Set from the first non-empty response and replaced by whatever filters the filter activity
     * was opened with. onFilterClicked does nothing while this is null.
     */
    private Filters mFilters;
    private Sorts mSortsResults;
    /**
     * When true, a page-1 reload in getNextPage skips the full-screen progress transition.
     */
    private Boolean isFilterApplied = false;
    /**
     * The wishlist target captured on a heart tap: product id, grid position and design. The
     * success and failure callbacks read these because the task does not pass them back.
     */
    private Integer mWishlistProductId;
    private Integer mWishlistProductPosition;
    private Design mWishlistProductDesign;
    /**
     * The sort parameter name. Together with mSortId it is only added to URLs when the id is
     * nonzero and the key is set.
     */
    private String mSortKey = "";
    /**
     * Records whether the last wishlist request was an add or a remove. The two flags are always
     * set as a pair, so the failure callback picks exactly one event.
     */
    private Boolean mWishListAdd = false;
    private Boolean mWishListRemove = false;
    private SharedPreferencesManager mSharedPreferencesManager;
    private NestedScrollView mNestedScrollView;
    private RelativeLayout mFilterSortButtonLayout;
    private int mSortId = 0;
    /**
     * Reset before each view transition and then filled with fade-out and fade-in animations built
     * by AnimationUtil.
     */
    private AnimationSet mAnimationSet;
    private String mCurrencySymbol;
    /**
     * Kept so that onSortOptionClicked can dismiss the dialog it opened.
     */
    private DialogFragment mSortFragment;
    /**
     * Index of the design opened in the product detail screen. The request-8888 result updates
     * that row when the screen returns.
     */
    private int mLastClickedDesignPosition;
    /**
     * Start and end timestamps in milliseconds. Their difference is reported as the load time in
     * success and failure events.
     */
    private long mStartTime;
    private long mEndTime;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * inputs come from getArguments in onCreate.
     */
    public DesignerProductsListingFragment() {
    }

    /**
     * Used for failures on pages after the first: the loaded grid stays, only the footer progress
     * is hidden, and a toast is shown.
     */
    private void couldNotLoadProductListingBottom() {
        mProductListingAdapter.hideProgress();
        Toast.makeText(getActivity(), "Problem loading products", Toast.LENGTH_LONG).show();
    }

    /**
     * Stores the new filter string, cancels any running load, and restarts from page 1. mNextPage
     * is set to 0 so that scrolling cannot request further pages until the page-1 response sets it
     * again.
     */
    private void filter_results(String urlEncodedFiltersNew) {
        mFilterParams = urlEncodedFiltersNew;
        // The sorted variant is built only when a sort id and key have both been chosen; otherwise
        // the URL carries the term, the designer pair and the filters.
        if (mSortId != 0 && mSortKey != "") {
            StringBuilder builder = new StringBuilder("https://api.synera.com/api/v1/search?term=");
            builder.append(mSearchTerm).append("&").append(mKey).append("=");
            ComposeHelpers.appendValues(mValue, urlEncodedFiltersNew, builder, "&");
            url = TaskHelpers.appendStringInt(builder.append(mSortKey).append("="), "", mSortId);
        } else {
            url = AnalyticsHelper.buildWith(new StringBuilder("https://api.synera.com/api/v1/search?term=").append(mSearchTerm).append("&").append(mKey).append("="), mValue, urlEncodedFiltersNew);
        }
        if (mGetDesignerProductListingAsync != null) {
            mGetDesignerProductListingAsync.cancel(true);
        }
        // getNextPage calls getUrl, which reads mPageCounter, so the reset must come before it.
        mPageCounter = 1;
        mNextPage = 0;
        getNextPage();
    }

    /**
     * Builds the listing URL in one of four shapes: sort plus filter, filter only, sort only, or
     * neither. Each shape starts with the designer key/value and the current page. For example,
     * with no sort or filter and mPageCounter 3, only the designer pair and page 3 appear. A
     * non-empty encoded search term is then appended as a term parameter.
     */
    private String getUrl() {
        String url;
        if (mSortId != 0 && mSortKey != "" && mFilterParams != "") {
            url = TaskHelpers.appendStringInt(new StringBuilder("https://api.synera.com/api/v1/search?").append(mKey).append("=").append(mValue).append("&page=").append(mPageCounter).append("").append(mFilterParams).append("&").append(mSortKey).append("="), "", mSortId);
        } else if (mFilterParams != "") {
            url = AnalyticsHelper.buildWith(new StringBuilder("https://api.synera.com/api/v1/search?").append(mKey).append("=").append(mValue).append("&page=").append(mPageCounter).append(""), mFilterParams, "");
        } else if (mSortId != 0 && mSortKey != "") {
            url = TaskHelpers.appendStringInt(new StringBuilder("https://api.synera.com/api/v1/search?").append(mKey).append("=").append(mValue).append("&page=").append(mPageCounter).append("&").append(mSortKey).append("="), "", mSortId);
        } else {
            url = TaskHelpers.appendStringInt(new StringBuilder("https://api.synera.com/api/v1/search?").append(mKey).append("=").append(mValue).append("&page="), "", mPageCounter);
        }
        // The term is appended after the branch so that all four shapes can carry it.
        if(!mSearchTerm.equalsIgnoreCase("")){
            url = ReportAdapter.newBuilderWith(url,"&term=").append(mSearchTerm).toString();
        }
        return url;
    }

    /**
     * Fades the bar from opaque to transparent over 200 ms and sets it GONE when the fade ends, so
     * it stops taking touches. It does nothing if the bar is not visible.
     */
    private void hideSortFilterView() {
        if (mFilterSortButtonLayout.getVisibility() == View.VISIBLE) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(mFilterSortButtonLayout, "alpha", 1f, .75f, .5f, .25f, 0f);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mFilterSortButtonLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            anim.setDuration(200).start();
        }
    }

    /**
     * Wires the sort and filter ripples to onComplete. The bar starts GONE and is first shown by
     * onProductListingPostLoad after a successful load.
     */
    private void initFilterAndSort(View view) {
        mFilterSortButtonLayout = ((RelativeLayout) view.findViewById(R.id.sortFilterListingRLL));
        RippleView rippleViewSort = ((RippleView) view.findViewById(R.id.main_sort_layout));
        RippleView rippleViewFilter = ((RippleView) view.findViewById(R.id.main_filter_layout));
        mFilter = ((TextView) view.findViewById(R.id.filterButton));
        mSort = ((TextView) view.findViewById(R.id.sortButton));
        filterImageView = ((ImageView) view.findViewById(R.id.filter_imageview));
        sortImageView = ((ImageView) view.findViewById(R.id.sort_imageview));
        rippleViewSort.setOnRippleCompleteListener(this);
        rippleViewFilter.setOnRippleCompleteListener(this);
        mFilterSortButtonLayout.setVisibility(View.GONE);
    }


    private void initNestedScrollViewContainer(View view) {
        mNestedScrollView = (NestedScrollView) view.findViewById(R.id.scrolling_container);
    }

    /**
     * The no-internet panel starts hidden. Its retry ripple routes to onComplete, which swaps the
     * panel for the progress wheel before reloading.
     */
    private void initNoInternetView(View view) {
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainer);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        mNoInternetLL.setVisibility(View.GONE);
        RippleView rippleViewRetry = ((RippleView) view.findViewById(R.id.retry_button_ripple_container));
        rippleViewRetry.setOnRippleCompleteListener(this);
    }

    private void initNoResultsTextView(View view) {
        mNoResultsTextView = (TextView) view.findViewById(R.id.no_results);
        mNoResultsTextView.setVisibility(View.GONE);
    }

    /**
     * Only colours the wheel; its container's visibility is driven by the load callbacks.
     */
    private void initProgressWheel(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        final MaterialProgressBar progressWheel = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        progressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    /**
     * Sets up a two-column vertical staggered grid. GAP_HANDLING_NONE stops the layout manager
     * from moving items between spans to fill gaps. The scroll listener drives both paging and the
     * sort/filter bar's slide.
     */
    private void initRecyclerView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_list);
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.addItemDecoration(new MarginDecoration(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = mStaggeredGridLayoutManager.getChildCount();
                totalItemCount = mStaggeredGridLayoutManager.getItemCount();
                // Returns one position per span, so with two columns indices 0 and 1 are both
                // present.
                pastVisiblesItems = mStaggeredGridLayoutManager.findLastVisibleItemPositions(null);

                // Fetches the next page when either column's last visible item comes within 10 of
                // the end. For example, with 40 items and last visible positions 29 and 31, 31 + 1
                // = 32 >= 30 triggers it. The page counter moves to mNextPage first; if that
                // passes mTotalPages, the adapter is only told it reached the last page.
                if (loading) {
                    if (mNextPage != 0) {
                        if ((pastVisiblesItems[1] + 1) >= totalItemCount - sThreshHold ||
                                (pastVisiblesItems[0] + 1) >= totalItemCount - sThreshHold) {
                            loading = false;
                            setNextPage();
                            if (mPageCounter <= mTotalPages) {
                                onRetryButton();
                            } else {
                                mProductListingAdapter.lastPage();
                            }
                        }
                    }
                }
                // Re-arms paging once the remaining items fit within the first column's last
                // visible position plus one screenful. For example, with 40 items, 8 visible and
                // position 25: 40 - 8 = 32 <= 33, so loading becomes true again.
                if (!loading) {
                    if ((totalItemCount - visibleItemCount) <= (pastVisiblesItems[0] + visibleItemCount)) {
                        loading = true;
                    }
                }
                // A scroll of more than 10 pixels with positive dy slides the bar 50dp down out of
                // view. Any negative dy slides it back to zero translation. The flag keeps each
                // animation from restarting on every scroll event.
                if (dy > sThreshHold && mSortFilterVisible) {
                    Logger.d(TAG, "going up " + dy);
                    AnalyticsHelper.animateFloatProperty(mFilterSortButtonLayout, "translationY", new float[]{DensityUtils.getPxFromDp(50)}, 500);
                    mSortFilterVisible = false;

                } else if (dy < 0 && !mSortFilterVisible) {
                    Logger.d(TAG, "going down " + dy);
                    AnalyticsHelper.animateFloatProperty(mFilterSortButtonLayout, "translationY", new float[]{-DensityUtils.getPxFromDp(0)}, 500);
                    mSortFilterVisible = true;
                }
            }
        });
    }

    /**
     * Inside TabbedHomeActivity the search box is hidden and the grid's margins are zeroed. The
     * cast to CoordinatorLayout.LayoutParams requires the grid's parent to be a CoordinatorLayout.
     * Elsewhere the search view is shown expanded, unfocused, with this fragment handling query
     * and focus events.
     */
    private void initSearchView(View view) {
        NestedScrollView mSearchContainer = (NestedScrollView) view.findViewById(R.id.searchContainer);
        mSearchView = (SearchView) view.findViewById(R.id.search_view);
        if (getActivity() instanceof TabbedHomeActivity) {
            mSearchContainer.setVisibility(View.GONE);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mRecyclerView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            mRecyclerView.setLayoutParams(params);

        } else {
            mSearchView.setIconifiedByDefault(false);
            mSearchView.setFocusable(false);
            mSearchView.setQueryHint("Search products");
            mSearchView.setOnQueryTextListener(this);
            mSearchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    handleSearchFocusChange(v, hasFocus);
                }
            });
        }
    }

    /**
     * initRecyclerView must run before initSearchView, which reads and changes mRecyclerView's
     * layout params.
     */
    private void initViews(View view) {
        initRecyclerView(view);
        initProgressWheel(view);
        initNoInternetView(view);
        initFilterAndSort(view);
        initSearchView(view);
        initNoResultsTextView(view);
        initNestedScrollViewContainer(view);
    }

    /** Bridge for FocusChangeDispatcher. */
    public static void onSearchFocusChanged(DesignerProductsListingFragment fragment, View v, boolean hasFocus) {
        fragment.handleSearchFocusChange(v, hasFocus);
    }

    /**
     * Collapses the host's app bar when the search box gains focus. This focus listener is only
     * attached outside TabbedHomeActivity, and the cast expects a DesignerActivity host.
     */
    private void handleSearchFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ((DesignerActivity)getActivity()).collapseAppBarLayout();
        }
    }

    public static void dismissSnackbar(Snackbar snackbar, View view) {
        snackbar.dismiss();
    }

    /**
     * Acts only on ACTION_UP, so a back press is handled once rather than on both key events. It
     * clears search focus, finishes the host activity, and returns true to consume the key.
     */
    private boolean onBackKeyPressed(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mSearchView != null) {
                mSearchView.clearFocus();
            }
            getActivity().finish();
            return true;
        }
        return false;
    }

    /** Bridge for DialogClickDelegate. */
    public static void onCurrencyDialogOkClicked(DesignerProductsListingFragment fragment, DialogInterface dialog, int id) {
        fragment.onCurrencyDialogOk(dialog, id);
    }

    /**
     * Records that the currency notice was acknowledged, then closes the dialog.
     */
    private void onCurrencyDialogOk(DialogInterface dialog, int id) {
        mSharedPreferencesManager.setCurrencyDialogShown(true);
        dialog.dismiss();
    }

    private void onNoInternetBottom() {
        mProductListingAdapter.hideProgress();
    }

    private void onRetryButtonClicked() {
        getFirstPageData();
    }

    /**
     * Builds an analytics Product from the clicked design's id and title, sets custom dimension 3
     * to the listing name, and creates a click ProductAction.
     */
    private void sendGADataForProductClick(int position) {
        Product product = new Product()
                .setId(String.valueOf(mDesignResults.get(position).getId()))
                .setName(mDesignResults.get(position).getTitle())
                .setCustomDimension(3, "Product Listing");

        ProductAction productAction = new ProductAction("click");
    }

    private void showCurrencyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("All the prices shown throughout the app are in " + mCurrencySymbol);
        builder.setPositiveButton("Got it", (dialog, id) -> onCurrencyDialogOk(dialog, id));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Makes the bar visible first so that the 300 ms fade from transparent to opaque can be seen.
     */
    private void showSortFilterView() {
        mFilterSortButtonLayout.setVisibility(View.VISIBLE);
        AnalyticsHelper.animateFloatProperty(mFilterSortButtonLayout, "alpha", new float[]{0f, .25f, .5f, .75f, 1f}, 300);
    }

    /**
     * Stores the chosen sort, cancels any running load, and reloads from page 1. As in
     * filter_results, mNextPage 0 blocks scroll paging until the new response arrives.
     */
    private void sort_results(int sortIdNew, String keyNew) {
        mSortId = sortIdNew;
        mSortKey = keyNew;
        if (mGetDesignerProductListingAsync != null) {
            mGetDesignerProductListingAsync.cancel(true);
        }
        mPageCounter = 1;
        mNextPage = 0;
        getNextPage();
    }

    /**
     * Sends two property maps for a failed load. The first includes the raw response body and
     * code; the second is tagged as a failed Product Listing Load. Both include the term, page,
     * URL and elapsed milliseconds. getArguments must still be present for the Source value.
     */
    private void tagDesignerProductsLoadFailure(Response response) {
        HashMap<String,String> eventProperties = new HashMap<>();

        double time = (mEndTime-mStartTime);
        HashMap<String,String> webEngageEventProperties = new HashMap<>();

        eventProperties.put(EventManager.getEmailIdKey(),EventManager.getEmailIdValue());
        eventProperties.put("Searched Term",mSearchTerm);
        eventProperties.put("Designer Id",String.valueOf(mValue));
        eventProperties.put("Response",response.getBody());
        MultiAdapter.putResponseCode(response, new StringBuilder(), "", eventProperties, "Response Code");
        eventProperties.put("Request URL",url);
        eventProperties.put("Page Number",String.valueOf(mPageCounter));
        eventProperties.put("Number Of milliseconds Taken",String.valueOf(time));
        EventManager.tagEvent("Designer Products Load Failure",eventProperties);

        webEngageEventProperties.put("Event State","Failure");
        webEngageEventProperties.put("Source", getArguments().getString("Source"));
        webEngageEventProperties.put("type", "Designer Listing");
        webEngageEventProperties.put("Email Id", NewEventManager.getEmailId());
        webEngageEventProperties.put("Searched Term",mSearchTerm);
        webEngageEventProperties.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        webEngageEventProperties.put("Page Number", String.valueOf(mPageCounter));
        webEngageEventProperties.put("Request URL",url);
        webEngageEventProperties.put("Response Code", String.valueOf(mResponseCode));

        NewEventManager.tagNewEvent("Product Listing Load",webEngageEventProperties);
    }

    /**
     * Called only after a page with at least one design, so reading the designer name from the
     * first element is safe. The second map goes to both NewEventManager and Firebase analytics.
     */
    private void tagDesignerProductsLoadSuccess() {
        HashMap<String,String> eventProperties = new HashMap<>();
        double time = mEndTime-mStartTime;
        HashMap<String,String> webEngageEventProperties = new HashMap<>();

        eventProperties.put(EventManager.getEmailIdKey(),EventManager.getEmailIdValue());
        eventProperties.put("Searched Term",mSearchTerm);
        eventProperties.put("Designer Id",String.valueOf(mValue));
        eventProperties.put("Designer Name",mDesignResults.get(0).getDesigner());
        eventProperties.put("Request URL",url);
        eventProperties.put("Page Number",String.valueOf(mPageCounter));
        eventProperties.put("Number Of milliseconds Taken",String.valueOf(time));
        EventManager.tagEvent("Designer Products Load Success",eventProperties);

        webEngageEventProperties.put("Event State","Success");
        webEngageEventProperties.put("type", "Designer Listing");
        webEngageEventProperties.put("Source", getArguments().getString("Source"));
        webEngageEventProperties.put("Email Id", NewEventManager.getEmailId());
        webEngageEventProperties.put("Searched Term",mSearchTerm);
        webEngageEventProperties.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        webEngageEventProperties.put("Page Number", String.valueOf(mPageCounter));
        webEngageEventProperties.put("Request URL",url);
        webEngageEventProperties.put("Response Code", String.valueOf(mResponseCode));

        NewEventManager.tagNewEvent("Product Listing Load",webEngageEventProperties);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Product Listing Load",webEngageEventProperties);
    }

    /**
     * Reports a product tap to several event streams. Prices are prefixed with the currency symbol
     * from the latest response. Campaign time remaining stays "NA" unless the design has an offer
     * end time and the remote campaign-timer flag is on.
     */
    private void tagEventForDesignerProductClick(int position) {
        Search search = mSearchResults.getSearch();
        String symbol = Utils.getCurrencySymbol(search.getHexSymbol(), search.getStrCurrencySymbol(), search.getSymbol());
        Design design = mDesignResults.get(position);
        HashMap<String,String> designerProductClick = new HashMap<>();
        designerProductClick.put(EventManager.getEmailIdKey(),EventManager.getEmailIdValue());
        designerProductClick.put("Designer Id", String.valueOf(mValue));
        designerProductClick.put("Designer Name",mDesignerName);
        designerProductClick.put("Product Id",design.getId().toString());
        designerProductClick.put("Product Title",design.getTitle());
        designerProductClick.put("Product Price",symbol.concat(design.getPrice().toString()));
        designerProductClick.put("Product Discount Price",symbol.concat(design.getDiscountPrice().toString()));
        designerProductClick.put("Product Designer",design.getDesigner());
        designerProductClick.put("Product Category",design.getCategoryName());
        designerProductClick.put("Product Price INR",String.valueOf(design.getInrPrice()));
        designerProductClick.put("Product Discount Value",String.valueOf(design.getInrDiscountPrice()));
        designerProductClick.put("Product Discount Percent",String.valueOf(design.getDiscountPercent()));
        designerProductClick.put("Position",String.valueOf(position));
        String timeRemaining = "NA";
        if(design.getPromotionOfferEndTime()!=null && FirebaseRemoteConfigSingleton.getInstance().getBoolean(EventManager.CAMPAIGN_TIMER)){
            timeRemaining = Utils.getTimeRemaining((design.getPromotionOfferEndTime()-System.currentTimeMillis()));
        }
        ReportAdapter.putRemoteBoolean(FirebaseRemoteConfigSingleton.getInstance(),EventManager.CAMPAIGN_TIMER,designerProductClick,"Campaign Timer Feature Flag Status");
        designerProductClick.put("Campaign Timer Remaining Time",timeRemaining);
        EventManager.tagEvent("Product Clicked", designerProductClick);

        // The event name depends on the search term: an empty term gives the designer click event,
        // otherwise the searched click event is used and the term is added to the map.
        if (TextUtils.isEmpty(mSearchTerm)) {
            EventManager.tagEvent("Designer Product Clicked", designerProductClick);

        } else {
            designerProductClick.put("Searched Term",mSearchTerm);
            EventManager.tagEvent("Designer Searched Product Clicked", designerProductClick);
        }


        HashMap<String,String> webEngageDesignerProductClick = new HashMap<>();
        webEngageDesignerProductClick.put("Designer Id", String.valueOf(mValue));
        webEngageDesignerProductClick.put("Product Id",design.getId().toString());
        webEngageDesignerProductClick.put("Product Title",design.getTitle());
        webEngageDesignerProductClick.put("Product Price",symbol.concat(design.getPrice().toString()));
        webEngageDesignerProductClick.put("Product Discount Price",symbol.concat(design.getDiscountPrice().toString()));
        webEngageDesignerProductClick.put("Product Designer",design.getDesigner());
        webEngageDesignerProductClick.put("Source","Designer Product Listing");
        webEngageDesignerProductClick.put("Product Category",design.getCategoryName());
        webEngageDesignerProductClick.put("Product Price INR",String.valueOf(design.getInrPrice()));
        webEngageDesignerProductClick.put("Product Discount Value",String.valueOf(design.getInrDiscountPrice()));
        webEngageDesignerProductClick.put("Product Discount Percent",String.valueOf(design.getDiscountPercent()));
        webEngageDesignerProductClick.put("Position",String.valueOf(position));

        ReportAdapter.putRemoteBoolean(FirebaseRemoteConfigSingleton.getInstance(),EventManager.CAMPAIGN_TIMER,webEngageDesignerProductClick,"Campaign Timer Feature Flag Status");
        webEngageDesignerProductClick.put("Campaign Timer Remaining Time",timeRemaining);
        NewEventManager.tagNewEvent("All Product Clicked",webEngageDesignerProductClick);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("All Product Clicked",webEngageDesignerProductClick);

        // A failure while setting the most likely product is logged to Crashlytics and does not
        // stop the click from opening the product.
        try {
            EventManager.setMostLikelyProduct(designerProductClick,design.getSizes().getLarge());
        } catch (Exception e) {
            e.printStackTrace();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), tag, " Setting most likely product issue\n", e, crashlytics);
        }
    }

    /**
     * Reads the new wishlist entry's id from the JSON body. If parsing fails, the error and
     * response go to Crashlytics, and the event is still tagged without a Wishlist ID.
     */
    private void tagEventForWishListAdd(Response response) {
        HashMap<String, String> emailIdWishListProperty = new HashMap<>();
        emailIdWishListProperty.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        emailIdWishListProperty.put("productId", String.valueOf(mWishlistProductId));

        try {
            JSONObject jsonObject = new JSONObject(response.getBody());
            String wishList = jsonObject.getString("id");
            emailIdWishListProperty.put("Wishlist ID", wishList);
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            ComposeHelpers.appendResponse(builder, TAG, "\nGetting Wish List ID from response issue\n", response, "\n");
            CrashlyticsLogHelper.logException(e, builder, crashlytics);
        }

        EventManager.tagEvent("Add To WishList Designer Product Listing", emailIdWishListProperty);
    }

    /**
     * Reading the body or code is wrapped so that a bad response cannot stop the failure event
     * from being sent.
     */
    private void tagEventForWishListAddFailed(Response response) {
        HashMap<String, String> emailIdWishListProperty = new HashMap<>();
        emailIdWishListProperty.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        emailIdWishListProperty.put("productId", String.valueOf(mWishlistProductId));

        try {
            emailIdWishListProperty.put("Response", response.getBody());
            emailIdWishListProperty.put("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), tag, "\nError Getting Response\n", e, crashlytics);
        }

        EventManager.tagEvent("Add To WishList Designer Product Listing Failed", emailIdWishListProperty);
    }

    /**
     * Same as the add variant, but tags the remove event.
     */
    private void tagEventForWishListDelete(Response response) {
        HashMap<String, String> emailIdWishListProperty = new HashMap<>();
        emailIdWishListProperty.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        emailIdWishListProperty.put("productId", String.valueOf(mWishlistProductId));

        try {
            JSONObject jsonObject = new JSONObject(response.getBody());
            String wishList = jsonObject.getString("id");
            emailIdWishListProperty.put("Wishlist ID", wishList);

        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            ComposeHelpers.appendResponse(builder, TAG, "\nGetting Wish List ID from response issue\n", response, "\n");
            CrashlyticsLogHelper.logException(e, builder, crashlytics);
        }

        EventManager.tagEvent("Remove From WishList Designer Product Listing", emailIdWishListProperty);
    }

    private void tagEventForWishListDeleteFailed(Response response) {
        HashMap<String, String> emailIdWishListProperty = new HashMap<>();
        emailIdWishListProperty.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        emailIdWishListProperty.put("productId", String.valueOf(mWishlistProductId));

        try {
            emailIdWishListProperty.put("Response", response.getBody());
            emailIdWishListProperty.put("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), tag, "\nError Getting Response\n", e, crashlytics);
        }

        EventManager.tagEvent("Remove From WishList Designer Product Listing Failed", emailIdWishListProperty);
    }

    /**
     * Tints the filter icon and label with the primary colour when any filter string is active,
     * and black when it is empty.
     */
    private void updateFilterView(String urlEncodedFiltersNew) {

        if (!urlEncodedFiltersNew.equalsIgnoreCase("")) {
            filterImageView.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY));
            mFilter.setTextColor(getResources().getColor(R.color.colorPrimary));

        } else {
            filterImageView.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, android.R.color.black), PorterDuff.Mode.MULTIPLY));
            mFilter.setTextColor(getResources().getColor(android.R.color.black));

        }

    }

    /**
     * An empty or null filters JSON only clears isFilterApplied. Otherwise the JSON is parsed and
     * only the id, range and gender groups that are present are copied into mFilters. mFilters
     * must already be non-null, which onFilterButtonClicked ensures before the filter activity
     * opens.
     */
    private void updateFilters(String filtersJson) {
        Gson gson = new Gson();
        if (filtersJson == null || TextUtils.isEmpty(filtersJson)) {

            isFilterApplied = false;
        } else {
            isFilterApplied = true;

            Filters filters1 = gson.fromJson(filtersJson, Filters.class);

            if (filters1 != null) {
                if (filters1.getIdFilters() != null) {
                    mFilters.setIdFilters(filters1.getIdFilters());
                }
                if (filters1.getRangeFilters() != null) {
                    mFilters.setRangeFilters(filters1.getRangeFilters());
                }
                if (filters1.getGenderFilters().getKey() != null) {
                    mFilters.setGenderFilters(filters1.getGenderFilters());
                }
            }
        }

    }

    /**
     * A sort id of 0 means no sort, so the controls return to black.
     */
    private void updateSortView(int sortIdNew) {

        if (sortIdNew != 0) {
            sortImageView.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY));
            mSort.setTextColor(getResources().getColor(R.color.colorPrimary));

        } else {
            sortImageView.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, android.R.color.black), PorterDuff.Mode.MULTIPLY));
            mSort.setTextColor(getResources().getColor(android.R.color.black));

        }
    }

    @Override
    public void couldNotLoadProductListing() {
        if (isAdded()) {
            Toast.makeText(getActivity(), "Could not load products", Toast.LENGTH_LONG).show();
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            if (mConnectionContainer.isShown()) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
            }
            if (mRecyclerView.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
            }
            mConnectionContainer.setVisibility(View.VISIBLE);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        }
    }

    @Override
    public void getFirstPageData() {
        mStartTime = System.currentTimeMillis();
        if (mPageCounter == 1) {
            mRecyclerView.setVisibility(View.GONE);
            hideSortFilterView();
            if (mGetDesignerProductListingAsync == null) {
                loadProductListing();
            } else {
                mGetDesignerProductListingAsync.cancel(true);
                mGetDesignerProductListingAsync = new GetDesignerProductListingAsync(this, getActivity());
                url = getUrl();
                // Every listing request carries device, token, app source/version and sub-app
                // headers. Logged-in users also get four auth headers, each taken from the first
                // element of its array under mHeaders in the stored login response. If that
                // parsing fails, the request is still sent without auth headers.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                headers.put("Token", getString(R.string.token));
                ErrorBundleAdapter.putVersionEntry(headers,"app_source",NetworkUtil.getSource(),"app_version");
                headers.put("Sub-App", EventManager.SUB_APP);
                if (mSharedPreferencesManager.getLoggedIn()) {
                    try {
                        JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                        JSONObject jsonObject1 = jsonObject.getJSONObject("mHeaders");
                        headers.put("access-token", jsonObject1.getJSONArray("access-token").get(0).toString());
                        headers.put("client", jsonObject1.getJSONArray("client").get(0).toString());
                        headers.put("token-type", jsonObject1.getJSONArray("token-type").get(0).toString());
                        headers.put("uid", jsonObject1.getJSONArray("uid").get(0).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), tag, " \n", e, crashlytics);
                    }
                }
                Request designerProductListRequest = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET)
                        .setHeaders(headers)
                        .build();
                mGetDesignerProductListingAsync.executeTask(designerProductListRequest);
            }
        } else {
            if (mGetDesignerProductListingAsync.getStatus() != AsyncTask.Status.RUNNING) {
                mGetDesignerProductListingAsync.cancel(true);
                mGetDesignerProductListingAsync = new GetDesignerProductListingAsync(this, getActivity());
                url = getUrl();
                // Same header set as the page-1 branch above.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                headers.put("Token", getString(R.string.token));
                ErrorBundleAdapter.putVersionEntry(headers,"app_source",NetworkUtil.getSource(),"app_version");
                headers.put("Sub-App", EventManager.SUB_APP);
                if (mSharedPreferencesManager.getLoggedIn()) {
                    try {
                        JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                        JSONObject jsonObject1 = jsonObject.getJSONObject("mHeaders");
                        headers.put("access-token", jsonObject1.getJSONArray("access-token").get(0).toString());
                        headers.put("client", jsonObject1.getJSONArray("client").get(0).toString());
                        headers.put("token-type", jsonObject1.getJSONArray("token-type").get(0).toString());
                        headers.put("uid", jsonObject1.getJSONArray("uid").get(0).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), tag, " \n", e, crashlytics);
                    }
                }
                Request designerProductListRequest = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET)
                        .setHeaders(headers)
                        .build();
                mGetDesignerProductListingAsync.executeTask(designerProductListRequest);
            }
        }
    }

    @Override
    public void getNextPage() {
        if (mGetDesignerProductListingAsync.getStatus() != AsyncTask.Status.RUNNING) {
            mGetDesignerProductListingAsync.cancel(true);
            mGetDesignerProductListingAsync = new GetDesignerProductListingAsync(this, getActivity());
            mStartTime = System.currentTimeMillis();
            url = getUrl();
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("Token", getString(R.string.token));
            ErrorBundleAdapter.putVersionEntry(headers,"app_source",NetworkUtil.getSource(),"app_version");
            headers.put("Sub-App", EventManager.SUB_APP);
            if (mSharedPreferencesManager.getLoggedIn()) {
                try {
                    JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                    JSONObject jsonObject1 = jsonObject.getJSONObject("mHeaders");
                    headers.put("access-token", jsonObject1.getJSONArray("access-token").get(0).toString());
                    headers.put("client", jsonObject1.getJSONArray("client").get(0).toString());
                    headers.put("token-type", jsonObject1.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", jsonObject1.getJSONArray("uid").get(0).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), tag, " \n", e, crashlytics);
                }
            }
            Request designerProductListRequest = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET)
                    .setHeaders(headers)
                    .build();
            mGetDesignerProductListingAsync.executeTask(designerProductListRequest);
            Logger.d(TAG, "Getting next page Designer Product listing, page number: " + mPageCounter);
            // With filters applied, the grid and error views are left as they are during the
            // reload.
            if (mPageCounter == 1 && !this.isFilterApplied) {
                hideSortFilterView();
                mAnimationSet.reset();
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                }
                if (mNoInternetLL.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
                }
                if (mNoResultsTextView.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoResultsTextView));
                }
                mConnectionContainer.setVisibility(View.VISIBLE);
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
            }
        }
    }

    @Override
    public void loadProductListing() {
        mGetDesignerProductListingAsync = new GetDesignerProductListingAsync(this, getActivity());
        getNextPage();
    }

    @Override
    public void modifyWishlist(boolean wishListAdd) {
        ModifyWishlistAsync modifyWishlistAsync = new ModifyWishlistAsync(this, getActivity());
        HashMap<String, String> headers = new HashMap<>();
        try {
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("Token", getString(R.string.token));
            JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse());
            JSONObject jsonObject1 = jsonObject.getJSONObject("mHeaders");
            headers.put("access-token", jsonObject1.getJSONArray("access-token").get(0).toString());
            headers.put("client", jsonObject1.getJSONArray("client").get(0).toString());
            headers.put("token-type", jsonObject1.getJSONArray("token-type").get(0).toString());
            headers.put("uid", jsonObject1.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
        } catch (Exception e) {
            e.printStackTrace();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), tag, " \n", e, crashlytics);
        }
        Request modifyWishlistRequest = null;
        if (mWishlistProductId != null) {
            if (wishListAdd) {
                String url = "https://api.synera.com/api/v1/user/wishlists?design_id=" + mWishlistProductId;
                modifyWishlistRequest = new Request.RequestBuilder(url, Request.RequestTypeEnum.POST)
                        .setHeaders(headers)
                        .build();
                mWishListAdd = true;
                mWishListRemove = false;
            } else {
                String url = "https://api.synera.com/api/v1//designs/" + mWishlistProductId + "/remove_wishlist";
                modifyWishlistRequest = new Request.RequestBuilder(url, Request.RequestTypeEnum.DELETE)
                        .setHeaders(headers)
                        .build();
                mWishListRemove = true;
                mWishListAdd = false;
            }
            modifyWishlistAsync.execute(modifyWishlistRequest);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                mRecyclerView.setVisibility(View.GONE);
                if (data.hasExtra("filterQueryParams") && data.getStringExtra("filterQueryParams") != null
                        && data.hasExtra("filters") && data.getStringExtra("filters") != null) {
                    String filterQueryParams = data.getStringExtra("filterQueryParams");
                    String filters = data.getStringExtra("filters");
                    boolean isApplied = data.getBooleanExtra("apply", false);
                    updateFilters(filters);
                    filter_results(filterQueryParams);
                }
            } else {
                getActivity();
            }
        } else if (requestCode == 8888) {
            getActivity();
            if (resultCode == Activity.RESULT_OK) {
                if (data.getExtras() != null) {
                    if (data.getExtras().containsKey("product_rating")) {
                        if (mDesignResults != null) {
                            // Bounds-checked because a reload while the detail screen was open may
                            // have shortened the list.
                            if (mLastClickedDesignPosition < mDesignResults.size()) {
                                mDesignResults.get(mLastClickedDesignPosition).setRating(data.getExtras().getFloat("product_rating"));
                                mProductListingAdapter.notifyItemChanged(mLastClickedDesignPosition);
                            }
                        }
                    }
                    if (data.getExtras().containsKey("id")) {
                        if (mDesignResults != null) {
                            if (mLastClickedDesignPosition < mDesignResults.size()) {
                                // A wishlist_id extra is parsed as a long and stored. Its absence
                                // clears the id, so the heart shows as not wishlisted.
                                if (data.getExtras().containsKey("wishlist_id")) {
                                    mDesignResults.get(mLastClickedDesignPosition).setWishListId(Long.parseLong(data.getExtras().getString("wishlist_id")));
                                    mProductListingAdapter.notifyItemChanged(mLastClickedDesignPosition);
                                } else {
                                    mDesignResults.get(mLastClickedDesignPosition).setWishListId(null);
                                    mProductListingAdapter.notifyItemChanged(mLastClickedDesignPosition);
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retryButton:
                onRetryButtonClicked();
                break;
        }
    }

    @Override
    public void onComplete(final RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.main_filter_layout:
                onFilterClicked();
                break;
            case R.id.main_sort_layout:
                onSortClicked();
                break;
            case R.id.retry_button_ripple_container:
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
                onRetryButtonClicked();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crashlytics = FirebaseCrashlytics.getInstance();
        Bundle bundle = getArguments();
        Logger.d("clevertapintegration", "DesignerProductsListingFragment : on create : source : " + bundle.getString("Source"));
        mKey = "designer_ids";
        mValue = String.valueOf(bundle.get("designer_id"));
        mDesignerName = bundle.getString("designer_name");
        mAnimationSet = new AnimationSet(false);
        setHasOptionsMenu(true);
        MultiAdapter.registerReceiver("login_success", LocalBroadcastManager.getInstance(getActivity()), (mLoginBroadcastReceiver));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_designer_products_listing, container, false);
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGetDesignerProductListingAsync != null) {
            mGetDesignerProductListingAsync.cancel(true);
        }

        if (mLoginBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLoginBroadcastReceiver);
        }
    }

    @Override
    public void onFilterButtonClicked(Filters filters) {
        try {
            Intent intent = new Intent(getActivity(), FiltersColumnActivity.class);
            Gson gson = new Gson();
            mFilters = filters;
            String filtersJson = gson.toJson(mFilters);
            Bundle bundle = new Bundle();
            bundle.putString("filters", filtersJson);
            bundle.putString("KEY_HEX_VALUE", mSearchResults.getSearch().getHexSymbol());
            bundle.putString("STR_CURRENCY_SYMBOL", mSearchResults.getSearch().getStrCurrencySymbol());
            bundle.putString("CURRENCY_SYMBOL", mSearchResults.getSearch().getSymbol());
            bundle.putString("Filter Url", url);
            intent.putExtras(bundle);
            mConnectionContainer.setVisibility(View.GONE);
            startActivityForResult(intent, 1001);
            getActivity().overridePendingTransition(R.anim.slide_up_from_bottom, R.anim.fade_out);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Some problem in Filter", Toast.LENGTH_SHORT).show();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), tag, " \n", e, crashlytics);

        }
    }

    @Override
    public void onFilterClicked() {
        if (mFilters != null) {
            onFilterButtonClicked(mFilters);
        }
    }

    @Override
    public void onHeartClicked(Integer position) {
        if (position != null) mWishlistProductPosition = position;

        if (mSharedPreferencesManager.getLoggedIn()) {
            if (position != null) {
                if (position < mDesignResults.size()) {
                    mWishlistProductDesign = mDesignResults.get(position);
                    Long wishListId = mWishlistProductDesign.getWishListId();
                    mWishlistProductId = mWishlistProductDesign.getId();
                    if (wishListId != null) {
                        modifyWishlist(false);
                    } else {
                        modifyWishlist(true);
                    }
                }
            }
        } else {
            mProductListingAdapter.notifyItemChanged(mWishlistProductPosition);
            mFromWishlist = true;
            mSharedPreferencesManager.setLoginFragmentShown(false);
            Bundle headerMessage = new Bundle();
            headerMessage.putString("title", "Log in to add to Wishlist\n\nConnect using");
            ((BaseMenuActivity) getActivity()).showLoginFragment(headerMessage);
        }
    }

    @Override
    public void onModifyWishlistFailed(Response response) {
        if (isAdded()) {
            mProductListingAdapter.notifyItemChanged(mWishlistProductPosition);
            if (response.getResponseCode() == 0) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.internal_server_error), Toast.LENGTH_LONG).show();
            }
        }

        if (mWishListAdd) //POST
        {
            tagEventForWishListAddFailed(response);
        }

        if (mWishListRemove) //Delete
        {
            tagEventForWishListDeleteFailed(response);
        }
    }

    @Override
    public void onModifyWishlistSuccess(Response response) {
        if (isAdded()) {
            Intent intent = new Intent("new_wishlist");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            if (response.getResponseCode() == 200) //POST
            {
                if (isAdded() && !mSharedPreferencesManager.getProductListingWishlistMessageShown()) {
                    Utils.showSnackBar(getActivity().getResources().getString(R.string.added_to_wishlist), getActivity(), Toast.LENGTH_SHORT);
                    mSharedPreferencesManager.setProductListingWishlistMessageShown(true);
                }
                String body = response.getBody();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    Bundle args = new Bundle();
                    args.putString("id", String.valueOf(mWishlistProductId));
                    args.putString("wishlist_id", jsonObject.getString("id"));
                    Intent productDetailsIntent = new Intent("wishlist_added");
                    productDetailsIntent.putExtras(args);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(productDetailsIntent);
                    FirebaseAnalyticsManager.tagFirebaseAddToWishlist(String.valueOf(mWishlistProductDesign.getId()), mWishlistProductDesign.getTitle(), mWishlistProductDesign.getCategoryName(), 1L, mWishlistProductDesign.getDiscountPrice(), mWishlistProductDesign.getDiscountPrice(), Utils.getCurrency(response.getHeaders(), getContext()));
                    tagEventForWishListAdd(response);
                    mDesignResults.get(mWishlistProductPosition).setWishListId(Long.parseLong(jsonObject.getString("id")));
                    mProductListingAdapter.notifyItemChanged(mWishlistProductPosition);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else if (response.getResponseCode() == 201) //Delete
            {
                if (isAdded() && !mSharedPreferencesManager.getProductListingWishlistMessageShown()) {
                    Utils.showSnackBar(getActivity().getResources().getString(R.string.removed_from_wishlist), getActivity(), Toast.LENGTH_SHORT);
                    mSharedPreferencesManager.setProductListingWishlistMessageShown(true);
                }
                Bundle args = new Bundle();
                args.putString("id", String.valueOf(mWishlistProductId));
                Intent productDetailsIntent = new Intent("wishlist_removed");
                productDetailsIntent.putExtras(args);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(productDetailsIntent);
                tagEventForWishListDelete(response);
                mDesignResults.get(mWishlistProductPosition).setWishListId(null);
                mProductListingAdapter.notifyItemChanged(mWishlistProductPosition);
            }
        }
    }

    @Override
    public void onNoInternet() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        }
        mConnectionContainer.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mProgressWheelLL.setVisibility(View.GONE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        mNoInternetLL.setVisibility(View.VISIBLE);

    }

    @Override
    public void onProductListingClicked(View view) {
        final int position = (int) view.getTag();//View is the native android view
        if (position < mDesignResults.size()) {

            if (isAdded()) {
                tagEventForDesignerProductClick(position);
                mLastClickedDesignPosition = position;
                sendGADataForProductClick(position);
                Bundle extras = new Bundle();
                extras.putString("productId", mDesignResults.get(position).getId().toString());
                extras.putString("productTitle", mDesignResults.get(position).getTitle());
                extras.putString("listingType", "Designer Product Listing");
                Intent designDetailIntent = new Intent(mActivity, ProductDetailActivity.class);
                designDetailIntent.putExtras(extras);
                startActivityForResult(designDetailIntent, 8888);
            }
        }
    }

    @Override
    public void onProductListingLoadFailed(Response response) {
        mEndTime = System.currentTimeMillis();
        if (response.getResponseCode() != 0) {
            tagDesignerProductsLoadFailure(response);
        }
        if (mPageCounter == 1) {
            if (response.getResponseCode() == 0) {
                onNoInternet();
            } else if (response.getResponseCode() == 204 && (!mFilterParams.equalsIgnoreCase("") || (mSortId != 0 && !mSortKey.equalsIgnoreCase("")))) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "No content found for the applied Sort/Filter", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("Dismiss", view -> dismissSnackbar(snackbar, view));
                snackbar.getView().setBackgroundColor(getResources().getColor(R.color.light_white));

                snackbar.show();
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
                showSortFilterView();
            } else if (response.getResponseCode() == 204) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                if (mNoInternetLL.isShown()) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
                }
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoResultsTextView));
            } else if (response.getResponseCode() == 500) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternet();
            } else {
                couldNotLoadProductListing();
            }
        } else {
            if (response.getResponseCode() == 0) {
                onNoInternetBottom();
            } else if (response.getResponseCode() == 204) {
                mProductListingAdapter.lastPage();
            } else if (response.getResponseCode() == 500) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternetBottom();
            } else {
                couldNotLoadProductListingBottom();
            }
        }
    }

    @Override
    public void onProductListingLoaded(Response response) {
        Gson gson = new Gson();
        String responseBody = response.getBody();
        mResponseCode = response.getResponseCode();
        Type searchType = new TypeToken<SearchResults>() {
        }.getType();
        mRecyclerView.scrollBy(10, 10);
        try {
            if (response.getResponseCode() == 200) {
                mEndTime = System.currentTimeMillis();
                mSearchResults = gson.fromJson(responseBody, searchType);
                if (mSearchResults.getSearch().getDesigns().size() > 0) {
                    mSortsResults = mSearchResults.getSearch().getSorts();
                    // Only the first filters seen are kept, so filter selections made in the
                    // filter activity survive later pages and reloads.
                    if (mFilters == null) {
                        this.mFilters = mSearchResults.getSearch().getFilters();
                    }
                    mCurrencySymbol = mSearchResults.getSearch().getSymbol();
                    if (mPageCounter == 1) {
                        mDesignResults = mSearchResults.getSearch().getDesigns();
                        mProductListingAdapter = new ProductListingAdapter(getActivity(), mSearchResults.getSearch().getHexSymbol(), mDesignResults, this, mSearchResults.getSearch().getSymbol(), mSearchResults.getSearch().getStrCurrencySymbol(), DimensionUtil.calculateGridHeight(requireActivity()));
                        // swapAdapter with false drops the old view holders, and the layout then
                        // jumps back to the top for the new first page.
                        mRecyclerView.swapAdapter(mProductListingAdapter, false);
                        mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
                        FirebaseAnalyticsManager.tagFirebaseViewItemListEvent("Designer : " + mDesignerName);


                    } else {
                        int previousSize = mDesignResults.size();
                        mDesignResults.addAll(mSearchResults.getSearch().getDesigns());
                        mProductListingAdapter.notifyItemRangeInserted(previousSize, mSearchResults.getSearch().getDesigns().size());
                    }

                    mTotalPages = mSearchResults.getSearch().getTotalPages();

                    // A null next page means the server has no more pages. MAX_VALUE makes the
                    // next scroll trigger move past mTotalPages and stop paging.
                    if (mSearchResults.getSearch().getNextPage() != null) {
                        mNextPage = mSearchResults.getSearch().getNextPage();
                    } else {
                        mProductListingAdapter.lastPage();
                        mNextPage = Integer.MAX_VALUE;
                    }

                    if (mPageCounter == mTotalPages) {
                        mProductListingAdapter.lastPage();
                    }

                    tagDesignerProductsLoadSuccess();
                    onProductListingPostLoad();
                    updateSortView(mSortId);
                    updateFilterView(mFilterParams);
                } else {
                    mTotalPages = mSearchResults.getSearch().getTotalPages();
                    if (mSearchResults.getSearch().getNextPage() != null) {
                        mNextPage = mSearchResults.getSearch().getNextPage();
                    } else {
                        if (mProductListingAdapter != null) {
                            mProductListingAdapter.lastPage();
                        }
                        mNextPage = Integer.MAX_VALUE;
                    }

                    if (mPageCounter == mTotalPages && mProductListingAdapter != null) {
                        mProductListingAdapter.lastPage();
                    }
                    // Between pages, the empty response is reported as 500 and, past page 1, the
                    // counter advances so the failed page is skipped. At the end it is reported as
                    // 204, which marks the last page or shows no results.
                    if (mNextPage != Integer.MAX_VALUE) {
                        if (mPageCounter!=1){
                            setNextPage();
                        }
                        response.setResponseCode(500);
                    }else{
                        response.setResponseCode(204);
                    }
                    onProductListingLoadFailed(response);
                }
            } else if (response.getResponseCode() == 204) {
                // Page-1 no-results view: hides the progress wheel and container, hides the
                // no-internet panel if it is visible, and fades in the no-results text.
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                if (mNoInternetLL.isShown()) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
                }
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoResultsTextView));
            } else {
                onProductListingLoadFailed(response);
            }
        } catch (Exception e) {
            Logger.d(TAG, "" + e.getMessage());
            onProductListingLoadFailed(response);
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), tag, " \n", e, crashlytics);
        }
    }

    @Override
    public void onProductListingPostLoad() {
        mNoInternetLL.setVisibility(View.GONE);
        showSortFilterView();
        mAnimationSet.reset();
        if (mPageCounter == 1) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
            if (mNestedScrollView.isShown()) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));
            }
            if (mProgressWheelLL.isShown()) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            }
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
        }
        if (!mSharedPreferencesManager.getCurrencySymbol().equalsIgnoreCase(mCurrencySymbol)) {
            mSharedPreferencesManager.setCurrencySymbol(mCurrencySymbol);
            mSharedPreferencesManager.clearCurrencyDialogShown();
            if (!(mCurrencySymbol.equalsIgnoreCase("INR") || mCurrencySymbol.equalsIgnoreCase("Rs"))) {
                showCurrencyDialog();
            }
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.equalsIgnoreCase("")) {
            if (mGetDesignerProductListingAsync != null) {
                mGetDesignerProductListingAsync.cancel(true);
            }
            mSearchTerm = "";
            mFilterParams = "";
            mNextPage = 1;
            setNextPage();
            getNextPage();
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        try {
            String queryEncoded = URLEncoder.encode(query, "UTF-8");
            mSearchTerm = queryEncoded;
            hideSortFilterView();
            if (query.length() != 1) {
                mPageCounter = 1;
                mAnimationSet.reset();
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                    hideSortFilterView();
                }
                if (mNoResultsTextView.isShown()) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoResultsTextView));
                }
                mConnectionContainer.setVisibility(View.VISIBLE);
                if (mNoInternetLL.isShown()) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
                }
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
                mFilterParams = "";
                getFirstPageData();
            } else {
                if (mGetDesignerProductListingAsync != null) {
                    mGetDesignerProductListingAsync.cancel(true);
                }
                if (mProgressWheelLL.isShown()) {
                    mSearchTerm = "";
                    getFirstPageData();
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventManager.tagAppFlow("Product Listing Screen");
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> onBackKeyPressed(v, keyCode, event));
    }

    @Override
    public void onRetryButton() {
        try {
            mProductListingAdapter.showProgress();
            getNextPage();
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "ShowProgress on page number: " + mPageCounter + " and url: " + url, e);
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder().append(TAG).append(" SHowProgress on page number: ").append(mPageCounter).append(" url: "), url, "\n", e, crashlytics);
        }
    }

    @Override
    public void onSortButtonClicked(Sorts sorts) {
        FragmentActivity fragmentActivity = getActivity();
        if (isAdded() && fragmentActivity != null) {
            mSortKey = sorts.getKey();
            Gson gson = new Gson();
            String sortsJson = gson.toJson(sorts);
            mSortFragment = SortDialogFragment.newInstance(sortsJson, this, position);
            if (!mSortFragment.isAdded()) {
                if (getActivity().getSupportFragmentManager() != null) {
                    mSortFragment.show(getActivity().getSupportFragmentManager(), "SortDialogFragment");
                }
            }
        }
    }

    @Override
    public void onSortClicked() {
        if (mSortsResults != null) {
            onSortButtonClicked(mSortsResults);
        }
    }

    @Override
    public void onSortOptionClicked(int sortId) {
        mAnimationSet.reset();
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        }
        position = sortId;
        mSortFragment.dismiss();
        sort_results(sortId, mSortKey);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        getFirstPageData();
    }

    @Override
    public void setFirstPageData(String body) {

    }

    @Override
    public void setNextPage() {
        mPageCounter = mNextPage;
    }
}
