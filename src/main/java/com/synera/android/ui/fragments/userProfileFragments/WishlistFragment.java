/*
 * Shows the signed-in user's wishlist as a two-column grid that loads one page at a time from a
 * paginated GET endpoint. getFirstPageData and the scroll listener both go through getNextPage,
 * which builds the URL from mPageCounter, the filter string and the sort key, adds login headers
 * and runs GetProductListingAsync. The result comes back to onProductListingLoaded or
 * onProductListingLoadFailed. From the grid the user can open a product, delete an item behind an
 * undo snackbar, share the list or change its privacy, and add an item to the cart; a plain add
 * then deletes the item from the wishlist. Fields such as position, pwID and wQuantity are set by
 * adapter callbacks before each cart request, and the analytics taggers read them afterwards.
 * Screen changes are made by resetting the shared mAnimationSet and queuing fades into it.
 */
package com.synera.android.ui.fragments.userProfileFragments;

import app.diagnostics.PaymentCallbacks;
import app.error.AnalyticsHelper;
import app.adapters.ReportAdapter;
import app.core.common.events.adapters.ResponseLogHelper;
import app.font.opentype.ErrorBundleAdapter;
import app.font.opentype.MediaBundleAdapter;
import app.font.opentype.MultiTypeAdapter;
import app.core.common.logging.LogHelper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import com.synera.android.Utils.CrashLogAndResponseHelpers;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import com.synera.android.Utils.EventMessageHelper;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.AddToCartAsync;
import com.synera.android.async.CartDeleteItemAsync;
import com.synera.android.async.GetProductListingAsync;
import com.synera.android.async.ToggleWishlistPrivacyAsync;
import com.synera.android.async.UserProfile.DeleteWishListItemAsync;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.interfaces.SortAndFilterButtonListener;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.Wishlist.Design;
import com.synera.android.models.Wishlist.Wishlist;
import com.synera.android.models.Wishlist.WishlistResults;
import com.synera.android.models.searchResults.Filters;
import com.synera.android.models.searchResults.SearchResults;
import com.synera.android.models.searchResults.Sorts;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.MarginDecoration;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.CartActivity;
import com.synera.android.ui.activities.FiltersActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.QuickCodActivity;
import com.synera.android.ui.adapters.userProfile.WishlistAdapter;
import com.synera.android.ui.fragments.SortDialogFragment;
import com.synera.android.ui.fragments.filters.NetworkStatusDialogFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for sort and filter buttons, list paging, adapter clicks and the
 * results of the wishlist-delete, privacy-toggle, add-to-cart and cart-delete tasks. Those tasks
 * call back into this class rather than returning values.
 */
public class WishlistFragment extends Fragment implements RippleView.OnRippleCompleteListener, PaginatedDataLoader, View.OnClickListener,
        GetProductListingAsync.ProductListingLoader, SortAndFilterButtonListener, SortDialogFragment.SortOptionClickListener,
        WishlistAdapter.WishlistProductClickListener, WishlistAdapter.UpdateInterface, DeleteWishListItemAsync.DeleteWishListItemLoader,
        ToggleWishlistPrivacyAsync.ToggleWishlistPrivacyLoader, AddToCartAsync.AddedToCartLoader, CartDeleteItemAsync.DeleteItemCartLoader {
    /**
     * Number of items from the end of the list at which the next page is fetched. With 20 items, a
     * column whose last visible index is 15 gives 15 + 1 >= 20 - 4, so the next page is requested.
     */
    private static final int sThreshHold = 4;
    private final String TAG = "WishlistFragment";
    /**
     * Written to preferences in onCreate and passed as the pincode extra when the quick-COD screen
     * is started.
     */
    private  String strPinCode;
    /**
     * Filter state sent, as JSON, to FiltersActivity. updateFilters copies the returned id and
     * range filters into this same object.
     */
    private Filters mFilters;
    private Sorts mSortsResults;
    /**
     * Wishlist object from the most recent successful page. Its public flag picks the share-dialog
     * options and decides the value sent by toggleWishlistPrivacy.
     */
    private Wishlist mWishlist;
    private RelativeLayout mConnectionContainer;
    /**
     * Last visible adapter position for each of the two grid spans, as returned by
     * findLastVisibleItemPositions, so index 0 and index 1 both exist.
     */
    private int[] pastVisiblesItems;
    private int visibleItemCount;
    private int totalItemCount;
    private RecyclerView mRecyclerView;
    private WishlistAdapter mWishlistAdapter;
    private MaterialProgressBar mProgressWheel;
    private LinearLayout mProgressWheelLL;
    private LinearLayout mNoInternetLL;
    private RelativeLayout mSortFilterLL;
    private RelativeLayout mEmptyWishlistRLL;
    private SortAndFilterButtonListener mSortAndFilterButtonListerner;
    private SharedPreferencesManager mSharedPreferencesManager;
    Filters data;
    /**
     * Wishlist entry id of the item chosen for deletion. It goes into the DELETE URL and into the
     * delete analytics events.
     */
    private int mWishListItemId;
    private DeleteWishListItemAsync mDeleteWishListItemAsync;
    private boolean mWishListLoaded = false;
    /**
     * Whether the sort/filter bar sits at its resting translation. The scroll listener flips it so
     * that each scroll direction starts only one animation.
     */
    private boolean mSortFilterVisible = true;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private AnimationSet mAnimationSet;
    /**
     * Items shown by the adapter. Page 1 assigns the response list, later pages add to it and
     * deletions remove from it; each change is followed by an adapter notify call.
     */
    private List<Design> mDesignResults;
    /**
     * Position of the product last opened, used when the detail screen returns a rating under
     * request code 8881.
     */
    private int mLastClickedDesignPosition;
    /**
     * Set just before a listing request is sent; mEndTime is set when the result arrives. The
     * difference is reported in milliseconds with the load events.
     */
    private long mStartTime;
    private long mEndTime;
    private ProgressDialog mToggleProgressDialog;
    private NestedScrollView mNestedScrollView;
    /**
     * Gate for the scroll trigger. It is cleared when a next-page load starts and set again once
     * the scroll position passes the re-arm check in the listener.
     */
    private boolean loading = true;
    /**
     * Page number sent in the next listing request. Value 1 means the full-screen spinner and a
     * fresh adapter; any other value appends rows under a footer progress view.
     */
    private int mPageCounter = 1;
    /**
     * Next page number as reported by the server. Zero stops scroll-driven loading until a
     * response sets it. onProductListingPostLoad sets Integer.MAX_VALUE on the last page, so the
     * next trigger only marks the adapter as finished.
     */
    private int mNextPage = 1;
    private ProgressDialog mProgressDialog;
    private GetProductListingAsync mProductListingAsync;
    /**
     * Total page count from the latest response, compared with mPageCounter to detect the last
     * page.
     */
    private int mTotalPages;
    private SearchResults mSearchResults;
    /**
     * URL of the latest listing request. It is reused in load-success and load-failure events.
     */
    private String url = "";
    /**
     * Response code of the latest listing response, reported in the product-listing-load events.
     */
    private int mResponseCode = 0;
    /**
     * Hex currency code taken from the first design of each loaded page. It prefixes prices in
     * most cart and quick-COD events.
     */
    private String mCurrencySymbol;
    private ToggleWishlistPrivacyAsync mToggleWishlistPrivacyAsync;
    /**
     * Index of the item acted on by the add-to-cart callbacks, read later by the event taggers and
     * by cartItemDeletedSuccessfully. onSortOptionClicked also stores the chosen sort id here, and
     * onSortButtonClicked passes the value to the sort dialog.
     */
    private int position;
    /**
     * Whether the sort/filter bar is at full alpha. hideSortFilterView animates only when this is
     * true.
     */
    private Boolean mSortFilterShown = true;
    /**
     * Sort key and sort id appended to the listing URL as &key=id. The pair is added only when the
     * id is non-zero and the key is not empty.
     */
    private String mSortKey = "";
    private int mSortId = 0;
    /**
     * Filter query string from FiltersActivity, appended to the listing URL unchanged.
     */
    private String mFilterParams = "";
    /**
     * On a "new_wishlist" local broadcast, restarts at page 1 and reloads if a user is logged in.
     * mNextPage is left as it is.
     */
    private final BroadcastReceiver mWishListBroadCastReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPageCounter = 1;
            if (mSharedPreferencesManager.getLoggedIn()) {
                getFirstPageData();
            }

        }
    };
    /**
     * Same reload as the wishlist receiver, triggered by the "login_success" broadcast so the list
     * appears right after sign-in.
     */
    private final BroadcastReceiver mLoginBroadCastReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPageCounter = 1;
            if (mSharedPreferencesManager.getLoggedIn()) {
                getFirstPageData();
            }

        }
    };
    /**
     * Set by the snackbar's UNDO action and read when the snackbar is dismissed, to choose between
     * restoring the list and sending the delete.
     */
    private Boolean mUndoClicked = false;
    /**
     * DELETE requests built when delete is tapped. They stay queued until a snackbar dismissal
     * without undo runs them all and clears the list.
     */
    private final List<Request> mRequestList = new ArrayList<>();
    /**
     * Position removed from mDesignResults once the server confirms a wishlist delete.
     */
    private int mDeletePosition;
    private DialogFragment mSortFragment;
    /**
     * Extra cart line items keyed by design id, with the variant id as value. Each entry becomes
     * another line item in the add-to-cart body, and each is reported to analytics after a
     * successful add. An empty map sends only the main item.
     */
    private HashMap<String, String> mAddonHashMap = new HashMap<>();
    /**
     * mPlaceOrderClicked and mQuickCodClicked pick the branch in addedToCartSuccessful: open the
     * cart, open quick COD, or treat the action as a plain add. Each flag is cleared after its
     * success branch runs.
     */
    private boolean mPlaceOrderClicked = false;
    /**
     * Cart line-item values (design id, variant, quantity, name, source) set by the adapter
     * callbacks before addToCart runs.
     */
    String vwID;
    String pwID, wQuantity, wName, wSourcel;
    boolean mShowProgressWheelOnCartLoad = true;
    private int mIdRemove = -1;
    private AddToCartAsync mAddToCartAsync;
    private boolean mQuickCodClicked = false;
    CartDeleteItemAsync mCartDeleteItemAsync;
    FirebaseCrashlytics crashlytics;
    Tracker mTracker;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    public WishlistFragment() {
    }

    /**
     * Arguments are attached only when given. Later code reads "Source", "utm" and "title" from
     * them and checks for null each time.
     */
    public static WishlistFragment newInstance(Bundle aArgs) {
        WishlistFragment fragment = new WishlistFragment();
        if (aArgs != null) {
            fragment.setArguments(aArgs);
        }
        return fragment;
    }

    private void onEmptyWishlistClicked() {
        getActivity().onBackPressed();
    }

    /**
     * If logged in, the whole list reloads. If not, the empty state and a login toast appear, but
     * only inside a BaseMenuActivity; elsewhere nothing happens.
     */
    private void onRetryButtonClicked() {
        if (mSharedPreferencesManager.getLoggedIn()) {
            getFirstPageData();
        } else {
            if (getActivity() instanceof BaseMenuActivity) {
                showEmptyWishlist();
                Toast.makeText(getActivity(), "Login to view your Wishlist!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Passes alpha keyframes from 1 down to 0 over 200 ms and clears mSortFilterShown. The flag
     * keeps repeated calls, one per request, from restarting the fade.
     */
    private void hideSortFilterView() {
        if (mSortFilterShown) {
            AnalyticsHelper.animateFloatProperty(mSortFilterLL, "alpha", new float[]{1f, .75f, .5f, .25f, 0}, 200L);
            mSortFilterShown = false;
        }
    }

    /**
     * Used while a delete snackbar is up. It shows the progress wheel with a new drawable in place
     * of the grid and fades the grid out if it is visible. The wheel is set up only when it is not
     * already on screen and the fragment has an activity.
     */
    private void hideWishlist() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
        if (!mProgressWheelLL.isShown()) {
            if (getActivity() != null) {
                mConnectionContainer.setVisibility(View.VISIBLE);
                mNoInternetLL.setVisibility(View.GONE);
                MaterialProgressDrawable drawable = new MaterialProgressDrawable(getActivity(), mProgressWheel);
                mProgressWheel.setImageDrawable(null);
                mProgressWheel.setImageDrawable(drawable);
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
            }
        }
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        }
    }

    /**
     * The empty-state view starts hidden. Tapping it goes back through onComplete to the
     * activity's back press.
     */
    private void initEmptyRecents(View aView) {
        mEmptyWishlistRLL = aView.findViewById(R.id.emptyWishlistRLL);
        RippleView emptyWishlistRippleView = aView.findViewById(R.id.emptyWishlistRippleView);
        emptyWishlistRippleView.setOnRippleCompleteListener(this);
        mEmptyWishlistRLL.setVisibility(View.GONE);
    }

    private void initNestedScrollView(View aView) {
        mNestedScrollView = aView.findViewById(R.id.scrolling_container);
    }

    private void initNoInternetView(View aView) {
        mConnectionContainer = (RelativeLayout) aView.findViewById(R.id.connectionContainer);
        mNoInternetLL = (LinearLayout) aView.findViewById(R.id.noInternetLL);

        RippleView retryRippleContain = (RippleView) aView.findViewById(R.id.retry_button_ripple_container);
        retryRippleContain.setOnRippleCompleteListener(this);
    }

    private void initProgressWheel(View aView) {
        mProgressWheelLL = (LinearLayout) aView.findViewById(R.id.progressWheelLL);

        mProgressWheel = (MaterialProgressBar) aView.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    /**
     * Sets up the two-column vertical staggered grid. GAP_HANDLING_NONE stops the layout manager
     * from moving items between spans to fill gaps. The scroll listener does both pagination and
     * showing or hiding the sort/filter bar.
     */
    private void initRecyclerView(View aView) {
        mRecyclerView = aView.findViewById(R.id.recyclerViewWishlist);
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.addItemDecoration(new MarginDecoration(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = mStaggeredGridLayoutManager.getChildCount();
                totalItemCount = mStaggeredGridLayoutManager.getItemCount();
                // Passing null makes the layout manager allocate an array with one slot per span,
                // here two.
                pastVisiblesItems = mStaggeredGridLayoutManager.findLastVisibleItemPositions(null);

                // A page is requested only when loading is armed and the server has reported a
                // next page. Zero, set on a fresh sort, filter or first load, blocks this until a
                // response arrives.
                if (loading && mNextPage != 0) {
                    // Triggers when either column's last visible item is within sThreshHold of the
                    // end. For example, with 30 items and column 0 showing up to index 26, 27 >=
                    // 26 holds.
                    if ((pastVisiblesItems[1] + 1 >= totalItemCount - sThreshHold) || (pastVisiblesItems[0] + 1 >= totalItemCount - sThreshHold)) {
                        loading = false;
                        // Moves mPageCounter to mNextPage, then fetches while the page is within
                        // mTotalPages. With mNextPage at Integer.MAX_VALUE after the last page,
                        // the counter goes past the total and only lastPage is called.
                        setNextPage();
                        if (mPageCounter <= mTotalPages) {
                            onRetryButton();
                        } else {
                            mWishlistAdapter.lastPage();
                        }
                    }
                }

                // Re-arms loading once the list is long enough relative to the view. With 20 items
                // and 6 children, 14 <= column-0 position + 6 holds once that position reaches 8.
                if (!loading) {
                    if ((totalItemCount - visibleItemCount) <= (pastVisiblesItems[0] + visibleItemCount)) {
                        loading = true;
                    }
                }

                // Scrolling with positive dy moves the bar down by 50 dp (100 - 50); negative dy
                // brings it back to 0. mSortFilterVisible keeps each direction from starting the
                // animation twice.
                if (dy > 0 && mSortFilterVisible) {
                    Logger.d(TAG, "going up " + dy);
                    AnalyticsHelper.animateFloatProperty(mSortFilterLL, "translationY", new float[]{DensityUtils.getPxFromDp(100 - 50)}, 500L);
                    mSortFilterVisible = false;
                } else if (dy < 0 && !mSortFilterVisible) {
                    Logger.d(TAG, "going down " + dy);
                    AnalyticsHelper.animateFloatProperty(mSortFilterLL, "translationY", new float[]{-DensityUtils.getPxFromDp(0)}, 500L);
                    mSortFilterVisible = true;
                }
            }
        });
    }

    /**
     * Both ripple views report to onComplete, which sends sort or filter to
     * mSortAndFilterButtonListerner. The bar starts GONE and at zero alpha.
     */
    private void initSortAndFilter(View aView) {
        mSortFilterLL = (RelativeLayout) aView.findViewById(R.id.sortFilterListingRLL);

        RippleView mainSortRL = (RippleView) aView.findViewById(R.id.main_sort_layout);
        RippleView mainFilterRL = (RippleView) aView.findViewById(R.id.main_filter_layout);
        mainSortRL.setOnRippleCompleteListener(this);
        mainFilterRL.setOnRippleCompleteListener(this);

        mSortFilterLL.setVisibility(View.GONE);
        hideSortFilterView();
    }

    /**
     * Views are looked up in this order before setDefaultView and the first load in onViewCreated
     * use them; every later method assumes all these fields are set.
     */
    private void initViews(View aView) {
        initRecyclerView(aView);
        initProgressWheel(aView);
        initNoInternetView(aView);
        initEmptyRecents(aView);
        initSortAndFilter(aView);
        initNestedScrollView(aView);
    }

    /**
     * For failed later pages, only the adapter's footer progress is hidden, so rows already shown
     * stay visible.
     */
    private void onNoInternetBottom() {
        mWishlistAdapter.hideProgress();
    }

    /**
     * Same footer handling as onNoInternetBottom, plus a toast for failures that are neither
     * offline nor server errors.
     */
    private void couldNotLoadProductListingBottom() {
        mWishlistAdapter.hideProgress();
        Toast.makeText(getActivity(), "Problem loading products", Toast.LENGTH_LONG).show();
    }

    private void setDefaultView() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
    }

    /**
     * Reverse of hideSortFilterView: alpha keyframes from 0 up to 1 over 500 ms, then sets the
     * flag so the next hide animates.
     */
    private void showSortFilterView() {
        AnalyticsHelper.animateFloatProperty(mSortFilterLL, "alpha", new float[]{0f, .25f, .5f, .75f, 1f}, 500L);
        mSortFilterShown = true;
    }

    /**
     * Reports a failed buy-now for the item at position, using pwID, wQuantity and wSourcel from
     * the last adapter callback. The same map is sent under four event names, then a second map
     * goes to NewEventManager.
     */
    private void tagBuyNowCLickFailedEvent(Response response) {

        StringBuilder builder = new StringBuilder("Buy now failed. ");
        EventMessageHelper.appendResponseCode(response, builder, " ");
        EventManager.log(builder.append(pwID).toString());
        HashMap<String, String> errorData = new HashMap<>();
        errorData.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        errorData.put("Product Id", pwID);
        errorData.put("Product Title", mDesignResults.get(position).getTitle());
        if (wSourcel != null)
            errorData.put("Product Type", wSourcel);
        else
            errorData.put("Product Type", "");
        errorData.put("Product Quantity", wQuantity);

        if (mDesignResults.get(position).getPrice() != null)
            errorData.put("Product Price", mCurrencySymbol.concat(mDesignResults.get(position).getPrice().toString()));
        else
            errorData.put("Product Price", "Error");
        errorData.put("Product Discount Price", mCurrencySymbol.concat(mDesignResults.get(position).getDiscountPrice().toString()));
        errorData.put("Product State", mDesignResults.get(position).getState());
        errorData.put("Product Designer", mDesignResults.get(position).getDesigner());
        errorData.put("Product Category", mDesignResults.get(position).getCategoryName());


        // The offer entry is added only when the offer, its type and a non-empty message all
        // exist. It is written as "type : message".
        if (null != mDesignResults.get(position).getProductOffer() && null != mDesignResults.get(position).getProductOffer().getType()
                && null != mDesignResults.get(position).getProductOffer().getMsg() && !mDesignResults.get(position).getProductOffer().getMsg().equals(""))
            errorData.put("Product Offer", mDesignResults.get(position).getProductOffer().getType() + " : " + mDesignResults.get(position).getProductOffer().getMsg());

        try {
            errorData.put("Response", response.getBody());
            errorData.put("Response Code", String.valueOf(response.getResponseCode()));
            errorData.put("Request URL", response.getRequest().getUrl());
        } catch (Exception e) {

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }

        EventManager.tagEvent("Buy Now Click Failed", errorData);
        EventManager.tagEvent("Buy Now Clicked", errorData);
        EventManager.tagEvent("Goto Cart Click Failed", errorData);
        EventManager.tagEvent("Goto Cart Clicked", errorData);

        //New Event Manager data for buy now failed
        HashMap<String, String> data = new HashMap<>();
        data.put("Event State", "Failure");
        // Source is "Story Widget" when the item source says so; otherwise it comes from the
        // fragment's "Source" argument when that matches the deep-link value; otherwise "Product
        // Detail".
        if (wSourcel != null && wSourcel.equals("Story Widget"))
            data.put("Source", "Story Widget");
        else if (getArguments() != null && getArguments().getString("Source") != null && getArguments().getString("Source").equals("Facebook Deep Link"))
            data.put("Source", "Facebook Deep Link");
        else
            data.put("Source", "Product Detail");
        data.put("Email Id", NewEventManager.getEmailId());
        data.put("productId", pwID);
        data.put("productTitle", mDesignResults.get(position).getTitle());
        data.put("Product Category", mDesignResults.get(position).getCategoryName());
        data.put("Product Designer", mDesignResults.get(position).getDesigner());
        data.put("Product Quantity", wQuantity);
        data.put("Product State", mDesignResults.get(position).getState());

        if (mDesignResults.get(position).getPrice() != null) {
            data.put("Product Price", mCurrencySymbol.concat(mDesignResults.get(position).getPrice().toString()));
        } else {
            data.put("Product Price", "Error");
        }

        data.put("Product Discount Price", mCurrencySymbol.concat(mDesignResults.get(position).getDiscountPrice().

                toString()));
        try {
            data.put("Request URL", response.getRequest().

                    getUrl());
            data.put("Response", response.getBody());
            data.put("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
            data.put("Request URL", "exception");
            data.put("Response", "exception");
            data.put("Response Code", "exception");
        }


        NewEventManager.tagNewEvent("Buy Now Clicked", data);
        NewEventManager.tagNewEvent("Goto Cart Clicked", data);

    }

    /**
     * Reports a wishlist delete made after a successful add to cart. It runs only when the list is
     * not empty. Any exception, including a hex code that cannot be parsed, is logged as a
     * currency issue and no event is sent.
     */
    private void tagCartItemDeletedSuccessEvent() {
        try {
            if (mDesignResults.size() > 0) {
                EventManager.log("Cart item delete 200 " + pwID);
                // Parses the item's hex currency code as base 16 and turns it into a character.
                // For example, "41" gives 65 and the string "A".
                String symbol = String.valueOf(Character.toChars((char) Integer.parseInt(mDesignResults.get(position).getHexSymbol(), 16)));

                HashMap<String, Object> data = new HashMap<>();
                data.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
                data.put("Product Id", pwID);
                data.put("Product Title", mDesignResults.get(position).getTitle().toString());
                data.put("Product Price", symbol.concat(mDesignResults.get(position).getPrice().toString()));
                data.put("Product Quantity", wQuantity);
                data.put("Product Designer", mDesignResults.get(position).getDesigner().toString());
                data.put("Product Category", mDesignResults.get(position).getCategoryName());

                EventManager.setClevertapEvents("Cart Item Deletion Success", data);

            }
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "currency symbol encoding", e);

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Currency issue\n", e, crashlytics);
        }
    }

    /**
     * Reports a failed post-cart wishlist delete. The price symbol comes from the hex code when it
     * parses; otherwise from getStrCurrencySymbol, and if that is null or empty, from getSymbol.
     */
    private void tagCartItemDeletionFailedEvent(Response response) {
        StringBuilder builder = new StringBuilder("Cart item delete failed ");
        EventMessageHelper.appendResponseCode(response, builder, " ");
        EventManager.log(builder.append(pwID).toString());
        String symbol = null;
        try {
            symbol = String.valueOf(Character.toChars((char) Integer.parseInt(mDesignResults.get(position).getHexSymbol(), 16)));
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "currency symbol encoding", e);

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Currency issue\n", e, crashlytics);
            symbol = mDesignResults.get(position).getStrCurrencySymbol();
            if (symbol == null || TextUtils.isEmpty(symbol))
                symbol = mDesignResults.get(position).getSymbol();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        data.put("Product Id", pwID);
        data.put("Product Title", mDesignResults.get(position).getTitle().toString());
        data.put("Product Price", symbol.concat(mDesignResults.get(position).getPrice().toString()));
        data.put("Product Quantity", wQuantity);
        data.put("Product Designer", mDesignResults.get(position).getDesigner().toString());
        data.put("Product Category", mDesignResults.get(position).getCategoryName());
        data.put("Response", response.getBody());

        data.put("Response Code", new StringBuilder().append(response.getResponseCode()).append("").toString());

        EventManager.setClevertapEvents("Cart Item Deletion Failed", data);

    }

    /**
     * Collects price, discount and campaign-timer data for the tapped item. The map is sent once
     * as a wishlist click; "Source" is then added and the same map is sent again as a generic
     * product click, to both EventManager and Firebase Analytics.
     */
    private void tagEventForProductClick(int aPos) {
        Design design = mDesignResults.get(aPos);
        // Utils.getCurrencySymbol picks from the page-level hex code and the item's own two symbol
        // fields.
        String symbol = Utils.getCurrencySymbol(mCurrencySymbol, design.getStrCurrencySymbol(), design.getSymbol());
        EventManager.log("Wishlist product clicked " + design.getId());
        HashMap<String, Object> data = new HashMap<>();
        data.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        data.put("Product Id", design.getId().toString());
        data.put("Product Title", design.getTitle());
        data.put("Product Price", symbol.concat(design.getPrice().toString()));
        data.put("Product Discount Price", symbol.concat(design.getDiscountPrice().toString()));
        data.put("Product Designer", design.getDesigner());
        data.put("Product Category", design.getCategoryName());
        data.put("Product Price INR", String.valueOf(design.getInrPrice()));
        data.put("Product Discount Value", String.valueOf(design.getInrDiscountPrice()));
        data.put("Product Discount Percent", String.valueOf(design.getDiscountPercent()));
        data.put("Position", String.valueOf(aPos));
        String campaignTimerRemainingTime;
        // Remaining time is reported only when the item has an offer end time and the
        // campaign-timer remote flag is on; otherwise "NA". For example, an end time 90 000 ms
        // away is formatted by Utils.getTimeRemaining(90000).
        if(design.getPromotionOfferEndTime() != null && FirebaseRemoteConfigSingleton.getInstance().getBoolean(EventManager.CAMPAIGN_TIMER))
            campaignTimerRemainingTime = Utils.getTimeRemaining(design.getPromotionOfferEndTime() - System.currentTimeMillis());
        else
            campaignTimerRemainingTime = "NA";
        ReportAdapter.putRemoteBoolean(FirebaseRemoteConfigSingleton.getInstance(), EventManager.CAMPAIGN_TIMER, data, "Campaign Timer Feature Flag Status");
        data.put("Campaign Timer Remaining Time", campaignTimerRemainingTime);
        // Order matters: the first event is sent before "Source" is put, so only the second and
        // third calls carry it.
        EventManager.setClevertapEvents("Wishlist Product Clicked", data);
        data.put("Source", "Wishlist Product Listing");
        EventManager.setClevertapEvents("All Product Clicked", data);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("All Product Clicked", data);
    }

    private void tagEventForWishlistPrivacyToggleClick() {
        HashMap data = MultiTypeAdapter.logAndCreateMap("Wishlist privacy toggle clicked");
        LogHelper.tagEmailEvent(EventManager.getEmailIdKey(), "Wishlist Privacy Toggle Click", data, data);
    }

    private void tagEventForWishlistShareClick() {
        HashMap data = MultiTypeAdapter.logAndCreateMap("Wishlist share clicked ");
        LogHelper.tagEmailEvent(EventManager.getEmailIdKey(), "Wishlist Share Click", data, data);
    }

    /**
     * Sends two load-success events: one with the response body and the duration as a double, one
     * with state, source argument, page, URL and response code. The second goes to both
     * NewEventManager and Firebase Analytics.
     */
    private void tagEventWishlistLoadSuccess(Response response) {
        EventManager.log("Wishlist load 200 " + mPageCounter);
        HashMap<String, Object> data = new HashMap<>();

        // Duration in milliseconds between mStartTime (set in getNextPage) and mEndTime (set when
        // the response is parsed).
        double mTime = (double) (mEndTime - mStartTime);
        data.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        data.put("Response Body", response.getBody());
        data.put("Page Number", String.valueOf(mPageCounter));
        data.put("Number Of milliseconds Taken", String.valueOf(mTime));

        EventManager.setClevertapEvents("Wishlist Products Load Success", data);

        HashMap<String, String> data1 = new HashMap<>();
        data1.put("Event State", "Success");
        data1.put("type", "Wishlist Listing");
        if (getArguments() != null)
            data1.put("Source", getArguments().getString("Source"));
        data1.put("Email Id", NewEventManager.getEmailId());

        data1.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        data1.put("Page Number", String.valueOf(mPageCounter));
        data1.put("Request URL", url);
        data1.put("Response Code", String.valueOf(mResponseCode));

        NewEventManager.tagNewEvent("Product Listing Load", data1);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Product Listing Load", data1);
    }

    /**
     * Reports a failed quick-COD add for the item at position, with the same product fields as the
     * buy-now tagger. Errors reading the response are logged, and the event is still sent without
     * those fields.
     */
    private void tagQuickCodClickFailedEvent(Response response) {

        StringBuilder builder = new StringBuilder("Quick cod order failed. ");
        EventMessageHelper.appendResponseCode(response, builder, " ");
        EventManager.log(builder.append(pwID).toString());
        HashMap<String, String> errorData = new HashMap<>();
        errorData.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        errorData.put("Product Id", pwID);
        errorData.put("Product Title", mDesignResults.get(position).getTitle());
        if (wSourcel != null)
            errorData.put("Product Type", wSourcel);
        else
            errorData.put("Product Type", "");
        errorData.put("Product Quantity", wQuantity);
        if (mDesignResults.get(position).getPrice() != null)
            errorData.put("Product Price", mCurrencySymbol.concat(mDesignResults.get(position).getPrice().toString()));
        else
            errorData.put("Product Price", "Error");
        errorData.put("Product Discount Price", mCurrencySymbol.concat(mDesignResults.get(position).getDiscountPrice().toString()));
        errorData.put("Product State", mDesignResults.get(position).getState());
        errorData.put("Product Designer", mDesignResults.get(position).getDesigner());
        errorData.put("Product Category", mDesignResults.get(position).getCategoryName());


        ReportAdapter.putRemoteBoolean(mFirebaseRemoteConfig, EventManager.STICKY_BUTTON, errorData, "Quick COD Button Bottom");
        try {
            errorData.put("Response", response.getBody());
            errorData.put("Response Code", String.valueOf(response.getResponseCode()));
            errorData.put("Request URL", response.getRequest().getUrl());
        } catch (Exception e) {

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
        EventManager.tagEvent("Quick Cod Click Failed", errorData);
        EventManager.tagEvent("Quick Cod Clicked", errorData);
    }

    /**
     * Success event for the quick-COD path, sent just before the quick-COD screen opens. The same
     * map goes out under "Quick Cod Click Success" and "Quick Cod Clicked".
     */
    private void tagQuickCodClickSuccessEvent() {
        EventManager.log("Quick COD success. " + pwID);
        HashMap<String, String> data = new HashMap<>();
        data.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        data.put("Product Id", pwID);
        data.put("Product Title", mDesignResults.get(position).getTitle());
        if (wSourcel != null)
            data.put("Product Type", wSourcel);
        else
            data.put("Product Type", "");
        data.put("Product Quantity", wQuantity);
        if (mDesignResults.get(position).getPrice() != null)
            data.put("Product Price", mCurrencySymbol.concat(mDesignResults.get(position).getPrice().toString()));
        else
            data.put("Product Price", "Error");
        data.put("Product Discount Price", mCurrencySymbol.concat(mDesignResults.get(position).getDiscountPrice().toString()));
        data.put("Product State", mDesignResults.get(position).getState());
        data.put("Product Designer", mDesignResults.get(position).getDesigner());
        data.put("Product Category", mDesignResults.get(position).getCategoryName());

        ReportAdapter.putRemoteBoolean(mFirebaseRemoteConfig, EventManager.STICKY_BUTTON, data, "Quick COD Button Bottom");


        EventManager.tagEvent("Quick Cod Click Success", data);
        EventManager.tagEvent("Quick Cod Clicked", data);

    }

    /**
     * Builds one map holding the email key, response code and body, then sends it as a
     * privacy-toggle failure.
     */
    private void tagToggleWishlistPrivacyFailure(Response aResponse) {
        HashMap<String, String> eventData = new HashMap<>();
        eventData.put("Response", CrashLogAndResponseHelpers.putResponseCodeAndGetBody(aResponse, ReportAdapter.putEmailId(eventData, EventManager.getEmailIdKey()), "", eventData, "Response Code"));
        EventManager.tagEvent("Wishlist Privacy Toggle Failure", eventData);
    }

    private void tagToggleWishlistPrivacySuccess() {
        HashMap data = new HashMap<>();
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Wishlist Privacy Toggle Success", data, data);
    }

    /**
     * Logs the failed delete with its response code and wishlist id. If reading the response
     * throws, the event is sent with only the email and id.
     */
    private void tagWishListItemDeletFailure(Response aResponse) {
        StringBuilder builder = new StringBuilder("Wishlist item delete failure ");
        EventMessageHelper.appendResponseCode(aResponse, builder, "Wishlistid = ");
        EventManager.log(builder.append(mWishListItemId).toString());

        HashMap<String, Object> data = new HashMap<>();
        data.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        data.put("Wishlist ID", String.valueOf(mWishListItemId));
        try {
            data.put("Response", aResponse.getBody());
            data.put("Response Code", String.valueOf(aResponse.getResponseCode()));
        } catch (Exception e) {

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
        EventManager.setClevertapEvents("Delete Wishlist Item Failure", data);
    }

    /**
     * Describes the item at position for the "Delete Wishlist Item" event, sent before the success
     * event once the server returns 200.
     */
    private void tagWishListItemDelete() {
        Design design = mDesignResults.get(position);
        String symbol = Utils.getCurrencySymbol(mCurrencySymbol, design.getStrCurrencySymbol(), design.getSymbol());
        HashMap<String, Object> data = new HashMap<>();
        data.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        data.put("Product Id", design.getId().toString());
        data.put("Product Title", design.getTitle());
        data.put("Product Price", symbol.concat(design.getPrice().toString()));
        data.put("Product Discount Price", symbol.concat(design.getDiscountPrice().toString()));
        data.put("Product Designer", design.getDesigner());
        data.put("Product Category", design.getCategoryName());
        EventManager.setClevertapEvents("Delete Wishlist Item", data);
    }

    private void tagWishListItemDeleteSuccess() {
        EventManager.log("Wishlist delete item 200 WishlistId= " + mWishListItemId);
        HashMap<String, Object> data = new HashMap<>();
        data.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        data.put("Wishlist ID", String.valueOf(mWishListItemId));
        EventManager.setClevertapEvents("Delete Wishlist Item Success", data);
    }

    /**
     * Failure counterpart of tagEventWishlistLoadSuccess. onProductListingLoadFailed calls it for
     * every code except 204, so an empty wishlist is not reported as a failure.
     */
    private void tagWishlistLoadFailed(Response response) {
        StringBuilder builder = new StringBuilder("Wishlist load failed ");
        EventMessageHelper.appendResponseCode(response, builder, " ");
        EventManager.log(builder.append(mPageCounter).toString());
        HashMap<String, Object> data = new HashMap<>();

        double mTime = (double) (mEndTime - mStartTime);
        data.put("Response", CrashLogAndResponseHelpers.putResponseCodeAndGetBody(response, ReportAdapter.putEmailId(data, EventManager.getEmailIdKey()), "", data, "Response Code"));
        data.put("Request URL", url);
        data.put("Page Number", String.valueOf(mPageCounter));
        data.put("Number Of milliseconds Taken", String.valueOf(mTime));
        EventManager.setClevertapEvents("Wishlist Load Failed", data);

        HashMap<String, String> data1 = new HashMap<>();
        data1.put("Event State", "Failure");
        if (getArguments() != null)
            data1.put("Source", getArguments().getString("Source"));
        data1.put("type", "Wishlist Listing");
        data1.put("Email Id", NewEventManager.getEmailId());

        data1.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        data1.put("Page Number", String.valueOf(mPageCounter));
        data1.put("Request URL", url);
        data1.put("Response Code", String.valueOf(mResponseCode));

        NewEventManager.tagNewEvent("Product Listing Load", data1);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Product Listing Load", data1);
    }

    /**
     * Parses the filter JSON returned by FiltersActivity and copies only its id filters and range
     * filters into the existing mFilters object, so the next filter screen opens with the chosen
     * values.
     */
    private void updateFilters(String result) {
        Gson gson = new Gson();
            Filters newFilters = gson.fromJson(result, new TypeToken<Filters>() {}.getType());
            if(result != null){
            mFilters.setIdFilters(newFilters.getIdFilters());
            mFilters.setRangeFilters(newFilters.getRangeFilters());
        }
    }

    /**
     * Stores the sort and restarts at page 1 after cancelling any listing request in flight.
     * mNextPage set to 0 keeps the scroll listener from loading more until the new first page
     * reports its next page.
     */
    private void sort_results(int aSortId, String aSortKey) {
        mSortId = aSortId;
        mSortKey = aSortKey;
        mFilterParams.equals("");
        if (mProductListingAsync != null) {
            mProductListingAsync.cancel(true);
        }
        // Pagination restarts because the server sorts across all pages; keeping the old counter
        // would mix differently ordered pages.
        mPageCounter = 1;
        mNextPage = 0;
        getNextPage();
    }

    /**
     * Applies a new filter string with the same reset as sort_results: cancel the running task,
     * page 1, mNextPage 0, fetch.
     */
    private void filter_results(String aFilterParams) {
        mFilterParams = aFilterParams;
        if (mSortId != 0) {
            mSortKey.equals("");
        }
        if (mProductListingAsync != null) {
            mProductListingAsync.cancel(true);
        }
        mPageCounter = 1;
        mNextPage = 0;
        getNextPage();
    }

    /**
     * Opens the quick-COD screen with the stored pincode and a fixed "Quick COD" source extra.
     */
    private void startQuickCodActivity(String strPincode) {
        Intent intent = new Intent(getActivity(), QuickCodActivity.class);
        intent.putExtra("pincode", strPincode);
        intent.putExtra("Source", "Quick COD");
        startActivity(intent);
    }

    /**
     * Handles two results: 1002 from the filter screen and 8881 from the product detail screen
     * opened by onWishlistProductClicked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1002) {
            // A filter result is applied only on RESULT_OK with both the query string and the
            // filter JSON present and non-null; otherwise the current list stays.
            if (resultCode == Activity.RESULT_OK && intent.hasExtra("filterQueryParams") && intent.getStringExtra("filterQueryParams") != null
                    && intent.hasExtra("filters") && intent.getStringExtra("filters") != null) {
                mRecyclerView.setVisibility(View.GONE);
                String filterParams = intent.getStringExtra("filterQueryParams");
                String filters = intent.getStringExtra("filters");
                intent.getBooleanExtra("apply", false);
                // Filters are merged before the reload so mFilters matches the query that
                // filter_results sends.
                updateFilters(filters);
                filter_results(filterParams);
            }
        } else if (requestCode == 8881 && resultCode == Activity.RESULT_OK && intent.getExtras() != null
                && intent.getExtras().containsKey("product_rating")) {
            // Reflect the rating given on the product page in the clicked item
            if (mDesignResults != null && mLastClickedDesignPosition < mDesignResults.size()) {
                mDesignResults.get(mLastClickedDesignPosition).setRating(intent.getExtras().getFloat("product_rating"));
                // A missing review count is treated as 0 before adding the new rating, so null
                // becomes 1 and 4 becomes 5.
                if (mDesignResults.get(mLastClickedDesignPosition).getTotalReview() == null) {
                    mDesignResults.get(mLastClickedDesignPosition).setTotalReview(0);
                }
                mDesignResults.get(mLastClickedDesignPosition)
                        .setTotalReview(mDesignResults.get(mLastClickedDesignPosition).getTotalReview() + 1);
                mWishlistAdapter.notifyItemChanged(mLastClickedDesignPosition);
            }
        }
    }

    /**
     * Points the sort/filter listener at this fragment, so the bar's buttons go to its own
     * onSortButtonClicked and onFilterButtonClicked.
     */
    @Override
    public void onAttach(Context aContext) {
        super.onAttach(aContext);
        mSortAndFilterButtonListerner = this;
    }

    /**
     * Plain click path for the retry button; it does the same as the ripple version in onComplete.
     */
    @Override
    public void onClick(View aView) {
        switch (aView.getId()) {
            case R.id.retryButton:
                onRetryButtonClicked();
        }
    }

    /**
     * Ripple callbacks fire after the ripple animation ends. Each id goes to retry, sort, filter
     * or empty-state back navigation.
     */
    @Override
    public void onComplete(RippleView aRippleView) {
        switch (aRippleView.getId()) {
            case R.id.retry_button_ripple_container:
                onRetryButtonClicked();
                break;
            case R.id.main_sort_layout:
                // The sort dialog opens only once a response has supplied sorts.
                if (mSortsResults != null) {
                    mSortAndFilterButtonListerner.onSortButtonClicked(mSortsResults);
                }
                break;
            case R.id.main_filter_layout:
                mSortAndFilterButtonListerner.onFilterButtonClicked(mFilters);
                break;
            case R.id.emptyWishlistRippleView:
                onEmptyWishlistClicked();
                break;
        }
    }

    /**
     * Creates the shared AnimationSet and preferences before any view code runs, registers both
     * reload receivers and writes strPinCode to preferences.
     */
    @Override
    public void onCreate(Bundle aBundle) {
        super.onCreate(aBundle);
        crashlytics = FirebaseCrashlytics.getInstance();

        Bundle args = getArguments();
        if (args != null) {
            String key = args.getString("key");
            String value = args.getString("value");
            getActivity().setTitle(args.getString("title"));
        }

        mAnimationSet = new AnimationSet(false);
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        // Registered against the activity's LocalBroadcastManager; onDestroy unregisters both
        // receivers on the same manager.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mWishListBroadCastReciever, new IntentFilter("new_wishlist"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLoginBroadCastReciever, new IntentFilter("login_success"));
        Synera application = (Synera) getActivity().getApplication();
        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getRemoteConfig();
        mSharedPreferencesManager.setPincode(strPinCode);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater aInflater, ViewGroup aContainer, Bundle aBundle) {
        StringBuilder builder = new StringBuilder();
        LogHelper.logDebug(TAG, " : onCreateView()", builder, "debuglogging");
        return aInflater.inflate(R.layout.fragment_wishlist, aContainer, false);
    }

    /**
     * Cancels the listing and delete tasks so their callbacks do not reach a destroyed fragment.
     * It also tells the adapter the fragment is gone and drops it before unregistering the
     * receivers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProductListingAsync != null) {
            mProductListingAsync.cancel(true);
        }
        if (mDeleteWishListItemAsync != null) {
            mDeleteWishListItemAsync.cancel(true);
        }
        if (mWishlistAdapter != null) {
            mWishlistAdapter.onFragmentdestroy();
            mWishlistAdapter = null;
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mWishListBroadCastReciever);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLoginBroadCastReciever);
    }

    /**
     * Sends the filters as JSON plus the search currency fields to FiltersActivity, started from
     * the parent fragment with request code 1002. Any exception while building the intent shows a
     * toast and is logged, and the filter screen does not open.
     */
    @Override
    public void onFilterButtonClicked(Filters aFilters) {

        try {
            Intent intent = new Intent(getActivity(), FiltersActivity.class);
            Gson gson = new Gson();
            mFilters = aFilters;
            String filters = gson.toJson(mFilters);
            Bundle bundle = new Bundle();
            bundle.putString("filters", filters);
            bundle.putString("KEY_HEX_VALUE",mSearchResults.getSearch().getHexSymbol());
            bundle.putString("STR_CURRENCY_SYMBOL",mSearchResults.getSearch().getStrCurrencySymbol());
            bundle.putString("CURRENCY_SYMBOL",mSearchResults.getSearch().getSymbol());
            intent.putExtras(bundle);
            // The connection panel is hidden before the filter screen opens, so it is not left
            // over the list on return.
            mConnectionContainer.setVisibility(View.GONE);
            getParentFragment().startActivityForResult(intent, 1002);
            getActivity().overridePendingTransition(R.anim.slide_up_from_bottom, R.anim.fade_out);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Some problem in Filter", Toast.LENGTH_SHORT).show();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Problem in filter\n", e, crashlytics);
        }
    }

    /**
     * Full-screen offline state: fades out the spinner and, if visible, the grid, then shows the
     * no-internet panel with its retry button.
     */
    @Override
    public void onNoInternet() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        if (mRecyclerView.isShown()) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        }
        mConnectionContainer.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    /**
     * Sorts failures by page and response code. On page 1: 0 means offline, 204 or 401 show the
     * empty wishlist, 500 shows a toast and the offline panel, and anything else shows the
     * could-not-load state. On later pages the footer is hidden, and 204 marks the last page.
     */
    @Override
    public void onProductListingLoadFailed(Response response) {
        mEndTime = System.currentTimeMillis();
        // mPageCounter 1 means the full-screen UI owns the failure; later pages must keep the rows
        // already shown.
        if (mPageCounter == 1) {
            if (response.getResponseCode() == 0) {
                onNoInternet();
            } else if (response.getResponseCode() == 204 || response.getResponseCode() == 401) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                }
                showEmptyWishlist();
            } else if (response.getResponseCode()==500){
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternet();
            }else {
                couldNotLoadProductListing();
            }
        } else {
            if (response.getResponseCode() == 0) {
                onNoInternetBottom();
            } else if (response.getResponseCode() == 204) {
                mWishlistAdapter.lastPage();
            }else if (response.getResponseCode()==500){
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternetBottom();
            } else {
                couldNotLoadProductListingBottom();
            }
        }

        // 204 is the empty-list case and is not sent as a load failure.
        if (response.getResponseCode() != 204) {
            tagWishlistLoadFailed(response);
        }
    }

    /**
     * Parses a 200 body into WishlistResults and updates paging state. It then either builds a new
     * adapter for page 1 or appends rows for later pages. A non-200 code, or any exception while
     * parsing or binding, goes to onProductListingLoadFailed with the same response.
     */
    @Override
    public void onProductListingLoaded(Response response) {

        Gson gson = new Gson();

        new TypeToken<SearchResults>() {
        }.getType();
        String json = response.getBody();
        mResponseCode = response.getResponseCode();
        try {
            if (response.getResponseCode() == 200) {
                WishlistResults wishlistResults;
                wishlistResults = gson.fromJson(json, WishlistResults.class);
                mWishlist = wishlistResults.getWishlist();
                mEndTime = System.currentTimeMillis();

                if (mWishlist.getTotalPages() != null) {
                    mTotalPages = mWishlist.getTotalPages();
                }
                // The stored wishlist count is updated only for a non-null, non-zero result count;
                // showEmptyWishlist is what resets it to 0.
                if (mWishlist.getResults() != null && mWishlist.getResults() != 0) {
                    mSharedPreferencesManager.setWishlistCount(mWishlist.getResults());
                }
                // Reads the first design, so a 200 with an empty designs list throws here and is
                // handled as a load failure.
                mCurrencySymbol = mWishlist.getDesigns().get(0).getHexSymbol();
                // Page 1 builds a new adapter and swaps it in without recycling old views, then
                // scrolls to the top so a new sort or filter starts at its first item.
                if (mPageCounter == 1) {
                    mDesignResults = mWishlist.getDesigns();
                    mWishlistAdapter = new WishlistAdapter(getActivity(), mDesignResults, mCurrencySymbol, this, mWishlist.getDesigns().get(0).getStrCurrencySymbol(), mWishlist.getDesigns().get(0).getSymbol(), this);
                    mRecyclerView.swapAdapter(mWishlistAdapter, false);
                    mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
                } else {
                    int previousSize = mDesignResults.size();
                    mDesignResults.addAll(mWishlist.getDesigns());
                    // The adapter's header takes position 0, so the new rows start one past the
                    // old list size.
                    mWishlistAdapter.notifyItemRangeInserted(previousSize + 1, mWishlist.getDesigns().size());
                }
                // Keeps the old mNextPage when the response has no next page, so the scroll
                // trigger reuses the last known value.
                if (mWishlist.getNextPage() != null) {
                    mNextPage = mWishlist.getNextPage();
                }
                // Example: with 3 total pages, loading page 3 tells the adapter there is nothing
                // more; onProductListingPostLoad also sets mNextPage to Integer.MAX_VALUE.
                if (mPageCounter == mTotalPages) {
                    mWishlistAdapter.lastPage();
                }
                tagEventWishlistLoadSuccess(response);
                onProductListingPostLoad();
            } else {
                onProductListingLoadFailed(response);
            }
        } catch (Exception e) {
            // Parsing or binding errors are logged and then sent to the normal failure path, so
            // the user still gets an offline or could-not-load state.
            Logger.d(TAG, "" + e.getMessage());
            onProductListingLoadFailed(response);

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
    }

    /**
     * Runs after each successful page. It always hides the no-internet panel; on page 1 it also
     * fades out the spinner and placeholder, fades in the grid, and hides the empty state if it is
     * showing.
     */
    @Override
    public void onProductListingPostLoad() {
        mNoInternetLL.setVisibility(View.GONE);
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
        // Integer.MAX_VALUE is non-zero, so the scroll trigger still fires, but the counter then
        // exceeds mTotalPages and only lastPage is called; no further request is sent.
        if (mPageCounter == mTotalPages) {
            mWishlistAdapter.lastPage();
            mNextPage = Integer.MAX_VALUE;
        }
        if (mEmptyWishlistRLL.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mEmptyWishlistRLL));
        }
    }

    /**
     * Used by the scroll listener for later pages: shows the adapter's footer progress and then
     * fetches. Any exception is logged with the page number and URL, and the fetch does not
     * happen.
     */
    @Override
    public void onRetryButton() {
        try {
            mWishlistAdapter.showProgress();
            getNextPage();
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "ShowProgress on page number: " + mPageCounter + " and url: " + url, e);

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder().append(TAG).append(" Page number ").append(mPageCounter).append(" url: "), url, "\n", e, crashlytics);
        }
    }

    /**
     * The options array depends on whether the wishlist is currently public. Item 0 shares and
     * item 1 toggles privacy, as handled in shareOptionClicked. It needs mWishlist from a loaded
     * page.
     */
    @Override
    public void onShareButton() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(!mWishlist.getPublic() ? R.array.wishlist_options_public : R.array.wishlist_options_private, (dialogInterface, which) -> shareOptionClicked(dialogInterface, which));
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Opens the sort dialog only while the fragment is added and has an activity. The sort options
     * go in as JSON, and position is passed as the third argument.
     */
    @Override
    public void onSortButtonClicked(Sorts aSorts) {

        FragmentActivity activity = getActivity();

        if (isAdded() && activity != null) {
            mSortKey = aSorts.getKey();
            mSortFragment = SortDialogFragment.newInstance(new Gson().toJson(aSorts), this, position);
            if (!mSortFragment.isAdded() && getActivity().getSupportFragmentManager() != null) {
                mSortFragment.show(getActivity().getSupportFragmentManager(), "SortDialogFragment");
            }
        }
    }

    /**
     * Stores the chosen id in position, closes the dialog and reloads from page 1 with the stored
     * key and the new id.
     */
    @Override
    public void onSortOptionClicked(int aId) {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        position = aId;
        mSortFragment.dismiss();
        sort_results(aId, this.mSortKey);
    }

    /**
     * After the views exist, a logged-in user gets a fresh first-page load with scroll paging
     * blocked (mNextPage 0); otherwise the empty state is shown.
     */
    @Override
    public void onViewCreated(@NonNull View aView, Bundle aBundle) {
        super.onViewCreated(aView, aBundle);

        initViews(aView);
        setDefaultView();

        if (mSharedPreferencesManager.getLoggedIn()) {
            mPageCounter = 1;
            mNextPage = 0;
            getFirstPageData();
        } else {
            showEmptyWishlist();
        }
    }

    /**
     * For an index inside the loaded list, records the click and broadcasts "new_recent". It then
     * opens the product detail screen with request code 8881, so a rating given there can be
     * written back in onActivityResult. Failures while starting the screen are logged.
     */
    @Override
    public void onWishlistProductClicked(int aPos) {

        try {
            // The position can be outside the list, for example a header or footer row, so it is
            // checked before the list is read.
            if (aPos < mDesignResults.size()) {
                tagEventForProductClick(aPos);
                mLastClickedDesignPosition = aPos;
                Intent intent = new Intent("new_recent");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                sendGADataForProductClick(aPos);
                Bundle bundle = new Bundle();
                bundle.putString("productId", mDesignResults.get(aPos).getId().toString());
                bundle.putString("productTitle", mDesignResults.get(aPos).getTitle());
                bundle.putString("listingType", "Wishlist Listing");
                Intent intent1 = new Intent(getActivity(), ProductDetailActivity.class);
                intent1.putExtras(bundle);
                startActivityForResult(intent1, 8881);
            }
        } catch (Exception e) {

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Could not start product detail", e, crashlytics);
        }
    }

    /**
     * Deletion is deferred. The DELETE request is built and queued now, the grid is hidden behind
     * a progress view, and a long snackbar offers UNDO. The request is sent only when the snackbar
     * is dismissed without undo.
     */
    @Override
    public void onWishlistProductDeleteClicked(int aPos) {
        if (isAdded() && aPos < mDesignResults.size()) {
            mDeletePosition = aPos;
            mUndoClicked = false;
            // The wishlist entry id, not the product id, is what the DELETE URL needs.
            mWishListItemId = mDesignResults.get(aPos).getWishlistId();
            createAsyncObject();
            hideWishlist();
            Snackbar mSnackBar = Snackbar
                    .make(getActivity().findViewById(android.R.id.content), "Item will be deleted from wish list", Snackbar.LENGTH_LONG);
            mSnackBar.setAction("UNDO", view -> undoDeleteClicked(view));
            mSnackBar.getView().setBackgroundColor(getActivity().getResources().getColor(R.color.light_white));
            mSnackBar.getView().setPadding(0, 10, 0, 10);

            mSnackBar.show();
            // Runs on every dismissal, whether by timeout, swipe or the UNDO action, so exactly
            // one of show-list or send-delete happens per snackbar.
            mSnackBar.setCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    if (mUndoClicked) {
                        showWishList();
                    } else {
                        deleteWishListItem();
                    }
                }
            });
        }
    }

    @Override
    public void setFirstPageData(String response) {
    }

    /**
     * Moves to the page the server reported as next. mNextPage must be set, or be MAX_VALUE,
     * before the scroll listener calls this.
     */
    @Override
    public void setNextPage() {
        mPageCounter = mNextPage;
    }

    /**
     * When this page becomes visible, records "Wishlist Screen" as the current screen name on
     * UserProfileFragment and tags the profile screen if that fragment is visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            UserProfileFragment.setSetCurrentScreen("Wishlist Screen");
            if (UserProfileFragment.isUserProfileVisible) {
                UserProfileFragment.tagUserProfileScreen();
            }
        }
    }

    /**
     * Shows the full-screen spinner, hides the grid and fetches whichever page mPageCounter holds;
     * callers set it to 1 first. Nothing happens if the fragment is not added. Exceptions are
     * logged and the spinner stays up.
     */
    @Override
    public void getFirstPageData() {
        if (isAdded()) {
            try {
                mAnimationSet.reset();
                if (mEmptyWishlistRLL != null && mEmptyWishlistRLL.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mEmptyWishlistRLL));

                }
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
                mConnectionContainer.setVisibility(View.VISIBLE);
                mNoInternetLL.setVisibility(View.GONE);
                MaterialProgressDrawable drawable = new MaterialProgressDrawable(getActivity(), mProgressWheel);
                mProgressWheel.setImageDrawable(null);
                mProgressWheel.setImageDrawable(drawable);
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
                mRecyclerView.setVisibility(View.GONE);
                // The first call creates the task through loadProductListing; later calls go
                // straight to getNextPage, which replaces the task itself.
                if (mProductListingAsync == null) {
                    loadProductListing();
                } else {
                    getNextPage();
                }
            } catch (Exception e) {
                CrashReportManager.logException(1, TAG, "URL Dead", e);

                PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " URL Dead\n", e, crashlytics);
            }
        }
    }

    /**
     * Creates a task before getNextPage runs, because getNextPage cancels the current task without
     * a null check.
     */
    @Override
    public void loadProductListing() {
        mProductListingAsync = new GetProductListingAsync(this);
        getNextPage();
    }

    /**
     * Sends one listing request for mPageCounter. It cancels and replaces the previous task, so
     * only the latest response updates the list. The URL is built from the page, optional UTM
     * parameters, filters and sort. Login headers are added when signed in. On page 1 the spinner
     * is shown and the grid hidden.
     */
    @Override
    public void getNextPage() {

        mProductListingAsync.cancel(true);
        mProductListingAsync = new GetProductListingAsync(this);
        mStartTime = System.currentTimeMillis();
        MaterialProgressDrawable drawable = new MaterialProgressDrawable(getActivity(), mProgressWheel);
        mProgressWheel.setImageDrawable(null);
        mProgressWheel.setImageDrawable(drawable);

        // UTM tracking for the wishlist
        Bundle bundle = getArguments();
        // The "utm" argument adds fixed campaign parameters to the first-page URL and every later
        // page URL.
        if(bundle!=null){
            boolean isUtm = bundle.getBoolean("utm");
            if(isUtm){
                url = "https://api.store.example/api/v1/user/wishlists?page=" + mPageCounter + "&api=true&utm_source=StorylyApp&utm_medium=Storyly&utm_campaign=storylywishlist";
            }else {
                url = "https://api.store.example/api/v1/user/wishlists?page=" + mPageCounter;
            }
        }else {
            url = "https://api.store.example/api/v1/user/wishlists?page=" + mPageCounter;
        }
        // mFilterParams already starts with "&". The sort is added as "&<sortKey>=<sortId>".
        url = url + mFilterParams;
        // Example: page 2, filters "&size=m", key "price" and id 3 give a query of
        // page=2&size=m&price=3.
        if (mSortId != 0 && !mSortKey.equalsIgnoreCase("")) {
            url = url + "&" + mSortKey + "=" + mSortId;
        }

        // My Wishlist Listing


        SharedPreferencesManager smm = new SharedPreferencesManager(getActivity());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        headers.put("Token", getString(R.string.token));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        headers.put("Sub-App", EventManager.SUB_APP);
        // Login headers are the first element of each array under "mHeaders" in the stored login
        // response. If parsing fails, the error is logged and the request goes out without them.
        if (mSharedPreferencesManager.getLoggedIn()) {
            try {
                JSONObject jobjRoot = new JSONObject(smm.getLoginResponse());
                JSONObject jobj = jobjRoot.getJSONObject("mHeaders");
                headers.put("access-token", jobj.getJSONArray("access-token").get(0).toString());
                headers.put("client", jobj.getJSONArray("client").get(0).toString());
                headers.put("token-type", jobj.getJSONArray("token-type").get(0).toString());
                headers.put("uid", jobj.getJSONArray("uid").get(0).toString());
            } catch (Exception e) {
                e.printStackTrace();

                PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
            }
        }
        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(headers).build();
        // The sort/filter bar fades out while each request runs; it is left for other code to show
        // again.
        hideSortFilterView();
        mProductListingAsync.executeTask(request);
            // UI changes for page 1 come after the request has started. Later pages rely on the
            // adapter footer instead.
            if (mPageCounter == 1) {
                    mAnimationSet.reset();
                    if (!mProgressWheelLL.isShown()) {
                        mConnectionContainer.setVisibility(View.VISIBLE);
                        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
                    }
                    if (mRecyclerView.getVisibility() == View.VISIBLE) {
                        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                    }
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
                }

    }

    /**
     * Shows a cancellable progress dialog, then posts the line items to the cart endpoint with
     * login headers. Dismissing the dialog by any means cancels the task. If building the JSON
     * body throws, the error is logged and whatever was built is still sent.
     */
    @Override
    public void startAddingToCart() {
        mProgressDialog = ProgressDialog.show(getActivity(), "Please wait ...", "Adding Product to Cart ...", true);

        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnDismissListener(dialog -> {
            if (mAddToCartAsync != null) {
                mAddToCartAsync.cancel(true);
            }
        });

        // The body is {"line_items": [main item, addons...]}. The main item carries design,
        // variant, quantity, name and source from the last adapter callback.
        JSONArray jsonArray1 = new JSONArray();
        JSONObject jobj = new JSONObject();
        try {

            JSONObject lineItemJsonObject1 = new JSONObject();

            lineItemJsonObject1.put("design_id", pwID);
            lineItemJsonObject1.put("variant_id", vwID);
            lineItemJsonObject1.put("quantity", wQuantity);
            lineItemJsonObject1.put("name", wName);
            lineItemJsonObject1.put("source", wSourcel);
            jsonArray1.put(lineItemJsonObject1);

            if(mAddonHashMap!=null) {

                for (Map.Entry mapElement : mAddonHashMap.entrySet()) {
                    String addonKey = (String) mapElement.getKey();
                    String addonValue = (String) mapElement.getValue();
                    JSONObject lineItemJsonObject2 = new JSONObject();
                    lineItemJsonObject2.put("design_id", addonKey);
                    // With the standard org.json behaviour, putting null removes the key, so an
                    // addon with no variant is sent without variant_id.
                    if(addonValue != null) {
                        lineItemJsonObject2.put("variant_id", addonValue);
                    }else {
                        lineItemJsonObject2.put("variant_id", null);
                    }
                    jsonArray1.put(lineItemJsonObject2);
                }
            }
            jobj.put("line_items", jsonArray1);
            Logger.d("debuglogging", TAG + " : startAddingToCart() : line item object : " + jobj.toString());
            Log.d("lineItemObject", jobj.toString());
        } catch (Exception e) {
            e.printStackTrace();

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }

        SharedPreferencesManager smm = new SharedPreferencesManager(getActivity());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Token", getString(R.string.token));
        headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        headers.put("Fcm-Token", smm.getFCMToken());
        // Same login-header extraction as getNextPage, but only JSONException is caught. An
        // Fcm-Token header from preferences is added as well.
        if (mSharedPreferencesManager.getLoggedIn()) {
            try {
                JSONObject jobjRoot = new JSONObject(smm.getLoginResponse());
                JSONObject loginHeaders = jobjRoot.getJSONObject("mHeaders");
                headers.put("access-token", loginHeaders.getJSONArray("access-token").get(0).toString());
                headers.put("client", loginHeaders.getJSONArray("client").get(0).toString());
                headers.put("token-type", loginHeaders.getJSONArray("token-type").get(0).toString());
                headers.put("uid", loginHeaders.getJSONArray("uid").get(0).toString());
            } catch (JSONException e) {
                e.printStackTrace();

                MultiTypeAdapter.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
            }
        }
        Request request = new Request.RequestBuilder("https://api.store.example/api/v1/user/cart/line_item", Request.RequestTypeEnum.POST)
                .setBodyJson(jobj).setHeaders(headers).build();

        mAddToCartAsync = new AddToCartAsync(this, getActivity());
        mAddToCartAsync.executeTask(request);
    }

    /**
     * Starts the cart request only after a page has loaded and when the network is available;
     * offline gives a snackbar.
     */
    private void addToCart() {
        if (mDesignResults != null) {
            if (Utils.isNetworkAvailable(getActivity())) {
                startAddingToCart();
            } else {
                Utils.showSnackbar(getString(R.string.no_internet), getActivity());
            }
        }
    }

    private void addToCartFailed(String message) {
        if (isAdded()) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the progress dialog if the fragment is added, then shows "no internet" for code 0.
     * Otherwise the first error key and its first message appear in a snackbar; for
     * {"errors":{"quantity":["is too large"]}} the text is "quantity is too large". A body that
     * does not parse is logged instead.
     */
    @Override
    public void addedToCartFailed(Response response) {
        if (isAdded()) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        if (response.getResponseCode() == 0) {
            Utils.showSnackBar(getString(R.string.no_internet), getActivity(),Snackbar.LENGTH_SHORT);
        } else {

            try {
                JSONObject jobj;
                // Expects a top-level "errors" object. A missing key or a non-array value throws
                // and is caught below.
                jobj = new JSONObject(response.getBody());
                jobj = jobj.getJSONObject("errors");

                Iterator x = jobj.keys();
                String jsonArrayRoot = "";
                if (x.hasNext()) {
                    jsonArrayRoot = (String) x.next();
                    if (jobj.getJSONArray(jsonArrayRoot) instanceof JSONArray) {
                        JSONArray jsonArraychild = jobj.getJSONArray(jsonArrayRoot);
                        jsonArrayRoot += " " + jsonArraychild.get(0).toString();
                    }
                }
                Utils.showSnackBar(jsonArrayRoot, getActivity(),Snackbar.LENGTH_SHORT);
            } catch (Exception e) {
                Logger.v("", "Exception: " + e.toString());

                StringBuilder builder = new StringBuilder();
                ResponseLogHelper.appendResponseInfo(builder, TAG, " Add to cart Response issue ", response, "\n");
                CrashLogAndResponseHelpers.appendExceptionAndLog(e, builder, crashlytics);
            }
        }
    }

    /**
     * Handles the cart response only while the fragment is added. On 200 the path depends on the
     * click flags: the cart screen, the quick-COD screen, or a plain add that also deletes the
     * item from the wishlist. Every 200 path then reports to Firebase, broadcasts
     * "add_to_cart_success" and refreshes the activity's cart badge.
     */
    @Override
    public void addedToCartSuccessful(Response response) {
        if (isAdded()) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // Any code other than 200 counts as a failure here, even when the task reported
            // success.
            if (response.getResponseCode() == 200) {

                if (mPlaceOrderClicked) {
                    tagBuyNowCLickSuccessEvent(response);
                    Intent intent2 = new Intent(getActivity(), CartActivity.class);
                    if (wSourcel != null && wSourcel.equals("Story Widget"))
                        intent2.putExtra("Source", "Story Widget");
                    else
                        intent2.putExtra("Source", "Product Detail");
                    startActivity(intent2);
                    mPlaceOrderClicked = false;
                } else if (mQuickCodClicked) {
                    tagQuickCodClickSuccessEvent();
                    startQuickCodActivity(strPinCode);
                    mQuickCodClicked = false;
                } else {
                    tagAddToCartSuccessEvent(response);
                    Utils.showSnackBar("Successfully added to cart", requireActivity(),Snackbar.LENGTH_SHORT);
                    // After a plain add, the item's wishlist entry is deleted; the list is updated
                    // when cartItemDeletedSuccessfully runs.
                    removeItemFromCart(mDesignResults.get(position).getWishlistId());
                }

                // Quantity is fixed at 1 and the discount price is passed twice, with the currency
                // taken from the response headers.
                FirebaseAnalyticsManager.tagFirebaseAddToCartEvent(String.valueOf(pwID),
                        mDesignResults.get(position).getTitle(), mDesignResults.get(position).getCategoryName(), 1L,
                        mDesignResults.get(position).getDiscountPrice(),
                        mDesignResults.get(position).getDiscountPrice(),
                        Utils.getCurrency(response.getHeaders(), getContext()));

                if(mAddonHashMap!=null) {
                    for (Map.Entry mapElement : mAddonHashMap.entrySet()) {
                        String addonKey = (String) mapElement.getKey();
                        String addonValue = (String) mapElement.getValue();
                        FirebaseAnalyticsManager.tagCompleteTheLookOpted(addonKey, addonValue, Utils.getCurrency(response.getHeaders(), getContext()));
                    }
                }
                // Other screens listening for "add_to_cart_success" can refresh; the badge refresh
                // is a direct call that runs only inside a BaseMenuActivity.
                Intent intent = new Intent("add_to_cart_success");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                if (getActivity() instanceof BaseMenuActivity) {
                    ((BaseMenuActivity) getActivity()).loadCartCount();
                }
            } else {
                // Sends the failure event for the active flag, then shows the first server error
                // message as a toast. If the body cannot be parsed, it logs and falls back to
                // addedToCartFailed with the same response.
                try {
                    if (mPlaceOrderClicked) {
                        tagBuyNowCLickFailedEvent(response);
                    } else if (mQuickCodClicked) {
                        tagQuickCodClickFailedEvent(response);
                        mQuickCodClicked = false;
                    } else {
                        tagAddToCartFailEvent(response);

                    }

                    JSONObject jobj = new JSONObject(response.getBody());
                    jobj = jobj.getJSONObject("errors");

                    Iterator x = jobj.keys();
                    String jsonArrayRoot = "";
                    if (x.hasNext()) {
                        jsonArrayRoot = (String) x.next();
                        if (jobj.getJSONArray(jsonArrayRoot) instanceof JSONArray) {
                            JSONArray jsonArraychild = jobj.getJSONArray(jsonArrayRoot);
                            jsonArrayRoot += " " + jsonArraychild.get(0).toString();
                        }
                    }

                    addToCartFailed(jsonArrayRoot);
                } catch (Exception e) {
                    Logger.v("", "Exception: " + e.toString());

                    StringBuilder builder = new StringBuilder();
                    ResponseLogHelper.appendResponseInfo(builder, TAG, " Add to cart Response issue ", response, "\n");
                    crashlytics.log(builder.append(e.toString()).toString());
                    addedToCartFailed(response);
                }
            }
        }
    }

    /**
     * Success counterpart of the buy-now failure tagger: the same four event names with Success
     * instead of Failed, plus a NewEventManager pair whose source also accepts the deep-link value
     * from the item source.
     */
    private void tagBuyNowCLickSuccessEvent(Response response) {
        EventManager.log("Buy now success. " + pwID);
        HashMap<String, String> data = new HashMap<>();
        data.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        data.put("Product Id", pwID);
        data.put("Product Title", mDesignResults.get(position).getTitle());
        if (wSourcel != null)
            data.put("Product Type", wSourcel);
        else
            data.put("Product Type", "");
        data.put("Product Quantity", wQuantity.toString());
        if (mDesignResults.get(position).getPrice() != null)
            data.put("Product Price", mCurrencySymbol.concat(mDesignResults.get(position).getPrice().toString()));
        else
            data.put("Product Price", "Error");
        data.put("Product Discount Price", mCurrencySymbol.concat(mDesignResults.get(position).getDiscountPrice().toString()));
        data.put("Product State", mDesignResults.get(position).getState());
        data.put("Product Designer", mDesignResults.get(position).getDesigner());
        data.put("Product Category", mDesignResults.get(position).getCategoryName());

        if (null != mDesignResults.get(position).getProductOffer() && null != mDesignResults.get(position).getProductOffer().getType()
                && null != mDesignResults.get(position).getProductOffer().getMsg() && !mDesignResults.get(position).getProductOffer().getMsg().equals(""))
            data.put("Product Offer", mDesignResults.get(position).getProductOffer().getType() + " : " + mDesignResults.get(position).getProductOffer().getMsg());

        EventManager.tagEvent("Buy Now Click Success", data);
        EventManager.tagEvent("Buy Now Clicked", data);
        EventManager.tagEvent("Goto Cart Click Success", data);
        EventManager.tagEvent("Goto Cart Clicked", data);

        //New Event Manager data for buy now success
        HashMap<String, String> data1 = new HashMap<>();
        data1.put("Event State", "Success");
        // Source order: item source "Story Widget"; then the deep-link value from either the item
        // source or the fragment argument; otherwise "Product Detail".
        if (wSourcel != null && wSourcel.equals("Story Widget"))
            data1.put("Source", "Story Widget");
        else if ((wSourcel != null && wSourcel.equals("Facebook Deep Link")) || (getArguments() != null && getArguments().getString("Source") != null && getArguments().getString("Source").equals("Facebook Deep Link")))
            data1.put("Source", "Facebook Deep Link");
        else
            data1.put("Source", "Product Detail");
        data1.put("Email Id", NewEventManager.getEmailId());
        data1.put("productId", pwID);
        data1.put("productTitle", mDesignResults.get(position).getTitle());
        data1.put("Product Category", mDesignResults.get(position).getCategoryName());
        data1.put("Product Designer", mDesignResults.get(position).getDesigner());
        data1.put("Product Quantity", wQuantity);
        data1.put("Product State", mDesignResults.get(position).getState());

        if (mDesignResults.get(position).getPrice() != null) {
            data1.put("Product Price", mCurrencySymbol.concat(mDesignResults.get(position).getPrice().toString()));
        } else {
            data1.put("Product Price", "Error");
        }

        data1.put("Product Discount Price", mCurrencySymbol.concat(mDesignResults.get(position).getDiscountPrice().toString()));
        data1.put("Response Code", ErrorBundleAdapter.putBodyAndGetCode(data1, "Request URL", response.getRequest().getUrl(), response, "Response"));

        NewEventManager.tagNewEvent("Buy Now Clicked", data1);
        NewEventManager.tagNewEvent("Goto Cart Clicked", data1);
    }


    /**
     * Success events for a plain add to cart, using the item at position and the line-item fields
     * from the last adapter callback.
     */
    private void tagAddToCartSuccessEvent(Response response) {
        EventManager.log("Add to cart success. " + pwID);
        HashMap<String, String> data = new HashMap<>();
        data.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        data.put("Product Id", pwID);
        data.put("Product Title", mDesignResults.get(position).getTitle());
        if (wSourcel != null)
            data.put("Product Type", wSourcel);
        else
            data.put("Product Type", "");
        data.put("Product Quantity", wQuantity);
        if (mDesignResults.get(position).getPrice() != null)
            data.put("Product Price", mCurrencySymbol.concat(mDesignResults.get(position).getPrice().toString()));
        else
            data.put("Product Price", "Error");
        data.put("Product Discount Price", mCurrencySymbol.concat(mDesignResults.get(position).getDiscountPrice().toString()));
        data.put("Product State", mDesignResults.get(position).getState());
        data.put("Product Designer", mDesignResults.get(position).getDesigner());
        data.put("Product Category", mDesignResults.get(position).getCategoryName());

        if (null != mDesignResults.get(position).getProductOffer() && null != mDesignResults.get(position).getProductOffer().getType()
                && null != mDesignResults.get(position).getProductOffer().getMsg() && !mDesignResults.get(position).getProductOffer().getMsg().equals(""))
            data.put("Product Offer", mDesignResults.get(position).getProductOffer().getType() + " : " + mDesignResults.get(position).getProductOffer().getMsg());

        EventManager.tagEvent("Add To Cart Click Success", data);
        EventManager.tagEvent("Add To Cart Clicked", data);

        //New Event Manager data for add to cart success

        HashMap<String, String> data1 = new HashMap<>();
        data1.put("Event State", "Success");
        if (wSourcel != null && wSourcel.equals("Story Widget"))
            data1.put("Source", "Story Widget");
        else if ((wSourcel != null && wSourcel.equals("Facebook Deep Link")) || (getArguments() != null && getArguments().getString("Source") != null && getArguments().getString("Source").equals("Facebook Deep Link")))
            data1.put("Source", "Facebook Deep Link");
        else
            data1.put("Source", "Product Detail");
        data1.put("Email Id", NewEventManager.getEmailId());
        data1.put("productId", pwID);
        data1.put("productTitle", mDesignResults.get(position).getTitle());
        data1.put("Product Category", mDesignResults.get(position).getCategoryName());
        data1.put("Product Designer", mDesignResults.get(position).getDesigner());
        data1.put("Product Quantity", wQuantity);
        data1.put("Product State", mDesignResults.get(position).getState());

        if (mDesignResults.get(position).getPrice() != null) {
            data1.put("Product Price", mCurrencySymbol.concat(mDesignResults.get(position).getPrice().toString()));
        } else {
            data1.put("Product Price", "Error");
        }
        data1.put("Product Discount Price", mCurrencySymbol.concat(mDesignResults.get(position).getDiscountPrice().toString()));
        data1.put("Response Code", ErrorBundleAdapter.putBodyAndGetCode(data1, "Request URL", response.getRequest().getUrl(), response, "Response"));

        NewEventManager.tagNewEvent("Add To Cart", data1);

    }

    /**
     * Failure events for a plain add. Unlike the success tagger, the NewEventManager source here
     * is only "Story Widget" or "Product Detail".
     */
    private void tagAddToCartFailEvent(Response response) {
        StringBuilder builder = new StringBuilder("Add to cart failed. ");
        EventMessageHelper.appendResponseCode(response, builder, " ");
        EventManager.log(builder.append(pwID).toString());
        HashMap<String, String> data = new HashMap<>();
        data.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        data.put("Product Id", pwID);
        data.put("Product Title", mDesignResults.get(position).getTitle());
        if (wSourcel != null)
            data.put("Product Type", wSourcel);
        else
            data.put("Product Type", "");
        data.put("Product Quantity", wQuantity);
        if (mDesignResults.get(position).getPrice() != null)
            data.put("Product Price", mCurrencySymbol.concat(mDesignResults.get(position).getPrice().toString()));
        else
            data.put("Product Price", "Error");
        data.put("Product Discount Price", mCurrencySymbol.concat(mDesignResults.get(position).getDiscountPrice().toString()));
        data.put("Product State", mDesignResults.get(position).getState());
        data.put("Product Designer", mDesignResults.get(position).getDesigner());
        data.put("Product Category", mDesignResults.get(position).getCategoryName());

        if (null != mDesignResults.get(position).getProductOffer() && null != mDesignResults.get(position).getProductOffer().getType()
                && null != mDesignResults.get(position).getProductOffer().getMsg() && !mDesignResults.get(position).getProductOffer().getMsg().equals(""))
            data.put("Product Offer", mDesignResults.get(position).getProductOffer().getType() + " : " + mDesignResults.get(position).getProductOffer().getMsg());

        try {
            data.put("Response", response.getBody());
            data.put("Response Code", String.valueOf(response.getResponseCode()));
            data.put("Request URL", response.getRequest().getUrl());
        } catch (Exception e) {

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
        EventManager.tagEvent("Add To Cart Click Failed", data);
        EventManager.tagEvent("Add To Cart Clicked", data);


        //New Event Manager data for add to cart fail
        HashMap<String, String> data1 = new HashMap<>();
        data1.put("Event State", "Failure");
        if (wSourcel != null && wSourcel.equals("Story Widget"))
            data1.put("Source", "Story Widget");
        else
            data1.put("Source", "Product Detail");
        data1.put("Email Id", NewEventManager.getEmailId());
        data1.put("productId", pwID);
        data1.put("productTitle", mDesignResults.get(position).getTitle());
        data1.put("Product Category", mDesignResults.get(position).getCategoryName());
        data1.put("Product Designer", mDesignResults.get(position).getDesigner());
        data1.put("Product Quantity", wQuantity);
        data1.put("Product State", mDesignResults.get(position).getState());

        if (mDesignResults.get(position).getPrice() != null) {
            data1.put("Product Price", mCurrencySymbol.concat(mDesignResults.get(position).getPrice().toString()));
        } else {
            data1.put("Product Price", "Error");
        }
        data1.put("Product Discount Price", mCurrencySymbol.concat(mDesignResults.get(position).getDiscountPrice().toString()));
        // If reading the response throws, the three response fields are set to "exception" so the
        // event still has every key.
        try {
            data1.put("Request URL", response.getRequest().getUrl());
            data1.put("Response", response.getBody());
            data1.put("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
            data1.put("Request URL", "exception");
            data1.put("Response", "exception");
            data1.put("Response Code", "exception");
        }

        NewEventManager.tagNewEvent("Add To Cart", data1);

    }

    /**
     * Adapter callback that deletes the wishlist entry with the given id through the same request
     * as the post-cart removal.
     */
    @Override
    public void removeItem(int id) {
        removeItemFromCart(id);
    }

    /**
     * Builds the DELETE request for mWishListItemId and queues it in mRequestList without sending
     * it. If the stored login response cannot be parsed, the app source, version and sub-app
     * headers put after it are also left out.
     */
    private void createAsyncObject() {
        // creating async object
        String url = "https://api.store.example/api/v1/user/wishlists/" + mWishListItemId + "";

        SharedPreferencesManager smm = new SharedPreferencesManager(getActivity());
        HashMap<String, String> headers = new HashMap<>();
        try {
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("Token", getString(R.string.token));
            JSONObject jobjRoot = new JSONObject(smm.getLoginResponse());
            JSONObject jobj = jobjRoot.getJSONObject("mHeaders");

            headers.put("access-token", jobj.getJSONArray("access-token").get(0).toString());
            headers.put("client", jobj.getJSONArray("client").get(0).toString());
            headers.put("token-type", jobj.getJSONArray("token-type").get(0).toString());
            headers.put("uid", jobj.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
        } catch (Exception e) {
            e.printStackTrace();

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }

        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.DELETE)
                .setHeaders(headers).build();

        mRequestList.add(request);

    }

    /**
     * Sends each queued DELETE on its own DeleteWishListItemAsync and clears the queue after the
     * last one starts. mDeleteWishListItemAsync ends up holding the last task, the one UNDO can
     * cancel. For example, two queued requests start two tasks and the queue is then emptied.
     */
    @Override
    public void deleteWishListItem() {
        if (mRequestList.size() > 0) {
            for (int a = 0; a < mRequestList.size(); a++) {
                mDeleteWishListItemAsync = new DeleteWishListItemAsync(this, getActivity());
                mDeleteWishListItemAsync.execute(mRequestList.get(a));
                if (a == mRequestList.size() - 1 && mRequestList.size() > 0) {
                    mRequestList.subList(0, mRequestList.size()).clear();
                }
            }

        }
    }

    /** Bridge for ClickDispatcher: the snackbar's UNDO action. */
    public static void onWishlistViewClick(WishlistFragment fragment, View view) {
        fragment.undoDeleteClicked(view);
    }

    /**
     * Marks the snackbar as undone, which makes its dismiss callback restore the list, and cancels
     * the current delete task if one exists.
     */
    private void undoDeleteClicked(View aView) {
        mUndoClicked = true;
        if (mDeleteWishListItemAsync != null) {
            mDeleteWishListItemAsync.cancel(true);
        }
    }

    /** Bridge for DialogClickFragmentDelegate: the share/privacy options dialog. */
    public static void shareDialogClick(WishlistFragment fragment, DialogInterface dialogInterface, int which) {
        fragment.shareOptionClicked(dialogInterface, which);
    }

    /**
     * Index 0 shares the wishlist and index 1 toggles its privacy, each followed by its click
     * event; other indexes do nothing.
     */
    private void shareOptionClicked(DialogInterface aInterface, int aPos) {
        switch (aPos) {
            case 0:
                Utils.shareWishlist(getActivity());
                tagEventForWishlistShareClick();
                break;
            case 1:
                toggleWishlistPrivacy();
                tagEventForWishlistPrivacyToggleClick();
                break;
        }
    }

    private void sendGADataForProductClick(int aPos) {

        Product product = new Product()
                .setId(String.valueOf(mDesignResults.get(aPos).getId()))
                .setName(mDesignResults.get(aPos).getTitle())
                .setCustomDimension(3, "Wishlist Listing");

        ProductAction productAction = new ProductAction(ProductAction.ACTION_CLICK);
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction);
    }

    /**
     * Resets the stored wishlist count to 0, hides the offline and spinner panels, fades out the
     * grid if visible and fades in the empty-state view.
     */
    private void showEmptyWishlist() {
        mSharedPreferencesManager.setWishlistCount(0);
        mNoInternetLL.setVisibility(View.GONE);
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        }
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mEmptyWishlistRLL));
    }

    /**
     * Returns from the spinner to the grid. The connection container is hidden only when the
     * spinner was visible.
     */
    private void showWishList() {
        mAnimationSet.reset();
        if (mProgressWheelLL.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            mConnectionContainer.setVisibility(View.GONE);
        }
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
    }

    /**
     * Sends a PUT with wishlist_public set to the negated current flag as a string. For example, a
     * public list sends "false". Cancelling the "Saving" dialog cancels the task. The local flag
     * changes only after a 200 in toggleWishlistPrivacySuccess.
     */
    @Override
    public void toggleWishlistPrivacy() {
        mToggleWishlistPrivacyAsync = new ToggleWishlistPrivacyAsync(this);
        mToggleProgressDialog = ProgressDialog.show(getActivity(), "Saving", "Saving your Preferences");
        mToggleProgressDialog.setCancelable(true);
        mToggleProgressDialog.setOnCancelListener(dialogInterface -> mToggleWishlistPrivacyAsync.cancel(true));
        SharedPreferencesManager aSmm = new SharedPreferencesManager(getActivity());
        HashMap<String, String> aHeaders = new HashMap<>();

        aHeaders.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        aHeaders.put("Token", getString(R.string.token));
        try {
            JSONObject jobjRoot = new JSONObject(aSmm.getLoginResponse());
            JSONObject jobj = jobjRoot.getJSONObject("mHeaders");
            aHeaders.put("access-token", jobj.getJSONArray("access-token").get(0).toString());
            aHeaders.put("client", jobj.getJSONArray("client").get(0).toString());
            aHeaders.put("token-type", jobj.getJSONArray("token-type").get(0).toString());
            aHeaders.put("uid", jobj.getJSONArray("uid").get(0).toString());
            aHeaders.put("app_source", NetworkUtil.getSource());
            aHeaders.put("app_version", NetworkUtil.getAppVersion());
            aHeaders.put("Sub-App", EventManager.SUB_APP);
        } catch (Exception e) {
            e.printStackTrace();

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
        JSONObject body = new JSONObject();
        try {
            // Reads mWishlist, so a page must have loaded; otherwise the exception is logged and
            // an empty body is sent.
            body.put("wishlist_public", String.valueOf(!mWishlist.getPublic()));
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(0, TAG, "Problem creating Body", e);

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Problem creating body\n", e, crashlytics);
        }

        Request aRequest = new Request.RequestBuilder("https://api.store.example/api/v1/user/update_privacy_setting", Request.RequestTypeEnum.PUT).setBodyJson(body).setHeaders(aHeaders).build();
        mToggleWishlistPrivacyAsync.executeTask(aRequest);
    }

    /**
     * Code 0 with an attached activity means offline; anything else shows the server-error
     * snackbar. The failure event is sent in both cases.
     */
    @Override
    public void toggleWishlistPrivacyFailure(Response aResponse) {
        mToggleProgressDialog.dismiss();
        if (aResponse.getResponseCode() == 0 && getActivity() != null) {
            Utils.showSnackBar(getString(R.string.no_internet), getActivity(), Snackbar.LENGTH_LONG);
        } else {
            Utils.showSnackBar(getString(R.string.internal_server_error), getActivity(), Snackbar.LENGTH_LONG);
        }
        tagToggleWishlistPrivacyFailure(aResponse);
    }

    /**
     * Only a 200 flips the local public flag, which keeps the share dialog's options in line with
     * the server; other codes go through the failure path.
     */
    @Override
    public void toggleWishlistPrivacySuccess(Response aResponse) {
        mToggleProgressDialog.dismiss();
        if (aResponse.getResponseCode() == 200 && getActivity() != null) {
            Utils.showSnackBar("Preference Saved", getActivity(), Snackbar.LENGTH_LONG);
            mWishlist.setPublic(!mWishlist.getPublic());
            tagToggleWishlistPrivacySuccess();
        } else {
            toggleWishlistPrivacyFailure(aResponse);
        }
    }

    /**
     * Called after a post-cart wishlist delete succeeds. If position is set and inside the list,
     * it broadcasts "wishlist_removed" with the product id, removes the row and refreshes the
     * adapter, then sends the success event.
     */
    @Override
    public void cartItemDeletedSuccessfully(Response response) {
        if (position != -1) {
            if(position<mDesignResults.size()){
                Bundle bundle = new Bundle();
                Intent intent = new Intent("wishlist_removed");
                bundle.putString("id", String.valueOf(mDesignResults.get(position).getId()));
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                mDesignResults.remove(position);
                mWishlistAdapter.notifyItemRemoved(position);
                if (mWishlistAdapter != null) {
                    mWishlistAdapter.notifyDataSetChanged();
                }
            }
        }
        Log.d(TAG, "cartItemDeletedSuccessfully: is called");
        tagCartItemDeletedSuccessEvent();
    }

    /**
     * Sends the failure event, fades out the spinner and placeholder, and dismisses a
     * NetworkStatusDialogFragment found by its tag, allowing state loss.
     */
    @Override
    public void cartItemDeletionFailed(Response response) {
        tagCartItemDeletionFailedEvent(response);
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));
        FragmentManager mFragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        NetworkStatusDialogFragment fmp = (NetworkStatusDialogFragment) mFragmentManager.findFragmentByTag(NetworkStatusDialogFragment.TAG);
        if (fmp != null) {
            fmp.dismissAllowingStateLoss();
            transaction.remove(fmp);
        }
    }

    /**
     * Adapter callback for an item with a variant: stores every line-item field and the row
     * position, then starts the add to cart.
     */
    @Override
    public void recyclerviewOnUpdate(int pos, int added_id, int variant, int quantity, String name, String source) {
        pwID = String.valueOf(added_id);
        vwID = String.valueOf(variant);
        Log.d("vwID", vwID);
        wQuantity = String.valueOf(quantity);
        wName = name;
        wSourcel = source;
        position = pos;
        addToCart();
    }

    /**
     * Callback for an item without a variant. vwID and wName keep the values from any earlier call
     * and are sent with this request.
     */
    @Override
    public void recyclerviewOnUpdate2(int pos, int added_id, int quantity, String source) {
        pwID = String.valueOf(added_id);
        wQuantity = String.valueOf(quantity);
        wSourcel = source;
        position = pos;
        addToCart();
    }

    /**
     * Toast plus the no-internet panel with its retry button. On page 1 it first fades out the
     * spinner; the grid fade-in queued there is followed by a fade-out, so the panel ends up in
     * front.
     */
    @Override
    public void couldNotLoadProductListing() {
        Toast.makeText(getActivity(), "Could not load products", Toast.LENGTH_LONG).show();
        mAnimationSet.reset();
        if (mPageCounter == 1) {
            if (mProgressWheelLL.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            }
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
        }
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        mConnectionContainer.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    /**
     * Ignored once the fragment is detached. Code 0 shows "no internet", 204 shows nothing, and
     * anything else shows a server error. The grid comes back only when items remain.
     */
    @Override
    public void onDeleteWishListItemFailure(Response response) {
        if (isAdded()) {
            if (response.getResponseCode() == 0) {
                Utils.showSnackBar(getActivity().getResources().getString(R.string.no_internet), getActivity(), Snackbar.LENGTH_LONG);
            } else if (response.getResponseCode() == 204) {
            } else {
                Utils.showSnackBar(getActivity().getResources().getString(R.string.internal_server_error), getActivity(),Snackbar.LENGTH_LONG);
            }
            if (mDesignResults.size() > 0) {
                showWishList();
            }
        }
    }

    /**
     * On 200, sends the delete events, broadcasts "wishlist_removed" with the product id, removes
     * the row at mDeletePosition and shows the grid, or the empty state when no items remain.
     * Other codes go through the failure tagger and onDeleteWishListItemFailure.
     */
    @Override
    public void onDeleteWishListItemSuccess(Response response) {
        Logger.d("debuglogging", TAG + " : onDeleteWishListItemSuccess() : response body : " + response.getBody());
        if (response.getResponseCode() == 200) {
            tagWishListItemDelete();
            tagWishListItemDeleteSuccess();
            // The position can be stale if the list was reloaded while the delete ran, so it is
            // checked against the current size.
            if (mDeletePosition < mDesignResults.size() && getActivity() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(mDesignResults.get(mDeletePosition).getId()));
                Intent intent = new Intent("wishlist_removed");
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                mDesignResults.remove(mDeletePosition);
                if (mWishlistAdapter != null) {
                    mWishlistAdapter.notifyDataSetChanged();
                }
                showWishList();
            }
            if (mDesignResults.size() == 0) {
                showEmptyWishlist();
            }
        } else {
            tagWishListItemDeletFailure(response);
            onDeleteWishListItemFailure(response);
        }
    }

    /**
     * Sends DELETE for the given wishlist entry id with login headers when signed in. The response
     * goes to cartItemDeletedSuccessfully or cartItemDeletionFailed. Header parsing failures are
     * logged and the request is still sent.
     */
    @Override
    public void removeItemFromCart(int id) {
        Log.d(TAG, "removeItemFromCart: is called");
        String getUrl = "https://api.store.example/api/v1/user/wishlists/" + id;
        SharedPreferencesManager smm = new SharedPreferencesManager(getActivity());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Token", getString(R.string.token));
        headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        headers.put("Sub-App", EventManager.SUB_APP);
        mAnimationSet.reset();
        if (mSharedPreferencesManager.getLoggedIn()) {
            JSONObject jobjRoot;
            try {
                jobjRoot = new JSONObject(smm.getLoginResponse());
                JSONObject jobj = jobjRoot.getJSONObject("mHeaders");
                headers.put("access-token", jobj.getJSONArray("access-token").get(0).toString());
                headers.put("client", jobj.getJSONArray("client").get(0).toString());
                headers.put("token-type", jobj.getJSONArray("token-type").get(0).toString());
                headers.put("uid", jobj.getJSONArray("uid").get(0).toString());
            } catch (JSONException e) {
                e.printStackTrace();

                MultiTypeAdapter.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
            }
        }

        Request request = new Request.RequestBuilder(getUrl, Request.RequestTypeEnum.DELETE)
                .setHeaders(headers).build();

        mCartDeleteItemAsync = new CartDeleteItemAsync(this);
        mCartDeleteItemAsync.executeTask(request);
    }
}
