/*
 * Shows one designer's products in a horizontally scrolling, paged list and lets the user search,
 * sort, filter and wishlist them. Each load builds a search URL from the designer id, page number,
 * sort, filter parameters and search term, then sends it through GetDesignerProductListingAsync.
 * The response callbacks either replace the adapter's list (page 1) or append to it, while a
 * shared AnimationSet fades between the list, a progress wheel and a no-connection view. Paging
 * follows the server: each response supplies the next page number, which setNextPage copies into
 * the page counter when the scroll listener sees the last item. Sort and filter choices come back
 * from a dialog and a filter activity, reset paging to page 1 and reload; a wishlist tap goes
 * through ModifyWishlistAsync, or through a login prompt whose success broadcast replays the tap.
 */
package com.synera.android.ui.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.FiltersColumnActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.adapters.ProductListingAdapter2;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the paging, loading, adapter-click, sort/filter, ripple, search and wishlist listener
 * interfaces, so this one fragment receives all of those callbacks and the fields below carry
 * state between them.
 */
public class DesignerProductsListingFragment2 extends Fragment implements PaginatedDataLoader, View.OnClickListener,
        GetDesignerProductListingAsync.ProductListingLoader, ProductListingAdapter2.ProductListingClickListener,
        SortAndFilterButtonListener, SortDialogFragment.SortOptionClickListener,
        ProductListingActivity.SortFilterClickListener, RippleView.OnRippleCompleteListener, SearchView.OnQueryTextListener, ModifyWishlistAsync.ModifyWishlistLoader {

    private String tag = "DesignerProductsListingFragment2";

    /**
     * Crash-reporting instance set in onCreate; the catch blocks throughout log through it, and
     * onCreate runs before onViewCreated starts the first load, so it is ready by then.
     */
    FirebaseCrashlytics crashlytics;

    ViewPropertyAnimator viewPropertyAnimator;

    Tracker mTracker;

    Filters data;

    private RecyclerView mRecyclerView;
    private SearchView mSearchView;
    private LinearLayoutManager linearLayoutManager;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private ProductListingAdapter2 mProductListingAdapter2;
    private GetDesignerProductListingAsync mGetDesignerProductListingAsync;

    private LinearLayout mProgressWheelLL;
    private LinearLayout mNoInternetLL;

    private RelativeLayout mFilterSortButtonLayout;
    private RelativeLayout mConnectionContainer;

    private DialogFragment mSortFragment;

    /**
     * Scroll metrics refreshed on each onScrolled call; pastVisiblesItems holds the index of the
     * last visible item, not a count of items.
     */
    private int pastVisiblesItems;
    private int visibleItemCount;
    private int totalItemCount;
    private static final int sThreshHold = 10;
    private boolean loadingMoreRequired = false;
    /**
     * Set by updateFilters; while true, getNextPage skips its page-1 fade from the list to the
     * connection container.
     */
    private Boolean isFilterApplied = false;
    /**
     * Set to true when the scroll listener starts a page load and blocks further scroll-triggered
     * loads meanwhile; only a successful response that contains designs sets it back to false.
     */
    private boolean loading = false;
    /**
     * False once the page just loaded equals the server's total page count; the scroll listener
     * starts no load while it is false.
     */
    private boolean loadMoreRequired = false;
    /**
     * Total page count reported by the latest successful response, compared with mPageCounter both
     * after a load and in the scroll listener.
     */
    private int mTotalPages;
    private ImageView sortImageView;
    private ImageView filterImageView;
    private TextView mSort;
    private TextView mFilter;

    private AnimationSet mAnimationSet;
    private boolean mSortFilterVisible = true;

    private String mKey;
    private String mValue;
    private String mSearchTerm = "";

    /**
     * Page number written into the request URL by getUrl; 1 means the next successful response
     * replaces the list instead of appending to it.
     */
    private int mPageCounter = 1;
    /**
     * Next page number from the last successful response; setNextPage copies it into mPageCounter.
     * Zero, set by a sort or filter reset, stops scroll paging until a new page arrives and sets
     * it again.
     */
    private int mNextPage = 1;
    /**
     * Last request URL built by getUrl; the load analytics report it and the filter screen
     * receives it as "Filter Url".
     */
    private String url = "";
    /**
     * Response code of the latest listing response, reported by the newer load events in both the
     * success and the failure tag methods.
     */
    private int mResponseCode = 0;

    /**
     * Set when a heart tap had to open the login prompt; the login broadcast receiver checks it to
     * replay that tap.
     */
    private Boolean mFromWishlist = false;
    private SharedPreferencesManager mSharedPreferencesManager;
    /**
     * Position opened in the product detail screen; onActivityResult writes the rating and
     * wishlist changes that screen returns back into this row.
     */
    private int mLastClickedDesignPosition;
    /**
     * Currency symbol of the latest response, compared with the stored one in
     * onProductListingPostLoad.
     */
    private String mCurrencySymbol;
    private String mDesignerName;
    /**
     * Set in onAttach; the tint methods resolve colours through mContext.
     */
    private Context mContext;
    private Activity mActivity;

    private final String TAG = DesignerProductsListingFragment2.class.getSimpleName();
    /**
     * Position, id and model of the product whose heart was last tapped; the wishlist callbacks
     * read them after the request returns, so a second tap before then replaces them.
     */
    private Integer mWishlistProductPosition;
    private Integer mWishlistProductId;
    private Design mWishlistProductDesign;
    /**
     * Listens for the "login_success" local broadcast; registered in onCreate and unregistered in
     * onDestroy.
     */
    private final BroadcastReceiver mLoginBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips the broadcast once the fragment is no longer attached to its activity.
            if (DesignerProductsListingFragment2.this.isAdded()) {
                if (intent.getStringExtra("login_status").equalsIgnoreCase("login")) {
                    // Clears the flag before replaying the tap that opened the login prompt, using
                    // the position saved at that time, so a repeated broadcast does not replay it
                    // a second time.
                    if (mFromWishlist) {
                        mFromWishlist = false;
                        onHeartClicked(mWishlistProductPosition);
                    }
                }
            }
        }
    };
    /**
     * Filter groups passed to the filter screen; taken from the first successful response only,
     * because later responses are ignored while it is non-null, and afterwards merged by
     * updateFilters.
     */
    private Filters mFilters;
    /**
     * Sort key from the Sorts data and the chosen sort id; a sort is added to the URL only when
     * the id is non-zero and a key is present.
     */
    private String mSortKey = "";
    private int mSortId = 0;
    /**
     * The same list object the adapter displays, so appending here and notifying the adapter is
     * enough to show a new page.
     */
    private List<Design> mDesignResults;
    private SearchResults mSearchResults;
    private Boolean mWishListAdd = false;
    private Boolean mWishListRemove = false;
    /**
     * Id of the last chosen sort option; handed to SortDialogFragment so the dialog opens with
     * that option.
     */
    private int position;
    /**
     * Query-string fragment returned by the filter screen and appended to the URL as is; an empty
     * string means no filter and also selects the black filter tint.
     */
    private String mFilterParams = "";
    /**
     * Start and end times of the current load in milliseconds; their difference is reported as the
     * load time.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Sort options from the latest successful response; onSortClicked does nothing until it is
     * set.
     */
    private Sorts mSortsResults;

    @Override
    public void setNextPage() {
        // Advances the page counter to the server's next page, so the following getUrl call
        // requests that page.
        mPageCounter = mNextPage;
    }

    private void couldNotLoadProductListingBottom() {
        // Removes the adapter's footer progress row for a failed later page; the list already
        // shown stays as it is.
        mProductListingAdapter2.hideProgress();
        Toast.makeText(getActivity(), "Problem loading products", Toast.LENGTH_LONG).show();
    }

    @Override
    public void setFirstPageData(String value) {

    }

    /**
     * Loads page 1 or, when the counter is past 1, the current page. Page 1 hides the list first
     * so the connection container can show during the load.
     */
    @Override
    public void getFirstPageData() {
        // Start time for the load-time value reported by the success and failure events.
        mStartTime = System.currentTimeMillis();
        if (mPageCounter == 1) {
            mRecyclerView.setVisibility(View.GONE);

            // With no task yet, loadProductListing creates one and goes through getNextPage, which
            // also runs the fade animations; the else branch builds the same request inline
            // without them.
            if (mGetDesignerProductListingAsync == null) {
                loadProductListing();
            } else {
                // Whatever task is held is cancelled before it is replaced, regardless of its
                // status, so a retry or reload always sends a fresh request.
                mGetDesignerProductListingAsync.cancel(true);
                mGetDesignerProductListingAsync = new GetDesignerProductListingAsync(this, getActivity());
                url = getUrl();
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                headers.put("Token", getString(R.string.token));

                headers.put("app_source", NetworkUtil.getSource());
                headers.put("app_version", NetworkUtil.getAppVersion());
                headers.put("Sub-App", EventManager.SUB_APP);

                // Auth headers are added only for a logged-in user; a guest request carries just
                // the device, token, source, version and sub-app headers.
                if (mSharedPreferencesManager.getLoggedIn()) {
                    try {
                        // The stored login response keeps each auth header as a JSON array under
                        // "mHeaders", and the first element of each is sent. If parsing fails, the
                        // error is logged and the request still goes out without the auth headers.
                        JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse()).getJSONObject("mHeaders");
                        headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());
                        headers.put("client", jsonObject.getJSONArray("client").get(0).toString());
                        headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());
                        headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        crashlytics.log(TAG + " \n" + ex.getMessage());
                    }
                }
                Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(headers)
                        .build();
                mGetDesignerProductListingAsync.executeTask(request);
            }
        } else {
            // For later pages a new request starts only when the current task is not running, so
            // repeated calls during a load do not stack requests.
            if (mGetDesignerProductListingAsync.getStatus() != AsyncTask.Status.RUNNING) {
                mGetDesignerProductListingAsync.cancel(true);
                mGetDesignerProductListingAsync = new GetDesignerProductListingAsync(this, getActivity());
                url = getUrl();
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                headers.put("Token", getString(R.string.token));

                headers.put("app_source", NetworkUtil.getSource());
                headers.put("app_version", NetworkUtil.getAppVersion());
                headers.put("Sub-App", EventManager.SUB_APP);

                if (mSharedPreferencesManager.getLoggedIn()) {
                    try {
                        JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse()).getJSONObject("mHeaders");
                        headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());
                        headers.put("client", jsonObject.getJSONArray("client").get(0).toString());
                        headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());
                        headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        crashlytics.log(TAG + " \n" + ex.getMessage());
                    }
                }
                Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(headers)
                        .build();
                mGetDesignerProductListingAsync.executeTask(request);
            }
        }
    }

    @Override
    public void getNextPage() {
        // Requires mGetDesignerProductListingAsync to exist, which loadProductListing guarantees;
        // when a load is already running the call does nothing at all.
        if (mGetDesignerProductListingAsync.getStatus() != AsyncTask.Status.RUNNING) {
            mGetDesignerProductListingAsync.cancel(true);
            mGetDesignerProductListingAsync = new GetDesignerProductListingAsync(this, getActivity());
            mStartTime = System.currentTimeMillis();

            url = getUrl();
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("Token", getString(R.string.token));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);

            if (mSharedPreferencesManager.getLoggedIn()) {
                try {
                    JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse()).getJSONObject("mHeaders");
                    headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());
                    headers.put("client", jsonObject.getJSONArray("client").get(0).toString());
                    headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    crashlytics.log(TAG + " \n" + ex.getMessage());
                }
            }
            Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(headers)
                    .build();
            mGetDesignerProductListingAsync.executeTask(request);
            Logger.d(TAG, "Getting next page Designer Product listing, page number: " + mPageCounter);

            // The fade from list to connection container runs only for a fresh page-1 load without
            // an applied filter; later pages keep the list visible and rely on the adapter's
            // footer progress.
            if (mPageCounter == 1 && !isFilterApplied) {
                mAnimationSet.reset();
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                }
                if (mNoInternetLL.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
                }
                mConnectionContainer.setVisibility(View.VISIBLE);
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
            }
        }
    }

    @Override
    public void loadProductListing() {
        // Creates the task that getNextPage checks and replaces; a fresh task is not running, so
        // getNextPage always sends the request.
        mGetDesignerProductListingAsync = new GetDesignerProductListingAsync(this, getActivity());
        getNextPage();

    }

    @Override
    public void onProductListingLoaded(Response response) {
        // Parses the body as SearchResults on status 200; a 200 with an empty design list is
        // handed to onProductListingLoadFailed, which for page 1 falls through to
        // couldNotLoadProductListing because 200 matches none of its codes.
        Gson gson = new Gson();
        String result = response.getBody();
        mResponseCode = response.getResponseCode();
        Type type = new TypeToken<SearchResults>() {
        }.getType();
        mRecyclerView.scrollBy(10, 10);
        try {
            // Only status 200 is parsed; 204 clears the loading views and any other code goes to
            // the failure handler.
            if (response.getResponseCode() == 200) {
                mEndTime = System.currentTimeMillis();
                mSearchResults = gson.fromJson(result, type);
                if (mSearchResults.getSearch().getDesigns().size() > 0) {
                    mSortsResults = mSearchResults.getSearch().getSorts();
                    mTotalPages = mSearchResults.getSearch().getTotalPages();
                    // Example: with getTotalPages() 3, loading page 3 sets loadMoreRequired false
                    // and marks the adapter's last page, while pages 1 and 2 leave it true so
                    // scrolling can fetch more.
                    if (mPageCounter == mTotalPages) {
                        loadMoreRequired = false;
                    } else {
                        loadMoreRequired = true;
                    }

                    loading = false;
                    // The server, not a local increment, decides the next page; setNextPage later
                    // copies this value into mPageCounter.
                    mNextPage = mSearchResults.getSearch().getNextPage();

                    // Filters
                    if (mFilters == null)
                        mFilters = mSearchResults.getSearch().getFilters();

                    mCurrencySymbol = mSearchResults.getSearch().getSymbol();

                    // Page 1 builds a new adapter over the fresh list with the response's currency
                    // formats; swapAdapter with false discards the old item views, and the scroll
                    // resets to the first item.
                    if (mPageCounter == 1) {
                        mDesignResults = mSearchResults.getSearch().getDesigns();
                        mProductListingAdapter2 = new ProductListingAdapter2(getActivity(),
                                mSearchResults.getSearch().getHexSymbol(), mDesignResults, this,
                                mSearchResults.getSearch().getSymbol(),
                                mSearchResults.getSearch().getStrCurrencySymbol());
                        mRecyclerView.swapAdapter(mProductListingAdapter2, false);
                        linearLayoutManager.scrollToPositionWithOffset(0, 0);
                        FirebaseAnalyticsManager.tagFirebaseViewItemListEvent("Designer : " + mDesignerName);
                    } else {
                        // The adapter shares mDesignResults, so appending here is enough. The
                        // inserted range starts at the list size as it was before the append.
                        int insertStart = mDesignResults.size();
                        mDesignResults.addAll(mSearchResults.getSearch().getDesigns());
                        mProductListingAdapter2.notifyItemRangeInserted(insertStart,
                                mSearchResults.getSearch().getDesigns().size());
                    }
                    // Marks the adapter's last page so it shows no further loading footer once all
                    // pages are in.
                    if (!loadMoreRequired) {
                        mProductListingAdapter2.lastPage();
                    }
                    // Analytics run before the view updates; the tint calls repaint the sort and
                    // filter buttons to match the current sort id and filter parameters.
                    tagDesignerProductsLoadSuccess();
                    onProductListingPostLoad();
                    updateSortView(mSortId);
                    updateFilterView(mFilterParams);
                } else {
                    onProductListingLoadFailed(response);
                }
            } else if (response.getResponseCode() == 204) {
                // Status 204 has no content to show: the progress wheel and connection container
                // fade out, plus the no-connection view if it is showing.
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                if (mNoInternetLL.isShown()) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
                }
            } else {
                onProductListingLoadFailed(response);
            }
        } catch (Exception ex) {
            // A parse or model failure is logged, and onProductListingPostLoad still runs so the
            // loading views are faded out instead of staying on screen.
            Logger.d(TAG, "" + ex.getMessage());
            onProductListingPostLoad();
            crashlytics.log(TAG + " \n" + ex.getMessage());
        }

    }

    /**
     * A non-zero sort id tints the sort icon and label with the primary colour; zero restores
     * black. The colour filter uses MULTIPLY mode over the drawable.
     */
    private void updateSortView(int mSortId) {
        if (mSortId != 0) {
            sortImageView.getDrawable().setColorFilter(
                    new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary),
                            PorterDuff.Mode.MULTIPLY));
            mSort.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            sortImageView.getDrawable().setColorFilter(
                    new PorterDuffColorFilter(ContextCompat.getColor(mContext, android.R.color.black),
                            PorterDuff.Mode.MULTIPLY));
            mSort.setTextColor(getResources().getColor(android.R.color.black));
        }
    }

    /**
     * Same rule as the sort tint, keyed on mFilterParams: any non-empty filter string shows the
     * primary colour and an empty one shows black.
     */
    private void updateFilterView(String mFilterParams) {
        if (!mFilterParams.equalsIgnoreCase("")) {
            filterImageView.getDrawable().setColorFilter(
                    new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary),
                            PorterDuff.Mode.MULTIPLY));
            mFilter.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            filterImageView.getDrawable().setColorFilter(
                    new PorterDuffColorFilter(ContextCompat.getColor(mContext, android.R.color.black),
                            PorterDuff.Mode.MULTIPLY));
            mFilter.setTextColor(getResources().getColor(android.R.color.black));
        }
    }

    @Override
    public void onProductListingPostLoad() {
        // Hides the no-connection view outright; on page 1 the connection container and progress
        // wheel fade out while the list fades in, and later pages change no layout.
        mNoInternetLL.setVisibility(View.GONE);
        mAnimationSet.reset();
        if (mPageCounter == 1) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
            if (mProgressWheelLL.isShown()) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            }
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
        }

        // When a stored symbol exists and differs from the response's symbol, the new one is saved
        // and the dialog-shown flag cleared. Example: stored "INR" and a response with "USD" shows
        // the dialog; with no stored symbol nothing happens, and switching to "INR" or "Rs" saves
        // it without the dialog.
        if (mSharedPreferencesManager.getCurrencySymbol() != null && mCurrencySymbol != null && !mSharedPreferencesManager.getCurrencySymbol().equalsIgnoreCase(mCurrencySymbol)) {
            mSharedPreferencesManager.setCurrencySymbol(mCurrencySymbol);
            mSharedPreferencesManager.clearCurrencyDialogShown();
            if (!mCurrencySymbol.equalsIgnoreCase("INR") && !mCurrencySymbol.equalsIgnoreCase("Rs")){
                showCurrencyDialog();
            }
        }
    }

    @Override
    public void couldNotLoadProductListing() {
        // Runs only while attached, since it needs the activity for the toast and views.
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
            // The connection container is made visible before the no-connection view fades in,
            // because that view sits inside the container.
            mConnectionContainer.setVisibility(View.VISIBLE);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        }
    }

    @Override
    public void onProductListingLoadFailed(Response response) {
        // End time is taken before tagging, so the failure event reports how long the request
        // took.
        mEndTime = System.currentTimeMillis();
        // Code 0 marks a request with no network response; such failures are shown to the user but
        // not tagged as load failures.
        if (response.getResponseCode() != 0) {
            tagDesignerProductsLoadFailure(response);
        }
        // Page-1 failures replace the whole screen state; failures on later pages touch only the
        // adapter's footer.
        if (mPageCounter == 1) {
            if (response.getResponseCode() == 0) {
                onNoInternet();
            } else if (response.getResponseCode() == 204) {
                // An empty result is explained only when a filter or an active sort produced it,
                // through an indefinite snackbar that stays until dismissed; with neither, the
                // branch does nothing.
                if (!mFilterParams.equalsIgnoreCase("") || (mSortId != 0 && !mSortKey.equalsIgnoreCase(""))) {
                    Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "No content found for the applied Sort/Filter", Snackbar.LENGTH_INDEFINITE);
                    // The Dismiss action calls the static helper at the end of this class with the
                    // snackbar itself.
                    snackbar.setAction("Dismiss", view -> dismissSnackbar(snackbar, view));
                    snackbar.getView().setBackgroundColor(getResources().getColor(R.color.light_white));
                    snackbar.show();

                    mAnimationSet.reset();
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
                }
            } else if (response.getResponseCode() == 500) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternet();
            } else {
                couldNotLoadProductListing();
            }
        } else {
            // Later pages: no connection or a 500 hide the footer progress, a 204 means the server
            // has no more pages, and any other code shows a toast and hides the footer.
            if (response.getResponseCode() == 0) {
                onNoInternetBottom();
            } else if (response.getResponseCode() == 204) {
                mProductListingAdapter2.lastPage();
            } else if (response.getResponseCode() == 500) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternetBottom();
            } else {
                couldNotLoadProductListingBottom();
            }
        }
    }

    @Override
    public void onNoInternet() {
        // Fades the progress wheel and list out and the no-connection view in, and also sets the
        // final visibilities directly so the state holds once the animations end.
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

    /**
     * A later page failed without a response, so only the footer progress is removed and the
     * loaded items stay.
     */
    private void onNoInternetBottom() {
        mProductListingAdapter2.hideProgress();
    }

    @Override
    public void onFilterButtonClicked(Filters f) {
        try {
            // Serialises the filter groups to JSON and passes them with the currency formats and
            // the current request URL; the result returns to onActivityResult under request code
            // 1001.
            Intent intent = new Intent(getActivity(), FiltersColumnActivity.class);
            Gson gson = new Gson();
            mFilters = f;
            // The passed filters also become mFilters, so updateFilters later merges into the same
            // object.
            String jsonString = gson.toJson(mFilters);

            // Set data to pass
            Bundle filterBundle = new Bundle();
            filterBundle.putString("filters", jsonString);
            // Reads mSearchResults, so before any successful load this throws and the catch shows
            // the "Some problem in Filter" toast instead of opening the screen.
            filterBundle.putString("KEY_HEX_VALUE", mSearchResults.getSearch().getHexSymbol());
            filterBundle.putString("STR_CURRENCY_SYMBOL", mSearchResults.getSearch().getStrCurrencySymbol());
            filterBundle.putString("CURRENCY_SYMBOL", mSearchResults.getSearch().getSymbol());
            filterBundle.putString("Filter Url", url);

            intent.putExtras(filterBundle);
            // The connection container is hidden before the filter screen opens.
            mConnectionContainer.setVisibility(View.GONE);
            startActivityForResult(intent, 1001);
            getActivity().overridePendingTransition(R.anim.slide_up_from_bottom, R.anim.fade_out);

        } catch (Exception ex) {
            Toast.makeText(getActivity(), "Some problem in Filter", Toast.LENGTH_SHORT).show();
            crashlytics.log(TAG + " \n" + ex.getMessage());
        }
    }

    @Override
    public void onSortButtonClicked(Sorts s) {
        // Opens the sort dialog only while attached; the chosen option comes back through
        // onSortOptionClicked.
        FragmentActivity activity = getActivity();
        if (isAdded() && activity != null) {
            // The sort key comes from the Sorts data, while the sort id arrives later from the
            // dialog; both are needed before getUrl adds a sort parameter.
            mSortKey = s.getKey();
            String jsonString = new Gson().toJson(s);
            // position carries the last chosen sort id so the dialog can open with it.
            mSortFragment = SortDialogFragment.newInstance(jsonString, this, position);
            if (!mSortFragment.isAdded()) {
                if (getActivity().getSupportFragmentManager() != null) {
                    mSortFragment.show(getActivity().getSupportFragmentManager(), "SortDialogFragment");
                }
            }
        }
    }

    @Override
    public void onSortOptionClicked(int sortId) {
        mAnimationSet.reset();
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        }

        // Stores the choice for the next dialog and dismisses the dialog before the reload starts.
        position = sortId;
        mSortFragment.dismiss();
        sort_results(sortId, mSortKey);
    }

    @Override
    public void onFilterClicked() {
        // Does nothing until a successful response has supplied filter groups.
        if (mFilters != null) {
            onFilterButtonClicked(mFilters);
        }
    }

    @Override
    public void onSortClicked() {
        // Does nothing until a successful response has supplied sort options.
        if (mSortsResults != null) {
            onSortButtonClicked(mSortsResults);
        }
    }

    @Override
    public void onRetryButton() {
        try {
            // Shows the adapter's footer progress and requests the current page again; getNextPage
            // ignores the call while a load is running. A failure is sent to both crash logs with
            // the page number and URL.
            mProductListingAdapter2.showProgress();
            getNextPage();
        } catch (Exception ex) {
            CrashReportManager.logException(1, TAG, "ShowProgress on page number: " + mPageCounter + " and url: " + url, ex);
            crashlytics.log(TAG + " SHowProgress on page number: " + mPageCounter + " url: " + url + "\n" + ex.getMessage());
        }
    }

    private void showCurrencyDialog() {

        // Tells the user which currency the prices use; the button records that the dialog was
        // seen.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("All the prices shown throughout the app are in " + mCurrencySymbol);
        builder.setPositiveButton("Got it", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setCurrencyShownAndDismiss(dialog, which);
            }
        });
        builder.create().show();
    }

    /** Bridge for DialogClickDelegate. */
    public static void dismissCurrencyDialog(DesignerProductsListingFragment2 fragment, DialogInterface dialog, int which) {
        // Runs the same routine as the dialog's own button, so the shown flag is saved before the
        // dismiss.
        fragment.setCurrencyShownAndDismiss(dialog, which);
    }

    /**
     * Marks the currency dialog as shown and dismisses it.
     */
    private void setCurrencyShownAndDismiss(DialogInterface dialog, int which) {
        // Marks the dialog as seen; onProductListingPostLoad clears this flag again whenever the
        // currency changes.
        mSharedPreferencesManager.setCurrencyDialogShown(true);
        dialog.dismiss();
    }


    /**
     * Method to invoke when the product listing view is clicked
     *
     * @param view The clicked product view, tagged with its position
     */
    @Override
    public void onProductListingClicked(View view) {
        // The adapter tags each item view with its position; out-of-range positions and a detached
        // fragment are ignored.
        int position = (Integer) view.getTag();
        if (position < mDesignResults.size()) {
            if (!isAdded())
                return;
            // Analytics for the click run before navigation, using the clicked position.
            tagEventForDesignerProductClick(position);
            // Remembered so the product detail result can be written back to this row in
            // onActivityResult.
            mLastClickedDesignPosition = position;
            sendGADataForProductClick(position);
            Bundle productBundle = new Bundle();
            productBundle.putString("productId", mDesignResults.get(position).getId().toString());
            productBundle.putString("productTitle", mDesignResults.get(position).getTitle());
            productBundle.putString("listingType", "Designer Product Listing");
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            intent.putExtras(productBundle);
            // Request code 8888 routes the detail screen's rating and wishlist result to the first
            // case in onActivityResult.
            startActivityForResult(intent, 8888);
        }
    }

    @Override
    public void onHeartClicked(Integer position) {
        // A null position keeps the earlier saved one, which the not-logged-in branch below still
        // uses to refresh the row.
        if (position != null) {
            mWishlistProductPosition = position;
        }
        // Logged-in users change the wishlist at once; guests are sent to login and the tap is
        // replayed by the login receiver.
        if (mSharedPreferencesManager.getLoggedIn()) {
            if (position != null && position < mDesignResults.size()) {
                mWishlistProductDesign = mDesignResults.get(position);
                Long wishListId = mWishlistProductDesign.getWishListId();
                mWishlistProductId = mWishlistProductDesign.getId();
                // A product that already has a wishlist id is removed, otherwise added.
                if (wishListId != null) {
                    modifyWishlist(false);
                } else {
                    modifyWishlist(true);
                }
            }
        } else {
            // Redraws the tapped row from its unchanged model before the login fragment opens, so
            // the row does not keep the tapped state.
            mProductListingAdapter2.notifyItemChanged(mWishlistProductPosition);
            mFromWishlist = true;
            // Resets the login-shown flag before asking the host activity to show its login
            // fragment; the host must be a BaseMenuActivity.
            mSharedPreferencesManager.setLoginFragmentShown(false);
            Bundle bundle = new Bundle();
            bundle.putString("title", "Log in to add to Wishlist\n\nConnect using");
            ((BaseMenuActivity) getActivity()).showLoginFragment(bundle);
        }
    }

    @Override
    public void modifyWishlist(boolean add) {
        // Always reads the auth headers, since this is reached only for a logged-in user or right
        // after login; a parse failure is logged and the request goes out without them.
        ModifyWishlistAsync modifyWishlistAsync = new ModifyWishlistAsync(this, getActivity());
        HashMap<String, String> headers = new HashMap<>();
        try {
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("Token", getString(R.string.token));
            JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse()).getJSONObject("mHeaders");
            headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());
            headers.put("client", jsonObject.getJSONArray("client").get(0).toString());
            headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());

        } catch (Exception ex) {
            ex.printStackTrace();
            crashlytics.log(TAG + " \n" + ex.getMessage());
        }

        // Nothing is sent when no product id was recorded by onHeartClicked.
        if (mWishlistProductId != null) {
            Request request;
            // Adding posts the design id as a query parameter; the flags record which operation is
            // running so the callbacks tag the matching event.
            if (add) {
                request = new Request.RequestBuilder("https://api.shop.example/api/v1/user/wishlists?design_id=" + mWishlistProductId, Request.RequestTypeEnum.POST).setHeaders(headers).build();
                mWishListAdd = true;
                mWishListRemove = false;
            } else {
                // Removal sends a DELETE for the design id.
                request = new Request.RequestBuilder("https://api.shop.example/api/v1//designs/" + mWishlistProductId + "/remove_wishlist", Request.RequestTypeEnum.DELETE).setHeaders(headers).build();
                mWishListAdd = false;
                mWishListRemove = true;
            }
            modifyWishlistAsync.execute(request);
        }
    }

    @Override
    public void onModifyWishlistFailed(Response response) {
        // Redraws the row from its model, which a failed request leaves untouched; code 0 shows
        // the no-connection message and any other code the server-error message.
        if (isAdded()) {
            mProductListingAdapter2.notifyItemChanged(mWishlistProductPosition);
            if (response.getResponseCode() == 0) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            } else {
                // Server error Toast
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.internal_server_error), Toast.LENGTH_LONG).show();
            }
        }
        // The event follows the flags set by modifyWishlist for the operation that failed.
        if (mWishListAdd) {
            tagEventForWishListAddFailed(response);
        }
        if (mWishListRemove) {
            tagEventForWishListDeleteFailed(response);
        }
    }

    @Override
    public void onModifyWishlistSuccess(Response response) {
        if (isAdded()) {
            // "new_wishlist" is broadcast after every successful change, before the status is
            // checked.
            Intent intent = new Intent("new_wishlist");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            // Status 200 is handled as an add and 201 as a removal; the confirmation snackbar
            // appears only once, since both share a single shown flag.
            if (response.getResponseCode() == 200) {
                if (isAdded() && !mSharedPreferencesManager.getProductListingWishlistMessageShown()) {
                    Utils.showSnackBar(getActivity().getResources().getString(R.string.added_to_wishlist), getActivity(), 0);
                    mSharedPreferencesManager.setProductListingWishlistMessageShown(true);
                }
                try {
                    Bundle bundle = new Bundle();
                    // The body's "id" is the new wishlist id; it is broadcast with the product id,
                    // stored on the row's model and the row redrawn. If the body cannot be parsed,
                    // the model is left without a wishlist id.
                    JSONObject data = new JSONObject(response.getBody());
                    bundle.putString("id", String.valueOf(mWishlistProductId));
                    bundle.putString("wishlist_id", data.getString("id"));
                    Intent wishListIntent = new Intent("wishlist_added");
                    wishListIntent.putExtras(bundle);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(wishListIntent);
                    FirebaseAnalyticsManager.tagFirebaseAddToWishlist(String.valueOf(mWishlistProductDesign.getId()), mWishlistProductDesign.getTitle(), mWishlistProductDesign.getCategoryName(), 1L, mWishlistProductDesign.getDiscountPrice(), mWishlistProductDesign.getDiscountPrice(), Utils.getCurrency(response.getHeaders(), getContext()));
                    tagEventForWishListAdd(response);
                    mDesignResults.get(mWishlistProductPosition).setWishListId(Long.parseLong(data.getString("id")));
                    mProductListingAdapter2.notifyItemChanged(mWishlistProductPosition);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (response.getResponseCode() == 201) {
                // Removal broadcasts "wishlist_removed" with the product id and clears the row's
                // wishlist id so the next tap adds it again.
                if (isAdded() && !mSharedPreferencesManager.getProductListingWishlistMessageShown()) {
                    Utils.showSnackBar(getActivity().getResources().getString(R.string.removed_from_wishlist), getActivity(), 0);
                    mSharedPreferencesManager.setProductListingWishlistMessageShown(true);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(mWishlistProductId));
                Intent wishListIntent = new Intent("wishlist_removed");
                wishListIntent.putExtras(bundle);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(wishListIntent);
                tagEventForWishListDelete(response);
                mDesignResults.get(mWishlistProductPosition).setWishListId(null);
                mProductListingAdapter2.notifyItemChanged(mWishlistProductPosition);
            }
        }
    }

    /**
     * Method to invoke when the retry, filter or sort ripple view completes
     *
     * @param view The Ripple view which is clicked
     */
    @Override
    public void onComplete(RippleView view) {
        // Handles the retry, filter and sort ripple containers by their view ids.
        switch (view.getId()) {
            case R.id.retry_button_ripple_container:
                // The retry path fades the no-connection view out and the progress wheel in before
                // reloading the first page.
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
                onRetryButtonClicked();
                break;
            case R.id.main_filter_layout:
                onFilterClicked();
                break;
            case R.id.main_sort_layout:
                onSortClicked();
                break;
            default:
                // Do nothing
                break;
        }
    }

    private void onRetryButtonClicked() {
        // Retry starts again from getFirstPageData, which reloads the current page counter.
        getFirstPageData();
    }

    /**
     * Method to tag designer products load failure
     */
    private void tagDesignerProductsLoadFailure(Response response) {
        HashMap<String, Object> clevertapValues = new HashMap<>();

        // Load time in milliseconds. Example: start 1000 and end 1450 give 450.0 here as a double,
        // so the older event reports "450.0" while the newer event reports "450".
        double time = mEndTime - mStartTime;
        clevertapValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        clevertapValues.put("Searched Term", mSearchTerm);
        clevertapValues.put("Designer Id", String.valueOf(mValue));
        clevertapValues.put("Response", response.getBody());
        clevertapValues.put("Response Code", response.getResponseCode() + "");

        clevertapValues.put("Request URL", url);
        clevertapValues.put("Page Number", String.valueOf(mPageCounter));
        clevertapValues.put("Number Of milliseconds Taken", String.valueOf(time));

        EventManager.setClevertapEvents("Designer Products Load Failure", clevertapValues);

        HashMap<String, String> newClevertapValues = new HashMap<>();
        newClevertapValues.put("Event State", "Failure");

        // Reads "Source" from the fragment arguments; the newer "Product Listing Load" event
        // carries the state, type and the response code stored earlier.
        newClevertapValues.put("Source", getArguments().getString("Source"));
        newClevertapValues.put("type", "Designer Listing");
        newClevertapValues.put("Email Id", NewEventManager.getEmailId());

        newClevertapValues.put("Searched Term", mSearchTerm);
        newClevertapValues.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        newClevertapValues.put("Page Number", String.valueOf(mPageCounter));
        newClevertapValues.put("Request URL", url);
        newClevertapValues.put("Response Code", String.valueOf(mResponseCode));

        NewEventManager.tagNewEvent("Product Listing Load", newClevertapValues);
    }

    /**
     * Method to tag designer products load success
     */
    private void tagDesignerProductsLoadSuccess() {
        HashMap<String, Object> cleverTapValues = new HashMap<>();

        double time = mEndTime - mStartTime;
        cleverTapValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        cleverTapValues.put("Searched Term", mSearchTerm);
        cleverTapValues.put("Designer Id", String.valueOf(mValue));
        // Safe to read index 0 because this runs only after a page with at least one design was
        // loaded.
        cleverTapValues.put("Designer Name", mDesignResults.get(0).getDesigner());
        cleverTapValues.put("Request URL", url);
        cleverTapValues.put("Page Number", String.valueOf(mPageCounter));
        cleverTapValues.put("Number Of milliseconds Taken", String.valueOf(time));

        EventManager.setClevertapEvents("Designer Products Load Success", cleverTapValues);

        HashMap<String, String> newClevertapValues = new HashMap<>();
        newClevertapValues.put("Event State", "Success");
        newClevertapValues.put("type", "Designer Listing");
        newClevertapValues.put("Source", getArguments().getString("Source"));
        newClevertapValues.put("Email Id", NewEventManager.getEmailId());
        newClevertapValues.put("Searched Term", mSearchTerm);
        newClevertapValues.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        newClevertapValues.put("Page Number", String.valueOf(mPageCounter));
        newClevertapValues.put("Request URL", url);
        newClevertapValues.put("Response Code", String.valueOf(mResponseCode));
        NewEventManager.tagNewEvent("Product Listing Load", newClevertapValues);
    }

    /**
     * Helper method to tag event when a product in the designer listing is clicked
     *
     * @param productPosition The position of the product clicked
     */
    private void tagEventForDesignerProductClick(int productPosition) {
        Search search = mSearchResults.getSearch();
        String symbol = search.getHexSymbol();
        String strCurrencySymbol = search.getStrCurrencySymbol();
        String symbolString = search.getSymbol();
        // Builds the currency prefix from the response's three symbol forms; it is prepended to
        // the price and discount price strings.
        String currencySymbol = Utils.getCurrencySymbol(symbol, strCurrencySymbol, symbolString);

        Design design = mDesignResults.get(productPosition);

        HashMap<String, String> clevertapValues = new HashMap<>();

        clevertapValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        clevertapValues.put("Designer Id", String.valueOf(mValue));
        clevertapValues.put("Designer Name", mDesignerName);
        clevertapValues.put("Product Id", design.getId().toString());
        clevertapValues.put("Product Title", design.getTitle());
        clevertapValues.put("Product Price", currencySymbol.concat(design.getPrice().toString()));
        clevertapValues.put("Product Discount Price", currencySymbol.concat(design.getDiscountPrice().toString()));
        clevertapValues.put("Product Designer", design.getDesigner());
        clevertapValues.put("Product Category", design.getCategoryName());
        clevertapValues.put("Product Price INR", String.valueOf(design.getInrPrice()));
        clevertapValues.put("Product Discount Value",String.valueOf(design.getInrDiscountPrice()));
        clevertapValues.put("Product Discount Percent",String.valueOf(design.getDiscountPercent()));
        clevertapValues.put("Position", String.valueOf(productPosition));

        // "NA" unless the design has an offer end time and the campaign timer flag is on; then the
        // remaining time is end time minus now, formatted by Utils.getTimeRemaining.
        String campaignTime = "NA";
        if (design.getPromotionOfferEndTime() != null  && FirebaseRemoteConfigSingleton.getInstance().getBoolean(EventManager.CAMPAIGN_TIMER)) {
            campaignTime = Utils.getTimeRemaining(design.getPromotionOfferEndTime()- System.currentTimeMillis());
        }

        clevertapValues.put("Campaign Timer Feature Flag Status", FirebaseRemoteConfigSingleton.getInstance().getBoolean(EventManager.CAMPAIGN_TIMER) + "");
        clevertapValues.put("Campaign Timer Remaining Time", campaignTime);

        EventManager.tagEvent("Product Clicked", clevertapValues);

        // The same map is tagged as "Product Clicked" first; the search term is added only
        // afterwards, so it appears only in the searched-product event.
        if (TextUtils.isEmpty(mSearchTerm)) {
            EventManager.tagEvent("Designer Product Clicked", clevertapValues);
        } else {
            clevertapValues.put("Searched Term", mSearchTerm);
            EventManager.tagEvent("Designer Searched Product Clicked", clevertapValues);
        }

        // A separate map with "Source" set feeds the "All Product Clicked" event.
        HashMap<String, Object> clevertapValues2 = new HashMap<>();
        clevertapValues2.put("Designer Id", String.valueOf(mValue));

        clevertapValues2.put("Product Id", design.getId().toString());
        clevertapValues2.put("Product Title", design.getTitle());
        clevertapValues2.put("Product Price", currencySymbol.concat(design.getPrice().toString()));
        clevertapValues2.put("Product Discount Price", currencySymbol.concat(design.getDiscountPrice().toString()));
        clevertapValues2.put("Product Designer", design.getDesigner());
        clevertapValues2.put("Source", "Designer Product Listing");
        clevertapValues2.put("Product Category", design.getCategoryName());
        clevertapValues2.put("Product Price INR", String.valueOf(design.getInrPrice()));
        clevertapValues2.put("Product Discount Value",String.valueOf(design.getInrDiscountPrice()));
        clevertapValues2.put("Product Discount Percent",String.valueOf(design.getDiscountPercent()));
        clevertapValues2.put("Position", String.valueOf(productPosition));
        clevertapValues2.put("Campaign Timer Feature Flag Status", FirebaseRemoteConfigSingleton.getInstance().getBoolean(EventManager.CAMPAIGN_TIMER) + "");
        clevertapValues2.put("Campaign Timer Remaining Time", campaignTime);

        EventManager.setClevertapEvents("All Product Clicked", clevertapValues2);

        try {
            // Uses the large image size; any failure is logged and does not stop the click from
            // opening the product.
            EventManager.setMostLikelyProduct(clevertapValues, design.getSizes().getLarge());
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " Setting most likely product issue\n" + e.getMessage());
        }
    }

    /**
     * Builds the GA product and click action for the clicked product; nothing is sent.
     *
     * @param position The selected position
     */
    private void sendGADataForProductClick(int position) {
        Product product = new Product().setId(String.valueOf(mDesignResults.get(position).getId())).setName(mDesignResults.get(position).getTitle()).setCustomDimension(3, "Product Listing");

        ProductAction action = new ProductAction(ProductAction.ACTION_CLICK);
    }

    /**
     * Method to tag event for add to wish list.
     */
    private void tagEventForWishListAdd(Response response) {

        HashMap<String, Object> clevertapValues = new HashMap<>();

        clevertapValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        clevertapValues.put("productId", String.valueOf(mWishlistProductId));


        // The wishlist id is read from the add response; if parsing fails the event is still sent
        // without it.
        String wishlistId = "";
        try {
            JSONObject resultObject = new JSONObject(response.getBody());
            wishlistId = resultObject.getString("id");
            clevertapValues.put("Wishlist ID", wishlistId);

        } catch (Exception e) {
            crashlytics.log(TAG + "\nGetting Wish List ID from response issue\n" + response + "\n" + e.getMessage());
        }


        EventManager.setClevertapEvents("Add To WishList Designer Product Listing", clevertapValues);
    }

    /**
     * Method to tag the event for add to wish list failed.
     *
     * @param response
     */
    private void tagEventForWishListAddFailed(Response response) {
        HashMap<String, String> clevertapValues = new HashMap<>();
        clevertapValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        clevertapValues.put("productId", String.valueOf(mWishlistProductId));

        try {

            clevertapValues.put("Response", response.getBody());
            clevertapValues.put("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
            crashlytics.log(TAG + "\nError Getting Response\n" + e.getMessage());
        }

        EventManager.tagEvent("Add To WishList Designer Product Listing Failed", clevertapValues);
    }

    /**
     * Method to tag the event for delete from wish list.
     */
    private void tagEventForWishListDelete(Response response) {

        HashMap<String, Object> clevertapValues = new HashMap<>();
        clevertapValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        clevertapValues.put("productId", String.valueOf(mWishlistProductId));

        // Reads "id" from the removal response in the same way; on failure the event is sent
        // without a wishlist id.
        String wishlistId = "";
        try {
            JSONObject resultObject = new JSONObject(response.getBody());
            wishlistId = resultObject.getString("id");
            clevertapValues.put("Wishlist ID", wishlistId);
        } catch (Exception e) {
            crashlytics.log(TAG + "\nGetting Wish List ID from response issue\n" + response + "\n" + e.getMessage());
        }

        EventManager.setClevertapEvents("Remove From WishList Designer Product Listing", clevertapValues);
    }

    /**
     * Method to tag the event for delete from wish list failed.
     */
    private void tagEventForWishListDeleteFailed(Response response) {
        HashMap<String, String> clevertapValues = new HashMap<>();
        clevertapValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        clevertapValues.put("productId", String.valueOf(mWishlistProductId));

        try {

            clevertapValues.put("Response", response.getBody());
            clevertapValues.put("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
            crashlytics.log(TAG + "\nError Getting Response\n" + e.getMessage());
        }

        EventManager.tagEvent("Remove From WishList Designer Product Listing Failed", clevertapValues);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8888 returns from the product detail screen and 1001 from the filter
        // screen.
        switch (requestCode) {
            case 8888:
                getActivity();
                // Only an OK result with extras changes anything for the detail screen.
                if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                    if (data.getExtras().containsKey("product_rating")) {
                        // The rating is written to the last opened row only while that position
                        // still exists in the list.
                        if (mDesignResults != null && mLastClickedDesignPosition < mDesignResults.size()) {
                            mDesignResults.get(mLastClickedDesignPosition).setRating(data.getExtras().getFloat("product_rating"));
                            mProductListingAdapter2.notifyItemChanged(mLastClickedDesignPosition);
                        }
                    }
                    // An "id" extra means the detail screen reported wishlist state: a
                    // "wishlist_id" sets that id on the row, and its absence clears it.
                    if (data.getExtras().containsKey("id")) {
                        if (mDesignResults != null && mLastClickedDesignPosition < mDesignResults.size()) {
                            if (data.getExtras().containsKey("wishlist_id")) {
                                mDesignResults.get(mLastClickedDesignPosition).setWishListId(Long.parseLong(data.getExtras().getString("wishlist_id")));
                                mProductListingAdapter2.notifyItemChanged(mLastClickedDesignPosition);
                            } else {
                                mDesignResults.get(mLastClickedDesignPosition).setWishListId(null);
                                mProductListingAdapter2.notifyItemChanged(mLastClickedDesignPosition);
                            }
                        }
                    }
                }
                break;
            case 1001:
                // The list is hidden before the filtered reload; both "filterQueryParams" and
                // "filters" must be present and non-null for the reload to happen.
                if (resultCode == Activity.RESULT_OK) {
                    // Fetch the results
                    mRecyclerView.setVisibility(View.GONE);
                    if (data.hasExtra("filterQueryParams") && data.getStringExtra("filterQueryParams") != null) {
                        if (data.hasExtra("filters") && data.getStringExtra("filters") != null) {
                            String filterQueryParams = data.getStringExtra("filterQueryParams");
                            String filters = data.getStringExtra("filters");
                            data.getBooleanExtra("apply", false);

                            // Filter groups are merged first so the filter screen shows the user's
                            // choices next time, then the results are fetched with the new query
                            // fragment.
                            updateFilters(filters);

                            filter_results(filterQueryParams);
                        }
                    }
                } else {
                    getActivity();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Merges returned filter groups into mFilters, so groups the result leaves out keep their
     * earlier values. An empty string clears isFilterApplied. A missing gender group is skipped.
     */
    private void updateFilters(String jsonFilters) {
        Gson gson = new Gson();

        // A null or empty string clears the applied flag without touching mFilters.
        if (jsonFilters == null || TextUtils.isEmpty(jsonFilters)) {
            isFilterApplied = false;
        } else {
            isFilterApplied = true;
            // mFilters is non-null here, because onFilterButtonClicked set it before the filter
            // screen opened.
            Filters filters = gson.fromJson(jsonFilters, Filters.class);
            if (filters != null) {
                if (filters.getIdFilters() != null) {
                    mFilters.setIdFilters(filters.getIdFilters());
                }
                if (filters.getRangeFilters() != null) {
                    mFilters.setRangeFilters(filters.getRangeFilters());
                }
                if (filters.getGenderFilters() != null && filters.getGenderFilters().getKey() != null) {
                    mFilters.setGenderFilters(filters.getGenderFilters());
                }
            }
        }
    }

    private void filter_results(String filterQueryParam) {
        // Stores the new filter fragment that getUrl appends to every later request.
        mFilterParams = filterQueryParam;
        if (mSortId != 0 && mSortKey != "") {
            url = "https://api.shop.example/api/v1/search?" + "term=" + mSearchTerm + "&" + mKey + "=" + mValue + mFilterParams + "&" + mSortKey + "=" + mSortId;
        } else {
            url = "https://api.shop.example/api/v1/search?" + "term=" + mSearchTerm + "&" + mKey + "=" + mValue + mFilterParams;
        }

        // Cancels any running load, resets to page 1 with the next page zeroed, then reloads
        // through a fresh task.
        if (mGetDesignerProductListingAsync != null) {
            mGetDesignerProductListingAsync.cancel(true);
        }
        mPageCounter = 1;
        mNextPage = 0;

        loadProductListing();

    }

    /**
     * Stores the new sort and restarts paging at page 1 with a fresh task.
     */
    private void sort_results(int sortOption, String sortKey) {
        // mNextPage zero blocks scroll paging until the new page-1 response supplies its next
        // page.
        mSortId = sortOption;
        mSortKey = sortKey;
        if (mGetDesignerProductListingAsync != null) {
            mGetDesignerProductListingAsync.cancel(true);
        }
        mPageCounter = 1;
        mNextPage = 0;

        loadProductListing();
    }

    /**
     * Chooses among four URL shapes depending on whether a sort and filter parameters are set.
     * Example: key "designer_ids", value 42, page 2, no sort, no filter and no term give the query
     * "designer_ids=42&page=2"; adding sort key "sort" with id 3 gives
     * "designer_ids=42&page=2&sort=3".
     */
    private String getUrl() {
        String urlToSend;

        if (mSortId != 0 && mSortKey != "" && mFilterParams != "") {
            urlToSend = "https://api.shop.example/api/v1/search?" + mKey + "=" + mValue + "&page=" + mPageCounter + "" + mFilterParams + "&" + mSortKey + "=";
            urlToSend += String.valueOf(mSortId);
        } else {
            if (mFilterParams != "") {
                urlToSend = "https://api.shop.example/api/v1/search?" + mKey + "=" + mValue + "&page=" + mPageCounter + "" + mFilterParams;
            } else {
                if (mSortId != 0 && mSortKey != "") {
                    urlToSend = "https://api.shop.example/api/v1/search?" + mKey + "=" + mValue + "&page=" + mPageCounter + "&" + mSortKey + "=";
                    urlToSend += String.valueOf(mSortId);
                } else {
                    urlToSend = "https://api.shop.example/api/v1/search?" + mKey + "=" + mValue + "&page=" + mPageCounter;
                }
            }
        }

        // The search term goes last and is sent as stored, already URL-encoded by
        // onQueryTextSubmit.
        if (!mSearchTerm.equalsIgnoreCase("")) {
            urlToSend += "&term=" + mSearchTerm;
        }

        return urlToSend;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity; mActivity starts the product detail intent and
        // mContext resolves colours.
        mActivity = (Activity) context;
        mContext = context;

    }

    @Override
    public void onClick(View view) {
        // Only the plain retry button is handled here; the ripple retry goes through onComplete.
        switch (view.getId()) {
            case R.id.retryButton:
                onRetryButtonClicked();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crashlytics = FirebaseCrashlytics.getInstance();
        Bundle data = getArguments();
        Logger.d("clevertapintegration", "DesignerProductsListingFragment2 : on create : source : " + data.getString("Source"));
        // Every request filters by this designer: the key is fixed and the value is the
        // "designer_id" argument converted to a string.
        mKey = "designer_ids";
        mValue = String.valueOf(data.get("designer_id"));
        mDesignerName = data.getString("designer_name");
        // false keeps each animation's own interpolator; the set is reset and refilled before each
        // transition.
        mAnimationSet = new AnimationSet(false);
        setHasOptionsMenu(true);
        // Registered here so a login finishing while this fragment is alive replays a pending
        // wishlist tap.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLoginBroadcastReceiver, new IntentFilter("login_success"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_designer_products_listing2, container, false);
        // Created before onViewCreated starts the first load, which reads the logged-in state and
        // login response from it.
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending listing load and unregisters the login receiver when the fragment is
        // destroyed.
        if (mGetDesignerProductListingAsync != null) {
            mGetDesignerProductListingAsync.cancel(true);
        }
        if (mLoginBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLoginBroadcastReceiver);
        }
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Only clearing the query acts: it drops the term and filters and reloads from page 1;
        // other text changes wait for submit.
        if (s.equalsIgnoreCase("")) {
            if (mGetDesignerProductListingAsync != null) {
                mGetDesignerProductListingAsync.cancel(true);
            }

            mSearchTerm = "";
            mFilterParams = "";
            // mNextPage 1 followed by setNextPage makes page 1 the page that getNextPage requests.
            mNextPage = 1;
            setNextPage();
            getNextPage();
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        try {
            // The term is URL-encoded as UTF-8 before storing, e.g. "red dress" becomes
            // "red+dress".
            mSearchTerm = URLEncoder.encode(s, "UTF-8");

            // A one-character query cancels the load and, only while the progress wheel is
            // showing, reloads without a term; otherwise the list stays as it is.
            if (s.length() == 1) {
                if (mGetDesignerProductListingAsync != null) {
                    mGetDesignerProductListingAsync.cancel(true);
                }
                if (mProgressWheelLL.isShown()) {
                    mSearchTerm = "";
                    getFirstPageData();
                }
            } else {
                // A longer query resets to page 1, fades to the progress wheel, clears filter
                // parameters and loads the first page with the new term.
                mPageCounter = 1;
                mAnimationSet.reset();
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                }

                mConnectionContainer.setVisibility(View.VISIBLE);
                if (mNoInternetLL.isShown()) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
                }
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));

                mFilterParams = "";
                getFirstPageData();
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
        // The root view takes focus so its key listener receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key release only: back clears the search focus and finishes the host
                // activity, consuming the event.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mSearchView != null) {
                            mSearchView.clearFocus();
                        }
                        getActivity().finish();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be found before the first load, since the load and its animations touch the
        // list and status views.
        initViews(view);
        getFirstPageData();
    }

    private void initViews(View view) {
        initRecyclerView(view);
        initProgressWheel(view);
        initNoInternetView(view);
    }

    private void initNoInternetView(View view) {
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainer);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        // The no-connection view starts hidden and appears only on failure paths.
        mNoInternetLL.setVisibility(View.GONE);
        RippleView retryButtonContainer = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        retryButtonContainer.setOnRippleCompleteListener(this);
    }

    private void initProgressWheel(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
    }

    private void initRecyclerView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_list);
        // Horizontal linear layout; the scroll listener reads positions from this same manager.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisiblesItems = linearLayoutManager.findLastVisibleItemPosition();
                Log.d(TAG, "onScrolled: " + totalItemCount + "," + pastVisiblesItems);
                // Loads more only when more pages remain, no load is running and the server gave a
                // next page.
                if (loadMoreRequired)
                    if (!loading && mNextPage != 0) {
                        // The last item is visible: load the next page
                        if (totalItemCount == pastVisiblesItems + 1) {
                            loading = true;
                            // Advances the counter to the server's next page before the task is
                            // created and the request sent.
                            setNextPage();
                            loadProductListing();
                            // While the counter is within the total, onRetryButton shows the
                            // footer progress; past it, the adapter is told this is the last page.
                            if (mPageCounter <= mTotalPages) {
                                onRetryButton();
                            } else {
                                // No more data
                                mProductListingAdapter2.lastPage();
                            }
                        }
                    }
            }
        });
    }

    /**
     * Dismisses the snackbar passed in; the view argument is not used.
     */
    public static void dismissSnackbar(Snackbar mSnackbar, View view) {
        mSnackbar.dismiss();
    }
}
