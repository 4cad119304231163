/*
 * Drives the settings screen. onCreate inflates the layout, creates the shared-preferences wrapper
 * and calls initViews, which looks up each row and registers this activity as its listener. Ripple
 * rows are dispatched in onComplete once their ripple finishes, and plain views in onClick; each
 * branch opens an activity or dialog, logs an analytics event, or writes a preference. The testing
 * section is shown or hidden by two boolean resources, and it reads and writes the staging, US,
 * server-IP and country-code values through mSharedPreferencesManager, so that field must exist
 * before initViews runs.
 */
package com.synera.android.ui.activities;

import app.adapters.MultiAdapter;
import app.diagnostics.PaymentCallbacks;
import app.error.AnalyticsHelper;
import app.shared.helpers.logging.LogHelper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.andexert.library.RippleView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.EventManager;
import com.synera.android.models.OrderReturns.ReturnSuccess;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.fragments.RateUsOrGiveFeedbackDialogFragment;

import java.util.HashMap;

/**
 * Serves as the single listener for both ripple rows and plain clickable views, so every handler
 * branches on the view id rather than on the listener instance.
 */
public class SettingsActivity extends AppCompatActivity implements RippleView.OnRippleCompleteListener,
        View.OnClickListener {

    /**
     * Log tag used when the FCM token is written to the log.
     */
    private static final String TAG = "SettingsFragment";
    RippleView mRateUsRippleView;
    RippleView mShareAppRippleView;
    RippleView mUpdateAppRippleView;
    RippleView mFeedBackRippleView;
    RippleView mNeedHelpRippleView;
    RippleView mContactUsRippleView;
    RippleView mPrivacyPolicyRippleView;
    RippleView mTermsServiceRippleView;
    RippleView mShareAndEarnRippleView;
    TextView mBuildNumberTextView;
    RippleView mShowNotificationRippleView;
    CheckBox mShowNotificationCheckBox;
    ToggleButton mStagingToggleButton;
    LinearLayout mStagingLL;
    LinearLayout mFcmTokenLL;
    LinearLayout mIpLL;
    LinearLayout mUsLL;
    EditText mIpEditText;
    Button mSaveIpButton;
    EditText mCcEditText;
    Button mSaveCcButton;
    LinearLayout mTestActivityLayout;

    /**
     * Created in onCreate before initViews; every stored flag, IP and country code on this screen
     * is read and written through this one instance.
     */
    SharedPreferencesManager mSharedPreferencesManager;
    ToggleButton mUsToggleButton;
    LinearLayout mCcLL;
    RelativeLayout mTestingRLL;
    TextView mTestActivityNameTextView;
    Button mTestButton;
    Boolean shareAppClicked = false;
    private boolean showUpdate;

    /**
     * Fetches the token synchronously, copies it as plain text labelled "FCM Token", and also
     * writes it to the debug log.
     */
    private void copyFcmToken() {
        String token = FirebaseInstanceId.getInstance().getToken();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("FCM Token", token);
        // getSystemService can return null, so the copy is skipped in that case, but the toast
        // below is still shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        Toast.makeText(this, "Copied FCM token to clipboard", Toast.LENGTH_LONG).show();
        Logger.d(TAG, token);
    }

    /**
     * Returns a fixed JSON body with an id and a success_msg string array, in the shape that
     * onTestActivityClicked parses into a ReturnSuccess.
     */
    private String getTestResponse() {
        String input = "{\n" +
                " \"id\": 70,\n" +
                " \"success_msg\": [\n" +
                "   \"Your return request has been received successfully.\",\n" +
                "   \"To avail the refund amount or for replacement, kindly ship the product to the address mentioned in the email. Ensure item is unused, unwashed and has all original tags with which it was shipped.\",\n" +
                "   \"As soon as you have shipped the product, go to the 'Pennding Returns' tab in 'My Orders or Purchases' section.\",\n" +
                "   \"In 'Pending Returns' tab, fill the 'Courier Company' and 'Tracking Number' with which you have shipped your product.\",\n" +
                "   \"Incase of damaged / wrong product, images uploaded by you will be verified first. Please wait till your uploaded images is approved by our Support team.\",\n" +
                "   \"You can check your Return request status in 'Pending Returns' tab.\",\n" +
                "   \"Your return request has been received successfully.\",\n" +
                "   \"As soon as you have shipped the product, go to the 'Pennding Returns' tab in 'My Orders or Purchases' section.\",\n" +
                "   \"In 'Pending Returns' tab, fill the 'Courier Company' and 'Tracking Number' with which you have shipped your product.\",\n" +
                "   \"Incase of damaged / wrong product, images uploaded by you will be verified first. Please wait till your uploaded images is approved by our Support team.\",\n" +
                "   \"You can check your Return request status in 'Pending Returns' tab.\"\n" +
                " ]\n" +
                "}";

        return input;
    }

    /**
     * Parses the canned JSON into a ReturnSuccess and launches ReturnSuccessActivity with it under
     * the "Return Success" extra key.
     */
    private void onTestActivityClicked() {
        ReturnSuccess returnSuccess = MultiAdapter.fromJson(ReturnSuccess.class, getTestResponse());
        Intent intent = new Intent(this, ReturnSuccessActivity.class);
        // CLEAR_TOP with SINGLE_TOP means that if ReturnSuccessActivity is already in the task,
        // the activities above it are removed and the existing instance gets the intent in
        // onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("Return Success", returnSuccess);
        startActivity(intent);

    }

    private void initInfoView() {
        mBuildNumberTextView = (TextView) findViewById(R.id.buildNumberTextView);
        // The build label is a fixed literal, so it has to be edited by hand whenever the app
        // version changes.
        mBuildNumberTextView.setText("2.2.0");
    }

    /**
     * The update row is wired here, but whether it is visible is decided later in onCreate from
     * the stored show-update flag.
     */
    private void initLoveView() {
        mRateUsRippleView = (RippleView) findViewById(R.id.rateUsRippleView);
        mShareAppRippleView = (RippleView) findViewById(R.id.shareAppRippleView);
        mUpdateAppRippleView = (RippleView) findViewById(R.id.updateAppRippleView);
        mShareAndEarnRippleView = (RippleView) findViewById(R.id.shareAppAndEarnRippleView);
        mRateUsRippleView.setOnRippleCompleteListener(this);
        mShareAppRippleView.setOnRippleCompleteListener(this);
        mShareAndEarnRippleView.setOnRippleCompleteListener(this);
        mUpdateAppRippleView.setOnRippleCompleteListener(this);
    }

    private void initSupportView() {
        mNeedHelpRippleView = (RippleView) findViewById(R.id.needHelpRippleView);
        mFeedBackRippleView = (RippleView) findViewById(R.id.feedbackRippleView);
        mContactUsRippleView = (RippleView) findViewById(R.id.contactUsRippleView);
        mNeedHelpRippleView.setOnRippleCompleteListener(this);
        mFeedBackRippleView.setOnRippleCompleteListener(this);
        mContactUsRippleView.setOnRippleCompleteListener(this);
    }

    private void initNotificationsView() {
    }

    /**
     * Sets up the testing controls: visibility comes from build resources, and the toggle and
     * field values come from stored preferences.
     */
    private void initTestingView() {
        mTestingRLL = (RelativeLayout) findViewById(R.id.testingRLL);
        mFcmTokenLL = (LinearLayout) findViewById(R.id.fcmTokenLL);
        mFcmTokenLL.setOnClickListener(this);
        // The FCM token row gets a click listener but is hidden here, so copyFcmToken is
        // unreachable unless this visibility is changed.
        mFcmTokenLL.setVisibility(View.GONE);
        mStagingLL = (LinearLayout) findViewById(R.id.stagingLL);
        mUsLL = (LinearLayout) findViewById(R.id.usLL);
        mStagingToggleButton = (ToggleButton) findViewById(R.id.stagingToggleButton);
        mUsToggleButton = (ToggleButton) findViewById(R.id.usToggleButton);
        mStagingLL.setOnClickListener(this);
        mUsLL.setOnClickListener(this);
        mStagingToggleButton.setOnClickListener(this);
        mUsToggleButton.setOnClickListener(this);

        boolean staging = getResources().getBoolean(R.bool.test_for_staging);
        boolean us = getResources().getBoolean(R.bool.test_for_US);

        // Both flags false hides the whole section; staging true and US false hides only the US
        // row; staging false and US true hides only the staging row; with both true, both rows
        // stay visible.
        if (!(staging || us)) {
            mTestingRLL.setVisibility(View.GONE);
        } else if (!us) {
            mUsLL.setVisibility(View.GONE);
        } else if (!staging) {
            mStagingLL.setVisibility(View.GONE);
        }
        // The toggles mirror the stored flags, so each time the screen opens they show the saved
        // state rather than the layout default.
        if (mSharedPreferencesManager.getStagingApkTest()) {
            mStagingToggleButton.setChecked(true);
        } else {
            mStagingToggleButton.setChecked(false);
        }
        if (mSharedPreferencesManager.getUsApkTest()) {
            mUsToggleButton.setChecked(true);
        } else {
            mUsToggleButton.setChecked(false);
        }

        // The IP and country-code fields are pre-filled from preferences, and edits are stored
        // only when the matching save button is pressed.
        mIpEditText = (EditText) findViewById(R.id.ipEditText);
        mIpEditText.setText(mSharedPreferencesManager.getServerIp());
        mSaveIpButton = (Button) findViewById(R.id.saveIpButton);
        mSaveIpButton.setOnClickListener(this);

        mCcEditText = (EditText) findViewById(R.id.ccEditText);
        mCcEditText.setText(mSharedPreferencesManager.getCountryCodeNew());
        mSaveCcButton = (Button) findViewById(R.id.saveCcButton);
        mSaveCcButton.setOnClickListener(this);

        mTestActivityLayout = (LinearLayout) findViewById(R.id.test_activity_layout);
        mTestActivityLayout.setVisibility(View.GONE);
    }

    /**
     * Logs the event first, then opens the FAQ address read from remote config under
     * EventManager.FAQ_URL in the in-app web view.
     */
    private void onNeedHelpClicked() {
        tagNeedHelpClicked();
        Bundle bundle = new Bundle();
        bundle.putString("url", FirebaseRemoteConfigSingleton.getInstance()
                .getString(EventManager.FAQ_URL));
        openWebView(bundle);

    }

    /**
     * Copies every entry of the given bundle onto the intent; callers on this screen put the
     * address under the "url" key.
     */
    private void openWebView(Bundle data) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtras(data);
        startActivity(intent);
    }

    /**
     * Stores the field text exactly as typed, with no trimming or validation, so an empty field
     * saves an empty string.
     */
    private void saveTestCountryCode() {
        String cc = mCcEditText.getText().toString();
        mSharedPreferencesManager.setCountryCode(cc);
    }

    /**
     * Same as the country code: the raw text is saved without any check that it is a valid
     * address.
     */
    private void saveTestServerIp() {
        String ip = mIpEditText.getText().toString();
        mSharedPreferencesManager.setServerIp(ip);
    }

    /**
     * Logs the share-and-earn event before handing off to the shared utility.
     */
    private void shareApp() {
        tagShareAndEarnClicked();
        Utils.shareAppUs(this);
    }

    /**
     * Builds a single-choice list of five fixed feedback subjects; tapping one dismisses the
     * dialog, passes that subject to Utils.sendFeedback and logs it.
     */
    private void showAlert() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final ArrayAdapter<String> subjectArray = new
                ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
        subjectArray.add("App feedback");
        subjectArray.add("Order Status");
        subjectArray.add("Return Status");
        subjectArray.add("Suggest App feature");
        subjectArray.add("Other");

        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(subjectArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // which is the tapped row's index in the adapter, so getItem(which) returns the
                // same label that the user saw.
                Utils.sendFeedback(SettingsActivity.this, subjectArray.getItem(which));
                tagSendFeedBackClicked(subjectArray.getItem(which));
            }
        });
        builder.show();
    }

    /**
     * Uses the framework AlertDialog instead of the AppCompat one and shows the message in a
     * hand-built TextView, so its text size, padding and line spacing are set here rather than by
     * the dialog theme.
     */
    private void showNewAlertDialog() {

        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.
                Builder(this);

        // The listener is empty; the OK button still closes the dialog because dialog buttons
        // dismiss by default.
        alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        TextView tvMessage = new TextView(this);
        String message = "Not this one, You have to enter the shipping details of product shipped by YOU.";
        tvMessage.setText(message);
        tvMessage.setTextSize(17);
        tvMessage.setPadding(75, 75, 75, 25);
        tvMessage.setLineSpacing(0.5f, 1.5f);
        alertDialog.setTitle("Invalid Shipping Details");
        alertDialog.setView(tvMessage);
        android.app.AlertDialog alert11 = alertDialog.create();
        alert11.show();
    }

    /**
     * Shows the rate-or-feedback dialog with the "From App" source, then clears the stored
     * rate-or-feedback flag.
     */
    private void showRateNowFragment() {
        RateUsOrGiveFeedbackDialogFragment dialogFragment = RateUsOrGiveFeedbackDialogFragment.newInstance("From App");
        dialogFragment.show(getSupportFragmentManager(), "");
        mSharedPreferencesManager.setRateOrFeedbackToShow(false);
    }

    /**
     * Flips the stored staging flag and restarts from SplashActivity, clearing the activities
     * above it, then finishes this screen so the app starts again under the new setting.
     */
    private void startStagingTesting() {
        mSharedPreferencesManager.setStagingApkTest(!mSharedPreferencesManager.getStagingApkTest());
        // The toggle is re-read from preferences because a direct toggle tap has already flipped
        // its own state; for example, stored false becomes true and the toggle ends up checked
        // whether the row or the button was tapped.
        mStagingToggleButton.setChecked(mSharedPreferencesManager.getStagingApkTest());
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Same flip-and-sync as the staging toggle, but with no restart, so the change applies only
     * where the flag is next read.
     */
    private void startUsTesting() {
        mSharedPreferencesManager.setUsApkTest(!mSharedPreferencesManager.getUsApkTest());
        mUsToggleButton.setChecked(mSharedPreferencesManager.getUsApkTest());
    }

    private void tagContactUsClicked() {
        // The same empty map is passed for both property arguments, so these events carry only the
        // email key and the event name.
        HashMap<String, String> hashmap = new HashMap<>();
        LogHelper.trackEvent(EventManager.getEmailIdKey(), "Contact Us Clicked", hashmap, hashmap);
    }

    private void tagHelpCenterClicked() {
        // The singleton helper's result is extended with put, so it has to return a mutable map;
        // the event records the fixed source and the current logged-in state.
        HashMap<String, String> eventPropertyMap = PaymentCallbacks.singletonMap("Source", "Setting");
        eventPropertyMap.put("Logged In", String.valueOf(mSharedPreferencesManager.getLoggedIn()));
        EventManager.setClevertapEvents("Help Center Clicked", eventPropertyMap);
    }

    private void tagNeedHelpClicked() {
        HashMap<String, String> hashmap = new HashMap<>();
        LogHelper.trackEvent(EventManager.getEmailIdKey(), "Need Help Clicked", hashmap, hashmap);
    }

    private void tagPrivacyPolicyClicked() {
        HashMap<String, String> hashmap = new HashMap<>();
        LogHelper.trackEvent(EventManager.getEmailIdKey(), "Privacy Policy Clicked", hashmap, hashmap);
    }

    private void tagSendFeedBackClicked(String option) {
        HashMap<String, String> eventValueMap = new HashMap<>();
        // The chosen subject is recorded under the "type" name, alongside the email key, so
        // feedback events can be split by subject.
        AnalyticsHelper.putEmailAndValue(eventValueMap, EventManager.getEmailIdKey(), "type", option);
        EventManager.tagEvent("Send Feedback Clicked", eventValueMap);
    }

    private void tagShareAndEarnClicked() {
        HashMap<String, String> hashmap = new HashMap<>();
        LogHelper.trackEvent(EventManager.getEmailIdKey(), "Share and Earn Clicked", hashmap, hashmap);
    }

    private void tagShareAppClicked() {
        HashMap<String, String> hashmap = new HashMap<>();
        LogHelper.trackEvent(EventManager.getEmailIdKey(), "Share App Clicked", hashmap, hashmap);
    }

    private void tagShowNotificationsClicked() {
        HashMap<String, String> eventValueMap = new HashMap<>();
        // Reads the checkbox at call time, so the logged value is whatever state it holds at that
        // moment.
        eventValueMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValueMap.put("Show Notifications", String.valueOf(mShowNotificationCheckBox.isChecked()));
        EventManager.tagEvent("Show Notifications Clicked", eventValueMap);
    }

    private void tagTermsServiceClicked() {
        HashMap<String, String> hashmap = new HashMap<>();
        LogHelper.trackEvent(EventManager.getEmailIdKey(), "Terms and Conditions Clicked", hashmap, hashmap);
    }

    private void tagUpdateAppClicked() {
        HashMap<String, String> hashmap = new HashMap<>();
        LogHelper.trackEvent(EventManager.getEmailIdKey(), "Update App Clicked", hashmap,
                hashmap);
    }

    private void toggleShowNotifications() {
        if (mShowNotificationCheckBox.isChecked()) {
            mShowNotificationCheckBox.setChecked(false);
            mSharedPreferencesManager.setShowNotifications(false);
        } else {
            mShowNotificationCheckBox.setChecked(true);
            mSharedPreferencesManager.setShowNotifications(true);
        }
    }

    /**
     * Must run after setContentView, since every init step looks views up by id; initTestingView
     * also needs mSharedPreferencesManager to be set.
     */
    public void initViews() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Shows the up arrow; tapping it goes through onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSupportView();
        initLoveView();
        initInfoView();
        initNotificationsView();
        initTestingView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // A testing row and its own toggle map to the same action, so tapping either one flips the
        // stored flag exactly once.
        switch (v.getId()) {
            case R.id.stagingLL:
                startStagingTesting();
                break;
            case R.id.usLL:
                startUsTesting();
                break;
            case R.id.stagingToggleButton:
                startStagingTesting();
                break;
            case R.id.usToggleButton:
                startUsTesting();
                break;
            case R.id.saveIpButton:
                saveTestServerIp();
                break;
            case R.id.saveCcButton:
                saveTestCountryCode();
                break;
            case R.id.fcmTokenLL:
                copyFcmToken();
                break;
        }
    }

    /**
     * Runs only after the ripple animation on a registered row ends, so each action starts after
     * the visual feedback has finished.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.rateUsRippleView:
                showRateNowFragment();
                break;
            case R.id.shareAppRippleView:
                tagShareAppClicked();
                Utils.shareAppByBranch(this);
                break;
            // This row calls Utils.rateTheApp and then logs the update event.
            case R.id.updateAppRippleView:
                Utils.rateTheApp(this);
                tagUpdateAppClicked();
                break;
            case R.id.feedbackRippleView:
                showAlert();
                break;
            case R.id.needHelpRippleView:
                onNeedHelpClicked();
                break;
            // One tap logs two analytics events: Contact Us before the web view opens and Help
            // Center after it is launched.
            case R.id.contactUsRippleView:
                tagContactUsClicked();
                Bundle data = new Bundle();
                // The contact address comes from remote config under EventManager.CONTACT_US_URL
                // and is passed under the same "url" key that openWebView's callers use.
                data.putString("url", FirebaseRemoteConfigSingleton.getInstance()
                        .getString(EventManager.CONTACT_US_URL));
                openWebView(data);
                tagHelpCenterClicked();
                break;
            case R.id.shareAppAndEarnRippleView:
                shareApp();
                break;
        }
    }

    /**
     * Order matters here: the layout must be inflated and the preferences wrapper created before
     * initViews, which finds views and reads stored values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        mSharedPreferencesManager = new SharedPreferencesManager(this);
        this.initViews();
        Logger.d("Settings is :", " Visible to user");
        // The update row is made visible only when the stored flag is true; otherwise it keeps the
        // visibility set in the layout.
        if (this.mSharedPreferencesManager.getShowUpdate()) {
            if (mUpdateAppRippleView != null) {
                mUpdateAppRippleView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Puts a fixed key and value into the state bundle before the superclass saves its own state,
     * so the saved bundle always holds at least one entry.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
                "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    /**
     * onBackPressed finishes the screen through the normal back path, and the superclass result is
     * then returned as the up-navigation result.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
