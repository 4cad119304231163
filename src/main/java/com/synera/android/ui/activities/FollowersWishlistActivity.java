/*
 * Shows the wishlist notifications of followed users, one page at a time, for the wishlist ids
 * passed in the launching intent. onCreate reads the extras, binds the views and calls
 * getFirstPageData, which shows a progress overlay and then calls getNextPage to send an
 * authenticated GET for page mPageCounter through GetFollowersWishlistAsync. The task reports back
 * through onFollowerWishListLoaded or onFollowerWishListLoadFailed. The first page creates the
 * adapter, and each later page is appended to the same list. The scroll listener requests later
 * pages and shares mNextPage, mPageCounter and loading with the response handlers, while the retry
 * ripple starts again from getFirstPageData.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.async.GetFollowersWishlistAsync;
import com.synera.android.database.NotificationsManager;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.Wishlist.FollowersData;
import com.synera.android.models.Wishlist.FollowersWishlistInfo;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.usersnotifications.UsersWishListNotificationAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FollowersWishlistActivity extends AnimationActivity implements
        PaginatedDataLoader, RippleView.OnRippleCompleteListener, GetFollowersWishlistAsync.onFollowersWishlistLoadListener, UsersWishListNotificationAdapter.onFollowerListItemClicked {

    private static final String TAG = "FollowersWishlistActivity";
    private Toolbar mToolBar;
    private RippleView mRetryRippleView;
    private RecyclerView mRecyclerView;
    private RelativeLayout mConnectionContainerLL;
    private LinearLayout mNoInternetLL, mProgressBarLL;
    private MaterialProgressBar mProgressWheel;
    private AnimationSet mAnimationSet;
    private UsersWishListNotificationAdapter mAdapter;
    private GetFollowersWishlistAsync mAsyncTask;
    /**
     * mWishlist_id holds the raw "wishlist_ids" extra, and its first character is dropped when the
     * query is built. mUrl keeps the last request URL so that the crash logs can include it.
     */
    private String mWishlist_id, mUrl;
    /**
     * mPageCounter is the page being requested, starting at 1. mNextPage stays 0 until a page
     * loads, then takes the server's next page number, or Integer.MAX_VALUE when the server sends
     * none. mTotalPages comes from each response.
     */
    private int mNextPage = 0, mPageCounter = 1, mTotalPages;
    private FollowersWishlistInfo mFollowersWishLisInfo;
    private List<FollowersData> mFollowersList;
    /**
     * These are scroll metrics, refreshed on every scroll event and read only by the scroll
     * listener.
     */
    private int totalItemsCount, pastVisibleitems, visibleItemCount;
    /**
     * Stays true while a new page may be requested. It is cleared when a request is issued and set
     * again once a response has moved mNextPage past the page that was requested.
     */
    private boolean loading = true;
    FirebaseCrashlytics crashlytics;
    /**
     * A new page is requested when the last visible row comes within this many rows of the end of
     * the list.
     */
    private int sThreshHold = 10;
    /**
     * mRowId is the local notification row that is deleted when the first page answers 204.
     */
    private int mRowId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers_wishlist);
        crashlytics = FirebaseCrashlytics.getInstance();
        Bundle bundle = getIntent().getExtras();
        // Without extras, mWishlist_id stays null, so substring in getNextPage throws. The outer
        // catch logs it, no request is sent and the progress overlay stays up.
        if (bundle != null) {
            mWishlist_id = bundle.getString("wishlist_ids");
            mRowId = bundle.getInt("rowId");
            Logger.d(TAG, "Wishlist ids : " + mWishlist_id);
        }
        // initViews must run before getFirstPageData, because that method uses the progress wheel,
        // the overlay views and mAnimationSet.
        initViews();
        getFirstPageData();
    }

    private void initNoInternetView() {
        mConnectionContainerLL = (RelativeLayout) findViewById(R.id.connectionContainer);
        mNoInternetLL = (LinearLayout) findViewById(R.id.noInternetLL);
        mProgressBarLL = (LinearLayout) findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) findViewById(R.id.progressWheel);
    }

    private void initRecyclerView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                visibleItemCount = mRecyclerView.getLayoutManager().getChildCount();
                totalItemsCount = mRecyclerView.getLayoutManager().getItemCount();
                // findLastVisibleItemPosition returns a 0-based index, which is why the check
                // below adds 1 before comparing with the item count.
                pastVisibleitems = linearLayoutManager.findLastVisibleItemPosition();
                // Load the next page once the last visible item is within the threshold of the end
                if (loading && mNextPage != 0)
                    if (pastVisibleitems + 1 >= totalItemsCount - sThreshHold || pastVisibleitems + 1 >= totalItemsCount - sThreshHold) {
                        // loading is cleared before the request so that further scroll events
                        // can't trigger the same page again. For example, with 30 rows and the
                        // last visible index at 19, 20 >= 30 - 10 fires exactly once.
                        loading = false;
                        setNextPage();
                        // If mNextPage was Integer.MAX_VALUE, mPageCounter now exceeds
                        // mTotalPages, so only the end-of-list footer is shown. mNextPage then
                        // equals mPageCounter, so loading never re-arms.
                        if (mPageCounter <= mTotalPages)
                            onRetryButtonClicked();
                        else
                            mAdapter.lastPage();
                    }
                // Re-arms loading once a response has moved the next page past the requested
                // page.
                if (!loading && mNextPage != mPageCounter) {
                    loading = true;
                }
            }
        });
    }

    private void initRetryButton() {
        mRetryRippleView = (RippleView) findViewById(R.id.retry_button_ripple_container);
        mRetryRippleView.setOnRippleCompleteListener(this);
    }

    private void initToolBar() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initViews() {
        // With false, each added fade animation keeps its own interpolator instead of sharing one
        // from the set.
        mAnimationSet = new AnimationSet(false);
        initToolBar();
        initRecyclerView();
        initNoInternetView();
        initRetryButton();
    }

    @Override
    public void setFirstPageData(String mainLayoutContent) {

    }

    @Override
    public void getFirstPageData() {
        // The overlay with the progress wheel is shown and the list and no-internet views fade out
        // before the request starts. Any exception is only logged.
        try {
            MaterialProgressDrawable materialProgressDrawable = new MaterialProgressDrawable(this,
                    mProgressWheel);
            mProgressWheel.setImageDrawable(materialProgressDrawable);
            mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
            mAnimationSet.reset();
            mConnectionContainerLL.setVisibility(View.VISIBLE);
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainerLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressBarLL));
            getNextPage();
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }
    }

    @Override
    public void setNextPage() {
        // This moves the request cursor to the page the last response named. For example, after
        // page 1 reports next page 2, mPageCounter becomes 2 and getNextPage asks for page 2.
        mPageCounter = mNextPage;
    }

    @Override
    public void getNextPage() {
        try {
            // Only the newest task is kept, and a task still running is cancelled before it is
            // replaced.
            if (mAsyncTask != null) {
                mAsyncTask.cancel(true);
            }
            mAsyncTask = new GetFollowersWishlistAsync(this,this);
            // The page parameter always comes from mPageCounter, so callers must set it first
            // (setNextPage) before calling this method.
            mUrl = "https://api.storefront.example/api/v1/user/wishlists/notified_wishlists?wishlist_ids=" + mWishlist_id.substring(1) + "&page=" + mPageCounter;
            SharedPreferencesManager mSharedPreferenceManager = new SharedPreferencesManager(this);
            HashMap<String, String> headers = new HashMap<>();
            // Header failures are caught here, so a missing or malformed stored login response
            // still sends the request with whatever headers were set before the failure.
            try {
                headers.put("Device-ID", NetworkUtil.getDeviceId(this));
                headers.put("Token", getString(R.string.token));
                // The stored login response is JSON with an "mHeaders" object. Each header there
                // is an array, and only its first element is sent.
                JSONObject jObject = new JSONObject(mSharedPreferenceManager.getLoginResponse());
                jObject = jObject.getJSONObject("mHeaders");

                headers.put("access-token", jObject.getJSONArray("access-token").get(0).toString());
                headers.put("client", jObject.getJSONArray("client").get(0).toString());
                headers.put("token-type", jObject.getJSONArray("token-type").get(0).toString());
                headers.put("uid", jObject.getJSONArray("uid").get(0).toString());
                headers.put("app_source",NetworkUtil.getSource());
                headers.put("app_version",NetworkUtil.getAppVersion());

            } catch (Exception e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());

            }
            Request request = new Request.RequestBuilder(mUrl, Request.RequestTypeEnum.GET)
                    .setHeaders(headers)
                    .build();
            mAsyncTask.executeTask(request);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(1, TAG, "API Fails", e);
            crashlytics.log(TAG + " API Failed"+'\n'+e.toString());
        }
    }

    @Override
    public void onComplete(RippleView view) {
        int id = view.getId();
        // Only the retry ripple restarts loading, from the first-page path with its full-screen
        // progress.
        if (id == R.id.retry_button_ripple_container) {
            getFirstPageData();
        }
    }

    @Override
    public void onRetryButtonClicked() {
        try {
            // The adapter's footer progress shows during a scroll-triggered load. This path
            // assumes the adapter exists, which holds once mNextPage is non-zero.
            mAdapter.showProgress();
            getNextPage();
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(1, TAG, "ShowProgress on page number: " + mPageCounter + " and url: " + mUrl, e);
            crashlytics.log(TAG + "ShowProgress on page number: " + mPageCounter + " and url: " + mUrl+'\n'+e.toString());
        }
    }

    @Override
    public void conuldNotLoadWishlist() {
        Toast.makeText(this,"Could not load products",Toast.LENGTH_LONG).show();
        mAnimationSet.reset();
        // The progress view fades out only if it is currently on screen.
        if (mProgressBarLL.isShown())
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressBarLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        mConnectionContainerLL.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    @Override
    public void onNoInternet() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressBarLL));
        if (mRecyclerView.isShown())
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        mConnectionContainerLL.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    /**
     * Called after each successful page. The overlay fades out if visible, and the list fades in
     * only after page 1, since later pages are already on screen.
     */
    private void onUsersDataLoaded() {
        mNoInternetLL.setVisibility(View.GONE);
        mAnimationSet.reset();
        if (mConnectionContainerLL.getVisibility() == View.VISIBLE)
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainerLL));
        if (mPageCounter == 1) {
            if (mProgressBarLL.getVisibility() == View.VISIBLE)
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressBarLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
        }
    }

    /**
     * Sends an analytics event with the user's email key and value, the request URL and the page
     * number.
     */
    private void tagEventForUserWishlistLoadSuccess(Response response) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        params.put("Request URL", response.getRequest().getUrl());
        params.put("Page Number", String.valueOf(mPageCounter));
        EventManager.setClevertapEvents("Following Wishlist Notification Load Success", params);
    }

    private void tagEventForUserWishlistLoadFailed(Response response) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        params.put("Request URL", response.getRequest().getUrl());
        params.put("Response Code", String.valueOf(response.getResponseCode()));
        params.put("Response", String.valueOf(response.getBody()));
        params.put("Page Number", String.valueOf(mPageCounter));
        EventManager.setClevertapEvents("Following Wishlist NOtification Load Failed", params);
    }

    @Override
    public void onFollowerWishListLoaded(Response response) {
        Gson gson = new Gson();
        try {
            // Any code other than 200, including other 2xx codes, goes to the failure handler with
            // the same response.
            if (response.getResponseCode() == 200) {
                mFollowersWishLisInfo = gson.fromJson(response.getBody(), FollowersWishlistInfo.class);
                // Page 1 replaces the list and adapter, so a retry from the first page never
                // duplicates rows.
                if (mPageCounter == 1) {
                    mFollowersList = mFollowersWishLisInfo.getWishLists();
                    mAdapter = new UsersWishListNotificationAdapter(mContext, this, mFollowersList);
                    mRecyclerView.swapAdapter(mAdapter, false);
                }else{
                    // For example, with 20 rows held and 10 arriving, this reports an insertion at
                    // position 20 with count 10.
                    int insertStart = mFollowersList.size();
                    mFollowersList.addAll(mFollowersWishLisInfo.getWishLists());
                    mAdapter.notifyItemRangeInserted(insertStart, mFollowersList.size() - insertStart);
                }
                mTotalPages = mFollowersWishLisInfo.getTotalPages();
                // The end-of-list footer is set when the current page equals the reported total,
                // and again below when the server gives no next page.
                if (mPageCounter == mTotalPages) {
                    mAdapter.lastPage();
                }
                if (mFollowersWishLisInfo.getNextPage()!=null)
                    mNextPage = mFollowersWishLisInfo.getNextPage();
                else {
                    mAdapter.lastPage();
                    // Integer.MAX_VALUE marks that no page is left. On the next qualifying scroll
                    // it pushes mPageCounter past mTotalPages, so no further request is sent.
                    mNextPage = Integer.MAX_VALUE;
                }
                onUsersDataLoaded();
                tagEventForUserWishlistLoadSuccess(response);
            } else {
                onFollowerWishListLoadFailed(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(0, TAG, "Parsing error", e);
            crashlytics.log(TAG + " Parsing error"+'\n'+e.toString());
        }
    }

    @Override
    public void onFollowerWishListLoadFailed(Response response) {
        // A failure on page 1 changes the full-screen views, while a failure on a later page only
        // affects the adapter footer.
        if (mPageCounter == 1) {
            // Code 0 is handled as having no network connection.
            if (response.getResponseCode() == 0) {
                onNoInternet();
            } else if (response.getResponseCode() == 204){
                Toast.makeText(this,getString(R.string.wishlist_private_error_msg),Toast.LENGTH_LONG)
                        .show();
                // The activity closes only if at least one notification row was removed. Otherwise
                // it stays open with the progress overlay still shown.
                NotificationsManager notificationsManager = new NotificationsManager();
                if(notificationsManager.removeNotificationById(mRowId) > 0){
                    finish();
                }
            }else if (response.getResponseCode() == 500){
                Toast.makeText(this,"Server error",Toast.LENGTH_LONG).show();
                onNoInternet();
            }
            else{
                conuldNotLoadWishlist();
            }
        } else {
            if (response.getResponseCode() == 0)
                mAdapter.hideProgress();
            else if (response.getResponseCode() == 204) {
                mAdapter.lastPage();
            }
            else if (response.getResponseCode() == 500){
                Toast.makeText(this,"Server error",Toast.LENGTH_LONG).show();
                mAdapter.hideProgress();
            }
            else {
                mAdapter.hideProgress();
                Toast.makeText(this, "Problem loading products", Toast.LENGTH_LONG).show();
            }
        }
        // Every failure path, on any page and with any code, sends the failure analytics event
        // with the code and body.
        tagEventForUserWishlistLoadFailed(response);
    }

    @Override
    public void onWishListItmesClicked(int position) {

    }

    @Override
    public void onWishListMoreButtonClicked(int position) {

    }
}
