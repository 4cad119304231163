/*
 * Shows a paged product listing fetched from a search API and keeps it updated as the user
 * scrolls, sorts, filters and toggles wishlist hearts. The request URL for each page is built in
 * getNextPage from the fragment arguments (a key and value pair, or a web deep link), the current
 * page number, and any sort and filter state. The request runs on a GetProductListingAsync whose
 * callbacks, onProductListingLoaded and onProductListingLoadFailed, fill or extend the design list
 * behind ProductListingAdapter2, or switch to the progress, retry or last-page views. Sort and
 * filter changes cancel the running task and start again from page one. The scroll listener asks
 * for the next page when the last row appears. Wishlist changes go through ModifyWishlistAsync,
 * and a local login broadcast replays a heart tap that had to wait for login.
 */
package com.synera.android.ui.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CoreAsync;
import com.synera.android.async.GetProductListingAsync;
import com.synera.android.async.UserProfile.ModifyWishlistAsync;
import com.synera.android.database.NotificationsManager;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.interfaces.SortAndFilterButtonListener;
import com.synera.android.interfaces.SortFilterChangeListener;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.searchResults.Design;
import com.synera.android.models.searchResults.Filters;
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
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own page loader, adapter click listener, sort and filter listener, retry ripple
 * listener and wishlist callback, so every network and UI event for the listing comes back to this
 * one instance.
 */
public class ProductListingFragment2 extends Fragment implements PaginatedDataLoader, View.OnClickListener
        , GetProductListingAsync.ProductListingLoader, ProductListingAdapter2.ProductListingClickListener,
        SortAndFilterButtonListener, SortDialogFragment.SortOptionClickListener,
        ProductListingActivity.SortFilterClickListener, RippleView.OnRippleCompleteListener,
        ModifyWishlistAsync.ModifyWishlistLoader {


    private static final int sThreshHold = 10;
    private final String TAG = "ProductListingFragment2";
    /**
     * Registered for "login_success" in onCreate and unregistered in onDestroy. When the broadcast
     * carries a "login_status" of "login" and a heart tap was put off for login (mFromWishlist),
     * it replays onHeartClicked for the stored position so the wishlist change goes ahead without
     * a second tap. The code expects the extra to be present.
     */
    private final BroadcastReceiver mLoginBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isAdded() && intent.getStringExtra("login_status").equalsIgnoreCase("login")) {
                if (mFromWishlist) {
                    // The flag is cleared before the replay, so a later login broadcast does not
                    // toggle the same item a second time.
                    mFromWishlist = false;
                    onHeartClicked(mWishlistProductPosition);
                }
            }
        }
    };
    FirebaseCrashlytics crashlytics;
    Filters data;
    ImageView sortImageView;
    ImageView filterImageView;
    TextView mSort;
    TextView mFilter;
    ViewPropertyAnimator viewPropertyAnimator;
    /**
     * Holds the designs the adapter shows. Page one replaces it and later pages are appended to it
     * in place. Every stored position (last clicked item, wishlist item) is an index into this
     * list, so each one is checked against its size before use.
     */
    private List<Design> mDesignResults;
    private LinearLayoutManager linearLayoutManager;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private ProductListingAdapter2 mProductListingAdapter2;
    private String mPageTitle = "";
    /**
     * Set by updateFilters. True only after a non-empty filter JSON string parses without an
     * exception.
     */
    private Boolean isFilterApplied = false;
    /**
     * The filter model shown on the filter screen. It is taken from the first successful response
     * that has designs, and only while it is still null. After that, onFilterButtonClicked
     * replaces it and updateFilters merges the filter screen's choices into it.
     */
    private Filters mFilters;
    private AnimationSet mAnimationSet;
    private RecyclerView mRecyclerView;
    /**
     * Filled on every scroll event from the linear layout manager. Only the last visible position
     * and the item count decide whether to load more.
     */
    private int pastVisiblesItems, totalItemCount, visibleItemCount;
    /**
     * Set to true when scrolling triggers a page load, so later scroll events do not start the
     * same load again. Set back to false at the start of onProductListingLoaded.
     */
    private boolean loading = false;
    private SearchResults mSearchResults;
    /**
     * mStartTime is stamped when a request is issued and mEndTime when a load result arrives.
     * Their difference is reported in the analytics events as milliseconds, for example 1200.0.
     */
    private long mStartTime;
    private long mEndTime;
    private GetProductListingAsync mProductListingAsync;
    private RelativeLayout mConnectionContainer;
    private LinearLayout mNoInternetLL;
    private LinearLayout mProgressWheelLL;
    private Sorts mSortsResults;
    /**
     * mPageCounter is the page put into the request URL. mNextPage is the page the response says
     * comes next. It is 0 right after a sort or filter reset, which keeps the scroll listener from
     * paging, and Integer.MAX_VALUE when the response gave no next page. setNextPage copies
     * mNextPage into mPageCounter.
     */
    private int mPageCounter = 1;
    private int mNextPage = 1;
    /**
     * The last URL built by getNextPage. It is reused by the load analytics events and passed to
     * the filter screen as "Filter Url".
     */
    private String url = "";
    private SharedPreferencesManager mSharedPreferencesManager;
    /**
     * True when the page just loaded is not the last one (mPageCounter differs from mTotalPages).
     * The scroll listener does nothing while this is false.
     */
    private boolean loadMoreRequired = false;
    private int mTotalPages;
    /**
     * Becomes true once a starting page has been taken from the value, the deep link query or the
     * "page" argument. After that getNextPage stops overriding mPageCounter from those sources. It
     * also decides whether an empty later page shows the snackbar that finishes the activity.
     */
    private Boolean mPageFromValueBundle = false;
    private DialogFragment mSortFragment;
    /**
     * Set to this instance in onAttach. The sort and filter clicks from the activity go through it
     * back to this fragment's own button handlers.
     */
    private SortAndFilterButtonListener mSortAndFilterButtonListerner;
    private SortFilterChangeListener mSortFilterChangeListener;
    private boolean timerAvailable = false;
    private int timerHeight = 0;
    /**
     * Index of the design last opened in the detail screen. onActivityResult with request code
     * 8888 uses it to update that row's rating and wishlist state.
     */
    private int mLastClickedDesignPosition;
    /**
     * Wishlist state for the heart tap in progress. mFromWishlist marks a tap that is waiting for
     * login. The design, id and position are read again when the request finishes, to update the
     * row and tag events.
     */
    private Boolean mFromWishlist = false;
    private Design mWishlistProductDesign;
    private Integer mWishlistProductId;
    private Integer mWishlistProductPosition;

    public ProductListingFragment2() {
    }


    private void checkTimerAvailable() {
        if (mDesignResults != null && mDesignResults.size() > 0) {
            timerAvailable = false;
            Long promotionEndTime = 0L;
            String value = null;
            String link = null;
            String title = null;
            String key = null;
            if (mSearchResults.getSearch().getPromotionOfferEndTime() != null) {
                timerAvailable = true;
                promotionEndTime = mSearchResults.getSearch().getPromotionOfferEndTime();
                if (mSearchResults.getSearch().getPromotionOfferLanding() != null && mSearchResults.getSearch().getPromotionOfferLanding().getLink() != null && mSearchResults.getSearch().getPromotionOfferLanding().getValue() != null && mSearchResults.getSearch().getPromotionOfferLanding().getKey() != null && mSearchResults.getSearch().getPromotionOfferLanding().getTitle() != null) {
                    link = mSearchResults.getSearch().getPromotionOfferLanding().getLink();
                    value = mSearchResults.getSearch().getPromotionOfferLanding().getValue();
                    title = mSearchResults.getSearch().getPromotionOfferLanding().getTitle();
                    key = mSearchResults.getSearch().getPromotionOfferLanding().getKey();
                }
            }
            if (timerAvailable) {
                mSortFilterChangeListener.setTimerView(promotionEndTime, title, key, link, value);
                new Handler().postDelayed(() -> adjustTimerMargins(), 1500L);
            } else {
                mSortFilterChangeListener.hideTimerView();
            }
        }
    }

    /**
     * Handles a failed later page. It hides the adapter's footer progress and shows a toast, and
     * does nothing when the fragment is detached or no adapter exists yet.
     */
    private void couldNotLoadProductListingBottom() {
        if (isAdded() && mProductListingAdapter2 != null) {
            mProductListingAdapter2.hideProgress();
            Toast.makeText(getActivity(), "Problem loading products", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores the filter query string that getNextPage appends to the URL, then restarts loading
     * from page one so the new results replace the old list.
     */
    private void filter_results(String filter_query) {
        mFilterParams = filter_query;
        int version = mSortId;
        if (version != 0) {
            String key = mSortKey;
            String str2 = "";
            key.equals(str2);
        }

        // Cancelling first makes the status check in getNextPage pass, so a new request is issued
        // even while an older page is still loading.
        if (mProductListingAsync != null) {
            mProductListingAsync.cancel(true);
        }
        // A counter of 1 makes onProductListingLoaded treat the reply as a first page and rebuild
        // the adapter. A next page of 0 blocks scroll paging until that reply supplies the real
        // next page.
        mPageCounter = 1;
        mNextPage = 0;
        getNextPage();
    }

    /**
     * Binds the retry panel. The ripple around the retry button calls onComplete, which leads to
     * onRetryButtonClicked and then getFirstPageData.
     */
    private void initNoInternetView(View view) {
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainer);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        final View layout = view.findViewById(R.id.retry_button_ripple_container);
        ((RippleView) layout).setOnRippleCompleteListener(this);
    }

    private void initProgressWheel(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        MaterialProgressBar materialProgressBar = view.findViewById(R.id.progressWheel);
    }

    /**
     * Uses a vertical LinearLayoutManager, which onProductListingLoaded also uses to scroll back
     * to the top, and adds the scroll listener that drives paging.
     */
    private void initRecyclerView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_list);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisiblesItems = linearLayoutManager.findLastVisibleItemPosition();


                if (loadMoreRequired) {
                    if (!loading && mNextPage != 0) {
                        // Fires when the last visible position is the final item. For example,
                        // with 20 items the last visible position 19 gives 20 == 19 + 1, and the
                        // next page is requested.
                        if ((totalItemCount == pastVisiblesItems + 1)) {
                            // setNextPage moves the counter to the page the last response
                            // announced, and loadProductListing builds a fresh task and issues the
                            // request for that page. onRetryButton then shows the footer progress.
                            // Its own getNextPage call issues nothing more while the task just
                            // started is still running.
                            loading = true;
                            setNextPage();
                            loadProductListing();
                            if (mPageCounter <= mTotalPages) {
                                onRetryButton();
                            } else {
                                // Once the counter has passed the total page count, the adapter is
                                // told it has shown the last page.
                                mProductListingAdapter2.lastPage();
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * All three view groups must be bound before getFirstPageData runs in onViewCreated, because
     * the load and failure paths show and hide them.
     */
    private void initViews(View view) {
        initRecyclerView(view);
        initProgressWheel(view);
        initNoInternetView(view);
    }

    private void adjustTimerMargins() {
        if (isAdded()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
            int oldHeight = 0;
            timerHeight = mSortFilterChangeListener.getTimerHeight();
            Logger.d("debuglogging", TAG + " : checkTimerAvailable() : timer height : " + timerHeight);
            oldHeight = timerHeight;
            Logger.d(TAG, String.valueOf(oldHeight));
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, oldHeight);
            mRecyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Static entry point that forwards to the instance method of the given fragment, so code
     * holding only the fragment reference can run the same dismiss, clear and finish steps.
     */
    public static void dismissSnackbarClearRedirectAndFinish(ProductListingFragment2 fragment, Snackbar snackbar, View view) {
        fragment.dismissSnackbarClearRedirectAndFinish(snackbar, view);
    }

    /**
     * Clears the stored redirect URL before finishing. getNextPage falls back to that stored value
     * when the arguments carry no redirect, so leaving it set would send the next listing to the
     * same redirect.
     */
    private void dismissSnackbarClearRedirectAndFinish(Snackbar snackbar, View view) {
        snackbar.dismiss();
        mSharedPreferencesManager.setRedirectRequestUrl("");
        getActivity().finish();
    }

    /**
     * Same as above but keeps the stored redirect URL. Used when an empty page comes from a page
     * number given in the arguments.
     */
    private void dismissSnackbarAndFinish(Snackbar snackbar, View view) {
        snackbar.dismiss();
        getActivity().finish();
    }

    /**
     * Sets the recycler's current layout params on it again, which asks for a fresh layout.
     * onResume runs this 1.5 seconds after the screen returns.
     */
    private void resetRecyclerLayoutParams() {
        if (isAdded()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
            mRecyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Failure handling for later pages when there is no connection or a server error. Only the
     * footer progress is hidden; the rows already loaded stay on screen.
     */
    private void onNoInternetBottom() {
        if (isAdded() && mProductListingAdapter2 != null) {
            mProductListingAdapter2.hideProgress();
        }
    }

    private void sendGADataForProductClick(int adapterPosition) {
        new Product().setId(String.valueOf(mDesignResults.get(adapterPosition).getId()))
                .setName(mDesignResults.get(adapterPosition).getTitle())
                .setCustomDimension(3, "Product Listing");
        ProductAction mProductAction = new ProductAction(ProductAction.ACTION_CLICK);
    }

    /**
     * Tells the user which currency the prices use. Tapping "Got it" stores the shown flag.
     * onProductListingPostLoad calls this only when the currency symbol has changed and is neither
     * INR nor Rs.
     */
    private void showCurrencyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("All the prices shown throughout the app are in " + mCurrencySymbol);
        builder.setPositiveButton("Got it",
                (dialog, which) -> {
                    mSharedPreferencesManager.setCurrencyDialogShown(true);
                    dialog.dismiss();
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Stores the chosen sort option and the sort key, which getNextPage adds to the URL as
     * "&<key>=<id>", then restarts from page one in the same way as filter_results.
     */
    private void sort_results(int mSortId, String sort_key) {
        this.mSortId = mSortId;
        this.mSortKey = sort_key;
        String str = mFilterParams;
        String str2 = "";
        str.equals(str2);

        // As in filter_results, cancelling lets getNextPage issue the sorted request at once
        // instead of waiting for a page already in flight.
        if (mProductListingAsync != null) {
            mProductListingAsync.cancel(true);
        }
        mPageCounter = 1;
        mNextPage = 0;
        getNextPage();
    }

    /**
     * Tags two click events for the tapped design: "Product Clicked" with the user's email
     * property, and "All Product Clicked" with a fixed "Product Listing" source. Both carry price,
     * discount, category, position and the listing's key and value. Nothing is tagged until a
     * response with designs has set the currency symbol.
     */
    private void tagEventForProductClick(int adapterPosition) {

        if (mCurrencySymbol == null) {
            return;
        }
        // Replaces the display currency worked out in onProductListingLoaded with the raw symbol,
        // so prices in these events read as symbol plus number, for example "Rs" followed by
        // "1499".
        mCurrency = mCurrencySymbol;
        EventManager.log("Product Clicked. Product Listing " + mPageTitle + " " + mDesignResults.get(adapterPosition).getId().toString());
        HashMap<String, String> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("Product Id", mDesignResults.get(adapterPosition).getId().toString());
        properties.put("Product Title", mDesignResults.get(adapterPosition).getTitle());
        properties.put("Product Price", (mCurrency.concat(mDesignResults.get(adapterPosition).getPrice().toString())));
        properties.put("Product Discount Price", (mCurrency.concat(mDesignResults.get(adapterPosition).getDiscountPrice().toString())));
        properties.put("Product Designer", mDesignResults.get(adapterPosition).getDesigner());
        properties.put("Product Category", mDesignResults.get(adapterPosition).getCategoryName());

        properties.put("Product Price INR", String.valueOf(mDesignResults.get(adapterPosition).getInrPrice()));
        properties.put("Product Discount Value", String.valueOf(mDesignResults.get(adapterPosition).getInrDiscountPrice()));
        properties.put("Product Discount Percent", String.valueOf(mDesignResults.get(adapterPosition).getDiscountPercent()));
        properties.put("Position", String.valueOf(adapterPosition));

        if (!TextUtils.isEmpty(mPageTitle))
            properties.put("Collection Name", mPageTitle);
        properties.put("key", mKey);
        properties.put("value", mValue);



        // Stays "NA" unless the design has a promotion end time and the remote-config campaign
        // timer flag is on. In that case the remaining time is computed as end time minus the
        // current time, in milliseconds.
        String campaignTimerRemainTime = "NA";
        if(mDesignResults.get(adapterPosition).getPromotionOfferEndTime() != null){
            if (FirebaseRemoteConfigSingleton.getInstance().getBoolean(EventManager.CAMPAIGN_TIMER)) {
                campaignTimerRemainTime = Utils.getTimeRemaining(mDesignResults.get(adapterPosition).getPromotionOfferEndTime() - System.currentTimeMillis());
            }
        }
        properties.put("Campaign Timer Feature Flag Status", String.valueOf(FirebaseRemoteConfigSingleton.getInstance().getBoolean(EventManager.CAMPAIGN_TIMER)));
        properties.put("Campaign Timer Remaining Time", campaignTimerRemainTime);
        EventManager.tagEvent("Product Clicked", properties);



        HashMap<String, String> propertiesNew = new HashMap<>();
        propertiesNew.put("Product Id", mDesignResults.get(adapterPosition).getId().toString());
        propertiesNew.put("Product Title", mDesignResults.get(adapterPosition).getTitle());
        propertiesNew.put("Product Price", (mCurrency.concat(mDesignResults.get(adapterPosition).getPrice().toString())));
        propertiesNew.put("Product Discount Price", (mCurrency.concat(mDesignResults.get(adapterPosition).getDiscountPrice().toString())));
        propertiesNew.put("Product Designer", mDesignResults.get(adapterPosition).getDesigner());
        propertiesNew.put("Product Price INR", String.valueOf(mDesignResults.get(adapterPosition).getInrPrice()));
        propertiesNew.put("Product Discount Value", String.valueOf(mDesignResults.get(adapterPosition).getInrDiscountPrice()));
        propertiesNew.put("Product Discount Percent", String.valueOf(mDesignResults.get(adapterPosition).getDiscountPercent()));
        propertiesNew.put("Source", "Product Listing");
        propertiesNew.put("Product Category", mDesignResults.get(adapterPosition).getCategoryName());
        propertiesNew.put("Position", String.valueOf(adapterPosition));
        if (!TextUtils.isEmpty(mPageTitle))
            propertiesNew.put("Collection Name", mPageTitle);
        propertiesNew.put("key", mKey);
        propertiesNew.put("value", mValue);
        propertiesNew.put("Campaign Timer Feature Flag Status", String.valueOf(FirebaseRemoteConfigSingleton.getInstance().getBoolean(EventManager.CAMPAIGN_TIMER)));
        propertiesNew.put("Campaign Timer Remaining Time", campaignTimerRemainTime);

        EventManager.tagEvent("All Product Clicked", propertiesNew);
        // Failing to record the most likely product is only logged, so the click still goes on to
        // open the detail screen.
        try {
            EventManager.setMostLikelyProduct(properties, mDesignResults.get(adapterPosition).getSizes().getLarge());
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " Setting most likely product issue\n" + e.toString());
        }


    }

    /**
     * Tags a successful wishlist add for the product id held from the last heart tap. The wishlist
     * id comes from the "id" field of the response JSON. If that cannot be read, the event is
     * still sent without it and the body is logged.
     */
    private void tagEventForWishListAdd(Response response) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("productId", String.valueOf(mWishlistProductId));
        try {
            JSONObject object = new JSONObject(response.getBody());
            properties.put("Wishlist ID", object.getString("id"));
        } catch (Exception e) {
            crashlytics.log(TAG + "\nGetting Wish List ID from response issue\n" + response.getBody() + "\n" + e.toString());
        }

        EventManager.tagEvent("Add To WishList Product Listing", properties);
    }

    /**
     * Tags a failed add with the raw response body and status code. A failure while reading them
     * is logged, and the event is still sent.
     */
    private void tagEventForWishListAddFailed(Response response) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("productId", String.valueOf(mWishlistProductId));
        try {
            properties.put("Response", response.getBody());
            properties.put("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
            crashlytics.log(TAG + "\nError Getting Response\n" + e.toString());
        }
        EventManager.tagEvent("Add To WishList Product Listing Failed", properties);

    }

    /**
     * Mirror of tagEventForWishListAdd for removals. The wishlist id is read from the response
     * body in the same way.
     */
    private void tagEventForWishListDelete(Response response) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("productId", String.valueOf(mWishlistProductId));
        try {
            JSONObject object = new JSONObject(response.getBody());
            properties.put("Wishlist ID", object.getString("id"));
        } catch (Exception e) {
            crashlytics.log(TAG + "\nGetting Wish List ID from response issue\n" + response.getBody() + "\n" + e.toString());
        }

        EventManager.tagEvent("Remove From WishList Product Listing", properties);
    }

    /**
     * Mirror of tagEventForWishListAddFailed for removals.
     */
    private void tagEventForWishListDeleteFailed(Response response) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("productId", String.valueOf(mWishlistProductId));
        try {
            properties.put("Response", response.getBody());
            properties.put("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
            crashlytics.log(TAG + "\nError Getting Response\n" + e.toString());
        }
        EventManager.tagEvent("Remove From WishList Product Listing Failed", properties);
    }

    /**
     * Records the listing as a likely category only when key, value and title are all non-blank. A
     * blank image URL is passed as null. Any exception is logged so that analytics cannot stop the
     * load flow.
     */
    private void tagMostLikelyToBuyCategory() {
        try {
            if (StringUtils.isBlank(mKey) || StringUtils.isBlank(mValue) || StringUtils.isBlank(mPageTitle)) {
                return;
            }
            Logger.d("debuglogging", "mKey = " + mKey);
            Logger.d("debuglogging", "mValue = " + mValue);
            Logger.d("debuglogging", "mPageTitle = " + mPageTitle);
            Logger.d("debuglogging", "mImageUrl = " + mImageUrl);
            EventManager.log("Added to MostLikeToBuyCategory");
            Object image = StringUtils.isBlank(mImageUrl) ? null : mImageUrl;
            EventManager.setMostLikelyCategory(mKey, mValue, mPageTitle, (String) image);
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " Settings Most likely category issue\n" + e.toString());
        }
    }

    /**
     * Tags a failed page load through both event managers with the response, the source, the URL,
     * the page number and the elapsed milliseconds. When a web deep link is present, its "utm_"
     * query pairs are copied in as separate properties and "Api" is set to "True", whether or not
     * any utm pair was found.
     */
    private void tagProductListingLoadFailed(Response response) {
        HashMap<String, String> properties = new HashMap<>();
        double timeTaken = (double) (mEndTime - mStartTime);
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("Response", response.getBody());
        properties.put("Response Code", String.valueOf(response.getResponseCode()));
        properties.put("Source", getArguments().getString("Source"));
        properties.put("Request URL", url);
        properties.put("Category Name", mPageTitle);
        properties.put("Page Number", String.valueOf(mPageCounter));
        properties.put("Number Of milliseconds Taken", String.valueOf(timeTaken));
        Bundle bundle = getArguments();
        if (bundle.containsKey("webDeepLink") && bundle.getString("webDeepLink") != null) {
            String query = Uri.parse(bundle.getString("webDeepLink")).getQuery();
            if (query != null && query.contains("utm_")) {
                String[] urlArray = query.split("&");
                for (String s : urlArray
                ) {
                    if (s.contains("utm_")) {
                        // Each "utm_" pair is split on "=". A "utm_source=mail" pair becomes key
                        // "utm_source" and value "mail". A pair without a value is recorded with
                        // an empty value.
                        String[] utmArray = s.split("=");
                        properties.put(utmArray[0], utmArray.length > 1 ? utmArray[1] : "");
                    }
                }
            }
            properties.put("Api", "True");
        }
        EventManager.tagEvent("Product Listing Load Failed", properties);
        //Event tagging of product listing load failure with new event manager
        HashMap<String, String> newEventProperties = new HashMap<>();
        newEventProperties.put("Event State", "Failure");
        newEventProperties.put("Email Id", NewEventManager.getEmailId());
        newEventProperties.put("Source", getArguments().getString("Source", "Unspecified"));
        newEventProperties.put("key", mKey);
        newEventProperties.put("value", mValue);
        newEventProperties.put("type", "Product Listing");
        newEventProperties.put("Category Name", mPageTitle);
        newEventProperties.put("Number of milliseconds Taken", String.valueOf(timeTaken));
        newEventProperties.put("Page Number", String.valueOf(mPageCounter));
        newEventProperties.put("Request URL", url);
        newEventProperties.put("Response Code", String.valueOf(response.getResponseCode()));
        NewEventManager.tagNewEvent("Product Listing Load", newEventProperties);
    }

    /**
     * Tags a successful page load through both event managers, building the properties in the same
     * way as the failure tag. The response code is always recorded as 200. A listing opened from a
     * Facebook deep link is also tagged under its own event name. Every exception here is logged
     * and swallowed.
     */
    private void tagProductListingLoadSuccess() {
        try {
            Logger.d("clevertapmanager", "product listing load success");

            EventManager.log("Product Listing Loaded 200 " + getArguments().getString("Source") + " " + mPageTitle + " " + mPageCounter);
            HashMap<String, String> properties = new HashMap<>();
            double timeTaken = (double) (mEndTime - mStartTime);
            properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

            properties.put("Source", getArguments().getString("Source"));
            properties.put("key", mKey);
            properties.put("value", mValue);
            properties.put("Category Name", mPageTitle);
            properties.put("Request URL", url);
            properties.put("Page Number", String.valueOf(mPageCounter));
            properties.put("Number Of milliseconds Taken", String.valueOf(timeTaken));
            Bundle bundle = getArguments();
            if (bundle.containsKey("webDeepLink") && bundle.getString("webDeepLink") != null) {
                String query = Uri.parse(bundle.getString("webDeepLink")).getQuery();
                if (query != null && query.contains("utm_")) {
                    // Splits on "&" into pairs. For example, "utm_source=mail&page=2" keeps only
                    // "utm_source=mail", because the other pair has no "utm_" in it.
                    String[] urlArray = query.split("&");
                    for (String s : urlArray
                    ) {
                        if (s.contains("utm_")) {
                            String[] utmArray = s.split("=");
                            properties.put(utmArray[0], utmArray.length > 1 ? utmArray[1] : "");
                        }
                    }
                }
                properties.put("Api", "True");
            }
            NewEventManager.tagNewEvent("Product Listing Load Success", properties);

            //Event tagging of product listing load success with new event manager
            HashMap<String, String> newEventProperties = new HashMap<>();
            newEventProperties.put("Event State", "Success");
            newEventProperties.put("Email Id", NewEventManager.getEmailId());
            if(getArguments() != null && getArguments().getString("Source") != null && getArguments().getString("Source").equals("Facebook Deep Link")){
                newEventProperties.put("Source", "Facebook Deep Link");
            }
            else if(getArguments() != null){
                newEventProperties.put("Source", getArguments().getString("Source", "Unspecified"));
            }
            else{
                newEventProperties.put("Source", "Unspecified");
            }
            newEventProperties.put("key", mKey);
            newEventProperties.put("value", mValue);
            newEventProperties.put("type", "Product Listing");
            newEventProperties.put("Category Name", mPageTitle);
            newEventProperties.put("Number of milliseconds Taken", String.valueOf(timeTaken));
            newEventProperties.put("Page Number", String.valueOf(mPageCounter));
            newEventProperties.put("Request URL", url);
            newEventProperties.put("Response Code", String.valueOf(200));
            NewEventManager.tagNewEvent("Product Listing Load", newEventProperties);
            if(getArguments() != null && getArguments().getString("Source") != null && getArguments().getString("Source").equals("Facebook Deep Link")) {
                NewEventManager.tagNewEvent("Facebook Deep Link Product Listing Load", newEventProperties);
            }
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " Product Listing Tag Issue\n" + e.toString());
        }
    }

    private void tagScreenVisited() {
        HashMap<String, String> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        EventManager.tagScreenVisitEvent("Product Listing Visited", properties);
    }

    /**
     * Merges the filter screen's JSON into mFilters. Only the parts present in the parsed result
     * are copied, so groups the screen did not send keep their earlier values. mFilters must be
     * non-null here; onFilterButtonClicked sets it before the filter screen opens. A null or empty
     * string means no filter is applied.
     */
    private void updateFilters(String filterJsonString) {
        Gson gson = new Gson();
        if (filterJsonString == null || TextUtils.isEmpty(filterJsonString)) {
            isFilterApplied = false;
            return;
        }
        try {
            isFilterApplied = true;
            Filters filtersData = gson.fromJson(filterJsonString, Filters.class);
            if (filtersData == null) {
                return;
            }
            if (filtersData.getCodFilter() != null) {
                mFilters.setCodFilter(filtersData.getCodFilter());
            }
            if (filtersData.getIdFilters() != null) {
                mFilters.setIdFilters(filtersData.getIdFilters());
            }
            if (filtersData.getRangeFilters() != null) {
                mFilters.setRangeFilters(filtersData.getRangeFilters());
            }
            if (filtersData.getGenderFilters().getKey() != null) {
                mFilters.setGenderFilters(filtersData.getGenderFilters());
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG + " updateFilters(String filters) \n" + e.toString());
            isFilterApplied = false;
        }
    }

    /**
     * First-page failure view. It fades out the progress and the list and shows the retry panel
     * inside the connection container. Tapping retry calls getFirstPageData again.
     */
    @Override
    public void couldNotLoadProductListing() {
        if (isAdded()) {
            Toast.makeText(getActivity(), "Could not load products", Toast.LENGTH_LONG).show();
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            if (isAdded()) {
                mNoInternetLL.setVisibility(View.GONE);
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                mConnectionContainer.setVisibility(View.VISIBLE);
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
            }
        }
    }

    /**
     * Switches to the full-screen progress view with the list hidden, then starts a load at the
     * current page counter. Retry calls this too, and it does not reset mPageCounter, so a retry
     * asks again for whatever page was last requested.
     */
    @Override
    public void getFirstPageData() {
        if (isAdded()) {
            try {
                mAnimationSet.reset();
                mConnectionContainer.setVisibility(View.VISIBLE);
                mNoInternetLL.setVisibility(View.GONE);
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
                mRecyclerView.setVisibility(View.GONE);
                if (mKey != null) {
                    // URLEncoder with UTF-8 turns spaces into "+" and reserved characters into %XX
                    // escapes. The value is encoded only when it contains a space, for example
                    // "summer sale" becomes "summer+sale", so a value that already carries
                    // "&pid=..." keeps its "&".
                    mKey = URLEncoder.encode("" + mKey, "UTF-8");
                }
                if (mValue != null && mValue.contains(" ")) {
                    mValue = URLEncoder.encode("" + mValue, "UTF-8");
                }
                if (mProductListingAsync == null) {
                    loadProductListing();
                } else {
                    loadProductListing();
                }
            } catch (Exception e) {
                CrashReportManager.logException(1, TAG, "URL Dead", e);
                crashlytics.log(TAG + " URL Dead\n" + e.toString());
            }
        }
    }

    @Override
    public void getNextPage() {
        if (isAdded()) {
            // This method assumes mProductListingAsync is not null. loadProductListing creates it
            // before calling here; a direct call on a fresh fragment would throw. While the task
            // is RUNNING and not cancelled the call does nothing, which drops repeated requests
            // for the same page.
            AsyncTask.Status status = mProductListingAsync.getStatus();
            if (status != AsyncTask.Status.RUNNING || mProductListingAsync.isCancelled()) {
                mProductListingAsync.cancel(true);
                mProductListingAsync = new GetProductListingAsync(this);
                mStartTime = System.currentTimeMillis();
                Bundle bundle = getArguments();
                // A starting page can come from three places, checked in this order: a "page="
                // part of mValue, a "page=" part of the deep link query, and a "page" argument.
                // The first one found sets mPageFromValueBundle, so the later ones are skipped.
                // Each applies only while no filter and no sort key is set. For example, a value
                // of "shoes&page=3" gives page 3.
                if (mValue != null && mValue.contains("page=")) {
                    String pageParam = "";
                    String[] valueParams = mValue.split("&");
                    for (String str_in : valueParams
                    ) {
                        if (str_in.contains("page=")) {
                            pageParam = str_in;
                            break;
                        }
                    }
                    if (!pageParam.equalsIgnoreCase("")) {
                        String pageSTring = pageParam.split("=")[1];
                        int pageInt = Integer.parseInt(pageSTring);
                        if (!mPageFromValueBundle && mFilterParams.equalsIgnoreCase("") &&
                                mSortKey.equalsIgnoreCase("")) {
                            mPageCounter = pageInt;
                            mPageFromValueBundle = true;
                        }
                    }
                }
                if (bundle.containsKey("webDeepLink") && bundle.getString("webDeepLink") != null) {
                    String query = Uri.parse(bundle.getString("webDeepLink")).getQuery();
                    if (query != null && query.contains("page=")) {
                        String pageParam = "";
                        String[] queryParams = query.split("&");
                        for (String str_in : queryParams
                        ) {
                            if (str_in.contains("page=")) {
                                pageParam = str_in;
                                break;
                            }
                        }
                        if (!pageParam.equalsIgnoreCase("")) {
                            String pageSTring = pageParam.split("=")[1];
                            int pageInt = Integer.parseInt(pageSTring);
                            if (!mPageFromValueBundle && mFilterParams.equalsIgnoreCase("") &&
                                    mSortKey.equalsIgnoreCase("")) {
                                mPageCounter = pageInt;
                                mPageFromValueBundle = true;
                            }
                        }
                    }

                }
                if (bundle.containsKey("page")) {
                    String pageSTring = bundle.getString("page");
                    int pageInt = Integer.parseInt(pageSTring);
                    if (!mPageFromValueBundle && mFilterParams.equalsIgnoreCase("") &&
                            mSortKey.equalsIgnoreCase("")) {
                        mPageCounter = pageInt;
                        mPageFromValueBundle = true;
                    }
                }
                // Without a key and value, the URL comes from the web deep link. For the one host
                // named in the check only the path is kept, while other hosts keep host plus path.
                // "?api=true" is added, the original query parameters are appended again, and
                // spaces become "+".
                if (mKey == null || mValue == null) {
                    String webUrl = bundle.getString("webDeepLink");
                    Uri uri = Uri.parse(webUrl);
                    String host = uri.getHost();

                    String finalUrl = "";
                    if (host.equalsIgnoreCase("m.storefront.example")) {
                        finalUrl = uri.getPath() + "?api=true";
                    } else {
                        finalUrl = uri.getHost() + uri.getPath() + "?api=true";
                    }


                    if (uri.getQuery() != null) {
                        Uri.Builder builder = Uri.parse(finalUrl).buildUpon();
                        for (String key : uri.getQueryParameterNames()) {
                            builder.appendQueryParameter(key, uri.getQueryParameter(key));
                        }
                        finalUrl = builder.build().toString();
                    }
                    if (finalUrl.contains(" ")) {
                        finalUrl = finalUrl.replaceAll(" ", "+");
                    }

                    // The base link is chosen in this order: a redirect URL in the arguments, then
                    // one stored in shared preferences, then the API base joined to the deep link
                    // path. A stored redirect is copied into the arguments, so later pages use it
                    // even if the preference is cleared. When either redirect is used, the path
                    // built above is not used.
                    String link = "";
                    if ((bundle.getString("redirect_request_url") == null) && (mSharedPreferencesManager.
                            getRedirectRequestUrl().equalsIgnoreCase(""))) {
                        link = "https://api.storefront.example/" + finalUrl;
                    } else if ((bundle.getString("redirect_request_url") == null) && (!mSharedPreferencesManager.
                            getRedirectRequestUrl().equalsIgnoreCase(""))) {
                        bundle.putString("redirect_request_url", mSharedPreferencesManager.getRedirectRequestUrl());
                        link = bundle.getString("redirect_request_url");
                    } else {
                        link = bundle.getString("redirect_request_url");
                    }
                    // The page number is always added. Filter params are appended as given, so
                    // they must bring their own "&" separators. Sort is added as
                    // "&<sortKey>=<sortId>" only when the id is nonzero and the key is non-empty.
                    // For example, page 2 with key "sort" and id 3 gives "...&page=2&sort=3".
                    if ((mSortId != 0) && (!mSortKey.equalsIgnoreCase("")) && (!mFilterParams.equalsIgnoreCase(""))) {
                        url = link + "&page=" + mPageCounter + "" + mFilterParams + "&" + mSortKey + "=" + "" + mSortId;
                    } else {
                        if (!mFilterParams.equalsIgnoreCase("")) {
                            url = link + "&page=" + mPageCounter + "" + mFilterParams + "";
                        } else if ((mSortId != 0) && (!mSortKey.equalsIgnoreCase(""))) {
                            url = link + "&page=" + mPageCounter + "&" + mSortKey + "=" + "" + mSortId;
                        } else {
                            url = link + "&page=" + "" + mPageCounter;
                        }
                    }

                } else {
                    // Search mode puts the key and value straight into the query. For example, key
                    // "category", value "shoes" and page 1 give "...search?category=shoes&page=1",
                    // followed by any filter and sort parts in the same order as above.
                    if ((mSortId != 0) && (!mSortKey.equalsIgnoreCase("")) && (!mFilterParams.equalsIgnoreCase(""))) {
                        url = "https://api.storefront.example/api/v1/search?" + mKey + "=" + mValue + "&page=" + mPageCounter + "" + mFilterParams + "&" + mSortKey + "=" + "" + mSortId;
                    } else {
                        if (!mFilterParams.equalsIgnoreCase("")) {
                            url = "https://api.storefront.example/api/v1/search?" + mKey + "=" + mValue + "&page=" + mPageCounter + "";
                            url = url + mFilterParams;
                        } else if ((mSortId != 0) && (!mSortKey.equalsIgnoreCase(""))) {
                            url = "https://api.storefront.example/api/v1/search?" + mKey + "=" + mValue + "&page=" + mPageCounter + "&" + mSortKey + "=" + "" + mSortId;
                        } else {
                            url = "https://api.storefront.example/api/v1/search?" + mKey + "=" + mValue + "&page=" + "" + mPageCounter;
                        }
                    }

                }
                // The sort from the arguments is used only while the user has no sort key.
                // mSortKey is filled as soon as the sort dialog opens, even before an option is
                // chosen.
                if (bundle.containsKey("sort")) {
                    if (mSortKey.equalsIgnoreCase("")) {
                        url = url + "&sort=" + bundle.getString("sort");
                    }
                }
                if (bundle.containsKey("created_at")) {
                    url = url + "&created_at=" + bundle.getString("created_at");
                }
                String filter = "filter";
                // Likewise, the filter string from the arguments is appended only while the user
                // has applied no filter of their own.
                if (bundle.containsKey(filter)) {
                    if (mFilterParams.equalsIgnoreCase("")) {
                        url = url + bundle.getString(filter);
                    }
                }
                Log.d(TAG, "getNextPage: " + url);
                HashMap<String, String> headerMap = new HashMap<>();
                headerMap.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                headerMap.put("Token", getString(R.string.token));
                headerMap.put("app_source", NetworkUtil.getSource());
                headerMap.put("app_version", NetworkUtil.getAppVersion());
                headerMap.put("Sub-App", EventManager.SUB_APP);
                // For a logged-in user the auth headers are the first element of each array under
                // "mHeaders" in the stored login response. If parsing fails, the error is logged
                // and the request goes out without them.
                if (mSharedPreferencesManager.getLoggedIn()) {
                    try {
                        String loginResponse = mSharedPreferencesManager.getLoginResponse();
                        JSONObject object = new JSONObject(loginResponse);
                        JSONObject headerObject = object.getJSONObject("mHeaders");
                        String accessToken = headerObject.getJSONArray("access-token").get(0).toString();
                        headerMap.put("access-token", accessToken);
                        String client = headerObject.getJSONArray("client").get(0).toString();
                        headerMap.put("client", client);
                        String tokenType = headerObject.getJSONArray("token-type").get(0).toString();
                        headerMap.put("token-type", tokenType);
                        String uid = headerObject.getJSONArray("uid").get(0).toString();
                        headerMap.put("uid", uid);
                    } catch (Exception e) {
                        e.printStackTrace();
                        crashlytics.log(TAG + " \n" + e.toString());
                    }
                }
                Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(headerMap).build();
                mProductListingAsync.executeTask(request);
                Logger.d(TAG, "Getting next page Product listing, page number: " + mPageCounter);
            }
        }
    }

    /**
     * Creates a new task for each call. The new task is not yet RUNNING, so the status check in
     * getNextPage passes and a request is issued whenever the fragment is attached.
     */
    @Override
    public void loadProductListing() {
        if (isAdded()) {
            mProductListingAsync = new GetProductListingAsync(this);
            getNextPage();
        }
    }

    /**
     * Builds the same auth headers as getNextPage, then sends a POST to add or a DELETE to remove
     * mWishlistProductId. The header block is caught as a whole, so a login parse error is only
     * logged and the request is sent with whatever headers were already added. No request is made
     * when no product id is set. mWishListAdd and mWishListRemove tell the failure callback which
     * event to tag.
     */
    @Override
    public void modifyWishlist(boolean addToWishList) {
        String loginResponse;

        String deleteURL = "";
        Request request = null;
        CoreAsync<Request, Void, Response> mModifyWishListAsync = new ModifyWishlistAsync(this, getActivity());
        HashMap<String, String> map = new HashMap<>();
        try {
            map.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            map.put("Token", getString(R.string.token));
            loginResponse = mSharedPreferencesManager.getLoginResponse();
            JSONObject object = new JSONObject(loginResponse);
            JSONObject headerObject = object.getJSONObject("mHeaders");
            String accessToken = headerObject.getJSONArray("access-token").get(0).toString();
            map.put("access-token", accessToken);
            String client = headerObject.getJSONArray("client").get(0).toString();
            map.put("client", client);
            String tokenType = headerObject.getJSONArray("token-type").get(0).toString();
            map.put("token-type", tokenType);
            String uid = headerObject.getJSONArray("uid").get(0).toString();
            map.put("uid", uid);
            String source = NetworkUtil.getSource();
            map.put("app_source", source);
            String version = NetworkUtil.getAppVersion();
            map.put("app_version", version);
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }
        if (mWishlistProductId != null) {
            if (addToWishList) {
                String addWishList = "https://api.storefront.example/api/v1/" + "user/wishlists" + "?design_id=" + mWishlistProductId;
                request = new Request.RequestBuilder(addWishList, Request.RequestTypeEnum.POST).setHeaders(map).build();
                mWishListAdd = true;
                mWishListRemove = false;
            } else {
                deleteURL = "https://api.storefront.example/api/v1/" + "/designs/" + mWishlistProductId + "/remove_wishlist";
                request = new Request.RequestBuilder(deleteURL, Request.RequestTypeEnum.DELETE).setHeaders(map).build();
                mWishListAdd = false;
                mWishListRemove = true;
            }
            mModifyWishListAsync.executeTask(request);
        }
    }

    @Override
    public void onActivityCreated(Bundle b) {
        super.onActivityCreated(b);
    }

    @Override
    public void onActivityResult(int code, int result, Intent data) {
        super.onActivityResult(code, result, data);
        // Request code 1001 comes from the filter screen started in onFilterButtonClicked. Both
        // the query params and the filter JSON must be present. The list is hidden, the filter
        // model is merged, and the fragment found in R.id.container restarts loading with the new
        // query.
        if (code == 1001) {
            if (result == Activity.RESULT_OK && data != null && data.hasExtra("filterQueryParams") && data.getStringExtra("filterQueryParams") != null
                    && data.hasExtra("filters") && data.getStringExtra("filters") != null) {
                mRecyclerView.setVisibility(View.GONE);
                String filter_queryParams = data.getStringExtra("filterQueryParams");
                String filter_data = data.getStringExtra("filters");
                boolean apply = data.getBooleanExtra("apply", false);
                updateFilters(filter_data);
                ProductListingFragment2 fragment = (ProductListingFragment2) getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragment != null) {
                    fragment.filter_results(filter_queryParams);
                }
            }
        } else if (code == 8888 && result == Activity.RESULT_OK) {
            if (data.getExtras() != null) {
                if (data.getExtras().containsKey("product_rating")) {
                    if (mDesignResults != null) {
                        if (mLastClickedDesignPosition < mDesignResults.size()) {
                            mDesignResults.get(mLastClickedDesignPosition).setRating(data.getExtras().getFloat("product_rating"));
                            if (mDesignResults.get(mLastClickedDesignPosition).getTotalReview() == null) {
                                mDesignResults.get(mLastClickedDesignPosition).setTotalReview(0);
                            }
                            int currentReviewCount = mDesignResults.get(mLastClickedDesignPosition).getTotalReview();
                            mDesignResults.get(mLastClickedDesignPosition).setTotalReview(currentReviewCount + 1);
                            mProductListingAdapter2.notifyItemChanged(mLastClickedDesignPosition);
                        }
                    }
                }
                // An "id" extra means the wishlist state may have changed on the detail screen. A
                // "wishlist_id" string is parsed into the row's wishlist id. If there is none, the
                // id is cleared and the heart shows as empty.
                if (data.getExtras().containsKey("id")) {
                    if (mDesignResults != null) {
                        if (mLastClickedDesignPosition < mDesignResults.size()) {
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
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mSortAndFilterButtonListerner = this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.retryButton:
                onRetryButtonClicked();
                break;
        }
    }

    /**
     * The retry ripple and a plain retry button both lead to onRetryButtonClicked.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.retry_button_ripple_container:
                onRetryButtonClicked();
                break;
        }
    }

    /**
     * A search listing needs "key", "value" and "title" together. A non-empty "pid" is added to
     * the value as "&pid=<pid>", so "shoes" with pid "77" becomes "shoes&pid=77" and lands in the
     * query after "key=". A "WebLinkListing" type takes only the title, leaving key and value null
     * so that getNextPage builds the URL from the web deep link.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        crashlytics = FirebaseCrashlytics.getInstance();
        if (args != null) {
            if (args.containsKey("key") && args.containsKey("value") && args.containsKey("title")) {
                mKey = args.getString("key");
                mValue = args.getString("value");
                mPageTitle = args.getString("title");
                mImageUrl = args.getString("imageUrl", "");
                String pid = args.getString("pid", "");
                if (!pid.equals("")) {
                    mValue = mValue + "&pid=" + pid;
                }
            } else if (args.containsKey("type") && args.getString("type").equalsIgnoreCase("WebLinkListing")) {
                if (args.containsKey("title") && args.getString("title") != null) {
                    mPageTitle = args.getString("title");
                }
            }
        }
        mAnimationSet = new AnimationSet(false);
        // Paired with the unregister in onDestroy. The receiver lives from creation to
        // destruction, so a login finished on another screen can still complete a heart tap that
        // was put off.
        LocalBroadcastManager mBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        mBroadcastManager.registerReceiver(mLoginBroadcastReceiver, new IntentFilter("login_success"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_product_listing, container, false);
        // The preferences manager is created here, before onViewCreated starts the first load,
        // because the URL, header and wishlist code all read from it.
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        Log.d(TAG, "onCreateView: ");
        return view;
    }

    /**
     * Cancels any page in flight, lets the adapter release its resources, and removes the login
     * receiver. The animation set is dropped, so the view callbacks must not run after this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProductListingAsync != null) {
            mProductListingAsync.cancel(true);
        }
        if (mProductListingAdapter2 != null) {
            mProductListingAdapter2.onFragmentDestroy();
        }
        LocalBroadcastManager mBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        mBroadcastManager.unregisterReceiver(mLoginBroadcastReceiver);
        mAnimationSet = null;
    }

    /**
     * Opens the filter screen with the current filters as JSON, the currency details from the last
     * response, and the current URL. It uses request code 1001, which onActivityResult handles. It
     * stores the filters in mFilters first, which updateFilters later merges into. If the last
     * response is missing, the exception ends in a toast.
     */
    @Override
    public void onFilterButtonClicked(Filters filters) {
        if (isAdded()) {
            try {
                Intent intent = new Intent(getActivity(), FiltersColumnActivity.class);
                Gson gson = new Gson();
                final String type2 = "filters";
                EventManager.log("Filter Button Clicked");
                mFilters = filters;
                String jsonstring = gson.toJson(filters);
                Bundle bundle = new Bundle();
                bundle.putString(type2, jsonstring);
                bundle.putString("KEY_HEX_VALUE", mSearchResults.getSearch().getHexSymbol());
                bundle.putString("STR_CURRENCY_SYMBOL", mSearchResults.getSearch().getStrCurrencySymbol());
                bundle.putString("CURRENCY_SYMBOL", mSearchResults.getSearch().getSymbol());
                bundle.putString("Filter Url", url);
                intent.putExtras(bundle);
                mConnectionContainer.setVisibility(View.GONE);
                int code = 1001;
                startActivityForResult(intent, code);
                int anim1 = R.anim.slide_up_from_bottom;
                int anim2 = R.anim.fade_out;
                getActivity().overridePendingTransition(anim1, anim2);
            } catch (Exception e) {
                Toast.makeText(getActivity(), "Some problem in Filter", Toast.LENGTH_SHORT).show();
                crashlytics.log(TAG + " Some problem in filter\n" + e.toString());
            }
        }
    }


    /**
     * Does nothing until a response with designs has supplied filters.
     */
    @Override
    public void onFilterClicked() {
        if (isAdded()) {
            Filters filters = mFilters;
            if (filters != null) {
                mSortAndFilterButtonListerner.onFilterButtonClicked(filters);
            }
        }
    }


    /**
     * A logged-in tap removes the product when it already has a wishlist id and adds it otherwise.
     * A logged-out tap redraws the row to put the heart back as it was, marks the tap as waiting,
     * and opens the login screen. The login receiver then calls this again with a null position,
     * so the stored position is kept.
     */
    @Override
    public void onHeartClicked(Integer positionInAdapter) {
        if (positionInAdapter != null) {
            mWishlistProductPosition = positionInAdapter;
        }
        if (mSharedPreferencesManager.getLoggedIn()) {
            if (positionInAdapter != null) {
                if (positionInAdapter < mDesignResults.size()) {
                    mWishlistProductDesign = mDesignResults.get(positionInAdapter);
                    Long wish_list_id = mWishlistProductDesign.getWishListId();
                    mWishlistProductId = mWishlistProductDesign.getId();
                    if (wish_list_id != null) {
                        modifyWishlist(false);
                    } else {
                        modifyWishlist(true);
                    }
                }
            }
        } else {
            mProductListingAdapter2.notifyItemChanged(mWishlistProductPosition);
            mFromWishlist = true;
            mSharedPreferencesManager.setLoginFragmentShown(false);
            Bundle bundle = new Bundle();
            bundle.putString("title", "Log in to add to Wishlist\n\nConnect using");
            ((BaseMenuActivity) getActivity()).showLoginFragment(bundle);
        }
    }

    /**
     * Redraws the row so the heart returns to its state before the tap. A response code of 0 means
     * no connection and any other code shows the server error text. The failure event is tagged
     * even after the fragment is detached.
     */
    @Override
    public void onModifyWishlistFailed(Response response) {
        if (isAdded()) {
            mProductListingAdapter2.notifyItemChanged(mWishlistProductPosition);
            if (response.getResponseCode() == 0) {
                Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.internal_server_error), Toast.LENGTH_LONG).show();
            }
        }
        if (mWishListAdd) {
            tagEventForWishListAddFailed(response);
        }
        if (mWishListRemove) {
            tagEventForWishListDeleteFailed(response);
        }
    }

    /**
     * Every success sends a "new_wishlist" broadcast. A 200 is handled as an add: it sends
     * "wishlist_added" with the product and wishlist ids and stores the wishlist id on the row. A
     * 201 is handled as a removal: it sends "wishlist_removed" and clears the row's id. Add and
     * remove share one shown flag, so only the first of the two messages ever appears. A JSON
     * error skips the rest of the add steps.
     */
    @Override
    public void onModifyWishlistSuccess(Response response) {
        if (isAdded()) {
            Intent intent = new Intent("new_wishlist");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            if (response.getResponseCode() == 200) {
                if (isAdded() && !mSharedPreferencesManager.getProductListingWishlistMessageShown()) {
                    Utils.showSnackBar(getActivity().getResources().getString(R.string.added_to_wishlist), getActivity(), Snackbar.LENGTH_LONG);
                    mSharedPreferencesManager.setProductListingWishlistMessageShown(true);
                }
                try {
                    Bundle bundle = new Bundle();
                    String jsonstring = response.getBody();
                    JSONObject object = new JSONObject(jsonstring);
                    bundle.putString("id", String.valueOf(mWishlistProductId));
                    bundle.putString("wishlist_id", object.getString("id"));
                    Intent heartIntent1 = new Intent("wishlist_added");
                    heartIntent1.putExtras(bundle);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(heartIntent1);
                    EventManager.log("Added to Wishlist. Product Listing " + response.getResponseCode());
                    FirebaseAnalyticsManager.tagFirebaseAddToWishlist(String.valueOf(mWishlistProductDesign.getId()), mWishlistProductDesign.getTitle(), mWishlistProductDesign.getCategoryName(),
                            1L, mWishlistProductDesign.getDiscountPrice(), mWishlistProductDesign.getDiscountPrice(),
                            Utils.getCurrency(response.getHeaders(), getContext()));

                    tagEventForWishListAdd(response);
                    if (mWishlistProductPosition < mDesignResults.size()) {
                        mDesignResults.get(mWishlistProductPosition).setWishListId(Long.parseLong(object.getString("id")));
                        mProductListingAdapter2.notifyItemChanged(mWishlistProductPosition);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (response.getResponseCode() == 201) {
                if (isAdded() && !mSharedPreferencesManager.getProductListingWishlistMessageShown()) {
                    Utils.showSnackBar(getActivity().getResources().getString(R.string.removed_from_wishlist), getActivity(), Snackbar.LENGTH_LONG);
                    mSharedPreferencesManager.setProductListingWishlistMessageShown(true);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(mWishlistProductId));
                Intent heartIntent = new Intent("wishlist_removed");
                heartIntent.putExtras(bundle);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(heartIntent);
                EventManager.log("Removed from Wishlist. Product Lisitng " + response.getResponseCode());
                tagEventForWishListDelete(response);
                int position = mWishlistProductPosition;
                if (position < mDesignResults.size()) {
                    mDesignResults.get(position).setWishListId(null);
                    mProductListingAdapter2.notifyItemChanged(position);
                }
            }
        }
    }


    /**
     * Full-screen no-connection view. The list is faded out only if it was showing, and the retry
     * panel is faded in.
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
     * The tapped view's tag holds the row position. The position is checked against the list, the
     * click events are tagged, and the position is stored for the 8888 result before the detail
     * screen opens.
     */
    @Override
    public void onProductListingClicked(View view) {
        if (isAdded()) {
            int adapterPosition = (int) view.getTag();
            if (adapterPosition < mDesignResults.size() && isAdded()) {
                tagEventForProductClick(adapterPosition);
                mLastClickedDesignPosition = adapterPosition;
                sendGADataForProductClick(adapterPosition);
                Bundle bundle = new Bundle();
                bundle.putString("productId", mDesignResults.get(adapterPosition).getId().toString());
                bundle.putString("productTitle", mDesignResults.get(adapterPosition).getTitle());
                String listingType = "Product Listing";
                if (getArguments() != null && getArguments().getString("Source") != null && getArguments().getString("Source").equals("Facebook Deep Link")) {
                    listingType = "Facebook Deep Link";
                }
                bundle.putString("listingType", listingType);
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 8888);
            }
        }
    }

    /**
     * On the first page, code 0 and 500 show the retry panel. A 204 with a sort or filter applied
     * keeps the old list and offers only a dismiss. A 204 without one shows the message again, and
     * its dismiss clears the redirect and closes the screen. On later pages, 204 marks the last
     * page, and the code adds a snackbar that closes the screen only when the page came from the
     * arguments. A 204 is never tagged as a failure.
     */
    @Override
    public void onProductListingLoadFailed(Response response) {
        if (isAdded()) {
            mEndTime = System.currentTimeMillis();
            EventManager.log("Product Listing load failed " + response.getResponseCode() + " " + getArguments().getString("Source") + " " + mPageTitle);
            if (mPageCounter == 1) {
                if (response.getResponseCode() == 0) {
                    onNoInternet();
                } else if (response.getResponseCode() == 204 && (!mFilterParams.equalsIgnoreCase("") || (mSortId != 0 && !mSortKey.equalsIgnoreCase("")))) {
                    Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "No content found for the applied Sort/Filter", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Dismiss", v -> snackbar.dismiss());
                    snackbar.getView().setBackgroundColor(getResources().getColor(R.color.light_white));
                    snackbar.show();
                    mAnimationSet.reset();
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
                } else if (response.getResponseCode() == 204) {
                    Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "No content found for the applied Sort/Filter", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Dismiss", v -> dismissSnackbarClearRedirectAndFinish(snackbar, v));
                    View view = snackbar.getView();
                    int color = getResources().getColor(R.color.light_white);
                    view.setBackgroundColor(color);
                    snackbar.show();
                    mAnimationSet.reset();
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                } else if (response.getResponseCode() == 500) {
                    Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                    onNoInternet();
                } else {
                    couldNotLoadProductListing();
                }
            } else if (response.getResponseCode() == 0) {
                onNoInternetBottom();
            } else if (response.getResponseCode() == 204) {
                if (mProductListingAdapter2 != null) {
                    mProductListingAdapter2.lastPage();
                }
                boolean bl = mPageFromValueBundle;
                if (bl) {
                    if (mProgressWheelLL.getVisibility() == View.VISIBLE) {
                        mAnimationSet.reset();
                        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                    }
                    Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "No content found for the applied Sort/Filter", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Dismiss", v -> dismissSnackbarAndFinish(snackbar, v));
                    View view = snackbar.getView();
                    int color = getResources().getColor(R.color.light_white);
                    view.setBackgroundColor(color);
                    snackbar.show();
                }
            } else if (response.getResponseCode() == 500) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternetBottom();
            } else {
                couldNotLoadProductListingBottom();
            }
            if (response.getResponseCode() != 204) {
                tagProductListingLoadFailed(response);
            }
        }
    }

    @Override
    public void onProductListingLoaded(Response response) {
        if (isAdded()) {
            // Cleared first so scrolling can page again once this reply is handled.
            loading = false;
            Gson gson = new Gson();
            String body = response.getBody();
            Type type = new TypeToken<SearchResults>() {
            }.getType();
            try {
                // Only a 200 is parsed. Any other code reaching this callback changes nothing
                // beyond the loading flag.
                if (response.getResponseCode()==200) {
                    mSearchResults = gson.fromJson(body, type);
                    if (mSearchResults.getSearch() != null) {
                        // On the last page, for example page 5 of 5, scroll paging is switched
                        // off.
                        mTotalPages = mSearchResults.getSearch().getTotalPages();
                        if (mPageCounter == mTotalPages) {
                            loadMoreRequired = false;
                            // the adapter does not exist yet on the first load
                            if (mProductListingAdapter2 != null) {
                                mProductListingAdapter2.lastPage();
                            }
                        } else {
                            loadMoreRequired = true;
                        }

                        mEndTime = System.currentTimeMillis();
                        if (mSearchResults.getSearch().getDesigns().size() > 0) {
                            mSortsResults = mSearchResults.getSearch().getSorts();
                            // Filters are taken only once, so the filter model keeps what the user
                            // picked across later pages and sorts.
                            if (mFilters == null) {
                                mFilters = mSearchResults.getSearch().getFilters();
                            }
                            mCurrencySymbol = mSearchResults.getSearch().getSymbol();

                            mCurrency = Utils.getCurrencySymbol(mSearchResults.getSearch().getHexSymbol(), mSearchResults.getSearch().getStrCurrencySymbol(), mSearchResults.getSearch().getSymbol());
                            // Page one builds a new adapter over the response's list and scrolls
                            // to the top. Because sort and filter reset the counter to 1, this is
                            // also how their results replace the old list.
                            if (mPageCounter == 1) {
                                mDesignResults = mSearchResults.getSearch().getDesigns();
                                mProductListingAdapter2 = new ProductListingAdapter2(getActivity(),
                                        mSearchResults.getSearch().getHexSymbol(), mDesignResults, this,
                                        mSearchResults.getSearch().getSymbol(), mSearchResults.getSearch().getStrCurrencySymbol());
                                mRecyclerView.swapAdapter(mProductListingAdapter2, false);
                                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                            } else {
                                // A later page with no list yet happens when the starting page
                                // came from the arguments. For example, a deep link with page=3
                                // makes page 3 the first response, and it builds the adapter here.
                                if (mDesignResults == null) {
                                    mDesignResults = mSearchResults.getSearch().getDesigns();
                                    mProductListingAdapter2 = new ProductListingAdapter2(getActivity(),
                                            mSearchResults.getSearch().getHexSymbol(), mDesignResults, this,
                                            mSearchResults.getSearch().getSymbol(), mSearchResults.getSearch().getStrCurrencySymbol());
                                    mRecyclerView.swapAdapter(mProductListingAdapter2, false);
                                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                                } else {
                                    // Later pages extend the same list the adapter shows. Only the
                                    // new range is announced, starting where the list ended before
                                    // the append (the footer follows it) and spanning the number
                                    // of designs in this response.
                                    int itemCount = mDesignResults.size();
                                    mDesignResults.addAll(mSearchResults.getSearch().getDesigns());
                                    int addedCount = mSearchResults.getSearch().getDesigns().size();
                                    mProductListingAdapter2.notifyItemRangeInserted(itemCount, addedCount);
                                }
                            }
                            ((ProductListingActivity) getActivity()).setActivityTitle(mPageTitle + " (" + mSearchResults.getSearch().getResults() + " designs)");
                            // The response's next page is stored for setNextPage. When it is
                            // missing, Integer.MAX_VALUE marks that there is nothing more.
                            if (mSearchResults.getSearch().getNextPage() != null) {
                                mNextPage = mSearchResults.getSearch().getNextPage();
                            } else {
                                mProductListingAdapter2.lastPage();
                                mNextPage = Integer.MAX_VALUE;
                            }

                            if (mPageCounter == mTotalPages) {
                                mProductListingAdapter2.lastPage();
                            }

                            onProductListingPostLoad();
                            Bundle bundle = getArguments();

                            // When the listing was opened from a notification, it is marked read
                            // if the tap came from the status bar. Otherwise the system
                            // notification with the stored row id is cancelled.
                            if (bundle != null && bundle.getString("onNotificationClickFromStatusBar") != null) {
                                String fromStatusBar = bundle.getString("onNotificationClickFromStatusBar");
                                if (fromStatusBar.equalsIgnoreCase("true")) {
                                    NotificationsManager notificationManager = new NotificationsManager();
                                    int rowId = bundle.getInt("rowId");
                                    notificationManager.updateNotificationStatusAsRead(bundle, rowId);
                                } else {
                                    int rowId = bundle.getInt("rowId");
                                    Utils.getNotificationManager().cancel(rowId);
                                }
                            }
                        } else {
                            // A 200 with no designs is passed to the failure handler. If a next
                            // page exists, the counter moves to it and the code becomes 500. For
                            // example, page 1 empty with next page 2 sets the counter to 2, so the
                            // failure handler takes the later-page branch, shows "Server error"
                            // and hides the footer. With no next page the code becomes 204.
                            mTotalPages = mSearchResults.getSearch().getTotalPages();

                            if (mSearchResults.getSearch().getNextPage() != null) {
                                mNextPage = mSearchResults.getSearch().getNextPage();
                            } else {
                                if (mProductListingAdapter2 != null) {
                                    mProductListingAdapter2.lastPage();
                                }
                                // The same "no further page" marker as above. The check below
                                // compares against this exact value, so both places must keep
                                // using the same number.
                                mNextPage = Integer.MAX_VALUE;
                            }

                            if (mPageCounter == mTotalPages
                                    && mProductListingAdapter2 != null) {
                                mProductListingAdapter2.lastPage();
                            }

                            if (mNextPage != Integer.MAX_VALUE) {
                                setNextPage();
                                response.setResponseCode(500);
                            } else {
                                response.setResponseCode(204);
                            }
                            onProductListingLoadFailed(response);
                        }
                    } else {
                        onProductListingLoadFailed(response);
                    }
                }
            } catch (Exception e) {
                Logger.d(TAG, e.getMessage() + "");
                String response_body = TAG + " Response issue " + response.getBody() + "\n" + e.toString();
                crashlytics.log(response_body);
                onProductListingPostLoad();
            }
        }

    }

    /**
     * Finishes a successful load. On the first page it swaps the progress for the list and tags
     * the list view. On later pages it only shows the list if it was hidden. When the response's
     * currency symbol differs from the saved one, it saves the new symbol, resets the dialog flag,
     * clears the stored tab details, and shows the currency dialog for currencies other than INR
     * and Rs.
     */
    @Override
    public void onProductListingPostLoad() {
        if (isAdded()) {
            mNoInternetLL.setVisibility(View.GONE);
            mAnimationSet.reset();
            if (mConnectionContainer.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
            }
            if (mPageCounter == 1) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
                FirebaseAnalyticsManager.tagFirebaseViewItemListEvent(mPageTitle);
            } else {
                if (mRecyclerView.getVisibility() != View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
                }
            }
            if (mCurrencySymbol != null && mSharedPreferencesManager.getCurrencySymbol() != null) {
                if (!mSharedPreferencesManager.getCurrencySymbol().equalsIgnoreCase(mCurrencySymbol)) {
                    mSharedPreferencesManager.setCurrencySymbol(mCurrencySymbol);
                    mSharedPreferencesManager.clearCurrencyDialogShown();
                    mSharedPreferencesManager.setTabDetails(""); // clearing the last instance of the tabs stored in shared preferences
                    if (!mCurrencySymbol.equalsIgnoreCase("INR") && !mCurrencySymbol.equalsIgnoreCase("Rs")) {
                        showCurrencyDialog();
                    }
                }
            }
            tagMostLikelyToBuyCategory();
            tagProductListingLoadSuccess();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The 1.5 second delay lets the screen finish laying out before the recycler params are
        // set again.
        new Handler().postDelayed(() -> resetRecyclerLayoutParams(), 1500L);
        EventManager.tagAppFlow("Product Listing Screen");
        tagScreenVisited();
    }

    /**
     * Shows the adapter's footer progress and asks for the page in mPageCounter. If no adapter
     * exists yet, the exception is only logged with the page number and URL.
     */
    @Override
    public void onRetryButton() {
        try {
            mProductListingAdapter2.showProgress();
            getNextPage();
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "ShowProgress on page number: " + mPageCounter + " and url: " + url, e);
            crashlytics.log(TAG + " Page number " + mPageCounter + " url " + url + "\n" + e.toString());
        }
    }

    /**
     * Records the sort key of the options as soon as the dialog opens, and passes the last chosen
     * option back to the new dialog. The dialog is shown only if it is not already added.
     */
    @Override
    public void onSortButtonClicked(Sorts sorts) {
        FragmentActivity activity = getActivity();
        if (isAdded() && activity != null) {
            mSortKey = sorts.getKey();
            final String type = "SortDialogFragment";
            EventManager.log("Sort Button Clicked");
            Gson gson = new Gson();
            String jsonstring = gson.toJson(sorts);
            mSortFragment = SortDialogFragment.newInstance(jsonstring, this, position);
            if (!mSortFragment.isAdded() && getActivity().getSupportFragmentManager() != null) {
                mSortFragment.show(getActivity().getSupportFragmentManager(), type);
            }
        }
    }

    /**
     * Does nothing until a response with designs has supplied sort options.
     */
    @Override
    public void onSortClicked() {
        if (isAdded()) {
            Sorts sorts = mSortsResults;
            if (sorts != null) {
                mSortAndFilterButtonListerner.onSortButtonClicked(sorts);
            }
        }
    }

    /**
     * The id of the last sort option chosen. It is handed to the next sort dialog when that dialog
     * is created.
     */
    private int position;

    /**
     * Fades out the current list, remembers the choice, dismisses the dialog allowing state loss,
     * and reloads page one through the fragment found in R.id.container, using the sort key
     * recorded when the dialog opened.
     */
    @Override
    public void onSortOptionClicked(int id) {
        if (isAdded()) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
            position=id;
            ProductListingFragment2 fragment = (ProductListingFragment2) getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment != null) {
                mSortFragment.dismissAllowingStateLoss();
                fragment.sort_results(id, mSortKey);
            }
        }
    }

    /**
     * Views are bound before the first load, because getFirstPageData and the load callbacks show
     * and hide them.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initViews(v);
        getFirstPageData();
    }

    @Override
    public void setFirstPageData(String pageData) {
        //Do nothing
    }

    /**
     * For example, with a next page of 3 the following request asks for page 3. After a response
     * with no next page, the counter becomes Integer.MAX_VALUE.
     */
    @Override
    public void setNextPage() {
        mPageCounter = mNextPage;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) { // If the current user is visible then track the screen
            tagScreenVisited();
        }
    }

    /**
     * Goes back to the full-screen loading view and asks again for the page held in mPageCounter.
     */
    private void onRetryButtonClicked() {
        getFirstPageData();
    }

    public class SCROLL_DIRECTION {
        public static final int ScrollDown = 1;
        public static final int ScrollUp = 0;

        private SCROLL_DIRECTION() {
        }
    }
    /**
     * The kind of wishlist request last sent. It only chooses which failure event is tagged.
     */
    private Boolean mWishListAdd = false;
    private Boolean mWishListRemove = false;
    /**
     * An empty sort key, a sort id of 0 and empty filter params each mean "none" in the URL
     * builder and in the failure handling.
     */
    private String mSortKey = "";
    /**
     * Null key or value means the listing is built from the web deep link instead of the search
     * endpoint.
     */
    private String mKey;
    private String mValue;
    private int mSortId = 0;
    private String mFilterParams = "";
    /**
     * The raw currency symbol from the last response. It is compared with the saved symbol to
     * detect a currency change, and tagEventForProductClick uses it as the price prefix.
     */
    private String mCurrencySymbol;
    private String mCurrency;
    private String mImageUrl;
}
