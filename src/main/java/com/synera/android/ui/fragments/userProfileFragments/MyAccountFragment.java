/*
 * Shows the account menu of the user profile area and sends each row tap to an activity, to the
 * host's login or logout handler, or to an address request. Remote config and a local login
 * broadcast receiver are set up in onCreate, while views are wired in onViewCreated once the
 * preferences manager exists, so the receiver can fire before any view is bound. A logged-in tap
 * on the addresses row shows a progress dialog, clears cached addresses and starts a GET request
 * with auth headers read from the stored login response. The task then calls loadAddressSuccess or
 * loadAddressFailed, which dismiss the dialog and either open an address screen or show a
 * snackbar. Each row tap also records an event through EventManager.
 */
package com.synera.android.ui.fragments.userProfileFragments;

import app.diagnostics.PaymentCallbacks;
import app.font.opentype.MediaBundleAdapter;
import app.font.opentype.MultiTypeAdapter;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.andexert.library.RippleView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.ListAddressAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.MyWalletActivity;
import com.synera.android.ui.activities.NotificationSettingsActivity;
import com.synera.android.ui.activities.OrdersActivity;
import com.synera.android.ui.activities.ReferAndEarnInfoActivity;
import com.synera.android.ui.activities.SettingsActivity;
import com.synera.android.ui.activities.UserProfile_AddBillingShippingActivity;
import com.synera.android.ui.activities.UserProfile_ViewAddressActivity;
import com.synera.android.ui.activities.WebViewActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the tap listener for every ripple row it wires, and as the callback target of the
 * address task it starts.
 */
public class MyAccountFragment extends Fragment implements RippleView.OnRippleCompleteListener, ListAddressAsync.AddressLoader {

    private static final String TAG = MyAccountFragment.class.getSimpleName();

    // Variables
    private RippleView mMyAccountMySettingsTextView;
    private ProgressDialog mProgressDialog;
    private SharedPreferencesManager mSharedPreferencesManager;
    /**
     * Holds the most recent address task so the dialog's cancel listener can stop it; each
     * loadAddressList call replaces it.
     */
    private ListAddressAsync mAddAddressAsync;
    private Button mLoginLogoutTextView;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Runs once per view creation from initViews; loadAddressList shows this dialog and the two
     * address callbacks dismiss it.
     */
    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getString(R.string.loading_addresses));
        // Cancelling the dialog also cancels the running address request
        mProgressDialog.setOnCancelListener(di -> {
            if (mAddAddressAsync != null)
                mAddAddressAsync.cancel(true);
        });
    }


    private void initReferralOption(View rootView) {

        RippleView referAndEarnView = (RippleView) rootView.findViewById(R.id.referAndEarnRippleView);
        TextView referAndEarnTextView = (TextView) rootView.findViewById(R.id.referAndEarnTextView);
        // The flag is read from remote config under a key built by Utils and is copied into
        // preferences before the stored active flag is read back.
        boolean isReferralEnabled = mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("referral"));
        mSharedPreferencesManager.setReferralEnabled(isReferralEnabled);
        boolean isReferralActive = mSharedPreferencesManager.isReferralActive();

        Logger.d("debuglogging", TAG + " : initReferralOption() : isReferralActive : " + isReferralActive
            + ", isReferralEnabled : " + isReferralEnabled);

        // The row and its divider are shown only when both flags are true; for example, enabled
        // true and active false hides both. Only the visible row gets a tap listener.
        if (isReferralActive && isReferralEnabled) {

            rootView.findViewById(R.id.referralDividerView).setVisibility(View.VISIBLE);
            referAndEarnView.setVisibility(View.VISIBLE);
            referAndEarnView.setOnRippleCompleteListener(this);

        } else {
            rootView.findViewById(R.id.referralDividerView).setVisibility(View.GONE);
            referAndEarnView.setVisibility(View.GONE);
        }

    }



    private void initViews(View rootView) {

        RippleView myAccountMyOrdersTextView = (RippleView) rootView.findViewById(R.id.myAccountMyOrdersTextView);
        RippleView myAccountMyAddressesTextView = (RippleView) rootView.findViewById(R.id.myAccountMyAddressesTextView);
        RippleView myAccountLogoutTextView = (RippleView) rootView.findViewById(R.id.myAccountLogoutTextView);
        // This must be assigned before setLoginLogoutTextView runs below, because that method sets
        // this row's visibility.
        mMyAccountMySettingsTextView = (RippleView) rootView.findViewById(R.id.myAccountMySettingsTextView);
        RippleView helpCenterTextView = (RippleView) rootView.findViewById(R.id.help_center_rippleview);
        mLoginLogoutTextView = (Button) rootView.findViewById(R.id.loginLogoutTextView);
        RippleView myWalletRippleView = rootView.findViewById(R.id.myWalletRippleView);
        RippleView settingsTextView = rootView.findViewById(R.id.settingsRippleView);

        // Needs mSharedPreferencesManager, which onViewCreated creates just before calling
        // initViews.
        setLoginLogoutTextView();
        myAccountMyOrdersTextView.setOnRippleCompleteListener(this);
        myAccountMyAddressesTextView.setOnRippleCompleteListener(this);
        myAccountLogoutTextView.setOnRippleCompleteListener(this);
        mMyAccountMySettingsTextView.setOnRippleCompleteListener(this);
        myWalletRippleView.setOnRippleCompleteListener(this);
        helpCenterTextView.setOnRippleCompleteListener(this);
        settingsTextView.setOnRippleCompleteListener(this);

        initReferralOption(rootView);
        initProgressDialog();
    }


    /**
     * Arguments are set to an empty bundle; nothing in this class reads them.
     */
    public static MyAccountFragment newInstance() {
        Bundle arguments = new Bundle();
        MyAccountFragment fragment = new MyAccountFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    private void openNotificationSettingsActivity() {
        Intent in = new Intent(getActivity(), NotificationSettingsActivity.class);
        startActivity(in);
    }

    /**
     * Matches the view to the stored login flag. When logged in, the button reads Logout and the
     * settings row shows; otherwise it reads Login and the row is hidden. The login receiver
     * applies the same two states.
     */
    private void setLoginLogoutTextView() {

        if (mSharedPreferencesManager.getLoggedIn()) {
            mLoginLogoutTextView.setText("".concat("Logout"));
            mMyAccountMySettingsTextView.setVisibility(View.VISIBLE);
        } else {
            mLoginLogoutTextView.setText("".concat("Login"));
            mMyAccountMySettingsTextView.setVisibility(View.GONE);
        }
    }

    private void showSnackBar(String message) {

        // The snackbar is attached to the activity content view. It therefore needs an attached
        // activity, which loadAddressSuccess and loadAddressFailed check before they reach this.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).setAction("Action", null);
        View sbView = snackbar.getView();
        // Gives the snackbar view the light_white color resource as its background.
        sbView.setBackgroundColor(getResources().getColor(R.color.light_white));
        snackbar.show();
    }


    private void tagEventReferAndEarnClicked() {

        // The map comes from MediaBundleAdapter, gets the email and a Source equal to TAG (the
        // class simple name), and the same map goes to both event calls below.
        HashMap eventProperties = MediaBundleAdapter.logAndCreateMap("Refer and Earn Clicked");
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Source", TAG);
        EventManager.setClevertapEvents("Refer and Earn Clicked", eventProperties);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Refer and Earn Clicked", eventProperties);
    }


    private void tagHelpCenterClicked() {

        // Logged In is stored as the string true or false. The same map is passed twice to the
        // tagging call, next to the email key.
        HashMap ce = PaymentCallbacks.singletonMap("Source", "My Account");
        ce.put("Logged In", String.valueOf(mSharedPreferencesManager.getLoggedIn()));
        MultiTypeAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Help Center Clicked", ce, ce);
    }


    private void tagMyOrdersClicked() {

        HashMap ce = PaymentCallbacks.singletonMap("Source", "My Account");
        ce.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        ce.put("Logged In", String.valueOf(mSharedPreferencesManager.getLoggedIn()));
        EventManager.tagEvent("My Orders Clicked", ce);
    }


    /**
     * Registered in onCreate for the login_success action and removed in onDestroy. A broadcast
     * can arrive before onViewCreated binds the views, so the button null check skips such
     * updates. The login_status extra is compared ignoring case; null or any value other than
     * login or logout leaves the view unchanged.
     */
    private final BroadcastReceiver mLoginBroadcastReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mLoginLogoutTextView != null) {
                String loginStatus = intent.getStringExtra("login_status");
                if (loginStatus != null && loginStatus.equalsIgnoreCase("login")) {
                    mLoginLogoutTextView.setText("".concat("Logout"));
                    mMyAccountMySettingsTextView.setVisibility(View.VISIBLE);
                } else if (loginStatus != null && loginStatus.equalsIgnoreCase("logout")) {
                    mLoginLogoutTextView.setText("".concat("Login"));
                    mMyAccountMySettingsTextView.setVisibility(View.GONE);
                }

            }
        }
    };


    /**
     * Also reached from loadAddressSuccess for any code other than 200 or a 204 with an activity.
     */
    @Override
    public void loadAddressFailed(Response response) {
        // The dialog is dismissed before the isAdded check, so it closes even when the fragment
        // has been detached and no snackbar can be shown.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        if (!isAdded()) {
            return;
        }

        // A response code of 0 picks the no-internet message; every other code picks the generic
        // loading-problem message.
        if (response.getResponseCode() == 0) {
            showSnackBar(getString(R.string.no_internet));
        } else {
            showSnackBar(getString(R.string.problem_loading_data));
        }
    }

    @Override
    public void loadAddressList() {
        mProgressDialog.show();
        // Cached addresses are cleared before the request, so no stale list remains while the new
        // one loads.
        mSharedPreferencesManager.clearAddresses();
        JSONObject header;
        HashMap<String, String> headers = new HashMap<>();
        try {
            headers.put("Token", getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));

            // The stored login response is parsed as JSON with an mHeaders object whose entries
            // are arrays. The first element of each is used, so {"access-token":["abc"]} gives an
            // access-token header of abc.
            header = new JSONObject(mSharedPreferencesManager.getLoginResponse());
            JSONObject headObject = header.getJSONObject("mHeaders");
            headers.put("access-token", headObject.getJSONArray("access-token").get(0).toString());
            headers.put("client", headObject.getJSONArray("client").get(0).toString());
            headers.put("token-type", headObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid", headObject.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());

        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            MediaBundleAdapter.logToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }

        Request request = new Request.RequestBuilder("https://api.store.example/api/v1/user/addresses", Request.RequestTypeEnum.GET).setHeaders(headers).build();
        // The task gets this fragment as its callback target and the current activity, and its
        // result arrives through loadAddressSuccess or loadAddressFailed.
        mAddAddressAsync = new ListAddressAsync(this, getActivity());
        mAddAddressAsync.executeTask(request);
    }

    @Override
    public void loadAddressSuccess(Response response) {

        // Here the isAdded check comes first, so a detached fragment returns without dismissing
        // the dialog or starting an activity.
        if (!isAdded()) {
            return;
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        int responseCode = response.getResponseCode();
        // A 200 stores the raw body as the address list and opens the address view screen.
        if (responseCode == 200) {
            String jsonResponse = response.getBody();
            mSharedPreferencesManager.setAddresses(jsonResponse);
            Intent in = new Intent(getActivity(), UserProfile_ViewAddressActivity.class);
            startActivity(in);
        } else if (response.getResponseCode() == 204 && getActivity() != null) {
            mSharedPreferencesManager.clearAddresses();
            Intent in = new Intent(getActivity(), UserProfile_AddBillingShippingActivity.class);
            in.putExtra("isEnabled", Utils.isLocationEnabled(getActivity()));
            startActivity(in);
        } else {
            loadAddressFailed(response);
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {

        // Dispatches by the id of the tapped row; an id without a case does nothing.
        switch (rippleView.getId()) {

            case R.id.referAndEarnRippleView:
                tagEventReferAndEarnClicked();
                startActivity(new Intent(getActivity(), ReferAndEarnInfoActivity.class));
                break;


            case R.id.myAccountMyOrdersTextView:
                // The login check reads the preferences manager of the host cast to
                // UserProfileFragment; when logged out, the host's login or logout handler runs
                // instead.
                if (((UserProfileFragment) getActivity()).mSharedPreferencesManager.getLoggedIn()) {
                    EventManager.log("My Orders Clicked");
                    Intent in = new Intent(getActivity(), OrdersActivity.class);
                    startActivity(in);
                } else
                    ((UserProfileFragment) getActivity()).onLoginLogoutOptionClicked();
                // Runs whether or not the user is logged in, so every orders tap is tagged.
                tagMyOrdersClicked();
                break;

            case R.id.myWalletRippleView:

                // The wallet event is logged before the login check, unlike the orders tap, where
                // logging happens only in the logged-in branch.
                EventManager.log("My Wallet Clicked");
                if (((UserProfileFragment) getActivity()).mSharedPreferencesManager.getLoggedIn()) {
                    Intent in = new Intent(getActivity(), MyWalletActivity.class);
                    startActivity(in);
                } else
                    ((UserProfileFragment) getActivity()).onLoginLogoutOptionClicked();
                break;

            case R.id.myAccountMyAddressesTextView:
                EventManager.log("My Address Clicked");
                if (((UserProfileFragment) getActivity()).mSharedPreferencesManager.getLoggedIn()) {
                    // Starts the dialog and the network request; navigation waits for the task
                    // callback.
                    loadAddressList();
                } else
                    ((UserProfileFragment) getActivity()).onLoginLogoutOptionClicked();
                break;

            case R.id.myAccountLogoutTextView:
                ((UserProfileFragment) getActivity()).onLoginLogoutOptionClicked();
                EventManager.log("Logout clicked");
                break;

            case R.id.myAccountMySettingsTextView:
                EventManager.log("Notification Settings Clicked");
                openNotificationSettingsActivity();
                break;

            case R.id.help_center_rippleview:
                EventManager.log(getContext().getResources().getString(R.string.help_panel) + " Clicked");
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("type", "Web");
                // The page address comes from remote config under EventManager.CONTACT_US_URL; the
                // title and the logged event name both use the help_panel string.
                intent.putExtra("webLink", mFirebaseRemoteConfig.getString(EventManager.CONTACT_US_URL));
                intent.putExtra("title", getContext().getResources().getString(R.string.help_panel));
                startActivity(intent);
                tagHelpCenterClicked();
                break;

            case R.id.settingsRippleView:
                EventManager.log("Settings Screen Clicked");
                Intent settingsIntent = new Intent(getActivity(), SettingsActivity.class);
                startActivity(settingsIntent);
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than with the views, so login changes are received for the
        // fragment's whole life until onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                mLoginBroadcastReciever, new IntentFilter("login_success"));
        // Fetched before onViewCreated, which lets initReferralOption read it during view setup.
        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getRemoteConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; onViewCreated binds and wires the views.
        View rootView = inflater.inflate(R.layout.fragment_my_account, container, false);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver does not outlive the fragment.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLoginBroadcastReciever);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before initViews, because the login text and the referral option both read it.
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        initViews(view);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // On becoming visible, the screen name is always set, while the profile screen event is
        // tagged only when UserProfileFragment.isUserProfileVisible is true.
        if (isVisibleToUser) {
            UserProfileFragment.setSetCurrentScreen("MyAccount Screen");

            if (UserProfileFragment.isUserProfileVisible) {
                UserProfileFragment.tagUserProfileScreen();
            }
        }
    }
}
