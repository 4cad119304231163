/*
 * Shows one home tab's widgets as a paged, pull-to-refresh RecyclerView list backed by a per-tab
 * cache in shared preferences. When the view is created, cached widgets for the tab name are shown
 * first, then loadRequest sends a GET for the current page through CustomRequestAsync, with this
 * fragment as the listener for onResponseSuccess or onResponseFailure. Page 1 replaces the list
 * and rewrites the cache, later pages are appended as the user nears the end of the list, and
 * mNextPage decides whether more remain. Failures fall back to the cache, a full-screen retry view
 * or an adapter footer, depending on the page. Local broadcasts refresh the cart widget or reload
 * the tab when connectivity returns.
 */
package com.synera.android.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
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
import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeLongScrollFragment2 extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        CustomRequestAsync.CustomReqestListener, HomeLongAdapter.RetryListener {

    private static final String TAG = "HomeLongScrollFragment2";
    /**
     * 1-based page number sent as the page query parameter; 1 marks a first load, which replaces
     * the list rather than appending to it.
     */
    private Integer mCurrentPage = 1;
    /**
     * Total page count from the last response; it is stored and logged, but paging is driven by
     * mNextPage.
     */
    private Integer mTotalPages = 1;
    /**
     * Next page number from the last response, or null when no further page exists, which stops
     * scroll loading.
     */
    private Integer mNextPage = null;
    private HomeLongAdapter adapter;
    /**
     * Read from the "key" and "value" fragment arguments; a null mKey sends loadRequest down the
     * HomeTabsFragment path instead of building a request, and mValue is sent as tab_id.
     */
    private String mKey, mValue;
    /**
     * mTabName keys this tab's entry in the shared-preferences cache map, and both values are
     * restored across instance-state saves.
     */
    private String mTabId, mTabName;
    private RecyclerView mHomeUiList;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Context mContext;
    private RelativeLayout mConnectionContainer;
    private LinearLayout mProgressWheel, mNoInternetLL;
    private TextView mErrorMessageText;
    private HomeFragment.FragmentLoader mFragmentLoader;

    /**
     * True while the list shows cached data rather than a fresh response; it blocks scroll paging
     * and lets the connection receiver reload the tab.
     */
    private boolean isCache = false;
    /**
     * Reused for each state change and reset before new animations are added, so earlier ones do
     * not pile up.
     */
    private final AnimationSet mAnimationSet = new AnimationSet(false);
    /**
     * Tab name to serialized HomePage JSON; used as-is when the stored cache string is empty, so
     * entries added earlier by this instance are kept.
     */
    private HashMap<String, String> cacheHomePageHashMap = new HashMap<>();
    /**
     * Load start and end times in milliseconds; their difference is reported to HomePageEvents for
     * each response.
     */
    private long mStartTime;
    private long mEndtime;

    private final BroadcastReceiver cartUpdateListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The adapter exists only once a fresh or cached page has been populated, so a cart
            // update before that is ignored.
            if (adapter != null)
                adapter.addCartWidget();
        }
    };
    private final BroadcastReceiver mConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads only when the fragment is attached and still showing cached data; a tab
            // already showing fresh data is left alone.
            if (isAdded() && isCache) {
                EventManager.log("Boards Refreshed!!");
                loadHomeUi();
            }
        }
    };
    private List<HomepageWidget> mWidgets;
    /**
     * True from the moment a request is sent until a non-blank successful response arrives, so the
     * scroll listener never starts a second request while one is pending. It is not cleared on
     * failure, so after an error further pages come only through onRetry or the retry button.
     */
    private boolean loading = true;
    /**
     * Number of items from the end of the list at which the next page is requested.
     */
    private final int visibleThreshold = 3;

    /**
     * Used only by newInstance; the tab id and name survive recreation through onSaveInstanceState
     * rather than through arguments.
     */
    private HomeLongScrollFragment2(String tabId, String tabName) {
        this.mTabId = tabId;
        this.mTabName = tabName;
    }

    /**
     * No-argument constructor used when the framework recreates the fragment; the tab fields then
     * come back from the saved state in onCreate.
     */
    public HomeLongScrollFragment2() {
    }

    private void addScrollListener() {
        mHomeUiList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // Triggers when the items beyond the visible window are no more than the first
                // visible position plus the threshold. Example: 20 items, 5 visible and first
                // visible 12 give 15 <= 15, so mNextPage is requested; first visible 11 gives 15
                // <= 14, which waits.
                if (!loading && mNextPage != null && (totalItemCount - visibleItemCount) <=
                        (firstVisibleItem + visibleThreshold)) {
                    // Cached data is loaded with no next page, and this check also keeps a cached
                    // list from paging until a fresh page 1 replaces it.
                    if (!isCache) {
                        Logger.d(TAG, "Scroll loading");
                        // Advances mCurrentPage before the request, because loadRequest reads it
                        // for the page parameter and populateData reads it to append rather than
                        // replace.
                        setNextPage();
                        requestPage();
                    }
                }
            }
        });
    }

    /**
     * Stores this tab's page under mTabName in a JSON map of tab name to page JSON, keeping other
     * tabs' entries. The stored string is read fresh each time, so entries written by other tab
     * fragments are merged rather than overwritten. A serialization or parse error is logged and
     * the stored cache is left unchanged.
     */
    private void cacheResponse(HomePage homePage) {
        if (homePage != null) {
            try {
                Gson gson = new Gson();
                String homePageNew = gson.toJson(homePage, HomePage.class);
                String cachedHomePage = SharedPreferencesManager.getInstance().getHomePageCached();
                Logger.d(TAG + "", "Dynamic Home Page Cache " + cachedHomePage);

                if (!cachedHomePage.isEmpty()) {
                    cacheHomePageHashMap = gson.fromJson(cachedHomePage,
                            new TypeToken<HashMap<String, String>>() {
                            }.getType());
                    cacheHomePageHashMap.put(mTabName, homePageNew);
                    String cache = gson.toJson(cacheHomePageHashMap);
                    SharedPreferencesManager.getInstance().setHomePageCached(cache);
                } else {
                    cacheHomePageHashMap.put(mTabName, homePageNew);
                    String cache = gson.toJson(cacheHomePageHashMap);
                    SharedPreferencesManager.getInstance().setHomePageCached(cache);
                }
            } catch (Exception e) {
                Logger.d("cacheResponse()", e.toString() + "");
            }

        }
    }

    /**
     * Page 1 failures first try the cache and show the full-screen error view only when no cached
     * page exists for this tab; failures on later pages keep the list and report through the
     * adapter footer.
     */
    private void errorHandling(String errorMessage) {
        if (mCurrentPage == 1) {
            // populateCachedData returns true at once when cached data is already shown, so no
            // error screen covers it.
            if (!populateCachedData())
                onNoInternet(errorMessage);
        } else
            onNoInternetBottom(errorMessage);
    }

    private void handleInternalServerError() {
        showMessage("Server Error!");
        errorHandling("Error In Server!\nPlease Try Again");
    }

    /**
     * An empty 204 response is treated like a lost connection and shows the default connection
     * message.
     */
    private void handleNoContent() {
        handleNoInternet();
    }

    private void handleNoInternet() {
        // A null message makes onNoInternet fall back to the check_connection string.
        errorHandling(null);
    }

    private void handleResponseError() {
        showMessage("Error in Response");
        errorHandling("Oops ! Empty Response...\nPlease Retry Again");
    }

    /**
     * Sets up a vertical list with R.dimen.w_gap spacing between items, pull-to-refresh handled by
     * onRefresh, and the paging scroll listener.
     */
    private void initListView(View rootView) {
        mHomeUiList = (RecyclerView) rootView.findViewById(R.id.home_ui_list);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        mHomeUiList.setLayoutManager(new LinearLayoutManager(mContext));
        mHomeUiList.addItemDecoration(new VerticalSpaceItemDecoration((int) getResources().getDimension(R.dimen.w_gap)));

        swipeRefreshLayout.setOnRefreshListener(this);

        addScrollListener();
    }

    private void initNoInternetView(View rootView) {
        mConnectionContainer = (RelativeLayout) rootView.findViewById(R.id.connectionContainer);
        mProgressWheel = (LinearLayout) rootView.findViewById(R.id.progressWheelLL);
        mNoInternetLL = (LinearLayout) rootView.findViewById(R.id.noInternetLL);
        mErrorMessageText = (TextView) rootView.findViewById(R.id.error_message_text);
        mNoInternetLL.setVisibility(View.GONE);

        RippleView retryRippleView = (RippleView) rootView.findViewById(R.id.retry_button_ripple_container);
        // Retry checks connectivity first: with a network it swaps the error view's animations for
        // the progress view's and reloads the current page, otherwise it only shows a toast.
        retryRippleView.setOnRippleCompleteListener(rippleView -> {
            if (Utils.isNetworkAvailable(mContext)) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheel));
                loadRequest();
            } else {
                Toast.makeText(mContext, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView(View view) {
        initListView(view);
        initNoInternetView(view);
    }

    /**
     * Shows cached widgets at once when they exist and keeps the refresh spinner running while the
     * fresh request is in flight; onResponseSuccess or onResponseFailure stops it.
     */
    private void loadHomeUi() {

        if (populateCachedData()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        loadRequest();

    }

    public static HomeLongScrollFragment2 newInstance(String tabId, String tabName) {
        HomeLongScrollFragment2 fragment = new HomeLongScrollFragment2(tabId, tabName);
        return fragment;
    }

    /**
     * Full-screen error state for page 1: sets the message, hides the progress wheel and shows the
     * retry layout inside the connection container.
     */
    private void onNoInternet(String errorMessage) {
        if (StringUtils.isBlank(errorMessage))
            errorMessage = getString(R.string.check_connection);
        mAnimationSet.reset();
        mErrorMessageText.setText(errorMessage);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mHomeUiList));

        mProgressWheel.setVisibility(View.GONE);
        mNoInternetLL.setVisibility(View.VISIBLE);
    }

    /**
     * isAdded guards against a response that arrives after the fragment is detached.
     */
    private void onNoInternetBottom(String errorMessage) {
        if (isAdded() && adapter != null) {
            adapter.hideProgress(errorMessage);
        }
    }

    /**
     * Returns true when the list is showing cached data, whether already or after this call, and
     * false when no cache string exists or it holds no entry for mTabName. On success it builds
     * the adapter through populateData and sets no next page.
     */
    private boolean populateCachedData() {
        try {
            if (isCache)
                return true;
            String cachedHomePage = SharedPreferencesManager.getInstance().getHomePageCached();
            if (StringUtils.isBlank(cachedHomePage))
                return false;
            Gson gson = new Gson();
            Logger.d("cachedHomePage", cachedHomePage + "");
            HashMap<String, String> cachedHashMap = gson.fromJson(cachedHomePage,
                    new TypeToken<HashMap<String, String>>() {
                    }.getType());
            if (!cachedHashMap.containsKey(mTabName))
                return false;
            HomePage homePage = gson.fromJson(cachedHashMap.get(mTabName), HomePage.class);

            populateData(homePage);
            // A total of 1 and no next page mark everything as loaded, so scrolling cannot request
            // page 2 from cached data.
            updatePageData(1, null);
            isCache = true;
            Logger.d(TAG, "Cached Data Populated");

        } catch (Exception e) {
            Logger.d("populateCachedData()", e.toString() + "");
            return true;
        }
        return true;
    }

    /**
     * At page 1 the widget list is replaced, cached and given a new adapter. On later pages the
     * new widgets are appended to mWidgets and a new adapter over the combined list is swapped in,
     * so earlier widgets stay in order ahead of the new ones.
     */
    private void populateData(HomePage homePage) {
        List<HomepageWidget> productWidgetList = homePage.getHomepageWidgets();
        productWidgetList = HomeLongAdapter.removeEmptyBanners(productWidgetList);

        // A null list after removing empty banners is handled as no content; whether that shows an
        // error screen depends on mCurrentPage.
        if (productWidgetList == null) {
            handleNoContent();
            return;
        }
        Logger.d(TAG, "Current Page: " + mCurrentPage + " | isCache: " + isCache);
        if (mCurrentPage == 1) {
            mConnectionContainer.setVisibility(View.GONE);
            mHomeUiList.setVisibility(View.VISIBLE);
            mWidgets = productWidgetList;
            cacheResponse(homePage);
            adapter = new HomeLongAdapter(getActivity(), mWidgets, this, mTabName);
            mHomeUiList.setAdapter(adapter);
        } else if (mCurrentPage > 1) {
            // mWidgets is null only if page 1 never populated, in which case the later page is
            // dropped.
            if (mWidgets != null) {
                mWidgets.addAll(productWidgetList);
                adapter = new HomeLongAdapter(getActivity(), mWidgets, this, mTabName);
                mHomeUiList.swapAdapter(adapter, false);
            }
        }
    }

    /**
     * Drops entries older than the story validation period from the shared-preferences timestamp
     * map of story shortcode to the time it was seen, so loadRequest reports only recent ones.
     */
    private void removeSeenStory() {
        Date currentDate = new Date();
        String DATE_FORMAT_6 = "dd/MM/yyyy HH:mm:ss";
        DateFormat dateFormat = null;
        dateFormat = new SimpleDateFormat(DATE_FORMAT_6, Locale.getDefault());
        String seenStoryShortcode;
        // The current time is formatted and parsed back with the same pattern, so both sides of
        // the difference have whole-second precision.
        String stringSeenCurrentDate = dateFormat.format(currentDate);
        SharedPreferencesManager mSharedPreferenceManger = new SharedPreferencesManager(getActivity());
        int validationPeriod = mSharedPreferenceManger.getStoryValidationPeriod();
        if (mSharedPreferenceManger.getTimeStamp() != null) {
            Gson gson = new Gson();
            String json = mSharedPreferenceManger.getTimeStamp();
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> storyData = gson.fromJson(json, type);
            // A second copy is parsed so entries can be removed while the first map is iterated,
            // without a ConcurrentModificationException.
            HashMap<String, String> updatedStoryData = gson.fromJson(json, type);

            try {
                for (Map.Entry<String, String> entry : storyData.entrySet()) {
                    seenStoryShortcode = entry.getKey();
                    String value = entry.getValue();
                    Date storyDate = dateFormat.parse(value);
                    Date currentStringStoryDate = dateFormat.parse(stringSeenCurrentDate);
                    long diffInMilliSeconds = currentStringStoryDate.getTime() - storyDate.getTime();
                    // Integer division truncates to whole hours: 47 hours 59 minutes gives 47, so
                    // with a period of 48 that story is kept until a full 48 hours have passed.
                    long hours = (diffInMilliSeconds) / (1000 * 60 * 60);
                    if (hours >= validationPeriod) {
                        updatedStoryData.remove(seenStoryShortcode);
                        // The map is saved after each removal, so entries removed before a later
                        // parse failure stay removed.
                        mSharedPreferenceManger.setTimeStamp(gson.toJson(updatedStoryData));
                    }
                }
            } catch (Exception e) {
                // An unparseable timestamp stops the loop; the remaining entries are kept and the
                // failure is logged to Crashlytics.
                crashlytics.log(TAG.concat(" RemoveSeenStory() issue"));
            }
        }
    }


    /**
     * Shows the adapter's loading footer before requesting mCurrentPage; used for scroll paging
     * and adapter retries.
     */
    private void requestPage() {
        if (adapter != null)
            adapter.showProgress();
        loadRequest();
    }

    /**
     * Returns to a fresh page-1 load and clears isCache, so the next success replaces the list and
     * paging restarts.
     */
    private void resetPages() {
        loading = true;
        mCurrentPage = 1;
        mTotalPages = 1;
        isCache = false;
        mNextPage = null;
    }

    private void setNextPage() {
        // Called only from the scroll listener, after it has checked that mNextPage is non-null.
        mCurrentPage = mNextPage;
    }

    private void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null nextPage tells the current adapter that all pages are loaded; a non-null one leaves
     * the adapter's flag as it was.
     */
    private void updatePageData(Integer totalPages, Integer nextPage) {
        // Update the pages
        Logger.d(TAG, "Before>>mTotalPages: " + mTotalPages + " | mCurrentPage: " + mCurrentPage + " | mNextPage: " + mNextPage);
        mTotalPages = totalPages;
        mNextPage = nextPage;
        if (mNextPage == null) {
            // All pages loaded
            if (adapter != null)
                adapter.allpagesLoaded = true;
        }
        Logger.d(TAG, "Afters>>mTotalPages: " + mTotalPages + " | mCurrentPage: " + mCurrentPage + " | mNextPage: " + mNextPage);
    }

    @Override
    public void loadRequest() {
        try {
            String appended_url;
            SharedPreferencesManager mSharedPreferenceManger = new SharedPreferencesManager(getActivity());
            if (isAdded()) {
                mStartTime = System.currentTimeMillis();
                loading = true;
                // Without a key from the arguments, no tab request is built here and the call goes
                // to a new HomeTabsFragment instead.
                if (mKey == null) {
                    HomeTabsFragment.newInstance().loadRequest();
                } else {
                    appended_url = "https://api.synera.com/api/v1/tab_boards";

                    // Example: page 2 and tab id 7 give a URL ending in ?page=2&tab_id=7.
                    Uri builtUri = Uri.parse(appended_url).buildUpon()
                            .appendQueryParameter("page", String.valueOf(mCurrentPage))
                            .appendQueryParameter("tab_id", mValue)
                            .build();

                    appended_url = builtUri.toString();

                    // Expired stories are pruned first, so the visited_sc[] list below holds only
                    // stories still within the validation period.
                    removeSeenStory();

                    if (mSharedPreferenceManger.getTimeStamp() != null) {
                        Gson gson = new Gson();
                        String json = mSharedPreferenceManger.getTimeStamp();
                        Type type = new TypeToken<HashMap<String, String>>() {
                        }.getType();
                        HashMap<String, String> storyData = gson.fromJson(json, type);
                        // Each remaining shortcode is appended as-is as its own parameter, for
                        // example &visited_sc[]=abc for a key abc.
                        for (Map.Entry<String, String> entry : storyData.entrySet()) {
                            String key = entry.getKey();
                            appended_url = appended_url.concat("&visited_sc[]=" + key);
                        }

                        Logger.d("AppendURl", appended_url + "");

                    }

                    HashMap<String, String> HeaderInfo = Headers.getRequestHeaders();
                    final Request homePageRequest = new Request.RequestBuilder(appended_url, Request.RequestTypeEnum.GET)
                            .setHeaders(HeaderInfo)
                            .build();
                    // The request runs through CustomRequestAsync with this fragment as its
                    // listener.
                    new CustomRequestAsync(this).executeTask(homePageRequest);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for toasts, connectivity checks, the layout manager and for unregistering the
        // receivers in onDestroy.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the tab id and name saved by onSaveInstanceState, keeping the current values
        // when a key is absent.
        if (savedInstanceState != null) {
            mTabId = savedInstanceState.getString("tab_id", mTabId);
            mTabName = savedInstanceState.getString("tab_name", mTabName);
        }
        // The receivers stay registered for the fragment's whole lifetime, from onCreate to
        // onDestroy, not only while its view exists.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(cartUpdateListener,
                        new IntentFilter("cart_updated"));
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(mConnectionReceiver,
                        new IntentFilter("connection_established"));
        crashlytics = FirebaseCrashlytics.getInstance();

        // Unboxing bundle
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("key") && bundle.containsKey("value")) {
            mKey = bundle.getString("key");
            mValue = bundle.getString("value");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tab_id", mTabId);
        outState.putString("tab_name", mTabName);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(cartUpdateListener);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mConnectionReceiver);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.fragment_home_long_scroll2, container, false);

        return rootView;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 without showing the cache again, since resetPages
        // clears isCache and loadRequest is called directly.
        Logger.d(TAG, "Page Refreshed");
        resetPages();
        loadRequest();
    }

    @Override
    public void onResponseFailure(Response response) {
        if (isAdded()) {
            swipeRefreshLayout.setRefreshing(false);
            // Code 0 is handled as no connection, 204 as no content, 500 as a server error and any
            // other code as a bad response; each path goes through errorHandling for the current
            // page.
            switch (response.getResponseCode()) {
                case HttpURLConnection.HTTP_NO_CONTENT:
                    handleNoContent();
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    handleInternalServerError();
                    break;
                case 0:
                    handleNoInternet();
                    break;
                default:
                    handleResponseError();
            }
            mEndtime = System.currentTimeMillis();
            // Load time is reported for failures as well as for successes.
            HomePageEvents.tagHomPageLoaded(response, mEndtime - mStartTime, mCurrentPage, mTabName);
        }
    }

    @Override
    public void onResponseSuccess(Response response) {
        if (isAdded()) {
            try {
                final Trace homepageTrace = FirebasePerformance.getInstance().newTrace("TabBoards");
                homepageTrace.start();
                // A blank body is sent through the failure path with its response code and counted
                // as a miss on the trace.
                if (StringUtils.isBlank(response.getBody())) {
                    onResponseFailure(response);
                    homepageTrace.incrementMetric("tab_boards_miss", 1L);
                    homepageTrace.stop();
                    return;
                }
                homepageTrace.incrementMetric("tab_boards_hit", 1L);
                HomePage homePage;
                // Cleared before parsing so scroll paging can resume after this response.
                loading = false;

                swipeRefreshLayout.setRefreshing(false);

                // Parse JSON response
                Gson gson = new Gson();
                try {
                    homePage = gson.fromJson(response.getBody(), HomePage.class);
                } catch (Exception jexps) {
                    jexps.printStackTrace();
                    crashlytics.log(TAG + " \n" + jexps.toString());
                    return;
                }
                // Fresh data replaces the cached view before populateData runs, so page 1 is
                // cached again and later scroll paging is allowed.
                isCache = false;
                populateData(homePage);

                // Page data is updated after populateData, so at page 1 the newly created adapter
                // is the one that receives the all-pages-loaded flag.
                updatePageData(homePage.getTotalPages(), homePage.getNextPage());
                mEndtime = System.currentTimeMillis();
                homepageTrace.stop();
                HomePageEvents.tagHomPageLoaded(response, mEndtime - mStartTime, mCurrentPage, mTabName);
            } catch (Exception e) {
                Logger.d("onResponseSuccess()", e.toString() + "");
            }
        }
    }

    @Override
    public void onRetry() {
        requestPage();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is set up before loadHomeUi, which needs the list, the refresh layout and the
        // error views.
        initView(view);
        loadHomeUi();
    }

    /**
     * Adds a gap above every item except the first and below the last. Example: with 3 items, item
     * 0 gets no top gap, items 1 and 2 get one, and item 2 also gets one below.
     */
    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int verticalSpaceHeight;

        public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.verticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = verticalSpaceHeight;
            }

            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = verticalSpaceHeight;
            }
        }
    }

    /**
     * Set in onCreate and used to log story-pruning and response-parsing failures.
     */
    FirebaseCrashlytics crashlytics;
}
