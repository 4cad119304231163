/*
 * Loads the home screen's tab list from a tabs endpoint and builds one HomeLongScrollFragment page
 * per tab in a ViewPager linked to a TabLayout. onViewCreated looks up the views, may show tabs
 * from a JSON copy kept in SharedPreferencesManager, adds a header to the app bar, then calls
 * loadRequest, whose CustomRequestAsync reports back through onResponseSuccess or
 * onResponseFailure. A success parses the body with Gson, refreshes the stored copy and rebuilds
 * the pages when needed. A failure picks an error screen by HTTP status, falling back to the
 * stored copy on 500 when caching is on. Retry buttons on the error screens call loadRequest
 * again.
 */
package com.synera.android.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import app.adapters.MultiAdapter;
import app.diagnostics.PaymentCallbacks;

import com.andexert.library.RippleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CustomRequestAsync;
import com.synera.android.events.HomePageEvents;
import com.synera.android.managers.EventManager;
import com.synera.android.models.HomeTabs.HomeTab;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.HomeLongAdapter;
import com.synera.android.ui.adapters.ProfileTabPagerAdapter;

import java.util.HashMap;

public class HomeTabsFragment extends Fragment implements CustomRequestAsync.CustomReqestListener {

    private static final String TAG = "HomeTabsFragment";
    private TabLayout mHomeTabsLayout;
    private AppBarLayout mAppBar;
    private ViewPager mViewPager;
    private Context mContext;
    private HomeTab mHomeTab;
    private final Gson gson = new Gson();
    private RelativeLayout mConnectionContainer;
    private LinearLayout mNoInternetLL, mProgressWheel;
    private TextView mNoResponseError;
    private View mView;
    private ProgressBar mHomeTabProgressbar;
    private String mCacheTabData;
    /**
     * Starts true, meaning the pages on screen came from the stored copy; cacheTabData sets it
     * false when the server copy differs, which makes onResponseSuccess rebuild the pages.
     */
    private boolean isCache = true;
    private final SharedPreferencesManager mSharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());

    FirebaseCrashlytics crashlytics;

    /**
     * Set when a request starts; the elapsed milliseconds go to HomePageEvents.tagHomeTabsLoaded
     * on both success and failure.
     */
    private long mStartTime;
    /**
     * When false, the stored copy is neither read nor written and every successful response
     * rebuilds the pages.
     */
    private boolean mCachingEnabled;

    public HomeTabsFragment() {
    }

    public static HomeTabsFragment newInstance() {
        return new HomeTabsFragment();
    }

    @Override
    public void loadRequest() {
        // No request is made when the fragment is not attached, since the callbacks touch views
        // and the context.
        if (!isAdded()) return;
        mStartTime = System.currentTimeMillis();
        Uri.Builder uri = Uri.parse("https://api.shop.example/api/v1/tabs").buildUpon();

        String requestURL = uri.build().toString();

        HashMap<String, String> headers = Headers.getRequestHeaders();

        Request request = new Request.RequestBuilder(requestURL, Request.RequestTypeEnum.GET)
                .setHeaders(headers)
                .build();
        // The fragment is the listener, so the result arrives at onResponseSuccess or
        // onResponseFailure.
        CustomRequestAsync requestAsync = new CustomRequestAsync(this);
        requestAsync.executeTask(request);
    }

    @Override
    public void onAttach(Context context) {
        // Kept for the Toasts and the network checks in the error and retry paths.
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        crashlytics = FirebaseCrashlytics.getInstance();
        // Registration needs the activity's LocalBroadcastManager, so it is skipped when there is
        // no activity.
        if(getActivity() != null)
            MultiAdapter.registerReceiver("connection_established", LocalBroadcastManager.getInstance(getActivity()), mConnectionReceiver);
        return inflater.inflate(R.layout.fragment_home_tabs, container, false);
    }

    private void initTabsView(View v) {
        // Several lookups go through mView, so onViewCreated must assign it before calling this
        // method.
        mProgressWheel = mView.findViewById(R.id.progressWheelLL);
        mConnectionContainer = mView.findViewById(R.id.connectionContainer);
        mNoInternetLL = mView.findViewById(R.id.noInternetLL);
        mNoResponseError = mView.findViewById(R.id.error_message_text);
        mHomeTabsLayout = v.findViewById(R.id.homeTabsLayout);
        mAppBar = v.findViewById(R.id.appBar);
        mViewPager = v.findViewById(R.id.homeTabsViePager);
        mHomeTabProgressbar = mView.findViewById(R.id.homeTabsProgress);

        // Stored tabs are shown at once only when caching is on and a non-empty copy exists; a
        // copy whose tab list is null is ignored, and the network request still follows either
        // way.
        if (!mSharedPreferencesManager.getHomeTabs().equals("") && mCachingEnabled) {
            mCacheTabData = mSharedPreferencesManager.getHomeTabs();
            mHomeTab = gson.fromJson(mCacheTabData, HomeTab.class);
            if (mHomeTab.getTabs() != null) {
                loadTabsUI(mHomeTab);
                isCache = true;
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned before initTabsView, which reads views through mView.
        mView = view;
        initTabsView(view);
        // The header goes in as the app bar's first child, above the tabs layout.
        mAppBar.addView(new HomeLongAdapter(getActivity(), null, null, null).createHeader(mAppBar).itemView, 0);
        loadRequest();
    }

    @Override
    public void onResponseSuccess(Response response) {
        Logger.d("TabsLoaded", "" + response.getBody());
        if (!isAdded()) return;
        // A blank body takes the failure path with the same response, so its status code chooses
        // the error screen.
        if (StringUtils.isBlank(response.getBody())) {
            onResponseFailure(response);
            return;
        }
        try {
            mHomeTab = gson.fromJson(response.getBody(), HomeTab.class);
            cacheTabData();
            // With caching on, pages built from the stored copy stay unless cacheTabData found
            // newer data; e.g. with an empty store at start nothing is shown, the first response
            // differs from "", isCache turns false and the pages are built here.
            if (!isCache || !mCachingEnabled) {
                loadTabsUI(mHomeTab);
                EventManager.log("Tabs Refreshed");
            }
            // The reported tab count is 0 when the parsed object has no tab list.
            HomePageEvents.tagHomeTabsLoaded(response, (System.currentTimeMillis() - mStartTime),
                            mHomeTab.getTabs() != null ? mHomeTab.getTabs().size() : 0);
        } catch (Exception e) {
            e.printStackTrace();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(),
                    TAG, " Home Tabs Load Issue \n", e, crashlytics);
            // Any parse or UI exception ends in the generic error screen after being sent to
            // Crashlytics.
            mHomeTabProgressbar.setVisibility(View.GONE);
            handleResponseError();
        }
    }

    private void cacheTabData() {
        try {
            if (mCachingEnabled) {
                // The parsed object is serialized again, so the comparison is between two Gson
                // outputs rather than against the raw body.
                mCacheTabData = gson.toJson(mHomeTab, HomeTab.class);
                if (!mSharedPreferencesManager.getHomeTabs().equals(mCacheTabData)) {
                    mSharedPreferencesManager.setHomeTabs(mCacheTabData);
                    Logger.d("TabsCached", mCacheTabData + "");
                    isCache = false;
                } else {
                    Logger.d(TAG + "", "Tabs Already Cached");
                }
            }
        } catch (Exception e) {
            // A failure here is only logged; onResponseSuccess still goes on to show the parsed
            // tabs.
            crashlytics.log(TAG + " Caching Issues: Cannot cast to HomeTab Class");
        }
    }

    @Override
    public void onResponseFailure(Response response) {
        if (!isAdded()) return;
        mHomeTabProgressbar.setVisibility(View.GONE);
        // 204 shows the "not found" screen, 500 tries the stored copy, and any other code shows a
        // message based on connectivity; the event is tagged with 0 tabs in every case.
        switch (response.getResponseCode()) {
            case 204:
                handleNoContent();
                break;
            case 500:
                handleInternalServerError();
                break;
            default:
                handleResponseError();
                break;
        }
        HomePageEvents.tagHomeTabsLoaded(response, System.currentTimeMillis() - mStartTime, 0);
    }

    private void handleInternalServerError() {
        // 500 ResponseCode
        Toast.makeText(mContext, "Internal Server error", Toast.LENGTH_LONG).show();
        // Without a stored copy, or with caching off, the retry screen is shown; otherwise the
        // stored JSON is parsed again and shown.
        if (SharedPreferencesManager.getInstance().getHomeTabs().equals("") || !mCachingEnabled) {
            handleRetryContainer("Error In Server! \n Please Try Again");
        } else {
            mCacheTabData = mSharedPreferencesManager.getHomeTabs();
            mHomeTab = gson.fromJson(mCacheTabData, HomeTab.class);
            loadTabsUI(mHomeTab);
        }
    }

    private void handleNoContent() {
        try {
            mConnectionContainer.setVisibility(View.VISIBLE);
            mProgressWheel.setVisibility(View.GONE);
            mNoInternetLL.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            mAppBar.setVisibility(View.GONE);
            RippleView retryButtonRippleContainer = (RippleView) mView.findViewById(R.id.retry_button_ripple_container);
            // This screen retries through onNoContentRetry and, unlike handleRetryContainer,
            // records nothing to Crashlytics.
            retryButtonRippleContainer.setOnRippleCompleteListener(this::onNoContentRetry);
            mNoResponseError.setText("Home Tabs Not Found");
        } catch (Exception e) {
            Logger.d("HandleNoContent()  " + TAG, "handleNoContent issue");
            crashlytics.recordException(e);
        }
    }

    private void handleResponseError() {
        // The wording tells an offline device apart from a failure on the server side.
        if (Utils.isNetworkAvailable(mContext)) {
            handleRetryContainer("Oops ! Something went wrong");
        } else {
            handleRetryContainer("Check your connection and try again.");
        }
    }

    private void handleRetryContainer(String message) {
        try {
            mConnectionContainer.setVisibility(View.VISIBLE);
            mProgressWheel.setVisibility(View.GONE);
            mNoInternetLL.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            mAppBar.setVisibility(View.GONE);
            mNoResponseError.setText(message);
            RippleView retryButtonRippleContainer = (RippleView) mView.findViewById(R.id.retry_button_ripple_container);
            retryButtonRippleContainer.setOnRippleCompleteListener(this::onContainerRetry);
            // Each error message is recorded as an exception so it shows up in Crashlytics.
            crashlytics.recordException(new Exception(message));
        } catch (Exception e) {
            Logger.d("handleRetryContainer()  " + TAG, "handleRetryContainer() issue");
            crashlytics.recordException(e);
        }
    }

    private void onNoContentRetry(RippleView rippleView) {
        // Offline taps only show a Toast and leave the error screen in place; online taps bring
        // back the progress wheel before requesting again.
        if (Utils.isNetworkAvailable(mContext)) {
            mProgressWheel.setVisibility(View.VISIBLE);
            mNoInternetLL.setVisibility(View.GONE);
            loadRequest();
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void onContainerRetry(RippleView view) {
        if (Utils.isNetworkAvailable(mContext)) {
            mProgressWheel.setVisibility(View.VISIBLE);
            mNoInternetLL.setVisibility(View.GONE);
            loadRequest();
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void loadTabsUI(HomeTab homeTab) {
        ProfileTabPagerAdapter tabPagerAdapter =
                new ProfileTabPagerAdapter(getChildFragmentManager());
        // Each tab yields one page keyed by its id as a string and titled with its name; an empty
        // or missing list falls through to the no-content screen.
        if (homeTab != null && homeTab.getTabs() != null && homeTab.getTabs().size() > 0) {
            for (int i = 0; i < homeTab.getTabs().size(); i++) {
                tabPagerAdapter.addFragment(HomeLongScrollFragment.newInstance(String.valueOf(homeTab.getTabs().get(i).getId()), homeTab.getTabs().get(i).getName()),
                        homeTab.getTabs().get(i).getName());
            }
            mViewPager.setAdapter(tabPagerAdapter);
            // Linked after setAdapter so the TabLayout builds its tabs from the adapter just set.
            mHomeTabsLayout.setupWithViewPager(mViewPager);
            mAppBar.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            mProgressWheel.setVisibility(View.GONE);
            mConnectionContainer.setVisibility(View.GONE);
            mNoInternetLL.setVisibility(View.GONE);
            mHomeTabProgressbar.setVisibility(View.GONE);
        } else {
            handleNoContent();
        }
    }

    /**
     * BroadCast to register internet on Callback
     */
    private final BroadcastReceiver mConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isAdded())
                return;
        }
    };

}
