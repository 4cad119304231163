/*
 * Records a successful login, or a logout, on the device. Each login method sets the logged-in
 * flag and a flag for its own method in SharedPreferencesManager; the email and Google paths also
 * store a non-empty email. Every method then runs onLogin, which tags the app event and the
 * Firebase login event and updates the CleverTap profile. The two Facebook entry points share one
 * private helper and afterwards notify their screen's callback. onServerLogout is static and uses
 * the application context: it asks the server to end the session, clears the stored login flags
 * and details, and broadcasts the logout.
 */
package com.synera.android.Utils;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.login.LoginResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.synera.android.Synera;
import com.synera.android.async.CustomRequestAsync;
import com.synera.android.managers.ClevertapManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.fragments.LoginDialogFragment;
import com.synera.android.ui.fragments.RegistrationFragment;

import java.util.HashMap;

/**
 * Local side of a login or logout: the logged-in flags in preferences, the analytics events and
 * the user profile. The server response itself is stored by the caller (setLoginResponse).
 */
public class LoginManager {

    private static final String TAG = "LoginManager";
    private final SharedPreferencesManager mSharedPreferencesManager;

    public LoginManager(FragmentActivity activity) {
        mSharedPreferencesManager = new SharedPreferencesManager(activity);
    }

    public void onEmailLogin(String email, String source) {
        mSharedPreferencesManager.setLoggedIn(true);
        mSharedPreferencesManager.setEmailLogin(true);
        // A null or empty email leaves any previously stored address in place.
        if (email != null && !email.isEmpty()) {
            mSharedPreferencesManager.setUserEmail(email);
        }
        onLogin(EventManager.EMAIL_LOGIN, "Email", source);
    }

    public void onMobileLogin(String mobile, String source) {
        mSharedPreferencesManager.setLoggedIn(true);
        mSharedPreferencesManager.setEmailLogin(true);
        onLogin(EventManager.MOBILE_LOGIN, "Mobile", source);
    }

    public void onGoogleLogin(GoogleApiClient googleApiClient, String source, String email, String token) {
        mSharedPreferencesManager.setLoggedIn(true);
        mSharedPreferencesManager.setGoogleLogin(true);
        if (email != null && !email.isEmpty()) {
            mSharedPreferencesManager.setUserEmail(email);
        }
        onLogin(EventManager.GOOGLE_LOGIN, "Google", source);
    }

    /**
     * The callback runs only after the flags and events are recorded, so the screen already sees
     * the logged-in state. A null callback is allowed.
     */
    public void onFacebookLogin(LoginResult loginResult, LoginDialogFragment.LoginCallbacks loginCallbacks, String source) {
        onFacebookLogin(source);
        if (loginCallbacks != null) {
            loginCallbacks.onLoginSuccess();
        }
    }

    /**
     * Same steps as onFacebookLogin, but for the registration screen's callback type.
     */
    public void onFacebookLogin1(LoginResult loginResult, RegistrationFragment.LoginCallbacks loginCallbacks, String source) {
        onFacebookLogin(source);
        if (loginCallbacks != null) {
            loginCallbacks.onLoginSuccess();
        }
    }

    private void onFacebookLogin(String source) {
        mSharedPreferencesManager.setLoggedIn(true);
        mSharedPreferencesManager.setFbLoggedIn(true);
        onLogin(EventManager.FACEBOOK_LOGIN_SUCCESS, "Facebook", source);
    }

    /**
     * Signs out of the Facebook SDK session and clears only the Facebook flag. The general
     * logged-in flag and the stored response stay until onServerLogout.
     */
    public void onFacebookLogOut() {
        com.facebook.login.LoginManager.getInstance().logOut();
        mSharedPreferencesManager.setFbLoggedIn(false);
    }

    /**
     * Shared tail of every login path. The event map carries the email entry from EventManager and
     * the source screen, and the CleverTap profile update runs last.
     */
    private void onLogin(String eventName, String method, String source) {
        Logger.d(TAG, method + " login from " + source);
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventMap.put("Source", source);
        EventManager.tagEvent(eventName, eventMap);
        FirebaseAnalyticsManager.tagFirebaseLoginEvent(method);
        ClevertapManager.addUserProfile();
    }

    /**
     * Signs the session out on the server (headers read while still logged in), forgets it
     * locally and tells the open screens.
     */
    public static void onServerLogout() {
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        // The logout request is built here, before the clears below, and only while the user is
        // flagged as logged in. A second call after logout skips the server and just clears again.
        if (sharedPreferencesManager.getLoggedIn()) {
            new CustomRequestAsync(null).executeTask(new Request.RequestBuilder(ApiUrls.API_LOGOUT,
                    Request.RequestTypeEnum.DELETE).setHeaders(Headers.getRequestHeaders()).build());
        }
        sharedPreferencesManager.setLoggedIn(false);
        sharedPreferencesManager.setEmailLogin(false);
        sharedPreferencesManager.setGoogleLogin(false);
        sharedPreferencesManager.setFbLoggedIn(false);
        sharedPreferencesManager.clearLoginResponse();
        sharedPreferencesManager.clearUserEmail();
        sharedPreferencesManager.clearUserName();
        sharedPreferencesManager.setQuickCodEnabled(false);
        // Receivers of the local "login_success" broadcast get login_status "logout" and can
        // refresh their state.
        LocalBroadcastManager.getInstance(Synera.getAppContext())
                .sendBroadcast(new Intent("login_success").putExtra("login_status", "logout"));
    }
}
