/*
 * Fetches the offers tabs from the server and shows them as swipeable pages, or shows an offline,
 * error or content-not-found panel with a retry button. onViewCreated binds the views, reads the
 * remote config and, if the offers flag is on, calls loadRequest. loadRequest sends a GET through
 * CustomRequestAsync, which calls back onResponseSuccess or onResponseFailure. A local
 * "connection_established" broadcast, registered while the view exists, requests the tabs again
 * under the same flag. The response callbacks and retry handlers touch the bound views, so
 * initTabsView must run before any request completes.
 */
package com.synera.android.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CustomRequestAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.models.HomeTabs.HomeTab;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.adapters.ProfileTabPagerAdapter;

import java.util.HashMap;

public class OffersListFragment extends Fragment implements CustomRequestAsync.CustomReqestListener {
    /**
     * Prefix for the Crashlytics message and log tags used below.
     */
    private static final String TAG = OffersListFragment.class.getSimpleName();
    private TabLayout mHomeTabsLayout;
    private AppBarLayout mAppBar;
    private ViewPager mViewPager;
    private HomeTab mOffersTab;
    private Context mContext;
    private long mStartTime;
    private LinearLayout mProgressWheel;
    private LinearLayout mNoInternetLL;
    private TextView mNoResponseError;
    private RelativeLayout mConnectionContainer;
    private View mView;
    private ProgressBar mHomeTabProgressbar;
    /**
     * Starts true and nothing in this class sets it false, so every broadcast that reaches an
     * added fragment passes this check.
     */
    private boolean isCache = true;
    private String mCacheTabData;
    private final Gson gson = new Gson();
    private final SharedPreferencesManager mSharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private boolean remoteOfferstab=false;

    /**
     * Requests the tabs again when the connection comes back. The isAdded check stops it from
     * starting a request for a fragment that is no longer attached.
     */
    private final BroadcastReceiver mConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isAdded()) {
                if (isCache) {
                    remoteOfferstab=true;
                    // The flag is read on each broadcast, so the current remote config value
                    // decides whether the request runs.
                    if( mFirebaseRemoteConfig.getBoolean(EventManager.OFFERS_TAB))
                    loadRequest();
                }
            }
        }
    };

    /**
     * Takes no arguments, because the fragment reads everything it needs from the remote config
     * and the server.
     */
    public static OffersListFragment newInstance() {
        return new OffersListFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onAttach(Context context) {
        // Kept for unregistering the receiver, for toasts and for network checks in the retry
        // handlers.
        mContext = context;
        super.onAttach(context);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        // With no activity the receiver is not registered, and no broadcast will trigger a reload.
        if (getActivity() != null) {
            // Registered against the activity on every view creation and unregistered in
            // onDestroyView.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mConnectionReceiver,
                    new IntentFilter("connection_established"));
        }

        return inflater.inflate(R.layout.fragment_home_tabs, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so a recreated view does not leave an extra
        // receiver that would start duplicate requests.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mConnectionReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mView = view;
        // Views are bound before loadRequest because its callbacks change their visibility.
        initTabsView(view);
        mFirebaseRemoteConfig=FirebaseRemoteConfigSingleton.getRemoteConfig();
        remoteOfferstab=true;
        if(mFirebaseRemoteConfig.getBoolean(EventManager.OFFERS_TAB))
          loadRequest();


    }

    private void initTabsView(View view) {
        // mView was set to the same view just before this call, so lookups through view and mView
        // search the same hierarchy.
        mProgressWheel =  mView.findViewById(R.id.progressWheelLL);
        mConnectionContainer =  mView.findViewById(R.id.connectionContainer);
        mNoInternetLL =  mView.findViewById(R.id.noInternetLL);
        mNoResponseError =  mView.findViewById(R.id.error_message_text);
        mHomeTabsLayout = view.findViewById(R.id.homeTabsLayout);
        mAppBar = view.findViewById(R.id.appBar);
        mViewPager = view.findViewById(R.id.homeTabsViePager);
        mHomeTabProgressbar =  mView.findViewById(R.id.homeTabsProgress);
    }

    @Override
    public void loadRequest() {
        // The receiver and the retry buttons can call this after the fragment is detached, and
        // then no request is sent.
        if (!isAdded()) {
            return;
        }

        mStartTime = System.currentTimeMillis();

        Uri homeTabUri = Uri.parse("https://api.store.example/api/v1/tabs?offers=true");
        homeTabUri = homeTabUri.buildUpon()
                .build();

        String url = homeTabUri.toString();
        HashMap<String, String> headers = Headers.getRequestHeaders();


        // The request is a GET with the shared request headers; this fragment is the listener that
        // receives the result.
        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(headers).build();

        CustomRequestAsync tabs = new CustomRequestAsync(this);
        tabs.executeTask(request);
    }

    @Override
    public void onResponseSuccess(Response response) {
        // The callback can arrive after the fragment is detached, so both the attachment and the
        // activity are checked before touching the UI.
        FragmentActivity activity = getActivity();
        if (isAdded() && activity != null) {
            Logger.d("Offers TabsLoaded", response.getBody() + "");
            String body = response.getBody();
            // A body without the text "id" holds no offers: the tab is not enabled and the page
            // shows the content-not-found view.
            if (body == null || !body.contains("id")) {
                handleNoContent();
                return;
            }
            // Tells the host activity that the offers tab is enabled by passing a bundle with
            // "data" set to true. The cast requires that the host is a TabbedHomeActivity.
            remoteOfferstab =true;
            Bundle bundle = new Bundle();
            bundle.putBoolean("data", true);
            ((TabbedHomeActivity) requireActivity()).offertabenable(bundle);

            if (StringUtils.isBlank(response.getBody())) {
                onResponseFailure(response);
                return;
            }
            // A body that fails to parse is printed and recorded to Crashlytics, and the views
            // stay as they were.
            try {
                mOffersTab = gson.fromJson(response.getBody(), HomeTab.class);
                loadTabsUI(mOffersTab);
                if (mOffersTab.getTabs() == null || mOffersTab.getTabs().size() <= 0) {
                    handleNoContent();
                }

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(new Exception
                        (TAG + " Offers Tabs Load Issue \n" + e.toString()));
            }
        }

    }

    /**
     * Builds one HomeLongScrollFragment page per tab, in server order, with the tab id as a string
     * and the tab name as the page title. For example, tabs {3, "Deals"} and {7, "Bank"} give two
     * pages with arguments "3","Deals" and "7","Bank".
     */
    private void loadTabsUI(HomeTab tabs) {
        ProfileTabPagerAdapter tabPagerAdapter = new ProfileTabPagerAdapter(getChildFragmentManager());
        if (tabs.getTabs() == null || tabs.getTabs().size() <= 0) {
            handleNoContent();
            return;
        }
        for (int i = 0; i < tabs.getTabs().size(); i++) {
            tabPagerAdapter.addFragment(HomeLongScrollFragment.newInstance(String.valueOf(tabs.getTabs().get(i).getId()), tabs.getTabs().get(i).getName()),
                    tabs.getTabs().get(i).getName());

        }
        mViewPager.setAdapter(tabPagerAdapter);
        // The limit is one more than the page count, so every page stays alive while swiping. In
        // the two-tab example it is 3.
        mViewPager.setOffscreenPageLimit(tabs.getTabs().size() + 1);
        // Links the tab strip to the pager, so selecting a tab moves the pager and swiping the
        // pager moves the selected tab.
        mHomeTabsLayout.setupWithViewPager(mViewPager);
        mAppBar.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
        // All loading and error views are hidden once the pages are in place.
        mProgressWheel.setVisibility(View.GONE);
        mConnectionContainer.setVisibility(View.GONE);
        mNoInternetLL.setVisibility(View.GONE);
        mHomeTabProgressbar.setVisibility(View.GONE);
    }

    /**
     * This method is a part of the Interface {@link CustomRequestAsync.CustomReqestListener}.
     * This is called when the {@link CustomRequestAsync} fails.
     */
    @Override
    public void onResponseFailure(Response response) {
        if (isAdded()) {
            mHomeTabProgressbar.setVisibility(View.GONE);
            // Picks the panel by response code. With code 0, the offline panel appears only when
            // no home tabs string is stored; otherwise only the progress bar is hidden. Code 500
            // shows the server error, 204 shows content-not-found, and any other code, such as
            // 404, shows the generic response error.
            switch (response.getResponseCode()) {
                case 0:
                    if (mSharedPreferencesManager.getHomeTabs().equals("")) {
                        handleNoInternet();
                    }
                    break;
                case 500:
                    handleInternalServerError();
                    break;
                case 204:
                    handleNoContent();
                    break;
                default:
                    handleResponseError();
            }
        }
    }

    /**
     * Shows the offline panel in place of the pager and app bar. An exception here, for example
     * when a view was not found, is only logged.
     */
    private void handleNoInternet() {
        try {
            mConnectionContainer.setVisibility(View.VISIBLE);
            mProgressWheel.setVisibility(View.GONE);
            mNoInternetLL.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            mAppBar.setVisibility(View.GONE);
            // The retry runs after the ripple animation completes, not on the touch itself.
            final RippleView noInternetRetry =  mView.findViewById(R.id.retry_button_ripple_container);

            noInternetRetry.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(final RippleView rippleView) {
                    onNoInternetRetry(rippleView);

                }
            });
        } catch (Exception e) {
            Logger.d("HandleNoInternet()  " + TAG, "handleNoInternet() issue");
        }
    }

    /**
     * Uses the same container and retry button as the offline panel, but sets the
     * content-not-found text and sends retries through onNoContentRetry.
     */
    private void handleNoContent() {
        try {
            mConnectionContainer.setVisibility(View.VISIBLE);
            mProgressWheel.setVisibility(View.GONE);
            mHomeTabProgressbar.setVisibility(View.GONE);
            mNoInternetLL.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            mAppBar.setVisibility(View.GONE);
            final RippleView noInternetRetry = mView.findViewById(R.id.retry_button_ripple_container);

            noInternetRetry.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(final RippleView rippleView) {
                    onNoContentRetry(rippleView);

                }
            });
            mNoResponseError.setText(R.string.content_not_found);
        } catch (Exception e) {
            Logger.d("HandleNoContent()  " + TAG, "handleNoContent issue");
        }
    }

    private void onNoInternetRetry(RippleView rippleView) {

        // The network is checked again at the time of the tap. When it is up, the spinner replaces
        // the panel and the request is sent again; when it is down, the panel stays and its text
        // changes to the check-connection message.
        if (Utils.isNetworkAvailable(mContext)) {
            mProgressWheel.setVisibility(View.VISIBLE);
            mNoInternetLL.setVisibility(View.GONE);
            loadRequest();
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_internet), Toast
                    .LENGTH_SHORT).show();
            mNoResponseError.setText(R.string.check_connection);
        }
    }

    private void onNoContentRetry(RippleView rippleView) {

        // Same as the offline retry, except that when the network is still down the
        // content-not-found text stays in place.
        if (Utils.isNetworkAvailable(mContext)) {
            mProgressWheel.setVisibility(View.VISIBLE);
            mNoInternetLL.setVisibility(View.GONE);
            loadRequest();
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_internet), Toast
                    .LENGTH_SHORT).show();
        }
    }

    private void handleResponseError() {

        // Reuses the offline panel and its retry path, then replaces its text; the text must be
        // set after handleNoInternet so it appears on the panel just shown.
        Toast.makeText(mContext, "Error in Response " + "", Toast.LENGTH_LONG).show();
        handleNoInternet();
        mNoResponseError.setText("Oops ! Empty Response" + "...\n" + "Please Retry Again");
    }

    /**
     * Reuses the offline view, then overwrites its message with the server error text.
     */
    private void handleInternalServerError() {
        Toast.makeText(mContext, "Internal Server error" + "", Toast.LENGTH_LONG).show();
        handleNoInternet();
        mNoResponseError.setText("Error In Server! \n Please Try Again");
    }

}
