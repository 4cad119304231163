/*
 * Shows a coupon screen that lists advertised coupons from the server and lets the user apply one,
 * either by typing a code or by tapping a list entry. When the view is created, a GET for active
 * coupons starts through ApplyCouponCodeAsync. Its success callback filters the result, reveals
 * the entry controls and installs a CouponCodeAdapter, and its failure callback hides the progress
 * wheel and reports the error. Typed and tapped codes both end in a PUT to the cart's
 * assign-coupon endpoint run by CouponAsync, which calls back with success (analytics, toast, back
 * navigation) or failure (mapping of the server's error text). Every request carries the shared
 * app headers, plus auth headers copied from the stored login response when the user is logged in.
 */
package com.synera.android.ui.fragments;

import app.error.AnalyticsHelper;
import app.core.common.util.LogHelper;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.synera.android.network.VolleySingleton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.async.ApplyCouponCodeAsync;
import com.synera.android.async.CouponAsync;
import com.synera.android.interfaces.CouponClickCode;
import com.synera.android.managers.ClevertapManager;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.cart.CartItems;
import com.synera.android.models.cart.CouponApplyModel;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.CouponCodeAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the check button and as the callback target of both async
 * loaders, so each async task built here holds this fragment and reports back through the
 * overridden methods below.
 */
public class ApplyCouponFragment extends Fragment implements View.OnClickListener, CouponAsync.CouponApplyLoader, ApplyCouponCodeAsync.ApplyCouponCodeLoader {

    public static final String TAG = ApplyCouponFragment.class.getSimpleName();
    Context mContext;
    RequestQueue rq;
    EditText couponCodeEditText;
    Button cancelButton, checkApplyButton;
    TextView checkButton, applicabText, orText;
    /**
     * couponCode is shared state: onClick stores the trimmed text, applyCoupon stores the raw
     * text, and the adapter's tap callback stores the tapped code just before applyCouponCode
     * reads it.
     */
    String couponCode, couponCode2, currecySymbol;
    CouponAsync mCouponAsync;
    CouponApplyModel mCouponApplyModel;
    AnimationSet mAnimationSet;
    FirebaseCrashlytics crashlytics;
    /**
     * Holds only the coupons flagged for advertising and is the list handed to CouponCodeAdapter.
     */
    private List<CouponApplyModel> mCouponApplyList = new ArrayList<>();
    private RecyclerView couponListRecycleView;
    private LinearLayout mProgressWheelLL, couponApplylyl, checkCouponlyl;
    private MaterialProgressBar mProgressWheel;
    private SharedPreferencesManager mAppSharedPrefs;
    private boolean isCouponApplied = false;
    /**
     * Assigned only by tagApplyCouponFailedEvent from a failure body, so success tagging reads
     * whatever the last failure left here, or null before any failure.
     */
    private CartItems mCartItems;
    private LinearLayout mNoInternetLL;
    private RelativeLayout mConnectionContainer;
    //*coupon list**/
    CouponCodeAdapter mCouponCodeAdapter;
    RecyclerView.LayoutManager layoutManager;
    String MAIN_URL;
    private ApplyCouponCodeAsync mApplyCouponAsync;
    SharedPreferencesManager mSharedPreferencesManager;
    Bundle bundle;
    private boolean isWalletOptionChecked = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for onCreate and view setup; onAttach runs before onCreate, so the context is set
        // when SharedPreferencesManager is built there.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnimationSet = new AnimationSet(false);
        crashlytics = FirebaseCrashlytics.getInstance();
        mSharedPreferencesManager = new SharedPreferencesManager(mContext);
        // Target of the GET issued by getCouponCodeList.
        MAIN_URL = "https://api.shop.example/api/v1/active_coupons";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_coupan_code, container, false);

        // The app-wide Volley queue, so requests follow the staging server setting.
        rq = VolleySingleton.getInstance().getRequestQueue();

        mAppSharedPrefs = new SharedPreferencesManager(getActivity());
        bundle = getArguments();
        // Arguments are optional; without them the currency symbol stays null and is still passed
        // to the adapter.
        if (bundle != null) {
            currecySymbol = bundle.getString("currency_symbol");
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initialize views
        initViews(view);
        Gson gsonData = new Gson();
    }

    @Override
    public void onResume() {
        super.onResume();
        isWalletOptionChecked = false;
    }

    /**
     * Order matters: the recycler setup runs first and sends the list request, and showProgressBar
     * runs last because it needs the entry views looked up just above it.
     */
    private void initViews(View view) {
        // Set views
        initRecyclerView(view);
        initProgressWheel(view);
        initNoInternetView(view);
        couponCodeEditText = (EditText) view.findViewById(R.id.coupon_code_editText);
        checkCouponlyl = (LinearLayout) view.findViewById(R.id.checkCouponlyl);
        checkButton = (TextView) view.findViewById(R.id.checkButton);
        applicabText = (TextView) view.findViewById(R.id.applicabText);
        orText = (TextView) view.findViewById(R.id.orText);
        checkButton.setOnClickListener(this);
        showProgressBar();
    }

    private void initNoInternetView(View view) {
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainerOrders);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        // The no-internet layout starts hidden.
        mNoInternetLL.setVisibility(View.GONE);
    }

    private void initProgressWheel(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    private void initRecyclerView(View view) {
        couponListRecycleView = (RecyclerView) view.findViewById(R.id.couponListRecycleView);
        layoutManager = new LinearLayoutManager(mContext);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of the list container.
        couponListRecycleView.setHasFixedSize(true);
        couponListRecycleView.setLayoutManager(layoutManager);
        // The list request starts here, before initProgressWheel has looked up the progress views.
        getCouponCodeList();
    }

    private void onNoInternet() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        couponListRecycleView.setVisibility(View.GONE);
    }

    /**
     * Reads the code straight from the text field. The emptiness check trims the text, but the
     * code stored and sent is untrimmed, unlike onClick.
     */
    @Override
    public void applyCoupon() {
        if (!couponCodeEditText.getText().toString().trim().equalsIgnoreCase("")) {
            couponCode = couponCodeEditText.getText().toString();
            SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Token", requireActivity().getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
            // The stored login response is expected to look like
            // {"mHeaders":{"access-token":[...],"client":[...],...}}, and the first element of
            // each array is copied. If a JSONException occurs partway, the headers added before it
            // stay in the map and the request still goes out.
            if (mAppSharedPrefs.getLoggedIn()) {
                //add login details into header
                try {
                    String loginResponseString = sharedPreferencesManager.getLoginResponse();
                    JSONObject loginResponseJson = new JSONObject(loginResponseString);
                    JSONObject headersJson = loginResponseJson.getJSONObject("mHeaders");
                    headers.put("access-token", headersJson.getJSONArray("access-token").get(0).toString());
                    headers.put("client", headersJson.getJSONArray("client").get(0).toString());
                    headers.put("token-type", headersJson.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", headersJson.getJSONArray("uid").get(0).toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    crashlytics.log(TAG + " " + "\n" + e.toString());
                }
            }
            //add parameters
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("code", couponCodeEditText.getText().toString());

            //API call
            Request request = new Request.RequestBuilder("https://api.shop.example/api/v1/user/cart/assign_coupon", Request.RequestTypeEnum.PUT)
                    .setHeaders(headers)
                    .setBody(parameters)
                    .build();

            // A new CouponAsync is built for each attempt, and its result arrives in
            // couponAppliedSuccessfully or couponAppliedFailed.
            mCouponAsync = new CouponAsync(this);
            mCouponAsync.executeTask(request);
        } else {
            showSnackBar(requireActivity().getString(R.string.coupon_code_msg));
        }
    }

    @Override
    public void couponAppliedSuccessfully(Response response) {
        // The callback can arrive after the fragment is detached, when requireActivity would
        // throw, so nothing runs unless the fragment is added.
        if (isAdded()) {
            tagApplyCouponSuccessEvent(response);
            ClevertapManager.tagClevertapEvent("Apply_coupon_code_clicked");
            isCouponApplied = true;
            Toast.makeText(getActivity(), R.string.coupon_code_msg_success, Toast.LENGTH_SHORT).show();
            // A successful apply closes this screen through the activity's back handling.
            requireActivity().onBackPressed();
        }
    }

    private void tagApplyCouponSuccessEvent(Response response) {
        // The code is read back from the request body carried inside Response, so the log holds
        // exactly what was sent.
        EventManager.log("Apply coupon 200 " + response.getRequest().getBody().get("code"));
        try {
            // The cart's hex symbol is parsed as a base-16 code point, for example "41" gives 65,
            // which becomes "A". Any exception, including one from a null mCartItems, is reported
            // to CrashReportManager and Crashlytics, and the analytics below still run.
            String utfValue = mCartItems.getCart().getHexSymbol();
            int decimalValue = Integer.parseInt(utfValue, 16);
            String charValue = String.valueOf(Character.toChars(decimalValue));
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "currency symbol encoding", e);
            crashlytics.log(TAG + " Currency issue\n" + e.toString());
        }
        // The same map feeds both the Clevertap and Firebase events; the response code is turned
        // into a string with + "".
        HashMap<String, Object> eventDataMap = new HashMap<>();
        eventDataMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventDataMap.put("Coupon Code", (response.getRequest().getBody().get("code")).toString());
        eventDataMap.put("Response", response.getBody());
        eventDataMap.put("Response Code", response.getResponseCode() + "");

        EventManager.setClevertapEvents("Apply Coupon Success", eventDataMap);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Apply Coupon Success", eventDataMap);
    }

    @Override
    public void couponAppliedFailed(Response response) {
        if (isAdded()) {
            // A response code of 0 is treated as no connectivity, so the body is not parsed.
            if (response.getResponseCode() == 0) {
                showSnackBar(requireActivity().getString(R.string.no_internet));
            } else {
                try {
                    // Tagging sits inside the try, so a body that Gson cannot parse into CartItems
                    // falls into the catch below and shows the generic cart message.
                    tagApplyCouponFailedEvent(response);
                    String error = "";
                    JSONObject jsonError = new JSONObject(response.getBody());
                    // When "errors" is an object, its first key is put in front of the message
                    // text. The "coupon" array is read when "errors" is an object, and the raw
                    // string when it is a string.
                    if (jsonError.get("errors") instanceof JSONObject) {
                        Iterator<String> keys = jsonError.getJSONObject("errors").keys();
                        error += keys.next().toString() + " " + jsonError.getJSONObject("errors").getJSONArray("coupon").getString(0).toString();
                    } else if (jsonError.get("errors") instanceof String) {
                        error += jsonError.getString("errors");
                    }
                    Log.v("coupon_error", error.trim());
                    // Substring matching maps known server texts to localized strings. For
                    // example, {"errors":{"coupon":["coupon not found"]}} builds "coupon coupon
                    // not found", which contains "coupon not found" and shows coupon_code_msg. Any
                    // unmatched text is shown as the server sent it.
                    if (error.trim().contains("coupon minimum amount not satisfied.")) {
                        showSnackBar(requireActivity().getString(R.string.coupon_code_minimum));
                    } else if (error.trim().contains("coupon not found")) {
                        showSnackBar(requireActivity().getString(R.string.coupon_code_msg));
                    } else if (error.trim().contains("coupon not applicable")) {
                        showSnackBar(requireActivity().getString(R.string.coupon_code_notapplicable));
                    } else {
                        showSnackBar(error);
                    }
                } catch (Exception e) {
                    // Any exception here, whether from JSON parsing, a missing "coupon" array or
                    // tagging, ends in the generic not-applicable-for-cart message and a level-0
                    // crash report.
                    e.printStackTrace();
                    crashlytics.log(TAG + " Coupon Code issue\n" + e.toString());
                    showSnackBar(requireActivity().getString(R.string.coupon_code_notapplicable_cart));
                    CrashReportManager.logException(0, TAG, "Coupon Code improper", e);
                }
            }
        }
    }

    private void tagApplyCouponFailedEvent(Response response) {
        Gson responseCodeGson = new Gson();
        // This overwrites the shared mCartItems with the failure body. A Gson syntax error
        // propagates to couponAppliedFailed's catch.
        mCartItems = responseCodeGson.fromJson(response.getBody(), CartItems.class);
        EventManager.log("Apply coupon failed " + response.getResponseCode() + " " + response.getRequest().getBody().get("code"));
        try {
            String utfValue = mCartItems.getCart().getHexSymbol();
            int decimalValue = Integer.parseInt(utfValue, 16);
            String charValue = String.valueOf(Character.toChars(decimalValue));
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "currency symbol encoding", e);
            crashlytics.log(TAG + " Currency issue\n" + e.toString());
        }
        HashMap<String, Object> eventDataMap = new HashMap<>();
        eventDataMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventDataMap.put("Coupon Code", (response.getRequest().getBody().get("code")).toString());
        eventDataMap.put("Response", response.getBody());
        eventDataMap.put("Response Code", response.getResponseCode() + "");

        EventManager.setClevertapEvents("Apply Coupon Failed", eventDataMap);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Apply Coupon Failed", eventDataMap);
    }

    /**
     * Resets the shared animation set and adds a fade-in only when the wheel's layout is not
     * already on screen. It hides the entry row, the applicability text and the "or" text, which
     * onApplyCouponCodeSuccess fades back in.
     */
    private void showProgressBar() {
        mAnimationSet.reset();
        MaterialProgressDrawable indeterminateDrawable = new MaterialProgressDrawable(mContext, mProgressWheel);
        mProgressWheel.setImageDrawable(indeterminateDrawable);
        if (!mProgressWheelLL.isShown()) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        }
        checkCouponlyl.setVisibility(View.GONE);
        applicabText.setVisibility(View.GONE);
        orText.setVisibility(View.GONE);

    }

    private void showSnackBar(String message) {
        // Anchored to the activity's content view, so it works whatever this fragment's own layout
        // is. With a null listener, Material's Snackbar shows no action button.
        Snackbar snackbar = Snackbar.make(requireActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).setAction("Action", null);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.light_white));
        snackbar.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.checkButton) {
            // Trimmed before both the check and the send, so "  SAVE10 " goes out as "SAVE10".
            couponCode = couponCodeEditText.getText().toString().trim();
            if (couponCode.equalsIgnoreCase("")) {
                showSnackBar(requireActivity().getString(R.string.coupon_code_msg));

            } else {
                couponClickApply(couponCode);
            }
        }
    }

    /**
     * Relies on couponCode having just been set by the adapter's tap callback.
     */
    private void applyCouponCode() {
        couponClickApply(couponCode);
    }

    /**
     * Builds the same headers and PUT as applyCoupon, but sends the given code. On an empty code
     * it also leaves the screen after the snackbar.
     */
    private void couponClickApply(String couponCode) {
        if (!couponCode.trim().equalsIgnoreCase("")) {
            SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Token", requireActivity().getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
            if (mAppSharedPrefs.getLoggedIn()) {
                //add login details into header
                try {
                    String loginResponseString = sharedPreferencesManager.getLoginResponse();
                    JSONObject loginResponseJson = new JSONObject(loginResponseString);
                    JSONObject headersJson = loginResponseJson.getJSONObject("mHeaders");
                    headers.put("access-token", headersJson.getJSONArray("access-token").get(0).toString());
                    headers.put("client", headersJson.getJSONArray("client").get(0).toString());
                    headers.put("token-type", headersJson.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", headersJson.getJSONArray("uid").get(0).toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    crashlytics.log(TAG + " " + "\n" + e.toString());
                }
            }
            //add parameters
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("code", couponCode);
            //API call
            Request request = new Request.RequestBuilder("https://api.shop.example/api/v1/user/cart/assign_coupon", Request.RequestTypeEnum.PUT)
                    .setHeaders(headers)
                    .setBody(parameters)
                    .build();

            mCouponAsync = new CouponAsync(this);
            mCouponAsync.executeTask(request);
        } else {
            showSnackBar(requireActivity().getString(R.string.coupon_code_msg));
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void getCouponCodeList() {
        try {
            mApplyCouponAsync = new ApplyCouponCodeAsync(this);
            String url = MAIN_URL;

            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("Token", requireActivity().getString(R.string.token));
            if (mSharedPreferencesManager.getLoggedIn()) {
                //add login details into header
                try {
                    String loginResponseString = mSharedPreferencesManager.getLoginResponse();
                    JSONObject loginResponseJson = new JSONObject(loginResponseString);
                    JSONObject headersJson = loginResponseJson.getJSONObject("mHeaders");

                    headers.put("access-token", headersJson.getJSONArray("access-token").get(0).toString());
                    headers.put("client", headersJson.getJSONArray("client").get(0).toString());
                    headers.put("token-type", headersJson.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", headersJson.getJSONArray("uid").get(0).toString());
                    headers.put("Country", mSharedPreferencesManager.getCountryCodeNew());
                } catch (Exception e) {
                    e.printStackTrace();
                    crashlytics.log(TAG + " " + "\n" + e.toString());
                }
            }
            // Token is written again with the same value, so its earlier put makes no difference
            // to the final map.
            headers.put("Token", requireActivity().getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);

            Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET)
                    .setHeaders(headers)
                    .build();
            // The result arrives in onApplyCouponCodeSuccess or onApplyCouponCodeFailed.
            mApplyCouponAsync.execute(request);
            mProgressWheelLL.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // The outer catch logs any failure while building or starting the request; no message
            // is shown to the user.
            Logger.d("debuglogging", TAG + " : getUserBankDetails() : exception : " + e.toString());
            AnalyticsHelper.logAppendedException(new StringBuilder(), TAG, " : getUserBankDetails() : error in sending request\n", e);
        }
    }

    @Override
    public void onApplyCouponCodeSuccess(Response response) {
        if (isAdded()) {

            try {
                mProgressWheelLL.setVisibility(View.GONE);
                mProgressWheelLL.setVisibility(View.GONE);
                mAnimationSet.reset();
                // The controls hidden by showProgressBar are faded in before parsing, so they
                // reappear even if the body below fails to parse.
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(checkCouponlyl));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(applicabText));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(orText));
                JSONObject jsonObject = new JSONObject(response.getBody());

                // "data" is read as raw JSON text, and Gson needs the TypeToken to recover the
                // erased ArrayList<CouponApplyModel> element type.
                String couponCodeResponse = jsonObject.getString("data");
                Type listTypeCouponCode = new TypeToken<ArrayList<CouponApplyModel>>() {
                }.getType();
                List<CouponApplyModel> couponApplyList = new Gson().fromJson(couponCodeResponse, listTypeCouponCode);
                // Only coupons flagged for advertising are listed. mCouponApplyList is a field, so
                // it is emptied before each successful load fills it.
                mCouponApplyList.clear();
                for (CouponApplyModel couponModel : couponApplyList) {
                    if (couponModel.isAdvertise()){
                        mCouponApplyList.add(couponModel);
                    }
                }
                couponListRecycleView.setAdapter(mCouponCodeAdapter);
                // Tapping a coupon stores its code in couponCode and runs applyCouponCode, which
                // goes through the same assign-coupon PUT as the check button.
                mCouponCodeAdapter = new CouponCodeAdapter(mContext, mCouponApplyList, currecySymbol, new CouponClickCode() {
                    @Override
                    public void couponApply(String couponcodeText) {
                        couponCode = couponcodeText;
                        applyCouponCode();
                    }
                });
                // Passing false keeps the views already on screen instead of removing and
                // recycling them during the swap.
                couponListRecycleView.swapAdapter(mCouponCodeAdapter, false);

            } catch (Exception e) {
                Logger.d("debuglogging", TAG + " : onCouponCodeListSuccess() : exception : " + e.toString());
                AnalyticsHelper.logAppendedException(new StringBuilder(), TAG, " : onCouponCodeListSuccess()\n", e);
            }
        }
    }

    @Override
    public void onApplyCouponCodeFailed(Response response) {
        if (isAdded()) {
            mProgressWheelLL.setVisibility(View.GONE);
            // A null response, or any code other than 204, shows the no-internet message. 204 is
            // treated as "no coupons" and leaves the list empty without a message.
            if (response != null) {
                int response_code = response.getResponseCode();
                Logger.d("debuglogging", TAG + " : onCouponCodeListFailed() : response code : " + response_code);
                if (response_code != 204) {
                    showSnackBar("No Internet Connection");
                }
            } else {
                LogHelper.logWithBuilder(TAG, " : onCouponCodeListFailed() : response: null", new StringBuilder(), "debuglogging");
                showSnackBar("No Internet Connection");
            }
        }
    }
}
