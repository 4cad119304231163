/*
 * Shows one home tab as a vertically scrolling list of widgets fetched page by page, and keeps the
 * first page of each tab in shared preferences as a fallback. onViewCreated resets the paging
 * state, wires the views, reads the tab id and name from the arguments and calls loadHomeUi, which
 * may show the cached page before loadRequest sends a GET through CustomRequestAsync. The async
 * task reports back through onResponseSuccess or onResponseFailure. A success runs populateData
 * and then updatePageData, which set the page counters that the scroll listener reads to decide
 * when to fetch the next page. Failures on page 1 fall back to the cache or a retry panel, while
 * failures on later pages are shown at the bottom of the list by the adapter.
 */
package com.synera.android.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CustomRequestAsync;
import com.synera.android.events.HomePageEvents;
import com.synera.android.managers.EventManager;
import com.synera.android.models.homepage.HomePage;
import com.synera.android.models.homepage.HomepageWidget;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.HomeLongAdapter;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own refresh listener, network callback and retry target, so the swipe layout, the
 * async task and the adapter all call straight back into this instance.
 */
public class HomeLongScrollFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        CustomRequestAsync.CustomReqestListener, HomeLongAdapter.RetryListener {

    private static final String TAG = "HomeLongScrollFragment";

    /**
     * Widgets now in the list; page 1 replaces this list, later pages append to it, and a new
     * adapter is built over it each time.
     */
    private List<HomepageWidget> mWidgets;
    private String mTabId;
    private String mTabName;
    /**
     * Page sent in the next request; it starts at 1 and takes the value of mNextPage in
     * setNextPage before a scroll-triggered fetch.
     */
    private Integer mCurrentPage = 1;
    private Integer mTotalPages = 1;
    /**
     * Next page number from the last successful response; null means there is no further page,
     * which keeps the scroll listener from fetching.
     */
    private Integer mNextPage = null;
    /**
     * True while the list shows data read from the preference cache; the scroll listener won't
     * page past cached data, and populateCachedData returns early when it is set.
     */
    private boolean isCache = false;
    private Context mContext;
    private RecyclerView mHomeUiList;
    private HomeFragment.FragmentLoader mFragmentLoader;
    private ProgressBar mProgressBar;
    private RelativeLayout mConnectionContainer;
    private LinearLayout mProgressWheel;
    private LinearLayout mNoInternetLL;
    private TextView mErrorMessageText;
    /**
     * Shared by the retry panel and the retry button, and reset before each use so animations from
     * an earlier transition don't pile up.
     */
    private final AnimationSet mAnimationSet = new AnimationSet(false);
    /**
     * Maps a tab name to that tab's serialized HomePage JSON, mirroring the single string stored
     * in preferences.
     */
    private HashMap<String, String> cacheHomePageHashMap = new HashMap<>();
    private HomeLongAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    FirebaseCrashlytics crashlytics;
    private long mStartTime;
    private long mEndtime;
    /**
     * Gates cache writes in cacheResponse and the early cache display in loadHomeUi; the error
     * path in errorHandling reads the cache without checking it.
     */
    private boolean mCachingEnabled;

    /**
     * newInstance passes the tab through the arguments bundle instead, so the values survive the
     * system recreating the fragment.
     */
    private HomeLongScrollFragment(String mTabId, String mTabName) {
        this.mTabId = mTabId;
        this.mTabName = mTabName;
    }

    // Required empty public constructor
    public HomeLongScrollFragment() {
    }

    /**
     * getBundleData reads the values back under the same two keys during onViewCreated.
     */
    public static HomeLongScrollFragment newInstance(String tabId, String tabName) {
        Bundle bundle = new Bundle();
        bundle.putString("tab_id", tabId);
        bundle.putString("tab_name", tabName);
        HomeLongScrollFragment homeLongPageFragment = new HomeLongScrollFragment();
        homeLongPageFragment.setArguments(bundle);
        return homeLongPageFragment;
    }

    /**
     * Registered in onCreate for the local "cart_updated" broadcast and unregistered in onDestroy;
     * the null check covers broadcasts that arrive before the first page has built the adapter.
     */
    private final BroadcastReceiver cartUpdateListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
                if(adapter != null){
                    adapter.addCartWidget();
                }

        }
    };

    /**
     * Registered only between onResume and onPause for "connection_established"; it logs an event
     * and does not reload the page.
     */
    private final BroadcastReceiver mConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isAdded()) {
                EventManager.log("Boards Refreshed!!");
            }
        }
    };

    /**
     * Number of items from the end of the list at which the next page is requested.
     */
    private final int visibleThreshold = 3;
    /**
     * Set when a request starts and cleared once a non-blank response arrives, so the scroll
     * listener doesn't send a second request for the same page.
     */
    private boolean loading = true;

    private void addScrollListener() {
        mHomeUiList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = layout.getChildCount();
                int totalItemCount = layout.getItemCount();
                int firstVisibleItem = layout.findFirstVisibleItemPosition();
                if (!loading && mNextPage != null) {
                    // Worked example: with 20 items, 4 visible and the first visible at position
                    // 13, 20 - 4 = 16 <= 13 + 3 = 16, so the next page loads; at position 12 it
                    // does not.
                    if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                        // updatePageData(1, null) already clears mNextPage for cached data, and
                        // this check also keeps paging off while isCache is set.
                        if (!isCache) {
                            setNextPage();
                            requestPage();
                        }
                    }
                }
            }
        });
    }

    /**
     * Merges this tab's page into the stored map instead of overwriting it, so cached pages of
     * other tabs survive; the tab name is the key, so each tab keeps one entry, which is replaced
     * on each write. Failures are only logged.
     */
    private void cacheResponse(HomePage response) {
        String cachedData;
        try {
            if (response != null && mCachingEnabled) {
                Gson gson = new Gson();
                String jsonResponse = gson.toJson(response, HomePage.class);
                String cachedSF = SharedPreferencesManager.getInstance().getHomePageCached();

                // Reload the stored map first so that entries other tabs have written are kept in
                // the merged result.
                if (!cachedSF.isEmpty()) {
                    Type type = new TypeToken<HashMap<String, String>>() {
                    }.getType();
                    HashMap<String, String> homepageCachedData = gson.fromJson(cachedSF, type);
                    cacheHomePageHashMap = homepageCachedData;
                    cacheHomePageHashMap.put(mTabName, jsonResponse);
                    cachedData = gson.toJson(cacheHomePageHashMap);
                    SharedPreferencesManager.getInstance().setHomePageCached(cachedData);
                } else {
                    cacheHomePageHashMap.put(mTabName, jsonResponse);
                    String data = gson.toJson(cacheHomePageHashMap);
                    SharedPreferencesManager.getInstance().setHomePageCached(data);
                }
            }

        } catch (Exception e) {
            Logger.d("cacheResponse()", "" + e.toString());

        }

    }

    /**
     * A page 1 failure replaces the view with cached data when there is any, and otherwise with
     * the retry panel; a later-page failure keeps the loaded list and shows the message at its
     * bottom.
     */
    private void errorHandling(String errorMsg) {
        if (mCurrentPage == 1) {
            boolean isCache = populateCachedData();
            if (!isCache) {
                handleRetryContainer(errorMsg);
            }
        } else {
            onNoInternetBottom(errorMsg);
        }

    }

    /**
     * The arguments come from newInstance; without them mTabId stays unset and loadRequest later
     * stops at its missing-tab check.
     */
    private void getBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTabId = bundle.getString("tab_id");
            mTabName = bundle.getString("tab_name");
        } else {
            handleRetryContainer("Bundle is null");
        }
    }

    private void handleInternalServerError() {
        handleRetryContainer("Error In Server!\nPlease Try Again");
    }

    private void handleNoContent() {
        handleRetryContainer("No Content Found");
    }

    /**
     * The message depends on connectivity at the time of the failure, because a default-case
     * failure can mean either an empty body or no network.
     */
    private void handleResponseError() {
        String message;
        if (Utils.isNetworkAvailable(mContext)) {
            message = "Oops ! Empty Response...\nPlease Retry Again";
        } else {
            message = "Check your internet connection and try again.";
        }
        errorHandling(message);
    }

    private void handleRetryContainer(String errorMessage) {
        // A blank message falls back to the generic text.
        String errorStr = StringUtils.isBlank(errorMessage) ? "Oops! Something went wrong" : errorMessage;
        mAnimationSet.reset();
        mErrorMessageText.setText(errorStr);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mHomeUiList));
        mProgressWheel.setVisibility(View.GONE);
        // Shows the panel with the message and hides both progress indicators.
        mNoInternetLL.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    private void initListView(View rootView) {
        mHomeUiList = (RecyclerView) rootView.findViewById(R.id.home_ui_list);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        // The scroll listener casts the layout manager to LinearLayoutManager, so it must stay
        // that type.
        mHomeUiList.setLayoutManager(new LinearLayoutManager(mContext));
        // The dimension resource is in pixels; the cast drops any fraction.
        int vSpace = (int) getResources().getDimension(R.dimen.w_gap);
        mHomeUiList.addItemDecoration(new VerticalSpaceItemDecoration(vSpace));
        swipeRefreshLayout.setOnRefreshListener(this);
        addScrollListener();
    }

    private void initNoInternetView(View v) {
        mConnectionContainer = (RelativeLayout) v.findViewById(R.id.connectionContainer);
        mProgressWheel = (LinearLayout) v.findViewById(R.id.progressWheelLL);
        mNoInternetLL = (LinearLayout) v.findViewById(R.id.noInternetLL);
        mErrorMessageText = (TextView) v.findViewById(R.id.error_message_text);
        mNoInternetLL.setVisibility(View.GONE);
        RippleView rippleViewRetry = (RippleView) v.findViewById(R.id.retry_button_ripple_container);
        rippleViewRetry.setOnRippleCompleteListener(v1 -> retryConnection(v1));
    }

    private void initView(View view) {
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        initListView(view);
        initNoInternetView(view);
    }

    /**
     * Retries only when a network is available, and otherwise shows a toast and leaves the panel
     * up; mCurrentPage is kept, so the retry asks again for the page that failed.
     */
    private void retryConnection(RippleView rippleView) {
        if (Utils.isNetworkAvailable(mContext)) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheel));
            loadRequest();
        } else {
            Toast.makeText(mContext, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With caching on, a cached page is shown at once and the refresh spinner signals that a live
     * request is still running; the request is sent either way.
     */
    private void loadHomeUi() {
        if (mCachingEnabled) {
            boolean isCache = populateCachedData();
            if (isCache) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }
        loadRequest();
    }

    private void onNoInternetBottom(String message) {
        // Only the adapter's footer changes; isAdded guards late callbacks after the fragment has
        // left its activity.
        if (isAdded() && adapter != null) {
            adapter.hideProgress(message);
        }
    }

    /**
     * Returns true when cached data is already shown or was just shown, and false when nothing is
     * stored for this tab. It sets paging to a single page with no next page. An exception shows
     * the retry panel and still returns true, so errorHandling won't show the panel a second time.
     */
    private boolean populateCachedData() {
        try {
            if (this.isCache) {
                return true;
            } else {
                String mSavedHomePageCached = SharedPreferencesManager.getInstance().getHomePageCached();
                if (StringUtils.isBlank(mSavedHomePageCached)) {
                    return false;
                }
                Gson gson = new Gson();
                Type typeHomePage = new TypeToken<HashMap<String, String>>() {
                }.getType();
                HashMap<String, String> cashedHomePage = gson.fromJson(mSavedHomePageCached, typeHomePage);
                if (!cashedHomePage.containsKey(mTabName)) {
                    return false;
                } else {
                    HomePage homePage = gson.fromJson(cashedHomePage.get(mTabName), HomePage.class);
                    populateData(homePage);
                    updatePageData(1, null);
                    this.isCache = true;
                }
            }
        } catch (Exception e) {
            Logger.d("populateCachedData()", "" + e.toString());
            handleRetryContainer(e.getMessage());
            crashlytics.recordException(e);
        }
        return true;
    }

    /**
     * Empty banners are dropped first, and if nothing is left the no-content panel is shown. Page
     * 1 replaces the list and is the only page written to the cache; later pages append to
     * mWidgets, which page 1 must have set.
     */
    private void populateData(HomePage homePage) {
        List<HomepageWidget> widgetList = HomeLongAdapter.removeEmptyBanners(homePage.getHomepageWidgets());
        if (widgetList != null && !widgetList.isEmpty()) {
            if (mCurrentPage == 1) {
                // Original Main page
                mConnectionContainer.setVisibility(View.GONE);
                mHomeUiList.setVisibility(View.VISIBLE);
                mWidgets = widgetList;
                cacheResponse(homePage);
                this.adapter = new HomeLongAdapter(getActivity(), mWidgets, this, mTabName);
                mHomeUiList.setAdapter(adapter);

            } else if (mCurrentPage > 1 && mWidgets != null) {
                // Add more pages
                mWidgets.addAll(widgetList);
                this.adapter = new HomeLongAdapter(getActivity(), mWidgets, this, mTabName);
                // Passing false lets the RecyclerView keep its current views instead of removing
                // and recycling them all, since the new adapter covers the same growing list.
                mHomeUiList.swapAdapter(adapter,false);

            }
        } else {
            handleNoContent();
        }

    }

    /**
     * Drops story entries from the stored timestamp map once they are at least
     * storyValidationPeriod hours old, so loadRequest only reports recent ones. Example: a story
     * seen 12 hours 30 minutes ago gives a difference of 45,000,000 ms, and 45,000,000 / 3,600,000
     * = 12 by integer division; with a period of 12 it is removed.
     */
    private void removeSeenStory() {
        Date d = new Date();
        // This pattern must match the one used when the timestamps were stored. A value that fails
        // to parse ends the whole loop through the catch.
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        String tempCurrentDate = sdf.format(d);
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        int storyValidationPeriod = sharedPreferencesManager.getStoryValidationPeriod();
        if (sharedPreferencesManager.getTimeStamp() != null) {
            Gson gson = new Gson();
            String json = sharedPreferencesManager.getTimeStamp();

            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> timeStampHashMap1 = gson.fromJson(json, type);
            // Two copies are parsed so entries can be removed from one while the loop walks the
            // other, which avoids a concurrent modification.
            HashMap<String, String> timeStampHashMap = gson.fromJson(json, type);
            try {
                for (Map.Entry<String, String> entry : timeStampHashMap1.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();

                    Date smallerDate = sdf.parse(value);
                    // Formatting and reparsing the current time drops its milliseconds, so both
                    // dates have the same precision.
                    Date biggerDate = sdf.parse(tempCurrentDate);

                /*Getting the difference between Two Dates*/
                    long diff = biggerDate.getTime() - smallerDate.getTime();
                    long diffHours = diff / (60 * 60 * 1000);

                    if (diffHours >= storyValidationPeriod) {
                        timeStampHashMap.remove(key);
                        // The map is written back after each removal, so removals made before a
                        // parse failure are kept.
                        sharedPreferencesManager.setTimeStamp(gson.toJson(timeStampHashMap));
                    }
                }
            } catch (Exception e) {
                crashlytics.log(TAG + " RemoveSeenStory() issue");
            }
        }

    }

    /**
     * Shows the adapter's bottom spinner, if the list exists, before fetching mCurrentPage.
     */
    private void requestPage() {
        if (this.adapter != null) {
            adapter.showProgress();
        }
        loadRequest();
    }

    /**
     * loading starts true so the scroll listener stays idle until the first response arrives.
     */
    private void resetPages() {
        this.loading = true;
        mCurrentPage = 1;
        mTotalPages = 1;
        isCache = false;
        mNextPage = null;
    }

    private void setNextPage() {
        // Only called after the scroll listener has checked that mNextPage is not null.
        mCurrentPage = this.mNextPage;
    }

    private void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null nextPage marks the last page and tells any existing adapter that no more pages will
     * come.
     */
    private void updatePageData(Integer totalPages, Integer nextPage) {
        this.mTotalPages = totalPages;
        this.mNextPage = nextPage;
        if (nextPage == null) {
            if (this.adapter != null) {
                adapter.allpagesLoaded = true;
            }
        }
    }

    /**
     * Builds the GET for mCurrentPage of this tab, first pruning expired stories so that each
     * remaining seen-story key goes out as a visited_sc[] parameter, then hands the request to
     * CustomRequestAsync, which calls back into this fragment.
     */
    @Override
    public void loadRequest() {
        try {
            SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
            if (isAdded()) {
                // Start of the load duration reported by either response callback.
                mStartTime = System.currentTimeMillis();
                loading = true;

                if (mTabId == null) {
                    handleRetryContainer("Tab id is missing");
                    return;
                }
                Uri builtUri = Uri.parse("https://api.storefront.example/api/v1/tab_boards")
                        .buildUpon()
                        .appendQueryParameter("page", String.valueOf(mCurrentPage))
                        .appendQueryParameter("tab_id", mTabId)
                        .build();
                String url = builtUri.toString();

                removeSeenStory();

                if (sharedPreferencesManager.getTimeStamp() != null) {
                    Gson gson = new Gson();
                    String json = sharedPreferencesManager.getTimeStamp();

                    Type type = new TypeToken<HashMap<String, String>>() {
                    }.getType();
                    HashMap<String, String> timeStampHashMap = gson.fromJson(json, type);

                    Iterator<Map.Entry<String, String>> itr = timeStampHashMap.entrySet().iterator();

                    while (itr.hasNext()) {
                        Map.Entry<String, String> entry = itr.next();
                        // Example: keys a and b add "&visited_sc[]=a&visited_sc[]=b" to the URL.
                        url = url.concat("&visited_sc[]=" + entry.getKey());
                    }
                }

                HashMap<String, String> headers = Headers.getRequestHeaders();

                Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET)
                        .setHeaders(headers)
                        .build();

                new CustomRequestAsync(this).executeTask(new Request[]{request});

            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            crashlytics.recordException(e);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast throws a ClassCastException if the host activity does not implement
        // HomeFragment.FragmentLoader.
        mFragmentLoader = (HomeFragment.FragmentLoader) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Registered here and removed in onDestroy, so cart updates still reach the list while
            // the fragment is paused.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(cartUpdateListener, new IntentFilter("cart_updated"));
        }
        // Set in onCreate, ahead of onViewCreated, because the paths that record exceptions can
        // run from the first load onward.
        crashlytics = FirebaseCrashlytics.getInstance();
        Log.d(TAG, "onCreate: ");
        System.out.println("OnCreate----");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_home_long, container, false);
    }

    @Override
    public void onDestroy() {
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cartUpdateListener);
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach: ");
        System.out.println("onDetach----" + mTabId);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mConnectionReceiver);
        }
    }

    @Override
    public void onRefresh() {
        Logger.d(TAG, "Page Refreshed");
        // Resets to page 1 and clears isCache, so the response replaces the whole list and is
        // cached again.
        resetPages();
        loadRequest();
    }

    @Override
    public void onResponseFailure(Response response) {
        if (isAdded()) {
            mProgressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            int code = response.getResponseCode();

            // 204 and 500 show fixed messages on the retry panel; any other code goes through
            // handleResponseError, which may fall back to the cache on page 1.
            switch (code) {
                case 204:         // No Content
                    handleNoContent();
                    break;

                case 500:           //Internal server error
                    handleInternalServerError();
                    break;

                default:            // Empty response or no internet message
                    handleResponseError();
            }
            mEndtime = System.currentTimeMillis();
            // The duration is reported on failure too, timed from the matching loadRequest.
            HomePageEvents.tagHomPageLoaded(response, mEndtime - mStartTime, mCurrentPage, mTabName);
        }

    }

    @Override
    public void onResponseSuccess(Response response) {
        if (isAdded()) {
            try {
                mProgressBar.setVisibility(View.GONE);
              Trace myHomeLongPageTrace = FirebasePerformance.getInstance().newTrace("TabBoards");
              // The trace counts one hit or one miss per response, depending on whether the body
              // is blank.
              myHomeLongPageTrace.start();

                // A blank body shows the no-content panel and counts as a miss.
                if (StringUtils.isBlank(response.getBody())) {
                    handleNoContent();
                    crashlytics.recordException(new Exception("Response body is null on HomeLongScrollFragment"));
                    myHomeLongPageTrace.incrementMetric("tab_boards_miss", 1);
                    myHomeLongPageTrace.stop();
                    return;
                }
                myHomeLongPageTrace.incrementMetric("tab_boards_hit", 1);

                // Cleared here, so the scroll listener resumes paging once a page has arrived.
                loading = false;

                swipeRefreshLayout.setRefreshing(false);

                Gson gson = new Gson();
                HomePage responseHomePage;
                try {
                    responseHomePage = gson.fromJson(response.getBody(), HomePage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    crashlytics.log(TAG + " \n" + e.toString());
                    crashlytics.recordException(e);
                    handleRetryContainer(e.toString());
                    return;
                }
                // Live data replaces any cached view, which lets the scroll listener page again.
                isCache = false;

                populateData(responseHomePage);
                // Must follow populateData, because on page 1 populateData creates the adapter
                // that updatePageData marks as fully loaded.
                updatePageData(responseHomePage.getTotalPages(), responseHomePage.getNextPage());
                mEndtime = System.currentTimeMillis();
                if(mFragmentLoader != null){
                    mFragmentLoader.onFragmentLoaded();
                }
              myHomeLongPageTrace.stop();
                HomePageEvents.tagHomPageLoaded(response, mEndtime - mStartTime, mCurrentPage, mTabName);
            } catch (Exception e) {
                Logger.d("onResponseSuccess()", "" + e.toString());
                crashlytics.recordException(e);
                handleRetryContainer(e.toString());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("onResume----"+mTabId);
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mConnectionReceiver, new IntentFilter("connection_established"));
        }
    }

    @Override
    public void onRetry() {
        requestPage();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /*reset all variables*/
        resetPages();
        // Order matters: the views must exist before getBundleData can show the retry panel, and
        // the tab id and name must be read before loadHomeUi uses them as the cache key and in the
        // request.
        initView(view);
        getBundleData();
        loadHomeUi();
        System.out.println("onViewCreated----"+mTabId);
    }

    /**
     * Adds a gap above every item but the first and below the last, so items are separated by one
     * gap and the list ends with one.
     */
    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int verticalSpaceHeight;

        public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.verticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = verticalSpaceHeight;
            }
            // With a single item, position 0 gets only the bottom gap.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = verticalSpaceHeight;
            }
        }
    }

}
