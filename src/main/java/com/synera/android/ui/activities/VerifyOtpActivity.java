/*
 * Drives a one-time-code check for the current billing address: the server is asked to send a
 * code, and the user types it in to verify it. onCreate builds the views and calls
 * requestOtp(false) right away, which starts a 30-second countdown on the resend button and posts
 * to generate_otp. Tapping resend calls requestOtp(true), and completing the verify ripple calls
 * verifyOtp, which posts the typed code to verify_otp. Both requests build the same headers and
 * copy auth values from the stored login response. The async tasks report back through the four
 * success and failed callbacks, and only a verified response sets RESULT_OK and closes the screen.
 * mProgressDialog and mResendTimer are shared between these methods and cleaned up in onDestroy.
 */
package com.synera.android.ui.activities;

import app.diagnostics.PaymentCallbacks;
import app.adapters.ComposeHelpers;
import app.adapters.ReportAdapter;
import app.font.opentype.MultiTypeAdapter;
import app.shared.helpers.logging.LogHelper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import com.synera.android.Utils.CrashLogAndResponseHelpers;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.R;
import com.synera.android.Utils.AddressUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CoreAsync;
import com.synera.android.async.SendOtpAsync;
import com.synera.android.async.VerifyOtpAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is passed as the loader to both VerifyOtpAsync and SendOtpAsync, which is how their
 * results reach the callback methods below.
 */
public class VerifyOtpActivity extends BaseMenuActivity implements View.OnClickListener,
        VerifyOtpAsync.VerifyOtpLoader, SendOtpAsync.SendOtpLoader {

    private static final String TAG = VerifyOtpActivity.class.getSimpleName();

    TextView mPhoneNumber;
    TextView mOtpInfo;
    TextView mAutoOtpInfo;
    EditText mOtpEditText;
    RippleView mVerifyOtpRippleView;
    Button mVerifyOtp;
    Button mResendOtpLink;
    LinearLayout linearLayout1,linearLayout2;
    FirebaseCrashlytics crashlytics;
    public static final int REQUEST_CODE = 420;
    ProgressDialog mProgressDialog;
    ImageButton mBackButton;

    /**
     * Holds the countdown started by the latest requestOtp call, and is null after closeTimer has
     * run.
     */
    private CountDownTimer mResendTimer;
    SharedPreferencesManager mAppSharedPrefs;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_verify_otp);
        crashlytics = FirebaseCrashlytics.getInstance();
        mAppSharedPrefs = new SharedPreferencesManager(this);
        initView();
        requestOtp(false);
    }
    /**
     * cancel stops the ticks, but onFinish is then called by hand so the resend link is re-enabled
     * and relabelled even though the countdown was cut short. Setting the field to null makes a
     * second call do nothing, which covers both the no-connection path and onDestroy.
     */
    private void closeTimer() {
        if (mResendTimer != null) {
            mResendTimer.cancel();
            mResendTimer.onFinish();
            mResendTimer = null;
        }
    }

    /**
     * Any exception from the billing lookup hides the phone label, is logged to Crashlytics and
     * yields an empty string, so the caller still builds its text. mPhoneNumber must already be
     * assigned when this runs, or the catch branch would fail.
     */
    private String getPhoneNumber() {
        try {
            return AddressUtil.getBillingAddress().getPhone();
        }
        catch (Exception e) {
            mPhoneNumber.setVisibility(View.GONE);
            e.printStackTrace();
            ReportAdapter.logExceptionMessage(e,
                    new StringBuilder("Billing or shipping address not available "),crashlytics);
            return "";
        }
    }

    /**
     * Must run after setContentView, because every findViewById here depends on the inflated
     * layout.
     */
    private void initView() {
        mAutoOtpInfo = (TextView) findViewById(R.id.auto_otp_information);
        mOtpInfo = (TextView) findViewById(R.id.otp_information);
        mOtpEditText = (EditText) findViewById(R.id.otp_edit_text);
        mVerifyOtpRippleView = (RippleView) findViewById(R.id.verify_otp_rippleview);
        mVerifyOtp = (Button) findViewById(R.id.otp_verify_button);
        mResendOtpLink = (Button) findViewById(R.id.otp_resend_link);
        mPhoneNumber = (TextView) findViewById(R.id.phone_number);
        mBackButton = (ImageButton) findViewById(R.id.back_button);
        linearLayout1 = (LinearLayout)findViewById(R.id.L1);
        linearLayout2 = (LinearLayout)findViewById(R.id.L2);

        // Show the phone number after "for " in bold italic
        String phone = "for "+getPhoneNumber();
        SpannableString content = new SpannableString(phone);
        // The span starts at index 4, the length of "for ", so only the number is styled. With an
        // empty number the span covers 4 to 4 and styles nothing.
        content.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 4, content.length(), 0);
        mPhoneNumber.setText(content);
        mAutoOtpInfo.setVisibility(View.GONE);

        mResendOtpLink.setOnClickListener(this);
        mResendOtpLink.setVisibility(View.VISIBLE);
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The verify button is handled through ripple completion rather than onClick, so the
        // request starts after the animation ends (see onComplete).
        mVerifyOtpRippleView.setOnRippleCompleteListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base menu activity gets the click first, and the resend link is then handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.otp_resend_link:
                if (Utils.isNetworkAvailable(this)) {
                    // requestOtp(true) disables the link again and starts a fresh 30-second
                    // countdown before sending the request.
                    requestOtp(true);
                } else {
                    Utils.showSnackbar(getResources().getString(R.string.no_internet), this);
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving its activity window.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Stops any running countdown so its callbacks no longer update the resend link after the
        // activity is gone.
        closeTimer();
        super.onDestroy();
    }

    @Override
    public void onComplete(RippleView rippleView) {
        super.onComplete(rippleView);
        switch (rippleView.getId()) {
            case R.id.verify_otp_rippleview:
                String otp = mOtpEditText.getText().toString();
                // Only a truly empty field is rejected, so a code made only of spaces is still
                // sent to the server.
                if (!otp.equalsIgnoreCase("")) {
                    if (Utils.isNetworkAvailable(this)) {
                        verifyOtp(otp);
                    } else {
                        Utils.showSnackbar(getResources().getString(R.string.no_internet), this);
                    }
                } else {
                    Toast.makeText(this, "OTP field cannot be blank", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void verifyOtp(String otp) {
        Utils.hideSoftKeyboard(this, mOtpEditText);
        // The dialog is indeterminate and cancelable, and it is dismissed again in
        // verifyOtpSuccess or verifyOtpFailed.
        mProgressDialog = ProgressDialog.show(this, getString(R.string.please_wait), getString(R.string.verifying_otp), true);
        mProgressDialog.setCancelable(true);
        CoreAsync<Request, Void, Response> verifyOtpAsync = new VerifyOtpAsync(VerifyOtpActivity.this);
        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Token", getString(R.string.token));

        Logger.v("", LogHelper.putHeaderAndLog(requestHeaders, "Device-ID", NetworkUtil.getDeviceId(this), "Device-ID: ").append(NetworkUtil.getDeviceId(this)).toString());

        requestHeaders.put("app_source", NetworkUtil.getSource());
        requestHeaders.put("app_version", NetworkUtil.getAppVersion());
        requestHeaders.put("Sub-App", EventManager.SUB_APP);


        try {
            // The stored login response is expected to hold an "mHeaders" object whose values are
            // arrays, and the first element of each becomes a header. If parsing fails partway,
            // the exception is logged and the request is still sent with whatever headers were
            // added before the failure.
            JSONObject object = new JSONObject(mAppSharedPrefs.getLoginResponse());
            JSONObject loginData = object.getJSONObject("mHeaders");
            requestHeaders.put("access-token", loginData.getJSONArray("access-token").get(0).toString());

            requestHeaders.put("client", loginData.getJSONArray("client").get(0).toString());

            requestHeaders.put("token-type", loginData.getJSONArray("token-type").get(0).toString());
            Logger.v("", "Token-Type: " + loginData.getJSONArray("token-type").get(0).toString());

            requestHeaders.put("uid", loginData.getJSONArray("uid").get(0).toString());

        } catch (JSONException e) {
            e.printStackTrace();
            MultiTypeAdapter.logErrorMessage(new StringBuilder(), TAG, " \n", e,crashlytics);
        }

        JSONObject body = null;
        try{
             // Produces the body {"cart":{"otp":<code>}}. Because body is assigned before the
             // puts, a failure leaves it non-null but incomplete.
             body = new JSONObject();
            JSONObject cart= new JSONObject();
            cart.put("otp",otp);
            body.put("cart",cart);
        } catch (Exception e) {
                               PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Error Creating Body for Verify OTP request\n", e, crashlytics);
        }

        // The task's outcome comes back through verifyOtpSuccess or verifyOtpFailed.
        verifyOtpAsync.executeTask(new Request.RequestBuilder("https://api.shop.example/api/v1/user/cart/verify_otp", Request.RequestTypeEnum.POST)
                .setHeaders(requestHeaders).setBodyJson(body)
                .build());

    }

    @Override
    public void verifyOtpSuccess(Response response) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Only HTTP 200 with a non-null "verified" set to true finishes the screen with RESULT_OK.
        // A 200 whose flag is false or missing leaves the screen open with no message.
        if (response.getResponseCode() == HttpURLConnection.HTTP_OK) {
            try {
                JSONObject successOtpVerify = new JSONObject(response.getBody());
                if (successOtpVerify.has("verified") && !successOtpVerify.isNull("verified")
                        && successOtpVerify.getBoolean("verified")) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                StringBuilder builder = new StringBuilder();
                ComposeHelpers.appendResponseMessage(builder, TAG, " Error creating JSON from Response\n", response, "\n");
                CrashLogAndResponseHelpers.appendExceptionAndLog(e, builder, crashlytics);

            }
        }
    }


    @Override
    public void verifyOtpFailed(Response response) {

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // A response code of 0 is treated as no connection, and any other code as a wrong code.
        if (response.getResponseCode() == 0) {
            Utils.showSnackbar("OTP not verified, Please Check the Internet Connection", this);
        } else {
            Utils.showSnackbar("OTP not verified, please recheck OTP received", this);
        }
    }

    @Override
    public void requestOtp(Boolean resend) {
        // The link stays disabled until the timer's onFinish, either 30 seconds later or early
        // through closeTimer.
        mResendOtpLink.setEnabled(false);
        mResendTimer = new CountDownTimer(30000, 1000) {
            String resendOtpString;
            SpannableString content;

            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left by integer division, for example 12,400 ms remaining
                // shows 12.
                resendOtpString = mResendOtpLink.getContext().getString(R.string.resend_otp_in, "" + String.valueOf(millisUntilFinished / 1000));
                content = new SpannableString(resendOtpString);
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                mResendOtpLink.setText(content);
            }

            public void onFinish() {
                resendOtpString = mResendOtpLink.getContext().getString(R.string.resend_otp);
                content = new SpannableString(resendOtpString);
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                mResendOtpLink.setVisibility(View.VISIBLE);
                mResendOtpLink.setEnabled(true);
                mResendOtpLink.setText(content);
            }
        }.start();
        // The headers are built exactly as in verifyOtp, including the fallback when the stored
        // login response cannot be parsed.
        CoreAsync<Request, Void, Response> sendOtpAsync = new SendOtpAsync(VerifyOtpActivity.this);
        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Token", getString(R.string.token));

        Logger.v("", LogHelper.putHeaderAndLog(requestHeaders, "Device-ID", NetworkUtil.getDeviceId(this), "Device-ID: ").append(NetworkUtil.getDeviceId(this)).toString());

        requestHeaders.put("app_source", NetworkUtil.getSource());
        requestHeaders.put("app_version", NetworkUtil.getAppVersion());
        requestHeaders.put("Sub-App", EventManager.SUB_APP);

        try {
            JSONObject object = new JSONObject(mAppSharedPrefs.getLoginResponse());
            JSONObject loginData = object.getJSONObject("mHeaders");
            requestHeaders.put("access-token", loginData.getJSONArray("access-token").get(0).toString());

            requestHeaders.put("client", loginData.getJSONArray("client").get(0).toString());

            requestHeaders.put("token-type", loginData.getJSONArray("token-type").get(0).toString());
            Logger.v("", "Token-Type: " + loginData.getJSONArray("token-type").get(0).toString());

            requestHeaders.put("uid", loginData.getJSONArray("uid").get(0).toString());

        }
        catch (JSONException e) {
            e.printStackTrace();
            MultiTypeAdapter.logErrorMessage(new StringBuilder(), TAG, " \n", e,crashlytics);
        }
        JSONObject body = null;
        try{
             body = new JSONObject();
            JSONObject cart = new JSONObject();
            // Sends the billing address id, and the resend flag as the string "true" or "false"
            // rather than a JSON boolean.
            cart.put("address_id",AddressUtil.getBilling_id());
            cart.put("resend", String.valueOf(resend));
            body.put("cart",cart);

        }
        catch (Exception e ) {
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Error Creating Body for Send OTP request\n", e, crashlytics);
        }

        // The result arrives in requestOtpSuccess or requestOtpFailed.
        sendOtpAsync.executeTask(new Request.RequestBuilder("https://api.shop.example/api/v1/user/cart/generate_otp", Request.RequestTypeEnum.POST)
                .setHeaders(requestHeaders).setBodyJson(body)
                .build());
    }

    @Override
    public void requestOtpSuccess(Response response) {
        // A non-200 code reaching this method shows nothing. A 200 with "otp_sent" true confirms
        // the text is on its way, and any other 200 asks the user to check the number.
        if (response.getResponseCode() == HttpURLConnection.HTTP_OK) {
            try {
                JSONObject jsonObject = new JSONObject(response.getBody());
                if (jsonObject.has("otp_sent") && !jsonObject.isNull("otp_sent") && jsonObject.getBoolean("otp_sent")) {
                    Utils.showSnackbar("You will receive a Text Message soon", this);
                } else {
                    Utils.showSnackbar("Please Check Your Contact Number.", this);
                }
            } catch (Exception e) {
                e.printStackTrace();
                StringBuilder builder = new StringBuilder();
                ComposeHelpers.appendResponseMessage(builder, TAG, " Error generating JSON object from response\n", response, "\n");
                CrashLogAndResponseHelpers.appendExceptionAndLog(e, builder, crashlytics);
            }
        }
    }

    @Override
    public void requestOtpFailed(Response response) {
        // Code 0 means no connection, so the countdown is ended at once and the user can press
        // resend as soon as they are back online. A 500 and other codes only show a toast and
        // leave the countdown running.
        if (response.getResponseCode() == 0) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
            closeTimer();
        } else if (response.getResponseCode() == 500) {
            Toast.makeText(this, "Server Error, Please Try Again.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Some error occurred", Toast.LENGTH_LONG).show();
        }
    }

}
