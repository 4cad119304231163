/*
 * Builds the settings screen. After the layout is inflated, onViewCreated creates the preferences
 * manager and wires groups of rows to this fragment, which acts as both ripple and click listener.
 * Ripple completions arrive in onComplete and lead to share, rate, feedback and web-page actions,
 * each paired with an analytics event. Plain clicks arrive in onClick and drive the testing
 * controls, which flip stored flags, save a server address or country code, and may restart the
 * app from its splash screen. Web pages open by passing a single "url" extra, read from remote
 * config, to the web view activity.
 */
package com.synera.android.ui.fragments;

import app.adapters.MultiAdapter;
import app.diagnostics.PaymentCallbacks;
import app.error.AnalyticsHelper;
import app.font.opentype.MediaBundleAdapter;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.EventManager;
import com.synera.android.models.OrderReturns.ReturnSuccess;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.ReturnSuccessActivity;
import com.synera.android.ui.activities.SplashActivity;
import com.synera.android.ui.activities.WebViewActivity;

import java.util.HashMap;

public class SettingsFragment extends Fragment implements RippleView.OnRippleCompleteListener,View.OnClickListener{
    private static final String TAG=SettingsFragment.class.getSimpleName();
    private boolean showUpdate;
    RippleView mRateUsRippleView;
    TextView mBuildNumberTextView;
    RippleView mPrivacyPolicyRippleView;
    RippleView mTermsServiceRippleView;
    RippleView mFeedBackRippleView;
    RippleView mNeedHelpRippleView;
    RippleView mContactUsRippleView;
    RippleView mShareAppRippleView;
    RippleView mUpdateAppRippleView;
    RippleView mShareAndEarnRippleView;
    RippleView mShowNotificationRippleView;
    CheckBox mShowNotificationCheckBox;
    /**
     * Created in onViewCreated and shared by every preference read and write below, so it is null
     * until the view exists.
     */
    SharedPreferencesManager mSharedPreferencesManager;

    RelativeLayout mTestingRLL;
    LinearLayout mFcmTokenLL;

    LinearLayout mStagingLL,mUsLL;
    ToggleButton mStagingToggleButton,mUsToggleButton;
    EditText mIpEditText;
    EditText mCcEditText;
    Button mSaveIpButton;
    Button mSaveCcButton;

    LinearLayout mTestActivityLayout;
    TextView mTestActivityNameTextView;
    Button mTestButton;


    Boolean shareAppClicked = false;


    /**
     * Reads the current Firebase messaging token and puts it on the clipboard as a plain-text
     * clip. It then confirms with a long toast and writes the token to the log.
     */
    private void copyFcmToken(){
        String FCMToken= FirebaseInstanceId.getInstance().getToken();
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("FCM Token", FCMToken);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(),"Copied FCM token to clipboard",Toast.LENGTH_LONG).show();
        Logger.d(TAG,FCMToken);
    }

    /**
     * Returns a fixed JSON body holding an id and an array of message strings;
     * onTestActivityClicked uses it as sample input.
     */
    private String getTestResponse(){
        return "{\n" +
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
    }

    /**
     * Parses the fixed test JSON into a ReturnSuccess and opens ReturnSuccessActivity with it
     * under the extra key "Return Success". CLEAR_TOP plus SINGLE_TOP reuses an instance already
     * on the back stack instead of stacking a second one.
     */
    private void onTestActivityClicked(){
        String jsonResponseString=getTestResponse();
        ReturnSuccess mReturnSuccessDetail=MultiAdapter.fromJson2(ReturnSuccess.class,jsonResponseString);
        Intent mReturnSuccessIntent=new Intent(getActivity(),ReturnSuccessActivity.class);
        mReturnSuccessIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mReturnSuccessIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mReturnSuccessIntent.putExtra("Return Success",mReturnSuccessDetail);
        getActivity().startActivity(mReturnSuccessIntent);
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so any input has to
     * come through setArguments instead.
     */
    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Attaches an empty arguments bundle; nothing in this class reads it back.
     */
    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before initViews, because initTestingView reads the stored flags, server
        // address and country code through it.
        mSharedPreferencesManager=new SharedPreferencesManager(Synera.getAppContext());
        initViews(view);
    }

    /**
     * Each helper binds only its own views; initTestingView is the one that depends on
     * mSharedPreferencesManager already being set.
     */
    private void initViews(View view) {
        initSupportView(view);
        initLoveView(view);
        initInfoView(view);
        initNotificationsView(view);
        initTestingView(view);
    }

    private void initNotificationsView(View view) {
    }

    /**
     * Binds the testing block: the FCM row, the staging and US rows with their toggles, the
     * server-address and country-code fields with save buttons, and the test activity row. It then
     * shows or hides parts of the block from boolean resources and stored preferences.
     */
    private void initTestingView(View view) {

        mTestingRLL=(RelativeLayout)view.findViewById(R.id.testingRLL);
        mFcmTokenLL=(LinearLayout)view.findViewById(R.id.fcmTokenLL);
        mFcmTokenLL.setOnClickListener(this);
        // The row keeps its click listener while hidden, so making it visible is all it takes to
        // enable copying the token.
        mFcmTokenLL.setVisibility(View.GONE);
        mStagingLL=(LinearLayout)view.findViewById(R.id.stagingLL);
        mUsLL=(LinearLayout)view.findViewById(R.id.usLL);
        mStagingToggleButton=(ToggleButton)view.findViewById(R.id.stagingToggleButton);
        mUsToggleButton=(ToggleButton)view.findViewById(R.id.usToggleButton);
        mStagingLL.setOnClickListener(this);
        mUsLL.setOnClickListener(this);
        mStagingToggleButton.setOnClickListener(this);
        mUsToggleButton.setOnClickListener(this);

        // Resource flags pick the rows to show. Both false hides the whole testing block; staging
        // only hides the US row; US only hides the staging row; both true keeps both rows visible.
        if(!getResources().getBoolean(R.bool.test_for_staging)&&!getResources().getBoolean(R.bool.test_for_US)){
            mTestingRLL.setVisibility(View.GONE);
        }
        else if(!getResources().getBoolean(R.bool.test_for_US))
            mUsLL.setVisibility(View.GONE);
        else if(!getResources().getBoolean(R.bool.test_for_staging))
            mStagingLL.setVisibility(View.GONE);

        // Both toggles are seeded from the saved flags so they match what was stored earlier.
        if(mSharedPreferencesManager.getStagingApkTest())
            mStagingToggleButton.setChecked(true);
        else
            mStagingToggleButton.setChecked(false);

        if (mSharedPreferencesManager.getUsApkTest())
            mUsToggleButton.setChecked(true);
        else
            mUsToggleButton.setChecked(false);

        // Each field shows its stored value; edits are saved only when the matching save button is
        // pressed.
        mIpEditText=(EditText)view.findViewById(R.id.ipEditText);
        mIpEditText.setText(mSharedPreferencesManager.getServerIp());
        mSaveIpButton=(Button)view.findViewById(R.id.saveIpButton);
        mSaveIpButton.setOnClickListener(this);

        mCcEditText=(EditText)view.findViewById(R.id.ccEditText);
        mCcEditText.setText(mSharedPreferencesManager.getCountryCodeNew());
        mSaveCcButton=(Button)view.findViewById(R.id.saveCcButton);
        mSaveCcButton.setOnClickListener(this);

        mTestActivityLayout=(LinearLayout)view.findViewById(R.id.test_activity_layout);
        // The test activity row starts hidden.
        mTestActivityLayout.setVisibility(View.GONE);
    }

    /**
     * Flips the checkbox and writes the new state to preferences so the two stay in step. Checked
     * becomes false in both; unchecked becomes true in both.
     */
    private void toggleShowNotifications(){
        if(mShowNotificationCheckBox.isChecked()){
            mShowNotificationCheckBox.setChecked(false);
            mSharedPreferencesManager.setShowNotifications(false);
        }
        else{
            mShowNotificationCheckBox.setChecked(true);
            mSharedPreferencesManager.setShowNotifications(true);
        }
    }

    /**
     * Binds the help, feedback and contact rows. Their taps are handled in onComplete.
     */
    private void initSupportView(View view) {
        mNeedHelpRippleView=(RippleView)view.findViewById(R.id.needHelpRippleView);
        mFeedBackRippleView=(RippleView)view.findViewById(R.id.feedbackRippleView);
        mContactUsRippleView=(RippleView)view.findViewById(R.id.contactUsRippleView);
        mNeedHelpRippleView.setOnRippleCompleteListener(this);
        mFeedBackRippleView.setOnRippleCompleteListener(this);
        mContactUsRippleView.setOnRippleCompleteListener(this);
    }

    private void initInfoView(View view) {
        mBuildNumberTextView=(TextView)view.findViewById(R.id.buildNumberTextView);
        mPrivacyPolicyRippleView=(RippleView)view.findViewById(R.id.privacyPolicyRippleView);
        mTermsServiceRippleView=(RippleView)view.findViewById(R.id.termsServiceRippleView);
        // The version label is a fixed literal, not read from the package, so it has to be edited
        // by hand when the version changes.
        mBuildNumberTextView.setText("2.2.0");
        mPrivacyPolicyRippleView.setOnRippleCompleteListener(this);
        mTermsServiceRippleView.setOnRippleCompleteListener(this);
    }

    /**
     * Binds the rate, share, share-and-earn and update rows. The update row is only ever made
     * visible in setUserVisibleHint, when the stored show-update flag is set.
     */
    private void initLoveView(View view) {
        mRateUsRippleView=(RippleView)view.findViewById(R.id.rateUsRippleView);
        mShareAppRippleView=(RippleView)view.findViewById(R.id.shareAppRippleView);
        mUpdateAppRippleView=(RippleView)view.findViewById(R.id.updateAppRippleView);
        mShareAndEarnRippleView=(RippleView)view.findViewById(R.id.shareAppAndEarnRippleView);
        mRateUsRippleView.setOnRippleCompleteListener(this);
        mShareAppRippleView.setOnRippleCompleteListener(this);
        mShareAndEarnRippleView.setOnRippleCompleteListener(this);

        mUpdateAppRippleView.setOnRippleCompleteListener(this);
    }

    /**
     * Dispatches on the ripple view's id; an id that is not listed does nothing. Contact us,
     * privacy policy and terms each put a remote-config URL into a fresh bundle under "url" and
     * open the web view. The shared args local is safe to reassign because only one case runs per
     * call.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        Bundle args;
        switch (rippleView.getId()){
            case R.id.shareAppRippleView:
                // The share event is tagged before the share flow starts.
                tagShareAppClicked();
                Utils.shareAppByBranch(getActivity());

                break;
            case R.id.shareAppAndEarnRippleView:
                shareApp();
                break;
            case R.id.updateAppRippleView:
                // The update row opens the rating flow first and tags its event afterwards.
                Utils.rateTheApp(getActivity());
                tagUpdateAppClicked();
                break;
            case R.id.rateUsRippleView:
                showRateNowFragment();
                break;
            case R.id.feedbackRippleView:
                showAlert();
                break;
            case R.id.needHelpRippleView:
                onNeedHelpClicked();
                break;
            case R.id.contactUsRippleView:
                // Contact us logs two events, one before and one after opening the page. The
                // second, from tagHelpCenterClicked, adds a Source of Setting and the logged-in
                // state.
                tagContactUsClicked();
                args=new Bundle();
                args.putString("url", FirebaseRemoteConfigSingleton.getInstance().getString(EventManager.CONTACT_US_URL));
                openWebView(args);
                tagHelpCenterClicked();
                break;
            case R.id.privacyPolicyRippleView:
                tagPrivacyPolicyClicked();
                args=new Bundle();
                args.putString("url",FirebaseRemoteConfigSingleton.getInstance().getString(EventManager.PRIVACY_POLICY_URL));
                openWebView(args);
                break;
            case R.id.termsServiceRippleView:
                tagTermsServiceClicked();
                args=new Bundle();
                args.putString("url",FirebaseRemoteConfigSingleton.getInstance().getString(EventManager.TERMS_SERVICE_URL));
                openWebView(args);
                break;
        }
    }

    /**
     * Tags the event first, then opens the FAQ URL from remote config in the web view.
     */
    private void onNeedHelpClicked() {
        tagNeedHelpClicked();
        Bundle args = new Bundle();
        args.putString("url", FirebaseRemoteConfigSingleton.getInstance().getString(EventManager.FAQ_URL));
        openWebView(args);
    }

    /**
     * Shows a list of five fixed subjects with a cancel button. The which index equals the adapter
     * position, so the order of the add calls maps choice 0 to "App feedback" and choice 4 to
     * "Other". Picking one dismisses the dialog, passes the subject string to Utils.sendFeedback
     * and tags the event with it.
     */
    private void showAlert(){

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        // Declared final so the anonymous item listener can capture it and read the chosen item.
        final ArrayAdapter<String> subjectArray = new ArrayAdapter<String>(getActivity(), android.R.layout.select_dialog_singlechoice);

        subjectArray.add("App feedback");
        subjectArray.add("Order Status");
        subjectArray.add("Return Status");
        subjectArray.add("Suggest App feature");
        subjectArray.add("Other");

        alertDialog.setNegativeButton("cancel",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.setAdapter(subjectArray, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {

                dialog.dismiss();
                Utils.sendFeedback(getActivity(),subjectArray.getItem(which));
                tagSendFeedBackClicked(subjectArray.getItem(which));


            }
        });

        alertDialog.show();
    }

    /**
     * Builds a dialog titled "Invalid Shipping Details" with a custom TextView as its message. The
     * OK listener is empty because the dialog's own button handling already dismisses it.
     */
    private void showNewAlertDialog(){
        //shipping alert
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());

        alertDialogBuilder.setNegativeButton("OK",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
            }
        });


        TextView myMsg = new TextView(getActivity());
        myMsg.setText("Not this one, You have to enter the shipping details of product shipped by YOU.");
        myMsg.setTextSize(17); //your font size in scalable pixels
        // Padding is given in raw pixels (left, top, right, bottom), unlike the text size, which
        // is in scaled pixels.
        myMsg.setPadding(75,75,75,25);
        // Adds 0.5 px of extra spacing and multiplies each line's height by 1.5.
        myMsg.setLineSpacing(0.5f, 1.5f);

        alertDialogBuilder.setTitle("Invalid Shipping Details");
        alertDialogBuilder.setView(myMsg);

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Shows the rate-or-feedback dialog, tagged "From App", only while a fragment manager exists.
     * Only then does it store false for the rate-or-feedback flag, so a detached fragment leaves
     * that flag unchanged.
     */
    private void showRateNowFragment() {
        DialogFragment rateUsOrGiveFeedbackDialogFragment= RateUsOrGiveFeedbackDialogFragment.newInstance("From App");
        if(getFragmentManager()!=null){
            rateUsOrGiveFeedbackDialogFragment.show(getFragmentManager(),"");
            mSharedPreferencesManager.setRateOrFeedbackToShow(false);
        }
    }

    private void shareApp(){
        tagShareAndEarnClicked();
        Utils.shareAppUs(getActivity());
    }

    /**
     * Copies every entry of args (here only "url") into the intent extras and starts
     * WebViewActivity from the host activity. This needs the fragment to be attached so that
     * getActivity() is non-null.
     */
    private void openWebView(Bundle args) {
        Intent webView = new Intent(getActivity(), WebViewActivity.class);
        webView.putExtras(args);
        getActivity().startActivity(webView);
    }

    /*
    * Event tracking*/
    private void tagShareAppClicked(){
        HashMap<String,String> properties=new HashMap<>();
        // The same empty map is passed as both property arguments, together with the email key and
        // the event name.
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Share App Clicked", properties,properties);
    }
    private void tagShareAndEarnClicked(){
        HashMap<String,String> properties=new HashMap<>();
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Share and Earn Clicked", properties,properties);
    }

    private void tagSendFeedBackClicked(String subject){
        HashMap<String,String> properties=new HashMap<>();
        // Fills the map with the email key and the chosen subject under "type", then tags "Send
        // Feedback Clicked".
        AnalyticsHelper.putEmailAndValue(properties, EventManager.getEmailIdKey(), "type", subject);
        EventManager.tagEvent("Send Feedback Clicked", properties);
    }

    private void tagContactUsClicked(){
        HashMap<String,String> properties=new HashMap<>();
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Contact Us Clicked", properties,properties);
    }

    private void tagHelpCenterClicked(){
        // Starts from a one-entry map with Source set to Setting and adds Logged In as the stored
        // boolean's text, for example "true".
        HashMap<String,String> properties=PaymentCallbacks.singletonMap("Source", "Setting");
        properties.put("Logged In", String.valueOf(mSharedPreferencesManager.getLoggedIn()));
        EventManager.tagEvent("Help Center Clicked", properties);
    }

    private void tagUpdateAppClicked(){
        HashMap<String,String> properties=new HashMap<>();
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Update App Clicked", properties,properties);
    }

    private void tagPrivacyPolicyClicked(){
        HashMap<String,String> properties=new HashMap<>();
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Privacy Policy Clicked", properties,properties);
    }
    private void tagNeedHelpClicked(){
        HashMap<String,String> properties=new HashMap<>();
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Need Help Clicked", properties,properties);
    }

    private void tagTermsServiceClicked(){
        HashMap<String,String> properties=new HashMap<>();
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Terms and Conditions Clicked", properties,properties);
    }

    /**
     * Records the email key and value plus the checkbox state as text, for example "false".
     */
    private void tagShowNotificationsClicked(){
        HashMap<String,String> properties=new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("Show Notifications", String.valueOf(mShowNotificationCheckBox.isChecked()));
        EventManager.tagEvent("Show Notifications Clicked",properties);
    }

    /* event tracking end */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        /* Dummy entry so the saved state bundle is never empty. */
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only ever sets the update row to VISIBLE and never hides it, so once the flag shows it, the
     * row stays visible for this view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser) {
            Logger.d("Settings is :", " Visible to user");
              // mSharedPreferencesManager and mUpdateAppRippleView are set only in onViewCreated.
              // This hint can arrive before that, so the view is checked first: the preferences
              // manager, set just before it, is non-null once the view is.
              if(mUpdateAppRippleView!=null&&mSharedPreferencesManager.getShowUpdate()) {
                  mUpdateAppRippleView.setVisibility(View.VISIBLE);
              }
        }
    }

    @Override
    public void onClick(View view) {
        // Handle clicks on the testing controls
        switch (view.getId()){
            case R.id.fcmTokenLL:
                copyFcmToken();
                break;
            // A row and its toggle share a case, so tapping either one performs the same single
            // flip.
            case R.id.stagingLL:
            case R.id.stagingToggleButton:
                startStagingTesting();
                break;
            case R.id.usLL:
            case R.id.usToggleButton:
                startUsTesting();
                break;
            case R.id.saveIpButton:
                saveTestServerIp();
                break;
            case R.id.saveCcButton:
                saveTestCountryCode();
                break;
        }
    }

    /**
     * Inverts the stored staging flag and updates the toggle to match. It then starts
     * SplashActivity with CLEAR_TOP and finishes the current activity, so the app comes back
     * through its splash screen with the new flag already saved. For example, a stored false
     * becomes true, the toggle is checked and the app returns to splash.
     */
    private void startStagingTesting(){
        mSharedPreferencesManager.setStagingApkTest(!mSharedPreferencesManager.getStagingApkTest());
        // The toggle is set from storage rather than from its own click, which has already flipped
        // it, so the two end up agreeing.
        mStagingToggleButton.setChecked(mSharedPreferencesManager.getStagingApkTest());

        Intent startIntent = new Intent(getActivity(), SplashActivity.class);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startIntent);
        getActivity().finish();
    }

    /**
     * The same flip for the US flag, but with no restart.
     */
    private void startUsTesting(){
        mSharedPreferencesManager.setUsApkTest(!mSharedPreferencesManager.getUsApkTest());
        mUsToggleButton.setChecked(mSharedPreferencesManager.getUsApkTest());
    }

    /**
     * Stores the field text exactly as typed, empty or not; no format check is made.
     */
    private void saveTestServerIp(){
        String serverIp=mIpEditText.getText().toString();
        mSharedPreferencesManager.setServerIp(serverIp);
    }

    /**
     * Stores the field text exactly as typed, empty or not, through setCountryCode.
     */
    private void saveTestCountryCode(){
        String cc=mCcEditText.getText().toString();
        mSharedPreferencesManager.setCountryCode(cc);
    }

}
