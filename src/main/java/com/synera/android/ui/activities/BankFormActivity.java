/*
 * Activity that hosts the bank-details step of a return and, when created, puts a RefundFragment
 * in its container with the launching intent's extras as the fragment's arguments. The rest of the
 * class checks typed bank details, builds a JSON body and sends it as a PUT for the return named
 * by the "returnId" extra. createReturnObject fills mMainObject and updateReturnRequest sends
 * whatever mMainObject holds, so the first must run before the second. The reply either sends the
 * user on through redirectUser or shows an error that depends on the status code. Most view swaps
 * go through the shared mAnimationSet, which onCreate builds before anything else can reset it.
 */
package com.synera.android.ui.activities;

import app.adapters.ExtractorHelpers;
import app.core.common.logging.LogHelper;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import com.synera.android.Utils.CrashLogAndResponseHelpers;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.andexert.library.RippleView;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.AddBankAsync;
import com.synera.android.async.BankListAsync;
import com.synera.android.async.FetchBankIFSCAsync;
import com.synera.android.async.IFSCAsync;
import com.synera.android.async.UserBankListAsync;
import com.synera.android.async.wallet.BranchesAsync;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.banks.BanksList;
import com.synera.android.models.banks.BranchesList;
import com.synera.android.models.banks.FetchBankDetails;
import com.synera.android.models.banks.UserBankDetails;
import com.synera.android.models.banks.fetchIFSCfromBranch;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.VolleySingleton;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.fragments.RefundFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankFormActivity extends AppCompatActivity
{
    public static final int BANK_DETAIL_UPDATE = 200;
    /**
     * Result code that redirectUser hands back to the calling activity when the save succeeds and
     * the user did not come from the returns flow.
     */
    public static final int BANK_DETAIL_UPDATE_SUCCESS = 201;
    private final String TAG = BankFormActivity.class.getSimpleName();

    BanksList mBankList;
    BranchesList mBranchesList;

    fetchIFSCfromBranch mfetchIFSCfromBranch;
    FetchBankDetails mFetchBankDetails;
    BranchesAsync mBranchesAsync;
    IFSCAsync mIFSCAsync;
    AddBankAsync mAddBankAsync;
    FetchBankIFSCAsync mfetchBankIFSCAsync;
    FirebaseCrashlytics crashlytics;
    UserBankDetails mUserBankDetails;

    private MaterialProgressBar mProgressWheel;
    private LinearLayout mProgressWheelLL;
    private LinearLayout mNoInternetLL;
    private ScrollView muserInput;

    /**
     * Return identifier read from the intent extras; updateReturnRequest adds it to the end of the
     * request path, so getBundleData has to run first.
     */
    private String returnId;
    private UserBankListAsync mUserBankListAsync;
    private BankListAsync mBankListAsync;
    private RippleView saveButton;
    private RippleView menterIfsc;
    private Integer bankDetailsId = -1;
    private Button mbtnFetchIFSC;
    private RippleView mretryButton;
    private RippleView mEnterManually;
    private ProgressDialog mProgressDialog;
    private SearchableSpinner banksSPinner;
    /**
     * Starts as an empty string, and getBundleData also falls back to "", so redirectUser can call
     * equalsIgnoreCase on it without a null check.
     */
    private String source = "";

    // Input Fields
    private EditText accName;
    private EditText accNumber;
    private EditText branchName;
    private EditText bankNameEditText;
    private EditText ifscCode;
    private EditText ifscCode1;
    private SearchableSpinner mbranchesSpinner;
    // Input Fields
    private TextInputLayout maccNumberTextInputLayout;
    private TextInputLayout mnameTextInputLayout;
    private TextInputLayout mbranchNameTextInputLayout;
    private TextInputLayout mifscTextInputLayout;
    private TextInputLayout mBankNameTextInputLayout;
    private RelativeLayout mreturnReasonLayout;
    private LinearLayout minfoText;

    private ScrollView mbankFormLL;


    // Main JSONObject
    JSONObject mMainObject;
    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
    /**
     * Built in onCreate with shareInterpolator false; every view-swap helper calls reset on it and
     * then adds new fade animations.
     */
    private AnimationSet mAnimationSet;

    JSONArray mBanksArray = new JSONArray();
    JSONArray mBanksAccountNumberLengthArray = new JSONArray();
    private int bankAccountLength;
    /**
     * Bank chosen from the list; updateBankDetails treats blank text or the placeholder "Select a
     * bank" as nothing chosen, and createReturnObject sends this value as "bank_name".
     */
    private String bankName = "";
    private String previousBankSelected = "";
    /**
     * Branch chosen from the branch list; updateBankDetails only reads it while the typed branch
     * field is hidden.
     */
    private String selectedBranchName = "";
    JSONArray mBranchesArray = new JSONArray();
    private String bankNameFromUserData = "";
    private boolean fromUserDetails = false;
    /**
     * Branch value that createReturnObject sends; updateBankDetails sets it from either the chosen
     * or the typed branch after all checks pass.
     */
    private String branchNameToSend = "";
    /**
     * Used for the staging flag and for the stored login response that getHeaders parses.
     */
    private SharedPreferencesManager mSharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
    private RelativeLayout mbranchesLayout;


    /**
     * Empties the text inputs and switches the branch entry back to the list: the typed branch
     * layout is hidden and the list layout is shown, which also makes updateBankDetails read
     * selectedBranchName again.
     */
    private void clearAllFields() {
        branchName.setText("");
        ifscCode.setText("");
        accName.setText("");
        accNumber.setText("");
        mbranchNameTextInputLayout.setVisibility(View.GONE);
        mbranchesLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Serialises the form into mMainObject as {"return": {...}} with holder name, bank, branch,
     * IFSC and account number; any JSON failure is logged and reported to Crashlytics rather than
     * thrown.
     */
    private void createReturnObject() {

        try {
            // A new object is created on every call, so a second call replaces the earlier body
            // instead of merging into it.
            mMainObject = new JSONObject();
            JSONObject returnObject = new JSONObject();
            JSONArray reasonArray = new JSONArray();

            // Bank details
            returnObject.put("account_holder_name", accName.getText().toString());
            returnObject.put("bank_name", bankName);
            returnObject.put("branch", branchNameToSend);
            returnObject.put("ifsc_code", ifscCode.getText().toString());
            returnObject.put("account_number", accNumber.getText().toString());

            // Append to the main JSONObject
            mMainObject.put("return", returnObject);
            Logger.d("RETURNOBJECT", mMainObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("BankForm \n"), crashlytics);
        }
    }

    /**
     * Removes the platform (android.app) fragment tagged "TAG" if it is attached; onPause calls
     * this before the activity goes to the background.
     */
    private void dismissSpinner() {
        String tag = "TAG";
        Fragment prev = getFragmentManager().findFragmentByTag(tag);
        if (prev != null && prev.isAdded()) {
            getFragmentManager().beginTransaction().remove(prev).commit();
        }
    }

    /**
     * Queues a fade-out of the user input area and a fade-in of the progress wheel on the shared
     * animation set.
     */
    private void enterBankManually() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(muserInput));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
    }

    /**
     * Checks the IFSC typed into ifscCode1 by the same rules as updateBankDetails; if it is valid
     * the input area is swapped for the progress wheel, and if not a snackbar explains the first
     * failed rule.
     */
    private void getBankDetailsFromAPI() {

        if (ifscCode1 != null && !ifscCode1.getText().toString().equalsIgnoreCase("")) {
            String ifsc = ifscCode1.getText().toString();
            Boolean catchedException = false;
            // Marks the code bad if any of its first four characters is not a letter; characters
            // from the fifth onward are only checked by the regex below.
            for (int j = 0; j < ifsc.length(); j++) {
                char ch = ifsc.charAt(j);
                if (j < 4 && !Character.isLetter(ch)) {
                    {
                        catchedException = true;
                    }
                }

            }
            // Passes only with at least 11 characters, letters in the first four places and
            // nothing outside ASCII letters and digits; for example "ABCD0123456" passes, while
            // "1BCD0123456" fails the letter rule.
            if (ifsc.length() >= 11 && !catchedException && regexValidation(ifsc, "^[a-zA-Z0-9]*$")) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(muserInput));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
            } else {
                // The message follows a fixed priority: length first, then the four-letter prefix,
                // then the character set. "AB12" gets the length message even though its prefix is
                // also wrong.
                String hints = ifsc.length() < 11 ? "IFSC Code should be 11 digits" : catchedException ? "First four character of IFSC code should be alphabets" : "Only numbers and alphabets are allowed";
                showSnackBar(hints);
            }
        } else {
            // This branch runs when the view is null or its text is empty; an empty field asks for
            // the code, and a null view gets the generic error.
            if (ifscCode1 != null && ifscCode1.getText().toString().equalsIgnoreCase("")) {
                showSnackBar("Please enter IFSC Code");
            } else {
                showSnackBar("Some error occurred");
            }
        }
    }

    /**
     * Get bundle data from intent
     */
    private void getBundleData() {

        // Leaves returnId null and source "" when the activity starts without extras.
        Bundle getExtras = getIntent().getExtras();

        if (getExtras != null) {
            returnId = getExtras.getString("returnId");
            // The two-argument getString returns "" when the key is missing or null, so source is
            // never null.
            source = getExtras.getString("source", "");
        }
    }

    /**
     * Initialize the progress wheel
     */
    private void initProgressWheel() {
        // Binds the progress wheel and its container from the current layout, so it must run after
        // setContentView, and sets the wheel's colour scheme.
        mProgressWheel = (MaterialProgressBar) findViewById(R.id.progressWheel);
        mProgressWheelLL = (LinearLayout) findViewById(R.id.progressWheelLL);

        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);

    }

    /**
     * Initialize the toolbar
     */
    private void initToolbar() {
        // setSupportActionBar comes before getSupportActionBar, so the title and the Up arrow go
        // to this toolbar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.black));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Bank Details Form");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Swaps the progress wheel back out for the form, then picks a message from the HTTP status or
     * the error type.
     */
    private void onRequestUpdateFailed(VolleyError error) {

        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mbankFormLL));
        int errorCode = 0;
        // networkResponse can be missing, for example when no reply arrives, and the dereference
        // then throws; the catch logs it and leaves errorCode at 0.
        try {
            errorCode = error.networkResponse.statusCode;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(0, "BankForm", "Status code null from Volley", e);
            CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("BankForm Status code null from volley\n"), crashlytics);
            errorCode = 0;
        }

        // A 422 reply is shown as bad input in a snackbar; Volley's NetworkError (including its
        // NoConnectionError subclass) gets the connection toast; every other case, including
        // status 0, gets the server-error toast.
        if (errorCode == 422) {
            Utils.showSnackBar("Please fill in correct details", this, 0);
        } else if (error instanceof NetworkError) {
            Toast.makeText(this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(this, getResources().getString(R.string.internal_server_error) + ", please try again", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Shows a success toast, logs the reply, clears the queued animations and hands navigation to
     * redirectUser.
     */
    private void onRequestUpdateSuccess(JSONObject response) {

        Toast.makeText(this, "Bank Details saved successfully", Toast.LENGTH_LONG).show();


        Logger.d("Response is ", response.toString());
        mAnimationSet.reset();

        redirectUser();


    }

    /**
     * Hide the no-internet view and show the progress wheel again
     */
    private void onRetryButtonClicked() {
        // Hides the no-internet panel and shows the progress wheel again.
        mNoInternetLL.setVisibility(View.GONE);
        mProgressWheelLL.setVisibility(View.VISIBLE);
    }

    /**
     * Compiles the pattern on each call and uses matches(), so the whole string must fit; with
     * "^[a-zA-Z0-9]*$" an empty string would match, which is why callers check the length first.
     */
    private boolean regexValidation(String sample, String regex) {
        Pattern p = Pattern.compile(regex);
        return p.matcher(sample).matches();
    }

    /**
     * Fades out the progress wheel and fades in the info text and the user input area.
     */
    private void showDataFromUserView() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(minfoText));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(muserInput));
    }


    /**
     * Passes the whole extras bundle, possibly null, unchanged as the RefundFragment's arguments
     * and replaces whatever is in R.id.container with the fragment, using the support fragment
     * manager.
     */
    private void showFragment() {
        Bundle bundle = getIntent().getExtras();


        // create a fragment and bundle the parameters
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        final androidx.fragment.app.Fragment requestReturnFragment = new RefundFragment();
        requestReturnFragment.setArguments(bundle);

        ft.replace(R.id.container, requestReturnFragment);
        ft.commit();
    }

    /**
     * Long snackbar anchored to the content root, with a light background; its "Action" button has
     * no listener, so tapping it only dismisses the bar.
     */
    private void showSnackBar(final String errorMessage) {
        Snackbar snackbar = Snackbar
                .make(findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.light_white));
        snackbar.show();
    }

    /**
     * Besides the snackbar, hides the progress wheel and shows the no-internet panel, where the
     * retry handler can reverse the swap.
     */
    private void showSomeErrorOccurred() {
        showSnackBar("Some Error Occured");
        mProgressWheelLL.setVisibility(View.GONE);
        mNoInternetLL.setVisibility(View.VISIBLE);
    }


    /**
     * Validate the bank details form and show the saving dialog
     */
    private void updateBankDetails() {

        // Checks fields in a fixed order (bank, branch, IFSC presence, holder name, account
        // number, IFSC format) and stops at the first failure. Each failure sets an error on one
        // field and clears the others so only one error shows; when everything passes it picks the
        // branch value to send and shows a progress dialog. The IFSC prefix flag is computed here
        // first and used only at the format check.
        String ifsc = ifscCode.getText().toString();
        Boolean catchedException = false;
        for (int j = 0; j < ifsc.length(); j++) {
            char ch = ifsc.charAt(j);
            if (j < 4 && !Character.isLetter(ch)) {
                {
                    catchedException = true;
                }
            }

        }

        // isShown is true only when the typed bank layout and all its parents are visible. The two
        // empty branches are the accepted cases (a real selection from the list, or non-blank
        // typed text) and let control fall through to the branch checks.
        if ((!mBankNameTextInputLayout.isShown() && bankName.trim().length() > 0) && !(bankName.equalsIgnoreCase("Select a bank"))) {

        } else if (mBankNameTextInputLayout.isShown() && ExtractorHelpers.trimmedTextLength(bankNameEditText) > 0) {

        } else if ((!mBankNameTextInputLayout.isShown() && bankName.trim().length() == 0) || (!mBankNameTextInputLayout.isShown() && bankName.equalsIgnoreCase("Select a bank"))) {

            showSnackBar("Please enter bank Name");
            return;
        } else if (mBankNameTextInputLayout.isShown() && ExtractorHelpers.trimmedTextLength(bankNameEditText) <= 0) {
            mBankNameTextInputLayout.setErrorEnabled(true);

            mBankNameTextInputLayout.setError("Enter Bank Name");
            maccNumberTextInputLayout.setErrorEnabled(false);
            maccNumberTextInputLayout.setError(null);
            mbranchNameTextInputLayout.setErrorEnabled(false);
            mbranchNameTextInputLayout.setError(null);
            mifscTextInputLayout.setErrorEnabled(false);
            mifscTextInputLayout.setError(null);
            mnameTextInputLayout.setErrorEnabled(false);
            mnameTextInputLayout.setError(null);
            return;
        }

        // In list mode a blank branch, or one equal to the "Select a bank" placeholder, stops with
        // a snackbar; in typed mode a blank field gets an inline error.
        if (!mbranchNameTextInputLayout.isShown() && (selectedBranchName.trim().length() <= 0 || selectedBranchName.equalsIgnoreCase("Select a bank"))) {

            showSnackBar("Please Select branch Name");
            return;
        } else if (mbranchNameTextInputLayout.isShown() && ExtractorHelpers.trimmedTextLength(branchName) <= 0) {
            mbranchNameTextInputLayout.setError("Enter branch name");
            mbranchNameTextInputLayout.setErrorEnabled(true);
            mifscTextInputLayout.setErrorEnabled(false);
            mifscTextInputLayout.setError(null);
            mnameTextInputLayout.setErrorEnabled(false);
            mnameTextInputLayout.setError(null);
            maccNumberTextInputLayout.setErrorEnabled(false);
            maccNumberTextInputLayout.setError(null);
            mBankNameTextInputLayout.setErrorEnabled(false);
            mBankNameTextInputLayout.setError(null);
            return;
        }

        // A blank IFSC is reported here, before the name and number checks; its format is checked
        // only after both of those pass.
        if (ExtractorHelpers.trimmedTextLength(ifscCode) <= 0) {
            mifscTextInputLayout.setErrorEnabled(true);
            mifscTextInputLayout.setError("Enter IFSC code");
            maccNumberTextInputLayout.setErrorEnabled(false);
            maccNumberTextInputLayout.setError(null);
            mbranchNameTextInputLayout.setErrorEnabled(false);
            mbranchNameTextInputLayout.setError(null);
            mBankNameTextInputLayout.setErrorEnabled(false);
            mBankNameTextInputLayout.setError(null);
            mnameTextInputLayout.setErrorEnabled(false);
            mnameTextInputLayout.setError(null);
            return;

        }

        if (ExtractorHelpers.trimmedTextLength(accName) <= 0) {
            mnameTextInputLayout.setError("Enter Account Holder's name");
            mnameTextInputLayout.setErrorEnabled(true);
            maccNumberTextInputLayout.setErrorEnabled(false);
            maccNumberTextInputLayout.setError(null);
            mbranchNameTextInputLayout.setErrorEnabled(false);
            mbranchNameTextInputLayout.setError(null);
            mifscTextInputLayout.setErrorEnabled(false);
            mifscTextInputLayout.setError(null);
            mBankNameTextInputLayout.setErrorEnabled(false);
            mBankNameTextInputLayout.setError(null);
            return;

        }
        if (ExtractorHelpers.trimmedTextLength(accNumber) <= 0) {
            maccNumberTextInputLayout.setError("Enter Account number");
            maccNumberTextInputLayout.setErrorEnabled(true);
            mBankNameTextInputLayout.setErrorEnabled(false);
            mBankNameTextInputLayout.setError(null);
            mbranchNameTextInputLayout.setErrorEnabled(false);
            mbranchNameTextInputLayout.setError(null);
            mifscTextInputLayout.setErrorEnabled(false);
            mifscTextInputLayout.setError(null);
            mnameTextInputLayout.setErrorEnabled(false);
            mnameTextInputLayout.setError(null);
            return;
        }
        // Same rule as getBankDetailsFromAPI: at least 11 characters, four leading letters, ASCII
        // letters and digits only. On success every field error is cleared.
        if (ifsc.length() >= 11 && !catchedException && regexValidation(ifsc, "^[a-zA-Z0-9]*$")) {
            maccNumberTextInputLayout.setErrorEnabled(false);
            maccNumberTextInputLayout.setError(null);
            mbranchNameTextInputLayout.setErrorEnabled(false);
            mbranchNameTextInputLayout.setError(null);
            mifscTextInputLayout.setErrorEnabled(false);
            mifscTextInputLayout.setError(null);
            mnameTextInputLayout.setErrorEnabled(false);
            mnameTextInputLayout.setError(null);
            mBankNameTextInputLayout.setErrorEnabled(false);
            mBankNameTextInputLayout.setError(null);

        } else {
            // Same message priority as above: length first, then prefix, then character set.
            String hints = ifsc.length() < 11 ? "IFSC Code should be 11 digits" : catchedException ? "First four character of IFSC code should be alphabets" : "Only numbers and alphabets are allowed";

            mifscTextInputLayout.setErrorEnabled(true);
            mifscTextInputLayout.setError(hints);
            maccNumberTextInputLayout.setErrorEnabled(false);
            maccNumberTextInputLayout.setError(null);
            mbranchNameTextInputLayout.setErrorEnabled(false);
            mbranchNameTextInputLayout.setError(null);
            mBankNameTextInputLayout.setErrorEnabled(false);
            mBankNameTextInputLayout.setError(null);
            mnameTextInputLayout.setErrorEnabled(false);
            mnameTextInputLayout.setError(null);
            return;
        }
        // The branch sent follows the visible input mode: selectedBranchName from the list, or the
        // typed text when the typed field is shown.
        if (!mbranchNameTextInputLayout.isShown()) {
            branchNameToSend = selectedBranchName;
        } else {
            branchNameToSend = branchName.getText().toString();
        }

        // Indeterminate dialog that cannot be cancelled, so the user cannot interact with the form
        // while it is showing.
        mProgressDialog = ProgressDialog.show(this, "Saving Bank Details.", "Please Wait", true, false);
    }

    /**
     * Send updated bank details to API
     */
    private void updateReturnRequest() {


        // Sends mMainObject as a PUT to the return identified by returnId, using the shared Volley
        // queue. The staging flag picks the host here and also picks the Token string in
        // getHeaders. The reply is passed to onRequestUpdateSuccess or onRequestUpdateFailed.
        RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();
        String url;

        // Using urls based on Staging/Live App
        if (mSharedPreferencesManager.getStagingApkTest()) {
            url = "https://beta-mobile.shop.example/api/v1/user/returns/" + returnId;
        } else {
            url = "https://api.shop.example/api/v1/user/returns/" + returnId;
        }
        // mMainObject is used as the request body at the moment the request is built, so
        // createReturnObject must already have filled it.
        JsonObjectRequest obreq = new JsonObjectRequest(Request.Method.PUT, url, mMainObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.d("response", response.toString());

                        onRequestUpdateSuccess(response);
                    }


                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onRequestUpdateFailed(error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Device-ID and Token are added before the try block, so they are always sent. The
                // session headers come from the stored login response.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Device-ID", NetworkUtil.getDeviceId(BankFormActivity.this));
                SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(BankFormActivity.this);
                String token;
                if (sharedPreferencesManager.getStagingApkTest()) {
                    token = getString(R.string.staging_token);
                } else {
                    token = getString(R.string.token);
                }
                headers.put("Token", token);

                try {
                    // Reads the first element of each array under "mHeaders" in the stored login
                    // JSON. If parsing fails partway, headers added before the failure are kept,
                    // later ones (including app_source, app_version and Sub-App) are left out, and
                    // the error goes to crash reporting.
                    String loginResponse = mSharedPreferencesManager.getLoginResponse();
                    JSONObject mainObject = new JSONObject(loginResponse);
                    JSONObject mHeaders = mainObject.getJSONObject("mHeaders");

                    headers.put("access-token", mHeaders.getJSONArray("access-token").get(0).toString());
                    headers.put("client", mHeaders.getJSONArray("client").get(0).toString());
                    headers.put("token-type", mHeaders.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", mHeaders.getJSONArray("uid").get(0).toString());
                    headers.put("app_source", NetworkUtil.getSource());
                    headers.put("app_version", NetworkUtil.getAppVersion());

                    headers.put("Sub-App", EventManager.SUB_APP);
                } catch (Exception e) {
                    CrashReportManager.logException(0, "BankForm", "Creating headers", e);
                    CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("BankForm \n"), crashlytics);
                }
                // Only header names are logged, the values hold credentials
                Logger.d("Volley", "" + headers.keySet());
                return headers;
            }
        };

        // 15-second timeout with zero retries, so the PUT goes out only once; the backoff
        // multiplier has no effect without retries.
        obreq.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(obreq);
    }

    @Override
    public void onBackPressed() {
        // Calls finish after the default back handling, so back always closes this activity.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogHelper.log(TAG, " : onCreate()", new StringBuilder(), "debuglogging");
        super.onCreate(savedInstanceState);
        // Created before any helper can call reset on it, and before setContentView.
        mAnimationSet = new AnimationSet(false);
        setContentView(R.layout.activity_bank_form);

        crashlytics = FirebaseCrashlytics.getInstance();

        // Extras are read first; the toolbar then needs the inflated layout, and the fragment
        // needs R.id.container from it.
        getBundleData();
        initToolbar();
        showFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow closes the activity, and the event still goes to the superclass handler
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Removes the tagged fragment before the superclass pause runs.
        dismissSpinner();
        super.onPause();
    }

    public void redirectUser() {

        // For the returns flow, OrdersActivity is opened with CLEAR_TOP and SINGLE_TOP, so an
        // existing instance in the task is brought to the front and the activities above it are
        // closed.
        if(source.equalsIgnoreCase("returns")) {
            Intent mIntent = new Intent(BankFormActivity.this, OrdersActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mIntent);
        }
        else{
            // For every other source the caller gets result code 201, and the activity finishes.
            setResult(BANK_DETAIL_UPDATE_SUCCESS);
            finish();
        }
    }

}
