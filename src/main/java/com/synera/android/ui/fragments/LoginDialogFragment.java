/*
 * Runs the whole login dialog. The first screen offers Facebook, Google, register and a login
 * button, and that button swaps the container's content for the email/mobile form. Each route
 * builds a Request, starts one async task with this fragment as its loader, and handles the reply
 * in the matching callback. A 200 reply leads to saveSession and then finishLogin. A 404 from the
 * email check or the OTP send opens registration prefilled with the entry, and other codes show
 * the server's error. The fields mEmail, mPhone, mLoginResult and mGoogleEmail carry the user's
 * entry from the moment a request starts until its reply is handled.
 */
package com.synera.android.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.andexert.library.RippleView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.LoginManager;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.FacebookServerLoginAsync;
import com.synera.android.async.GoogleServerLoginAsync;
import com.synera.android.async.LoginAsync;
import com.synera.android.async.LoginSendOtpAsync;
import com.synera.android.async.MobileLoginAsync;
import com.synera.android.async.VerifyEmailAsync;
import com.synera.android.databinding.FragmentDialogLoginBinding;
import com.synera.android.databinding.FragmentLoginBinding;
import com.synera.android.managers.EventManager;
import com.synera.android.models.login.LoginErrors;
import com.synera.android.models.login.SocialLoginErrors;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.RegisterActivity;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login dialog shown by BaseMenuActivity.showLoginFragment (argument "title" is its heading):
 * Facebook, Google, email + password (checked with verify_email_before_login first), mobile + OTP,
 * register and forgot password. A login stores the session response, tells LoginManager and sends
 * the "login_success" broadcast.
 */
public class LoginDialogFragment extends DialogFragment implements RippleView.OnRippleCompleteListener,
        LoginAsync.LoginLoader, VerifyEmailAsync.VerifyEmailLoginLoader, LoginSendOtpAsync.LoginOtpLoader,
        MobileLoginAsync.MobileLoginLoader, FacebookServerLoginAsync.FacebookServerLoginLoader,
        GoogleServerLoginAsync.GoogleServerLoginLoader {

    /**
     * Also prefixes the Crashlytics log line that saveSession writes when a login body can't be
     * parsed.
     */
    public static final String TAG = "LoginDialogFragment";
    /**
     * onActivityResult tests this code first, then the register code, and hands any other code to
     * Facebook's CallbackManager.
     */
    private static final int RC_SIGN_IN = 0;
    /**
     * Passed to every LoginManager login call as the place the login came from.
     */
    private static final String SOURCE = "Login Dialog";
    /**
     * Sent with every OTP request and shown in the OTP text, since submitLogin only accepts a bare
     * 10-digit number.
     */
    private static final String DIAL_CODE = "+91";

    /**
     * The root returned from onCreateView. It holds one screen at a time: the dialog screen first,
     * then the login form once loginRippleView completes.
     */
    private FrameLayout mContainer;
    private FragmentDialogLoginBinding mDialogBinding;
    private FragmentLoginBinding mLoginBinding;
    private SharedPreferencesManager mSharedPreferencesManager;
    private LoginManager mLoginManager;
    private LoginCallbacks mLoginCallbacks;
    private CallbackManager mCallbackManager;
    /**
     * Set in the Facebook onSuccess callback before the server call. loadFacebookServerLogin reads
     * its token and onFacebookServerLoginSuccess hands it to LoginManager.
     */
    private LoginResult mLoginResult;
    /**
     * Set only once the entry matches the email pattern. startLogin, the 404 register path and
     * onEmailLogin all read it.
     */
    private String mEmail;
    /**
     * The 10-digit entry. Resend and startMobileLogin reuse it, so it must be set before the OTP
     * view is shown.
     */
    private String mPhone;
    /**
     * Filled either from the "google_email" argument or from the Google sign-in result, and read
     * again when the server reply arrives.
     */
    private String mGoogleEmail;

    /**
     * The bundle may carry "title" for the heading and "google_email" to skip straight to the
     * server login.
     */
    public static LoginDialogFragment newInstance(Bundle bundle) {
        LoginDialogFragment fragment = new LoginDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Null when the host does not implement LoginCallbacks. finishLogin, onLoginFailed and the
        // mobile error path all check for null before calling it.
        mLoginCallbacks = context instanceof LoginCallbacks ? (LoginCallbacks) context : null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.LoginDialogFragment2);
        // Drops the platform title bar so only the inflated layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created here rather than in onAttach, which is why onDismiss checks this manager for
        // null.
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        mLoginManager = new LoginManager(getActivity());
        // A plain FrameLayout lets onComplete swap the two screens by changing its child. Both
        // bindings are inflated without attaching, so only the dialog screen is added at first.
        mContainer = new FrameLayout(inflater.getContext());
        mDialogBinding = FragmentDialogLoginBinding.inflate(inflater, mContainer, false);
        mLoginBinding = FragmentLoginBinding.inflate(inflater, mContainer, false);
        mContainer.addView(mDialogBinding.getRoot());
        initDialogViews();
        initLoginViews();
        // Set by a host that did the Google sign-in itself: only the server login is left.
        if (getArguments() != null && getArguments().getString("google_email") != null) {
            mGoogleEmail = getArguments().getString("google_email");
            onPreGoogleServerLogin();
        }
        return mContainer;
    }

    private void initDialogViews() {
        // Falls back to the default heading when there are no arguments or no "title".
        String title = getArguments() != null ? getArguments().getString("title") : null;
        mDialogBinding.connectUsingTextView.setText(title != null ? title : "Log in\n\nConnect using");
        // Guest checkout never appears in this dialog.
        mDialogBinding.guestCheckoutContainerRL.setVisibility(View.GONE);
        mDialogBinding.loginRippleView.setOnRippleCompleteListener(this);
        mDialogBinding.registerRippleView.setOnRippleCompleteListener(this);
        mDialogBinding.signInButton.setOnClickListener(v -> onGoogleSignIn());

        // The manager must exist before registerCallback. onActivityResult later forwards
        // unmatched results to it.
        mCallbackManager = CallbackManager.Factory.create();
        mDialogBinding.btnFacebookLogin.setReadPermissions(Arrays.asList("email"));
        // Makes the Facebook login result come back through this fragment's onActivityResult
        // rather than the activity's.
        mDialogBinding.btnFacebookLogin.setFragment(this);
        mDialogBinding.btnFacebookLogin.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Stored first because the server-login step reads the access token from this
                // field.
                mLoginResult = loginResult;
                onPreFacebookServerLogin();
            }

            @Override
            public void onCancel() {
                toast(getString(R.string.login_cancelled));
            }

            @Override
            public void onError(FacebookException exception) {
                toast("Login Error");
            }
        });
    }

    private void initLoginViews() {
        mLoginBinding.loginButton.setOnClickListener(v -> submitLogin());
        mLoginBinding.clearLoginEmail.setOnClickListener(v -> mLoginBinding.userEmail.setText(""));
        // Passes the trimmed current entry so the forgot-password screen can start with it.
        mLoginBinding.forgotPassword.setOnClickListener(v -> ForgotPasswordFragment
                .newInstance(mLoginBinding.userEmail.getText().toString().trim())
                .show(getParentFragmentManager(), ForgotPasswordFragment.TAG));
        mLoginBinding.loginButtonOtp.setOnClickListener(v -> startMobileLogin());
        // Resends to the stored mPhone, not to whatever is now typed in the field.
        mLoginBinding.resendOtpButton.setOnClickListener(v -> sendOtp());
        // Returns to the entry view. mPhone keeps its old value until the next 10-digit submit
        // replaces it.
        mLoginBinding.tvChangeno.setOnClickListener(v -> setOtpMode(false));
    }

    /** L1: email (or mobile) and password; L2: the OTP sent to the mobile number. */
    private void setOtpMode(boolean otp) {
        mLoginBinding.L1.setVisibility(otp ? View.GONE : View.VISIBLE);
        mLoginBinding.L2.setVisibility(otp ? View.VISIBLE : View.GONE);
        if (otp) {
            mLoginBinding.tvMobileno.setText("OTP sent to " + DIAL_CODE + " " + mPhone);
            // Clears any OTP left from an earlier send.
            mLoginBinding.otpEdit.setText("");
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        if (id == R.id.loginRippleView) {
            // Replaces the dialog screen with the login form inside the same dialog.
            mContainer.removeAllViews();
            mContainer.addView(mLoginBinding.getRoot());
        } else if (id == R.id.registerRippleView) {
            // Opens registration with neither extra prefilled.
            openRegister(null, null);
        }
    }

    /**
     * A 10-digit entry logs in by OTP; an email is checked with the server, then signed in with
     * its password.
     */
    private void submitLogin() {
        // Trimmed, so " 1234567890 " still counts as a 10-digit mobile number.
        String login = mLoginBinding.userEmail.getText().toString().trim();
        Utils.hideSoftKeyboard(getActivity());
        // The network check comes first, so nothing is sent while offline.
        if (!Utils.isNetworkAvailable(getActivity())) {
            toast(getString(R.string.no_internet));
        } else if (login.length() == 10 && TextUtils.isDigitsOnly(login)) {
            mPhone = login;
            sendOtp();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(login).matches()) {
            toast("Enter proper Email or 10 digit Mobile Number");
        } else if (mLoginBinding.userPassword.getText().toString().isEmpty()) {
            toast("Enter password");
        } else {
            mEmail = login;
            HashMap<String, String> body = new HashMap<>();
            body.put("email", mEmail);
            // Only the email is sent here. startLogin sends the password after the verify reply is
            // 200.
            new VerifyEmailAsync(this).executeTask(request(ApiUrls.VERIFY_EMAIL, body));
        }
    }

    /**
     * Every POST here goes through this: the shared headers plus the FCM token, with the given
     * body.
     */
    private Request request(String url, HashMap<String, String> body) {
        HashMap<String, String> headers = Headers.getRequestHeaders();
        headers.put(Headers.FCM_TOKEN, "" + mSharedPreferencesManager.getFCMToken());
        // Built as a POST; the Facebook and Google server logins build GET requests instead.
        return new Request.RequestBuilder(url, Request.RequestTypeEnum.POST).setHeaders(headers).setBody(body).build();
    }

    private void openRegister(String email, String mobileNumber) {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        // Extras may be null when nothing is prefilled. The result returns with
        // REGISTER_REQUEST_CODE.
        intent.putExtra("email", email);
        intent.putExtra("mobile_number", mobileNumber);
        startActivityForResult(intent, RegisterActivity.REGISTER_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            try {
                // getResult throws ApiException when sign-in failed or was cancelled; that case
                // shows the cancelled toast.
                mGoogleEmail = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class).getEmail();
                onPreGoogleServerLogin();
            } catch (ApiException e) {
                toast(getString(R.string.login_cancelled));
            }
        } else if (requestCode == RegisterActivity.REGISTER_REQUEST_CODE) {
            // RegistrationFragment has stored the session; "mailId" is the email (empty after a
            // phone-only sign-up).
            if (resultCode == Activity.RESULT_OK && data != null) {
                String mailId = data.getStringExtra("mailId");
                // A null or all-digit mailId is recorded as a mobile login, and anything else as
                // an email login.
                if (mailId == null || TextUtils.isDigitsOnly(mailId)) {
                    mLoginManager.onMobileLogin(mailId, SOURCE);
                } else {
                    mLoginManager.onEmailLogin(mailId, SOURCE);
                }
                finishLogin(mLoginCallbacks);
            } else if (mSharedPreferencesManager.getLoggedIn()) {
                dismissAllowingStateLoss();
            }
        } else {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /* Email and password */

    @Override
    public void onVerifyEmailResponseLoaded(Response response) {
        // Replies can arrive after the dialog is gone. Handlers use getString and the views, so
        // they return early when the fragment is detached.
        if (!isAdded()) return;
        if (response.getResponseCode() == 200) {
            startLogin();
        } else if (response.getResponseCode() == 404) {
            toast(serverError(response));
            openRegister(mEmail, null);
        } else {
            onLoginFailed(response);
        }
    }

    @Override
    public void onVerifyFailed(Response response) {
        if (isAdded()) toast(getString(R.string.no_internet));
    }

    @Override
    public void startLogin() {
        HashMap<String, String> body = new HashMap<>();
        body.put("email", mEmail);
        // The password is read when the verify reply arrives, not when login was tapped.
        body.put("password", mLoginBinding.userPassword.getText().toString());
        new LoginAsync(this).executeTask(request(ApiUrls.API_LOGIN, body));
    }

    @Override
    public void onLoginResponseLoaded(Response response) {
        if (!isAdded()) return;
        if (response.getResponseCode() == 200) {
            onloginSuccess(response);
        } else {
            onLoginFailed(response);
        }
    }

    @Override
    public void onloginSuccess(Response response) {
        // saveSession runs first because finishLogin's toast reads the stored email or phone.
        saveSession(response);
        mLoginManager.onEmailLogin(mEmail, SOURCE);
        finishLogin(mLoginCallbacks);
    }

    @Override
    public void onLoginFailed(Response response) {
        // Code 0 means no server reply, shown as the no-internet message.
        if (response.getResponseCode() == 0) {
            toast(getString(R.string.no_internet));
        } else {
            String error = serverError(response);
            // Puts the server message on the password field as well as in a toast. The OTP path
            // also ends here for codes other than 200 and 404.
            mLoginBinding.passwordTextinputlayout.setError(error);
            toast(error);
        }
        if (mLoginCallbacks != null) {
            mLoginCallbacks.onLoginFailure();
        }
    }

    @Override
    public void couldNotGetLoginResponse() {
        toast(getString(R.string.something_went_wrong));
    }

    /* Mobile and OTP */

    private void sendOtp() {
        // Used for both the first send and resend, and relies on mPhone already being set.
        HashMap<String, String> body = new HashMap<>();
        body.put("phone", mPhone);
        body.put("dial_code", DIAL_CODE);
        new LoginSendOtpAsync(this).executeTask(request(ApiUrls.LOGIN_SEND_OTP, body));
    }

    @Override
    public void onOtpLoaded(Response response) {
        if (!isAdded()) return;
        if (response.getResponseCode() == 200) {
            // The OTP view appears only after the server accepts the number.
            setOtpMode(true);
            toast("OTP sent to " + DIAL_CODE + " " + mPhone);
        } else if (response.getResponseCode() == 404) {
            toast(serverError(response));
            // 404 means the number is unknown, so registration opens with the mobile number
            // prefilled.
            openRegister(null, mPhone);
        } else {
            onLoginFailed(response);
        }
    }

    @Override
    public void onOtpFailed(Response response) {
        if (isAdded()) toast(getString(R.string.no_internet));
    }

    @Override
    public void startMobileLogin() {
        String otp = mLoginBinding.otpEdit.getText().toString().trim();
        // An empty OTP is rejected locally without a request.
        if (otp.isEmpty()) {
            toast("Enter the OTP");
            return;
        }
        HashMap<String, String> body = new HashMap<>();
        body.put("phone", mPhone);
        body.put("dial_code", DIAL_CODE);
        body.put("otp", otp);
        new MobileLoginAsync(this).executeTask(request(ApiUrls.MOBILE_LOGIN, body));
    }

    @Override
    public void onMobileLoginResponseLoaded(Response response) {
        if (!isAdded()) return;
        if (response.getResponseCode() == 200) {
            onMobileloginSuccess(response);
        } else if (response.getResponseCode() == 0) {
            couldNotGetMobileLoginResponse();
        } else {
            toast(serverError(response));
            if (mLoginCallbacks != null) {
                mLoginCallbacks.onLoginFailure();
            }
        }
    }

    @Override
    public void onMobileLoginFailed(Response response) {
        if (isAdded()) toast(getString(R.string.no_internet));
    }

    @Override
    public void couldNotGetMobileLoginResponse() {
        toast(getString(R.string.something_went_wrong));
    }

    @Override
    public void onMobileloginSuccess(Response response) {
        saveSession(response);
        mLoginManager.onMobileLogin(mPhone, SOURCE);
        finishLogin(mLoginCallbacks);
    }

    /* Facebook */

    @Override
    public void onPreFacebookServerLogin() {
        loadFacebookServerLogin();
    }

    @Override
    public void loadFacebookServerLogin() {
        // Sends a GET carrying the Facebook access token and the provider name as headers, with no
        // body.
        HashMap<String, String> headers = Headers.getRequestHeaders();
        headers.put(Headers.ACCESS_TOKEN, mLoginResult.getAccessToken().getToken());
        headers.put(Headers.PROVIDER, "facebook");
        headers.put(Headers.FCM_TOKEN, "" + mSharedPreferencesManager.getFCMToken());
        Request request = new Request.RequestBuilder(socialCallbackUrl("facebook"), Request.RequestTypeEnum.GET)
                .setHeaders(headers).build();
        new FacebookServerLoginAsync(this).executeTask(request);
    }

    private String socialCallbackUrl(String provider) {
        // With referral active and the app opened from a deep link, the URL gets
        // "&referral=true&referrer=" plus the stored id. Both conditions must hold.
        String url = ApiUrls.BASE_URL + "account/" + provider + "/callback?resource_class=Account";
        if (mSharedPreferencesManager.isReferralActive() && mSharedPreferencesManager.isFromDeeplink()) {
            url += "&referral=true&referrer=" + mSharedPreferencesManager.getReferrerId();
        }
        return url;
    }

    @Override
    public void onFacebookServerLoginComplete(Response response) {
        if (!isAdded()) return;
        if (response.getResponseCode() == 200) {
            // The session is stored before the success handler so LoginManager and finishLogin see
            // the new state.
            saveSession(response);
            onFacebookServerLoginSuccess(mLoginCallbacks);
        } else {
            toast("Login Failed : " + socialError(response));
            onFacebookServerLoginFailure();
        }
    }

    @Override
    public void onFacebookServerLoginSuccess(LoginCallbacks loginCallbacks) {
        // onFacebookLogin tells the callbacks itself.
        mLoginManager.onFacebookLogin(mLoginResult, loginCallbacks, SOURCE);
        // Passes null so the callbacks, already handed to onFacebookLogin, are not told a second
        // time.
        finishLogin(null);
    }

    @Override
    public void onFacebookServerLoginSuccess(RegistrationFragment.LoginCallbacks loginCallbacks) {
    }

    @Override
    public void onFacebookServerLoginFailure() {
        // After a failed server login the Facebook side is logged out through LoginManager.
        mLoginManager.onFacebookLogOut();
    }

    /* Google */

    private void onGoogleSignIn() {
        // The result comes back to onActivityResult under RC_SIGN_IN.
        startActivityForResult(googleSignInIntent(requireActivity()), RC_SIGN_IN);
    }

    /** The Google sign-in screen this dialog and RewardsInformationActivity start. */
    public static Intent googleSignInIntent(Activity activity) {
        // Asks for an ID token for the server client id and for the email, which onActivityResult
        // reads from the account.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.server_client_id))
                .requestEmail()
                .build();
        return GoogleSignIn.getClient(activity, options).getSignInIntent();
    }

    @Override
    public void onPreGoogleServerLogin() {
        loadGoogleServerLogin();
    }

    @Override
    public void loadGoogleServerLogin() {
        HashMap<String, String> headers = Headers.getRequestHeaders();
        headers.put(Headers.PROVIDER, "google_oauth2");
        headers.put(Headers.FCM_TOKEN, "" + mSharedPreferencesManager.getFCMToken());
        Request request = new Request.RequestBuilder(socialCallbackUrl("google_oauth2"), Request.RequestTypeEnum.GET)
                .setHeaders(headers).build();
        // The task gets the account email, the activity and the userinfo.email OAuth scope along
        // with the request. On success the access token is read back from the response's request
        // headers.
        new GoogleServerLoginAsync(this).executeTask(mGoogleEmail, getActivity(),
                "oauth2:https://www.googleapis.com/auth/userinfo.email", request);
    }

    @Override
    public void onGoogleServerLoginComplete(Response response) {
        if (!isAdded()) return;
        if (response.getResponseCode() == 200) {
            saveSession(response);
            // The Google access token is taken from the headers of the request this response
            // answers.
            mLoginManager.onGoogleLogin(null, SOURCE, mGoogleEmail, response.getRequest().getHeaders().get(Headers.ACCESS_TOKEN));
            onGoogleServerLoginSuccess();
        } else if (response.getResponseCode() == 0) {
            toast(getString(R.string.no_internet));
        } else {
            toast(socialError(response));
            onGoogleServerLoginFailure();
        }
    }

    @Override
    public void onGoogleServerLoginSuccess() {
        // The Google referral flag is cleared on success and on failure alike.
        mSharedPreferencesManager.setGoogleReferral(false);
        finishLogin(mLoginCallbacks);
    }

    @Override
    public void onGoogleServerLoginFailure() {
        mSharedPreferencesManager.setGoogleReferral(false);
    }

    @Override
    public void onGoogleAuthException(Exception e) {
        if (isAdded()) toast(getString(R.string.something_went_wrong));
    }

    /* Shared */

    /**
     * Stores the session (the whole response, whose mHeaders carry the auth headers) and the
     * profile fields of its "data" object.
     */
    private void saveSession(Response response) {
        // The whole response is stored before parsing, so the session survives even if the body
        // can't be read.
        mSharedPreferencesManager.setLoginResponse(new Gson().toJson(response));
        try {
            JSONObject data = new JSONObject(response.getBody()).getJSONObject("data");
            // getInt throws when "id" is missing. The catch then skips every profile field below,
            // because id comes first.
            EventManager.setCustomerId(String.valueOf(data.getInt("id")));
            mSharedPreferencesManager.setUserName(data.optString("name"));
            mSharedPreferencesManager.setFollowersCount(data.optInt("total_followers"));
            mSharedPreferencesManager.setFollowingCount(data.optInt("total_users"));
            mSharedPreferencesManager.setIsFromReferral(data.optBoolean("referral_login"));
            mSharedPreferencesManager.setFirstTimeUser(data.optBoolean("new_referral_account"));
            mSharedPreferencesManager.setReferralStatus(data.optBoolean("referral_active"));
            mSharedPreferencesManager.setQuickCodEnabled(data.optBoolean("quick_cod"));
            // An empty email or phone leaves the stored value as it was.
            if (!data.optString("email").isEmpty()) {
                mSharedPreferencesManager.setUserEmail(data.optString("email"));
            }
            if (!data.optString("phone").isEmpty()) {
                // Stored with its dial code, so "+91" and "1234567890" become "+911234567890".
                mSharedPreferencesManager.setUserPhone(data.optString("dial_code") + data.optString("phone"));
            }
            mSharedPreferencesManager.setUserType(data.optString("user_type"));
            mSharedPreferencesManager.setAccountableId(data.optString("accountable_id"));
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().log(TAG + " login response issue\n" + e);
        }
    }

    private void finishLogin(LoginCallbacks callbacks) {
        Utils.setBranchIdentity();
        // Shows the stored email, or the stored phone when there is no email.
        toast("You are logged in as " + (TextUtils.isEmpty(mSharedPreferencesManager.getUserEmail())
                ? mSharedPreferencesManager.getUserPhone() : mSharedPreferencesManager.getUserEmail()));
        // Tells listeners in the app that the login happened and that the profile should reload.
        LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(new Intent("login_success").putExtra("login_status", "login"));
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("user_profile"));
        if (callbacks != null) {
            callbacks.onLoginSuccess();
        }
        // Refreshes the cart count when the host is a BaseMenuActivity.
        if (getActivity() instanceof BaseMenuActivity) {
            ((BaseMenuActivity) getActivity()).loadCartCount();
        }
        // Allows dismissal even after the activity has saved its state, since replies can arrive
        // late.
        dismissAllowingStateLoss();
    }

    /** The first of the server's {"errors":[...]} (or {"errors":{"full_messages":[...]}}). */
    private String serverError(Response response) {
        try {
            // If the first parse fails or its list is empty, the second parse reads
            // errors.full_messages[0]. If both fail, the generic message is used.
            // {"errors":["Invalid"]} gives "Invalid".
            return new Gson().fromJson(response.getBody(), LoginErrors.class).getErrors().get(0);
        } catch (Exception e) {
            try {
                return new JSONObject(response.getBody()).getJSONObject("errors").getJSONArray("full_messages").getString(0);
            } catch (Exception ignored) {
                return getString(R.string.something_went_wrong);
            }
        }
    }

    private String socialError(Response response) {
        try {
            // Any parse failure falls back to the generic message.
            return new Gson().fromJson(response.getBody(), SocialLoginErrors.class).getError();
        } catch (Exception e) {
            return getString(R.string.something_went_wrong);
        }
    }

    private void toast(String message) {
        // Skips the toast when the fragment has no activity.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mSharedPreferencesManager != null) {
            // Clears the shown flag on every dismissal, whatever path closed the dialog.
            mSharedPreferencesManager.setLoginFragmentShown(false);
        }
        // Lets a story host react whenever the dialog closes, whether or not a login happened.
        if (getActivity() instanceof StoryHideLoginDialog) {
            ((StoryHideLoginDialog) getActivity()).hideLoginDiaolog();
        }
    }

    /** Told by the dialog (or a login screen of its kind) when a login succeeds or fails. */
    public interface LoginCallbacks {
        void onLoginSuccess();

        void onLoginFailure();
    }

    /** A host that runs the Google sign-in itself (for RewardsInformationFragment). */
    public interface GoogleLoginProvider {
        void onGoogleSignIn();
    }

    /** A host that refreshes its cart count after a Facebook login. */
    public interface PostFacebookLogin {
        void loadCartCount();
    }

    /** The story screen, told when the dialog closes. */
    public interface StoryHideLoginDialog {
        void hideLoginDiaolog();
    }
}
