/*
 * Shows the list of users that one account follows, page by page, and lets the viewer follow or
 * unfollow each listed user. Loading starts when the page first becomes visible, or on retry:
 * getFirstPageData queues fade animations and calls getNextPage, which sends a GET for
 * mAccountableId and mPageCounter with auth headers read from the stored login response.
 * GetFollowingListAsync reports back to onFollowersLoadedSuccess or onFollowersLoadingFailed,
 * which build the adapter on page one and append rows on later pages. Scrolling near the end moves
 * mPageCounter forward through setNextPage and asks for the next page. Follow and unfollow taps
 * store mLastClickPosition and send a POST or DELETE; the callbacks update that row and the stored
 * following count, then send local broadcasts that this fragment's receivers also handle by
 * reloading page one.
 */
package com.synera.android.ui.fragments.userProfileFragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.synera.android.async.GetFollowingListAsync;
import com.synera.android.async.UnfollowUserAsync;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.followings.FollowingUsers;
import com.synera.android.models.followings.Followings;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.UsersProfileActivity;
import com.synera.android.ui.adapters.userProfile.FollowingUsersAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the listener for its own list, follow and unfollow tasks, the adapter's row clicks and
 * the retry ripple, so every network result and tap comes back into this one object and shares its
 * fields.
 */
public class FollowingFragment extends Fragment implements PaginatedDataLoader, RippleView.OnRippleCompleteListener,
        GetFollowingListAsync.FollowingListingListener, FollowingUsersAdapter.FollowingClickListener,
        UnfollowUserAsync.UnfollowUserLoader, FollowUserAsync.FollowUserLoader {
    /**
     * Used as the log tag, as the "Source" attribute in follow and unfollow events, and as the
     * prefix of crash log messages.
     */
    private static final String TAG = "FollowingFragment";

    /**
     * Number of rows from the end of the list at which the scroll listener asks for the next page;
     * with 30 rows loaded, paging starts once the last visible position plus one reaches 20, that
     * is, at position 19.
     */
    private static final int sThreshHold = 10;

    // View dependant declaration
    private AnimationSet mAnimationSet;
    private RecyclerView mRecyclerView;
    private LinearLayout mProgressWheelLL;
    private TextView mEmptyTextView;
    /**
     * Shown together with mNoInternetLL for the no-network and retry states and faded out once
     * data arrives; the first-page handlers switch its visibility.
     */
    private RelativeLayout mConnectionContainer;
    private LinearLayout mNoInternetLL;
    private NestedScrollView mNestedScrollView;

    //Pagination declarations
    private int mNextPage = 1, mPageCounter = 1;
    /**
     * Holds the last list URL built in getNextPage, so the crash log in onRetryButtonClicked can
     * report which page request was involved.
     */
    private String mUrl;
    /**
     * Set from each successful response; the scroll listener compares mPageCounter against it to
     * choose between another request and the end-of-list footer.
     */
    private Integer mTotalPages;

    // Normal Declarations
    private boolean loading = true;
    /**
     * Written by the scroll listener on every scroll callback and read only within that callback.
     */
    private int pastVisibleitems, visibleItemCount, totalItemsCount;
    /**
     * Id of the account whose following list is requested, read from the "userId" argument; it
     * stays 0 when that key is absent.
     */
    private int mAccountableId;
    /**
     * Set just before each list request; mEndTime minus this value gives the load time reported in
     * the success and failure events.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Built again for each page-one result and swapped into the RecyclerView; later pages only
     * notify it of inserted rows.
     */
    private FollowingUsersAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so later pages are appended here in place,
     * and follow and unfollow results change rows here before notifying the adapter.
     */
    private List<FollowingUsers> mFollowingUsers;
    private MaterialProgressBar mProgressWheel;
    private Activity mActivity;
    /**
     * The most recently parsed page, which supplies the next page number, the total page count
     * and, on the user's own profile, the total following count.
     */
    private Followings mFollowing;
    private ProgressDialog mProgressDialog;
    /**
     * Adapter position of the last follow-button tap; the follow and unfollow callbacks and
     * failure events read the row at this index, so it must still point to the same user when the
     * response arrives.
     */
    private int mLastClickPosition;
    private SharedPreferencesManager mSharedPreferencesManager;
    /**
     * From the "my_profile" argument; it selects the empty-list text and event names, decides
     * whether an unfollow removes the row, and decides how the broadcast receivers react.
     */
    private boolean isMyProfile;
    /**
     * Set the first time getFirstPageData runs, so setUserVisibleHint starts the first load only
     * once, however often the page becomes visible again.
     */
    private boolean mFollowingLoaded = false;
    /**
     * Each task field keeps the last task started, so a new request can cancel the previous one
     * and onDestroy can cancel any still outstanding.
     */
    private FollowUserAsync mFollowAsync;
    private UnfollowUserAsync mUnfollowUserAsync;
    private GetFollowingListAsync mGetFollowingListAsync;
    /**
     * From the "userName" argument; used to build the empty-list message when showing another
     * user's list.
     */
    private String mUserName;

    /**
     * Used when a page after the first fails with a code outside 0, 204 and 500; it only hides the
     * adapter's footer progress and keeps the rows already loaded.
     */
    private void couldNotLoadFollowersFooterView() {
        mAdapter.hideProgress();
    }

    /**
     * getFirstPageData calls this when no task exists yet, because getNextPage reads the task's
     * status before it builds a new one.
     */
    private void initAsync() {
        mGetFollowingListAsync = new GetFollowingListAsync(this, mActivity);
    }

    private void initNestedScrollView(View rootView) {
        mNestedScrollView = rootView.findViewById(R.id.scrolling_container);
    }

    /**
     * A completed ripple on the retry button calls onComplete, which restarts loading through
     * getFirstPageData.
     */
    private void initNoInternetView(View rootView) {
        mConnectionContainer = rootView.findViewById(R.id.connectionContainer);
        mNoInternetLL = rootView.findViewById(R.id.noInternetLL);
        RippleView retryButttonRippleView = rootView.findViewById(R.id.retry_button_ripple_container);
        retryButttonRippleView.setOnRippleCompleteListener(this);
    }

    /**
     * The dialog is shown while a follow or unfollow request runs and closed by their callbacks;
     * followUser and unfollowUser create it again if it is null.
     */
    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage(getString(R.string.please_wait));
    }

    /**
     * This wrapper is the full-screen loader for page one; later pages use the adapter's footer
     * progress instead.
     */
    private void initProgressWheel(View rootView) {
        mProgressWheelLL = rootView.findViewById(R.id.progressWheelLL);
        mProgressWheel = rootView.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    /**
     * Attaches a vertical layout manager and a scroll listener that drives pagination through
     * loading, mNextPage, mPageCounter and mTotalPages.
     */
    private void initRecyclerView(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) mRecyclerView.getLayoutManager();
                // Child count is the number of rows laid out on screen, item count is the adapter
                // total, and the last visible position is zero-based, hence the plus one below.
                visibleItemCount = mRecyclerView.getLayoutManager().getChildCount();
                totalItemsCount = mRecyclerView.getLayoutManager().getItemCount();
                pastVisibleitems = layoutManager.findLastVisibleItemPosition();

                // Request the next page once the last visible item comes within the threshold of the end
                if (loading) {
                    // mNextPage is 0 only after a receiver has reset paging for a reload, which
                    // blocks scroll paging until a response sets it again. With 25 rows this fires
                    // once the last visible position is 14 or more, since 15 >= 25 - 10.
                    if (mNextPage != 0 && (pastVisibleitems + 1) >= totalItemsCount - sThreshHold) {
                        // Cleared first so further scroll callbacks skip this block until it is
                        // set true again.
                        loading = false;
                        // Copies mNextPage into mPageCounter. After the last page mNextPage is
                        // Integer.MAX_VALUE, so mPageCounter goes past mTotalPages and the else
                        // branch shows the end of the list without a request.
                        setNextPage();
                        if (mPageCounter <= mTotalPages) {
                            // With mPageCounter above 1, onRetryButtonClicked shows the footer
                            // progress and calls getNextPage.
                            onRetryButtonClicked();
                        } else {
                            mAdapter.lastPage();
                        }
                    }
                }
                // Sets loading true again when the rows not on screen number no more than the last
                // visible position plus the visible count; with 20 rows, 8 on screen and position
                // 15 last visible, 12 <= 23, so it is set back within the same callback.
                if (!loading && (totalItemsCount - visibleItemCount)
                        <= (pastVisibleitems + visibleItemCount)) {
                    loading = true;
                }
            }
        });
    }

    /**
     * setDefaultView runs last because it uses mNoInternetLL and mProgressWheelLL, which the init
     * calls above look up; the shared mAnimationSet must already exist from onCreate.
     */
    private void initViews(View view) {
        mEmptyTextView = view.findViewById(R.id.emptyTextView);
        initRecyclerView(view);
        initProgressWheel(view);
        initNoInternetView(view);
        initProgressDialog();
        initNestedScrollView(view);
        setDefaultView();
    }

    /**
     * The bundle should carry "userId", "my_profile" and "userName"; onCreate reads all three only
     * when "userId" is present.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new FollowingFragment() ;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called only for a non-empty first page: it resets the shared animation set and fades out the
     * no-network views, and on page one also swaps the loader for the list.
     */
    private void onFollowersDataLoaded() {
        mNoInternetLL.setVisibility(View.GONE);
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));
        if (mPageCounter == 1) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
        }
    }

    /**
     * Used when a later page fails with no network or a server error; rows already shown stay and
     * only the footer spinner is hidden.
     */
    private void onNoInternetFooterView() {
        mAdapter.hideProgress();
    }

    /**
     * Starting state before any request: the no-internet layout fades out and the full-screen
     * loader fades in.
     */
    private void setDefaultView() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
    }

    /**
     * Elapsed time is stored as a double and sent as text, so 350 ms becomes "350.0". It also
     * sends a local "user_profile" broadcast after each successful page.
     */
    private void tagEventFollowersLoadSuccess(Response response) {
        HashMap<String, Object> eventAttributes = new HashMap<>();
        double numberOfMilliSecondsTaken = mEndTime - mStartTime;
        eventAttributes.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventAttributes.put("Request URL", response.getRequest().getUrl());
        eventAttributes.put("Number Of milliseconds Taken", String.valueOf(numberOfMilliSecondsTaken));
        EventManager.setClevertapEvents("Following Users List Load Success", eventAttributes);
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent("user_profile"));
    }

    /**
     * Sent only for page-one failures, and includes the response code, the raw body and the
     * request URL.
     */
    private void tagEventFollowingUserLoadFailure(Response response) {
        HashMap<String, String> eventAttributes = new HashMap<String, String>();
        double numberOfMilliSecondsTaken = mEndTime - mStartTime;
        eventAttributes.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventAttributes.put("Response Code", String.valueOf(response.getResponseCode()));
        eventAttributes.put("Response", response.getBody());
        eventAttributes.put("Request URL", response.getRequest().getUrl());
        eventAttributes.put("Number Of milliseconds Taken", String.valueOf(numberOfMilliSecondsTaken));
        EventManager.tagEvent("Following Users List Load Failure", eventAttributes);
    }

    /**
     * Reads the clicked user's details from mFollowingUsers at mLastClickPosition, so that index
     * must still match the tapped row.
     */
    private void tagEventForFollowUserFailure(Response response) {
        HashMap<String, String> eventAttributes = new HashMap<String, String>();
        eventAttributes.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventAttributes.put("Response Code", String.valueOf(response.getResponseCode()));
        eventAttributes.put("Response", String.valueOf(response.getBody()));
        eventAttributes.put("User Name", mSharedPreferencesManager.getUserName());
        eventAttributes.put("User Follower Count", String.valueOf(mSharedPreferencesManager.getFollowersCount()));
        eventAttributes.put("User Following Count", String.valueOf(mSharedPreferencesManager.getFollowingCount()));
        // Reads the row from the whole loaded list at mLastClickPosition.
        eventAttributes.put("Following user Name", mFollowingUsers
                .get(mLastClickPosition).getName());
        eventAttributes.put("Following's Follower Count", String.valueOf(mFollowingUsers
                .get(mLastClickPosition).getTotalFollowers()));
        eventAttributes.put("Following's Following Count", String.valueOf(mFollowingUsers
                .get(mLastClickPosition).getTotalUsers()));
        eventAttributes.put("Following Deisigner Count", String.valueOf(mFollowingUsers
                .get(mLastClickPosition).getTotalDesigners()));
        eventAttributes.put("Source",TAG);
        EventManager.tagEvent("Follow Button Click Failure", eventAttributes);
    }

    /**
     * Takes the row updated by onFollowUserSuccess, so its follower count already includes the new
     * follow.
     */
    private void tagEventForFollowUserSuccess(FollowingUsers users) {
        HashMap<String, String> eventAttributes = new HashMap<String, String>();
        eventAttributes.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventAttributes.put("User Name", mSharedPreferencesManager.getUserName());
        eventAttributes.put("User Follower Count", String.valueOf(mSharedPreferencesManager.getFollowersCount()));
        eventAttributes.put("User Following Count", String.valueOf(mSharedPreferencesManager.getFollowingCount()));
        eventAttributes.put("Following user Name", users.getName());
        eventAttributes.put("Following's Follower Count", String.valueOf(users.getTotalFollowers()));
        eventAttributes.put("Following's Following Count", String.valueOf(users.getTotalUsers()));
        eventAttributes.put("Following Deisigner Count", String.valueOf(users.getTotalDesigners()));
        eventAttributes.put("Source",TAG);
        EventManager.tagEvent("Follow Button Click Success", eventAttributes);
    }

    /**
     * Same attributes as the follow failure event, read from the row at mLastClickPosition.
     */
    private void tagEventForUnFollowClickFailure(Response response) {
        HashMap<String ,String> mParams = new HashMap<>();
        mParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        mParams.put("Response Code", String.valueOf(response.getResponseCode()));
        mParams.put("Response", String.valueOf(response.getBody()));
        mParams.put("User Name", mSharedPreferencesManager.getUserName());
        mParams.put("User Follower Count", String.valueOf(mSharedPreferencesManager.getFollowersCount()));
        mParams.put("User Following Count", String.valueOf(mSharedPreferencesManager.getFollowingCount()));
        mParams.put("Following user Name", mFollowingUsers
                .get(mLastClickPosition).getName());
        mParams.put("Following's Follower Count", String.valueOf(mFollowingUsers
                .get(mLastClickPosition).getTotalFollowers()));
        mParams.put("Following's Following Count", String.valueOf(mFollowingUsers
                .get(mLastClickPosition).getTotalUsers()));
        mParams.put("Following Deisigner Count", String.valueOf(mFollowingUsers
                .get(mLastClickPosition).getTotalDesigners()));
        mParams.put("Source",TAG);
        EventManager.tagEvent("Unfollow Button Click failure", mParams);
    }

    /**
     * Gets the row after its follower count has been reduced, and before the own-profile removal
     * can change the list.
     */
    private void tagEventForUnFollowClickSuccess(FollowingUsers users) {
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        mParams.put("User Name", mSharedPreferencesManager.getUserName());
        mParams.put("User Follower Count", String.valueOf(mSharedPreferencesManager.getFollowersCount()));
        mParams.put("User Following Count", String.valueOf(mSharedPreferencesManager.getFollowingCount()));
        mParams.put("Following user Name", users.getName());
        mParams.put("Following's Follower Count", String.valueOf(users.getTotalFollowers()));
        mParams.put("Following's Following Count", String.valueOf(users.getTotalUsers()));
        mParams.put("Following Deisigner Count", String.valueOf(users.getTotalDesigners()));
        mParams.put("Source",TAG);
        EventManager.tagEvent("Unfollow Button Click Success", mParams);
    }

    /**
     * The event name depends on whether the list belongs to the viewer's own profile.
     */
    private void tagEventForUserClicked(FollowingUsers users) {
        HashMap<String, String> eventAttributes = new HashMap<String, String>();
        eventAttributes.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventAttributes.put("User Name", mSharedPreferencesManager.getUserName());
        eventAttributes.put("User Follower Count", String.valueOf(mSharedPreferencesManager.getFollowersCount()));
        eventAttributes.put("User Following Count", String.valueOf(mSharedPreferencesManager.getFollowingCount()));
        eventAttributes.put("Following's Name", users.getName());
        eventAttributes.put("Following's Follower Count", String.valueOf(users.getTotalFollowers()));
        eventAttributes.put("Following's Following Count", String.valueOf(users.getTotalUsers()));
        eventAttributes.put("Following Deisigner Count", String.valueOf(users.getTotalDesigners()));
        if (isMyProfile) {
            EventManager.tagEvent("My Following User Clicked",eventAttributes);
        } else {
            EventManager.tagEvent("Others Following User Clicked",eventAttributes);
        }
    }

    /**
     * Page-one fallback for codes other than 0, 204 and 500, including a 200 whose list is empty;
     * it hides the list and loader and shows the no-internet layout with its retry button.
     */
    @Override
    public void couldNotLoadFollowers() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        // Queues a fade-out only when the container is already on screen; it is then made visible
        // so that mNoInternetLL can fade in.
        if (mConnectionContainer.isShown()) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
        }
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        mConnectionContainer.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    /**
     * Cancels any earlier follow task, shows the dialog, and sends a POST whose body has the
     * target "user_id". The callbacks then use mLastClickPosition to find the row to update.
     */
    @Override
    public void followUser(long id) {
        if (mFollowAsync != null) {
            mFollowAsync.cancel(true);
        }
        mFollowAsync = new FollowUserAsync(this);

        if (mProgressDialog == null) {
            initProgressDialog();
        }
        mProgressDialog.show();
        HashMap<String, String> mBodyParam = new HashMap<>();
        mBodyParam.put("user_id", String.valueOf(id));

        String mUrl = "https://api.shop.example/api/v1/user/follow_user";
        HashMap<String, String> mHeaderParam = new HashMap<>();
        mHeaderParam.put("Device-ID", NetworkUtil.getDeviceId(mActivity));
        mHeaderParam.put("Token", getString(R.string.token));

        // Reads the stored login response through a manager built on the application context
        // rather than the mSharedPreferencesManager field.
        SharedPreferencesManager mPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        try {
            // The login response is expected to hold an "mHeaders" object whose values are arrays;
            // the first element of each array becomes a request header.
            JSONObject mObject = new JSONObject(mPreferencesManager.getLoginResponse())
                    .getJSONObject("mHeaders");
            mHeaderParam.put("access-token", mObject.getJSONArray("access-token").get(0).toString());
            mHeaderParam.put("client", mObject.getJSONArray("client").get(0).toString());
            mHeaderParam.put("token-type", mObject.getJSONArray("token-type").get(0).toString());
            mHeaderParam.put("uid", mObject.getJSONArray("uid").get(0).toString());
            mHeaderParam.put("app_source", NetworkUtil.getSource());
            mHeaderParam.put("app_version", NetworkUtil.getAppVersion());
            mHeaderParam.put("Sub-App", EventManager.SUB_APP);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics fc = FirebaseCrashlytics.getInstance();
            String err = TAG + " \n";
            fc.log(err);
            fc.recordException(e);
        }

        Request mRequest = new Request.RequestBuilder(mUrl, Request.RequestTypeEnum.POST)
                .setHeaders(mHeaderParam).setBody(mBodyParam).build();
        mFollowAsync.executeTask(mRequest);
    }

    /**
     * Loads whatever page mPageCounter holds; the receivers set it to 1 before calling, while the
     * retry button path leaves it as it was. It also marks the list as loaded so later visibility
     * changes do not start it again.
     */
    @Override
    public void getFirstPageData() {
        try {
            mFollowingLoaded = true;
            mAnimationSet.reset();
            // The list is faded out only if it is already visible, so a reload over existing rows
            // first clears them while the loader fades in.
            if (mRecyclerView.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
            }
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mEmptyTextView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));

            // getNextPage reads this task's status, so one must exist before it is called.
            if (mGetFollowingListAsync == null) {
                initAsync();
            }
            getNextPage();
        } catch (Exception e) {
            // Any failure while starting the load is only logged; the animations queued so far
            // stay in place.
            e.printStackTrace();
            CrashReportManager.logException(1, TAG, "URL dead", e);
            FirebaseCrashlytics fc = FirebaseCrashlytics.getInstance();
            String err = TAG + " URL Dead\n";
            fc.log(err);
            fc.recordException(e);
        }
    }

    /**
     * Does nothing when the fragment is not attached, and skips the request while a list task is
     * still running, so repeated scroll triggers do not send the same page twice.
     */
    @Override
    public void getNextPage() {
        if (isAdded()) {
            mStartTime = System.currentTimeMillis();
            if (mGetFollowingListAsync.getStatus() != AsyncTask.Status.RUNNING) {
                // The finished or idle task is cancelled and replaced, because a task object is
                // used for one request only.
                mGetFollowingListAsync.cancel(true);
                mGetFollowingListAsync = new GetFollowingListAsync(this, mActivity);
                // For account 42 on page 3 the query is "user_id=42&page=3"; mPageCounter decides
                // the page, so setNextPage or a receiver must set it first.
                mUrl = "https://api.shop.example/api/v1/user/following_users?user_id=" + mAccountableId
                        + "&page=" + mPageCounter;
                Logger.d(TAG, mUrl);
                HashMap<String, String> mHeaders = new HashMap<>();
                // Unlike followUser, app_source and app_version are added before the login
                // response is parsed, so they are still sent if parsing fails.
                try {
                    mHeaders.put("Device-ID", NetworkUtil.getDeviceId(mActivity));
                    mHeaders.put("Token", getString(R.string.token));
                    mHeaders.put("app_source", NetworkUtil.getSource());
                    mHeaders.put("app_version", NetworkUtil.getAppVersion());
                    JSONObject mObject = new JSONObject(mSharedPreferencesManager.getLoginResponse())
                            .getJSONObject("mHeaders");
                    mHeaders.put("access-token", mObject.getJSONArray("access-token").get(0).toString());
                    mHeaders.put("client", mObject.getJSONArray("client").get(0).toString());
                    mHeaders.put("token-type", mObject.getJSONArray("token-type").get(0).toString());
                    mHeaders.put("uid", mObject.getJSONArray("uid").get(0).toString());
                    mHeaders.put("Sub-App", EventManager.SUB_APP);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics fc = FirebaseCrashlytics.getInstance();
                    String err = TAG + " \n";
                    fc.log(err);
                    fc.recordException(e);
                }

                Request mRequest = new Request.RequestBuilder(mUrl, Request.RequestTypeEnum.GET)
                        .setHeaders(mHeaders).build();
                mGetFollowingListAsync.executeTask(mRequest);
            }
        }

    }

    /**
     * Saved here because onCreate and every later step use mActivity as the context; the host must
     * be an Activity for the cast to work.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity)context;
    }

    /**
     * Only the retry ripple registered in initNoInternetView calls back here.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.retry_button_ripple_container:
                getFirstPageData();
                break;
        }
    }

    /**
     * Runs after onAttach, so mActivity is already set. When "userId" is missing, all three
     * argument fields keep their defaults: 0, false and null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with false, so each added animation keeps its own interpolator; the methods
        // below reset this one set before queueing new fades.
        mAnimationSet = new AnimationSet(false);
        Synera application = (Synera) mActivity.getApplication();
        mSharedPreferencesManager = new SharedPreferencesManager(mActivity);
        Bundle mBundle = this.getArguments();
        if(mBundle != null) {
            if(mBundle.containsKey("userId")) {
                mAccountableId = mBundle.getInt("userId");
                isMyProfile = mBundle.getBoolean("my_profile");
                mUserName = mBundle.getString("userName");
            }
        }
    }

    /**
     * The layout must contain every view id that initViews looks up.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.frament_followers, container, false);
        return view;
    }

    /**
     * Cancels every outstanding task, closes the dialog and unregisters the three receivers added
     * in onViewCreated, using the same mActivity-based manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFollowAsync != null) {
            mFollowAsync.cancel(true);
        }
        if (mGetFollowingListAsync != null) {
            mGetFollowingListAsync.cancel(true);
        }
        if (mUnfollowUserAsync != null) {
            mUnfollowUserAsync.cancel(true);
        }
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mFollowClickReceiver);
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mUnFollowReceiver);
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mLoginBroadCastReceiever);
    }

    /**
     * Also reached from the success callbacks on any code other than 200. Code 0 is treated as no
     * network, and every other code shows the try-later message.
     */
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

    /**
     * Runs only when the follow task reports success; the response code is still checked, and any
     * code other than 200 goes to onFollowUserFailure.
     */
    @Override
    public void onFollowUserSuccess(Response response) {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            if (mFollowAsync != null) {
                mFollowAsync.cancel(true);
            }
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.cancel();
            }
            // On 200 the clicked row is marked as followed and its follower count goes up by one,
            // for example from 12 to 13, before the adapter redraws that position.
            if (response.getResponseCode() == 200) {
                FollowingUsers users = mFollowingUsers.get(mLastClickPosition);
                users.setFollowing(true);
                users.setTotalFollowers(users.getTotalFollowers() + 1);
                mFollowingUsers.set(mLastClickPosition, users);
                mAdapter.notifyItemChanged(mLastClickPosition);
                Utils.showSnackBar(getString(R.string.follow_success) + " " + mFollowingUsers.get(mLastClickPosition).getName(),
                        mActivity, 0);
                // The stored following count of the logged-in user goes up by one, and
                // "follow_click" is broadcast; mFollowClickReceiver in this fragment reloads page
                // one when this is the user's own profile.
                mSharedPreferencesManager.setFollowingCount(mSharedPreferencesManager.getFollowingCount() + 1);
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent("follow_click"));
                tagEventForFollowUserSuccess(users);
            } else {
                onFollowUserFailure(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(1, TAG, "PARSING ERROR", e);

            FirebaseCrashlytics fc = FirebaseCrashlytics.getInstance();
            String err = TAG + " Parse error\n";
            fc.log(err);
            fc.recordException(e);
        }
    }

    /**
     * A 200 with at least one user fills or extends the list; a 200 with an empty list and any
     * other code go to onFollowersLoadingFailed. For example, an empty 200 on page one ends in
     * couldNotLoadFollowers.
     */
    @Override
    public void onFollowersLoadedSuccess(Response response) {
        try {
            if (response.getResponseCode() == 200) {
                Gson gson = new Gson();
                Logger.d(TAG, " " + response.getBody());
                mFollowing = gson.fromJson(response.getBody(), Followings.class);
                mEndTime = System.currentTimeMillis();
                if (mFollowing.getFollowingUsers().size() != 0) {
                    // Page one replaces the list and adapter, so a reload after a broadcast
                    // discards rows from earlier pages.
                    if (mPageCounter == 1) {
                        mFollowingUsers = mFollowing.getFollowingUsers();
                        mAdapter = new FollowingUsersAdapter(this, mFollowingUsers, isMyProfile);
                        // swapAdapter with false lets the RecyclerView reuse the views it already
                        // holds for the new adapter.
                        mRecyclerView.swapAdapter(mAdapter, false);
                        onFollowersDataLoaded();
                    } else {
                        int previousSize = mFollowingUsers.size();
                        mFollowingUsers.addAll(mFollowing.getFollowingUsers());
                        // The range starts at the list size read before addAll and covers only
                        // the rows just added.
                        mAdapter.notifyItemRangeInserted(previousSize, mFollowingUsers.size() - previousSize);
                    }
                    // Refreshed on every page so the scroll listener always compares against the
                    // server's latest total.
                    mTotalPages = mFollowing.getTotalPages();
                    // A null next page means the list has ended: the footer switches to its
                    // last-page state and mNextPage becomes Integer.MAX_VALUE so that the scroll
                    // listener stops requesting.
                    if (mFollowing.getNextPage() != null) {
                        mNextPage = mFollowing.getNextPage();
                    } else {
                        mAdapter.lastPage();
                        mNextPage = Integer.MAX_VALUE;
                    }
                    // Only on the user's own profile is the server's total written to the stored
                    // following count, which the follow and unfollow paths change later.
                    if (isMyProfile) {
                        mSharedPreferencesManager.setFollowingCount(mFollowing.getTotalUsers());
                    }
                    tagEventFollowersLoadSuccess(response);
                } else {
                    onFollowersLoadingFailed(response);
                }
            } else {
                onFollowersLoadingFailed(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(1, TAG, "PARSE ERROOR", e);
            FirebaseCrashlytics fc = FirebaseCrashlytics.getInstance();
            String err = TAG + " Parse Error\n";
            fc.log(err);
            fc.recordException(e);
        }
    }

    /**
     * Page one gets full-screen states and a failure event, while later pages only change the
     * footer. Codes: 0 means no network, 204 means no rows, 500 means a server error, and any
     * other code uses the generic no-data view.
     */
    @Override
    public void onFollowersLoadingFailed(Response response) {
        int mCode = response.getResponseCode();
        Logger.d(TAG, " " + mCode);
        Logger.d(TAG, " " + response.getBody());
        mEndTime = System.currentTimeMillis();
        if (mPageCounter == 1) {
            if (mCode == 0) {
                onNoInternet();
            } else if (mCode == 204) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                if (isAdded()) {
                    mEmptyTextView.setVisibility(View.VISIBLE);
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mEmptyTextView));
                    if (isMyProfile) {
                        mEmptyTextView.setText(getString(R.string.no_following_text));
                    } else {
                        // For another user the message is that user's name, a space and the
                        // no_following_other_user text.
                        mEmptyTextView.setText(mUserName.concat(
                                " " + getString(R.string.no_following_other_user)));
                    }
                }
            } else if (mCode == 500) {
                // A server error shows a toast and then the same no-internet layout, so the user
                // can retry.
                Toast.makeText(mActivity, "Server error", Toast.LENGTH_LONG).show();
                onNoInternet();
            } else {
                couldNotLoadFollowers();
            }
            tagEventFollowingUserLoadFailure(response);
        } else {
            if (mCode == 0) {
                onNoInternetFooterView();
            } else if (mCode == 204) {
                // A 204 on a later page means there are no more rows, so the footer moves to its
                // last-page state.
                mAdapter.lastPage();
            } else if (mCode == 500) {
                Toast.makeText(mActivity, "Server error", Toast.LENGTH_LONG).show();
                onNoInternetFooterView();
            } else {
                couldNotLoadFollowersFooterView();
            }
        }
    }

    /**
     * The tapped id tells a follow-button tap from a row tap; only the follow button sets
     * mLastClickPosition, which the request callbacks rely on.
     */
    @Override
    public void onFollowingUserClicked(View view, int position) {
        FollowingUsers users = mFollowingUsers.get(position);
        switch (view.getId()) {
            case R.id.follow_button_rippleView:
                mLastClickPosition = position;
                // Logged-in users follow or unfollow according to the row's current flag; everyone
                // else gets the login screen, which requires the host activity to be a
                // BaseMenuActivity.
                if(mSharedPreferencesManager.getLoggedIn()) {
                    if (users.getFollowing()) {
                        unfollowUser(users.getId());
                    } else {
                        followUser(users.getId());
                    }
                } else {
                    mSharedPreferencesManager.setLoginFragmentShown(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Log in to follow this user" + "\n\n" + "Connect using");
                    ((BaseMenuActivity)mActivity).showLoginFragment(bundle);
                }
                break;
            // A row tap opens that user's profile, passing name, counts, image, follow flag and id
            // as extras, and logs a click event.
            case R.id.rippleView:
                Bundle bundle = new Bundle();
                bundle.putString("userName", users.getName());
                bundle.putInt("followerCount", users.getTotalFollowers());
                bundle.putInt("followingCount", users.getTotalUsers());
                bundle.putInt("designersCount", users.getTotalDesigners());
                bundle.putString("image_url", users.getImage());
                bundle.putBoolean("isFollowing", users.getFollowing());
                bundle.putInt("id", users.getId());
                Intent intent = new Intent(mActivity, UsersProfileActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                tagEventForUserClicked(users);
                break;
        }
    }

    /**
     * Page-one no-network state: the list is hidden at once, the container is made visible, and
     * the loader is replaced by the no-internet layout.
     */
    @Override
    public void onNoInternet() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mRecyclerView.setVisibility(View.GONE);
        mConnectionContainer.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    /**
     * Only another user's list is tagged here; the user's own list is tagged through
     * UserProfileFragment when setUserVisibleHint reports it visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isMyProfile) {
            EventManager.tagAppFlow("User Following Screen");
        }
    }


    /**
     * Both the scroll listener, for later pages, and the page-one retry path use this method. Page
     * one redoes the full-screen loader; later pages show the adapter's footer progress before
     * requesting.
     */
    @Override
    public void onRetryButtonClicked() {
        try {
            if (mPageCounter == 1) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                if (mNoInternetLL.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                }

                // This checks the wheel itself, not its wrapper, and fades it in only when it is
                // hidden.
                if (mProgressWheel.getVisibility() != View.VISIBLE) {
                    mConnectionContainer.setVisibility(View.VISIBLE);
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheel));
                }
                getNextPage();
            } else {
                mAdapter.showProgress();
                getNextPage();
            }
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "ShowProgress on page number: " + mPageCounter +
                    " and url: " + mUrl, e);
            FirebaseCrashlytics fc = FirebaseCrashlytics.getInstance();
            String err = TAG + " page number " + mPageCounter + " url " + mUrl + "\n";
            fc.log(err);
            fc.recordException(e);
        }
    }

    /**
     * Mirrors onFollowUserFailure: cancels the task, closes the dialog, shows a network or
     * try-later message and logs a failure event for the row at mLastClickPosition.
     */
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

    /**
     * On 200 the row is marked as not followed and its follower count goes down by one; any other
     * code goes to onUnfollowUserFailure.
     */
    @Override
    public void onUnfollowUserSuccess(Response response) {
        if (mUnfollowUserAsync != null) {
            mUnfollowUserAsync.cancel(true);
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
        if (response.getResponseCode() == 200) {
            FollowingUsers users = mFollowingUsers.get(mLastClickPosition);
            users.setFollowing(false);
            users.setTotalFollowers(users.getTotalFollowers() - 1);
            mFollowingUsers.set(mLastClickPosition, users);
            mAdapter.notifyItemChanged(mLastClickPosition);
            // The stored following count is lowered only from 1 or more, so a stored 0 stays 0.
            if (mSharedPreferencesManager.getFollowingCount() >= 1) {
                mSharedPreferencesManager.setFollowingCount(mSharedPreferencesManager.getFollowingCount() - 1);
            }
            // On the user's own profile the unfollowed user leaves the list, so the rows after it
            // move up one position.
            if (isMyProfile) {
                mAdapter.notifyItemRemoved(mLastClickPosition);
                mFollowingUsers.remove(mLastClickPosition);
            }
            // Sends the unfollowed id as "user_id"; this fragment's own mUnFollowReceiver also
            // gets it and may reload page one.
            Intent mIntent = new Intent("Unfollow_click");
            mIntent.putExtra("user_id", users.getId());
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(mIntent);
            tagEventForUnFollowClickSuccess(users);
        } else {
            onUnfollowUserFailure(response);
        }
    }

    /**
     * Registers the three receivers only after the views exist, because each one can call
     * getFirstPageData, which uses those views; onDestroy unregisters them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mUnFollowReceiver, new IntentFilter("Unfollow_click"));
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mFollowClickReceiver, new IntentFilter("follow_click"));
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mLoginBroadCastReceiever, new IntentFilter("login_success"));
    }

    /**
     * Takes the value from the last response; the scroll listener calls this before it compares
     * mPageCounter with mTotalPages.
     */
    @Override
    public void setNextPage() {
        mPageCounter = mNextPage;
    }

    @Override
    public void setFirstPageData(String data) {

    }

    /**
     * On the user's own profile, becoming visible sets the current screen name and tags the
     * profile screen while it is visible. The first time the page becomes visible it starts the
     * page-one load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isMyProfile) {
            UserProfileFragment.setSetCurrentScreen("My Following Screen");
            if (UserProfileFragment.isUserProfileVisible) {
                UserProfileFragment.tagUserProfileScreen();
            }
        }
        if (isVisibleToUser && !mFollowingLoaded) {
            getFirstPageData();
        }
    }

    /**
     * Shows the dialog, cancels any earlier unfollow task and sends a DELETE with the target id in
     * the query; the headers are built the same way as in followUser.
     */
    @Override
    public void unfollowUser(long id) {
        if (mProgressDialog == null) {
            initProgressDialog();
        }
        mProgressDialog.show();
        if (mUnfollowUserAsync != null) {
            mUnfollowUserAsync.cancel(true);
        }
        mUnfollowUserAsync = new UnfollowUserAsync(this);
        String mUrl = "https://api.shop.example/api/v1/user/unfollow_user?user_id=" + id;
        HashMap<String, String> mHeaderParam = new HashMap<>();
        mHeaderParam.put("Device-ID", NetworkUtil.getDeviceId(mActivity));
        mHeaderParam.put("Token", getString(R.string.token));
        SharedPreferencesManager mPreferenceManager = new SharedPreferencesManager(Synera.getAppContext());
        try {
            JSONObject mObject = new JSONObject(mPreferenceManager.getLoginResponse())
                    .getJSONObject("mHeaders");
            mHeaderParam.put("access-token", mObject.getJSONArray("access-token").get(0).toString());
            mHeaderParam.put("client", mObject.getJSONArray("client").get(0).toString());
            mHeaderParam.put("token-type", mObject.getJSONArray("token-type").get(0).toString());
            mHeaderParam.put("uid", mObject.getJSONArray("uid").get(0).toString());
            mHeaderParam.put("app_source", NetworkUtil.getSource());
            mHeaderParam.put("app_version", NetworkUtil.getAppVersion());
            mHeaderParam.put("Sub-App", EventManager.SUB_APP);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics fc = FirebaseCrashlytics.getInstance();
            String err = TAG + " \n";
            fc.log(err);
            fc.recordException(e);
        }

        Request mRequest = new Request.RequestBuilder(mUrl, Request.RequestTypeEnum.DELETE)
                .setHeaders(mHeaderParam).build();
        mUnfollowUserAsync.executeTask(mRequest);
    }

    /**
     * Handled only on another user's list: a "login" or "logout" status reloads page one so that
     * the follow flags match the new session, and mNextPage set to 0 stops scroll paging until the
     * reload answers.
     */
    private final BroadcastReceiver mLoginBroadCastReceiever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isMyProfile) {
                String mLoggedIn = intent.getStringExtra("login_status");
                if (mLoggedIn != null) {
                    if (mLoggedIn.equalsIgnoreCase("logout") || mLoggedIn.equalsIgnoreCase("login")) {
                        Logger.d(TAG, "login received");
                        mPageCounter = 1;
                        mNextPage = 0;
                        getFirstPageData();
                    }
                }
            }
        }
    };


    /**
     * On the user's own profile any follow reloads page one so the newly followed user shows up;
     * unlike the other receivers it leaves mNextPage unchanged.
     */
    private final BroadcastReceiver mFollowClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.d(TAG, "Broadcast for follow received");
            if (isMyProfile) {
                mPageCounter = 1;
                getFirstPageData();
            }
        }
    };


    /**
     * On the user's own profile every unfollow reloads page one. On another user's list it reloads
     * only when the unfollowed id is among the loaded rows.
     */
    private final BroadcastReceiver mUnFollowReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isMyProfile) {
                mPageCounter = 1;
                mNextPage = 0;
                getFirstPageData();
            } else {
                // A missing extra gives 0, which matches a row only if some loaded user has id 0.
                int id = intent.getIntExtra("user_id", 0);
                if (mFollowingUsers != null && mFollowingUsers.size() > 0) {
                    for (int i = 0; i < mFollowingUsers.size(); i++) {
                        Logger.d(TAG, "unfollow Id : " + id);
                        Logger.d(TAG, "user id : " + mFollowingUsers.get(i).getId());
                        if (mFollowingUsers.get(i).getId() == id) {
                            mPageCounter = 1;
                            mNextPage = 0;
                            getFirstPageData();
                            break;
                        }
                    }
                }
            }
        }
    };
}
