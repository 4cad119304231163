/*
 * Shows the one wishlist product carried by a notification's arguments, refreshed from the server,
 * and lets the user open it or add it to or remove it from the wishlist. onCreate keeps the
 * argument Bundle. onResume calls onNotificationReceived, which turns each stored Bundle into a
 * PushWishList and requests that wishlist entry. onProductListingLoaded parses the reply, and
 * showWishlist merges the first returned design into the push item before handing
 * mWishListArrayList to a new PriceDropWishListAdapter. Adapter callbacks handle product clicks
 * and add/remove requests, whose replies update the row, broadcast "new_wishlist" and record
 * analytics events, while some outcomes delete the notification's database row and finish the
 * activity.
 */
package com.synera.android.ui.fragments;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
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
import com.google.gson.reflect.TypeToken;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.GetNotificationsTableAsync;
import com.synera.android.async.GetProductListingAsync;
import com.synera.android.async.UserProfile.DeleteWishListItemAsync;
import com.synera.android.async.UserProfile.ModifyWishlistAsync;
import com.synera.android.database.NotificationsManager;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.Wishlist.Design;
import com.synera.android.models.Wishlist.PushWishList;
import com.synera.android.models.Wishlist.WishlistResults;
import com.synera.android.models.searchResults.SearchResults;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.MarginDecoration;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.adapters.userProfile.PriceDropWishListAdapter;
import com.synera.android.ui.adapters.userProfile.WishlistAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the ripple, adapter and async-loader callback interfaces itself, so every listener
 * and task created here reports back to this instance. Callbacks that change visibility use views
 * found in initViews, so they need onViewCreated to have run first.
 */
public class PriceDropWishListFragment extends Fragment implements RippleView.OnRippleCompleteListener,
        WishlistAdapter.WishlistProductClickListener, DeleteWishListItemAsync.DeleteWishListItemLoader,
        GetProductListingAsync.ProductListingLoader, ModifyWishlistAsync.ModifyWishlistLoader {

    /**
     * Assigned in onCreate; the catch blocks below log through it, so those paths need onCreate to
     * have run.
     */
    FirebaseCrashlytics crashlytics;
    private Bundle mBundle;
    /**
     * mNotificationType comes from the "type" argument; it chooses how updatePushWishList merges
     * prices and is attached to the add and remove events.
     */
    private String mNotificationType, mKey, mValue;
    /**
     * Item parsed from the latest non-empty Bundle in showNotification; loadProductListing reads
     * its wishlist id, and showWishlist merges server data into it and puts it in the list.
     */
    private PushWishList mPushWishlistResults;
    private String TAG = "PriceDropWishListFragment";
    private MaterialProgressBar mProgressWheel;
    private RelativeLayout mConnectionContainer, mEmptyWishlistRLL;
    private LinearLayout mProgressWheelLL, mNoInternetLL;
    private NestedScrollView mNestedScrollView;
    /**
     * Created in onCreate with shareInterpolator false; each view-state method resets it before
     * adding that state's fades.
     */
    AnimationSet mAnimationSet;
    /**
     * mStartTime is taken when the listing request is built and mEndTime when its reply is
     * handled; the difference is reported as the load time.
     */
    private long mStartTime, mEndTime;
    private RecyclerView mRecyclerView;
    private PriceDropWishListAdapter mWishlistAdapter;
    /**
     * Holds a hex code-point string, first the first design's hex symbol from the server reply,
     * then the push item's hex symbol once showWishlist runs; tagWishListItemDelete parses it in
     * base 16.
     */
    private String mCurrencySymbol;
    private int mTotalPages;
    /**
     * Wishlist entry id placed in the DELETE URL built by createAsyncObject and in the delete
     * success and failure events.
     */
    private int mWishListItemId;
    private Tracker mTracker;
    private Activity mActivity;
    private RippleView mEmptyWishlistRippleView, mSortLayout, mFilterLayout;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private RelativeLayout mSortFilterLL;
    private ImageView mFilterImageView, mSortImageView;
    private TextView mFilterButton, mSortButton;
    /**
     * Starts false; hideSortFilterView only fades the bar while this is true and then clears it.
     */
    private boolean mSortFilterShown;
    private SharedPreferencesManager mSharedPreferencesManager;
    private GetProductListingAsync mProductListingAsync;
    private WishlistResults mWishlistResults;
    /**
     * Designs from the last 200 reply, null until one arrives; updatePushWishList merges only
     * index 0, while the add/remove URL and the add/remove events index it by adapter position.
     */
    private List<Design> mDesignResults;
    private ModifyWishlistAsync mModifyWishlistAsync;
    private DeleteWishListItemAsync mDeleteWishListItemAsync;
    /**
     * Set before a modify request so its callbacks know which row to update;
     * onModifyWishlistFailed puts it back to 0.
     */
    private int mLastClickedDesignPosition = 0;
    /**
     * Queue of DELETE requests, filled by createAsyncObject and drained by deleteWishListItem.
     */
    List<Request> mRequestList = new ArrayList<>();
    /**
     * mDeletePosition is the row removed after a successful delete and read by
     * tagWishListItemDelete; mRowId is the "rowId" argument, the notifications table row removed
     * through NotificationsManager.
     */
    private int mDeletePosition, mRowId;
    /**
     * The list the adapter is built with; it holds the merged push item, and changes to it here
     * are followed by adapter notify calls.
     */
    List<PushWishList> mWishListArrayList = new ArrayList<>();
    private boolean mUndoClicked;

    /**
     * Argument Bundles waiting to be rendered; onCreate adds at most one.
     */
    private List<Bundle> mBundlesList = new ArrayList<>();
    private GetNotificationsTableAsync mGetNotificationsFromDBAsync;

    /**
     * Builds an authenticated DELETE request for mWishListItemId and appends it to mRequestList;
     * nothing is sent until deleteWishListItem runs the queue.
     */
    private void createAsyncObject() {
        String deleteItemUrl = "https://api.shop.example/api/v1/user/wishlists/" + "" + mWishListItemId;

        Request deleteWishListItem;
        SharedPreferencesManager mSharedPreferencesManager;
        mSharedPreferencesManager = new SharedPreferencesManager(mActivity);

        HashMap<String, String> headers = new HashMap<>();

        // Device-ID and Token go in first; if the stored login response is missing or lacks a key,
        // the exception ends the try there, so the request is still built but carries no login
        // headers and no app_source/app_version.
        try {
            headers.put("Device-ID", NetworkUtil.getDeviceId(mActivity));
            headers.put("Token", getString(R.string.token));
            // The stored login response keeps its headers under "mHeaders" as arrays; only the
            // first element of each array is sent.
            JSONObject mJsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse());
            JSONObject mHeaders = mJsonObject.getJSONObject("mHeaders");
            headers.put("access-token", mHeaders.getJSONArray("access-token").get(0).toString());
            headers.put("client", mHeaders.getJSONArray("client").get(0).toString());
            headers.put("token-type", mHeaders.getJSONArray("token-type").get(0).toString());
            headers.put("uid", mHeaders.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
        } catch (Exception eObj) {
            eObj.printStackTrace();
            crashlytics.log(TAG + " \n" + eObj);
        }
        deleteWishListItem = new Request.RequestBuilder(deleteItemUrl, Request.RequestTypeEnum.DELETE).setHeaders(headers).build();

        mRequestList.add(deleteWishListItem);
    }

    @Override
    public void onRetryButton() {

    }

    @Override
    public void onShareButton() {

    }

    /**
     * A response code of 0 is treated as no connection and any other code as a server error. In
     * both cases the clicked row is redrawn from its unchanged list item. The position reset below
     * runs even when the fragment is detached.
     */
    @Override
    public void onModifyWishlistFailed(Response mResponse) {
        if (isAdded()) {
            if (mResponse.getResponseCode() == 0) {
                mWishlistAdapter.notifyItemChanged(mLastClickedDesignPosition);
                Utils.showSnackBar(getString(R.string.no_internet), mActivity, Snackbar.LENGTH_SHORT);
            } else {
                mWishlistAdapter.notifyItemChanged(mLastClickedDesignPosition);
                Utils.showSnackBar("Server error", mActivity, Snackbar.LENGTH_SHORT);
            }

        }
        mLastClickedDesignPosition = 0;
    }

    /**
     * Animates alpha through five even keyframes from 1 to 0 over 200 ms; only alpha changes, not
     * visibility.
     */
    private void hideSortFilterView() {
        if (mSortFilterShown) {
            ObjectAnimator.ofFloat(mSortFilterLL, "alpha", new float[]{1.0f, 0.75f, 0.5f, 0.25f, 0f}).setDuration(200L).start();
            mSortFilterShown = false;
        }
    }

    /**
     * Only when the progress area is GONE does it show the connection container, hide the
     * no-internet message, install a fresh progress drawable and queue fade-ins; the list is faded
     * out only if it is currently visible.
     */
    private void hideWishlist() {
        mAnimationSet.reset();
        if (mProgressWheelLL.getVisibility() == View.GONE) {
            mConnectionContainer.setVisibility(View.VISIBLE);
            mNoInternetLL.setVisibility(View.GONE);
            MaterialProgressDrawable mMaterialProgressDrawable = new MaterialProgressDrawable(mActivity, mProgressWheel);
            mProgressWheel.setImageDrawable(null);
            mProgressWheel.setImageDrawable(mMaterialProgressDrawable);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        }
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        }
    }

    /**
     * The empty-state layout starts hidden and is only brought in by showEmptyWishlist; its ripple
     * routes to onComplete.
     */
    private void initEmptyRecents(View v) {
        mEmptyWishlistRLL = (RelativeLayout) v.findViewById(R.id.emptyWishlistRLL);
        mEmptyWishlistRippleView = (RippleView) v.findViewById(R.id.emptyWishlistRippleView);
        mEmptyWishlistRippleView.setOnRippleCompleteListener(this);
        mEmptyWishlistRLL.setVisibility(View.GONE);
    }

    private void initNestedScrollView(View v) {
        mNestedScrollView = (NestedScrollView) v.findViewById(R.id.scrolling_container);
    }

    /**
     * The retry ripple is found here and routed to onComplete, which reruns the whole load.
     */
    private void initNoInternetView(View v) {
        mConnectionContainer = (RelativeLayout) v.findViewById(R.id.connectionContainer);
        mNoInternetLL = (LinearLayout) v.findViewById(R.id.noInternetLL);
        RippleView mRetryRipple = (RippleView) v.findViewById(R.id.retry_button_ripple_container);
        mRetryRipple.setOnRippleCompleteListener(this);
    }

    private void initProgressWheel(View v) {
        mProgressWheelLL = (LinearLayout) v.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) v.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    /**
     * Two-column vertical staggered grid; GAP_HANDLING_NONE stops the layout manager from moving
     * items to fill gaps, and setHasFixedSize tells RecyclerView that adapter changes do not
     * resize it.
     */
    private void initRecyclerView(View v) {
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerViewWishlist);
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.addItemDecoration(new MarginDecoration(mActivity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
    }

    /**
     * The sort/filter bar is hidden; its ripples register this listener, but onComplete has no
     * case for their ids, so taps on them do nothing here.
     */
    private void initSortAndFilter(View v) {
        mSortFilterLL = (RelativeLayout) v.findViewById(R.id.sortFilterListingRLL);
        mSortLayout = (RippleView) v.findViewById(R.id.main_sort_layout);
        mFilterLayout = (RippleView) v.findViewById(R.id.main_filter_layout);
        mSortImageView = (ImageView) v.findViewById(R.id.sort_imageview);
        mSortButton = (TextView) v.findViewById(R.id.sortButton);
        mFilterImageView = (ImageView) v.findViewById(R.id.filter_imageview);
        mFilterButton = (TextView) v.findViewById(R.id.filterButton);
        mSortLayout.setOnRippleCompleteListener(this);
        mFilterLayout.setOnRippleCompleteListener(this);
        mSortFilterLL.setVisibility(View.GONE);
        hideSortFilterView();
    }

    /**
     * Must run before any view-state method; onViewCreated calls it before onResume starts
     * loading.
     */
    private void initViews(View v) {
        initRecyclerView(v);
        initProgressWheel(v);
        initNoInternetView(v);
        initEmptyRecents(v);
        initSortAndFilter(v);
        initNestedScrollView(v);
    }

    /**
     * A null bundle leaves the arguments unset, so onCreate stores nothing, mBundlesList stays
     * empty and no product is requested.
     */
    public static PriceDropWishListFragment newInstance(Bundle bundle) {
        PriceDropWishListFragment mPriceDropWishListFragment = new PriceDropWishListFragment();
        if (bundle != null) {
            mPriceDropWishListFragment.setArguments(bundle);
        }
        return mPriceDropWishListFragment;
    }

    /**
     * The empty-state button simply sends a back press to the host activity.
     */
    private void onEmptyWishlistClicked() {
        mActivity.onBackPressed();
    }

    /**
     * Retry runs the same path as a resume: reset the views, rebuild the push item and request it
     * again.
     */
    private void onRetryButtonClicked() {
        onNotificationReceived();
    }

    /**
     * Hides the empty state, list, connection container and no-internet message, then rebuilds and
     * requests every stored Bundle. The fade-in queued above only happens when the progress area
     * is not on screen.
     */
    private void onNotificationReceived() {
        mAnimationSet.reset();
        if (!mProgressWheelLL.isShown()) {
            mConnectionContainer.setVisibility(View.VISIBLE);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        }
        mEmptyWishlistRLL.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mConnectionContainer.setVisibility(View.GONE);
        mNoInternetLL.setVisibility(View.GONE);
        // A JSONException raised while building the JSON is logged, and the views stay as just
        // set.
        try {
            showNotification();
        } catch (JSONException mE) {
            mE.printStackTrace();
            crashlytics.log(TAG + " \n" + mE);
        }
    }

    /**
     * Builds a Google Analytics ecommerce click event for the row at position, with custom
     * dimension 3 set to "Wishlist Listing".
     */
    private void sendGADataForProductClick(int position) {
        PushWishList mWishlistItem = mWishListArrayList.get(position);
        Product mProduct = new Product()
                .setId(String.valueOf(mWishlistItem.getId()))
                .setName(mWishlistItem.getTitle())
                .setCustomDimension(3, "Wishlist Listing");
        ProductAction mProductAction = new ProductAction(ProductAction.ACTION_CLICK);
        HitBuilders.EventBuilder mBuilder = new HitBuilders.EventBuilder()
                .addProduct(mProduct)
                .setProductAction(mProductAction);
    }

    /**
     * Empty state: hides the no-internet message, fades out the connection container and any
     * visible list, and fades in the scroll container and empty layout.
     */
    private void showEmptyWishlist() {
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
     * Converts each non-empty Bundle to JSON with every value turned into a string, so {"type":
     * "Price_Dropped_Wishlist", "rowId": 7} becomes {"type":"Price_Dropped_Wishlist","rowId":"7"}
     * before Gson maps it to PushWishList. One listing request is started per Bundle, and each
     * parse replaces mPushWishlistResults.
     */
    private void showNotification() throws JSONException {
        Gson mGson = new Gson();
        mWishListArrayList.clear();
        for (int i = 0; i < mBundlesList.size(); i++) {
            Bundle mBundle = mBundlesList.get(i);
            if (mBundle.size() > 0) {
                Set<String> mKeys = mBundle.keySet();
                JSONObject mJsonObject = new JSONObject();
                Iterator<String> mIterator = mKeys.iterator();
                while (mIterator.hasNext()) {
                    String mKey = mIterator.next();
                    mJsonObject.put(mKey, mBundle.get(mKey).toString());
                }
                Logger.v("Wishlist Item : ", " " + mJsonObject.toString());
                mPushWishlistResults = mGson.fromJson(mJsonObject.toString(), PushWishList.class);
                loadProductListing();
            }
        }
    }

    /**
     * Swaps the loading state for the list through fades only; unlike showWishlist it does not
     * merge data or rebuild the adapter.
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
     * Price text comes from Utils.getCurrencySymbol, chosen from mCurrencySymbol and the item's
     * two symbol fields, followed by the item's price. The same parameters go through EventManager
     * and FirebaseAnalyticsManager under both "Wishlist Product Clicked" and "All Product
     * Clicked".
     */
    private void tagEventForProductClick(int position) {
        PushWishList mRecentItem = mWishListArrayList.get(position);
        String mPrice = Utils.getCurrencySymbol(mCurrencySymbol, mRecentItem.getStrCurrencySymbol(), mRecentItem.getSymbol());
        HashMap<String, Object> eventParam = new HashMap<>();
        eventParam.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventParam.put("Product Id", mRecentItem.getId().toString());
        eventParam.put("Product Title", mRecentItem.getTitle());
        eventParam.put("Product Price", mPrice.concat(mRecentItem.getPrice().toString()));
        eventParam.put("Product Designer", mRecentItem.getDesigner());
        EventManager.setClevertapEvents("Wishlist Product Clicked", eventParam);
        EventManager.setClevertapEvents("All Product Clicked", eventParam);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Wishlist Product Clicked", eventParam);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("All Product Clicked", eventParam);
    }

    /**
     * Reads the design at mLastClickedDesignPosition, so mDesignResults must be loaded and the
     * index in range. Prices are prefixed with mCurrencySymbol as stored, and the notification
     * type tells which alert led to the add.
     */
    private void tagEventForWishListAdd() {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Product Id", String.valueOf(mDesignResults.get(mLastClickedDesignPosition).getId()));
        eventProperties.put("Product Title", String.valueOf(mDesignResults.get(mLastClickedDesignPosition).getTitle()));
        eventProperties.put("Product Price", mCurrencySymbol.concat(String.valueOf(mDesignResults.get(mLastClickedDesignPosition).getPrice())));
        eventProperties.put("Product Discount Price", mCurrencySymbol.concat(String.valueOf(mDesignResults.get(mLastClickedDesignPosition).getDiscountPrice())));
        eventProperties.put("Product Designer", mDesignResults.get(mLastClickedDesignPosition).getDesigner());
        eventProperties.put("Product Category", mDesignResults.get(mLastClickedDesignPosition).getCategoryName());
        eventProperties.put("Notification Type", mNotificationType);
        EventManager.tagEvent("Added to Wishlist From Notification", eventProperties);
    }

    /**
     * Same properties as the add event, recorded as "Removed Wishlist From Notification".
     */
    private void tagEventForWishListRemove() {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Product Id", String.valueOf(mDesignResults.get(mLastClickedDesignPosition).getId()));
        eventProperties.put("Product Title", String.valueOf(mDesignResults.get(mLastClickedDesignPosition).getTitle()));
        eventProperties.put("Product Price", mCurrencySymbol.concat(String.valueOf(mDesignResults.get(mLastClickedDesignPosition).getPrice())));
        eventProperties.put("Product Discount Price", mCurrencySymbol.concat(String.valueOf(mDesignResults.get(mLastClickedDesignPosition).getDiscountPrice())));
        eventProperties.put("Product Designer", mDesignResults.get(mLastClickedDesignPosition).getDesigner());
        eventProperties.put("Product Category", mDesignResults.get(mLastClickedDesignPosition).getCategoryName());
        eventProperties.put("Notification Type", mNotificationType);
        EventManager.tagEvent("Removed Wishlist From Notification", eventProperties);
    }

    /**
     * Load time is mEndTime minus mStartTime; for example, start 1000 and end 1450 report "450".
     */
    private void tagEventForWishlistDetailLoadFailed(Response response) {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Response Code", response.getResponseCode() + "");
        eventProperties.put("Request URL", response.getRequest().getUrl());
        eventProperties.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.tagEvent("Wishlist Details Load Failed", eventProperties);
    }

    /**
     * Records the full response body along with the load time.
     */
    private void tagEventForWishlistDetailLoadSuccess(Response response) {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Response Body", response.getBody());
        eventProperties.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.tagEvent("Wishlist Details Load Success", eventProperties);
    }

    /**
     * Body and code are read inside a try, so if reading them throws, the event is still sent with
     * the email and wishlist id.
     */
    private void tagWishListItemDeletFailure(Response response) {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        String mResponseCode;
        try {
            eventProperties.put("Response", response.getBody());
            mResponseCode = String.valueOf(response.getResponseCode());
            eventProperties.put("Response Code", mResponseCode);
        } catch (Exception mE) {
            crashlytics.log(TAG + " \n" + mE);
        }
        eventProperties.put("Wishlist ID", String.valueOf(mWishListItemId));
        EventManager.tagEvent("Delete Wishlist Item Failure", eventProperties);
    }

    /**
     * Turns the stored hex string into a character: for example "41" parses to 65 and gives "A".
     * If parsing fails, the item's string currency symbol is used instead, and its plain symbol is
     * used when that is null or empty.
     */
    private void tagWishListItemDelete() {
        String mCurrencySymbol;
        PushWishList mWishlistItem = mWishListArrayList.get(mDeletePosition);
        try {
            // The stored currency symbol is a hex code point
            char mSymbol = (char) Integer.parseInt(this.mCurrencySymbol, 16);
            mCurrencySymbol = String.valueOf(Character.toChars(mSymbol));
        } catch (Exception mE) {
            CrashReportManager.logException(1, TAG, "Currency Symbol Encode", mE);
            crashlytics.log(TAG + " Currency issue\n" + mE);
            mCurrencySymbol = mWishlistItem.getStrCurrencySymbol();
            if (mCurrencySymbol == null || TextUtils.isEmpty(mCurrencySymbol)) {
                mCurrencySymbol = mWishlistItem.getSymbol();
            }
        }
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Product Id", mWishlistItem.getId().toString());
        eventProperties.put("Product Title", mWishlistItem.getTitle());
        eventProperties.put("Product Price", mCurrencySymbol.concat(mWishlistItem.getPrice().toString()));
        eventProperties.put("Product Designer", mWishlistItem.getDesigner());
        EventManager.tagEvent("Delete Wishlist Item", eventProperties);
    }

    private void tagWishListItemDeleteSuccess() {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Wishlist ID", String.valueOf(mWishListItemId));
        EventManager.tagEvent("Delete Wishlist Item Success", eventProperties);
    }

    /**
     * Overlays state, stock, discount price and rating from the first returned design onto the
     * push item. Price drops also derive the reduced amount, while quantity drops take the current
     * price. With no designs loaded, the item is appended unchanged, and the list is cleared only
     * when designs exist.
     */
    private void updatePushWishList() {
        if (mDesignResults != null) {
            mWishListArrayList.clear();
            Design mWishlistItem = mDesignResults.get(0);
            mPushWishlistResults.setState(mWishlistItem.getState());
            mPushWishlistResults.setStock(mWishlistItem.getStock());
            mPushWishlistResults.setDiscountPrice(mWishlistItem.getDiscountPrice() + "");
            mPushWishlistResults.setRating(mWishlistItem.getRating());
            if (mNotificationType.equals("Quantity_Dropped_Wishlist")) {
                mPushWishlistResults.setPrice(mWishlistItem.getPrice());
            }
            if (mNotificationType.equals("Price_Dropped_Wishlist")) {
                // For example, actual "1500" and discount "1200.5" give a difference of 299.5,
                // stored as "299.50"; when the discount is not lower, the reduced amount is set to
                // null.
                double mActualPrice = Double.parseDouble(mPushWishlistResults.getActualPrice());
                double mDiscountPrice = Double.parseDouble(mPushWishlistResults.getDiscountPrice());
                if (mActualPrice > mDiscountPrice) {
                    Double diff = mActualPrice - mDiscountPrice;
                    mPushWishlistResults.setReducedAmount(String.format("%.2f", diff));
                } else {
                    mPushWishlistResults.setReducedAmount(null);
                }
            }
        }
        mWishListArrayList.add(mPushWishlistResults);
    }

    /**
     * No-connection state: fades out the progress area and connection container if shown and adds
     * a fade-in then a fade-out for the list, then forces the connection container and no-internet
     * message visible and fades them in.
     */
    @Override
    public void couldNotLoadProductListing() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
        if (mConnectionContainer.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
        }
        if (mProgressWheelLL.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        }
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        mConnectionContainer.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
        if (mNoInternetLL.getVisibility() == View.GONE) {
            mNoInternetLL.setVisibility(View.VISIBLE);
        }
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    /**
     * Each queued request gets its own DeleteWishListItemAsync because an AsyncTask can run only
     * once. The queue is cleared after the last one starts, so a later call does not resend them,
     * and mDeleteWishListItemAsync ends up referring to the last task.
     */
    @Override
    public void deleteWishListItem() {
        if (mRequestList.size() > 0) {
            for (int i = 0; i < mRequestList.size(); i++) {
                mDeleteWishListItemAsync = new DeleteWishListItemAsync(this, mActivity);
                mDeleteWishListItemAsync.execute(mRequestList.get(i));
                if (i == mRequestList.size() - 1) {
                    mRequestList.clear();
                }
            }
        }
    }

    /**
     * Shows the loading state with a fresh progress drawable, stamps mStartTime, and sends a GET
     * filtered by the push item's wishlist id. Results come back through onProductListingLoaded or
     * onProductListingLoadFailed.
     */
    @Override
    public void loadProductListing() {
        mProductListingAsync = new GetProductListingAsync(this);
        mAnimationSet.reset();
        MaterialProgressDrawable mMaterialProgressDrawable = new MaterialProgressDrawable(mActivity, mProgressWheel);
        mProgressWheel.setImageDrawable(null);
        mProgressWheel.setImageDrawable(mMaterialProgressDrawable);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        mStartTime = System.currentTimeMillis();

        // Filters the user's wishlist by the pushed wishlist id, so the response should hold just
        // that design.
        String mUrl = "https://api.shop.example/api/v1/user/wishlists?wishlist_ids=" + mPushWishlistResults.getWishlistId();
        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("Device-ID", NetworkUtil.getDeviceId(mActivity));
        Logger.v("Device-ID", " " + NetworkUtil.getDeviceId(mActivity));
        mHeaders.put("Token", getString(R.string.token));
        mHeaders.put("app_source", NetworkUtil.getSource());
        mHeaders.put("app_version", NetworkUtil.getAppVersion());
        // Login headers are added only for a logged-in user; if the stored response cannot be
        // parsed, the error is logged and the request goes out with the base headers alone.
        if (mSharedPreferencesManager.getLoggedIn()) {
            try {
                JSONObject mJsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                JSONObject mHeadersObject = mJsonObject.getJSONObject("mHeaders");
                mHeaders.put("access-token", mHeadersObject.getJSONArray("access-token").get(0).toString());
                mHeaders.put("client", mHeadersObject.getJSONArray("client").get(0).toString());
                mHeaders.put("token-type", mHeadersObject.getJSONArray("token-type").get(0).toString());
                Logger.v("token-type", " " + mHeadersObject.getJSONArray("token-type").get(0).toString());
                mHeaders.put("uid", mHeadersObject.getJSONArray("uid").get(0).toString());
            } catch (Exception mE) {
                mE.printStackTrace();
                crashlytics.log(TAG + " \n" + mE);
            }
        }

        Request mRequest = new Request.RequestBuilder(mUrl, Request.RequestTypeEnum.GET).setHeaders(mHeaders).build();

        // The sort/filter bar is faded before the request starts.
        hideSortFilterView();
        mProductListingAsync.executeTask(mRequest);
    }


    /**
     * onAttach runs before onCreate, so onCreate and everything later can use mActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * Only the empty-state and retry ripples have cases; other ripple ids fall through with no
     * action.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.emptyWishlistRippleView:
                onEmptyWishlistClicked();
                break;
            case R.id.retry_button_ripple_container:
                onRetryButtonClicked();
                break;
        }
    }

    /**
     * A missing "type" leaves mNotificationType null, and a missing "rowId" gives 0 from
     * Bundle.getInt.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crashlytics = FirebaseCrashlytics.getInstance();
        mAnimationSet = new AnimationSet(false);
        mSharedPreferencesManager = new SharedPreferencesManager(mActivity);
        Synera application = (Synera) mActivity.getApplication();
        mBundle = getArguments();
        if (mBundle != null) {
            mNotificationType = mBundle.getString("type");
            mRowId = mBundle.getInt("rowId");
            mBundlesList.add(mBundle);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_wishlist, container, false);
        return mView;
    }

    /**
     * Code 0 shows the offline snackbar and rebuilds the list. Code 204 means the item is gone: a
     * toast is shown, the notification row is removed, and the activity finishes only when at
     * least one row was deleted. Other codes change no UI.
     */
    @Override
    public void onDeleteWishListItemFailure(Response response) {
        if (response.getResponseCode() == 0) {
            Utils.showSnackbar(getString(R.string.no_internet), mActivity);
            showWishlist();
        } else if (response.getResponseCode() == 204) {
            Toast.makeText(mActivity, getString(R.string.item_not_in_wishlist), Toast.LENGTH_SHORT).show();
            NotificationsManager mNotificationsManager = new NotificationsManager();
            int mRemoveQueryStatus = mNotificationsManager.removeNotificationById(mRowId);
            if (mRemoveQueryStatus > 0) {
                mActivity.finish();
            }
        }
    }

    /**
     * Only 200 counts as success; any other code is recorded as a failure and handled by
     * onDeleteWishListItemFailure.
     */
    @Override
    public void onDeleteWishListItemSuccess(Response response) {
        if (response.getResponseCode() == 200) {
            tagWishListItemDelete();
            tagWishListItemDeleteSuccess();
            NotificationsManager mNotificationsManager = new NotificationsManager();
            int mRemoveQueryStatus = mNotificationsManager.removeNotificationById(mRowId);
            if (mRemoveQueryStatus > 0) {
                // The row is removed before the size check, so deleting the last item finishes the
                // activity; if the notification row could not be deleted, the list stays
                // unchanged.
                mWishListArrayList.remove(mDeletePosition);
                mWishlistAdapter.notifyDataSetChanged();
                Intent mDeleteItemIntent = new Intent("new_wishlist");
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(mDeleteItemIntent);
                int mWishlistSize = mWishListArrayList.size();
                if (mWishlistSize == 0) {
                    mActivity.finish();
                }
            }
        } else {
            tagWishListItemDeletFailure(response);
            onDeleteWishListItemFailure(response);
        }
    }

    /**
     * The "new_wishlist" broadcast is sent first, whatever the code. A 200 reply whose body has
     * "id" means added, and the id is stored on the row; one without "id", or a 201, means removed
     * and clears it. tagEventForWishListAdd runs after every 200, even when the body failed to
     * parse. Snackbars appear only when attached, and other codes go to onModifyWishlistFailed.
     */
    @Override
    public void onModifyWishlistSuccess(Response response) {
        Intent mDeleteItemIntent = new Intent("new_wishlist");
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(mDeleteItemIntent);

        if (response.getResponseCode() == 200 && response.getBody() != null) {
            try {
                JSONObject mResponseJson = new JSONObject(response.getBody());
                if (mResponseJson.has("id")) {
                    int id = mResponseJson.getInt("id");
                    mWishListArrayList.get(mLastClickedDesignPosition).setWishlistId(id);
                    mWishlistAdapter.notifyItemChanged(mLastClickedDesignPosition);

                } else {
                    mWishListArrayList.get(mLastClickedDesignPosition).setWishlistId(null);
                    mWishlistAdapter.notifyItemChanged(mLastClickedDesignPosition);
                    tagEventForWishListRemove();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(TAG).append(" Response issue ").append(response).append("\n");
                crashlytics.log(stringBuilder.append(e).toString());

            }
            tagEventForWishListAdd();
        } else if (response.getResponseCode() == 201) {
            mWishListArrayList.get(mLastClickedDesignPosition).setWishlistId(null);
            mWishlistAdapter.notifyItemChanged(mLastClickedDesignPosition);
            tagEventForWishListRemove();
        }
        if (isAdded()) {
            if (response.getResponseCode() == 200) {
                Utils.showSnackBar("Added to your Wishlist", mActivity, Snackbar.LENGTH_SHORT);
            } else if (response.getResponseCode() == 201) {
                Utils.showSnackBar("Removed from your Wishlist", mActivity, Snackbar.LENGTH_SHORT);
            } else
                onModifyWishlistFailed(response);
        }

    }

    /**
     * Stamps mEndTime and records the failure first. Code 0 shows the no-connection state. Code
     * 204 removes the notification row and finishes when a row was deleted. Code 401 shows the
     * push item with whatever designs are already held, or none. Other codes only record the
     * event.
     */
    @Override
    public void onProductListingLoadFailed(Response mResponse) {
        mEndTime = System.currentTimeMillis();
        tagEventForWishlistDetailLoadFailed(mResponse);
        if (mResponse.getResponseCode() == 0) {
            couldNotLoadProductListing();
        } else if (mResponse.getResponseCode() == 204) {
            Toast.makeText(mActivity, mActivity.getString(R.string.item_not_in_wishlist), Toast.LENGTH_SHORT).show();

            NotificationsManager mNotificationsManager = new NotificationsManager();
            int mRemoveQueryStatus = mNotificationsManager.removeNotificationById(mRowId);
            if (mRemoveQueryStatus > 0) {
                mActivity.finish();
            }
        } else if (mResponse.getResponseCode() == 401) {
            showWishlist();
        }
    }

    /**
     * An empty designs list makes get(0) throw, and the 200 response then reaches
     * onProductListingLoadFailed, which records only the failure event. Because mCurrencySymbol is
     * read before mDesignResults is assigned, that failure leaves any earlier designs in place.
     */
    @Override
    public void onProductListingLoaded(Response mResponse) {
        Gson mGson = new Gson();
        String mStringResponse = mResponse.getBody();
        new TypeToken<SearchResults>() {
        }.getType();
        try {
            if (mResponse.getResponseCode() == 200) {
                mEndTime = System.currentTimeMillis();
                Logger.v(TAG, "response : " + mStringResponse);
                mWishlistResults = mGson.fromJson(mStringResponse, WishlistResults.class);
                mTotalPages = mWishlistResults.getWishlist().getTotalPages();
                mCurrencySymbol = mWishlistResults.getWishlist().getDesigns().get(0).getHexSymbol();
                mDesignResults = mWishlistResults.getWishlist().getDesigns();
                onProductListingPostLoad();
                tagEventForWishlistDetailLoadSuccess(mResponse);
            } else onProductListingLoadFailed(mResponse);
        } catch (Exception mE) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(TAG).append(" Resposne issue ").append(mResponse).append("\n");

            crashlytics.log(stringBuilder.append(mE).toString());
            Logger.d(TAG, "" + mE.getMessage());
            onProductListingLoadFailed(mResponse);
        }
    }

    /**
     * Post-load simply rebuilds the displayed list from the merged push item.
     */
    @Override
    public void onProductListingPostLoad() {
        showWishlist();
    }

    /**
     * The item is reloaded on every resume, including a return from ProductDetailActivity, so
     * prices and stock are refreshed each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        onNotificationReceived();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Positions past the list end are ignored, and the isAdded check avoids starting an activity
     * from a detached fragment. Before opening ProductDetailActivity with the product id, title
     * and listing type, it records the click and broadcasts "new_recent".
     */
    @Override
    public void onWishlistProductClicked(int position) {
        if (position < mWishListArrayList.size()) {
            if (isAdded()) {
                PushWishList mWishlistItem = mWishListArrayList.get(position);
                tagEventForProductClick(position);
                Intent addRecentIntent = new Intent("new_recent");
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(addRecentIntent);
                sendGADataForProductClick(position);
                Bundle mBundle = new Bundle();
                mBundle.putString("productId", mWishlistItem.getId().toString());
                mBundle.putString("productTitle", mWishlistItem.getTitle());
                mBundle.putString("listingType", "Wishlist Listing");
                Intent mProductDetailIntent = new Intent(mActivity, ProductDetailActivity.class);
                mProductDetailIntent.putExtras(mBundle);
                startActivity(mProductDetailIntent);
            }
        }

    }

    /**
     * Adds the item to the wishlist or removes it, depending on whether the row has a wishlist id.
     * The design id comes from mDesignResults at the same position, so the designs must be loaded
     * and aligned with the list rows.
     */
    @Override
    public void onWishlistProductDeleteClicked(int position) {
        if (position < mWishListArrayList.size()) {
            if (mSharedPreferencesManager.getLoggedIn()) {
                PushWishList mWishlistItem = mWishListArrayList.get(position);

                // The previous task is cancelled only when it is not RUNNING; a running task is
                // left alone, and its callbacks still arrive here.
                if (mModifyWishlistAsync != null && mModifyWishlistAsync.getStatus() != AsyncTask.Status.RUNNING) {
                    mModifyWishlistAsync.cancel(true);
                }
                mModifyWishlistAsync = new ModifyWishlistAsync(this, mActivity);

                mLastClickedDesignPosition = position;

                SharedPreferencesManager mSharedPreferencesManager;
                mSharedPreferencesManager = new SharedPreferencesManager(mActivity);
                HashMap<String, String> headers = new HashMap<>();
                try {
                    headers.put("Device-ID", NetworkUtil.getDeviceId(mActivity));
                    headers.put("Token", getString(R.string.token));
                    JSONObject mJsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                    JSONObject mHeaders = mJsonObject.getJSONObject("mHeaders");
                    headers.put("access-token", mHeaders.getJSONArray("access-token").get(0).toString());
                    headers.put("client", mHeaders.getJSONArray("client").get(0).toString());
                    headers.put("token-type", mHeaders.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", mHeaders.getJSONArray("uid").get(0).toString());
                    headers.put("app_source", NetworkUtil.getSource());
                    headers.put("app_version", NetworkUtil.getAppVersion());

                } catch (Exception eObj) {
                    eObj.printStackTrace();
                    crashlytics.log(TAG + " \n" + eObj);
                }
                Request mRequest;

                String modifyItemUrl;
                // A null wishlist id means the item is not in the wishlist, so a POST with
                // design_id adds it; otherwise a DELETE on the design's remove_wishlist path
                // removes it.
                if (mWishlistItem.getWishlistId() == null) {
                    modifyItemUrl = "https://api.shop.example/api/v1/user/wishlists?design_id=" + mDesignResults.get(position).getId();
                    mRequest = new Request.RequestBuilder(modifyItemUrl, Request.RequestTypeEnum.POST).setHeaders(headers).build();

                } else {
                    modifyItemUrl = "https://api.shop.example/api/v1//designs/" + mDesignResults.get(position).getId() + "/remove_wishlist";
                    mRequest = new Request.RequestBuilder(modifyItemUrl, Request.RequestTypeEnum.DELETE).setHeaders(headers).build();

                }
                mModifyWishlistAsync.executeTask(mRequest);


            } else {
                // For a logged-out user the row is redrawn and the login flag reset, then the host
                // activity is asked to show the login screen. The host must be a BaseMenuActivity
                // for this cast to succeed.
                mLastClickedDesignPosition = position;
                mWishlistAdapter.notifyItemChanged(position);
                mSharedPreferencesManager.setLoginFragmentShown(false);
                Bundle mBundle = new Bundle();
                mBundle.putString("title", "Log in to modify your wishlist\n\nConnect using");
                ((BaseMenuActivity) mActivity).showLoginFragment(mBundle);
            }
        }
    }

    /**
     * Records the "Wishlist Screen" app-flow event each time this page becomes visible to the
     * user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventManager.tagAppFlow("Wishlist Screen");
        }
    }

    /**
     * Runs updatePushWishList first so the list holds the merged item, then uses the push item's
     * hex symbol as mCurrencySymbol and fades out the loading views. A new adapter is built on
     * every call, so repeated loads replace the adapter rather than reuse it.
     */
    public void showWishlist() {
        updatePushWishList();
        mCurrencySymbol = mPushWishlistResults.getHexSymbol();
        mAnimationSet.reset();
        if (mConnectionContainer.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
        }
        if (mProgressWheelLL.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        }
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
        mWishlistAdapter = new PriceDropWishListAdapter(getActivity(), mWishListArrayList, mCurrencySymbol, this, mNotificationType, mPushWishlistResults.getSymbol(), mPushWishlistResults.getStrCurrencySymbol());
        // Passing false keeps the existing item views for reuse instead of removing and recycling
        // them during the swap.
        mRecyclerView.swapAdapter(mWishlistAdapter, false);
    }

    @Override
    public void modifyWishlist(boolean userOnScreen) {

    }
}
