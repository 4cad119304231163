/*
 * Shows, in a two-column staggered grid, the designers a given user follows, fetching the list
 * page by page from a paginated HTTP endpoint. A first load starts when the fragment first becomes
 * visible to the user, or after a retry tap or a "follow_designer" local broadcast. Each request
 * goes through getNextPage, which builds a new GetDesignersFollowingAsync task. The task reports
 * back through onDesignersDataLoadSuccess or onDesignersDataLoadFailed. The mPageCounter,
 * mNextPage and mTotalPages fields are shared between the scroll listener and these callbacks, and
 * decide whether a response replaces the list or appends to it. A single AnimationSet is reset and
 * refilled with fades to switch between the progress, no-internet, empty and list views, and load
 * timings and clicks are reported to the analytics managers.
 */
package com.synera.android.ui.fragments.userProfileFragments;

import android.app.Activity;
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

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.async.GetDesignersFollowingAsync;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.designers.DesignerDetails;
import com.synera.android.models.designers.DesignerInfo;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.MarginDecoration;
import com.synera.android.ui.activities.DesignerActivity;
import com.synera.android.ui.adapters.userProfile.DesignersFollowingAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own retry-button listener, page loader, async-task listener and adapter click
 * listener, so every callback reads and writes the same paging fields.
 */
public class DesignersFollowingFragment extends Fragment implements RippleView.OnRippleCompleteListener, PaginatedDataLoader,
        GetDesignersFollowingAsync.DesignerDataListener, DesignersFollowingAdapter.DesignersClickListener {

    private static final String TAG = "DesignersFollowingFragment";
    /**
     * User whose followed designers are requested; read from the "userId" argument and sent as the
     * user_id query parameter.
     */
    private int mAccountableId;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private int visibleItemCount;
    private int totalItemsCount;
    /**
     * True when the list belongs to the signed-in user; it picks the analytics event names and the
     * empty-state text, and gates the follow broadcast reload.
     */
    private boolean isMyProfile = false;
    private int[] pastVisibleitems;
    private RecyclerView mRecyclerView;
    private Activity mActivity;
    private DesignersFollowingAdapter mDesignersFollowingAdapter;
    private RelativeLayout mConnectionContainer;
    private NestedScrollView mNestedScrollView;
    private LinearLayout mProgressWheelLL, mNoInternetLL;
    private TextView mEmptyTextView;
    private MaterialProgressBar mProgressWheel;
    private DesignerInfo mDesignerInfo;
    private List<DesignerDetails> mDesignersList;
    private Tracker mTracker;
    private String mUrl;
    /**
     * Page sent in the next request; the value 1 marks the first page, so a response replaces the
     * adapter instead of appending to it.
     */
    private int mPageCounter = 1;
    private GetDesignersFollowingAsync mAsyncTask;
    /**
     * Stays null until the first successful response sets it from the server's total page count.
     */
    private Integer mTotalPages;
    private long mStartTime, mEndTime;
    /**
     * Next page number reported by the server. A value of 0 keeps the scroll listener from paging,
     * and Integer.MAX_VALUE is set once the server reports no next page.
     */
    private int mNextPage = 1;
    private SharedPreferencesManager mSharedPreferencesManager;
    private String mUserName;
    /**
     * Created in onCreate, so it exists before initViews calls setDefaultView; every view change
     * resets it before adding new fades.
     */
    private AnimationSet mAnimationSet;
    /**
     * Set after the first visible-hint load, so later visibility changes do not trigger a reload.
     */
    private boolean mDesignersLoaded = false;
    /**
     * Arms the scroll listener. It is cleared when a page load is triggered, and set again when
     * the re-arm condition in onScrolled holds.
     */
    private boolean loading = true;
    /**
     * Number of items from the end of the list at which the next page is requested.
     */
    private int sThreshHold = 10;
    /**
     * Registered in onViewCreated for the "follow_designer" action and unregistered in onDestroy.
     */
    private BroadcastReceiver mFollowDesignerListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the user's own list can change when they follow a designer, so only that list
            // reloads from page 1.
            if (isMyProfile) {
                mPageCounter = 1;
                // Setting mNextPage to 0 stops scroll paging while the reload runs; the next
                // successful response sets mNextPage again.
                mNextPage = 0;
                getFirstPageData();
            }
        }
    };


    /**
     * Initialize the NestedScrollView of rootView.
     */
    private void initNestedScrollView(View rootView) {

        mNestedScrollView = (NestedScrollView) rootView.findViewById(R.id.scrolling_container);

    }

    /**
     * Taps on the retry ripple come back through onComplete, which starts a first-page load.
     */
    private void initNoInternetView(View rootView) {
        mConnectionContainer = rootView.findViewById(R.id.connectionContainer);
        mNoInternetLL = (LinearLayout) rootView.findViewById(R.id.noInternetLL);
        RippleView mRippleView = (RippleView) rootView.findViewById(R.id.retry_button_ripple_container);
        mRippleView.setOnRippleCompleteListener(this);

    }

    /**
     * Initialize the RecyclerView and its components.
     *
     * @param rootView: View of the fragment
     */
    private void initRecyclerView(View rootView) {

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Two vertical columns, which is why onScrolled reads two entries from
        // findLastVisibleItemPositions.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.addItemDecoration(new MarginDecoration(mActivity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = mStaggeredGridLayoutManager.getChildCount();
                totalItemsCount = mStaggeredGridLayoutManager.getItemCount();
                // Returns the last visible adapter position for each span, with index 0 for the
                // first column and index 1 for the second.
                pastVisibleitems = mStaggeredGridLayoutManager.findLastVisibleItemPositions(null);

                // Load the next page once either column gets close to the end of the list
                if (loading) {
                    // mNextPage is 0 while a follow-broadcast reload is in flight, so no page is
                    // requested then.
                    if (mNextPage != 0) {
                        // Example with 20 loaded items: the threshold is 20 - 10 = 10, so a load
                        // starts once either column shows position 9 or later.
                        if ((pastVisibleitems[1] + 1 >= totalItemsCount - sThreshHold) || (pastVisibleitems[0] + 1 >= totalItemsCount - sThreshHold)) {
                            // Cleared before the request so that further scroll events do not
                            // start more page loads.
                            loading = false;
                            setNextPage();
                            // When mNextPage was Integer.MAX_VALUE, mPageCounter now exceeds
                            // mTotalPages, so the adapter only gets its last-page state and no
                            // request is sent.
                            if (mPageCounter <= mTotalPages) {
                                // Despite its name, this is the normal path for later pages: it
                                // shows the adapter's progress item and calls getNextPage.
                                onRetryButtonClicked();
                            } else {
                                mDesignersFollowingAdapter.lastPage();
                            }
                        }
                    }
                }
                // Re-arms paging. For example, with 20 items, 6 visible and the first column's
                // last visible position at 14, 20 - 6 = 14 <= 14 + 6, so loading becomes true
                // again.
                if (!loading) {
                    if ((totalItemsCount - visibleItemCount) <= (pastVisibleitems[0] + visibleItemCount)) {
                            loading = true;
                    }
                }
            }

        });
    }

    private void initViews(View rootView) {
        mEmptyTextView = (TextView) rootView.findViewById(R.id.emptyTextView);
        initRecyclerView(rootView);
        initProgressWheel(rootView);
        initNoInternetView(rootView);
        initNestedScrollView(rootView);
        // Starts with the no-internet layout faded out and the progress wheel faded in, before any
        // request has been made.
        setDefaultView();

    }

    /**
     * Arguments read in onCreate are "userId" (int), "my_profile" (boolean) and "userName"
     * (String); the other two are read only when "userId" is present.
     */
    public static Fragment newInstance(Bundle args) {
        DesignersFollowingFragment designersFollowingFragment = new DesignersFollowingFragment();
        designersFollowingFragment.setArguments(args);
        return designersFollowingFragment;
    }

    /**
     * A missing connection while loading a later page only removes the adapter's progress item;
     * the list already shown stays in place.
     */
    private void onNoInternetBottomView() {
        mDesignersFollowingAdapter.hideProgress();
    }

    private void setDefaultView() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
    }

    /**
     * Initialize the Progress Views of rootView.
     *
     * @param rootView: View of the fragment
     */
    private void initProgressWheel(View rootView) {
        mProgressWheelLL = (LinearLayout) rootView.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) rootView.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(
                R.color.progress_wheel_color
        );
    }

    /**
     * All values are sent as strings, so the numeric counts and the rating are converted with
     * String.valueOf.
     */
    private void tagEventDesignerItemClick(DesignerDetails details) {

        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventMap.put("Designer Name", details.getName());
        eventMap.put("Designer Follower Count", String.valueOf(details.getTotalFollowers()));
        eventMap.put("Designers Designs Count", String.valueOf(details.getTotalDesigns()));
        eventMap.put("Designer City", details.getCity());
        eventMap.put("Designer Rating", String.valueOf(details.getAverageRating()));
        // The same data goes under a different event name depending on whose profile is shown.
        if (isMyProfile) {
            EventManager.tagEvent("My Designer Click", eventMap);

        } else {
            EventManager.tagEvent("Other Users Designer Click", eventMap);
        }
    }

    /**
     * Called for every failed load, on both the first page and later pages, after the view has
     * been updated.
     */
    private void tagEventForUsersDesignerLoadFailed(Response response) {

        HashMap<String, Object> eventMap = new HashMap<>();
        // mStartTime is set in getNextPage and mEndTime in the callback. For example, 1000 and
        // 1350 give 350.0, which is reported as the string "350.0".
        double time = mEndTime - mStartTime;
        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventMap.put("Response Code", String.valueOf(response.getResponseCode()));
        eventMap.put("Response", response.getBody());
        eventMap.put("Request URL", response.getRequest().getUrl());
        eventMap.put("Number Of milliseconds Taken", String.valueOf(time));
        EventManager.setClevertapEvents("User Designers Load Failed", eventMap);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("User Designers Load Failed", eventMap);
    }

    /**
     * Sends only the request URL and timing; unlike the failure event, this event goes to
     * EventManager alone and not to Firebase Analytics.
     */
    private void tagEventForUsersDesignerLoadSuccess(Response response) {

        HashMap<String, Object> eventMap = new HashMap<>();
        double time = mEndTime - mStartTime;
        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventMap.put("Request URL", response.getRequest().getUrl());
        eventMap.put("Number Of milliseconds Taken", String.valueOf(time));
        EventManager.setClevertapEvents("User Designers Load Success", eventMap);
    }

    /**
     * Requests whichever page mPageCounter holds; callers that need a fresh list, such as the
     * follow broadcast, reset it to 1 first.
     */
    @Override
    public void getFirstPageData() {
        try {
            mAnimationSet.reset();
            // The list is only faded out when it is already showing, so the first load does not
            // animate a view that was never visible.
            if (mRecyclerView.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
            }
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mEmptyTextView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
            // getNextPage reads the status of mAsyncTask, so a task must exist before the first
            // call.
            if (mAsyncTask == null) {
                mAsyncTask = new GetDesignersFollowingAsync(DesignersFollowingFragment.this, mActivity);
            }
            getNextPage();
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "URL dead", e);
            FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + " URL Dead\n" + e.getMessage()));
        }
    }

    /**
     * Sends one GET request for mPageCounter. The result comes back asynchronously through
     * onDesignersDataLoadSuccess or onDesignersDataLoadFailed.
     */
    @Override
    public void getNextPage() {
        // Skipped when the fragment is detached, because getString and the activity-based helpers
        // below need a host.
        if (isAdded()) {
            mStartTime = System.currentTimeMillis();

            // While a request is still running, another call does nothing, so repeated scroll
            // triggers do not start duplicate requests.
            if (mAsyncTask.getStatus() != AsyncTask.Status.RUNNING) {
                mAsyncTask.cancel(false);
                // Each request runs on a newly built task; the previous one is cancelled without
                // interrupting it.
                mAsyncTask = new GetDesignersFollowingAsync(DesignersFollowingFragment.this, mActivity);
                mUrl = "https://api.shop.example/api/v1/user/following_designers?user_id=" + mAccountableId
                        + "&page=" + mPageCounter;
                HashMap<String, String> headers = new HashMap<>();
                // If any header cannot be read, the error is logged and the request is still sent
                // with the headers added up to that point.
                try {
                    headers.put("Device-ID", NetworkUtil.getDeviceId(mActivity));
                    headers.put("Token", getString(R.string.token));
                    headers.put("app_source", NetworkUtil.getSource());
                    headers.put("app_version", NetworkUtil.getAppVersion());
                    // The stored login response is JSON holding an "mHeaders" object, in which
                    // each auth header is an array; the first element of each array is used.
                    JSONObject loginResponse = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                    JSONObject jsonSyneraHeaders = loginResponse.getJSONObject("mHeaders");
                    headers.put("access-token", jsonSyneraHeaders.getJSONArray("access-token").get(0).toString());
                    headers.put("client", jsonSyneraHeaders.getJSONArray("client").get(0).toString());
                    headers.put("token-type", jsonSyneraHeaders.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", jsonSyneraHeaders.getJSONArray("uid").get(0).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + " \n" + e.getMessage()));
                }
                Request request = new Request.RequestBuilder(mUrl, Request.RequestTypeEnum.GET).setHeaders(headers).build();
                mAsyncTask.executeTask(request);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored as an Activity because onCreate and the network helpers use it as a Context;
        // onAttach runs before onCreate, so it is set in time.
        this.mActivity = (Activity) context;

    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Only the retry ripple registered in initNoInternetView is handled; it reloads from the
        // current mPageCounter.
        if (rippleView.getId() == R.id.retry_button_ripple_container) {
            getFirstPageData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // False means each added animation keeps its own interpolator instead of sharing the
        // set's.
        mAnimationSet = new AnimationSet(false);
        Synera application = (Synera) mActivity.getApplication();
        mSharedPreferencesManager = new SharedPreferencesManager(mActivity);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("userId")) {
            mAccountableId = bundle.getInt("userId");
            isMyProfile = bundle.getBoolean("my_profile");
            mUserName = bundle.getString("userName");
        }
    }

    /**
     * Only inflates the layout; the views are looked up later in onViewCreated through initViews.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.frament_followers, container, false);
    }

    /**
     * Called only for the first page, after the new adapter has been installed; it hides the
     * loading layouts and, on page 1, fades the list in.
     */
    @Override
    public void onDesignerDataLoaded() {
        mNoInternetLL.setVisibility(View.GONE);
        mAnimationSet.reset();
        if (mConnectionContainer.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
        }
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));
        if (mPageCounter == 1) {
            if (mProgressWheelLL.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            }
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
        }
    }

    /**
     * Branches on mPageCounter and the response code. On page 1 the whole screen switches state,
     * while on later pages only the adapter's footer changes.
     */
    @Override
    public void onDesignersDataLoadFailed(Response response) {
        int responseCode = response.getResponseCode();
        mEndTime = System.currentTimeMillis();
        if (mPageCounter == 1) {
            // A response code of 0 means no response was received, and it is shown as the
            // no-internet view.
            if (responseCode == 0) {
                onNoInternet();
            } else if (responseCode == 204) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                // getString needs an attached fragment, so the empty message is only set while the
                // fragment is added.
                if(isAdded()){
                    mEmptyTextView.setVisibility(View.VISIBLE);
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mEmptyTextView));

                    if (isMyProfile) {
                        mEmptyTextView.setText(getString(R.string.no_designers_following_text));
                    } else {
                        // For another user's list, the message starts with that user's name,
                        // separated by a space.
                        mEmptyTextView.setText(mUserName + " " + getString(R.string.no_designers_following_other_text));
                    }
                }
            }
            else if (responseCode == 500) {
                // A server error on the first page shows a toast and then reuses the no-internet
                // view, so the retry button stays available.
                Toast.makeText(mActivity, "Server Error", Toast.LENGTH_SHORT).show();
                onNoInternet();
            }
            else {
                onCouldNotLoadData();
            }
        } else {
            // On later pages, 204 means there are no more items and marks the adapter's last page;
            // every other code only hides the progress item.
            if (responseCode == 0) {
                onNoInternetBottomView();
            } else if (responseCode == 204) {
                mDesignersFollowingAdapter.lastPage();
            }
            else if (responseCode == 500) {
                mDesignersFollowingAdapter.hideProgress();
                Toast.makeText(mActivity, "Server Error", Toast.LENGTH_SHORT).show();
            }
            else {
                mDesignersFollowingAdapter.hideProgress();
            }
        }

        tagEventForUsersDesignerLoadFailed(response);

    }


    /**
     * Non-200 responses are sent to onDesignersDataLoadFailed; parse errors are caught and
     * reported, and the list is left unchanged.
     */
    @Override
    public void onDesignersDataLoadSuccess(Response response) {
        try {
            if (response.getResponseCode() == 200) {
                Gson gson = new Gson();
                mDesignerInfo = gson.fromJson(response.getBody(), DesignerInfo.class);

                mEndTime = System.currentTimeMillis();

                // Page 1 replaces the list and the adapter; later pages append to the same list
                // object that the adapter holds.
                if (mPageCounter == 1) {
                    mDesignersList = mDesignerInfo.getFollowingDesigners();
                    mDesignersFollowingAdapter = new DesignersFollowingAdapter(mDesignersList, this);
                    // The false argument lets the RecyclerView drop the views of the previous
                    // adapter instead of reusing them.
                    mRecyclerView.swapAdapter(mDesignersFollowingAdapter, false);
                    onDesignerDataLoaded();

                } else {
                    // Example: 20 designers are already loaded and 20 arrive, so items are
                    // inserted from position 20 with a count of 20.
                    int previousSize = mDesignersList.size();
                    mDesignersList.addAll(mDesignerInfo.getFollowingDesigners());
                    mDesignersFollowingAdapter.notifyItemRangeInserted(previousSize, mDesignersList.size() - previousSize);

                }
                mTotalPages = mDesignerInfo.getTotalPages();
                // On the final page, the adapter shows its end state even though the scroll
                // listener could still fire.
                if (mPageCounter == mTotalPages) {
                    mDesignersFollowingAdapter.lastPage();
                }

                if (mDesignerInfo.getNextPage() != null) {
                    mNextPage = mDesignerInfo.getNextPage();
                } else {
                    // Without a next page, mNextPage is set to Integer.MAX_VALUE. The next
                    // setNextPage then pushes mPageCounter past mTotalPages, and the scroll
                    // listener only marks the last page.
                    mDesignersFollowingAdapter.lastPage();
                    mNextPage = Integer.MAX_VALUE;
                }
                tagEventForUsersDesignerLoadSuccess(response);
            } else {
                onDesignersDataLoadFailed(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(1, TAG, "PARSE ERROOR", e);
            FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + " Parse error\n" + e.getMessage()));
        }

    }

    @Override
    public void onDesignersItemClicked(View v, int position) {

        // Positions come from the adapter, which holds this same list, so they index
        // mDesignersList directly.
        DesignerDetails details = mDesignersList.get(position);
        tagEventDesignerItemClick(details);
        Intent intent = new Intent(mActivity, DesignerActivity.class);
        intent.putExtra("Source", "Designers Following");
        // The designer id is passed as a long extra.
        intent.putExtra("designer_id", (long) details.getId());
        intent.putExtra("designer_name", details.getName());
        startActivity(intent);
    }

    /**
     * Cancels any running request with interruption, lets the adapter release its resources, and
     * removes the broadcast receiver registered in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSharedPreferencesManager != null) {
            mSharedPreferencesManager = null;
        }
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }

        if (mDesignersFollowingAdapter != null) {
            mDesignersFollowingAdapter.onFragmentDestroy();
        }

        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mFollowDesignerListener);
    }

    /**
     * Used both for a missing connection and for a first-page server error; the connection
     * container is made visible so the no-internet layout inside it can fade in.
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


    @Override
    public void onResume() {
        super.onResume();
        // The app-flow event is tagged only for another user's list; the user's own list is tagged
        // from setUserVisibleHint.
        if (!isMyProfile) {
            EventManager.tagAppFlow("Users Favourite Designers Screen");
        }
    }

    /**
     * Serves both the retry path and scroll paging. On page 1 it shows the full-screen progress,
     * and on later pages it shows the adapter's progress footer, before calling getNextPage.
     */
    @Override
    public void onRetryButtonClicked() {
        try {
            if (mPageCounter == 1) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
                // The connection container is faded out only when the no-internet layout inside it
                // is showing.
                if (mNoInternetLL.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                }
                // If the wheel is hidden, the container is made visible first so the fade-in of
                // the wheel can be seen.
                if (mProgressWheel.getVisibility() != View.VISIBLE) {
                    mConnectionContainer.setVisibility(View.VISIBLE);
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheel));
                }
                getNextPage();
            } else {
                mDesignersFollowingAdapter.showProgress();
                getNextPage();
            }
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "ShowProgress on page number: " + mPageCounter
                    + " and url: " + mUrl, e);
            FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + " Page number: "+mPageCounter +" url "+mUrl +"\n"+e.getMessage()));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The receiver is registered only once the views exist, because its reload path animates
        // them.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mFollowDesignerListener, new IntentFilter("follow_designer"));

    }

    @Override
    public void onCouldNotLoadData() {

    }

    @Override
    public void setFirstPageData(String data) {

    }

    /**
     * Copies the server-reported next page into mPageCounter. It runs before each scroll-triggered
     * request and is the only place where the page moves forward.
     */
    @Override
    public void setNextPage() {
        mPageCounter = mNextPage;
    }

    /**
     * Loads the first page the first time the fragment becomes visible, and on the user's own
     * profile also updates the parent profile's current screen name for analytics.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isMyProfile) {
            UserProfileFragment.setSetCurrentScreen("Designer Followers Screen");
            if (UserProfileFragment.isUserProfileVisible) {
                UserProfileFragment.tagUserProfileScreen();
            }
        }
        // The mDesignersLoaded flag ensures that returning to this fragment later does not reload
        // a list that is already shown.
        if (isVisibleToUser && !mDesignersLoaded) {
            getFirstPageData();
            mDesignersLoaded = true;
        }
    }
}
