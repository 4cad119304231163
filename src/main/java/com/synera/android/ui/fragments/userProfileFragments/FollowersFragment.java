/*
 * Shows a paged list of the people who follow one user and lets the viewer follow or unfollow each
 * of them from the list. Pages are fetched by a GetFollowersAsync task built in getNextPage and
 * come back through onFollowersFetchSuccess or onFollowersFetchFailed. Those callbacks grow
 * mFriendsList and the FollowersListAdapter, or switch between the progress, no-internet and empty
 * views. A follow-button tap stores the row index in mLastClickPosition and starts a
 * FollowUserAsync or UnfollowUserAsync; the matching callback reads that same row to update it and
 * tag analytics events. Local broadcasts for follow, unfollow and login reset the paging fields
 * and reload from the first page.
 */
package com.synera.android.ui.fragments.userProfileFragments;

import app.adapters.MultiAdapter;
import app.adapters.ReportAdapter;
import app.diagnostics.PaymentCallbacks;
import app.font.opentype.MultiTypeAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import com.synera.android.Utils.CrashLogAndResponseHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.FollowUserAsync;
import com.synera.android.async.GetFollowersAsync;
import com.synera.android.async.UnfollowUserAsync;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.followers.FollowerInfo;
import com.synera.android.models.followers.Friend;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.UsersProfileActivity;
import com.synera.android.ui.adapters.userProfile.FollowersListAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Passes itself as the listener to every async task and adapter it creates, so all callbacks
 * arrive on this instance and share its fields; mActivity must be set by onAttach before onCreate
 * or any request runs.
 */
public class FollowersFragment extends Fragment implements PaginatedDataLoader, RippleView.OnRippleCompleteListener, GetFollowersAsync.FollowersDataListener, FollowersListAdapter.FollowersClickListener, FollowUserAsync.FollowUserLoader, UnfollowUserAsync.UnfollowUserLoader {
    private static final String TAG = "FollowersFragment";
    /**
     * Number of rows from the end of the list at which the scroll listener reacts; with 30 rows
     * loaded, reaching last visible position 19 gives 20 >= 30 - 10 and triggers it.
     */
    private static final int sThreshHold = 10;
    /**
     * Set when a page request starts and paired with mEndTime, which the fetch callbacks set, to
     * report the load duration in milliseconds.
     */
    private long mStartTime;
    private long mEndTime;
    private boolean isMyProfile;
    private int mAccountableId;
    private String mUserName;
    private RecyclerView mRecyclerView;
    private MaterialProgressBar mProgressWheel;
    private LinearLayout mProgressWheelLL;
    private LinearLayout mNoInternetLL;
    private TextView mEmptyTextView;
    private FollowersListAdapter mAdapter;
    private Activity mActivity;
    /**
     * Holds the list object taken from the first page's FollowerInfo and handed to the adapter, so
     * rows appended here later appear once the adapter is notified; stays null until a first page
     * succeeds.
     */
    private List<Friend> mFriendsList;
    /**
     * Shared by every view transition; each caller calls reset on it before adding the fades it
     * needs.
     */
    private AnimationSet mAnimationSet;
    private String mUrl;
    /**
     * Total page count from the latest successful page; the scroll listener compares it with
     * mPageCounter to mark the last page.
     */
    private Integer mTotalPages;
    /**
     * Next page number reported by the server; 0 blocks the scroll trigger, and Integer.MAX_VALUE
     * is stored when the server reports no next page.
     */
    private int mNextPage = 1;
    /**
     * Page number put in the request URL; 1 decides whether results replace the list and whether
     * failures use the full-screen views or only the adapter's progress state.
     */
    private int mPageCounter = 1;
    private FollowerInfo mFollowersInfo;
    private GetFollowersAsync mGetFollowersAsync;
    private NestedScrollView mNestedScrollView;
    private int totalItemsCount;
    private int visibleItemCount;
    private int pastVisibleitems;
    /**
     * Gate for the scroll trigger: cleared when the trigger fires so it fires once, then set again
     * by the second check in onScrolled.
     */
    private boolean loading = true;
    private RelativeLayout mConnectionContainer;
    /**
     * Row index of the last follow-button tap; the follow and unfollow callbacks read and update
     * mFriendsList at this index, so it is only meaningful while the list keeps the same rows.
     */
    private int mLastClickPosition;
    private ProgressDialog mProgressDialog;
    private FollowUserAsync mFollowAsync;
    private UnfollowUserAsync mUnfollowUserAsync;
    private SharedPreferencesManager mSharedPreferencesManager;
    /**
     * Makes the first-page load run once, from either onViewCreated or setUserVisibleHint.
     */
    private boolean mFollowersLoaded = false;

    /**
     * The bundle may carry userId, my_profile and userName, read in onCreate; without userId the
     * fragment uses id 0 and treats the profile as someone else's.
     */
    public static Fragment newInstance(Bundle bundle){
        Fragment fragment = new FollowersFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Queues the starting state, no-internet block fading out and progress wheel fading in; it
     * runs from onViewCreated after initViews, because the view fields are null before that.
     */
    private void setDefaultView() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
    }


    /**
     * Needs mActivity, so it can only run after onAttach; unfollowUser calls it again if the
     * dialog is still null.
     */
    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage(getString(R.string.please_wait));
    }

    /**
     * Used only when no page task exists yet; getNextPage replaces the task with a fresh one
     * before each request.
     */
    private void initAsync() {
        mGetFollowersAsync = new GetFollowersAsync(this, mActivity);
    }

    private void initNestedScrollView(View view) {
        mNestedScrollView = (NestedScrollView) view.findViewById(R.id.scrolling_container);
    }

    /**
     * The retry button reports to onComplete, which restarts loading through getFirstPageData.
     */
    private void initNoInternetView(View view) {
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainer);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        RippleView retryButton = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        retryButton.setOnRippleCompleteListener(this);
    }

    private void initProgressWheel(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    /**
     * The scroll listener uses LinearLayoutManager values: childCount is the number of rows on
     * screen, itemCount the adapter size, and the last visible position the index of the
     * bottom-most shown row.
     */
    private void initRecyclerView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager gridLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                visibleItemCount = mRecyclerView.getLayoutManager().getChildCount();
                totalItemsCount = mRecyclerView.getLayoutManager().getItemCount();
                pastVisibleitems = gridLayoutManager.findLastVisibleItemPosition();
                // Request the next page once the list is scrolled close to its end
                if (loading && mNextPage != 0) {
                    // Fires when the last visible row is within sThreshHold rows of the end: with
                    // 40 rows and last visible index 29, 30 >= 40 - 10. It also needs loading true
                    // and mNextPage not 0, and it clears loading so the same scroll does not fire
                    // again.
                    if ((pastVisibleitems + 1) >= (totalItemsCount - sThreshHold)) {
                        loading = false;
                        setNextPage();
                        // Once mPageCounter has passed mTotalPages, the adapter is told there are
                        // no more pages.
                        if (mPageCounter > mTotalPages) {
                            mAdapter.lastPage();
                        }
                    }
                }
                // Sets loading again once the visible window reaches far enough; with 30 rows, 8
                // on screen and last visible index 25, 30 - 8 = 22 <= 25 + 8 = 33, so loading
                // becomes true.
                if (!loading) {
                    if ((totalItemsCount - visibleItemCount) <= (pastVisibleitems + visibleItemCount)) {
                        loading = true;
                    }
                }
            }
        });
    }

    /**
     * Every view field must be found here before setDefaultView or any load call touches it; the
     * progress dialog is built here too, so follow taps can show it.
     */
    private void initViews(View view) {
        mEmptyTextView = (TextView) view.findViewById(R.id.emptyTextView);
        initRecyclerView(view);
        initProgressWheel(view);
        initNoInternetView(view);
        initProgressDialog();
        initNestedScrollView(view);
    }

    /**
     * Reads the tapped row through mLastClickPosition, so it must run before anything replaces
     * mFriendsList; the body goes through String.valueOf, so a null body is stored as the text
     * null.
     */
    private void tagEventForFollowUserFailure(Response response) {
        HashMap<String, String> props = new HashMap<>();
        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        props.put("Response Code", String.valueOf(response.getResponseCode()));
        props.put("Response", String.valueOf(response.getBody()));
        props.put("User Name", mSharedPreferencesManager.getUserName());
        props.put("User Follower Count", String.valueOf(mSharedPreferencesManager.getFollowersCount()));
        props.put("User Following Count", String.valueOf(mSharedPreferencesManager.getFollowingCount()));
        props.put("Follower User Name", mFriendsList.get(mLastClickPosition).getName());
        props.put("Follower's Follower Count", String.valueOf(mFriendsList.get(mLastClickPosition).getTotalFollowers()));
        props.put("Follower's Following Count", String.valueOf(mFriendsList.get(mLastClickPosition).getTotalUsers()));
        props.put("Followers Deisigner Count", String.valueOf(mFriendsList.get(mLastClickPosition).getTotalDesigners()));
        props.put("Source", TAG);
        EventManager.tagEvent("Follow Button Click Failure", props);
    }

    /**
     * Receives the row after onFollowUserSuccess has raised its follower count, and reads the
     * stored following count after that method raised it, so both reported values are post-follow.
     */
    private void tagEventForFollowUserSuccess(Friend friend) {
        HashMap<String, String> props = new HashMap<>();
        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        props.put("User Name", mSharedPreferencesManager.getUserName());
        props.put("User Follower Count", String.valueOf(mSharedPreferencesManager.getFollowersCount()));
        props.put("User Following Count", String.valueOf(mSharedPreferencesManager.getFollowingCount()));
        props.put("Follower User Name", friend.getName());
        props.put("Follower's Follower Count", String.valueOf(friend.getTotalFollowers()));
        props.put("Follower's Following Count", String.valueOf(friend.getTotalUsers()));
        props.put("Followers Deisigner Count", String.valueOf(friend.getTotalDesigners()));
        EventManager.tagEvent("Follow Button Click Success", props);
    }

    /**
     * Duration is mEndTime minus mStartTime; a request started at 1000 and failed at 1450 reports
     * 450.0. The raw body is put in without String.valueOf, unlike the follow events.
     */
    private void tagEventForFollowersLoadFailed(Response response) {
        HashMap<String, String> map = new HashMap<>();
        double numberOfMilliseconds = (mEndTime - mStartTime);
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Response Code", String.valueOf(response.getResponseCode()));
        map.put("Response", response.getBody());
        map.put("Request URL", response.getRequest().getUrl());
        map.put("Number Of milliseconds Taken", String.valueOf(numberOfMilliseconds));
        EventManager.tagEvent("Followers List Load Failed", map);
    }

    /**
     * Besides tagging the event, it sends a local user_profile broadcast after every successful
     * page, later pages included.
     */
    private void tagEventForFollowersLoadSuccess(Response response) {
        HashMap<String, String> map = new HashMap<>();
        double numberOfMilliseconds = (mEndTime - mStartTime);
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Request URL", response.getRequest().getUrl());
        map.put("Number Of milliseconds Taken", String.valueOf(numberOfMilliseconds));
        EventManager.tagEvent("Followers List Load Success", map);
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent("user_profile"));
    }

    /**
     * Carries the same data as the follow failure event except the Source entry, and it also reads
     * the row at mLastClickPosition.
     */
    private void tagEventForUnFollowClickFailure(Response response) {
        HashMap<String, String> props = new HashMap<>();
        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        props.put("Response Code", String.valueOf(response.getResponseCode()));
        props.put("Response", String.valueOf(response.getBody()));
        props.put("User Name", mSharedPreferencesManager.getUserName());
        props.put("User Follower Count", String.valueOf(mSharedPreferencesManager.getFollowersCount()));
        props.put("User Following Count", String.valueOf(mSharedPreferencesManager.getFollowingCount()));
        props.put("Follower User Name", mFriendsList.get(mLastClickPosition).getName());
        props.put("Follower's Follower Count", String.valueOf(mFriendsList.get(mLastClickPosition).getTotalFollowers()));
        props.put("Follower's Following Count", String.valueOf(mFriendsList.get(mLastClickPosition).getTotalUsers()));
        props.put("Followers Deisigner Count", String.valueOf(mFriendsList.get(mLastClickPosition).getTotalDesigners()));
        EventManager.tagEvent("Unfollow Button Click failure", props);
    }

    /**
     * Runs after the row's follower count and the stored following count were lowered, so the
     * reported values are the post-unfollow ones.
     */
    private void tagEventForUnFollowClickSuccess(Friend friend) {
        HashMap<String, String> props = new HashMap<>();
        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        props.put("User Name", mSharedPreferencesManager.getUserName());
        props.put("User Follower Count", String.valueOf(mSharedPreferencesManager.getFollowersCount()));
        props.put("User Following Count", String.valueOf(mSharedPreferencesManager.getFollowingCount()));
        props.put("Follower User Name", friend.getName());
        props.put("Follower's Follower Count", String.valueOf(friend.getTotalFollowers()));
        props.put("Follower's Following Count", String.valueOf(friend.getTotalUsers()));
        props.put("Followers Deisigner Count", String.valueOf(friend.getTotalDesigners()));
        props.put("Source", TAG);
        EventManager.tagEvent("Unfollow Button Click Success", props);
    }

    /**
     * The event name depends on isMyProfile, so the same tap counts as a click in the viewer's own
     * follower list or in someone else's.
     */
    private void tagEventForUserClicked(Friend friend) {
        HashMap<String, String> props = new HashMap<>();
        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        props.put("User Name", mSharedPreferencesManager.getUserName());
        props.put("User Follower Count", String.valueOf(mSharedPreferencesManager.getFollowersCount()));
        props.put("User Following Count", String.valueOf(mSharedPreferencesManager.getFollowingCount()));
        props.put("Follower User Name", friend.getName());
        props.put("Follower's Follower Count", String.valueOf(friend.getTotalFollowers()));
        props.put("Follower's Following Count", String.valueOf(friend.getTotalUsers()));
        props.put("Followers Deisigner Count", String.valueOf(friend.getTotalDesigners()));

        if (isMyProfile) {
            EventManager.tagEvent("My Follower User Clicked", props);
        } else {
            EventManager.tagEvent("Others User Follower Clicked", props);
        }
    }

    @Override
    public void couldNotLoadData() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        if (mConnectionContainer.isShown()) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
        }
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        mConnectionContainer.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    @Override
    public void followUser(long userId) {

        if (mFollowAsync != null) {
            mFollowAsync.cancel(true);
        }
        mFollowAsync = new FollowUserAsync(this);
        HashMap<String, String> postBodyParams = new HashMap<>();
        postBodyParams.put("user_id", String.valueOf(userId));
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(mActivity));
        headers.put("Token", getString(R.string.token));
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        try {
            JSONObject userObject = new JSONObject(sharedPreferencesManager.getLoginResponse());
            JSONObject headerObject = userObject.getJSONObject("mHeaders");
            String accessToken = headerObject.getJSONArray("access-token").get(0).toString();
            headers.put("access-token", accessToken);
            headers.put("client", headerObject.getJSONArray("client").get(0).toString());
            headers.put("token-type", headerObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid", headerObject.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            PaymentCallbacks.logToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
        Request request = new Request.RequestBuilder("https://api.store.example/api/v1/user/follow_user", Request.RequestTypeEnum.POST)
                .setHeaders(headers)
                .setBody(postBodyParams)
                .build();
        // The dialog stays up until a follow callback cancels or dismisses it; it must already
        // exist from initViews.
        mProgressDialog.show();

        mFollowAsync.executeTask(new Request[]{request});
    }

    @Override
    public void getFirstPageData() {
        try {
            mAnimationSet.reset();
            if (mRecyclerView.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
            }
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mEmptyTextView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
            if (mGetFollowersAsync == null) {
                initAsync();
            }
            getNextPage();
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(1, TAG, "URL dead", e);
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            CrashLogAndResponseHelpers.appendExceptionAndLog(e, ReportAdapter.newBuilder(TAG, " URL dead\n"), crashlytics);
        }
    }

    @Override
    public void getNextPage() {
        if (isAdded()) {

            // The start time is taken even when the request is then skipped, so the next reported
            // duration counts from the latest call.
            mStartTime = System.currentTimeMillis();
            if (mGetFollowersAsync.getStatus() != AsyncTask.Status.RUNNING) {
                mGetFollowersAsync.cancel(true);
                mGetFollowersAsync = new GetFollowersAsync(this, mActivity);
                // The user id comes from the fragment arguments and the page from mPageCounter;
                // for user 42 on page 1 the query ends with user_id=42&page=1.
                mUrl = "https://api.store.example/api/v1/user/friends?user_id=" + mAccountableId + "&page=" + mPageCounter;

                Logger.d(TAG, mUrl);
                HashMap<String, String> headers = new HashMap<>();
                try {
                    // Device-ID, Token, app_source and app_version are added before the login JSON
                    // is parsed, so they are sent even when no valid login response is stored.
                    headers.put("Device-ID", NetworkUtil.getDeviceId(mActivity));
                    headers.put("Token", getString(R.string.token));
                    headers.put("app_source", NetworkUtil.getSource());
                    headers.put("app_version", NetworkUtil.getAppVersion());
                    JSONObject userObject = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                    JSONObject headerObject = userObject.getJSONObject("mHeaders");
                    headers.put("access-token", headerObject.getJSONArray("access-token").get(0).toString());
                    headers.put("client", headerObject.getJSONArray("client").get(0).toString());
                    headers.put("token-type", headerObject.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", headerObject.getJSONArray("uid").get(0).toString());
                    headers.put("Sub-App", EventManager.SUB_APP);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                    PaymentCallbacks.logToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
                }
                Request request = new Request.RequestBuilder(mUrl, Request.RequestTypeEnum.GET)
                        .setHeaders(headers)
                        .build();
                mGetFollowersAsync.executeTask(new Request[]{request});
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // A ripple with any other id that reports here is ignored.
        if (rippleView.getId() == R.id.retry_button_ripple_container) {
            getFirstPageData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnimationSet = new AnimationSet(false);
        Synera myApp = (Synera) mActivity.getApplication();
        mSharedPreferencesManager = new SharedPreferencesManager(mActivity);
        MultiAdapter.registerReceiver("follow_click",
                LocalBroadcastManager.getInstance(mActivity), mFollowReceiver);
        MultiAdapter.registerReceiver("Unfollow_click",
                LocalBroadcastManager.getInstance(mActivity), mUnFollowReceiver);
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mLoginBroadCastReceiever, new IntentFilter("login_success"));
        Bundle mBundle = getArguments();
        // Arguments are read only when userId is present; otherwise mAccountableId stays 0,
        // isMyProfile false and mUserName null.
        if (mBundle != null && mBundle.containsKey("userId")) {
            mAccountableId = mBundle.getInt("userId");
            isMyProfile = mBundle.getBoolean("my_profile");
            mUserName = mBundle.getString("userName");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.frament_followers, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }
        if (mFollowAsync != null) {
            mFollowAsync.cancel(true);
        }
        if (mUnfollowUserAsync != null) {
            mUnfollowUserAsync.cancel(true);
        }
        if (mGetFollowersAsync != null) {
            mGetFollowersAsync.cancel(true);
        }
        if (mAdapter != null) {
            mAdapter.onFragmentDestroy();
        }
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mLoginBroadCastReceiever);
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mFollowReceiver);
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mUnFollowReceiver);
    }

    @Override
    public void onFollowUserFailure(Response response) {
        if (mFollowAsync != null) {
            mFollowAsync.cancel(true);
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
        if (response.getResponseCode() == 0) {
            Utils.showSnackBar(getString(R.string.no_internet), mActivity, 0);
        } else {
            Utils.showSnackBar(getString(R.string.try_later), mActivity, 0);
        }
        tagEventForFollowUserFailure(response);
    }

    @Override
    public void onFollowUserSuccess(Response response) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (mFollowAsync != null) {
            mFollowAsync.cancel(true);
        }

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }

        if (response.getResponseCode() == 200) {
            Friend follower = mFriendsList.get(mLastClickPosition);
            follower.setFollowing(true);
            follower.setTotalFollowers(follower.getTotalFollowers() + 1);
            mFriendsList.set(mLastClickPosition, follower);
            mAdapter.notifyItemChanged(mLastClickPosition);
            Utils.showSnackBar(getString(R.string.follow_success) + " " + mFriendsList.get(mLastClickPosition).getName(), mActivity, 0);
            mSharedPreferencesManager.setFollowingCount(mSharedPreferencesManager.getFollowingCount() + 1);
            // Sends follow_click, the action name passed with mFollowReceiver to
            // MultiAdapter.registerReceiver in onCreate.
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent("follow_click"));
            tagEventForFollowUserSuccess(follower);
        } else {
            onFollowUserFailure(response);
        }
    }

    @Override
    public void onFollowerClicked(View v, int position) {

        Friend follower = mFriendsList.get(position);
        int viewId = v.getId();
        switch (viewId) {
            case R.id.follow_button_rippleView:
                // Saved before the request so the callbacks can find the row; only this branch
                // updates it, so a profile tap leaves it unchanged.
                mLastClickPosition = position;
                // A logged-out viewer gets the login screen instead of a request; that cast
                // requires the host activity to be a BaseMenuActivity.
                if (mSharedPreferencesManager.getLoggedIn()) {
                    // The row's current following flag chooses the action, so each tap toggles it:
                    // following leads to unfollow, not following to follow.
                    if (follower.getFollowing()) {
                        unfollowUser(follower.getId());
                    } else {
                        followUser(follower.getId());
                    }
                } else {
                    mSharedPreferencesManager.setLoginFragmentShown(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Log in to follow this user\n\nConnect using");
                    ((BaseMenuActivity) mActivity).showLoginFragment(bundle);
                }
                break;

            case R.id.rippleView:
                // Passes the row's counts, image and following flag to the profile screen; the
                // follower's id goes under the key id.
                Bundle bundle = new Bundle();
                bundle.putString("userName", follower.getName());
                bundle.putInt("followerCount", follower.getTotalFollowers());
                bundle.putInt("followingCount", follower.getTotalUsers());
                bundle.putInt("designersCount", follower.getTotalDesigners());
                bundle.putString("image_url", follower.getImage());
                bundle.putBoolean("isFollowing", follower.getFollowing());
                bundle.putInt("id", follower.getId());
                Intent intent = new Intent(mActivity, UsersProfileActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

                tagEventForUserClicked(follower);

                break;
        }

    }

    @Override
    public void onFollowersDataLoaded() {
        mNoInternetLL.setVisibility(View.GONE);
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
        if (mPageCounter == 1) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
        }
    }

    @Override
    public void onFollowersFetchFailed(Response response) {
        int responseCode = response.getResponseCode();
        Logger.d(TAG, " " + responseCode);
        Logger.d(TAG, " " + response.getBody());
        // Set before any branch so the failure event always has a duration.
        mEndTime = System.currentTimeMillis();
        if (mPageCounter == 1) {
            if (responseCode == 0) {
                onNoInternet();
            } else if (responseCode == 204) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                // The text is set only while attached, because the fragment's getString needs its
                // context.
                if (isAdded()){
                    mEmptyTextView.setVisibility(View.VISIBLE);
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mEmptyTextView));

                    if (isMyProfile) {
                        mEmptyTextView.setText(getString(R.string.no_followers));
                    } else {
                        // For another user's list the argument user name comes first, then a space
                        // and the no_followers_for_other_user text.
                        mEmptyTextView.setText(mUserName.concat(" " + getString(R.string.no_followers_for_other_user)));
                    }
                }

            } else if (responseCode == 500) {
                Toast.makeText(mActivity, "Server error", Toast.LENGTH_LONG).show();
                onNoInternet();
            } else {
                couldNotLoadData();
            }
        } else {
            if (responseCode == 0) {
                mAdapter.hideProgress();
            } else if (responseCode == 204) {
                mAdapter.lastPage();
            } else if (responseCode == 500) {
                Toast.makeText(mActivity, "Server error", Toast.LENGTH_LONG).show();
                mAdapter.hideProgress();
            } else {
                mAdapter.hideProgress();
            }
        }
        tagEventForFollowersLoadFailed(response);
    }

    @Override
    public void onFollowersFetchSuccess(Response response) {
        try {
            if (response.getResponseCode() == 200) {
                Gson gson = new Gson();
                Logger.d(TAG, " " + response.getBody());
                mFollowersInfo = gson.fromJson(response.getBody(), FollowerInfo.class);
                mEndTime = System.currentTimeMillis();
                // A 200 with an empty friends array goes to the failure path; on page 1 it ends in
                // couldNotLoadData, since 200 matches none of the special codes there.
                if (mFollowersInfo.getFriends().size() == 0) {
                    onFollowersFetchFailed(response);
                } else {
                    if (mPageCounter == 1) {
                        mFriendsList = mFollowersInfo.getFriends();
                        mAdapter = new FollowersListAdapter(mFriendsList, FollowersFragment.this, isMyProfile);
                        mRecyclerView.swapAdapter(mAdapter, false);
                    } else {
                        // With 20 rows before and 20 new, the range inserted starts at 20 and
                        // covers 20 items.
                        int previousSize = mFriendsList.size();
                        mFriendsList.addAll(mFollowersInfo.getFriends());
                        mAdapter.notifyItemRangeInserted(previousSize, mFriendsList.size() - previousSize);
                    }
                    // mTotalPages and mNextPage are refreshed from each page; a missing next page
                    // marks the adapter's last page and stores Integer.MAX_VALUE.
                    mTotalPages = mFollowersInfo.getTotalPages();
                    if (mFollowersInfo.getNextPage() != null) {
                        mNextPage = mFollowersInfo.getNextPage();
                    } else {
                        mAdapter.lastPage();
                        mNextPage = Integer.MAX_VALUE;
                    }
                    // Only the viewer's own list updates the stored follower count, using the
                    // server's total rather than the number of rows loaded.
                    if (isMyProfile) {
                        mSharedPreferencesManager.setFollowersCount(mFollowersInfo.getTotalFollowers());
                    }
                    onFollowersDataLoaded();
                    tagEventForFollowersLoadSuccess(response);

                }
            } else {
                onFollowersFetchFailed(response);
            }

        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(1, TAG, "PARSE ERROOR", e);
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            CrashLogAndResponseHelpers.appendExceptionAndLog(e, ReportAdapter.newBuilder(TAG, " Parse error\n"), crashlytics);
        }
    }

    @Override
    public void onNoInternet() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mRecyclerView.setVisibility(View.GONE);
        mNoInternetLL.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isMyProfile) {
            EventManager.tagAppFlow("Users Followers Screen");
        }
    }

    @Override
    public void onRetryButtonClicked() {
        try {
            if (mPageCounter == 1) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
                if (!mProgressWheel.isShown()) {
                    mConnectionContainer.setVisibility(View.VISIBLE);
                }
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheel));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                if (mNoInternetLL.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
                }
                getNextPage();
            } else {
                mAdapter.showProgress();
                getNextPage();
            }
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "ShowProgress on page number: " + mPageCounter + " and url: " + mUrl, e);
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            PaymentCallbacks.logToCrashlytics(ReportAdapter.newBuilder(TAG, " Page counter ").append(mPageCounter).append(" url "), mUrl, "\n", e, crashlytics);
        }
    }

    @Override
    public void onUnfollowUserFailure(Response response) {
        if (mUnfollowUserAsync != null) {
            mUnfollowUserAsync.cancel(true);
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
        if (response.getResponseCode() == 0) {
            Utils.showSnackBar(getString(R.string.no_internet), mActivity, 0);
        } else {
            Utils.showSnackBar(getString(R.string.try_later), mActivity, 0);
        }
        tagEventForUnFollowClickFailure(response);
    }

    @Override
    public void onUnfollowUserSuccess(Response response) {
        if (mUnfollowUserAsync != null) {
            mUnfollowUserAsync.cancel(true);
        }

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
        if (response.getResponseCode() == 200) {
            Friend follower = mFriendsList.get(mLastClickPosition);
            follower.setFollowing(false);
            follower.setTotalFollowers(follower.getTotalFollowers() - 1);
            mFriendsList.set(mLastClickPosition, follower);
            mAdapter.notifyItemChanged(mLastClickPosition);
            // Keeps the stored following count from going below zero: 3 becomes 2, while 0 stays
            // 0.
            if (mSharedPreferencesManager.getFollowingCount() >= 1) {
                mSharedPreferencesManager.setFollowingCount(mSharedPreferencesManager.getFollowingCount() - 1);
            }
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent("follow_click"));
            tagEventForUnFollowClickSuccess(follower);
        } else {
            onUnfollowUserFailure(response);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setDefaultView();
        if (!isMyProfile) {
            getFirstPageData();
            mFollowersLoaded = true;
        }
    }

    @Override
    public void setFirstPageData(String response) {

    }

    @Override
    public void setNextPage() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isMyProfile) {
            // For the own list, records the screen name on UserProfileFragment and tags it only
            // when that profile screen is visible.
            UserProfileFragment.setSetCurrentScreen("My Followers Screen");
            if (UserProfileFragment.isUserProfileVisible) {
                UserProfileFragment.tagUserProfileScreen();
            }

        }
        if (isVisibleToUser && isResumed() && !mFollowersLoaded) {
            getFirstPageData();
            mFollowersLoaded = true;
        }
    }

    @Override
    public void unfollowUser(long userId) {
        if (mProgressDialog == null) {
            initProgressDialog();
        }
        mProgressDialog.show();

        if (mUnfollowUserAsync != null) {
            mUnfollowUserAsync.cancel(true);
        }
        mUnfollowUserAsync = new UnfollowUserAsync(this);
        String url = MultiTypeAdapter.concat(userId, "https://api.store.example/api/v1/user/unfollow_user?user_id=");
        HashMap<String, String> header = new HashMap<>();
        header.put("Device-ID", NetworkUtil.getDeviceId(mActivity));
        header.put("Token", getString(R.string.token));
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        try {
            JSONObject userObject = new JSONObject(sharedPreferencesManager.getLoginResponse());
            JSONObject headerObject = userObject.getJSONObject("mHeaders");
            header.put("access-token", headerObject.getJSONArray("access-token").get(0).toString());
            header.put("client", headerObject.getJSONArray("client").get(0).toString());
            header.put("token-type", headerObject.getJSONArray("token-type").get(0).toString());
            header.put("uid", headerObject.getJSONArray("uid").get(0).toString());
            header.put("app_source", NetworkUtil.getSource());
            header.put("app_version", NetworkUtil.getAppVersion());
            header.put("Sub-App", EventManager.SUB_APP);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            PaymentCallbacks.logToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.DELETE).setHeaders(header).build();
        mUnfollowUserAsync.executeTask(new Request[]{request});
    }

    // On my own profile, reload only if the unfollowed user is in this list
    private final BroadcastReceiver mUnFollowReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isMyProfile) {
                // A missing user_id extra reads as 0, which only matches a row whose id is 0.
                int unfollwedUserId = intent.getIntExtra("user_id", 0);
                if (mFriendsList != null && mFriendsList.size() > 0) {
                    for (int i = 0; i < mFriendsList.size(); i++) {
                        Logger.d(TAG, "unfollow Id : " + unfollwedUserId);
                        Logger.d(TAG, "user id : " + mFriendsList.get(i).getId());
                        if (mFriendsList.get(i).getId() == unfollwedUserId) {
                            // Page counter 1 and mNextPage 0 make the reload start over and hold
                            // the scroll trigger until a new page sets mNextPage.
                            mPageCounter = 1;
                            mNextPage = 0;
                            getFirstPageData();
                            break;
                        }
                    }
                }
            } else {
                // On another user's list any unfollow event reloads, with no id check.
                mPageCounter = 1;
                mNextPage = 0;
                getFirstPageData();
            }
        }
    };

    private final BroadcastReceiver mLoginBroadCastReceiever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only another user's list reloads on login or logout, compared case-insensitively; a
            // null or different login_status is ignored.
            if (!isMyProfile) {
                String message = intent.getStringExtra("login_status");
                if (message != null && (message.equalsIgnoreCase("logout") || message.equalsIgnoreCase("login"))) {
                    Logger.d(TAG, "login received");
                    mPageCounter = 1;
                    mNextPage = 0;
                    getFirstPageData();
                }
            }
        }
    };

    private final BroadcastReceiver mFollowReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from page 1 on each event it receives, without reading the intent.
            mPageCounter = 1;
            mNextPage = 0;
            getFirstPageData();
        }
    };
}
