/*
 * Runs a sign-up screen that registers an account by email, by mobile number, or both, and also
 * offers Facebook and Google sign-in that end with a server login. The register ripple validates
 * the form and posts a registration request through RegisterAsync. On success it either hands the
 * email and password back to the host activity or logs in at once through LoginAsync. Social
 * sign-in results arrive through onActivityResult or the Facebook callback and are verified by
 * FacebookServerLoginAsync or GoogleServerLoginAsync. The successful paths store profile data in
 * shared preferences and finish the activity. Shared fields such as mResponse, mProgressDialog and
 * the mode flags carry data from each request builder to its result callback, so a callback reads
 * whatever the matching request or an earlier step left there.
 */
package com.synera.android.ui.fragments;

import app.adapters.ExtractorHelpers;
import app.adapters.ReportAdapter;
import app.font.opentype.MultiTypeAdapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.andexert.library.RippleView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.LoginManager;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.adapters.CustomAutoCompleteAdapter;
import com.synera.android.async.FacebookServerLoginAsync;
import com.synera.android.async.GoogleServerLoginAsync;
import com.synera.android.async.LoginAsync;
import com.synera.android.async.RegisterAsync;
import com.synera.android.managers.ClevertapManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FabricManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.Register.RegisterError;
import com.synera.android.models.login.LoginErrors;
import com.synera.android.models.login.SocialLoginErrors;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the listener interfaces of the login, registration, Facebook and Google server-login
 * tasks, plus the ripple and Google API client listeners. Each async task is built with this
 * fragment as its listener and reports back into the methods below.
 */
@SuppressWarnings("ALL")
public class RegistrationFragment extends Fragment implements View.OnClickListener, LoginAsync.LoginLoader, RegisterAsync.Registeration, RippleView.OnRippleCompleteListener, FacebookServerLoginAsync.FacebookServerLoginLoader, GoogleServerLoginAsync.GoogleServerLoginLoader, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = RegistrationFragment.class.getSimpleName();
    FirebaseCrashlytics crashlytics;

    View mView;
    /**
     * Request code used when launching the Google sign-in intent and the stored resolution intent;
     * onActivityResult sends results with this code to handleSignInResult.
     */
    private static final int RC_SIGN_IN = 0;
    /**
     * Shared by the accounts permission request and an activity-result branch. Permission answers
     * and activity results come through separate callbacks, so the two uses do not collide.
     */
    private static final int RC_ACCOUNTS = 100;
    private static final int SETTINGS_REQUEST_CODE = 200;
    /**
     * Passed when showing the Play Services error dialog or the recoverable-auth activity in
     * handleException; results with this code fall to the default branch of onActivityResult.
     */
    private static final int REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR = 1001;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreate; onCreate reads shared
     * preferences and initViews builds a preferences manager through it.
     */
    private Context mContext;

    private GoogleSignInClient mGoogleSignInClient;

    Button mClearRegEmail;
    EditText mName;
    EditText mMobileNumber;
    EditText mMobileNumber1;

    AutoCompleteTextView mEmail;
    EditText mPassword;
    EditText mConfirmPassword;
    private TextInputLayout mMobileNumberTextInputLayout;
    private TextInputLayout mMobileNumberTextInputLayout1;
    private TextInputLayout mPasswordTextInputLayout;
    private TextInputLayout mConfirmPasswordTextInputLayout;
    RippleView mRegisterRippleView;
    private LinearLayout mParentLinearLayout;
    /**
     * Space-separated device emails reloaded in onResume. An empty value means nothing is stored,
     * which decides whether the stored list or the permission prompt is offered.
     */
    private String mSavedDeviceEmails = "";
    private Bundle mSavedInstanceState;


    ProgressDialog mProgressDialog;

    View.OnClickListener mLoginClickListener;

    EditText mContactsPermissionTextView;
    /**
     * When true, the next onConnected only clears this flag and leaves mSignInProgress unchanged
     * instead of resetting it to STATE_DEFAULT.
     */
    private boolean mReconnectingGoogleAccount = false;

    /**
     * A Google SignInButton which initiates the sign-in flow when clicked.
     */
    private SignInButton mGoogleSignInButton;

    /**
     * Track whether the sign-in button has been clicked.
     */
    private boolean mGoogleLoginClicked;

    /**
     * Shown during Google server verification. It is not cancelable, so it stays up until
     * onGoogleServerLoginComplete dismisses it or handleException hides it.
     */
    private ProgressDialog mServerVerificationProgressDialog;
    private LoginButton mFbLoginButton;
    private CallbackManager mCallbackManager;
    private LoginManager mLoginManager;
    /**
     * Resolution intent and error code kept from the latest onConnectionFailed while no resolution
     * is running; resolveSignInError launches this intent.
     */
    private PendingIntent mSignInIntent;
    private int mSignInError;
    /**
     * Holds STATE_DEFAULT, STATE_SIGN_IN or STATE_IN_PROGRESS; onConnectionFailed uses it to
     * decide whether to store, resolve or ignore a connection error.
     */
    private int mSignInProgress;
    /**
     * Assigned by the Facebook success callback before onPreFacebookServerLogin runs;
     * loadFacebookServerLogin reads the access token from it, so that order is required.
     */
    LoginResult mLoginResult;
    /**
     * Latest social server-login response. The success and failure handlers read its body and
     * request headers from this field rather than from a parameter.
     */
    Response mResponse;

    FacebookServerLoginAsync mFacebookServerLoginAsync;
    private GoogleServerLoginAsync mGoogleServerLoginAsync;
    private GoogleApiClient mGoogleApiClient;

    // Android SharedPreferences
    SharedPreferencesManager mSharedPreferencesManager;

    /**
     * A constant int representing the state where a sign-in attempt is not in progress
     * and, if asked, we should also try to resolve errors when asked.
     */
    private static final int STATE_DEFAULT = 0;
    /**
     * A constant int representing the state where a sign-in attempt is not in progress
     * and, if asked, we should try to fetch an ID Token.
     */
    private static final int STATE_SIGN_IN = 1;
    /**
     * A constant int representing the state where a sign-in attempt has failed and
     * we need to try to restart the sign-in flow.
     */
    private static final int STATE_IN_PROGRESS = 2;
    /**
     * A constant String representing the key to this activity's sign-in flow status
     * in case the activity needs to be re-initialized.
     */
    private static final String SAVED_PROGRESS = "sign_in_progress";

    /**
     * True when the country or currency check in initViews enables phone entry. validate then
     * requires a 10-character number, and register sends the phone alongside the email.
     */
    boolean check_mobile_validation = false;
    /**
     * Filled from the mobile_number argument. A non-empty value switches to phone-only mode, where
     * the email field is hidden and register sends no email. A missing argument makes it null,
     * which every check treats like empty.
     */
    String mobile_number = "";
    String email = "";
    /**
     * Email restored from the AddressL preferences in onCreate; onStart copies it into the email
     * field when it is non-blank.
     */
    private String email2;
    /**
     * Kept from a successful registration so startLogin can read data.email when the email field
     * is empty in phone-only mode.
     */
    Response registration_success_response;
    /**
     * Notified of outcomes in onActivityResult, which checks it for null before each call, and
     * handed to the Facebook success handler.
     */
    LoginCallbacks mLoginCallbacks;
    /**
     * Kept so the progress-dialog listeners and onDestroy can cancel a running request.
     */
    LoginAsync mLoginAsync;
    RegisterAsync mRegisterAsync;

    /**
     * Private AddressL preferences: read for email2 in onCreate, and written with country2 and
     * mobno2 whenever register sends a phone number.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    String google_email;
    private CheckBox mSmsConsentCheckbox;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.v("debuglogging", TAG + " : onCreateView()");
        super.onCreateView(inflater, container, savedInstanceState);
        crashlytics = FirebaseCrashlytics.getInstance();
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // Created up front so loadFacebookServerLogin can check its status before the first login;
        // every login run replaces it with a fresh instance.
        mFacebookServerLoginAsync = new FacebookServerLoginAsync(this);
        // Used by onActivityResult and the Facebook handlers to record the login;
        // onGoogleServerLoginSuccess builds its own local instance instead.
        mLoginManager = new LoginManager(getActivity());
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);

        // Routes results by request code. The cases are Google sign-in, the accounts flow, and
        // request code 1, whose mailId is recorded with the Login Dialog source. Any other code
        // goes to the Facebook callback manager.
        switch (requestCode) {

            case RC_SIGN_IN:
                // getSignedInAccountFromIntent wraps success or failure in a Task.
                // handleSignInResult unwraps it and starts server verification only when an
                // account is present.
                handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(intent));
                break;

            case RC_ACCOUNTS:
                // A non-OK result reports failure to the host callbacks. An OK result reads the
                // signed-in address from the mailId extra, records an email login and broadcasts
                // login_success.
                if (responseCode != getActivity().RESULT_OK) {
                    if (mLoginCallbacks != null) {
                        mLoginCallbacks.onLoginFailure();
                    }
                } else {
                    Toast.makeText(getActivity(), "You are logged in as \n" +
                            intent.getStringExtra("mailId"), Toast.LENGTH_SHORT).show();
                    mLoginManager.onEmailLogin(intent.getStringExtra("mailId"), "Register Screen");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast
                            (new Intent("login_success").putExtra("login_status", "login"));

                    if (mLoginCallbacks != null) {
                        mLoginCallbacks.onLoginSuccess();
                    }
                }
                // Also passes this result to handleSignInResult, which only logs and stops when
                // the Task holds no Google account.
                handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(intent));
                break;

            case 1:
                if (responseCode != getActivity().RESULT_OK) {

                    if (mLoginCallbacks != null) {
                        mLoginCallbacks.onLoginFailure();
                    }
                } else {

                    try {
                        Toast.makeText(getActivity(), "You are logged in as \n" +
                                intent.getStringExtra("mailId"), Toast.LENGTH_SHORT).show();
                        // An all-digits mailId is recorded as a mobile login; for example, a value
                        // containing @ fails isDigitsOnly and goes to onEmailLogin. A null intent
                        // or extra throws inside the try, and the exception is only printed.
                        if (TextUtils.isDigitsOnly(intent.getStringExtra("mailId"))){
                            mLoginManager.onMobileLogin(intent.getStringExtra("mailId"), "Login Dialog");
                        }
                        else {
                            mLoginManager.onEmailLogin(intent.getStringExtra("mailId"), "Login Dialog");
                        }
                        if (mLoginCallbacks != null) {
                            mLoginCallbacks.onLoginSuccess();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:

                // The Facebook LoginButton delivers its result through this callback manager, so
                // every unmatched request code is forwarded. Without this, the callback registered
                // in initFacebookLogin would not receive it.
                mCallbackManager.onActivityResult(requestCode, responseCode, intent);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.clearRegEmail:
                // Clearing the text also hides this button, because the email TextWatcher sees the
                // length drop to zero.
                mEmail.setText("");
                break;

            case R.id.sign_in_button:

                // google sign in clicked
                EventManager.log("Google Sign in Clicked");
                onGoogleSignIn();

                break;

            default:
        }

    }

    @Override
    public void onComplete(RippleView rippleView) {

        switch (rippleView.getId()) {

            case R.id.register_ripple_view:
                // Registration runs only after validate passes and a network is available. On
                // failure validate shows its own snackbar and focuses the offending field.
                if (validate()) {

                    if (Utils.isNetworkAvailable(getActivity())) {

                        onPreRegister();

                    } else {

                        showSnackBar(getString(R.string.no_internet));

                    }

                }

                break;

            default:

        }

    }

    @Override
    public void onConnected(Bundle arg0) {
        Logger.i(TAG, "onConnected");
        // We've resolved any connection errors.  mGoogleApiClient can be used to
        // access Google APIs on behalf of the user.

        if (!mReconnectingGoogleAccount) {
            // A normal connect resets the sign-in state. A reconnect only consumes the flag,
            // leaving mSignInProgress as it is for that one callback.
            mSignInProgress = STATE_DEFAULT;
        } else {
            mReconnectingGoogleAccount = false;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {

        Logger.i(TAG, "onConnectionFailed: ConnectionResult.getErrorCode() = "
                + result.getErrorCode());

        // API_UNAVAILABLE is only logged. Otherwise, while no resolution is running, the newest
        // resolution and code are stored. In STATE_SIGN_IN the resolution is launched at once. A
        // SIGN_IN_REQUIRED error with no click shows the cancelled toast and clears the Google
        // referral flag.
        if (result.getErrorCode() == ConnectionResult.API_UNAVAILABLE) {
            Logger.w(TAG, "API Unavailable.");
        } else if (mSignInProgress != STATE_IN_PROGRESS) {
            // We do not have an intent in progress so we should store the latest
            // error resolution intent for use when the sign in button is clicked.
            mSignInIntent = result.getResolution();
            mSignInError = result.getErrorCode();

            if (mSignInProgress == STATE_SIGN_IN) {
                // STATE_SIGN_IN indicates the user already clicked the sign in button
                // so we should continue processing errors until the user is signed in
                // or they click cancel.
                resolveSignInError();
            } else if (result.getErrorCode() == ConnectionResult.SIGN_IN_REQUIRED && !mGoogleLoginClicked) {
                Toast.makeText(getActivity(), getString(R.string.login_cancelled), Toast.LENGTH_LONG).show();
                // reset boolean when login is not succesful
                mSharedPreferencesManager.setGoogleReferral(false);
            }
            // Reset after each stored error, so a later SIGN_IN_REQUIRED without a fresh click
            // shows the cancelled toast.
            mGoogleLoginClicked = false;
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects straight away, whatever the suspension cause.
        mGoogleApiClient.connect();
    }

    /* Creation, initialization and configuration of the fragment */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*
        * References retrieved to access the shared preferences
        * */
        sharedPreferences = mContext.getSharedPreferences("AddressL", Context.MODE_PRIVATE);

        /*
        * Email variable created and stored from the shared preference
        * */
        email2 = sharedPreferences.getString("email2", null);
        // Initializing google plus api client
        initGoogleApiClient();
        // Init google progress dialog
        initProgressDialog1();
    }

    private void initGoogleApiClient() {

        // This client serves connection checks, revokeAccess and disconnect, while the sign-in
        // intent itself comes from mGoogleSignInClient.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(Auth.GOOGLE_SIGN_IN_API)
                .build();

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

        // Restores the sign-in state from a held bundle when there is one, defaulting to
        // STATE_DEFAULT.
        if (mSavedInstanceState != null) {
            mSignInProgress = mSavedInstanceState.getInt(SAVED_PROGRESS, STATE_DEFAULT);
        }
    }

    private void initProgressDialog1() {
        // Created once in onCreate and reused for every Google verification; setCancelable(false)
        // blocks back-button dismissal while the server call runs.
        mServerVerificationProgressDialog = new ProgressDialog(getActivity());
        mServerVerificationProgressDialog.setMessage("Verifying with server...");
        mServerVerificationProgressDialog.setCancelable(false);

    }

    public void onGoogleSignIn() {
        Toast.makeText(getActivity(), "Please Wait...Fetching Google Accounts", Toast.LENGTH_SHORT).show();

        // connect runs with STATE_SIGN_IN set, then the state returns to STATE_DEFAULT straight
        // away. Because connect reports asynchronously, a later onConnectionFailed sees
        // STATE_DEFAULT and stores the error rather than resolving it.
        mSignInProgress = STATE_SIGN_IN;
        mGoogleApiClient.connect();
        mSignInProgress = STATE_DEFAULT;

        // Set before launching, so onConnectionFailed treats a SIGN_IN_REQUIRED error as part of a
        // clicked flow and skips the cancelled toast.
        mGoogleLoginClicked = true;
        // The sign-in intent is launched only when Play Services reports SUCCESS. Any other status
        // shows a toast, and the server login never starts.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SUCCESS) {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            Toast.makeText(getActivity(), "Google Play Services not installed", Toast.LENGTH_LONG).show();
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException for a failed or cancelled sign-in, so google_email is
            // set only from a real account. It is later sent to GoogleServerLoginAsync and
            // returned to the host in onLoginSuccess.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            google_email = account.getEmail();
            GoogleSignIn.getLastSignedInAccount(getActivity());

            // Signed in with Google, verify the account with the server.
            onPreGoogleServerLogin();
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
        }
    }

    private void hideProgressDialog() {
        // Posted to the UI thread, so any caller may use it. hide keeps the dialog object so
        // onPreGoogleServerLogin can show it again.
        getActivity().runOnUiThread(() -> {
            if (mServerVerificationProgressDialog != null && mServerVerificationProgressDialog.isShowing()) {
                mServerVerificationProgressDialog.hide();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels pending registration and social-login tasks so their results do not arrive after
        // the fragment is destroyed.
        if (mRegisterAsync != null)
            mRegisterAsync.cancel(true);

        if (mFacebookServerLoginAsync != null)
            mFacebookServerLoginAsync.cancel(true);

        if (mGoogleServerLoginAsync != null)
            mGoogleServerLoginAsync.cancel(true);

        super.onDestroy();
    }

    @Override
    public void onFacebookServerLoginComplete(Response response) {
        // Results can arrive after the fragment is detached; isAdded guards the getActivity use
        // and the dialog dismissal below.
        if (isAdded()) {
            mResponse = response;
            if (response.getResponseCode() == 200) {

                try {
                    Logger.v("Login", "FACEBOOK LOGIN: " + response.getBody());
                    // Parses the body for data.id, which becomes the analytics customer id, then
                    // stores the data object through saveUserDataInSharedPreference. A
                    // JSONException is logged, and success handling still continues below.
                    JSONObject kk = new JSONObject(response.getBody());
                    JSONObject oo = new JSONObject(kk.get("data").toString());
                    int id = oo.getInt("id");
                    EventManager.setCustomerId(String.valueOf(id));
                    JSONObject dataObject = new JSONObject(response.getBody()).getJSONObject("data");
                    saveUserDataInSharedPreference(dataObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                    crashlytics.log(TAG + " \n" + e.toString());

                }

                // Resolves to the LoginCallbacks overload, because mLoginCallbacks is declared
                // with that type.
                onFacebookServerLoginSuccess(mLoginCallbacks);

            } else {
                onFacebookServerLoginFailure();

            }

            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
        }

    }

    @Override
    public void onFacebookServerLoginFailure() {
        // Reads the body of mResponse, which onFacebookServerLoginComplete stored. A parse failure
        // leaves errorMessage null and the generic message is shown, and onFacebookLogOut runs in
        // both cases.
        Gson gson = new Gson();
        SocialLoginErrors errorMessage = null;
        try {
            errorMessage = gson.fromJson(mResponse.getBody(), SocialLoginErrors.class);
        } catch (Exception e) {
            crashlytics.log(TAG + " Facebook Server login failure\n" + e.toString());
        }
        mLoginManager.onFacebookLogOut();
        Toast.makeText(getActivity(), errorMessage != null ? "Login Failed : " + errorMessage.getError() : getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        tagEventFacebookLoginFailed();
    }

    /**
     * Overload taking the login dialog's callback type, with an empty body; the completion handler
     * in this fragment calls the other overload.
     */
    @Override
    public void onFacebookServerLoginSuccess(LoginDialogFragment.LoginCallbacks loginCallbacks) {

    }

    @Override
    public void onGoogleAuthException(Exception e) {
        // Auth or availability exceptions reach handleException only when Play Services is
        // available; otherwise only a toast is shown.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SUCCESS) {

            handleException(e);

        } else {

            Toast.makeText(getActivity(), "Google Play Services not installed", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onGoogleServerLoginComplete(Response response) {

        // Stored first because onGoogleServerLoginSuccess and onGoogleServerLoginFailure read the
        // response from this field.
        mResponse = response;

        // Three outcomes. Code 200 stores the user and completes login. Code 0 is treated as no
        // connection: access is revoked, the client disconnected and then rebuilt by
        // initGoogleApiClient. Any other code runs the failure handler.
        if (mResponse.getResponseCode() == 200) {
            try {
                Logger.v("Login", "GOOGLE LOGIN: " + response.getBody());
                JSONObject kk = new JSONObject(response.getBody());
                JSONObject oo = new JSONObject(kk.get("data").toString());
                int id = oo.getInt("id");
                EventManager.setCustomerId(String.valueOf(id));
                JSONObject dataObject = new JSONObject(response.getBody()).getJSONObject("data");
                saveUserDataInSharedPreference(dataObject);
                // Reached only when every parse step above succeeds, because a JSONException jumps
                // straight to the catch.
                ClevertapManager.addUserProfile();
            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " google server login complete issue\n" + e.toString());
            }

            onGoogleServerLoginSuccess();
        } else if (mResponse.getResponseCode() == 0) {

            Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();

            if (mGoogleApiClient.isConnected()) {
                Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient);
                mGoogleApiClient.disconnect();
            }

            // reset google api client
            initGoogleApiClient();

        } else {

            onGoogleServerLoginFailure();

        }

        // Dismissed for all three outcomes, once the branch above has finished.
        if (mServerVerificationProgressDialog != null && mServerVerificationProgressDialog.isShowing())
            mServerVerificationProgressDialog.dismiss();
    }

    @Override
    public void onGoogleServerLoginFailure() {
        try {

            Gson gson = new Gson();
            // A body that fails to parse or yields null makes getError throw inside the try, so
            // the generic toast is shown instead. The failure analytics are sent only after a
            // server message was shown.
            SocialLoginErrors errorMessage = gson.fromJson(mResponse.getBody(), SocialLoginErrors.class);
            Toast.makeText(getActivity(), errorMessage.getError(), Toast.LENGTH_LONG).show();

            EventManager.log("Google Login Failed ");
            HashMap<String, String> rl=new HashMap<String, String>();
            rl.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            FabricManager.tagFabricAnswersEvent("Google Login Failed",rl);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Google Login Failed",rl);
        } catch (Exception e) {
            Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            crashlytics.log(TAG + " Google Server login failure\n" + e.toString());

        }

        // Only when connected, the app's access is revoked and the default account cleared before
        // disconnecting.
        if (mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient);
            mGoogleApiClient.clearDefaultAccountAndReconnect();
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onGoogleServerLoginSuccess() {

        String providerToken = "";
        // The provider token comes from the access-token header of the request that produced
        // mResponse, not from the response body.
        providerToken = mResponse.getRequest().getHeaders().get("access-token");
        Gson gson = new Gson();
        SharedPreferencesManager spManager = new SharedPreferencesManager(getActivity());
        // The whole Response object, request included, is serialised with Gson and stored as the
        // login response.
        String mainResponse = gson.toJson(mResponse);
        spManager.setLoginResponse(mainResponse);
        LoginManager mLoginManager = new LoginManager(getActivity());
        // The Google referral flag picks the source label passed to onGoogleLogin, then it is
        // cleared so it affects only this one login.
        if (spManager.getGoogleReferral()){
            mLoginManager.onGoogleLogin(mGoogleApiClient, "Custom OnBoarding", google_email, providerToken);
        }else {
            mLoginManager.onGoogleLogin(mGoogleApiClient, "Login Dialog", google_email, providerToken);
        }
        spManager.setGoogleReferral(false);
        onLoginSuccess();
    }

    @Override
    public void onLoginFailed(Response response) {

        // Code 0 is treated as no connection. Otherwise a body with an errors key shows the first
        // server error, and a body without it, or one that is not JSON, gets the generic snackbar.
        if (response.getResponseCode() == 0) {
            showSnackBar("No Internet Connection");
        } else {

            try {

                JSONObject errorsObject = new JSONObject(response.getBody());

                if (errorsObject.has("errors")) {

                    toastLoginError(errorsObject.toString());

                } else {

                    couldNotGetLoginResponse();

                }

            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " Login response issue" + response.getBody() + "\n" + e.toString());
                couldNotGetLoginResponse();

            }

        }

    }

    @Override
    public void onLoginResponseLoaded(Response response) {
        if (isAdded()) {
            // Dismissing this dialog also fires the dismiss listener set in startLogin, which
            // calls cancel on mLoginAsync.
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();

            if (response.getResponseCode() == 200) {
                onloginSuccess(response);
            } else {

                onLoginFailed(response);

            }
        }
    }

    /**
     * Final step of the Google path. It calls appInfoUpdate(false), broadcasts login_success and
     * user_profile, and returns google_email to the host as mailId before finishing the activity.
     */
    public void onLoginSuccess() {
        EventManager.log("Login succees ");
        mSharedPreferencesManager.appInfoUpdate(false);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast
                (new Intent("login_success").putExtra("login_status", "login"));
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast
                (new Intent("user_profile"));
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("mailId",google_email));
        getActivity().finish();

    }

    @Override
    public void onPreFacebookServerLogin() {
        // mProgressDialog is the registration dialog from initProgressDialog until startLogin
        // replaces it with the login dialog.
        mProgressDialog.show();
        loadFacebookServerLogin();
    }

    @Override
    public void onPreGoogleServerLogin() {
        // Null-checked because this dialog comes from onCreate rather than from the view setup.
        if (mServerVerificationProgressDialog != null) {
            mServerVerificationProgressDialog.show();
        }
        loadGoogleServerLogin();
    }

    @Override
    public void onPreRegister() {
        // register builds and starts the request; this dialog's cancel listener cancels
        // mRegisterAsync if the user backs out.
        mProgressDialog.show();
        register();
    }

    @Override
    public void onRegisterLoaded(Response response) {
        if (isAdded()) {
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();

            if (response.getResponseCode() == 200) {
                Logger.d("Registration", response.getBody());

                // Kept for startLogin, which falls back to data.email in this body when the email
                // field is empty.
                registration_success_response = response;

                try {

                    JSONObject object = new JSONObject(response.getBody());

                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
                    // new_referral_account is read under data. The whole parsed body is then
                    // passed to saveUserDataInSharedPreference. A missing key throws
                    // JSONException, which is printed and does not stop the flow.
                    sharedPreferencesManager.setFirstTimeUser(object.getJSONObject("data").getBoolean("new_referral_account"));
                    SharedPreferencesManager.getInstance().setUserEmail(mEmail.getText().toString());

                    saveUserDataInSharedPreference(object);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // getBoolean returns false when the referral key is absent. True returns the new
                // email and password to the host in the result bundle and finishes; false
                // remembers the email, shows a toast and starts a login at once.
                Boolean flag = false;
                if (getArguments() != null) {
                    flag = getArguments().getBoolean("referral");
                }

                FirebaseAnalyticsManager.tagFirebaseSignUpEvent("Email Register");
                NewEventManager.tagNewEvent("Email Register");
                ClevertapManager.addUserProfile();
                if (flag) {
                    Bundle bundle = new Bundle();
                    bundle.putString("email", mEmail.getText().toString());
                    bundle.putString("password", mPassword.getText().toString());

                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();

                } else {
                    // startLogin then reuses the email and password still in the form fields.
                    Utils.saveRegisteredEmails(mEmail.getEditableText().toString());
                    Toast.makeText(getActivity(), "Registration Successful", Toast.LENGTH_LONG).show();
                    startLogin();
                }

            } else {

                onRegistrationFailed(response);
            }
        }

    }

    @Override
    public void onRegistrationFailed(Response response) {

        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();

        if (response.getResponseCode() == 0) {

            showSnackBar(getString(R.string.no_internet));

        } else {

            JSONObject object;
            String responseBody = response.getBody();

            try {

                Gson errorGson = new Gson();

                // A body containing the text status anywhere is parsed as RegisterError, and its
                // first full message is shown. Other bodies are read as JSON, and their errors
                // value is toasted as text. A missing key or an empty message list throws and ends
                // in the generic snackbar.
                if( response.getBody().contains("status")){

                    RegisterError errors = errorGson.fromJson(responseBody, RegisterError.class);
                    showSnackBar(errors.getErrors().getFullMessages().get(0));

                } else {

                    object = new JSONObject(response.getBody());
                    Toast.makeText(getActivity(), ""+object.getString("errors"), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {

                showSnackBar("Something went wrong");
                crashlytics.log(TAG + " Response issue " + response.getBody() + "\n" + e.toString());
            }
        }

        // Failure analytics are tagged for every failed response, including code 0.
        tagEventForRegisterFailed(response);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == RC_ACCOUNTS) {
            // A grant shows a thank-you toast. A denial always sets the cancelled flag. When the
            // system will no longer show a rationale, such as after never ask again, it also
            // records never-ask, so initAutoCompleteAdapter stops offering the prompt.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "Thank you", Toast.LENGTH_LONG).show();
            } else {
                // Permission Denied
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.GET_ACCOUNTS)) {
                    Toast.makeText(getActivity(), "You can grant contacts permission from Settings > Permissions", Toast.LENGTH_LONG).show();
                    mSharedPreferencesManager.setNeverAskForContactsPermission(true);
                }
                mSharedPreferencesManager.setCancelledContactsPermission(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Getting stored emails
        mSavedDeviceEmails = mSharedPreferencesManager.getDeviceEmails();
        initAutoCompleteAdapter();
        EventManager.tagAppFlow("Register User Screen");
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onViewCreated, so this saved email overwrites any email argument that
        // initViews put into the field.
        if (email2 != null && !email2.trim().equals("")) {
            mEmail.setText(email2);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
        // Created before initViews because the SMS consent listener and later callbacks write
        // through this manager.
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());

        // Reset the cancelled state so the contacts permission can be requested again
        mSharedPreferencesManager.setCancelledContactsPermission(false);
        initViews(view);

        mLoginClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // close this activity
                getActivity().finish();
            }
        };

        // The Facebook and Google buttons are wired only after initViews has set up the form
        // fields.
        initFacebookLogin(view);
        initGoogleLogin(view);

    }

    @Override
    public void onloginSuccess(Response response) {

        try {

            EventManager.log("Login succees ");

            try {
                Logger.v("Login", "EMAIL LOGIN: " + response.getBody());
                // Reads data.id and data.accountable_id. getInt throws if either is missing, which
                // skips the save but not the result handling below.
                JSONObject kk = new JSONObject(response.getBody());
                JSONObject oo = new JSONObject(kk.get("data").toString());
                int id = oo.getInt("id");
                int accountable_id = oo.getInt("accountable_id");
                Logger.d("USER_ID", "" + id);
                Logger.d("ACCOUNTABLE ID", "" + accountable_id);
                EventManager.setCustomerId(String.valueOf(id));
                JSONObject dataObject = new JSONObject(response.getBody()).getJSONObject("data");
                saveUserDataInSharedPreference(dataObject);
            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }

            Gson gson = new Gson();
            SharedPreferencesManager spManager = new SharedPreferencesManager(getActivity());
            // The full Response is stored with Gson, then setBranchIdentity runs, and the email
            // field value is returned as mailId before finishing. Any exception in these steps
            // shows a generic snackbar instead.
            String mainResponse = gson.toJson(response);
            spManager.setLoginResponse(mainResponse);

            Utils.setBranchIdentity();
            getActivity().setResult(getActivity().RESULT_OK, new Intent().putExtra("mailId", mEmail.getText().toString()));
            getActivity().finish();

        } catch (Exception e) {
            showSnackBar(getString(R.string.something_went_wrong));
            crashlytics.log(TAG + " \n" + e.toString());

        }

    }

    @Override
    public void register() {

        HashMap<String, String> registerBody = new HashMap<String, String>();
        SharedPreferencesManager spManager = new SharedPreferencesManager(getActivity());

        // Builds one of three body shapes. Phone-only mode sends phone, dial_code and password.
        // Mobile-validation mode sends phone, dial_code, email and password. Otherwise it sends
        // email and password. In both phone cases an empty trimmed number adds nothing, and a sent
        // number is also saved to AddressL with fixed country and dial code strings.
        if (mobile_number != null && !mobile_number.isEmpty()) {
            if (!mMobileNumber1.getText().toString().trim().isEmpty()) {
                registerBody.put("phone", mMobileNumber1.getText().toString().trim());
                registerBody.put("dial_code", "+91");
                registerBody.put("password", mPassword.getText().toString());
                if (mMobileNumber1.getText().toString() != null) {
                    editor = sharedPreferences.edit();
                    editor.putString("country2", "in");
                    editor.putString("mobno2", mMobileNumber1.getText().toString().trim());
                    editor.apply();
                }
            }
        } else {
            if (check_mobile_validation) {
                if (!mMobileNumber.getText().toString().trim().isEmpty()) {
                    registerBody.put("phone", mMobileNumber.getText().toString().trim());
                    registerBody.put("dial_code", "+91");
                    registerBody.put("email", mEmail.getText().toString());
                    registerBody.put("password", mPassword.getText().toString());
                    editor = sharedPreferences.edit();
                    editor.putString("country2", "in");
                    editor.putString("mobno2", mMobileNumber.getText().toString().trim());
                    editor.apply();
                }
            } else {
                registerBody.put("email", mEmail.getText().toString());
                registerBody.put("password", mPassword.getText().toString());
            }
        }

        HashMap<String, String> registerHeader = new HashMap<String, String>();
        // Headers carry device, app build and FCM token details. A null FCM token is sent as the
        // text null, because of the string concatenation.
        registerHeader.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        registerHeader.put("Token", getString(R.string.token));
        registerHeader.put("app_source", NetworkUtil.getSource());
        registerHeader.put("app_version", NetworkUtil.getAppVersion());
        registerHeader.put("Sub-App", EventManager.SUB_APP);
        registerHeader.put("Fcm-Token", "" + spManager.getFCMToken());


        // Referral fields are added only for a deep-link entry while a referral programme is
        // active; referral is then the text true.
        if (mSharedPreferencesManager.isFromDeeplink() && mSharedPreferencesManager.isReferralActive()){
            registerBody.put("referral", mSharedPreferencesManager.isFromDeeplink()+"");
            registerBody.put("referrer", mSharedPreferencesManager.getReferrerId());
        }

        Request registerRequest = new Request.RequestBuilder("https://api.storefront.example/api/v1/account",
                Request.RequestTypeEnum.POST)
                .setBody(registerBody)
                .setHeaders(registerHeader)
                .build();

        // A new task is built for each attempt, and mRegisterAsync always holds the latest one so
        // cancel targets it.
        mRegisterAsync = new RegisterAsync(this);
        mRegisterAsync.executeTask(registerRequest);

    }

    @Override
    public void startLogin() {

        /* Creating Dialog progress.*/
        mProgressDialog = new ProgressDialog(getActivity(), R.style.AlertDialogCustom2);
        mProgressDialog.setTitle("Please wait ...");
        mProgressDialog.setMessage("Logging in ...");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.show();
        mProgressDialog.setCancelable(true);

        // The dialog is cancelable, so a back press dismisses it too. Any dismissal cancels
        // mLoginAsync.
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mLoginAsync != null) {
                    mLoginAsync.cancel(true);
                }
            }
        });

        // A local manager shadows the field; it is used only for the FCM token read below.
        SharedPreferencesManager mSharedPreferencesManager = new SharedPreferencesManager(getActivity());

        HashMap<String, String> loginBody = new HashMap<String, String>();
        // Phone-only mode leaves the email field empty, so the email comes from data.email of the
        // stored registration response. A JSONException leaves email out of the body.
        if (mEmail.getText().toString().isEmpty()) {
            try {
                JSONObject dataObject = new JSONObject(registration_success_response.getBody()).getJSONObject("data");
                String email = dataObject.getString("email");
                loginBody.put("email", email);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            loginBody.put("email", mEmail.getText().toString());
        }

        // The password typed for registration is reused for this first login.
        loginBody.put("password", mPassword.getText().toString());

        HashMap<String, String> loginHeader = new HashMap<String, String>();
        loginHeader.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        Logger.v("DEVICE_ID", "DEVICE_ID: " + NetworkUtil.getDeviceId(getActivity()));
        loginHeader.put("app_source", NetworkUtil.getSource());
        loginHeader.put("app_version", NetworkUtil.getAppVersion());
        loginHeader.put("Sub-App", EventManager.SUB_APP);
        loginHeader.put("Fcm-Token", "" + mSharedPreferencesManager.getFCMToken());

        // Setting up http request(passing params, headers)
        Request loginRequest = new Request.RequestBuilder("https://api.storefront.example/api/v1/account/sign_in",
                Request.RequestTypeEnum.POST)
                .setBody(loginBody)
                .setHeaders(loginHeader)
                .build();

        // A new task per attempt; the dismiss listener above cancels whichever task this field
        // holds at that moment.
        mLoginAsync = new LoginAsync(this);
        mLoginAsync.executeTask(loginRequest);

    }

    @Override
    public void loadFacebookServerLogin() {
        // Only one Facebook server login should run at a time. A task still running is cancelled
        // before a new task object is executed.
        if (mFacebookServerLoginAsync != null
                && mFacebookServerLoginAsync.getStatus()
                == AsyncTask.Status.RUNNING) {
            mFacebookServerLoginAsync.cancel(true);
        }


        HashMap<String, String> facebookServerLoginParams = new HashMap<String, String>();
        // The Facebook access token from mLoginResult is sent in the header map, together with the
        // provider name and app metadata, because this map is set as headers rather than body.
        facebookServerLoginParams.put("access-token", mLoginResult.getAccessToken().getToken());
        SharedPreferencesManager spManager = new SharedPreferencesManager(getContext());
        facebookServerLoginParams.put("Provider", "facebook"); // Provide this in social login headers
        facebookServerLoginParams.put("app_source", NetworkUtil.getSource());
        facebookServerLoginParams.put("app_version", NetworkUtil.getAppVersion());
        facebookServerLoginParams.put("Sub-App", EventManager.SUB_APP);
        facebookServerLoginParams.put("Fcm-Token", "" + spManager.getFCMToken());

        String facebookServerLoginUrl;
        // When deep-link referral is active, referral data goes both into a header and into the
        // query string with the stored referrer id.
        if (mSharedPreferencesManager.isReferralActive() && mSharedPreferencesManager.isFromDeeplink()){
            facebookServerLoginParams.put("referral", mSharedPreferencesManager.isFromDeeplink()+"");
            facebookServerLoginUrl = "https://api.storefront.example/api/v1/account/facebook/callback?resource_class=Account&referral=true&referrer="+mSharedPreferencesManager.getReferrerId();
        }else {
            facebookServerLoginUrl = "https://api.storefront.example/api/v1/account/facebook/callback?resource_class=Account";
        }

        Request facebookServerLoginRequest = new Request.RequestBuilder(facebookServerLoginUrl, Request.RequestTypeEnum.GET)
                .setHeaders(facebookServerLoginParams)
                .build();

        mFacebookServerLoginAsync = new FacebookServerLoginAsync(this);
        mFacebookServerLoginAsync.executeTask(facebookServerLoginRequest);

    }

    @Override
    public void loadGoogleServerLogin() {
        HashMap<String, String> googleServerLoginParams = new HashMap<String, String>();
        SharedPreferencesManager spManager = new SharedPreferencesManager(getActivity());
        HashMap<String, String> headers = new HashMap<String, String>();
        // The FCM token is added here without string concatenation, so a null token stays null in
        // the map.
        googleServerLoginParams.put("Provider","google_oauth2");
        googleServerLoginParams.put("app_source", NetworkUtil.getSource());
        googleServerLoginParams.put("app_version", NetworkUtil.getAppVersion());
        googleServerLoginParams.put("Sub-App",EventManager.SUB_APP);
        googleServerLoginParams.put("Fcm-Token", spManager.getFCMToken());
        String google_login = "";
        Boolean bool = mSharedPreferencesManager.getGoogleReferral();
        // Either the one-shot Google referral flag or an active deep-link referral adds referral
        // query parameters.
        if ( bool || (mSharedPreferencesManager.isFromDeeplink() && mSharedPreferencesManager.isReferralActive()) ){
            google_login = "https://api.storefront.example/api/v1/account/google_oauth2/callback?resource_class=Account&referral=true&referrer="+mSharedPreferencesManager.getReferrerId();
        }else {
            google_login = "https://api.storefront.example/api/v1/account/google_oauth2/callback?resource_class=Account";
        }

        Request googleServerLoginRequest = new Request.RequestBuilder( google_login,
                Request.RequestTypeEnum.GET)
                .setHeaders(googleServerLoginParams)
                .build();

        mGoogleServerLoginAsync = new GoogleServerLoginAsync(this);
        // Gets the signed-in email, the activity and an OAuth scope string along with the request,
        // and reports back through the GoogleServerLoginLoader callbacks of this fragment.
        mGoogleServerLoginAsync.executeTask(google_email, getActivity(), "oauth2:https://www.googleapis.com/auth/userinfo.email", googleServerLoginRequest);

    }

    @Override
    public void couldNotGetLoginResponse() {

        showSnackBar(getString(R.string.something_went_wrong));
    }

    @Override
    public void onFacebookServerLoginSuccess(LoginCallbacks loginCallbacks) {
        // Records the Facebook login, stores the serialised mResponse, sets the identity,
        // broadcasts login_success and user_profile, and finishes. finish is skipped when no
        // activity is attached.
        mLoginManager.onFacebookLogin1(mLoginResult, loginCallbacks, "Login Dialog");
        Gson gson = new Gson();
        new SharedPreferencesManager(getActivity()).setLoginResponse(gson.toJson(mResponse));
        Utils.setBranchIdentity();
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast
                (new Intent("login_success").putExtra("login_status", "login"));
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast
                (new Intent("user_profile"));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Initializes the UI and data components of the fragment.
     *
     * @param view Fragment's native root view of the layout
     */
    private void initViews(View view) {
        initParentLinearLayout(view);
        initClearButton(view);
        initName(view);
        initEmail(view);
        initPassword(view);
        initMobileNumber(view);
        initConfirmPassword(view);
        initRegister(view);
        // Initializing progress dialog
        initProgressDialog();
        initSmsConsentCheckBox(view);

        // Arguments may give a mobile_number for phone-only mode and an email to prefill;
        // getString returns null for a missing key.
        Bundle bundle = getArguments();

        if (bundle != null) {
            mobile_number = bundle.getString("mobile_number");
            email = bundle.getString("email");
        }
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(mContext);

        // Debug builds choose the mode from the stored country code, release builds from the
        // currency symbol, and both then set the same layouts. For example, a release build whose
        // lowercased symbol contains rs and that has a mobile_number argument hides the email and
        // shows the second mobile layout.
        if (Utils.isDebug()) {
            if (sharedPreferencesManager.getCountryCode().toLowerCase().contentEquals("in") ) {
                check_mobile_validation = true;
                if (mobile_number != null && !mobile_number.isEmpty()) {
                    mMobileNumber1.setText(mobile_number);

                    //initialized new text fields
                    mEmail.setVisibility(View.GONE);
                    mClearRegEmail.setVisibility(View.GONE);
                    mMobileNumberTextInputLayout1.setVisibility(View.VISIBLE);

                    //to make other layout gone
                    mMobileNumberTextInputLayout.setVisibility(View.GONE);

                } else {
                    mMobileNumberTextInputLayout.setVisibility(View.VISIBLE);
                    //to make other layout gone
                    mMobileNumberTextInputLayout1.setVisibility(View.GONE);

                    if (email != null && !email.isEmpty()) {
                        mEmail.setText(email);
                    }
                }
            } else {
                mMobileNumberTextInputLayout.setVisibility(View.GONE);
                //to make other layout gone
                mMobileNumberTextInputLayout1.setVisibility(View.GONE);
                check_mobile_validation = false;
            }
        } else {
            if (sharedPreferencesManager.getCurrencySymbol().toLowerCase().contains("rs") || sharedPreferencesManager.getCurrencySymbol().toLowerCase().contentEquals("inr")) {
                check_mobile_validation = true;
                if (mobile_number != null && !mobile_number.isEmpty()) {
                    mMobileNumber1.setText(mobile_number);

                    //initialized new text fields
                    mEmail.setVisibility(View.GONE);
                    mClearRegEmail.setVisibility(View.GONE);
                    mMobileNumberTextInputLayout1.setVisibility(View.VISIBLE);

                    //to make other layout gone
                    mMobileNumberTextInputLayout.setVisibility(View.GONE);

                } else {
                    mMobileNumberTextInputLayout.setVisibility(View.VISIBLE);
                    //to make other layout gone
                    mMobileNumberTextInputLayout1.setVisibility(View.GONE);

                    if (email != null && !email.isEmpty()) {
                        mEmail.setText(email);
                    }
                }
            } else {
                mMobileNumberTextInputLayout.setVisibility(View.GONE);
                //to make other layout gone
                mMobileNumberTextInputLayout1.setVisibility(View.GONE);
                check_mobile_validation = false;
            }
        }
    }

    /**
     * Initializes the Automatic Devices Emails identification API
     */
    private void initAutoCompleteAdapter() {
        // Three cases. With GET_ACCOUNTS granted, the permission flags are reset and the device
        // emails listed. Without it, a stored list is shown. With neither, a single prompt row is
        // offered unless the user cancelled or chose never ask.
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.GET_ACCOUNTS)) {
            // already have permission

            mSharedPreferencesManager.setCancelledContactsPermission(false);
            mSharedPreferencesManager.setNeverAskForContactsPermission(false);
            Utils.saveDeviceEmails();
            initAutoCompleteAdapterHasPermission();
        } else {
            if (!mSavedDeviceEmails.equals("")) {
                // permission hasn't been granted
                initAutoCompleteAdapterSavedDeviceEmails();
            } else {
                if (!mSharedPreferencesManager.getCancelledContactsPermission() && !mSharedPreferencesManager.getNeverAskForContactsPermission()) {
                    initAutoCompleteAdapterRequestPermission();
                }
            }

        }

    }

    /**
     * Display the saved Emails of the person's device.
     */
    private void initAutoCompleteAdapterSavedDeviceEmails() {
        // For example, two addresses separated by one space give two rows. The touch listener
        // opens the list on any touch and returns false, so the field still handles the touch.
        String savedEmails[] = mSavedDeviceEmails.split(" ");

        ArrayAdapter<String> savedAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, savedEmails);
        mEmail.setThreshold(0);
        mEmail.setAdapter(savedAdapter);

        mEmail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mEmail.showDropDown();
                return false;
            }
        });
    }

    /**
     * Asks for the user's permission during the first instance
     * then ask for the permission when the user taps on the email
     * Autocomplete field, however no dialog popup shows after
     * clicking the NEVER ASK AGAIN option
     */
    private void initAutoCompleteAdapterRequestPermission() {
        // The single row is a prompt, not an email; tapping it requests GET_ACCOUNTS with
        // RC_ACCOUNTS and closes the dropdown.
        String savedEmails[] = new String[1];
        savedEmails[0] = "Autofill Email ID";

        final CustomAutoCompleteAdapter savedAdapter = new CustomAutoCompleteAdapter(getActivity(),
                savedEmails);
        mEmail.setThreshold(0);
        mEmail.setAdapter(savedAdapter);

        savedAdapter.setOnPermissionClickListener(new CustomAutoCompleteAdapter.OnPermissionClickListener() {
            @Override
            public void onPermissionClicked() {
                // The fragment's requestPermissions sends the answer to this fragment's
                // onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS}, RC_ACCOUNTS);
                mEmail.dismissDropDown();
            }
        });
    }

    /**
     * Initializes the list of Emails of the person's device.
     */
    private void initAutoCompleteAdapterHasPermission() {
        String deviceEmails = Utils.getAllEmails(getActivity());

        // An empty result returns early and leaves the current adapter in place.
        if (deviceEmails.equals(""))
            return;

        String emails[] = deviceEmails.split(" ");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, emails);
        mEmail.setThreshold(0);
        mEmail.setAdapter(adapter);

        mEmail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mEmail.showDropDown();
                return false;
            }
        });

    }

    /**
     * Clear button under email layout and listener
     *
     * @param view
     */
    private void initClearButton(View view) {
        mClearRegEmail = (Button) view.findViewById(R.id.clearRegEmail);
        mClearRegEmail.setOnClickListener(this);
    }

    /**
     * Name layout
     *
     * @param view
     */
    private void initName(View view) {
        mName = (EditText) view.findViewById(R.id.userName);
    }

    /**
     * Email layout
     *
     * @param view
     */
    private void initEmail(View view) {
        mEmail = (AutoCompleteTextView) view.findViewById(R.id.userEmail);
        // Uses mClearRegEmail, so initClearButton must run first in initViews. The button starts
        // hidden, and the watcher below shows it only while the field has text.
        mClearRegEmail.setVisibility(View.GONE);

        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() != 0) {
                    mClearRegEmail.setVisibility(View.VISIBLE);
                } else {
                    mClearRegEmail.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * PassWord layout
     *
     * @param view
     */
    private void initPassword(View view) {
        mPasswordTextInputLayout = (TextInputLayout) view.findViewById(R.id.password_textinputlayout);
        mPassword = (EditText) view.findViewById(R.id.userPassword);

        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The visibility toggle is offered only while the field is non-empty.
                mPasswordTextInputLayout.setPasswordVisibilityToggleEnabled(s.length() != 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Mobile Number layout
     *
     * @param view
     */
    private void initMobileNumber(View view) {
        mMobileNumberTextInputLayout = (TextInputLayout) view.findViewById(R.id.mobile_number_textinputlayout);
        mMobileNumberTextInputLayout1 = (TextInputLayout) view.findViewById(R.id.mobile_number_textinputlayout1);
        mMobileNumber = (EditText) view.findViewById(R.id.userMobileNumber);
        mMobileNumber1 = (EditText) view.findViewById(R.id.userMobileNumber1);
    }

    /**
     * Confirm Password layout
     *
     * @param view
     */
    private void initConfirmPassword(View view) {
        mConfirmPasswordTextInputLayout = (TextInputLayout) view.findViewById(R.id.confirm_password_textinputlayout);
        mConfirmPassword = (EditText) view.findViewById(R.id.userConfirmPassword);

        mConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mConfirmPasswordTextInputLayout.setPasswordVisibilityToggleEnabled(s.length() != 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Parent layout of the registration form
     */
    private void initParentLinearLayout(View view) {
        mParentLinearLayout = (LinearLayout) view.findViewById(R.id.registration_parent_linear_layout);
    }

    /**
     * Initializes the register listener
     *
     * @param view
     */
    private void initRegister(View view) {
        mRegisterRippleView = (RippleView) view.findViewById(R.id.register_ripple_view);
        mRegisterRippleView.setOnRippleCompleteListener(this);
    }


    /**
     * Initializing progress dialog for registration
     */
    private void initProgressDialog() {
        // Cancelling by back press cancels the running registration task. startLogin later
        // replaces this dialog, so this listener covers registration only.
        mProgressDialog = new ProgressDialog(getActivity(), R.style.AlertDialogCustom2);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setMessage("Registering ...");

        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mRegisterAsync != null) {
                    mRegisterAsync.cancel(true);
                }
            }
        });
    }

    private void initFacebookLogin(View view) {

        // Results reach this manager through the default branch of onActivityResult. Only the
        // email read permission is requested, and setFragment ties the login result to this
        // fragment.
        mCallbackManager = CallbackManager.Factory.create();
        mFbLoginButton = (LoginButton) view.findViewById(R.id.btnFacebookLogin);

        mFbLoginButton.setReadPermissions(Arrays.asList("email"));
        mFbLoginButton.setFragment(this);

        mFbLoginButton.registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResultResponse) {
                        EventManager.log("Facebook login success");
                        // Stored before onPreFacebookServerLogin because loadFacebookServerLogin
                        // reads the token from it.
                        mLoginResult = loginResultResponse;
                        onPreFacebookServerLogin();
                        Logger.d(TAG, loginResultResponse.toString());

                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(getActivity(), getString(R.string.login_cancelled), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Logger.d(TAG, exception.getMessage());
                        Toast.makeText(getActivity(), "Login Error", Toast.LENGTH_LONG).show();

                    }
                }
        );

    }

    private void initGoogleLogin(View view) {

        mGoogleSignInButton = (SignInButton) view.findViewById(R.id.sign_in_button);
        // Relabels the button through its child at index 0; the cast throws if that child is not a
        // TextView.
        TextView tv = (TextView) mGoogleSignInButton.getChildAt(0);
        tv.setText("Google");
        mGoogleSignInButton.setOnClickListener(this);

    }

    /* Registration validation */

    private Boolean validate() {

        // Phone-only mode checks a 10-character number, then the password rules. Email mode checks
        // email, password, confirm password, then the 10-character number in mobile-validation
        // mode. The first failure shows its message and returns false; for example, a valid email
        // with a 7-character password fails at the password step.
        if (mobile_number != null && !mobile_number.isEmpty()) {
            if (ExtractorHelpers.trimmedTextLength(mMobileNumber1) == 10) {
                if (!validatePassword()) {
                    showSnackBar("Enter password with atleast 8 characters");
                    mPassword.requestFocus();
                    return false;
                }
                if (!validateConfirmPassword()) {
                    showSnackBar("Password and Confirm Password Fields don't match");
                    mConfirmPassword.requestFocus();
                    return false;
                }
            } else {
                mMobileNumber1.requestFocus();
                showSnackBar("Please enter valid 10 digit mobile number");
                return false;
            }
        } else {
            if (!validateEmail()) {
                showSnackBar("Enter proper Email");
                mEmail.requestFocus();
                return false;
            }
            if (!validatePassword()) {
                showSnackBar("Enter password with atleast 8 characters");
                mPassword.requestFocus();
                return false;
            }
            if (!validateConfirmPassword()) {
                showSnackBar("Password and Confirm Password Fields don't match");
                mConfirmPassword.requestFocus();
                return false;
            }
            if(check_mobile_validation) {
                if (ExtractorHelpers.trimmedTextLength(mMobileNumber) != 10) {
                    showSnackBar("Please enter valid 10 digit mobile number");
                    return false;
                }
            }
        }

        return true;
    }

    private boolean validateEmail() {
        return mEmail.getText().toString().matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$");
    }

    private boolean validatePassword() {
        // Passes when trimmedTextLength reports 8 or more; for example, 7 fails.
        if (ExtractorHelpers.trimmedTextLength(mPassword) < 8) {
            return false;
        }

        return true;
    }

    private boolean validateName() {
        // False only when trimmedTextLength reports zero for the name field.
        if (ExtractorHelpers.trimmedTextLength(mName) == 0) {
            return false;
        }

        return true;
    }

    private boolean validateConfirmPassword() {
        // Exact, case-sensitive match. validate always runs validatePassword first, so two empty
        // fields never reach this check.
        if (mPassword.getText().toString().contentEquals(mConfirmPassword.getText().toString())) {
            return true;
        }

        return false;
    }

    public static void forwardSmsConsentChange(RegistrationFragment fragment, CompoundButton buttonView, boolean isChecked) {
        // Writes the consent flag through the given fragment's preferences manager, the same write
        // the checkbox listener makes.
        fragment.mSharedPreferencesManager.setSmsConsent(isChecked);
    }

    private void initSmsConsentCheckBox(View view) {
        mSmsConsentCheckbox = view.findViewById(R.id.sms_consent_checkbox);
        // Each toggle writes the new state straight to shared preferences through
        // mSharedPreferencesManager, which onViewCreated sets before initViews.
        mSmsConsentCheckbox.setOnCheckedChangeListener((buttonView, isChecked) ->
                mSharedPreferencesManager.setSmsConsent(isChecked));
    }

    private void resolveSignInError() {
        // Does nothing when no resolution intent has been stored by onConnectionFailed.
        if (mSignInIntent != null) {
            // We have an intent which will allow our user to sign in or
            // resolve an error.  For example if the user needs to
            // select an account to sign in with, or if they need to consent
            // to the permissions your app is requesting.

            try {
                // Send the pending intent that we stored on the most recent
                // OnConnectionFailed callback.  This will allow the user to
                // resolve the error currently preventing our connection to
                // Google Play services.
                mSignInProgress = STATE_IN_PROGRESS;
                // Called on the activity, so the result is delivered to the activity's
                // onActivityResult with RC_SIGN_IN.
                getActivity().startIntentSenderForResult(mSignInIntent.getIntentSender(), RC_SIGN_IN, null, 0, 0, 0);

            } catch (IntentSender.SendIntentException e) {
                Logger.i(TAG, "Sign in intent could not be sent: "
                        + e.getLocalizedMessage());
                // The intent was canceled before it was sent.  Attempt to connect to
                // get an updated ConnectionResult.

                mSignInProgress = STATE_SIGN_IN;
                mGoogleApiClient.connect();
            }
        }

    }

    private void handleException(Exception e) {
        // Three outcomes. An availability error shows the Play Services error dialog, a
        // recoverable auth error launches its recovery intent, and anything else is only logged. A
        // failure while showing either is logged with both exceptions.
        hideProgressDialog();
        try {
            if (e instanceof GooglePlayServicesAvailabilityException) {
                // The Google Play services APK is old, disabled, or not present.
                // Show a dialog created by Google Play services that allows
                // the user to update the APK
                int statusCode = ((GooglePlayServicesAvailabilityException) e)
                        .getConnectionStatusCode();
                Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), statusCode, REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR);
                dialog.show();
            } else if (e instanceof UserRecoverableAuthException) {
                // Unable to authenticate, such as when the user has not yet granted
                // the app access to the account, but the user can fix this.
                // Forward the user to an activity in Google Play services.
                Intent intent = ((UserRecoverableAuthException) e).getIntent();
                startActivityForResult(intent,
                        REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR);
            } else {
                crashlytics.log(TAG + " Error showing Google Play Services error dialog to user\n" + e.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            crashlytics.log(TAG + " Error showing Google Play Services error dialog to user" + "\n" + e.toString() + " \n Exception: " + "\n" + ex.toString());
        }
    }

    /**
     * Saves user details provided by login service in shared preferences
     * <p/>
     * 1. Followers Count
     * 2. Following Count
     * 3. Name
     * 4. From referral
     * 5. Email Address
     *
     * @param jsonObject login response
     * @throws JSONException This exception is thrown during any missing fields in json object
     */
    private void saveUserDataInSharedPreference(JSONObject jsonObject) throws JSONException {
        // Order matters. Name, the two counts, referral_login and email are stored first, so a
        // missing key stops the method partway. Earlier values stay saved, and later ones,
        // including user_type and accountable_id, stay unchanged.
        mSharedPreferencesManager.setUserName(jsonObject.getString("name"));
        mSharedPreferencesManager.setFollowersCount(jsonObject.getInt("total_followers"));
        mSharedPreferencesManager.setFollowingCount(jsonObject.getInt("total_users"));
        mSharedPreferencesManager.setIsFromReferral(jsonObject.getBoolean("referral_login"));
        mSharedPreferencesManager.setUserEmail(jsonObject.getString("email"));

        if (jsonObject.has("phone") && jsonObject.has("dial_code")) {
            // Concatenated with no separator; for example, dial_code +1 and phone 5550100 are
            // stored as +15550100. Both keys must be present or no phone is stored.
            String phone = jsonObject.getString("dial_code") + jsonObject.getString("phone");
            mSharedPreferencesManager.setUserPhone(phone);
        }

        // Sent before the referral messages and before user_type and accountable_id are stored.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast
                (new Intent("user_profile"));

        //Referral Program
        if (mSharedPreferencesManager.isFromDeeplink()) {

            // Applies only to a deep-link entry. A first login of a referred user with an active
            // referral gets the eligible message. A referred first login with the referral
            // inactive gets the no-referral-running message. A non-referred first login gets
            // nothing, and any later login gets the not-eligible message.
            if ((mSharedPreferencesManager.isFirstLogin() && mSharedPreferencesManager.isReferredUser() && mSharedPreferencesManager.isReferralActive())){
                Toast.makeText(mContext,getString(R.string.eligible_from_referral_programe),Toast.LENGTH_LONG).show();
            }else if ((mSharedPreferencesManager.isFirstLogin() && (!mSharedPreferencesManager.isReferredUser() || !mSharedPreferencesManager.isReferralActive()))){
                if ((!mSharedPreferencesManager.isReferralActive()) && (mSharedPreferencesManager.isReferredUser())){
                    Toast.makeText(mContext,getString(R.string.no_referral_running_text),Toast.LENGTH_LONG).show();
                }
            }else {
                Toast.makeText(mContext,getString(R.string.not_eligible_msg),Toast.LENGTH_LONG).show();
            }

            // Cleared after the check, so these messages appear once per deep-link entry.
            mSharedPreferencesManager.setIsFromDeeplink(false);
        }

        mSharedPreferencesManager.setUserType(jsonObject.getString("user_type"));
        mSharedPreferencesManager.setAccountableId(jsonObject.getString("accountable_id"));
    }

    private void showSnackBar(String text) {

        // Anchored to the activity content root, so it needs an attached activity; the action is
        // added with a null listener.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG).setAction("Action", null);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.light_white));
        snackbar.show();

    }

    private void tagEventFacebookLoginFailed() {
        String dd="Facebook Login Failed ";
        // Builds the event map from the label with MultiTypeAdapter.logAndCreateMap, adds the
        // email id, and sends the same map to both analytics managers.
        HashMap<String, String> hashMap = MultiTypeAdapter.logAndCreateMap(dd);
        hashMap.put(EventManager.getEmailIdKey(),EventManager.getEmailIdValue());
        FabricManager.tagFabricAnswersEvent("Facebook Login Failed",hashMap);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Facebook Login Failed",hashMap);
    }

    private void tagEventForRegisterFailed(Response response) {
        // The map starts from ExtractorHelpers.logResponseCode. Response Code is set to the text
        // built by ReportAdapter.putEmailId with the numeric code appended, and the raw body is
        // added as Response.
        HashMap<String, String> rl=ExtractorHelpers.logResponseCode(response, new StringBuilder("Register Failed "));
        rl.put("Response Code",ReportAdapter.putEmailId(rl,EventManager.getEmailIdKey()).append(response.getResponseCode()).append("")
                .toString());
        rl.put("Response",""+response.getBody());
        FabricManager.tagFabricAnswersEvent("Register Failed",rl);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Register Failed",rl);
    }

    private void toastLoginError(String json) {

        try {

            Gson gson = new Gson();
            // Parses the errors object text as LoginErrors and shows its first entry. Any failure,
            // including an empty list, falls back to the generic snackbar.
            LoginErrors loginErrors = gson.fromJson(json, LoginErrors.class);

            Toast.makeText(getActivity(), loginErrors.getErrors().get(0), Toast.LENGTH_LONG).show();

        } catch (Exception e) {

            couldNotGetLoginResponse();
        }

    }

    /**
     * Host-side listener for login outcomes, called from onActivityResult and handed to the
     * Facebook success path.
     */
    public interface LoginCallbacks {
        void onLoginFailure();

        void onLoginSuccess();
    }

}
