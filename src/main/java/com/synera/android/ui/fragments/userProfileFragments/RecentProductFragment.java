/*
 * Shows the user's recently viewed products as a paged list, in one of two modes picked by whether
 * the arguments bundle contains the "cartRecent" key: a horizontal strip inside a cart screen, or
 * a two-column staggered grid with a sort/filter bar, progress, empty and no-internet views.
 * Loading starts in onViewCreated through getFirstPageData, which creates or reuses a
 * GetProductListingAsync; getNextPage builds the GET request from mPageCounter, the filter string
 * and the sort pair. The task reports back through onProductListingLoaded or
 * onProductListingLoadFailed. Page 1 replaces the adapter, and later pages append to the shared
 * mDesignResults list. In grid mode a scroll listener advances mPageCounter to mNextPage and
 * requests more pages, while broadcasts, sort and filter changes reset paging to page 1.
 */
package com.synera.android.ui.fragments.userProfileFragments;

import app.error.AnalyticsHelper;
import app.adapters.MultiAdapter;
import app.adapters.ReportAdapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.BuildConfig;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.DimensionUtil;
import com.synera.android.Utils.Utils;
import com.synera.android.async.GetProductListingAsync;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.interfaces.SortAndFilterButtonListener;
import com.synera.android.interfaces.SortFilterChangeListener;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.Recents.Design;
import com.synera.android.models.Recents.RecentResults;
import com.synera.android.models.searchResults.Filters;
import com.synera.android.models.searchResults.SearchResults;
import com.synera.android.models.searchResults.Sorts;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.MarginDecoration;
import com.synera.android.ui.activities.FiltersActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.RecentViewedActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.adapters.userProfile.RecentsAdapter;
import com.synera.android.ui.fragments.CartFragment;
import com.synera.android.ui.fragments.SortDialogFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own loader callback, click handler, ripple handler and sort-dialog listener.
 * Clickable views are wired through RippleView completion, which routes to onComplete, rather than
 * through plain click listeners.
 */
public class RecentProductFragment extends Fragment implements PaginatedDataLoader, View.OnClickListener,
        GetProductListingAsync.ProductListingLoader, SortAndFilterButtonListener, SortDialogFragment.SortOptionClickListener,
        TabbedHomeActivity.SortFilterClickListener, RippleView.OnRippleCompleteListener, RecentsAdapter.RecentsClickListener {

    /**
     * Number of items from the end of the list at which the grid asks for the next page. With 30
     * items loaded, a last visible position of 19 gives 19 + 1 >= 30 - 10, so paging starts.
     */
    private static final int sThreshHold = 10;
    FirebaseCrashlytics crashlytics;
    /**
     * Code of the last response, set in both the success and failure handlers and sent with the
     * load analytics events.
     */
    private int mResponseCode;
    private final String TAG = RecentProductFragment.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private RecentsAdapter mRecentsAdapter;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private boolean mSortFilterVisible = true;
    private RelativeLayout mSortFilterLL;
    private GetProductListingAsync mProductListingAsync;
    private SortFilterChangeListener mSortFilterChangeListener;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Gate for the scroll listener, which only requests a page while this is true. It is cleared
     * when a page is requested and set again by the re-arm check in the same listener.
     */
    private boolean loading = true;
    /**
     * Page number of the request in flight. The value 1 selects the first-page paths: replace the
     * adapter, show full-screen loading and show the error or empty states.
     */
    private int mPageCounter = 1;
    /**
     * Next page number reported by the server. The value 0 stops scroll paging, which sort and
     * filter set while they reload. Integer.MAX_VALUE is used when the server reports no next
     * page.
     */
    private int mNextPage = 1;
    private Tracker mTracker;
    /**
     * Last visible position in each span, as returned by findLastVisibleItemPositions. With two
     * spans it has indexes 0 and 1.
     */
    private int[] pastVisiblesItems;
    private RelativeLayout mEmptyRecentsRLL;
    private RippleView mEmptyRecentsRippleView;
    private LinearLayout mNoInternetLL;
    private RelativeLayout mConnectionContainer;
    private SortAndFilterButtonListener mSortAndFilterButtonListerner;
    private RecentResults mRecentResults;
    private List<Design> mDesignResults;
    private int visibleItemCount, totalItemCount;
    private LinearLayout mProgressWheelLL;
    private MaterialProgressBar mProgressWheel;
    /**
     * Total page count from the last successful response. It is compared with mPageCounter to
     * decide when the adapter is told it reached the last page.
     */
    private int mTotalPages;
    private Sorts mSortsResults;
    private Filters mFilters;
    /**
     * Sort value sent as the query value. It is added to the URL only when it is non-zero and
     * mSortKey is not empty.
     */
    private int mSortId;
    private String mSortKey = "";
    /**
     * Fragment arguments. Many methods call containsKey on it, so the fragment must be created
     * with non-null arguments; the "cartRecent" key picks cart-strip mode over grid mode.
     */
    private Bundle mBundle;
    private NestedScrollView mNestedScrollView;
    /**
     * Position of the last opened product, used when the detail screen returns a new rating with
     * request code 8882.
     */
    private int mLastClickedDesignPosition;
    /**
     * Host callbacks used only in cart mode. They are set only by the two-argument newInstance.
     */
    private hideRecentOnCart hideRecentOnCart;
    /**
     * Tracks the bar's alpha state (faded in or out), separate from mSortFilterVisible, which
     * tracks its slide position.
     */
    private Boolean mSortFilterShown = true;
    /**
     * One animation set shared by every state change. Callers reset it before adding a new group
     * of fades so animations from an older state do not mix in.
     */
    private AnimationSet mAnimationSet;
    /**
     * Item height computed in onViewCreated from the activity and handed to each new
     * RecentsAdapter.
     */
    private double gridHeight;

    public RecentProductFragment() {
        // Required empty public constructor
    }

    /**
     * Reloads the list from page 1 when the "new_recent" broadcast arrives. It is registered in
     * onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver mRecentBroadcastReciever = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // In grid mode, fades out a visible empty-state view before reloading, because new
            // items may now exist.
            if (!mBundle.containsKey("cartRecent")) {
                if (mEmptyRecentsRLL.isShown()) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mEmptyRecentsRLL));
                }
            }

            // Resetting to page 1 makes onProductListingLoaded replace the adapter instead of
            // appending to the old list.
            mPageCounter = 1;
            getFirstPageData();
        }
    };
    /**
     * Set when a request starts. The response handlers set mEndTime, and the difference is
     * reported as the load time.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Performs the same page-1 reload as the receiver above, but first returns when the fragment
     * is not attached, since the reload touches views and the activity.
     */
    private BroadcastReceiver mLoadRecentBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isAdded())
                return;
            if (!mBundle.containsKey("cartRecent")) {
                if (mEmptyRecentsRLL.isShown()) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mEmptyRecentsRLL));
                }
            }
            mPageCounter = 1;
            getFirstPageData();
        }
    };
    /**
     * URL of the last request. It is rebuilt in getNextPage and reused in analytics and crash
     * reports.
     */
    private String url = "";
    /**
     * Query string from the filter screen. It is appended right after the page parameter as it
     * stands, so it has to carry its own leading "&".
     */
    private String mFilterParams = "";
    /**
     * Index of the chosen sort option. It is passed to the sort dialog as the current choice and
     * used as the sort value.
     */
    private int position;
    private DialogFragment mSortFragment;
    /**
     * Key and value from the arguments, URL-encoded in getFirstPageData.
     */
    private String mKey;
    private String mValue;

    /**
     * Handles a failed page after the first. Only the footer progress is hidden, so the items
     * already shown stay on screen.
     */
    private void couldNotLoadProductListingBottom() {
        mRecentsAdapter.hideProgress();
        Toast.makeText(getActivity(), "Problem loading products", Toast.LENGTH_LONG).show();
    }

    /**
     * Applies new filter parameters and restarts from page 1. mNextPage is set to 0 so the scroll
     * listener cannot start paging during the reload. getNextPage reads mProductListingAsync, so a
     * task must already exist from an earlier load.
     */
    private void filter_results(String filterParams) {
        mFilterParams = filterParams;
        if (mSortId != 0) {
            if (!mSortKey.equals("")) {

            }
        }
        // Cancels an in-flight request so its result cannot land on top of the filtered first
        // page.
        if (mProductListingAsync != null) {
            mProductListingAsync.cancel(true);
        }
        mPageCounter = 1;
        mNextPage = 0;
        getNextPage();
    }

    /**
     * Fades the bar's alpha from 1 to 0 over 200 ms. The flag makes repeated calls do nothing
     * until showSortFilterView sets it again.
     */
    private void hideSortFilterView() {
        if (mSortFilterShown) {
            AnalyticsHelper.animateFloatProperty(mSortFilterLL, "alpha", new float[]{1, 0.75f, 0.50f, 0.25f, 0}, 200);
            mSortFilterShown = false;
        }
    }

    /**
     * Looks up the empty state and hides it. Tapping it ends in onComplete, which calls
     * onEmptyRecentsClicked.
     */
    private void initEmptyRecents(View v) {
        mEmptyRecentsRLL = (RelativeLayout) v.findViewById(R.id.emptyRecentsRLL);
        mEmptyRecentsRippleView = (RippleView) v.findViewById(R.id.emptyRecentsRippleView);
        mEmptyRecentsRippleView.setOnRippleCompleteListener(this);
        mEmptyRecentsRLL.setVisibility(View.GONE);
    }

    /**
     * Only grid mode has the sort/filter bar; in cart mode mSortFilterLL stays null. Both buttons
     * report through onComplete.
     */
    private void initFilterAndSort(View v) {
        if (!mBundle.containsKey("cartRecent")) {
            RippleView sort_main_layout, filter_main_layout;
            ImageView sort_imageview, filter_imageview;
            TextView sort_textview, filter_textview;
            mSortFilterLL = (RelativeLayout) v.findViewById(R.id.sortFilterListingRLL);
            sort_main_layout = (RippleView) v.findViewById(R.id.main_sort_layout);
            filter_main_layout = (RippleView) v.findViewById(R.id.main_filter_layout);
            sort_imageview = (ImageView) v.findViewById(R.id.sort_imageview);
            sort_textview = (TextView) v.findViewById(R.id.sortButton);
            filter_imageview = (ImageView) v.findViewById(R.id.filter_imageview);
            filter_textview = (TextView) v.findViewById(R.id.filterButton);
            sort_main_layout.setOnRippleCompleteListener(this);
            filter_main_layout.setOnRippleCompleteListener(this);
            // The bar starts hidden. The following hideSortFilterView call also fades it to alpha
            // 0 and clears mSortFilterShown, which starts out true.
            mSortFilterLL.setVisibility(View.GONE);
            hideSortFilterView();
        }
    }

    /**
     * The nested scroll view is the container faded in and out around loading, error and empty
     * states. It exists only in grid mode.
     */
    private void initNestedScrollView(View v) {
        if (!mBundle.containsKey("cartRecent")) {
            mNestedScrollView = (NestedScrollView) v.findViewById(R.id.scrolling_container);
        }
    }

    /**
     * Sets up the no-internet view, hidden at first. Its retry ripple leads to
     * onRetryButtonClicked through onComplete.
     */
    private void initNoInternetView(View v) {
        RippleView retryButtonRippleView;
        mConnectionContainer = (RelativeLayout) v.findViewById(R.id.connectionContainer);
        mNoInternetLL = (LinearLayout) v.findViewById(R.id.noInternetLL);
        retryButtonRippleView = (RippleView) v.findViewById(R.id.retry_button_ripple_container);
        retryButtonRippleView.setOnRippleCompleteListener(this);
        mNoInternetLL.setVisibility(View.GONE);
    }

    /**
     * Looks up the full-screen progress wheel used during first-page loads in grid mode.
     */
    private void initProgressWheel(View v) {
        mProgressWheelLL = (LinearLayout) v.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) v.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    /**
     * Cart mode gets a horizontal list with no scroll listener, so only page 1 is ever loaded
     * there. Grid mode gets a two-span staggered grid plus a listener that drives paging and
     * slides the sort/filter bar.
     */
    private void initRecyclerView(View v) {
        mRecyclerView = v.findViewById(R.id.recycler_view_list);

        if (mBundle.containsKey("cartRecent")) {
            linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView.addItemDecoration(new MarginDecoration(getActivity()));
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(linearLayoutManager);

        } else {
            mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // GAP_HANDLING_NONE keeps items in their spans instead of moving them to close gaps,
            // so the grid does not reshuffle while pages are appended.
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
                    // Passing null makes the layout manager allocate an array with one entry per
                    // span, two here, so indexes 0 and 1 below are valid.
                    pastVisiblesItems = mStaggeredGridLayoutManager.findLastVisibleItemPositions(null);

                    // Paging runs only while the gate is open and mNextPage is not 0, the value
                    // sort and filter set during a reload.
                    if (loading && mNextPage != 0) {
                        // Triggers when either column's last visible item comes within sThreshHold
                        // of the end. With 40 items, a last position of 29 in either span gives 30
                        // >= 30.
                        if ((pastVisiblesItems[1] + 1 >= totalItemCount - sThreshHold) || (pastVisiblesItems[0] + 1 >= totalItemCount - sThreshHold)) {
                            // Closes the gate and moves mPageCounter to the server's next page.
                            // When the server reported no next page, mNextPage is
                            // Integer.MAX_VALUE, which exceeds mTotalPages, so the adapter is only
                            // told it reached the end.
                            loading = false;
                            setNextPage();
                            if (mPageCounter <= mTotalPages) {
                                onRetryButton();
                            } else {
                                mRecentsAdapter.lastPage();
                            }
                        }
                    }

                    if (!loading) {
                        // Re-opens the gate once the first span's last visible position plus the
                        // visible count reaches the total minus the visible count. With 40 items
                        // and 8 visible, that holds for a last position of 24 or more.
                        if (totalItemCount - visibleItemCount <= pastVisiblesItems[0] + visibleItemCount) {
                            loading = true;
                        }
                    }

                    // A positive dy (content scrolling up) slides the bar 50 dp down out of view,
                    // and a negative dy slides it back to 0. The flag keeps the animation from
                    // restarting on every scroll event.
                    if (dy > 0 && mSortFilterVisible) { //check for scroll down
                        Logger.d(TAG, "going up" + " " + dy);
                        AnalyticsHelper.animateFloatProperty(mSortFilterLL, "translationY", new float[]{DensityUtils.getPxFromDp(50)}, 500);
                        mSortFilterVisible = false;
                    } else if (dy < 0 && !mSortFilterVisible) {
                        Logger.d(TAG, "going down" + " " + dy);
                        AnalyticsHelper.animateFloatProperty(mSortFilterLL, "translationY", new float[]{-DensityUtils.getPxFromDp(0)}, 500);
                        mSortFilterVisible = true;
                    }

                }
            });
        }
    }

    /**
     * Cart mode looks up only the progress wheel and the "view all" link. The grid-only views stay
     * null there, which is why grid-only code elsewhere is guarded by the "cartRecent" check.
     */
    private void initViews(View v) {
        initRecyclerView(v);
        if (!mBundle.containsKey("cartRecent")) {
            initProgressWheel(v);
            initNoInternetView(v);
            initFilterAndSort(v);
            initEmptyRecents(v);
            initNestedScrollView(v);
        } else {
            // In cart mode the wheel stays visible until the first page arrives;
            // onProductListingLoaded hides it.
            mProgressWheel = (MaterialProgressBar) v.findViewById(R.id.progressWheel);
            mProgressWheel.setVisibility(View.VISIBLE);
            RelativeLayout cartRecentViewRL = (RelativeLayout) v.findViewById(R.id.cartRecentViewRL);
            TextView viewAllRecents = v.findViewById(R.id.viewAllRecent);
            viewAllRecents.setOnClickListener(view -> openRecentViewed(view));
        }

    }

    /**
     * Opens the full recently viewed screen from the cart strip's "view all" link.
     */
    private void openRecentViewed(View view) {
        Intent openRecentListing = new Intent(getActivity(), RecentViewedActivity.class);
        startActivity(openRecentListing);

    }

    /**
     * Action for the no-results snackbar. The view argument is not needed; the click only
     * dismisses the snackbar.
     */
    private static void dismissSnackbarAction(Snackbar snackbar, View view) {
        snackbar.dismiss();
    }

    /**
     * Leaves hideRecentOnCart null. The cart-mode paths call that field, so cart mode needs the
     * two-argument factory. The bundle must not be null because mBundle is read without a null
     * check.
     */
    public static RecentProductFragment newInstance(Bundle bundle) {
        RecentProductFragment fragment = new RecentProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The empty-state tap goes back to the previous screen through the activity's back handling.
     */
    private void onEmptyRecentsClicked() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * For a failed later page, only the footer spinner is removed so the loaded items remain.
     */
    private void onNoInternetBottom() {
        mRecentsAdapter.hideProgress();
    }

    /**
     * Retry goes through getFirstPageData, which requests whatever page mPageCounter currently
     * holds. That is page 1 after a first-page failure.
     */
    private void onRetryButtonClicked() {
        getFirstPageData();
    }

    /**
     * Builds an ecommerce click hit for the clicked item with its id, title and custom dimension 3
     * set to the listing name.
     */
    private void sendGADataForProductClick(int position) {
        Product product = new Product()
                .setId(String.valueOf(mDesignResults.get(position).getId()))
                .setName(mDesignResults.get(position).getTitle())
                .setCustomDimension(3, "Recents Listing");
        ProductAction productAction = new ProductAction("click");
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction);
    }

    /**
     * Returns when the fragment is not attached, since the views may be gone. Otherwise it swaps
     * the loading container for the empty-state view with fades.
     */
    private void showEmptyRecents() {
        if (!isAdded()) {
            return;
        }
        mNoInternetLL.setVisibility(View.GONE);
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mEmptyRecentsRLL));
    }

    /**
     * Reverse of hideSortFilterView, fading alpha from 0 to 1 over 500 ms.
     */
    private void showSortFilterView() {
        AnalyticsHelper.animateFloatProperty(mSortFilterLL, "alpha", new float[]{0, 0.25f, 0.50f, 0.75f, 1}, 500);
        mSortFilterShown = true;
    }

    /**
     * Stores the sort choice and restarts from page 1, following the same steps as filter_results.
     * mNextPage is set to 0 to hold off scroll paging until the new first page reports its next
     * page.
     */
    private void sort_results(int sort_position, String sort_key) {
        mSortId = sort_position;
        mSortKey = sort_key;
        if (!mFilterParams.equals("")) {

        }
        if (mProductListingAsync != null) {
            mProductListingAsync.cancel(true);
        }
        mPageCounter = 1;
        mNextPage = 0;
        getNextPage();
    }

    /**
     * Sends "Recent Product Clicked" and then "All Product Clicked" with the same map. "Source" is
     * put into the map between the two calls, so it is present only for the second and later
     * calls. Every field is read from the clicked item at this position.
     */
    private void tagEventForProductClick(int position) {
        // The currency symbol is taken from the clicked item.
        String currencySymbol = Utils.getCurrencySymbol(mDesignResults.get(position).getHexSymbol(), mDesignResults.get(position).getStrCurrencySymbol(), mDesignResults.get(position).getSymbol());
        EventManager.log("Recent product cliked " + mDesignResults.get(position).getId());
        HashMap<String, Object> props = new HashMap<String, Object>();
        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        props.put("Product Id", mDesignResults.get(position).getId().toString());
        props.put("Product Title", mDesignResults.get(position).getTitle());
        props.put("Product Price", currencySymbol.concat(mDesignResults.get(position).getPrice().toString()));
        props.put("Product Discount Price", currencySymbol.concat(mDesignResults.get(position).getDiscountPrice().toString()));
        props.put("Product Designer", mDesignResults.get(position).getDesigner());
        props.put("Product Category", mDesignResults.get(position).getCategoryName());
        props.put("Product Price INR", String.valueOf(mDesignResults.get(position).getInrPrice()));
        props.put("Product Discount Value", String.valueOf(mDesignResults.get(position).getInrDiscountPrice()));
        props.put("Product Discount Percent", String.valueOf(mDesignResults.get(position).getDiscountPercent()));
        props.put("Position", String.valueOf(position));
        // The remaining time is computed only when the item has an offer end time and the remote
        // flag is on; otherwise "NA" is sent. An end time 60000 ms after now passes 60000 to
        // Utils.getTimeRemaining.
        String campaignTimerRemainingTime = "NA";
        if (mDesignResults.get(position).getPromotionOfferEndTime() != null && FirebaseRemoteConfigSingleton.getInstance().getBoolean(EventManager.CAMPAIGN_TIMER)) {
            long productPromotionEndTime = mDesignResults.get(position).getPromotionOfferEndTime().longValue();
            long productPromotionRemainingTime = productPromotionEndTime - System.currentTimeMillis();
            campaignTimerRemainingTime = Utils.getTimeRemaining(productPromotionRemainingTime);
        }

        ReportAdapter.putRemoteBoolean(FirebaseRemoteConfigSingleton.getInstance(),EventManager.CAMPAIGN_TIMER,props,"Campaign Timer Feature Flag Status");
        props.put("Campaign Timer Remaining Time", campaignTimerRemainingTime);
        EventManager.setClevertapEvents("Recent Product Clicked", props);
        props.put("Source", "Recents Product Listing");
        EventManager.setClevertapEvents("All Product Clicked", props);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("All Product Clicked", props);

    }

    /**
     * Reports a successful load to two analytics paths. mEndTime is set just before this call, so
     * the duration is the request's round trip; a start of 1000 and an end of 1450 is sent as
     * "450.0" because the difference is held as a double.
     */
    private void tagEventForRecentProductLoaded(Response response) {
        EventManager.log("Recents loaded 200 " + mPageCounter);
        HashMap<String, Object> props = new HashMap<String, Object>();
        double totalTime = mEndTime - mStartTime;

        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        props.put("Page Number", String.valueOf(mPageCounter));
        props.put("Number Of milliseconds Taken", String.valueOf(totalTime));
        props.put("Response", response.getBody());
        EventManager.setClevertapEvents("Recent Products Load Success", props);

        HashMap<String, String> mixPanelProps = new HashMap<>();
        mixPanelProps.put("Event State", "Success");
        mixPanelProps.put("type", "Recents Listing");
        // getArguments() is the same bundle as mBundle, so "Source" is passed through only when
        // the caller supplied it.
        if (getArguments().containsKey("Source")) {
            mixPanelProps.put("Source", getArguments().getString("Source"));
        }
        mixPanelProps.put("Email Id", NewEventManager.getEmailId());
        mixPanelProps.put("Number of milliseconds Taken", String.valueOf(totalTime));
        mixPanelProps.put("Page Number", String.valueOf(mPageCounter));
        mixPanelProps.put("Request URL", url);
        mixPanelProps.put("Response Code", String.valueOf(mResponseCode));
        NewEventManager.tagNewEvent("Product Listing Load", mixPanelProps);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Product Listing Load", mixPanelProps);
    }

    /**
     * Failure counterpart of the success event. mEndTime is set at the top of
     * onProductListingLoadFailed, so the duration is valid here. Appending "" turns a null body
     * into the text "null".
     */
    private void tagRecentsLoadFailed(Response response) {
        EventManager.log("Recents load failed " + response + " " + mPageCounter);
        HashMap<String, Object> props = new HashMap<String, Object>();
        double totalTime = mEndTime - mStartTime;

        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        props.put("Response", response.getBody() + "");
        props.put("Response Code", response.getResponseCode() + "");
        props.put("Request URL", url);
        props.put("Page Number", String.valueOf(mPageCounter));
        props.put("Number Of milliseconds Taken", String.valueOf(totalTime));
        EventManager.setClevertapEvents("Recents Load Failed", props);

        HashMap<String, String> mixPanelProps = new HashMap<>();
        mixPanelProps.put("Event State", "Failure");
        mixPanelProps.put("type", "Recents Listing");
        if (getArguments().containsKey("Source")) {
            mixPanelProps.put("Source", getArguments().getString("Source"));
        }
        mixPanelProps.put("Email Id", NewEventManager.getEmailId());
        mixPanelProps.put("Number of milliseconds Taken", String.valueOf(totalTime));
        mixPanelProps.put("Page Number", String.valueOf(mPageCounter));
        mixPanelProps.put("Request URL", url);
        mixPanelProps.put("Response Code", String.valueOf(mResponseCode));
        NewEventManager.tagNewEvent("Product Listing Load", mixPanelProps);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Product Listing Load", mixPanelProps);
    }

    /**
     * Parses the JSON returned by the filter screen and copies its id and range filters into the
     * existing mFilters. Gson returns null for a null string, and the null check then skips the
     * copy. mFilters must already be set, which onFilterButtonClicked does before opening the
     * screen.
     */
    private void updateFilters(String filters) {
        Gson gson = new Gson();
        Type type = new TypeToken<Filters>() {
        }.getType();

        Filters updatedFilters = gson.fromJson(filters, type);
        if (filters != null) {
            mFilters.setIdFilters(updatedFilters.getIdFilters());
            mFilters.setRangeFilters(updatedFilters.getRangeFilters());

        }
    }

    /**
     * Generic failure for a first page. It does nothing once the fragment is detached. In grid
     * mode it replaces the list and progress with the no-internet view, whose retry reloads.
     */
    @Override
    public void couldNotLoadProductListing() {
        if (isAdded()) {
            Toast.makeText(getActivity(), "Could not load products", Toast.LENGTH_LONG).show();
            if (!mBundle.containsKey("cartRecent")) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
                if (mProgressWheelLL.isShown()) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                }
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                mConnectionContainer.setVisibility(View.VISIBLE);
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
            }
        }
    }

    /**
     * Shows the full-screen loading state in grid mode, encodes the argument key and value, then
     * starts a request. The first call goes through loadProductListing to create the task; later
     * calls reuse getNextPage, which builds a fresh task itself.
     */
    @Override
    public void getFirstPageData() {
        try {
            if (!mBundle.containsKey("cartRecent")) {
                mAnimationSet.reset();
                mConnectionContainer.setVisibility(View.VISIBLE);
                mNoInternetLL.setVisibility(View.GONE);
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
            }
            if (mRecyclerView.getVisibility() != View.GONE) {

            }
            // Appending "" turns a null key into "null" before encoding. The value is encoded only
            // when it contains a space, and mValue must not be null at this point.
            mKey = URLEncoder.encode(mKey + "", "UTF-8");
            if (mValue.contains(" ")) {
                mValue = URLEncoder.encode(mValue + "", "UTF-8");
            }

            if (mProductListingAsync == null) {
                loadProductListing();
            } else {
                getNextPage();
            }
        } catch (Exception e) {
            CrashReportManager.logException(1,TAG,"URL Dead",e);
            crashlytics.recordException(new Exception(TAG + " URL Dead" +
                    "\n" + e + e));
        }
    }

    /**
     * Starts a request only when the current task is not running or was cancelled; a request still
     * in flight is left alone. A new GetProductListingAsync is built for each request and the old
     * one is cancelled first.
     */
    @Override
    public void getNextPage() {
        if (mProductListingAsync.getStatus() != AsyncTask.Status.RUNNING
                || mProductListingAsync.isCancelled()) {
            mProductListingAsync.cancel(true);
            mProductListingAsync = new GetProductListingAsync(this);
            mStartTime = System.currentTimeMillis();
            // mFilterParams already starts with "&". The sort is added as "&<sortKey>=<sortId>".
            url = "https://api.shop.example/api/v1/designs/recent_designs" + "?page=" + mPageCounter + mFilterParams;
            // Example: page 2, filter "&color=1", key "sort" and id 3 give a query of
            // "?page=2&color=1&sort=3". With id 0 or an empty key no sort pair is added.
            if (mSortId != 0 && !mSortKey.equalsIgnoreCase("")) {
                url = url + "&" + mSortKey + "=" + mSortId;
            }
            // Headers sent with every page request: device id, app token, source, app version and
            // sub-app name.
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("Token", getString(R.string.token));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", BuildConfig.VERSION_NAME);
            headers.put("Sub-App", EventManager.SUB_APP);
            Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(headers).build();
            mProductListingAsync.executeTask(request);

            // The bar is faded out during each load in grid mode.
            if (!mBundle.containsKey("cartRecent")) {
                hideSortFilterView();
            }
            Logger.d(TAG, "Getting next page " + "Product listing" + ", page number: " + String.valueOf(mPageCounter));
            // Only page 1 gets the full-screen treatment: the progress wheel fades in, the list
            // fades out and any no-internet view is removed. Later pages rely on the adapter's
            // footer progress.
            if (mPageCounter == 1) {
                if (!mBundle.containsKey("cartRecent")) {
                    mAnimationSet.reset();
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));

                    if (!mProgressWheel.isShown()) {
                        mConnectionContainer.setVisibility(View.VISIBLE);
                        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheel));
                    }
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));

                    if (mNoInternetLL.getVisibility() == View.VISIBLE) {
                        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
                    }
                }
            }
        }
    }

    /**
     * Creates the first task so that getNextPage has an object to check. A new task is not yet
     * running, so the request goes ahead.
     */
    @Override
    public void loadProductListing() {
        mProductListingAsync = new GetProductListingAsync(this);
        getNextPage();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Code 1003 is the filter screen's result: the list is hidden, the returned filters are merged
     * into mFilters, and page 1 is reloaded with the new query string. Code 8882 is the product
     * detail screen's result carrying a new rating.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003) {
            Activity activity = getActivity();
            if (resultCode == Activity.RESULT_OK) {
                mRecyclerView.setVisibility(View.GONE);
                String filterParams = data.getStringExtra("filterQueryParams");
                String filtersString = data.getStringExtra("filters");
                boolean isApply = data.getBooleanExtra("apply", false);
                updateFilters(filtersString);
                filter_results(filterParams);
            }
        } else if (requestCode == 8882) {
            Activity activity = getActivity();
            if (resultCode == Activity.RESULT_OK) {
                // Applies the rating to the remembered item only while that position is still in
                // the list, and refreshes just that row.
                if (data.getExtras() != null && data.getExtras().containsKey("product_rating")) {
                    if (mDesignResults != null) {
                        if (mLastClickedDesignPosition < mDesignResults.size()) {
                            mDesignResults.get(mLastClickedDesignPosition).setRating(data.getExtras().getFloat("product_rating"));

                            // A missing review count is treated as 0 before the increment, so null
                            // becomes 1 after one new rating.
                            if (mDesignResults.get(mLastClickedDesignPosition).getTotalReview() == null) {
                                mDesignResults.get(mLastClickedDesignPosition).setTotalReview(0);
                            }
                            mDesignResults.get(mLastClickedDesignPosition).setTotalReview(mDesignResults.get(mLastClickedDesignPosition).getTotalReview() + 1);

                            mRecentsAdapter.notifyItemChanged(mLastClickedDesignPosition);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Plain click routing by view id. The sort and filter ids are forwarded to
     * mSortAndFilterButtonListerner, which must be set for those cases.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retryButton:
                onRetryButtonClicked();
                break;

            case R.id.main_filter_layout:
                mSortAndFilterButtonListerner.onFilterButtonClicked(mFilters);
                break;

            case R.id.main_sort_layout:
                mSortAndFilterButtonListerner.onSortButtonClicked(mSortsResults);
                break;
        }
    }

    /**
     * Central handler for ripple completion, the route by which every RippleView in both modes
     * reports a tap.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.emptyRecentsRippleView:
                onEmptyRecentsClicked();
                break;

            case R.id.retry_button_ripple_container:
                onRetryButtonClicked();
                break;

            // Sort and filter go through onSortClicked and onFilterClicked, which only forward
            // once the matching sort or filter data is present.
            case R.id.main_sort_layout:
                onSortClicked();
                break;
            case R.id.main_filter_layout:
                onFilterClicked();
                break;
        }
    }

    /**
     * Reads the arguments and builds the shared animation set before any view code runs, since
     * later methods reset that set. The "new_recent" receiver registered here is unregistered in
     * onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crashlytics = FirebaseCrashlytics.getInstance();

        mBundle = getArguments();
        if (mBundle != null) {
            mKey = mBundle.getString("key");
            mValue = mBundle.getString("value");
        }
        mAnimationSet = new AnimationSet(false);
        MultiAdapter.registerReceiver("new_recent", LocalBroadcastManager.getInstance(getActivity()), mRecentBroadcastReciever);
    }

    /**
     * Picks the layout by mode. The ids looked up in initViews must exist in the chosen layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mBundle.containsKey("cartRecent")) {
            return inflater.inflate(R.layout.fragment_cart_recent, container, false);
        } else {
            return inflater.inflate(R.layout.fragment_user_profile_recent_fragment, container, false);
        }
    }

    /**
     * Cancels any request in flight so its callback does not touch torn-down state, then drops
     * listeners, lets the adapter release its resources and unregisters the receiver from
     * onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mProductListingAsync != null) {
            mProductListingAsync.cancel(true);
        }
        if (mSortAndFilterButtonListerner != null) {
            mSortAndFilterButtonListerner = null;
        }
        if (mSortFilterChangeListener != null) {
            mSortFilterChangeListener = null;
        }
        if (mTracker != null) {
            mTracker = null;
        }
        if (mRecentsAdapter != null) {
            mRecentsAdapter.onFragmentDestroy();
            mRecentsAdapter = null;
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRecentBroadcastReciever);

    }

    /**
     * Opens the filter screen with the current filters as JSON and the currency fields of the
     * first item from the last response. Without a loaded response, or with an empty one, the
     * lookup throws; the catch then shows a toast and records the exception.
     */
    @Override
    public void onFilterButtonClicked(Filters filters) {
        try {
            Intent intent = new Intent(getActivity(), FiltersActivity.class);
            Gson gson = new Gson();
            mFilters = filters;
            String filtersString = gson.toJson(filters);
            Bundle bundle = new Bundle();
            bundle.putString("filters", filtersString);
            bundle.putString("KEY_HEX_VALUE", mRecentResults.getRecentDesign().getDesigns().get(0).getHexSymbol());
            bundle.putString("STR_CURRENCY_SYMBOL", mRecentResults.getRecentDesign().getDesigns().get(0).getStrCurrencySymbol());
            bundle.putString("CURRENCY_SYMBOL", mRecentResults.getRecentDesign().getDesigns().get(0).getSymbol());
            intent.putExtras(bundle);
            mConnectionContainer.setVisibility(View.GONE);
            // Started from the parent fragment with code 1003, so the result is delivered to the
            // parent fragment's onActivityResult.
            getParentFragment().startActivityForResult(intent, 1003);
            getActivity().overridePendingTransition(R.anim.slide_up_from_bottom, R.anim.fade_out);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Some problem in Filter", Toast.LENGTH_SHORT).show();
            crashlytics.recordException(new Exception(TAG + " \n" + e + e));
        }
    }

    /**
     * Forwards only when filter data is present, so a tap before it exists does nothing.
     */
    @Override
    public void onFilterClicked() {
        if (mFilters != null) {
            mSortAndFilterButtonListerner.onFilterButtonClicked(mFilters);
        }
    }

    /**
     * Grid mode swaps the progress and list for the no-internet view. Cart mode asks the host to
     * hide the strip, since the strip has no error view of its own.
     */
    @Override
    public void onNoInternet() {
        if (!mBundle.containsKey("cartRecent")) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            if (mRecyclerView.isShown()) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
            }
            mConnectionContainer.setVisibility(View.VISIBLE);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        } else {
            hideRecentOnCart.hiderecentOnNoInternet();
        }
    }

    /**
     * Records the end time and code, then branches on page and code. On page 1: 0 means no
     * connection, 204 means no results, and 500 is a server error; any other code uses the generic
     * failure. On later pages a 204 marks the last page, and other failures only remove the footer
     * spinner.
     */
    @Override
    public void onProductListingLoadFailed(Response response) {
        mEndTime = System.currentTimeMillis();
        mResponseCode = response.getResponseCode();
        if (mPageCounter == 1) {
            if (response.getResponseCode() == 0) {
                onNoInternet();
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT && (!mFilterParams.equalsIgnoreCase("") || mSortId != 0 && !mSortKey.equalsIgnoreCase(""))) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "No content found for the applied Sort/Filter", Snackbar.LENGTH_INDEFINITE);
                // The lambda's position parameter is the clicked View, not the sort position
                // field.
                snackbar.setAction("Dismiss", position -> dismissSnackbarAction(snackbar, position));
                snackbar.getView().setBackgroundColor(getResources().getColor(R.color.light_white));
                snackbar.show();
                if (!mBundle.containsKey("cartRecent")) {
                    mAnimationSet.reset();
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
                }
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT) {
                if (!mBundle.containsKey("cartRecent")) {
                    mAnimationSet.reset();
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                    hideSortFilterView();
                    showEmptyRecents();
                }
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternet();
            } else {
                couldNotLoadProductListing();
            }
        } else {
            if (response.getResponseCode() == 0) {
                onNoInternetBottom();
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT) {
                mRecentsAdapter.lastPage();
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternetBottom();
            } else {
                couldNotLoadProductListingBottom();
            }
        }
        // A 204 counts as an empty result, not an error, so it is left out of the failure event.
        if (response.getResponseCode() != HttpURLConnection.HTTP_NO_CONTENT) {
            tagRecentsLoadFailed(response);
        }
    }

    /**
     * Handles a completed request. A 200 with designs either replaces (page 1) or appends (later
     * pages) and then updates the paging fields; a 200 without designs shows the empty state in
     * grid mode. Non-200 codes and any exception, such as a parse error, go to
     * onProductListingLoadFailed.
     */
    @Override
    public void onProductListingLoaded(Response response) {
        Gson gson = new Gson();
        String jsonString = response.getBody();
        Type type = new TypeToken<SearchResults>() {
        }.getType();
        try {
            mResponseCode = response.getResponseCode();
            if (response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                mRecentResults = gson.fromJson(jsonString, RecentResults.class);

                // A null recent design object or an empty list counts as empty. A null design list
                // would throw and end up in the failure handler through the catch.
                if (mRecentResults.getRecentDesign() != null && mRecentResults.getRecentDesign().getDesigns().size() != 0) {
                    if (mPageCounter == 1) {
                        // The adapter is built on this same list object, so appends to
                        // mDesignResults on later pages are what the adapter displays.
                        mDesignResults = mRecentResults.getRecentDesign().getDesigns();

                        if (mBundle.containsKey("cartRecent")) {
                            // The boolean tells the adapter which mode it renders. The currency
                            // fields for the whole list come from the first item. In cart mode the
                            // progress is hidden here and the host is told the strip can be shown.
                            mRecentsAdapter = new RecentsAdapter(getActivity(), mDesignResults, this, mDesignResults.get(0).getHexSymbol(), mDesignResults.get(0).getSymbol(), mDesignResults.get(0).getStrCurrencySymbol(), true, gridHeight);
                            mProgressWheel.setVisibility(View.GONE);
                            hideRecentOnCart.showCartRecent();
                        } else {
                            mRecentsAdapter = new RecentsAdapter(getActivity(), mDesignResults, this, mDesignResults.get(0).getHexSymbol(), mDesignResults.get(0).getSymbol(), mDesignResults.get(0).getStrCurrencySymbol(), false, gridHeight);
                        }


                        // swapAdapter with false lets existing item views be reused rather than
                        // removed, then the list is scrolled to the top for the new first page.
                        mRecyclerView.swapAdapter(mRecentsAdapter, false);

                        if (!mBundle.containsKey("cartRecent")) {
                            mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
                        } else {
                            linearLayoutManager.scrollToPositionWithOffset(0, 0);
                        }

                    } else {
                        // Appends to the list the adapter holds. The notify start index is the
                        // list size read before the append, the old end.
                        int previousSize = mDesignResults.size();
                        mDesignResults.addAll(mRecentResults.getRecentDesign().getDesigns());
                        mRecentsAdapter.notifyItemRangeInserted(previousSize, mRecentResults.getRecentDesign().getDesigns().size());
                    }

                    // On reaching the reported last page, the adapter is told so it stops showing
                    // a loading footer.
                    mTotalPages = mRecentResults.getRecentDesign().getTotalPages();
                    if (mPageCounter == mTotalPages) {
                        mRecentsAdapter.lastPage();
                    }

                    // When there is no next page, mNextPage becomes Integer.MAX_VALUE. The next
                    // scroll trigger then sets mPageCounter above mTotalPages, and the listener
                    // marks the end instead of requesting.
                    if (mRecentResults.getRecentDesign().getNextPage() != null) {
                        mNextPage = mRecentResults.getRecentDesign().getNextPage();
                    } else {
                        mRecentsAdapter.lastPage();
                        mNextPage = Integer.MAX_VALUE;
                    }

                    // mEndTime must be set before tagging because the event reports the difference
                    // from mStartTime.
                    mEndTime = System.currentTimeMillis();
                    tagEventForRecentProductLoaded(response);
                    onProductListingPostLoad();
                } else {
                    if (!mBundle.containsKey("cartRecent")) {
                        hideSortFilterView();
                        showEmptyRecents();
                    }
                }
            } else {
                onProductListingLoadFailed(response);
            }

        } catch (Exception e) {
            Logger.d(TAG, e.getMessage() + "");
            onProductListingLoadFailed(response);
            crashlytics.recordException(new Exception(TAG + " Response\n" + response + "\n" + e));
        }
    }

    /**
     * Clears error and loading overlays in grid mode after a successful load. On page 1 it also
     * fades out the progress and fades in the list, and any empty state is faded out once items
     * exist.
     */
    @Override
    public void onProductListingPostLoad() {
        if (!mBundle.containsKey("cartRecent")) {
            mNoInternetLL.setVisibility(View.GONE);
            mAnimationSet.reset();
            if (mConnectionContainer.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
            }
            if (mPageCounter == 1) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));
                if (mProgressWheelLL.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                }
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
            }

            if (mEmptyRecentsRLL.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mEmptyRecentsRLL));
            }
        }
    }

    /**
     * Ignores positions outside the list, such as a footer row. It remembers the position for the
     * rating result and logs two click analytics events before opening the detail screen.
     */
    @Override
    public void onRecentProductClicked(View clickedView, int clickedDesignPosition) {
        if (clickedDesignPosition < mDesignResults.size()) {
            tagEventForProductClick(clickedDesignPosition);
            mLastClickedDesignPosition = clickedDesignPosition;
            sendGADataForProductClick(clickedDesignPosition);
            Bundle bundle = new Bundle();
            bundle.putString("productId", mDesignResults.get(clickedDesignPosition).getId().toString());
            bundle.putString("productTitle", mDesignResults.get(clickedDesignPosition).getTitle());
            bundle.putString("listingType", "Recents Listing");
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtras(bundle);
            // Started from the activity with code 8882, so the result is delivered to the
            // activity's onActivityResult.
            getActivity().startActivityForResult(intent, 8882);
        }
    }

    /**
     * Requests the next page with the footer spinner shown. The scroll listener calls this after
     * setNextPage, so mPageCounter already holds the target page. A null adapter or other failure
     * is caught and logged with the page and URL.
     */
    @Override
    public void onRetryButton() {
        try {
            mRecentsAdapter.showProgress();
            getNextPage();
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "ShowProgress on page number: " + mPageCounter + " and url: " + url, e);
            crashlytics.recordException(new Exception(TAG + " Page number: " + mPageCounter + " URL " + url + "\n" + e + e));
        }
    }

    /**
     * Stores the sort key and shows the sort dialog with the current position marked. The chosen
     * index returns through onSortOptionClicked.
     */
    @Override
    public void onSortButtonClicked(Sorts sorts) {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null)
            return;
        Gson gson = new Gson();
        mSortKey = sorts.getKey();
        mSortFragment = SortDialogFragment.newInstance(gson.toJson(sorts), this, position);
        if (!mSortFragment.isAdded() && getActivity().getSupportFragmentManager() != null) {
            mSortFragment.show(getActivity().getSupportFragmentManager(), "SortDialogFragment");
        }
    }

    /**
     * Forwards only when sort data is present.
     */
    @Override
    public void onSortClicked() {
        if (mSortsResults != null) {
            mSortAndFilterButtonListerner.onSortButtonClicked(mSortsResults);
        }
    }

    /**
     * The clicked index is stored as mSortId, so index 0 adds no sort pair to the URL. Index 2
     * with key "sort" appends "&sort=2".
     */
    @Override
    public void onSortOptionClicked(int clickedPosition) {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        position = clickedPosition;
        mSortFragment.dismiss();
        sort_results(position, mSortKey);
    }

    /**
     * Computes the grid height before the views and adapter are set up, then starts from page 1
     * with the next page also at 1 so scroll paging is allowed once data arrives.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridHeight = DimensionUtil.calculateGridHeight(requireActivity());
        initViews(view);
        mPageCounter = 1;
        mNextPage = 1;
        getFirstPageData();
    }

    /**
     * Moves the request page to the server-reported next page. It is called by the scroll listener
     * before onRetryButton.
     */
    @Override
    public void setNextPage() {
        mPageCounter = mNextPage;
    }

    @Override
    public void setFirstPageData(String response) {

    }

    /**
     * When the tab becomes visible, it records the screen name on UserProfileFragment and tags the
     * profile screen only while the profile itself is visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            UserProfileFragment.setSetCurrentScreen("Recent Products Screen");
            if (UserProfileFragment.isUserProfileVisible) {
                UserProfileFragment.tagUserProfileScreen();
            }
        }
    }

    /**
     * Cart-mode factory. It stores the CartFragment as the hideRecentOnCart callback, which
     * compiles only because CartFragment implements that interface. The extras should include
     * "cartRecent" for the cart layout to be used.
     */
    public static RecentProductFragment newInstance(Bundle extras, CartFragment hideRecentOnCart) {
        RecentProductFragment fragment = new RecentProductFragment();
        fragment.hideRecentOnCart = hideRecentOnCart;
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Callbacks a cart host provides: hide the strip when loading fails for lack of connection,
     * and show it once the first page has items.
     */
    public interface hideRecentOnCart {
        void hiderecentOnNoInternet();
        void showCartRecent();
    }

}
