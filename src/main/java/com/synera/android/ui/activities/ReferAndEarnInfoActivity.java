/*
 * Shows the refer-and-earn screen. When referral is switched on in saved preferences, it requests
 * the reward rules from the server; otherwise it shows a fixed "no referral running" state.
 * getReferralInfo builds the request headers, adding login headers read from the stored login
 * response, and hands the request to GetReferralRulesInfo, which reports back through this
 * activity's listener callbacks. The parsed ReferralInfo is kept in a field and is read later by
 * the invite and how-it-works buttons and by the analytics events.
 */
package com.synera.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.font.opentype.MultiTypeAdapter;
import app.adapters.ExtractorHelpers;
import app.adapters.MultiAdapter;

import com.andexert.library.RippleView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.wallet.GetReferralRulesInfo;
import com.synera.android.async.wallet.ReferralInfo;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferAndEarnInfoActivity extends BaseMenuActivity implements GetReferralRulesInfo.ReferralRulesListener {

  private static final String TAG = ReferAndEarnInfoActivity.class.getSimpleName();
  FirebaseCrashlytics crashlytics;
  private Toolbar mToolBar;
  private TextView mTitleTextView;
  private TextView mRewardAmountTextView;
  private RippleView mInviteButtonRippleView;
  private RippleView mHowItWorkRippleView;
  private RippleView mRetryButtonRippleView;
  private LinearLayout mProgressWheelLL;
  private MaterialProgressBar mProgressWheel;
  private RelativeLayout mConnectionContainerRL;
  private LinearLayout mNoInternetLL;
  private ScrollView mInviteViewSV;
  private AnimationSet mAnimationSet;
  /**
   * Null until a successful body is parsed; the how-it-works button and both click events check it
   * for null before reading it.
   */
  private ReferralInfo mReferralInfo;
  private SharedPreferencesManager mSharedPreferencesManager;
  private ImageView mReferAndEarnImageView;
  /**
   * Set just before each request and subtracted from mEndTime in the success event, e.g. 1000 and
   * 1350 give "350".
   */
  private long mStartTime;
  private long mEndTime;

  private BottomSheetLayout mBottomSheetLayout;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The theme is set before super.onCreate so it applies when the layout is inflated.
    setTheme(R.style.AppThemeBlack);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_refer_and_earn);
    crashlytics = FirebaseCrashlytics.getInstance();
    initViews();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The base handler runs only for its side effects: any item other than home returns false
    // whatever it returns.
    super.onOptionsItemSelected(item);

    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }
    return false;
  }

  private void initBottomSheet() {
    mBottomSheetLayout = (BottomSheetLayout) findViewById(R.id.bottomsheet);
  }

  private void initRippleView() {
    mInviteButtonRippleView = (RippleView) findViewById(R.id.inviteRippleView);
    mInviteButtonRippleView.setOnRippleCompleteListener(this);
  }

  private void initViews() {
    intToolBar();
    initRippleView();
    initBottomSheet();
    mTitleTextView = (TextView) findViewById(R.id.referralTitleTextView);

    mNoInternetLL = (LinearLayout) findViewById(R.id.noInternetLL);
    mProgressWheelLL = (LinearLayout) findViewById(R.id.progressWheelLL);
    mProgressWheel = (MaterialProgressBar) findViewById(R.id.progressWheel);
    mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    mConnectionContainerRL = (RelativeLayout) findViewById(R.id.connectionContainer);
    mInviteViewSV = (ScrollView) findViewById(R.id.inviteViewRL);
    mRewardAmountTextView = (TextView) findViewById(R.id.rewardMoneyTextView);
    mHowItWorkRippleView = (RippleView) findViewById(R.id.howItWorksRippleView);
    mRetryButtonRippleView = (RippleView) findViewById(R.id.retry_button_ripple_container);
    mReferAndEarnImageView = (ImageView) findViewById(R.id.referAndHeaderImageView);
    mSharedPreferencesManager = new SharedPreferencesManager(this);

    mNoInternetLL.setVisibility(View.GONE);
    // Each state change below resets this set and adds fade animations for the views entering and
    // leaving.
    mAnimationSet = new AnimationSet(false);

    // The retry and how-it-works listeners are attached only on this branch, so when referral is
    // off no request is sent and those buttons have no handler here.
    if (mSharedPreferencesManager.isReferralActive()) {
      mAnimationSet.reset();
      mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
      mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
      mHowItWorkRippleView.setOnRippleCompleteListener(this);
      mRetryButtonRippleView.setOnRippleCompleteListener(this);
      getReferralInfo();
    } else {
      // This is the same no-referral layout that a 204 reply produces: invite, header image, both
      // captions, reward text and how-it-works are hidden, and the title shows the no-referral
      // message.
      mAnimationSet.reset();
      mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainerRL));
      mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mInviteViewSV));
      mTitleTextView.setText(getString(R.string.no_referral_running_text));
      mInviteButtonRippleView.setVisibility(View.GONE);
      mReferAndEarnImageView.setVisibility(View.INVISIBLE);
      findViewById(R.id.textView1).setVisibility(View.GONE);
      findViewById(R.id.textView2).setVisibility(View.GONE);
      mRewardAmountTextView.setVisibility(View.GONE);
      mHowItWorkRippleView.setVisibility(View.GONE);
    }
  }

  private void intToolBar() {
    mToolBar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(mToolBar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public void onComplete(RippleView rippleView) {
    super.onComplete(rippleView);

    switch (rippleView.getId()) {

      case R.id.retry_button_ripple_container:
        getReferralInfo();
        break;

      case R.id.inviteRippleView:
        // Logged-in users get a share sheet; referral type "new_user" selects the install-referral
        // share, and any other type selects the general one.
        if (mSharedPreferencesManager.getLoggedIn()) {

          if (mReferralInfo.getReferralType().equals("new_user")) {
            Utils.appReferralInstall(this, mBottomSheetLayout, getSupportFragmentManager());
          } else {
            Utils.appReferral(this, mBottomSheetLayout, getSupportFragmentManager());
          }
        } else {
          // Clears the stored login-fragment flag, then asks showLoginFragment to display login
          // with this title.
          mSharedPreferencesManager.clearLoginFragmentShown();
          Bundle bundle = new Bundle();
          bundle.putString("title", "Log in to share app with your friends" + "\n\n" + "Connect using");
          showLoginFragment(bundle);
        }
        // The click is tagged whether or not the user is logged in.
        tagEventReferralInviteClicked();

        break;
      case R.id.howItWorksRippleView:

        // Acts only once rules are loaded; the three step texts travel to HowItWorksActivity as
        // invite_info, reward_info and shopping_info.
        if (mReferralInfo != null) {
          tagEventForHowItWorksClicked();
          Intent intent = new Intent(this, HowItWorksActivity.class);
          Bundle bundle = new Bundle();
          bundle.putString("invite_info", mReferralInfo.getStep1());
          bundle.putString("reward_info", mReferralInfo.getStep2());
          bundle.putString("shopping_info", mReferralInfo.getStep3());
          intent.putExtras(bundle);
          startActivity(intent);
        }

        break;
    }
  }

  private void getReferralInfo() {
    // Moves to the loading state: the invite view is hidden, the connection container and progress
    // wheel fade in, and the no-internet panel fades out.
    mAnimationSet.reset();
    mInviteViewSV.setVisibility(View.GONE);
    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainerRL));
    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
    mStartTime = System.currentTimeMillis();

    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(this);

    HashMap<String, String> headers = new HashMap<>();
    headers.put("Token", getString(R.string.token));
    headers.put("Device-ID", NetworkUtil.getDeviceId(this));
    headers.put("app_source", NetworkUtil.getSource());
    headers.put("app_version", NetworkUtil.getAppVersion());

    // Login headers come from the saved response's mHeaders object, each taken as the first
    // element of its array. If the saved text is not JSON or a key is missing, a JSONException
    // stops the copying at that point. The request then goes out with whatever was already added,
    // e.g. access-token but no client when only client is missing.
    try {
      JSONObject jsonLoginResponse = new JSONObject(sharedPreferencesManager.getLoginResponse());
      JSONObject headerLoginResponse = jsonLoginResponse.getJSONObject("mHeaders");

      headerLoginResponse.getJSONArray("access-token").get(0);
      Logger.v("", "Login Response: access-token read");

      headers.put("access-token", headerLoginResponse.getJSONArray("access-token").get(0).toString());
      headers.put("client", headerLoginResponse.getJSONArray("client").get(0).toString());
      headers.put("token-type", headerLoginResponse.getJSONArray("token-type").get(0).toString());
      headers.put("uid", headerLoginResponse.getJSONArray("uid").get(0).toString());
    } catch (JSONException e) {
      e.printStackTrace();
      crashlytics.log("user is not logged in " +e.getMessage());
    }

    // This GET carries the headers built above, and its outcome returns through
    // onReferralRulesLoaded or onReferralInfoLoadFailed.
    Request req = new Request.RequestBuilder("https://api.shop.example/api/v1/reward", Request.RequestTypeEnum.GET)
            .setHeaders(headers)
            .build();
    GetReferralRulesInfo getReferralRulesInfo = new GetReferralRulesInfo(this);
    getReferralRulesInfo.executeTask(req);
  }

  /**
   * Sent after any non-empty body, whether or not parsing succeeded; the elapsed time is mEndTime
   * minus mStartTime, sent as text.
   */
  private void tagEventReferAndEarnRulesLoaded(Response response) {
    HashMap<String, Object> property = MultiTypeAdapter.logAndCreateMap("Refer and Earn Rules 200");
    property.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
    property.put("Request URL", response.getRequest().getUrl());
    property.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
    EventManager.setClevertapEvents("Refer and Earns Rules Load Success", property);
  }

  /**
   * Reports the response code and request URL; unlike the success event, it carries no timing.
   */
  private void tagEventReferAndEarnRulesLoadFailed(Response response) {
    HashMap<String, Object> property = ExtractorHelpers.logResponseCode(response, new StringBuilder("Refer and Earn Rules Failed"));
    property.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
    property.put("Request URL", response.getRequest().getUrl());
    MultiAdapter.putResponseCode(response, new StringBuilder(), "", property, "Response Code");
    EventManager.setClevertapEvents("Refer and Earn Rules Load Failed", property);
  }

  private void tagEventForHowItWorksClicked() {
    EventManager.log("How it works clicked");
    if (mReferralInfo != null) {
      // The reward text is the currency symbol from Utils followed by the raw amount, e.g. "$" and
      // "50" give "$50".
      String symbol = Utils.getCurrencySymbol(mReferralInfo.getHexSymbol(), mReferralInfo.getStringSymbol(), mReferralInfo.getSymbol());

      HashMap<String, Object> property = new HashMap<>();
      property.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
      property.put("Rererral Reward Amount", symbol + mReferralInfo.getAmount());

      EventManager.setClevertapEvents("Referral How it works Cliked", property);
    }
  }

  private void tagEventReferralInviteClicked() {
    EventManager.log("Referral Invite Clicked");
    if (mReferralInfo != null) {
      // Builds the same symbol-plus-amount text as the how-it-works event.
      String amount = Utils.getCurrencySymbol(mReferralInfo.getHexSymbol(), mReferralInfo.getStringSymbol(), mReferralInfo.getSymbol());

      HashMap<String, Object> property = new HashMap<>();
      property.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
      property.put("Rererral Reward Amount", amount + mReferralInfo.getAmount());

      EventManager.setClevertapEvents("Referral Invite Clicked", property);
    }
  }

  @Override
  public void onReferralRulesLoaded(Response response) {
    String symbol = null;
    // A non-empty body carries rules to show; an empty body gets the no-referral layout on 204 and
    // goes to the failure path on any other code.
    if (!TextUtils.isEmpty(response.getBody())) {

      try {
        // The end time is taken before parsing, so the reported time stops when the reply arrives
        // and does not include Gson work.
        mEndTime = System.currentTimeMillis();
        String responseJson = response.getBody();
        Gson gson = new Gson();
        mReferralInfo = gson.fromJson(responseJson, ReferralInfo.class);

        // The currency symbol comes as a hex code point; fall back to the plain symbols if it can't be decoded
        try {
          // The hex text is parsed in base 16 and cast to char, which keeps only the low 16 bits;
          // a null or non-hex value throws and falls to the catch below.
          int hex = Integer.parseInt(mReferralInfo.getHexSymbol(), 16);
          char currencySymbol = (char) hex;
          symbol = String.valueOf(Character.toChars(currencySymbol));
        } catch (Exception e) {
          CrashReportManager.logException(1, TAG, "currency symbol encoding", e);
          crashlytics.log("Currency Symbol encoding "+e.getMessage());
          // Fallback order: the string symbol first, and the plain symbol only when the string
          // symbol is null or empty.
          symbol = mReferralInfo.getStringSymbol();
          if (symbol == null || TextUtils.isEmpty(symbol)) {
            symbol = mReferralInfo.getSymbol();
          }
        }

        // Success state: the invite view is shown, and the connection container (if on screen) and
        // the progress wheel fade out.
        mAnimationSet.reset();
        mInviteViewSV.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mInviteViewSV));

        if (mConnectionContainerRL.isShown()) {
          mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainerRL));
        }

        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mRewardAmountTextView.setText("Earn " + symbol + mReferralInfo.getAmount());
        mTitleTextView.setText(mReferralInfo.getMessage());

      } catch (Exception e) {
        // Any exception from Gson or from reading the parsed fields lands here and shows the
        // no-internet panel with retry, the same layout as onReferralInfoLoadFailed.
        CrashReportManager.logException(1, TAG, "Parsing error", e);
        crashlytics.log("Referral info parsing error "+e.getMessage());
        e.printStackTrace();
        mAnimationSet.reset();
        mInviteViewSV.setVisibility(View.GONE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainerRL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
      }
      tagEventReferAndEarnRulesLoaded(response);

    } else {
      if (response.getResponseCode() == 204) {
        mAnimationSet.reset();
        mInviteViewSV.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainerRL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
        mTitleTextView.setText(getString(R.string.no_referral_running_text));
        mInviteViewSV.setVisibility(View.VISIBLE);
        mInviteButtonRippleView.setVisibility(View.GONE);
        mReferAndEarnImageView.setVisibility(View.INVISIBLE);
        findViewById(R.id.textView1).setVisibility(View.GONE);
        findViewById(R.id.textView2).setVisibility(View.GONE);
        mRewardAmountTextView.setVisibility(View.GONE);
        mHowItWorkRippleView.setVisibility(View.GONE);
      } else {
        onReferralInfoLoadFailed(response);
      }
    }
  }

  @Override
  public void onReferralInfoLoadFailed(Response response) {
    // Shows the retry state: the invite view is hidden, the connection container and no-internet
    // panel fade in, and the progress wheel fades out.
    EventManager.log("Refer Info Load Failed " + response.getResponseCode());
    mEndTime = System.currentTimeMillis();
    mAnimationSet.reset();
    mInviteViewSV.setVisibility(View.GONE);
    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainerRL));
    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    tagEventReferAndEarnRulesLoadFailed(response);
  }
}
