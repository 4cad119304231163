/*
 * Shows a paginated list of review notifications for the review ids passed in the launching
 * intent, and opens a user's profile when an entry's user is tapped. onCreate reads the ids, sets
 * up the views and calls getFirstPageData, which switches to the progress state and calls
 * getNextPage. getNextPage builds an authenticated GET for the current page and runs it on
 * UserReviewNotificationAsync, whose callbacks come back to onUserReviewDataLoaded or
 * onUserReviewDataLoadFailed. A successful response creates the adapter on page 1 or appends to
 * the list after that, and records the next and total page numbers that the scroll listener uses
 * to request more rows near the end. Failures change the full-screen state on page 1 but only the
 * adapter's footer on later pages, and every view change goes through one AnimationSet that each
 * transition resets and refills.
 */
package com.synera.android.ui.activities;

import android.content.Intent;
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
import com.synera.android.async.UserReviewNotificationAsync;
import com.synera.android.database.NotificationsManager;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.followings.User;
import com.synera.android.models.reviewsnotifications.RatingReviewData;
import com.synera.android.models.reviewsnotifications.RatingReviewInfo;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.usersnotifications.UsersDesignReviewNotificationAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements four callback roles at once: the paging hooks from PaginatedDataLoader, the retry
 * ripple's completion, the async task's result listener and the adapter's user-click listener. All
 * of them run on this one instance and share its fields.
 */
public class UserReviewNotificationActivity extends AnimationActivity implements PaginatedDataLoader, RippleView.OnRippleCompleteListener, UserReviewNotificationAsync.UserReviewNotificationDataListener, UsersDesignReviewNotificationAdapter.UserReviewItemClickListener{

    /**
     * Page number put in the next request URL. It starts at 1 and only setNextPage changes it, and
     * the value 1 is what sends a response or failure down the first-page path.
     */
    private int mPageCounter = 1;
    /**
     * Stays 0 until a successful response names a next page, which keeps the scroll listener from
     * paging before then. Integer.MAX_VALUE marks that the server gave no next page.
     */
    private int mNextPage = 0;
    /**
     * Taken from each successful response; the scroll listener compares the advanced page counter
     * against it to choose between sending a request and showing the last-page state.
     */
    private int mTotalPages;
    private UsersDesignReviewNotificationAdapter mAdapter;
    private RelativeLayout mConnectionContainerLL;
    private LinearLayout mNoInternetLL;
    private LinearLayout mProgressBarLL;
    private RippleView mRetryRippleView;
    private AnimationSet mAnimationSet;
    /**
     * Gate for the scroll listener. It is cleared when a page is triggered and set again once the
     * last visible position reaches the item count minus the visible count.
     */
    private boolean loading = true;
    private int visibleItemCount;
    private int totalItemsCount;
    private int pastVisibleitems;
    /**
     * Number of items before the end of the list at which the next page is requested.
     */
    private int sThreshHold = 10;
    private RecyclerView mRecyclerView;
    private Toolbar mToolBar;
    private String mUrl;
    private UserReviewNotificationAsync mAsyncTask;
    /**
     * Raw review_ids extra; getNextPage strips it to form the query value.
     */
    private String mReviews_ids;
    /**
     * Row of the stored notification that is removed when the first page answers 204.
     */
    private int mRowId;
    private List<RatingReviewData> mRatingReviewData;
    private static final String TAG = UserReviewNotificationActivity.class.getSimpleName();
    private RatingReviewInfo mRatingReviewInfo;
    private MaterialProgressBar mProgressWheel;
    /**
     * Assigned in onCreate before any request starts, and the error paths of every loading method
     * log to it.
     */
    FirebaseCrashlytics crashlytics;


    /**
     * Switches to the full-screen progress state by fading out the list and the no-connection view
     * and fading in the container and wheel, then requests the page in mPageCounter. It is also
     * the retry target, so a retry fetches whatever page the counter holds, which may not be page
     * 1.
     */
    @Override
    public void getFirstPageData() {

        try {

            MaterialProgressDrawable indeterminateDrawable = new MaterialProgressDrawable(this, mProgressWheel);
            mProgressWheel.setImageDrawable(indeterminateDrawable);
            mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);

            // The shared set is reset first so that animations from an earlier transition are not
            // kept alongside the new ones.
            mAnimationSet.reset();

            mConnectionContainerLL.setVisibility(View.VISIBLE);
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainerLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressBarLL));

            getNextPage();
        }
        catch (Exception e){
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }
    }

    /**
     * Left empty; pages arrive through onUserReviewDataLoaded instead.
     */
    @Override
    public void setFirstPageData(String data) {

    }

    /**
     * Builds and starts the request for mPageCounter. Its result comes back through
     * onUserReviewDataLoaded or onUserReviewDataLoadFailed on this activity.
     */
    @Override
    public void getNextPage() {

        try{
            // The earlier task is cancelled before it is replaced, so a stale response does not
            // arrive after a newer request has started.
            if (mAsyncTask != null)
                mAsyncTask.cancel(true);

            mAsyncTask = new UserReviewNotificationAsync(this, this);
            // The ids arrive as one bracketed list string, and substring drops its first and last
            // characters, so "[12, 15]" becomes "12, 15". A missing extra or a string shorter than
            // two characters throws here, and the outer catch handles it, so no request is
            // sent.
            mUrl = "https://api.storefront.example/api/v1/user/reviews/notified_reviews?review_ids=" + mReviews_ids.substring(1, mReviews_ids.length() - 1) + "&page=" + mPageCounter;
            Logger.d(TAG, mUrl);

            SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(this);
            HashMap<String, String> headers = new HashMap<>();
            // The stored login response keeps each header under mHeaders as an array, so the first
            // element of each array is sent.
            try {
                headers.put("Device-ID", NetworkUtil.getDeviceId(this));
                headers.put("Token", getString(R.string.token));
                JSONObject jsonObject = new JSONObject(sharedPreferencesManager.getLoginResponse());
                JSONObject headerJson = jsonObject.getJSONObject("mHeaders");

                headers.put("access-token", headerJson.getJSONArray("access-token").get(0).toString());
                headers.put("client", headerJson.getJSONArray("client").get(0).toString());
                headers.put("token-type", headerJson.getJSONArray("token-type").get(0).toString());
                headers.put("uid", headerJson.getJSONArray("uid").get(0).toString());
                headers.put("app_source", NetworkUtil.getSource());
                headers.put("app_version", NetworkUtil.getAppVersion());
                headers.put("Sub-App", EventManager.SUB_APP);
            } catch (Exception e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }

            Request request = new Request.RequestBuilder(mUrl, Request.RequestTypeEnum.GET).setHeaders(headers).build();
            mAsyncTask.executeTask(request);
        }
        catch (Exception e){
            e.printStackTrace();
            CrashReportManager.logException(0,TAG,"API failed",e);
            crashlytics.log(TAG + " API failed\n" + e.toString());
        }

    }

    /**
     * Used for later pages. It shows the adapter's progress row, then requests the page now in
     * mPageCounter, so it depends on mAdapter, which exists only after the first page has loaded.
     */
    @Override
    public void onRetryButtonClicked() {
        try {
            mAdapter.showProgress();
            getNextPage();
        }
        catch (Exception e){
            CrashReportManager.logException(1,TAG,"ShowProgress on page number: "+mPageCounter +" and url: "+mUrl,e);
            crashlytics.log(TAG + " ShowProgress on page number: " + mPageCounter + " and url: " + mUrl + "\n" + e.toString());
        }

    }

    /**
     * Moves the counter to the page the last response named. When mNextPage is Integer.MAX_VALUE
     * the counter then exceeds mTotalPages, so no request is made.
     */
    @Override
    public void setNextPage() {
        mPageCounter = mNextPage;
    }

    /**
     * Only the retry ripple's completion triggers a reload; clicks on any other ripple view are
     * ignored.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        if (id == R.id.retry_button_ripple_container) {
            getFirstPageData();
        }
    }

    /**
     * First-page fallback for unexpected response codes. It shows a toast and swaps the progress
     * wheel or list for the no-connection view.
     */
    @Override
    public void onCouldNotLoadData() {
        Toast.makeText(this, "Could not load products", Toast.LENGTH_LONG).show();

        mAnimationSet.reset();

        if (mProgressBarLL.isShown())
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressBarLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        mConnectionContainerLL.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    /**
     * Sets up logging, reads the review ids and row id from the extras, builds the views and then
     * loads the first page. crashlytics has to be assigned before getFirstPageData runs, because
     * the error paths that follow log to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers_wishlist);
        crashlytics = FirebaseCrashlytics.getInstance();

        Bundle receivedBundle = getIntent().getExtras();
        if (receivedBundle != null) {
            mReviews_ids = receivedBundle.getString("review_ids");
            mRowId = receivedBundle.getInt("rowId");
            Logger.d(TAG, mReviews_ids);
        }

        initViews();
        getFirstPageData();
    }

    private void initViews() {
        // One AnimationSet serves the whole screen, and false means each added animation keeps its
        // own interpolator.
        mAnimationSet = new AnimationSet(false);
        initToolBar();
        initRecyclerView();
        initNoInternetView();
        initRetryButton();
    }

    private void initToolBar() {
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initRecyclerView() {

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Infinite scroll. With the threshold of 10, 20 items loaded and the last visible position
        // at 9, the check 9 + 1 >= 20 - 10 holds, so the next page is triggered.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

                visibleItemCount = mRecyclerView.getLayoutManager().getChildCount();
                totalItemsCount = mRecyclerView.getLayoutManager().getItemCount();
                pastVisibleitems = layoutManager.findLastVisibleItemPosition();

                // Nothing pages while mNextPage is 0, that is, before any response has named a
                // next page.
                if (loading) {
                    if (mNextPage != 0) {
                        if ((pastVisibleitems + 1) >= totalItemsCount - sThreshHold) {
                            // Cleared before the request so that later scroll events do not
                            // trigger the same step again at once.
                            loading = false;
                            setNextPage();
                            // Pages beyond the server's total are not requested; the adapter is
                            // told it has reached the last page instead.
                            if (mPageCounter <= mTotalPages) {
                                onRetryButtonClicked();
                            } else {
                                mAdapter.lastPage();
                            }
                        } else if ((pastVisibleitems + 1) >= totalItemsCount - sThreshHold) {
                            loading = false;
                            setNextPage();
                            if (mPageCounter <= mTotalPages) {
                                onRetryButtonClicked();
                            } else {
                                mAdapter.lastPage();
                            }
                        }
                    }
                }
                // Re-arming works like this: with 30 items and 8 visible, loading becomes true
                // again once the last visible position is 22 or more.
                if (!loading) {
                    if (totalItemsCount - visibleItemCount <= pastVisibleitems) {
                        loading = true;
                    }
                }
            }
        });
    }

    private void initNoInternetView() {
        mConnectionContainerLL = findViewById(R.id.connectionContainer);
        mNoInternetLL = findViewById(R.id.noInternetLL);
        mProgressBarLL = findViewById(R.id.progressWheelLL);
        mProgressWheel = findViewById(R.id.progressWheel);

    }

    private void initRetryButton() {
        mRetryRippleView = findViewById(R.id.retry_button_ripple_container);
        mRetryRippleView.setOnRippleCompleteListener(this);
    }

    /**
     * Reveals the list after a successful load. The no-connection view is hidden at once and the
     * container faded out if it is visible. Only page 1 fades out the progress wheel and fades in
     * the list, because on later pages the list is already showing.
     */
    private void UserReviewDataLoaded() {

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
     * Sends a success analytics event that holds the request URL and the raw response body.
     */
    private void tagEventForRatingLoadSuccess(Response response) {

        HashMap<String, Object> trackFollowersEventMap = new HashMap<>();
        trackFollowersEventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        trackFollowersEventMap.put("Request URL", response.getRequest().getUrl());
        trackFollowersEventMap.put("Response", response.getBody());
        EventManager.setClevertapEvents("Following Ratings Notification Load Success", trackFollowersEventMap);

    }

    /**
     * Sends the failure event. A null body is recorded as an empty string, so the map never holds
     * a null response value.
     */
    private void tagEventForRatingDataLoadFailed(Response response) {
        HashMap<String, Object> trackFollowersEventMap = new HashMap<>();
        String responseBody = "";
        if (null != response.getBody()) {
            responseBody = response.getBody();
        }
        trackFollowersEventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        trackFollowersEventMap.put("Response", responseBody);
        trackFollowersEventMap.put("Response Code", response.getResponseCode());
        trackFollowersEventMap.put("Request URL", response.getRequest().getUrl());
        EventManager.setClevertapEvents("Following Ratings Notification Load Failed", trackFollowersEventMap);
    }

    /**
     * Only code 200 is parsed; any other code goes to onUserReviewDataLoadFailed, and parsing
     * errors are only logged.
     */
    @Override
    public void onUserReviewDataLoaded(Response response) {

        Gson gson = new Gson();

        try {
            if (response.getResponseCode() == 200) {

                    mRatingReviewInfo = gson.fromJson(response.getBody(), RatingReviewInfo.class);

                    // Page 1 builds a new adapter over the parsed list and puts it on the
                    // RecyclerView.
                    if (mPageCounter == 1) {

                        mRatingReviewData = mRatingReviewInfo.getData();
                        mAdapter = new UsersDesignReviewNotificationAdapter(this,mRatingReviewData,this);
                        mRecyclerView.swapAdapter(mAdapter, false);

                    } else {
                        // Later pages append to the list. The insert starts at the old size, so
                        // with 20 items and 10 new ones the adapter is told about positions 20 to
                        // 29.
                        int insertStart = mRatingReviewData.size();
                        mRatingReviewData.addAll(mRatingReviewInfo.getData());
                        mAdapter.notifyItemRangeInserted(insertStart, mRatingReviewInfo.getData().size());

                    }

                    mTotalPages = mRatingReviewInfo.getTotalPages();

                    // Reaching the total shows the last-page state right away, without waiting for
                    // another scroll.
                    if (mPageCounter == mTotalPages) {
                        mAdapter.lastPage();
                    }

                    // A missing next page also ends paging. Integer.MAX_VALUE pushes the scroll
                    // listener's counter past mTotalPages, so the listener only calls lastPage.
                    if(mRatingReviewInfo.getNextPage()!=null)
                        mNextPage = mRatingReviewInfo.getNextPage();
                    else{
                        mAdapter.lastPage();
                        mNextPage = Integer.MAX_VALUE;
                    }

                    UserReviewDataLoaded();

                    tagEventForRatingLoadSuccess(response);
                }
            else {
                onUserReviewDataLoadFailed(response);
            }
        }
        catch (Exception e){
            e.printStackTrace();
            CrashReportManager.logException(0,TAG,"Parsing error",e);
            crashlytics.log(TAG + " Parsing Error\n" + e.toString());
        }
    }

    /**
     * A failure on page 1 changes the full-screen state, while a failure on a later page only
     * touches the adapter's footer. Both cases send the failure event at the end.
     */
    @Override
    public void onUserReviewDataLoadFailed(Response response) {

        if (mPageCounter == 1) {
            // Response code 0 is treated as no connection.
            if (response.getResponseCode() == 0) {
                onNoInternet();
            } else if (response.getResponseCode() == 204) {
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                NotificationsManager notificationsManager = new NotificationsManager();
                // On 204 the stored notification for mRowId is deleted, and the screen closes only
                // if at least one row was removed.
                int delete = notificationsManager.removeNotificationById(mRowId);
                if (delete>0)
                    finish();
            } else if (response.getResponseCode() == 500) {
                Toast.makeText(this, "Server error", Toast.LENGTH_LONG).show();
                onNoInternet();
            } else {
                onCouldNotLoadData();
            }

        } else {
            if (response.getResponseCode() == 0) {
                mAdapter.hideProgress();
            } else if (response.getResponseCode() == 204) {
                // A 204 on a later page means there are no more results, so the adapter shows its
                // last-page state.
                mAdapter.lastPage();
            } else if (response.getResponseCode() == 500) {
                Toast.makeText(this, "Server error", Toast.LENGTH_LONG).show();
                mAdapter.hideProgress();
            } else {
                mAdapter.hideProgress();
                Toast.makeText(this, "Problem loading products", Toast.LENGTH_LONG).show();
            }
        }

        tagEventForRatingDataLoadFailed(response);

    }

    /**
     * Full-screen no-connection state. It fades out the progress wheel and, if it is shown, the
     * list, then fades in the no-connection view inside the now-visible container.
     */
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
     * mPosition indexes mRatingReviewData, so adapter positions must match that list's order. The
     * clicked user's name, counts, image, follow state and id are passed to UsersProfileActivity
     * in a Bundle.
     */
    @Override
    public void onUserProfileClickListener(int mPosition) {
        Bundle bundle = new Bundle();
        tagEventForUserClicked(mRatingReviewData.get(mPosition).getUser());
        bundle.putString("userName", mRatingReviewData.get(mPosition).getUser().getName());
        bundle.putInt("followerCount", mRatingReviewData.get(mPosition).getUser().getTotalFollowers());
        bundle.putInt("followingCount", mRatingReviewData.get(mPosition).getUser().getTotalUsers());
        bundle.putInt("designersCount", mRatingReviewData.get(mPosition).getUser().getTotalDesigners());
        bundle.putString("image_url", mRatingReviewData.get(mPosition).getUser().getImage());
        bundle.putBoolean("isFollowing", mRatingReviewData.get(mPosition).getUser().getFollowing());
        bundle.putInt("id",mRatingReviewData.get(mPosition).getUser().getId());
        Intent intent = new Intent(UserReviewNotificationActivity.this,UsersProfileActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Records the signed-in user's stored name and follower counts next to the clicked user's
     * details, with the numbers converted to strings.
     */
    private void tagEventForUserClicked(User user) {

        HashMap<String, Object> trackFollowingNotificationUserClicked = new HashMap<>();

        //Getting user info
        SharedPreferencesManager pref = new SharedPreferencesManager(mContext);
        trackFollowingNotificationUserClicked.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        trackFollowingNotificationUserClicked.put("User Name", pref.getUserName());
        trackFollowingNotificationUserClicked.put("User Follower Count", String.valueOf(pref.getFollowersCount()));
        trackFollowingNotificationUserClicked.put("User Following Count", String.valueOf(pref.getFollowingCount()));

        //Setting clicked user info
        trackFollowingNotificationUserClicked.put("Following's Name", user.getName());
        trackFollowingNotificationUserClicked.put("Following's Id", "" + user.getId());
        trackFollowingNotificationUserClicked.put("Following's Follower Count", "" + user.getTotalFollowers());
        trackFollowingNotificationUserClicked.put("Following's Following Count", "" + user.getTotalUsers());
        trackFollowingNotificationUserClicked.put("Following Deisigner Count", "" + user.getTotalDesigners());

        EventManager.setClevertapEvents("Following Notification Rated Products User Clicked", trackFollowingNotificationUserClicked);
    }

}
