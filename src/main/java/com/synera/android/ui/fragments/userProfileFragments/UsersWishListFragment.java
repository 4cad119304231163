/*
 * Shows another user's wishlist as a two-column grid, loaded page by page from the server, and
 * lets the viewer add or remove each item in their own wishlist. onViewCreated builds the views,
 * registers a login receiver and calls getFirstPageData, which sends the GET for mPageCounter
 * through getNextPage and GetUsersWishListAsyc. The loader calls back onWishListLoadSuccess, which
 * parses the page with Gson and replaces or extends mDesignResults. onWishListLoadFailed instead
 * picks an error screen by response code. The scroll listener copies mNextPage into mPageCounter
 * and requests the next page, so these three paging fields are shared state. Item taps go through
 * ModifyWishlistAsync, and each reply finds its item through mModifyWishlistPositions.
 */
package com.synera.android.ui.fragments.userProfileFragments;

import app.error.AnalyticsHelper;
import app.adapters.ReportAdapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.GetUsersWishListAsyc;
import com.synera.android.async.UserProfile.ModifyWishlistAsync;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.Wishlist.Design;
import com.synera.android.models.Wishlist.WishlistResults;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.MarginDecoration;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.SharedWishlistActivity;
import com.synera.android.ui.activities.UsersProfileActivity;
import com.synera.android.ui.activities.WishlistActivity;
import com.synera.android.ui.adapters.userProfile.UsersWishListAdapter;
import com.synera.android.ui.adapters.userProfile.WishlistAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the paging loader, the ripple listener for the retry and sort/filter buttons, the
 * callback target for both async tasks and the click listener for the adapter's items.
 */
public class UsersWishListFragment extends Fragment implements PaginatedDataLoader, RippleView.OnRippleCompleteListener, GetUsersWishListAsyc.UsersWishListLoader, WishlistAdapter.WishlistProductClickListener, ModifyWishlistAsync.ModifyWishlistLoader {

    /**
     * Collects the fade animations for one view-state change; each state handler resets it before
     * adding its own fades, so fades from an earlier state are dropped.
     */
    private AnimationSet mAnimationSet;
    private RecyclerView mRecyclerView;
    private MaterialProgressBar mProgressWheel;
    private LinearLayout mProgressWheelLL;
    private RelativeLayout mConnectionContainer;
    private LinearLayout mNoInternetLL;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    /**
     * The same list instance is handed to UsersWishListAdapter on the first page, and later pages
     * are appended into it. Every position coming back from adapter callbacks is therefore an
     * index into this list.
     */
    private List<Design> mDesignResults;

    private UsersWishListAdapter mAdapter;
    private GetUsersWishListAsyc mUserWishListAsync;
    private ModifyWishlistAsync mModifyWishlistAsync;

    private static final String TAG = "UsersWishListFragment";

    /**
     * Owner of the wishlist being shown, read from the "userId" argument and placed in the request
     * URL; getInt yields 0 if the key is absent.
     */
    private int mUserAccountableId;

    private String mCurrencySymbol;
    private SharedPreferencesManager mSharedPreferencesManager;
    /**
     * Total page count from the latest successful response; it is compared against mPageCounter to
     * detect the last page.
     */
    private int mTotalPages;
    /**
     * Page that the next request asks for. While it equals 1, the load callbacks also switch the
     * whole screen between progress, list and error states.
     */
    private int mPageCounter = 1;
    /**
     * Next page number reported by the server, or 0 when none is known yet, which stops the scroll
     * listener from paging. onWishListLoaded sets it to Integer.MAX_VALUE on the last page, so the
     * next setNextPage pushes mPageCounter past mTotalPages.
     */
    private int mNextPage;
    private WishlistResults mWishlistResults;
    /**
     * Index into mDesignResults for the item the wishlist events and item refreshes refer to; the
     * modify handlers set it from mModifyWishlistPositions and put it back to 0 when done.
     */
    private int mLastClickedDesignPosition;
    /**
     * The clicked position of each wishlist add or remove request still awaiting its reply, so
     * each reply updates its own design when several requests overlap.
     */
    private final HashMap<Request, Integer> mModifyWishlistPositions = new HashMap<>();
    /**
     * Last page URL built by getNextPage, reused in the load analytics events and in crash logs.
     */
    private String mUrl;
    /**
     * Not assigned in this class, so it stays 0, and the load-more check fires only once a
     * column's last visible position reaches the final item.
     */
    private int sThreshHold;
    private int visibleItemCount;
    private int totalItemCount;
    /**
     * Last visible adapter position in each of the two grid columns, refreshed on every scroll
     * event.
     */
    private int[] pastVisiblesItems;
    /**
     * Two-step trigger for paging. A scroll event near the end arms it, and a later event whose
     * last visible item meets the threshold disarms it and fires the next request.
     */
    private boolean loading = false;

    private RelativeLayout mSortFilterLL;
    private RippleView mSortLayout;
    private RippleView mFilterLayout;
    private ImageView mSortImageView;
    private TextView mSortButton;
    private ImageView mFilterImageView;
    private TextView mFilterButton;
    /**
     * Whether the sort/filter bar sits at its resting translation; the scroll listener flips it as
     * it slides the bar by 50dp.
     */
    private boolean mSortFilterVisible;
    private TextView mEmptyTextView;
    /**
     * Tracks the bar's alpha state so hideSortFilterView fades it out only once.
     */
    private boolean mSortFilterShown = true;
    /**
     * Host activity, set in onAttach only for the three profile and wishlist hosts and left null
     * under any other host; it is used as the Context for views, broadcasts, toasts and login.
     */
    private WeakReference<BaseMenuActivity> mWeakReference;
    private NestedScrollView mNestedScrollView;
    private String currencySymbol;
    /**
     * Code of the latest page response, written before the load events read it.
     */
    private int mResponseCode = 0;
    /**
     * mStartTime is set when a first-page load begins and mEndTime when a response arrives; their
     * difference is reported as load time.
     */
    private long mStartTime;
    private long mEndTime;
    @SuppressWarnings("unused")
    private Tracker mTracker;
    /**
     * Optional "userName" argument, placed before the private-wishlist message on a 422 response.
     */
    private String mUserName;

    /**
     * Obtained in onCreate; each catch block logs a tag line here and records the exception.
     */
    FirebaseCrashlytics crashlytics;

    /**
     * Fades the bar's alpha from 1 to 0 over 200 ms. The flag check keeps repeated calls from
     * replaying the fade.
     */
    private void hideSortFilterView() {
        if (mSortFilterShown)
        {
            AnalyticsHelper.animateFloatProperty(mSortFilterLL, "alpha", new float[] { 1.0f, 0.75f, 0.5f, 0.25f, 0.0f }, 200);
            mSortFilterShown = false;
        }
    }

    /**
     * Container that the empty and error states fade in and a successful first page fades out.
     */
    private void initNestedScrollView(final View view) {
        mNestedScrollView = view.findViewById(R.id.scrolling_container);
    }

    /**
     * Completion of the retry ripple goes to onComplete, which reloads the first page.
     */
    private void initOnNoInternetView(final View view) {
        mConnectionContainer = view.findViewById(R.id.connectionContainer);
        mNoInternetLL = view.findViewById(R.id.noInternetLL);
        RippleView retry_button_ripple_container = view.findViewById(R.id.retry_button_ripple_container);
        retry_button_ripple_container.setOnRippleCompleteListener(this);
    }

    private void initProgressWheelLL(final View view) {
        mProgressWheelLL = view.findViewById(R.id.progressWheelLL);
        mProgressWheel = view.findViewById(R.id.progressWheel);
        // The wheel's drawable is replaced before each request in getFirstPageData and
        // getNextPage.
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    /**
     * Needs mWeakReference already set, because MarginDecoration receives the host activity;
     * onAttach runs before onViewCreated, so it is.
     */
    private void initRecyclerView(final View view) {
        mRecyclerView = view.findViewById(R.id.recyclerViewWishlist);
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to fill
        // gaps, which would shift items under the user while pages append.
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.addItemDecoration(new MarginDecoration(mWeakReference.get()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Child count, item count and the per-column last visible positions are sampled on
                // each scroll event for the paging checks below.
                visibleItemCount = mStaggeredGridLayoutManager.getChildCount();
                totalItemCount = mStaggeredGridLayoutManager.getItemCount();
                pastVisiblesItems = mStaggeredGridLayoutManager.findLastVisibleItemPositions(null);

                // load more list items when user scrolls down
                if (loading) {
                    // Example with a threshold of 0 and 40 loaded items: once either column's last
                    // visible position reaches 39, 39 + 1 >= 40 holds and the next page is
                    // requested. mNextPage of 0 means paging has not started.
                    if (mNextPage != 0 && ((pastVisiblesItems[1] + 1 >= totalItemCount - sThreshHold) || (pastVisiblesItems[0] + 1 >= totalItemCount - sThreshHold))) {
                        loading = false;
                        setNextPage();
                        // After the last page mNextPage is Integer.MAX_VALUE, so mPageCounter now
                        // exceeds mTotalPages and the adapter is told it is on the last page
                        // instead of sending a request.
                        if (mPageCounter <= mTotalPages) {
                            onRetryButton();
                        } else {
                            mAdapter.lastPage();
                        }
                    }
                }

                // Arms paging once the first column's last visible position plus the visible count
                // reaches the items not on screen. Example: 20 items with 6 visible arms at
                // position 8, since 14 <= 8 + 6.
                if (!loading && ((totalItemCount - visibleItemCount) <= (pastVisiblesItems[0] + visibleItemCount))) {
                    loading = true;
                }

                // Scrolling down (dy > 0) moves the bar 50dp down, and scrolling up returns it to
                // 0. The flag makes each direction animate only once until the direction reverses.
                if (dy > 0 && mSortFilterVisible) {
                    Logger.d(TAG, "going up " + dy);
                    AnalyticsHelper.animateFloatProperty(mSortFilterLL, "translationY", new float[] { DensityUtils.getPxFromDp(50.0f) }, 500);
                    mSortFilterVisible = false;
                } else if (dy < 0 && !mSortFilterVisible) {
                    Logger.d(TAG, "going down " + dy);
                    AnalyticsHelper.animateFloatProperty(mSortFilterLL, "translationY", new float[] { -DensityUtils.getPxFromDp(0.0f) }, 500);
                    mSortFilterVisible = true;
                }
            }
        });
    }

    /**
     * Sort and filter ripples report to onComplete, which acts only on the retry id.
     */
    private void initSortAndFilter(final View view) {
        mSortFilterLL = view.findViewById(R.id.sortFilterListingRLL);
        mSortLayout = view.findViewById(R.id.main_sort_layout);
        mFilterLayout = view.findViewById(R.id.main_filter_layout);
        mSortImageView = view.findViewById(R.id.sort_imageview);
        mSortButton = view.findViewById(R.id.sortButton);
        mFilterImageView = view.findViewById(R.id.filter_imageview);
        mFilterButton = view.findViewById(R.id.filterButton);
        mSortLayout.setOnRippleCompleteListener(this);
        mFilterLayout.setOnRippleCompleteListener(this);
        // The bar starts GONE and is also faded to alpha 0, so the scroll listener's translations
        // alone never make it visible.
        mSortFilterLL.setVisibility(View.GONE);
        hideSortFilterView();
    }

    private void initViews(final View view) {
        initRecyclerView(view);
        initProgressWheelLL(view);
        initOnNoInternetView(view);
        initNestedScrollView(view);
        initSortAndFilter(view);
        // The empty-state text starts hidden; showEmptyWishlist shows it for the 204 and 422
        // responses.
        mEmptyTextView = view.findViewById(R.id.emptyWishlistTextView);
        mEmptyTextView.setVisibility(View.GONE);
    }

    /**
     * The bundle is read under the keys "userId", "userName", "Source" and "deepLink"; "Source" is
     * copied into every analytics event and into the product-detail extras.
     */
    public static UsersWishListFragment newInstance(Bundle bundle) {
        final UsersWishListFragment fragment = new UsersWishListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Runs after each successful page. On the first page it fades out the progress and error
     * container and fades in the list. On the last page it sets mNextPage to Integer.MAX_VALUE, so
     * the scroll listener stops requesting.
     */
    private void onWishListLoaded() {
        mNoInternetLL.setVisibility(View.GONE);
        // Reset before adding fades, so animations queued while the request was pending are not
        // replayed.
        mAnimationSet.reset();

        if (mConnectionContainer.isShown()) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
        }

        if (mPageCounter == 1) {
            if (mProgressWheelLL.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            }
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
        }


        if (mPageCounter == mTotalPages) {
            mAdapter.lastPage();
            mNextPage = Integer.MAX_VALUE;
        }

        if (mEmptyTextView.getVisibility() == View.VISIBLE) {
            mEmptyTextView.setVisibility(View.GONE);
        }

        tagEventForWishLoadSuccess();
    }

    /**
     * Builds an ecommerce click for the tapped design with its id and title, and sets custom
     * dimension 3 to the listing name.
     */
    private void sendGADataForProductClick(int designPosition) {
        Product product = new Product()
                .setId(String.valueOf(mDesignResults.get(designPosition).getId()))
                .setName(mDesignResults.get(designPosition).getTitle())
                .setCustomDimension(3, "Wishlist Listing");
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CLICK);
        HitBuilders.EventBuilder hitBuilder = new HitBuilders.EventBuilder().addProduct(product).setProductAction(productAction);
    }

    /**
     * The isAdded check keeps view changes from running after the fragment has left its activity;
     * this path is used for both an empty wishlist (204) and a private one (422).
     */
    private void showEmptyWishlist(String errorMessage) {
        if (isAdded()) {
            mNoInternetLL.setVisibility(View.GONE);
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
            if (mRecyclerView.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
            }
            mEmptyTextView.setVisibility(View.VISIBLE);
            mEmptyTextView.setText(errorMessage);
        }
    }

    private void showSortFilterView() {
        AnalyticsHelper.animateFloatProperty(mSortFilterLL, "alpha", new float[] { 0.0f, 0.25f, 0.5f, 0.75f, 1.0f }, 500);
        mSortFilterShown = true;
    }

    /**
     * mCurrencySymbol holds a hex code point, parsed in base 16 and turned into a character; for
     * example "24" becomes 0x24, which is "$". A null or non-hex value throws, which is logged,
     * and the design's string symbol is used instead, or its plain symbol if that is empty.
     */
    private void tagEventForProductClick(int designPosition) {
        try {
            currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(mCurrencySymbol, 16)));
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "Currency Symbol Encode", e);
            crashlytics.log(TAG + " Currency symbol issue\n");
            crashlytics.recordException(e);
            String strCurrencySymbol = mDesignResults.get(designPosition).getStrCurrencySymbol();
            if (strCurrencySymbol != null && !TextUtils.isEmpty(strCurrencySymbol)) {
                currencySymbol = strCurrencySymbol;
            } else {
                currencySymbol = mDesignResults.get(designPosition).getSymbol();
            }
        }

        // One map feeds three events. "Source" is added after the first event is tagged, so only
        // the last two carry it.
        HashMap<String, String> productProperties = new HashMap<>();
        productProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        productProperties.put("Product Id", mDesignResults.get(designPosition).getId().toString());
        productProperties.put("Product Title", mDesignResults.get(designPosition).getTitle());
        productProperties.put("Product Price", currencySymbol.concat(mDesignResults.get(designPosition).getPrice().toString()));
        productProperties.put("Product Discount Price", currencySymbol.concat(mDesignResults.get(designPosition).getDiscountPrice().toString()));
        productProperties.put("Product Designer", mDesignResults.get(designPosition).getDesigner());
        productProperties.put("Product Category", mDesignResults.get(designPosition).getCategoryName());
        productProperties.put("Position", String.valueOf(designPosition));

        // Remaining offer time is reported only when the design has an offer end time and the
        // campaign-timer remote flag is on; otherwise "NA" is sent.
        String timerRemaining = "NA";
        if (mDesignResults.get(designPosition).getPromotionOfferEndTime() != null && FirebaseRemoteConfigSingleton.getInstance().getBoolean(EventManager.CAMPAIGN_TIMER)) {
            Long timeInMillis = mDesignResults.get(designPosition).getPromotionOfferEndTime();
            timerRemaining = Utils.getTimeRemaining(timeInMillis - System.currentTimeMillis());
        }
        ReportAdapter.putRemoteBoolean(FirebaseRemoteConfigSingleton.getInstance(), EventManager.CAMPAIGN_TIMER, productProperties, "Campaign Timer Feature Flag Status");
        productProperties.put("Campaign Timer Remaining Time", timerRemaining);
        EventManager.tagEvent("Other Users WishList Item Clicked", productProperties);

        productProperties.put("Source", "Users Wishlist Listing");
        NewEventManager.tagNewEvent("All Product Clicked", productProperties);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("All Product Clicked", productProperties);
    }

    /**
     * Reads the item at mLastClickedDesignPosition, so it must run before onModifyWishlistSuccess
     * puts that position back to 0. Prices here are prefixed with the raw hex string in
     * mCurrencySymbol, not a decoded symbol.
     */
    private void tagEventForWishListAdd() {
        HashMap<String, Object> wishListItemProperties = new HashMap<>();
        wishListItemProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        wishListItemProperties.put("Product Id", String.valueOf(mDesignResults.get(mLastClickedDesignPosition).getId()));
        wishListItemProperties.put("Product Title", String.valueOf(mDesignResults.get(mLastClickedDesignPosition).getTitle()));
        wishListItemProperties.put("Product Price", mCurrencySymbol.concat(String.valueOf(mDesignResults.get(mLastClickedDesignPosition).getPrice())));
        wishListItemProperties.put("Product Discount Price", mCurrencySymbol.concat(String.valueOf(mDesignResults.get(mLastClickedDesignPosition).getDiscountPrice())));
        wishListItemProperties.put("Product Designer", mDesignResults.get(mLastClickedDesignPosition).getDesigner());
        wishListItemProperties.put("Product Category", mDesignResults.get(mLastClickedDesignPosition).getCategoryName());

        EventManager.setClevertapEvents("Add to WishList", wishListItemProperties);
    }

    /**
     * Sends an older-style and a newer-style failure event. The second reads mResponseCode and
     * mEndTime, so onWishListLoadFailed sets both before calling this.
     */
    private void tagEventForWishListLoadFailure(Response response) {
        final HashMap<String, String> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("Source", getArguments().getString("Source"));
        properties.put("Response", response + "");
        properties.put("Response Code", response.getResponseCode() + "");
        properties.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.tagEvent("User Wishlist Load Failure", properties);

        HashMap<String, String> productListingEvent = new HashMap<>();
        productListingEvent.put("Event State", "Failure");
        productListingEvent.put("Source", getArguments().getString("Source"));
        productListingEvent.put("type", "Wishlist Listing");
        productListingEvent.put("Email Id", NewEventManager.getEmailId());
        productListingEvent.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        productListingEvent.put("Page Number", String.valueOf(mPageCounter));
        productListingEvent.put("Request URL", mUrl);
        productListingEvent.put("Response Code", String.valueOf(mResponseCode));

        NewEventManager.tagNewEvent("Product Listing Load", productListingEvent);
    }

    /**
     * Mirrors tagEventForWishListAdd for a removal and has the same ordering requirement on
     * mLastClickedDesignPosition.
     */
    private void tagEventForWishListRemove() {
        HashMap<String, Object> wishListItemProperties = new HashMap<>();
        wishListItemProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        wishListItemProperties.put("Product Id", String.valueOf(mDesignResults.get(mLastClickedDesignPosition).getId()));
        wishListItemProperties.put("Product Title", String.valueOf(mDesignResults.get(mLastClickedDesignPosition).getTitle()));
        wishListItemProperties.put("Product Price", mCurrencySymbol.concat(String.valueOf(mDesignResults.get(mLastClickedDesignPosition).getPrice())));
        wishListItemProperties.put("Product Discount Price", mCurrencySymbol.concat(String.valueOf(mDesignResults.get(mLastClickedDesignPosition).getDiscountPrice())));
        wishListItemProperties.put("Product Designer", mDesignResults.get(mLastClickedDesignPosition).getDesigner());
        wishListItemProperties.put("Product Category", mDesignResults.get(mLastClickedDesignPosition).getCategoryName());

        EventManager.setClevertapEvents("Remove from WishList", wishListItemProperties);
    }

    /**
     * Called from onWishListLoaded after every successful page, with the page number and URL of
     * that request.
     */
    private void tagEventForWishLoadSuccess() {
        final HashMap<String, String> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("Source", getArguments().getString("Source"));
        properties.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.tagEvent("User Wishlist Load Success", properties);

        final HashMap<String, String> localProperties = new HashMap<>();
        localProperties.put("Event State", "Success");
        localProperties.put("type", "Wishlist Listing");
        localProperties.put("Source", getArguments().getString("Source"));
        localProperties.put("Email Id", NewEventManager.getEmailId());
        localProperties.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        localProperties.put("Page Number", String.valueOf(mPageCounter));
        localProperties.put("Request URL", mUrl);
        localProperties.put("Response Code", String.valueOf(mResponseCode));

        NewEventManager.tagNewEvent("Product Listing Load", localProperties);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Product Listing Load", localProperties);
    }

    @Override
    public void modifyWishlist(boolean modifyWishlistToServer) {
    }

    /**
     * Reached only for first-page failures with codes other than 0, 204, 500 and 422. It shows a
     * toast and the error panel with its retry button.
     */
    @Override
    public void couldNotLoadData() {
        Toast.makeText(mWeakReference.get(), "Could not load products", Toast.LENGTH_LONG).show();
        mAnimationSet.reset();
        if (mPageCounter == 1) {
            if (mProgressWheelLL.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            }
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
        }

        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        mConnectionContainer.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    /**
     * Starts a page load with the full-screen progress state. It is called on view creation, on
     * retry and after a login or logout broadcast. The error panel with the retry button appears
     * only after a first-page failure, so mPageCounter is still 1 when retry arrives here.
     */
    @Override
    public void getFirstPageData() {
        try {
            mAnimationSet.reset();
            if (this.mEmptyTextView != null && mEmptyTextView.getVisibility() == View.VISIBLE) {
                this.mEmptyTextView.setVisibility(View.GONE);
            }

            // Start of the timing that the load-success and load-failure events report.
            mStartTime = System.currentTimeMillis();
            mConnectionContainer.setVisibility(View.VISIBLE);
            mNoInternetLL.setVisibility(View.GONE);
            MaterialProgressDrawable indeterminateDrawable = new MaterialProgressDrawable(mWeakReference.get(), mProgressWheel);
            mProgressWheel.setImageDrawable(null);
            mProgressWheel.setImageDrawable(indeterminateDrawable);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
            mRecyclerView.setVisibility(View.GONE);

            // Only sends the request; the reply arrives later through onWishListLoadSuccess or
            // onWishListLoadFailed.
            getNextPage();

            // On the first page the animation set is reset and rebuilt, discarding the fades
            // queued above. The progress wheel is faded in only if it is not already on screen.
            if (mPageCounter == 1) {
                mAnimationSet.reset();
                if (!mProgressWheelLL.isShown()) {
                    mConnectionContainer.setVisibility(View.VISIBLE);
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
                }
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                }
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
            }
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "URL dead", e);
            crashlytics.log(TAG + " URL Dead\n");
            crashlytics.recordException(e);;
        }
    }

    /**
     * The isAdded check is needed because getString and getArguments require an attached fragment.
     * Any earlier load task is asked to cancel before it is replaced.
     */
    @Override
    public void getNextPage() {
        if (isAdded()) {
            if (mUserWishListAsync != null) {
                mUserWishListAsync.cancel(true);
            }
            mUserWishListAsync = new GetUsersWishListAsyc(this);
            MaterialProgressDrawable indeterminateDrawable = new MaterialProgressDrawable(mWeakReference.get(), mProgressWheel);
            mProgressWheel.setImageDrawable(null);
            mProgressWheel.setImageDrawable(indeterminateDrawable);

            mUrl = "https://api.shop.example/api/v1/user/wishlist_designs?user_id=" + mUserAccountableId + "&page=" + mPageCounter;
            // The "deepLink" argument adds show=true to the query.
            if (getArguments().getBoolean("deepLink", false)) {
                mUrl = mUrl + "&show=true";
            }

            // Auth headers come from the stored login response's "mHeaders" object, taking the
            // first element of each array. If there is no login or the JSON is malformed, the
            // exception is recorded and the request still goes out with the headers added before
            // the failure, such as Device-ID and Token.
            HashMap<String, String> header = new HashMap<String, String>();
            try {
                header.put("Device-ID", NetworkUtil.getDeviceId(mWeakReference.get()));
                header.put("Token", getString(R.string.token));
                String loginResponse = mSharedPreferencesManager.getLoginResponse();
                JSONObject loginResponseJson = new JSONObject(loginResponse);
                JSONObject headers = loginResponseJson.getJSONObject("mHeaders");
                header.put("access-token", headers.getJSONArray("access-token").get(0).toString());
                header.put("client", headers.getJSONArray("client").get(0).toString());
                header.put("token-type", headers.getJSONArray("token-type").get(0).toString());
                header.put("uid", headers.getJSONArray("uid").get(0).toString());
                header.put("app_source", NetworkUtil.getSource());
                header.put("app_version", NetworkUtil.getAppVersion());

            } catch (Exception e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n");
                crashlytics.recordException(e);;
            }
            Request request = new Request.RequestBuilder(mUrl, Request.RequestTypeEnum.GET).setHeaders(header).build();
            mUserWishListAsync.executeTask(request);
        }
    }

    /**
     * Hosts other than the three listed leave mWeakReference null, and later code uses it as a
     * Context.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getActivity() instanceof UsersProfileActivity) {
            mWeakReference = new WeakReference<BaseMenuActivity>((UsersProfileActivity) activity);
        } else if (getActivity() instanceof WishlistActivity) {
            mWeakReference = new WeakReference<BaseMenuActivity>((WishlistActivity) activity);
        } else if (getActivity() instanceof SharedWishlistActivity) {
            mWeakReference = new WeakReference<BaseMenuActivity>((SharedWishlistActivity) activity);
        }
    }

    /**
     * Only the retry ripple is handled; sort and filter completions fall through.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        if (rippleView.getId() == R.id.retry_button_ripple_container) {
            getFirstPageData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crashlytics = FirebaseCrashlytics.getInstance();
        mAnimationSet = new AnimationSet(false);
        Synera application = (Synera) getActivity().getApplication();
        // Reads mWeakReference, which onAttach has set before onCreate runs.
        mSharedPreferencesManager = new SharedPreferencesManager(mWeakReference.get());

        final Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to 0 when the bundle lacks "userId".
            mUserAccountableId = bundle.getInt("userId");
            if (bundle.containsKey("userName"))
                mUserName = bundle.getString("userName");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_users_wishlist, container, false);
        return view;
    }

    /**
     * Cancels both async tasks, then unregisters the login receiver that onViewCreated registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mModifyWishlistAsync != null) {
            mModifyWishlistAsync.cancel(true);
        }

        if (mUserWishListAsync != null) {
            mUserWishListAsync.cancel(true);
        }

        if (mTracker != null) {
            mTracker = null;
        }

        LocalBroadcastManager.getInstance(mWeakReference.get()).unregisterReceiver(mLoginBroadCastReceiever);
    }

    /**
     * Redraws the failed item from its unchanged data and shows a message, "no internet" for code
     * 0 or "Server error" otherwise. When onModifyWishlistSuccess forwards an unexpected code
     * here, it has already removed the mapping, so remove returns null and the position it set is
     * kept.
     */
    @Override
    public void onModifyWishlistFailed(Response response) {
        Integer position = mModifyWishlistPositions.remove(response.getRequest());
        if (position != null) {
            mLastClickedDesignPosition = position;
        }
        if (response.getResponseCode() == 0) {
            mAdapter.notifyItemChanged(mLastClickedDesignPosition);
            Utils.showSnackBar(getString(R.string.no_internet), mWeakReference.get(), Snackbar.LENGTH_SHORT);
        } else {
            mAdapter.notifyItemChanged(mLastClickedDesignPosition);
            Utils.showSnackBar("Server error", mWeakReference.get(), Snackbar.LENGTH_SHORT);
        }
        mLastClickedDesignPosition = 0;
    }

    /**
     * Recovers the position of the item this reply belongs to, so overlapping requests do not
     * update the wrong item. A "new_wishlist" broadcast goes out for every reply, whatever its
     * code.
     */
    @Override
    public void onModifyWishlistSuccess(Response response) {
        mLastClickedDesignPosition = mModifyWishlistPositions.remove(response.getRequest());

        Intent localBroadcastManagerIntent = new Intent("new_wishlist");
        LocalBroadcastManager.getInstance(mWeakReference.get()).sendBroadcast(localBroadcastManagerIntent);
        // 200 means the item was added. The id from the body is stored as its wishlist id, so the
        // next tap sends a DELETE. A parse failure is recorded, but the add event is still tagged.
        if (response.getResponseCode() == 200) {
            try {
                JSONObject jsonObject = new JSONObject(response.getBody());
                int id = jsonObject.getInt("id");
                mDesignResults.get(mLastClickedDesignPosition).setWishlistId(id);
                mAdapter.notifyItemChanged(mLastClickedDesignPosition);
            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n");
                crashlytics.recordException(e);;
            }
            tagEventForWishListAdd();
        } else if (response.getResponseCode() == 201) {
            mDesignResults.get(mLastClickedDesignPosition).setWishlistId(null);
            mAdapter.notifyItemChanged(mLastClickedDesignPosition);
            tagEventForWishListRemove();
        }


        // Codes other than 200 and 201 go to the failure handler, which resets the position
        // itself.
        if (isAdded()) {
            if (response.getResponseCode() == 200) {
                Utils.showSnackBar("Added to your Wishlist", mWeakReference.get(), Snackbar.LENGTH_SHORT);
            } else if (response.getResponseCode() == 201) {
                Utils.showSnackBar("Removed from your Wishlist", mWeakReference.get(), Snackbar.LENGTH_SHORT);
            } else
                onModifyWishlistFailed(response);
        }

        // Put back to 0 so a later event cannot reuse this reply's position.
        mLastClickedDesignPosition = 0;
    }

    /**
     * Used for first-page responses with code 0 and after the 500 toast. It shows the error panel
     * with retry over the faded-out list.
     */
    @Override
    public void onNoInternet() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));

        if (mRecyclerView.isShown()) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        }

        mConnectionContainer.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Also called by the scroll listener for later pages. showProgress comes first so the progress
     * indicator is visible while getNextPage's request is pending.
     */
    @Override
    public void onRetryButton() {
        try {
            mAdapter.showProgress();
            getNextPage();
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "ShowProgress on page number: " + mPageCounter + " and url: " + mUrl, e);
            crashlytics.log(TAG + " Page number: " + mPageCounter + " url: " + mUrl + "\n");
            crashlytics.recordException(e);;
        }
    }

    /**
     * Views must exist before getFirstPageData touches them, and the receiver is registered here
     * so onDestroy can unregister it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);

        LocalBroadcastManager.getInstance(mWeakReference.get()).registerReceiver(mLoginBroadCastReceiever, new IntentFilter("login_success"));
        getFirstPageData();
    }

    /**
     * Branches on response code. On the first page, 0 and 500 show the error panel, 204 shows the
     * empty message, 422 the private-wishlist message, and anything else couldNotLoadData. On
     * later pages, 204 marks the last page and every other code just hides the progress indicator.
     * A 204 is an expected empty result, so it is not reported as a failure.
     */
    @Override
    public void onWishListLoadFailed(Response response) {
        mEndTime = System.currentTimeMillis();
        mResponseCode = response.getResponseCode();

        if (mPageCounter == 1) {
            if (response.getResponseCode() == 0) {
                onNoInternet();
            } else if (response.getResponseCode() == 204) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                }
                if (isAdded()) {
                    showEmptyWishlist(getString(R.string.empty_wishlist_text));
                }
            } else if (response.getResponseCode() == 500) {
                Toast.makeText(mWeakReference.get(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternet();
            } else if (response.getResponseCode() == 422) {
                if (isAdded()) {
                    showEmptyWishlist(mUserName + " " + getString(R.string.private_wishlist_error));
                }
            } else {
                couldNotLoadData();
            }
        } else {
            if (response.getResponseCode() == 0) {
                mAdapter.hideProgress();
            } else if (response.getResponseCode() == 204) {
                mAdapter.lastPage();
            } else if (response.getResponseCode() == 500) {
                Toast.makeText(mWeakReference.get(), "Server error", Toast.LENGTH_LONG).show();
                mAdapter.hideProgress();
            } else {
                mAdapter.hideProgress();
            }
        }

        if (response.getResponseCode() != 204) {
            tagEventForWishListLoadFailure(response);
        }
    }

    /**
     * Only a 200 counts as success; any other code, or any exception while parsing, is routed to
     * onWishListLoadFailed with the same response. A page with no designs throws on get(0) and
     * therefore takes the failure path.
     */
    @Override
    public void onWishListLoadSuccess(Response response) {
        Gson gson = new Gson();
        String body = response.getBody();

        try {
            mResponseCode = response.getResponseCode();
            if (response.getResponseCode() == 200) {
                mEndTime = System.currentTimeMillis();
                mWishlistResults = gson.fromJson(body, WishlistResults.class);
                mTotalPages = mWishlistResults.getWishlist().getTotalPages();
                mCurrencySymbol = mWishlistResults.getWishlist().getDesigns().get(0).getHexSymbol();

                // The first page builds a new adapter on this list and scrolls to the top. Later
                // pages append, and the adapter gets the exact range, e.g. 20 existing plus 20 new
                // gives notifyItemRangeInserted(20, 20).
                if (mPageCounter == 1) {
                    mDesignResults = mWishlistResults.getWishlist().getDesigns();
                    mAdapter = new UsersWishListAdapter(getActivity(), mCurrencySymbol, this, mDesignResults, mWishlistResults.getWishlist().getDesigns().get(0).getStrCurrencySymbol(), mWishlistResults.getWishlist().getDesigns().get(0).getSymbol());
                    mRecyclerView.swapAdapter(mAdapter, false);
                    mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
                } else {
                    int previousSize = mDesignResults.size();
                    mDesignResults.addAll(mWishlistResults.getWishlist().getDesigns());
                    mAdapter.notifyItemRangeInserted(previousSize, mWishlistResults.getWishlist().getDesigns().size());
                }
                // A null next page leaves the previous mNextPage in place.
                if (mWishlistResults.getWishlist().getNextPage() != null) {
                    mNextPage = mWishlistResults.getWishlist().getNextPage();
                }
                if (mPageCounter == mTotalPages) {
                    mAdapter.lastPage();
                }
                onWishListLoaded();
            } else {
                onWishListLoadFailed(response);
            }
        } catch (Exception e) {
            Logger.d(TAG, " " + e.getMessage());
            onWishListLoadFailed(response);

            crashlytics.log(TAG + " \n");
            crashlytics.recordException(e);;
        }
    }

    /**
     * The bounds check drops positions beyond the loaded list. A "new_recent" broadcast goes out
     * before the product detail opens with the id, title, listing type and source.
     */
    @Override
    public void onWishlistProductClicked(int designPosition) {
        if (designPosition < mDesignResults.size()) {
            tagEventForProductClick(designPosition);
            mLastClickedDesignPosition = designPosition;
            Intent localBroadcastManagerIntent = new Intent("new_recent");
            LocalBroadcastManager.getInstance(mWeakReference.get()).sendBroadcast(localBroadcastManagerIntent);
            sendGADataForProductClick(designPosition);
            final Bundle bundle = new Bundle();
            bundle.putString("productId", mDesignResults.get(designPosition).getId().toString());
            bundle.putString("productTitle", mDesignResults.get(designPosition).getTitle());
            bundle.putString("listingType", "Wishlist Listing");
            bundle.putString("Source", getArguments().getString("Source"));

            Intent productDetailIntent = new Intent(mWeakReference.get(), ProductDetailActivity.class);
            productDetailIntent.putExtras(bundle);
            startActivity(productDetailIntent);
        }
    }

    /**
     * Toggles the item despite the name: a POST adds it when it has no wishlist id, and a DELETE
     * removes it otherwise. A logged-out user instead gets the item redrawn and the login screen.
     */
    @Override
    public void onWishlistProductDeleteClicked(int position) {
        if (mSharedPreferencesManager.getLoggedIn()) {
            final Design design = mDesignResults.get(position);
            mLastClickedDesignPosition = position;

            // A previous task is cancelled only if it is not running, so an in-flight request
            // still completes and mModifyWishlistPositions routes its reply to the right item.
            if (mModifyWishlistAsync != null && mModifyWishlistAsync.getStatus() != AsyncTask.Status.RUNNING) {
                mModifyWishlistAsync.cancel(true);
            }
            mModifyWishlistAsync = new ModifyWishlistAsync(this, mWeakReference.get());

            SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(mWeakReference.get());
            HashMap<String, String> header = new HashMap<String, String>();
            try {
                header.put("Device-ID", NetworkUtil.getDeviceId(mWeakReference.get()));
                header.put("Token", getString(R.string.token));
                String loginResponse = sharedPreferencesManager.getLoginResponse();
                JSONObject loginResponseJson = new JSONObject(loginResponse);
                JSONObject headers = loginResponseJson.getJSONObject("mHeaders");
                header.put("access-token", headers.getJSONArray("access-token").get(0).toString());
                header.put("client", headers.getJSONArray("client").get(0).toString());
                header.put("token-type", headers.getJSONArray("token-type").get(0).toString());
                header.put("uid", headers.getJSONArray("uid").get(0).toString());
                header.put("app_source", NetworkUtil.getSource());
                header.put("app_version", NetworkUtil.getAppVersion());

            } catch (Exception e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n");
                crashlytics.recordException(e);;
            }
            Request request;
            if (design.getWishlistId() == null) {
                String url = "https://api.shop.example/api/v1/user/wishlists?design_id=" + mDesignResults.get(position).getId();
                request = new Request.RequestBuilder(url, Request.RequestTypeEnum.POST).setHeaders(header).build();
            } else {
                String url = "https://api.shop.example/api/v1//designs/" + mDesignResults.get(position).getId() + "/remove_wishlist";
                request = new Request.RequestBuilder(url, Request.RequestTypeEnum.DELETE).setHeaders(header).build();
            }
            // The position is recorded before the task starts, so the reply handlers can always
            // find it.
            mModifyWishlistPositions.put(request, position);
            mModifyWishlistAsync.executeTask(request);
        } else {
            mLastClickedDesignPosition = position;
            mAdapter.notifyItemChanged(mLastClickedDesignPosition);
            // Setting the flag to false before showLoginFragment lets the login screen be shown
            // again.
            mSharedPreferencesManager.setLoginFragmentShown(false);
            Bundle loginPageArgs = new Bundle();
            loginPageArgs.putString("title", "Log in to add to Wishlist\n\nConnect using");
            mWeakReference.get().showLoginFragment(loginPageArgs);
        }
    }

    @Override
    public void setFirstPageData(String url) {

    }

    /**
     * Called only by the scroll listener, which then compares the new counter with mTotalPages
     * before requesting.
     */
    @Override
    public void setNextPage() {
        mPageCounter = mNextPage;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isResumed();
        }
    }

    @Override
    public void onShareButton() {

    }

    /**
     * A "login" or "logout" status resets paging to page 1 and reloads, so the list is fetched
     * again with the new session's headers; other statuses are ignored.
     */
    private BroadcastReceiver mLoginBroadCastReceiever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String loginStatus = intent.getStringExtra("login_status");
            if (loginStatus.equalsIgnoreCase("logout") || loginStatus.equalsIgnoreCase("login")) {
                Logger.d(TAG, "login received");
                mPageCounter = 1;
                mNextPage = 0;
                getFirstPageData();
            }
        }
    };
}
