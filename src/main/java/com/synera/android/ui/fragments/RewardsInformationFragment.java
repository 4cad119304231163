/*
 * Shows a referral or shared-app landing screen built from deep link parameters and lets the
 * visitor sign in with Facebook, Google, or email registration followed by a password login.
 * onAttach takes the Google sign-in, post-Facebook and login callbacks from the host activity.
 * onViewCreated then builds the managers, wires the views and fills them from the arguments map.
 * When a rewards link arrives while a referral is active, it also fetches reward rules. Async
 * tasks call back into the listener methods here, which mostly touch views only while the fragment
 * is added. Successful logins store the server response and user data in preferences, then send a
 * local login_success broadcast, which the registered receiver turns into a jump to the tabbed
 * home screen.
 */
package com.synera.android.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.andexert.library.RippleView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.DeepLinks;
import com.synera.android.Utils.FrescoUtils;
import com.synera.android.Utils.LoginManager;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.FacebookServerLoginAsync;
import com.synera.android.async.GetReferralInfoAsync;
import com.synera.android.async.LoginAsync;
import com.synera.android.async.wallet.GetReferralRulesInfo;
import com.synera.android.async.wallet.ReferralInfo;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.login.LoginErrors;
import com.synera.android.models.login.SocialLoginErrors;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.RegisterActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The implemented listener interfaces are how the async tasks and the ripple view report back;
 * each callback below is invoked by one of them rather than called from the views directly.
 */
public class RewardsInformationFragment extends Fragment implements View.OnClickListener,
        FacebookServerLoginAsync.FacebookServerLoginLoader, RippleView.OnRippleCompleteListener, LoginAsync.LoginLoader,
        GetReferralInfoAsync.ReferralResponseListener, GetReferralRulesInfo.ReferralRulesListener {
    /**
     * Used as the log tag, as the crash log prefix, and passed to the image controller.
     */
    private final String TAG = RewardsInformationFragment.class.getSimpleName();
    /**
     * Created in initFacebookLogin; onActivityResult forwards every request code other than 100 to
     * it so the Facebook login button can finish its flow.
     */
    private CallbackManager mCallbackManager;
    FacebookServerLoginAsync mFacebookServerLoginAsync;
    private LoginDialogFragment.GoogleLoginProvider mGoogleLoginProvider;
    LoginDialogFragment.LoginCallbacks mLoginCallbacks;
    LoginDialogFragment.PostFacebookLogin mPostFacebookLogin;
    private LoginManager mLoginManager;
    /**
     * Holds the last Facebook server response so onFacebookServerLoginFailure can parse its body
     * and onFacebookServerLoginSuccess can persist it.
     */
    Response mResponse;
    /**
     * Set in the Facebook onSuccess callback before the server login starts;
     * loadFacebookServerLogin reads its access token, so it must be set first.
     */
    LoginResult mLoginResult;
    private SimpleDraweeView mProfileImageView;
    private ImageButton mCloseImageButton;
    /**
     * Replaced by startLogin with a cancelable dialog, so after an email login starts this no
     * longer points to the non-cancelable dialog from initProgressDialog.
     */
    ProgressDialog mProgressDialog;
    FirebaseCrashlytics crashlytics;
    private TextView mTitleTextView, mDescriptionTextView, mRewardsTextView;
    private LoginButton mFbLoginButton;
    private Button mGoogleSignInButton;
    private ProgressBar mProgressBar;
    private TextView mSignUpEmailTextView;
    /**
     * Set around the reward rules request; their difference is reported in milliseconds by the two
     * tagging methods.
     */
    private long mStartTime, mEndTime;
    private ReferralInfo mReferralInfo;
    private SharedPreferencesManager mSharedPreferencesManager;
    private Context mContext;
    /**
     * Reacts to every local login_success broadcast while registered between onCreate and
     * onDestroy, including the ones this fragment sends after its own logins.
     */
    private BroadcastReceiver mLoginBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            openHomeActivity();
        }
    };

    LoginAsync mLoginAsync;
    /**
     * Filled from the registration result in loginUser and sent as the sign-in request body by
     * startLogin.
     */
    String mEmail, mPassword;

    public RewardsInformationFragment() {

    }

    /**
     * Builds the reward rules GET request with auth headers taken from the stored login response;
     * the result arrives in onReferralRulesLoaded or onReferralInfoLoadFailed.
     */
    private void fetchReferralInfo() {
        // Start of the timing window that the success and failure callbacks close by setting
        // mEndTime.
        mStartTime = System.currentTimeMillis();
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(mContext);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Token", getString(R.string.token));
        headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
        try {
            // The stored login response is a Gson serialization of a Response, so its headers sit
            // under mHeaders, and each header name maps to an array whose first element is used.
            JSONObject jsonObject = new JSONObject(sharedPreferencesManager.getLoginResponse()).getJSONObject("mHeaders");
            Logger.v("", "Login Response: access-token loaded");
            headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());
            headers.put("client", jsonObject.getJSONArray("client").get(0).toString());
            headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Request request = new Request.RequestBuilder("https://api.storefront.example/api/v1/reward",
                Request.RequestTypeEnum.GET)
                .setHeaders(headers)
                .build();
        new GetReferralRulesInfo(this).executeTask(request);
    }

    private void initFacebookLogin(View view) {
        mCallbackManager = new CallbackManagerImpl();
        mFbLoginButton = view.findViewById(R.id.btnFacebookLogin);

        // The permissions are passed as three list entries; the last entry is one string holding
        // several comma-separated names.
        mFbLoginButton.setReadPermissions(Arrays.asList(
                "user_friends", "email", "user_likes, user_birthday, user_location, user_hometown, user_relationships"));
        mFbLoginButton.setFragment(this);

        // Only a successful Facebook login continues to the server login; cancel and error just
        // show a toast.
        mFbLoginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                EventManager.log("Facebook login success");
                mLoginResult = loginResult;
                // Shows the blocking dialog and sends the token to the server; mLoginResult must
                // already be set because the request reads its access token.
                onPreFacebookServerLogin();
                Logger.d(TAG, loginResult.toString());
            }

            @Override
            public void onCancel() {
                Toast.makeText(getActivity(), getString(R.string.login_cancelled), Toast.LENGTH_LONG).show();
                EventManager.log("Facebool Login Canceled");
            }

            @Override
            public void onError(FacebookException exception) {
                Logger.d(TAG, exception.getMessage());
                Toast.makeText(getActivity(), "Login Error", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initGoogleLogin(View view) {
        mGoogleSignInButton = view.findViewById(R.id.sign_in_button);
        mGoogleSignInButton.setOnClickListener(this);
    }

    private void initImageViews(View view) {
        mProfileImageView = view.findViewById(R.id.profileImageView);
        mCloseImageButton = view.findViewById(R.id.closeImageButton);
        mCloseImageButton.setOnClickListener(this);
    }

    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Verifying with server...");
        // Not cancelable, so the Facebook server verification can only end through the dialog
        // dismissal in onFacebookServerLoginComplete.
        mProgressDialog.setCancelable(false);
    }

    private void initSignUpButton(View view) {
        mSignUpEmailTextView = view.findViewById(R.id.signUpEmailTextView);
        mSignUpEmailTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        mSignUpEmailTextView.setOnClickListener(this);
    }

    private void initTextViews(View view) {
        mTitleTextView = view.findViewById(R.id.titleTextView);
        mDescriptionTextView = view.findViewById(R.id.descriptionTextView);
        mRewardsTextView = view.findViewById(R.id.rewardsTextView);
        mProgressBar = view.findViewById(R.id.progress);
        // Stays hidden until reward rules or an inactive-referral message give it something to
        // show.
        mRewardsTextView.setVisibility(View.GONE);
    }

    /**
     * initProgressDialog comes first so the dialog exists before any login button can be pressed.
     */
    private void initViews(View view) {
        initProgressDialog();
        initTextViews(view);
        initImageViews(view);
        initFacebookLogin(view);
        initGoogleLogin(view);
        initSignUpButton(view);
    }

    /**
     * Called with the extras returned by the registration screen; a missing key leaves the field
     * null, and it is still sent in the sign-in body.
     */
    private void loginUser(Bundle extras) {
        mEmail = extras.getString("email");
        mPassword = extras.getString("password");
        startLogin();
    }

    /**
     * Stores the deep link parameters under the key map, which setContentInViews reads back after
     * the view is created.
     */
    public static RewardsInformationFragment newInstance(HashMap<String, String> deepLinkParamsMap){
        Bundle args = new Bundle();
        args.putSerializable("map", deepLinkParamsMap);
        RewardsInformationFragment fragment = new RewardsInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks the login screen as shown, clears activities above the home screen and finishes the
     * current activity, so the user does not return here with Back.
     */
    private void openHomeActivity() {
        mSharedPreferencesManager.clearLoginFragmentShown();
        mSharedPreferencesManager.setLoginFragmentShown(true);

        Intent intent = new Intent(getActivity(),
                TabbedHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        getActivity().startActivity(intent);
        getActivity().finish();

    }

    /**
     * Copies profile fields from the login data object into preferences; total_followers,
     * total_users, referral_login, user_type and accountable_id are required, and a missing one
     * throws before the later fields are saved.
     */
    private void saveUserDataInSharedPreference(JSONObject data) throws JSONException {
        mSharedPreferencesManager.setLoginFragmentShown(true);
        if (data.has("name")) {
            mSharedPreferencesManager.setUserName(data.getString("name"));
        }
        mSharedPreferencesManager.setFollowersCount(data.getInt("total_followers"));
        mSharedPreferencesManager.setFollowingCount(data.getInt("total_users"));
        mSharedPreferencesManager.setIsFromReferral(data.getBoolean("referral_login"));
        if (data.has("new_referral_account")) {
            mSharedPreferencesManager.setFirstTimeUser(data.getBoolean("new_referral_account"));
        }
        // Referral eligibility messages are shown only once per deep link visit, because the flag
        // is cleared at the end of this block.
        if (mSharedPreferencesManager.isFromDeeplink()) {
            // First login, referred and referral active gives the eligibility toast; a first-login
            // referred user with the referral inactive gets the no-referral toast.
            if (mSharedPreferencesManager.isFirstLogin() && mSharedPreferencesManager.isReferredUser() && mSharedPreferencesManager.isReferralActive()) {
                Toast.makeText(mContext, getString(R.string.eligible_from_referral_programe), Toast.LENGTH_LONG).show();
            } else if (mSharedPreferencesManager.isFirstLogin() && (mSharedPreferencesManager.isReferredUser() || !mSharedPreferencesManager.isReferralActive())) {
                if (!mSharedPreferencesManager.isReferralActive() && mSharedPreferencesManager.isReferredUser()) {
                    Toast.makeText(mContext, getString(R.string.no_referral_running_text), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(mContext, getString(R.string.not_eligible_msg), Toast.LENGTH_LONG).show();
            }
            mSharedPreferencesManager.setIsFromDeeplink(false);
        }
        mSharedPreferencesManager.setUserType(data.getString("user_type"));
        mSharedPreferencesManager.setAccountableId(data.getString("accountable_id"));
    }

    /**
     * Expects the arguments map to contain a deeplink path, because contains is called on it
     * directly; with no arguments bundle, nothing is set up.
     */
    private void setContentInViews(){
        Bundle bundle = getArguments();
        if (bundle != null){
            HashMap<String, String> deepLinkParamsMap = (HashMap<String, String>) bundle.getSerializable("map");
            String title = deepLinkParamsMap.get("$og_title");
            String description = deepLinkParamsMap.get("$og_description");
            String deepLinkPath = deepLinkParamsMap.get("$deeplink_path");
            String userName = deepLinkParamsMap.get("userName");
            String userImage = deepLinkParamsMap.get("userImage");
            // The referrer id is saved before any login so loadFacebookServerLogin can add it to
            // the referral callback request.
            if(deepLinkParamsMap.containsKey("referrer_id")){
                Logger.d(TAG, deepLinkParamsMap.get("referrer_id"));
                mSharedPreferencesManager.setReferrerId(deepLinkParamsMap.get("referrer_id"));
            } else {
                Logger.d(TAG, "referrer id doesn't exist");
            }
            boolean referralActive = mSharedPreferencesManager.isReferralActive();
            // Rewards links with an active referral show the title, clear the description and
            // leave the progress bar running until the reward rules callbacks hide it.
            if(deepLinkPath.contains("rewards") && referralActive){//deeplink when user click on referral link and referral is active
                mTitleTextView.setText(title);
                mDescriptionTextView.setText("");
                //call api for getting details
                fetchReferralInfo();
            } else if(deepLinkPath.contains("rewards") && !referralActive){//deeplink when user click on referral link and but referral isn't running.
                mProgressBar.setVisibility(View.GONE);
                mRewardsTextView.setVisibility(View.VISIBLE);
                mDescriptionTextView.setVisibility(View.GONE);
                mTitleTextView.setText(userName+" has invited you on Storefront!");
                mRewardsTextView.setText(getString(R.string.no_referral_running_text));
            } else if(deepLinkPath.contains(DeepLinks.SHARE_APP)){//deeplink for a shared app link.
                mProgressBar.setVisibility(View.GONE);
                mTitleTextView.setText(title);
                mDescriptionTextView.setText(description);
            }
            // The referrer image URL gets a scheme added when missing, then loads into a rounded
            // image view.
            Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(userImage));
            mProfileImageView.getHierarchy().setRoundingParams(FrescoUtils.getRoundingParams());
            mProfileImageView.setController(FrescoUtils.getDraweeController(mProfileImageView, uri, TAG));
        }
    }

    /**
     * Request code 100 is how onActivityResult tells this registration result apart from Facebook
     * results.
     */
    private void showRegisterActivity() {
        Bundle extras = new Bundle();
        extras.putBoolean("referral", true);

        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, 100);
    }

    /**
     * Does nothing once the fragment is detached, because it needs the activity content view and
     * resources.
     */
    private void showSnackBar(String message) {
        if (isAdded()) {
            Snackbar snackbar = Snackbar
                    .make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
                    .setAction("Action", null);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getResources().getColor(R.color.light_white));
            snackbar.show();
        }
    }

    /**
     * Reports the failed status code, URL and elapsed time, e.g. a start of 1000 and an end of
     * 1350 are reported as 350.
     */
    private void tagEventForRewardInfoLoadFailed(Response response) {
        HashMap<String, String> details = new HashMap<>();
        details.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        details.put("Response Code", response.getResponseCode() + "");
        details.put("Request URL", response.getRequest().getUrl());
        details.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.tagEvent("Reward Rules Load Failed", details);
    }

    private void tagEventForRewardInfoLoadSuccess(Response response) {
        HashMap<String, String> details = new HashMap<>();
        details.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        details.put("Response Body", response.getBody());
        details.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.tagEvent("Reward Rules Load Success", details);
    }

    /**
     * Shows only the first error message; a body that does not map to LoginErrors, or has an empty
     * list, falls back to the generic snackbar through the catch.
     */
    private void toastLoginError(String response) {
        try {
            Gson gson = new Gson();
            LoginErrors errors = gson.fromJson(response, LoginErrors.class);
            Toast.makeText(getActivity(), errors.getErrors().get(0), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            couldNotGetLoginResponse();
        }
    }

    @Override
    public void couldNotGetLoginResponse() {
        showSnackBar(getString(R.string.something_went_wrong));
    }

    /**
     * Hides both the rewards text and the spinner so a failed referral info load leaves no loading
     * state behind.
     */
    @Override
    public void couldNotLoadData() {
        if (isAdded()) {
            mRewardsTextView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Exchanges the Facebook access token for a server session; the referral variant of the URL is
     * used only when a referral is active and the user came from a deep link.
     */
    @Override
    public void loadFacebookServerLogin() {
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("access-token", mLoginResult.getAccessToken().getToken());
        headers.put("Provider", "facebook");
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        // Concatenating with an empty string turns a null token into the text null rather than
        // omitting the header.
        headers.put("Fcm-Token", "" + sharedPreferencesManager.getFCMToken());
        String url;
        if (mSharedPreferencesManager.isReferralActive() && mSharedPreferencesManager.isFromDeeplink()) {
            // Within this branch isFromDeeplink is true, so the header value is always the string
            // true.
            headers.put("referral", String.valueOf(mSharedPreferencesManager.isFromDeeplink()));
            url = "https://api.storefront.example/api/v1/account/facebook/callback?resource_class=Account&referral=true&referrer=" + mSharedPreferencesManager.getReferrerId();
        } else
            url = "https://api.storefront.example/api/v1/account/facebook/callback?resource_class=Account";

        Request request = new Request.RequestBuilder(url,
                Request.RequestTypeEnum.GET)
                .setHeaders(headers)
                .build();
        mFacebookServerLoginAsync = new FacebookServerLoginAsync(this);
        mFacebookServerLoginAsync.executeTask(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful registration signs the new user in immediately using the email and
                // password returned in the result extras.
                loginUser(data.getExtras());
            } else {
                Toast.makeText(getActivity(), "Registration cancelled", Toast.LENGTH_LONG).show();
            }
        } else {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mGoogleLoginProvider = (LoginDialogFragment.GoogleLoginProvider) activity;
        mPostFacebookLogin = (LoginDialogFragment.PostFacebookLogin) activity;
        mLoginCallbacks = (LoginDialogFragment.LoginCallbacks)activity;
        // The activity is kept as context because fetchReferralInfo and several toasts use it.
        mContext = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signUpEmailTextView:
                showRegisterActivity();
                break;
            case R.id.closeImageButton:
                openHomeActivity();
                break;
            case R.id.sign_in_button:
                EventManager.log("Google Sign in Clicked");
                if (mGoogleLoginProvider != null) {
                    // The flag is set before delegating, so the activity-driven Google flow can
                    // tell that it started from this referral screen.
                    mSharedPreferencesManager.setGoogleReferral(true);
                    mGoogleLoginProvider.onGoogleSignIn();
                }
                break;
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.registerRippleView:
                EventManager.log("Register Clicked");
                // Clearing the shown flag lets the host activity present its login fragment again,
                // and the host must be a BaseMenuActivity for this cast.
                new SharedPreferencesManager(getActivity()).clearLoginFragmentShown();
                Bundle bundle = new Bundle();
                bundle.putString("title", "Register to use the app\n\nConnect using");
                ((BaseMenuActivity) getActivity()).showLoginFragment(bundle);
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crashlytics = FirebaseCrashlytics.getInstance();
        // Registering here rather than in onCreateView keeps the receiver for the whole fragment
        // lifetime, matching the unregister in onDestroy.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver((mLoginBroadcastReceiver),
                        new IntentFilter("login_success"));
        // A fresh task is also created per request in loadFacebookServerLogin, so this instance is
        // replaced before it is used for a request.
        mFacebookServerLoginAsync = new FacebookServerLoginAsync(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewards_information, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is needed so a later login_success broadcast does not call
        // openHomeActivity on a destroyed fragment with no activity.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLoginBroadcastReceiver);
    }

    @Override
    public void onFacebookServerLoginComplete(Response response) {
        if (isAdded()) {
            mResponse = response;
            if (response.getResponseCode() == 200) {
                try {
                    Logger.v("Login", "FACEBOOK LOGIN: " + response.getBody());
                    JSONObject dataObject = new JSONObject(new JSONObject(response.getBody()).get("data").toString());
                    EventManager.setCustomerId(String.valueOf(dataObject.getInt("id")));
                    saveUserDataInSharedPreference(new JSONObject(response.getBody()).getJSONObject("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    crashlytics.log(TAG + " Facebook login response issue " + response.getBody() + "\n" + e.toString());
                }
                // The static type of mLoginCallbacks selects the overload taking
                // LoginDialogFragment.LoginCallbacks, not the empty one with the other callbacks
                // type.
                onFacebookServerLoginSuccess(mLoginCallbacks);
            } else {
                onFacebookServerLoginFailure();
            }
            // The non-cancelable dialog is dismissed for both outcomes, but only while the
            // fragment is added.
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
        }
    }

    @Override
    public void onFacebookServerLoginFailure() {
        Gson gson = new Gson();
        SocialLoginErrors error = null;
        try {
            error = gson.fromJson(mResponse.getBody(), SocialLoginErrors.class);
        } catch (Exception e) {
            crashlytics.log(TAG + " Facebook Server login failure\n" + e.toString());
        }
        mLoginManager.onFacebookLogOut();
        Toast.makeText(getActivity(), error != null ? "Login Failed : " + error.getError() : getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFacebookServerLoginSuccess(RegistrationFragment.LoginCallbacks loginCallbacks) { }

    @Override
    public  void onLoginFailed(Response response) {
        JSONObject error = null;
        if (response.getResponseCode() == 0) {
            showSnackBar("No Internet Connection");
        } else {
            try {
                error = new JSONObject(response.getBody());
            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " Login failed " + response.getBody() + "\n" + e.toString());
                couldNotGetLoginResponse();
            }
            // an unparsable body was already reported above
            if (error != null) {
                // A present but null errors value counts as no errors, so the generic message is
                // shown.
                if (error.has("errors") && !error.isNull("errors")) {
                    toastLoginError(error.toString());
                } else {
                    couldNotGetLoginResponse();
                }
            }
        }
        if (mLoginCallbacks != null) {
            mLoginCallbacks.onLoginFailure();
        }
        openHomeActivity();
    }

    @Override
    public void onLoginResponseLoaded(Response response) {
        if (isAdded()) {
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            if (response.getResponseCode() == 200) {
                onloginSuccess(response);
            } else {
                onLoginFailed(response);
            }
        }
    }

    @Override

    public void onPreFacebookServerLogin() {
        // The dialog must exist, so initViews has to have run; it is created in onViewCreated.
        mProgressDialog.show();
        loadFacebookServerLogin();
    }

    @Override
    public void onReferralInfoLoadFailed(Response response) {
        if (isAdded()) {
            mEndTime = System.currentTimeMillis();
            if (response.getResponseCode() == 0) {
                mProgressBar.setVisibility(View.GONE);
                mRewardsTextView.setVisibility(View.VISIBLE);
                mRewardsTextView.setText(getString(R.string.no_internet));
            } else {
                mProgressBar.setVisibility(View.GONE);
                mRewardsTextView.setVisibility(View.VISIBLE);
                Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
            tagEventForRewardInfoLoadFailed(response);
        }
    }

    @Override
    public void onReferralRulesLoaded(Response response) {
        if (isAdded()) {
            try {
                mEndTime = System.currentTimeMillis();
                String body = response.getBody();
                mReferralInfo = new Gson().fromJson(body, ReferralInfo.class);
                String currencySymbol;
                try {
                    // The hex symbol is read as a base-16 code point; the char cast keeps only the
                    // low 16 bits before it becomes a string.
                    int symbolHex = Integer.parseInt(mReferralInfo.getHexSymbol(), 16);
                    currencySymbol = String.valueOf(Character.toChars((char) symbolHex));
                } catch (Exception e) {
                    CrashReportManager.logException(1, TAG, "currency symbol encoding", e);
                    currencySymbol = mReferralInfo.getStringSymbol();
                    if (currencySymbol == null || TextUtils.isEmpty(currencySymbol))
                        currencySymbol = mReferralInfo.getSymbol();
                }
                mSharedPreferencesManager.setReferralAmount(mReferralInfo.getAmount());
                mSharedPreferencesManager.setCurrencySymbol(currencySymbol);
                if (mReferralInfo.getMessage() != null) {
                    mProgressBar.setVisibility(View.GONE);
                    mRewardsTextView.setVisibility(View.VISIBLE);
                    // Combines the symbol and amount directly with no space, so the text depends
                    // on how the server formats the amount.
                    mRewardsTextView.setText("Refer and earn " + currencySymbol + mReferralInfo.getAmount());
                    mDescriptionTextView.setText(mReferralInfo.getMessage());
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    mRewardsTextView.setVisibility(View.GONE);
                }
                tagEventForRewardInfoLoadSuccess(response);
            } catch (Exception e) {
                CrashReportManager.logException(1, TAG, "referral info issue", e);
            }
        }
    }

    @Override
    public void onResponseReceived(Response response) {
        if (isAdded()) {
            if (response.getResponseCode() == 200) {
                mRewardsTextView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The managers must exist before initViews and setContentInViews, because both use the
        // preferences manager.
        mLoginManager = new LoginManager(getActivity());
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        initViews(view);
        setContentInViews();
    }

    @Override
    public void onloginSuccess(Response response) {
        try {
            EventManager.log("Login succees ");
            // A malformed data object is only logged here, so the response is still stored and the
            // login is still treated as successful.
            try {
                Logger.v("Login", "EMAIL LOGIN: " + response.getBody());
                JSONObject dataObject = new JSONObject(new JSONObject(response.getBody()).get("data").toString());
                int userId = (dataObject.getInt("id"));
                int accountable_id = (dataObject.getInt("accountable_id"));
                Logger.d("USER_ID", "" + userId);
                Logger.d("ACCOUNTABLE ID", "" + accountable_id);
                EventManager.setCustomerId(String.valueOf(userId));
                Toast.makeText(getActivity(), "You are logged in as " + mEmail, Toast.LENGTH_LONG).show();
                saveUserDataInSharedPreference(new JSONObject(response.getBody()).getJSONObject("data"));
            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " Login success response issue " + response.getBody() + "\n" + e.toString());
            }
            Gson gson = new Gson();
            // Serializing the whole Response is what creates the mHeaders structure that
            // fetchReferralInfo reads the auth headers from.
            mSharedPreferencesManager.setLoginResponse(gson.toJson(response));
            mLoginManager.onEmailLogin(mEmail, "Custom OnBoarding");
            LocalBroadcastManager.getInstance(getActivity())
                    .sendBroadcast(new Intent("login_success").putExtra("login_status", "login"));
            if (mLoginCallbacks != null) {
                mLoginCallbacks.onLoginSuccess();
            }
            Utils.setBranchIdentity();
            openHomeActivity();
        } catch (Exception e) {
            showSnackBar(getString(R.string.something_went_wrong));
            crashlytics.log(TAG + " Login response issue " + response.getBody() + "\n" + e.toString());
            openHomeActivity();
        }

    }

    @Override
    public void startLogin() {
        mProgressDialog = ProgressDialog.show(getActivity(), "Please wait ...", "Logging in ...", true);
        // Unlike the Facebook dialog this one is cancelable, and dismissing it by any route
        // cancels the running login task.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mLoginAsync != null) {
                    mLoginAsync.cancel(true);
                }
            }
        });
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        HashMap<String, String> body = new HashMap<>();
        body.put("email", mEmail);
        body.put("password", mPassword);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        Logger.v("DEVICE_ID", "DEVICE_ID: " + NetworkUtil.getDeviceId(getActivity()));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        headers.put("Fcm-Token", "" + sharedPreferencesManager.getFCMToken());
        Request request = new Request.RequestBuilder("https://api.storefront.example/api/v1/account/sign_in",
                Request.RequestTypeEnum.POST)
                .setBody(body)
                .setHeaders(headers)
                .build();
        mLoginAsync = new LoginAsync(this);
        mLoginAsync.executeTask(request);

    }

    @Override
    public void onFacebookServerLoginSuccess(LoginDialogFragment.LoginCallbacks loginCallbacks) {
        mLoginManager.onFacebookLogin(mLoginResult, loginCallbacks, "Custom OnBoarding");
        Gson gson = new Gson();
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        sharedPreferencesManager.setLoginResponse(gson.toJson(mResponse));
        Utils.setBranchIdentity();
        mPostFacebookLogin.loadCartCount();
        LocalBroadcastManager.getInstance(getActivity())
                .sendBroadcast(new Intent("login_success").putExtra("login_status", "login"));
        LocalBroadcastManager.getInstance(getActivity())
                .sendBroadcast(new Intent("user_profile"));
    }
}
