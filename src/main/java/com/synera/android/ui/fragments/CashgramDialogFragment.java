/*
 * Shows a bottom-sheet dialog that takes a mobile number, asks the server to send an OTP for that
 * number and the order passed to newInstance, then switches to an OTP field and passes the number
 * and OTP to the caller's OtpVerifyClickListener. onCreate reads the order id from the arguments,
 * and onViewCreated wires both buttons through initViews. The generate button validates the
 * number, then Generate_OTP builds a POST whose headers come from shared preferences and runs
 * GenerateOtpCashgramAsync with this fragment as its loader. The async result comes back through
 * onOtpSuccess, onOtpFailed or tokenrefreshed; success swaps the visible fields and logs an
 * analytics event, and tokenrefreshed starts a token refresh request.
 */
package com.synera.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.async.CoreAsync;
import com.synera.android.async.GenerateOtpCashgramAsync;
import com.synera.android.async.RefreshTokenAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CashgramDialogFragment extends DialogFragment implements GenerateOtpCashgramAsync.OtpLoader {

    /**
     * Prefixes the message sent to Crashlytics when the stored login response cannot be parsed.
     */
    private final String TAG = CashgramDialogFragment.class.getSimpleName();
    EditText edt_mobileno, edt_otp;
    Button btn_genearte_otp, btn_verify_otp;
    Bundle mBundle;
    /**
     * Set in onAttach and used in onOtpSuccess to get the FirebaseAnalytics instance.
     */
    Context mContext;
    private FirebaseAnalytics mfirebaseAnalytics;
    /**
     * Read in onCreate from the "order_id" argument and appended unencoded to the OTP request's
     * query string.
     */
    private String OrderId;
    /**
     * Held only in this instance's memory; onViewCreated covers the case where it is null after
     * recreation.
     */
    private OtpVerifyClickListener mOtpVerifyClickListener;

    /* Callback for verifying the OTP entered for a mobile number */
    public interface OtpVerifyClickListener {
        /**
         * Receives the trimmed number and OTP; the verify button calls it only when the trimmed
         * OTP is not empty.
         */
        void VerifyOtp(String mobNumber, String otp);
    }

    /**
     * Builds the OTP request in three steps: the Device-ID header, a Token chosen by the staging
     * flag, then the session headers copied from the stored login response. It finally runs the
     * request asynchronously, with this fragment receiving the result.
     */
    private void Generate_OTP() {
        SharedPreferencesManager preferencesManager = new SharedPreferencesManager(getActivity());
        // Only the phone number is URL-encoded; OrderId is appended raw, so it must already be
        // query-safe. OrderId is read back from the arguments that newInstance stored.
        String CASHGRAM_OTP_GENERATION_URL = "https://api.store.example/api/v1/returns/generate_otp?phone=" + Uri.encode(edt_mobileno.getText().toString().trim()) + "&order_number=" + OrderId;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));

        // token value changes according to staging apk or production
        if (new SharedPreferencesManager(getActivity()).getStagingApkTest()) {
            headers.put("Token", getString(R.string.staging_token));
        } else {
            headers.put("Token", getString(R.string.token));
        }

        // Every header from access-token on is added inside this try, so a missing or malformed
        // login response leaves all of them out, app_source, app_version, Sub-App and Fcm-Token
        // included, and the request is still sent with only Device-ID and Token.
        try {
            // The stored login response must be a JSON object whose "mHeaders" maps each name to
            // an array; only element 0 is used, so {"mHeaders":{"client":["c1"]}} gives client =
            // c1.
            JSONObject loginMainObject = new JSONObject(new SharedPreferencesManager(getActivity()).getLoginResponse());
            JSONObject mHeaderObject = loginMainObject.getJSONObject("mHeaders");
            headers.put("access-token", mHeaderObject.getJSONArray("access-token").get(0).toString());
            headers.put("client", mHeaderObject.getJSONArray("client").get(0).toString());
            headers.put("token-type", mHeaderObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid", mHeaderObject.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App",EventManager.SUB_APP);
            headers.put("Fcm-Token", preferencesManager.getFCMToken());
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(

                     TAG+" \n"+e);
        }

        // A POST with no body: phone and order_number travel only in the query string.
        Request request = new Request.RequestBuilder(CASHGRAM_OTP_GENERATION_URL,
                Request.RequestTypeEnum.POST).setHeaders(headers).build();
        // Passing this as the loader routes the result to onOtpSuccess, onOtpFailed or
        // tokenrefreshed.
        GenerateOtpCashgramAsync generateOtpCashgramAsync = new GenerateOtpCashgramAsync(this);
        generateOtpCashgramAsync.executeTask(request);

    }

    private void initViews(View view) {
        edt_mobileno = view.findViewById(R.id.edt_mobilenumber);
        edt_otp = view.findViewById(R.id.edt_otp);
        btn_genearte_otp = view.findViewById(R.id.btn_genearte_otp);
        btn_verify_otp = view.findViewById(R.id.btn_verify_otp);

        btn_genearte_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is tested on the trimmed text but length on the raw text, so spaces
                // count: " 98765 " (length 7) is rejected, while "  12345678 " (length 11, 8
                // digits) passes.
                if (edt_mobileno.getText().toString().trim().isEmpty() || edt_mobileno.getText().toString().length()<10) {
                    edt_mobileno.setError("Please enter valid mobile number");
                } else {
                    Generate_OTP();
                }


            }
        }
        );

        btn_verify_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blank OTP is ignored with no error shown.
                if (!edt_otp.getText().toString().trim().isEmpty()) {

                    // The listener is set in newInstance. A recreated fragment has none and
                    // closes itself in onViewCreated.
                    mOtpVerifyClickListener.VerifyOtp(edt_mobileno.getText().toString().trim(),edt_otp.getText().toString().trim());
                }
            }
        });
    }

    /**
     * The order goes into the arguments, so it survives recreation. The listener can't, so it
     * stays in a field of this instance.
     */
    public static CashgramDialogFragment newInstance(String order,
                                                     OtpVerifyClickListener otpVerifyClickListener) {

        Bundle arguments = new Bundle();
        arguments.putString("order_id", order);
        CashgramDialogFragment paymentDialogFragment = new CashgramDialogFragment();
        paymentDialogFragment.setArguments(arguments);

        paymentDialogFragment.mOtpVerifyClickListener = otpVerifyClickListener;
        return paymentDialogFragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onOtpSuccess, which needs a Context to get FirebaseAnalytics.
        mContext=context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is assumed non-null, which holds when the fragment is built through
        // newInstance.
        OrderId = getArguments().getString("order_id");

        // setStyle takes effect only when called before the dialog is created in onCreateDialog.
        setStyle(STYLE_NO_FRAME, R.style.BorderlessDialogAnimated);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // requestWindowFeature must run before the dialog's content is set, so it is applied to
        // the dialog straight from super.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the current attributes so only width, gravity and animation change: the sheet
        // spans the screen width, sits at the bottom and uses the slide animation style.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.SlideUpDownDialog;
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain the four ids that initViews looks up.
        return inflater.inflate(R.layout.bottom_sheet_cashgram, container, false);
    }


    @Override
    public void onOtpFailed(Response response) {
        // Only logs the failure; the number field and generate button stay visible, so the user
        // can tap generate again.
        Log.e("OTP failed","something went wrong");
    }

    @Override
    public void onOtpSuccess(Response response) {
        // Swaps the number step for the OTP step; the typed number stays in the hidden field and
        // is read again when verify is tapped.
        edt_mobileno.setVisibility(View.GONE);
        edt_otp.setVisibility(View.VISIBLE);
        btn_verify_otp.setVisibility(View.VISIBLE);
        btn_genearte_otp.setVisibility(View.GONE);
        mfirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle params = new Bundle();
        // The event is sent with an empty parameter bundle.
        mfirebaseAnalytics.logEvent("Return_Generate_Otp",params);
    }


    @Override
    public void onStart() {
        super.onStart();

        // getDialog() is null when the fragment is not shown as a dialog, so the window is sized
        // only when a dialog exists: full width, with height following the content.
        Dialog dialog = getDialog();

        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBundle = getArguments();
        initViews(view);
        // Restored without its listener (which the arguments can't hold), the dialog closes. The
        // close is posted: the dialog takes this view only after onViewCreated.
        if (savedInstanceState != null && mOtpVerifyClickListener == null) {
            view.post(this::dismiss);
        }
    }

    @Override
    public void tokenrefreshed(Response response) {
        // Starts a token refresh only; the OTP request is not sent again, so the user has to tap
        // generate once more.
        refreshToken();
    }

    /**
     * Runs only for a logged-in user. It posts the stored uid and client as the body to the
     * refresh endpoint and neither waits for nor reads the result; any exception, JSON errors
     * included, is printed and dropped.
     */
    private void refreshToken() {
        if (new SharedPreferencesManager(getActivity()).getLoggedIn()) {
            Log.wtf("return_generate_otp-refresh", "yes");
            try {
                CoreAsync<Request, Void, Response> refreshToken = new RefreshTokenAsync();
                HashMap<String, String> mRefreshDataMap = new HashMap<String, String>();
                HashMap<String, String> refresHeaders = new HashMap<String, String>();
                // Preferences, strings and the device ID are read through Synera.getAppContext()
                // here, not through getActivity().
                JSONObject loginMainObject = new JSONObject(new SharedPreferencesManager(Synera.getAppContext()).getLoginResponse());
                JSONObject mHeaderObject = loginMainObject.getJSONObject("mHeaders");
                mRefreshDataMap.put("Uid", mHeaderObject.getJSONArray("uid").get(0).toString());
                mRefreshDataMap.put("Client", mHeaderObject.getJSONArray("client").get(0).toString());
                refresHeaders.put("Token", Synera.getAppContext().getString(R.string.token));
                refresHeaders.put("Device-ID", NetworkUtil.getDeviceId(Synera.getAppContext()));
                refresHeaders.put("app_source", NetworkUtil.getSource());
                refresHeaders.put("app_version", NetworkUtil.getAppVersion());
                refresHeaders.put("Sub-App", EventManager.SUB_APP);

                Request request = new Request.RequestBuilder("https://api.store.example/api/v1/account/refresh", Request.RequestTypeEnum.POST).setBody(mRefreshDataMap).setHeaders(refresHeaders).build();
                refreshToken.executeTask(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
