/*
 * Drives a UPI checkout screen. It reads the payment options passed in its arguments and lists the
 * UPI gateways in a one-column RecyclerView. When a gateway is tapped it creates a store order,
 * then requests a gateway order for that number, then hands the order number to jusPayUtil to
 * start the payment. Each network step runs through an async task that reports back through one of
 * the implemented callback interfaces, under a non-cancelable ProgressDialog that the next
 * callback dismisses. The chosen gateway name, the order number, the merchant id and the return
 * URL are kept in fields shared by these callbacks. The final payment callback opens
 * ThankYouActivity and finishes the host activity.
 */
package com.synera.android.ui.fragments;

import app.diagnostics.PaymentCallbacks;
import app.error.AnalyticsHelper;
import app.adapters.ComposeHelpers;
import app.core.shared.font.adapters.ConcatHelpers;
import app.adapters.ConsentAdapter;
import app.adapters.ReportAdapter;
import app.font.opentype.ErrorBundleAdapter;
import app.font.opentype.MediaBundleAdapter;
import app.font.opentype.MultiTypeAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AddressUtil;
import com.synera.android.Utils.JusPayUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CreateOrderAsync;
import com.synera.android.async.JustPayAsyncTasks.PayPalorderAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.managers.UTMManager;
import com.synera.android.models.OrderPlacedResponse.OrderPlaceResponse;
import com.synera.android.models.PaymentOptionsDetail.AvailablePaymentOptions;
import com.synera.android.models.PaymentRelatedInfo.PaymentRelatedInfo;
import com.synera.android.models.Payu.CreateOrderPayu;
import com.synera.android.models.juspay.Juspay_method_types;
import com.synera.android.models.juspay.Payment_methods;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.activities.ThankYouActivity;
import com.synera.android.ui.adapters.GooglePaymentAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpiPayFragment extends Fragment implements CreateOrderAsync.CreateOrderLoader, GooglePaymentAdapter.UPIClickListener, PayPalorderAsync.PayPalPayOptionsLoader, JusPayUtil.JusPayCallback {
    /**
     * Task for the order POST; kept so the progress dialog's dismiss listener and onDestroy can
     * cancel it.
     */
    CreateOrderAsync mCreateOrderAsync;
    /**
     * UPI gateways parsed in onCreateView; the same list is given to the adapter, so a click
     * position from onUPIClicked indexes straight into it.
     */
    ArrayList<Payment_methods> upi_pay_options = new ArrayList<>();
    ProgressDialog mProgressDialog;
    RecyclerView mRecylerView;
    Context mContext;
    /**
     * Gateway name of the tapped row, set in onUPIClicked; CallJusPay_Payment_Paypal checks it for
     * "gpay" to choose the wallet call or the UPI call.
     */
    String upiCode = "";
    /**
     * Order number from the create-order response; stays empty until createOrderSuccessful runs,
     * and onPayPalOptionsLoaded only starts the payment once it is non-empty.
     */
    String order_number = "";
    FirebaseCrashlytics crashlytics;
    int JUSPAY_REQUEST_CODE = 1000;
    /**
     * Read from the arguments in onCreateView; onStart passes it to jusPayUtil.initialize, so it
     * stays empty if parsing failed.
     */
    String Merchant_Id = "";
    /**
     * Return URL from the arguments, passed as the last argument of both jusPayUtil payment calls.
     */
    String End_Url = "";
    private final static String TAG = UpiPayFragment.class.getSimpleName();
    private TextView mTotalPaymentTextView;
    private String mTotalPaymentString;
    /**
     * Set when the order request starts and when its result arrives; the difference is reported as
     * "Number Of milliseconds Taken" in both order events.
     */
    private long mStartTime;
    private long mEndTime;
    private AvailablePaymentOptions mAvailablePaymentOptions;
    private CreateOrderPayu mCreateOrderPayu;
    private SharedPreferencesManager mAppSharedPrefs;

    /**
     * Recreated in every onStart and registered with this fragment as its callback, so payment
     * results arrive in onPaymentSuccess or onPaymentFailure.
     */
    private JusPayUtil jusPayUtil;

    /**
     * Starts the payment for an order number that the backend already knows about. A gateway name
     * containing "gpay" in any case goes to the wallet request; every other name is sent as the
     * UPI app code. Both branches do nothing if jusPayUtil has not been created. Any exception is
     * printed and the payment is not started.
     */
    private void CallJusPay_Payment_Paypal(String orderNumber) {
        try {
            Log.d(TAG, "CallJusPay_Payment_Paypal: ");
            if (upiCode.toLowerCase().contains("gpay")) {
                JSONObject payload = new JSONObject();
                payload.put("opName", "walletTxn");
                payload.put("paymentMethod", "GOOGLEPAY");

                payload.put("sdkPresent", "ANDROID_GOOGLEPAY");
                payload.put("paymentMethodType", "WALLET");
                payload.put("redirectAfterPayment", true);

                if (jusPayUtil != null) {
                    String token;
                    // The debug build takes the staging token resource and the release build takes
                    // the regular token, so both builds reach the matching backend.
                    if (Utils.isDebug()) {
                        token = getString(R.string.staging_token);
                    } else {
                        token = getString(R.string.token);

                    }
                    jusPayUtil.processGooglePayRequest(token, orderNumber, "walletTxn", "GOOGLEPAY", End_Url);
                }
            } else {
                if (jusPayUtil != null) {
                    String token;
                    if (Utils.isDebug()) {
                        token = getString(R.string.staging_token);
                    } else {
                        token = getString(R.string.token);

                    }
                    // The tapped gateway name goes through unchanged as the UPI app identifier,
                    // together with the order number and return URL.
                    jusPayUtil.processUpiRequest(token, orderNumber, "upiTxn", upiCode, End_Url);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the payment failure callback. It opens ThankYouActivity with the literal "null"
     * failure response and the order total, and needs mAvailablePaymentOptions from onCreateView
     * for the currency symbol. CLEAR_TOP plus finishing the host activity keeps the user from
     * going back into the payment screen.
     */
    private void handlePaymentFailure() {
        Intent intent = new Intent(mContext, ThankYouActivity.class);
        intent.putExtra("ORDER_FAILED_RESPONSE", "null");
        intent.putExtra("PAYMENT_OPTION", "Wallet  Failed");
        intent.putExtra("AMOUNT", PaymentRelatedInfo.ORDER_TOTAL);
        intent.putExtra("HEX_SYMBOL", mAvailablePaymentOptions.getDetails().getHexSymbol());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }

    }

    /**
     * Runs on the payment success callback. The order body and code sent to ThankYouActivity are
     * the ones createOrderSuccessful saved in shared preferences, so that save must happen first.
     * If anything throws, the error is logged, a toast is shown and the user stays on this screen.
     */
    private void navigateToThankYouActivity() {
        try {
            Intent intent = new Intent(mContext, ThankYouActivity.class);
            intent.putExtra("PAYMENT_OPTION", "Wallet Success");

            intent.putExtra("Response Body", mAppSharedPrefs.getCreateOrderResponse());
            intent.putExtra("Response Code", String.valueOf(mAppSharedPrefs.getCreateOrderResponseCode()));
            intent.putExtra("AMOUNT", PaymentRelatedInfo.ORDER_TOTAL);
            intent.putExtra("HEX_SYMBOL", mAvailablePaymentOptions.getDetails().getHexSymbol());
            intent.putExtra("response", new SharedPreferencesManager(Synera.getAppContext()).getCreateOrderResponse());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            if (getActivity() != null) {
                getActivity().finish();
            }
        } catch (Exception e) {
            Log.e(TAG, "navigateToThankYouActivity: " + e);
            Toast.makeText(mContext, "Error in opening Thank You Activity", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Assumes the fragment is attached, because getActivity() is dereferenced to find the root
     * content view the snackbar anchors to.
     */
    private void showSnackBar(String message) {
        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
                .setAction("Action", null);

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.light_white));
        snackbar.show();
    }

    /**
     * Builds one attribute map for the legacy events and sends it under the success tag and under
     * "Create Order Success". It then derives a second map through PaymentCallbacks and enriches
     * it with order number, login type, user name, amounts and an offers summary for the new-event
     * and Firebase trackers. mEndTime must already be set so the duration is meaningful.
     */
    private void tagCreateOrderSuccessEvent(Response response) {
        //CleverTap
        HashMap<String, Object> wallet_PayClevertap = new HashMap<>();

        wallet_PayClevertap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        wallet_PayClevertap.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        wallet_PayClevertap.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        wallet_PayClevertap.put("Response", response.getBody());
        wallet_PayClevertap.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
        wallet_PayClevertap.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
        wallet_PayClevertap.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));
        // The helper takes care of the response code entry in the legacy map, given that key and
        // the response.
        ConsentAdapter.putResponseCode(response, new StringBuilder(), "", wallet_PayClevertap, "Response Code");
        wallet_PayClevertap.put("Pay Type", PaymentActivity.PAYMENT_OPTION);
        wallet_PayClevertap.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));

        EventManager.setClevertapEvents(EventManager.getCreateOrderSuccessEventTag(), wallet_PayClevertap);
        EventManager.setClevertapEvents("Create Order Success", wallet_PayClevertap);

        HashMap wallet_PayNew = PaymentCallbacks.trackNewEventsWithNormalEventAndCleverTap("Create Order Clicked", "Create Order Success", wallet_PayClevertap, wallet_PayClevertap);
        wallet_PayNew.put("Event State", "Success");

        wallet_PayNew.put("Pay Type", PaymentActivity.PAY_TYPE);
        // If the body does not parse as OrderPlaceResponse, the map simply has no "Order Number"
        // entry and tagging goes on.
        try {
            Gson parsegson = new Gson();
            wallet_PayNew.put("Order Number", parsegson.fromJson(response.getBody(), OrderPlaceResponse.class).getNumber());
        } catch (Exception e) {

        }
        wallet_PayNew.put("Email Id", NewEventManager.getEmailId());

        // Login type is checked in a fixed order: Facebook first, then Google, then email. The
        // first flag set wins, and "Could not Identify" covers none.
        if (mAppSharedPrefs.getFbLoggedIn()) {
            wallet_PayNew.put("Login Info", "Facebook");
        } else if (mAppSharedPrefs.getGoogleLoggedIn()) {
            wallet_PayNew.put("Login Info", "Google");
        } else if (mAppSharedPrefs.getEmailLoggedIn()) {
            wallet_PayNew.put("Login Info", "Email");
        } else {
            wallet_PayNew.put("Login Info", "Could not Identify");
        }
        // When there is no user name, or the helper check against an empty value matches, the
        // email stands in as the user name.
        if (mAppSharedPrefs.getUserName() == null || AnalyticsHelper.isCurrentUser(mAppSharedPrefs, "")) {
            wallet_PayNew.put("User Name", mAppSharedPrefs.getUserEmail());
        } else {
            wallet_PayNew.put("User Name", mAppSharedPrefs.getUserName());
        }
        wallet_PayNew.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        // The helper adds the discount and response body to the map and returns the code stored
        // under "Response Code".
        wallet_PayNew.put("Response Code", ErrorBundleAdapter.putBodyAndGetCode(wallet_PayNew, "Product Discount Price", PaymentRelatedInfo.DISCOUNT, response, "Response"));

        wallet_PayNew.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));

        // Offers are the same three amounts as in the failure event, each with a prefix. An amount
        // rejected by StringUtils.isStringZero is skipped, and a summary that is empty after
        // trimming becomes "NA".
        String offers = "";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
            offers = MediaBundleAdapter.appendConcatAndGet(PaymentRelatedInfo.CURRENCY_SYMBOL, PaymentRelatedInfo.REFUND_MONEY, new StringBuilder("mir:"), " ");
        }
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
            offers = MediaBundleAdapter.appendConcatAndGet(PaymentRelatedInfo.CURRENCY_SYMBOL, PaymentRelatedInfo.REFERRAL_DISCOUNT, ComposeHelpers.newBuilderWith(offers, "ref:"), " ");
        }
        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
            offers = MediaBundleAdapter.appendConcatAndGet(PaymentRelatedInfo.CURRENCY_SYMBOL, PaymentRelatedInfo.WALLET_DISCOUNT, ComposeHelpers.newBuilderWith(offers, "wal:"), " ");
        }
        offers = offers.trim();
        if (offers.equals("")) {
            offers = "NA";
        }
        wallet_PayNew.put("Offers", offers);

        NewEventManager.tagNewEvent("Create Order", wallet_PayNew);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", wallet_PayNew);
    }

    /**
     * Reports a failed order request. The legacy map is sent under the success tag, "Create Order
     * Failed" and "Create Order Clicked", and also to Firebase. A second string map for the
     * new-event tracker mirrors the success event with "Event State" set to "Failure". Any
     * exception is caught and logged to Crashlytics, so tagging never breaks the failure flow.
     */
    private void tagEventForCreateOrderFailed(Response response) {
        try {
            HashMap<String, Object> map = new HashMap<>();

            map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            map.put("Response Code", response.getResponseCode() + "");
            // Relies on the Response carrying the Request that produced it, so the failed URL can
            // be reported.
            map.put("Request URL", response.getRequest().getUrl());
            map.put("Response", response.getBody());
            map.put("Pay Type", PaymentActivity.PAYMENT_OPTION);
            map.put("Number Of milliseconds Taken", String.valueOf((mEndTime - mStartTime)));

            EventManager.setClevertapEvents(EventManager.getCreateOrderSuccessEventTag(), map);
            EventManager.setClevertapEvents("Create Order Failed", map);

            EventManager.setClevertapEvents("Create Order Clicked", map);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Create Order Failed", map);

            HashMap<String, String> data = new HashMap<String, String>();
            data.put("Event State", "Failure");

            data.put("Pay Type", PaymentActivity.PAY_TYPE);
            data.put("Email Id", NewEventManager.getEmailId());

            if (mAppSharedPrefs.getFbLoggedIn()) {

                data.put("Login Info", "Facebook");
            } else if (mAppSharedPrefs.getGoogleLoggedIn()) {

                data.put("Login Info", "Google");
            } else if (mAppSharedPrefs.getEmailLoggedIn()) {

                data.put("Login Info", "Email");
            } else {

                data.put("Login Info", "Could not Identify");
            }
            //Name
            if (mAppSharedPrefs.getUserName() == null || mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
                data.put("User Name", mAppSharedPrefs.getUserEmail());
            } else {
                data.put("User Name", mAppSharedPrefs.getUserName());
            }

            data.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
            data.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
            data.put("Response", response.getBody());
            data.put("Response Code", String.valueOf(response.getResponseCode()));

            data.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));

            // Example: with CURRENCY_SYMBOL "Rs", REFUND_MONEY "50" and WALLET_DISCOUNT "20"
            // passing the zero check and the referral skipped, the text is "mir:Rs50 wal:Rs20 ".
            // Trimming drops the trailing space.
            String offers = "";

            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
                offers += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";

            }
            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
                offers += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";

            }
            if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
                offers += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";

            }
            offers = offers.trim();

            if (offers.equals("")) {
                offers = "NA";
            }

            data.put("Offers", offers);
            NewEventManager.tagNewEvent("Create Order", data);

            FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", data);

        } catch (Exception e) {
            e.printStackTrace();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
    }

    /**
     * Called from onResume and from setUserVisibleHint(true), so one visit can be tagged by both
     * paths.
     */
    private void tagScreenVisitEvent() {
        HashMap<String, String> cbd = new HashMap<>();
        cbd.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        EventManager.tagScreenVisitEvent("CBD Visited", cbd);
    }

    @Override
    public void createOrder(String payType) {
        mProgressDialog = ProgressDialog.show(getActivity(), getString(R.string.please_wait), getString(R.string.creating_googlepay_order), true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCreateOrderAsync != null) {
                    mCreateOrderAsync.cancel(true);
                }
            }
        });


        int shipping_id = AddressUtil.getShipping_id();
        int billing_id = AddressUtil.getBilling_id();
        // A shipping id of -1 falls back to the billing id. For example, shipping -1 and billing
        // 42 send "42" as both addresses.
        if (shipping_id == -1)
            shipping_id = billing_id;
        Logger.v("", "Shipping Id: " + shipping_id);
        Logger.v("", "Billing Id: " + billing_id);

        //CleverTap
        mStartTime = System.currentTimeMillis();

        SharedPreferencesManager mSharedPrefs = new SharedPreferencesManager(getActivity());

        //Headers
        HashMap<String, String> mHeaders = new HashMap<>();
        try {
            mHeaders.put("Token", getString(R.string.token));
            Logger.v("", "Token: ***");
            mHeaders.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            Logger.v("", "Device-ID: " + NetworkUtil.getDeviceId(getActivity()));

            // The saved login response must hold an "mHeaders" object whose auth fields are
            // arrays; the first element of each is used. If parsing fails partway, the headers set
            // so far are kept and the request is still sent.
            JSONObject loginResponse = new JSONObject(mSharedPrefs.getLoginResponse());
            JSONObject mHeadersJSON = loginResponse.getJSONObject("mHeaders");

            mHeaders.put("access-token", mHeadersJSON.getJSONArray("access-token").get(0).toString());
            Logger.v("", "Access-Token: ***");
            mHeaders.put("client", mHeadersJSON.getJSONArray("client").get(0).toString());
            Logger.v("", "Client: ***");
            mHeaders.put("token-type", mHeadersJSON.getJSONArray("token-type").get(0).toString());
            Logger.v("", "Token-Type: " + mHeadersJSON.getJSONArray("token-type").get(0).toString());
            mHeaders.put("uid", mHeadersJSON.getJSONArray("uid").get(0).toString());
            Logger.v("", "Uid: ***");
            mHeaders.put("app_source", NetworkUtil.getSource());
            mHeaders.put("app_version", NetworkUtil.getAppVersion());
            mHeaders.put("Sub-App", EventManager.SUB_APP);
        } catch (JSONException e) {
            e.printStackTrace();
            MultiTypeAdapter.logErrorMessage(new StringBuilder(), TAG, " \n", e, crashlytics);
        }

        //JSON Body

        JSONObject json = null;
        // If a put fails, the exception is logged and the request still goes out with whatever the
        // body held, without the "order" key if the failure came before it was added.
        try {
            json = new JSONObject();

            JSONObject jsonOrder = new JSONObject();
            jsonOrder.put("shipping_address", String.valueOf(shipping_id));
            jsonOrder.put("billing_address", String.valueOf(billing_id));
            jsonOrder.put("pay_type", payType);
            jsonOrder.put("utm", UTMManager.getInstance().getJson());
            // Reads mAvailablePaymentOptions, so onCreateView must have parsed the arguments
            // before any order can be created.
            jsonOrder.put("prepaid_discount", mAvailablePaymentOptions.getDetails().getPrepaidDiscount());

            json.put("order", jsonOrder);
            Logger.v("ORDERS", "ORDERS: " + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            MultiTypeAdapter.logErrorMessage(new StringBuilder(), TAG, " \n", e, crashlytics);
        }

        //Request
        Request request = new Request.RequestBuilder("https://api.storefront.example/api/v1/user/orders", Request.RequestTypeEnum.POST)
                .setHeaders(mHeaders)
                .setBodyJson(json)
                .build();

        // The task gets this fragment as its loader, which is how the result comes back to the two
        // callbacks below.
        mCreateOrderAsync = new CreateOrderAsync(this);
        mCreateOrderAsync.executeTask(request);

    }

    @Override
    public void createOrderFailed(Response response) {
        if (!isAdded()) {
            return;
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        mEndTime = System.currentTimeMillis();

        //No Internet Connected
        if (response.getResponseCode() == 0) {
            showSnackBar("No Internet Connection");
        }

        //Unprocessable Entitity
        else if (response.getResponseCode() == 422) {
            if (isAdded()) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getBody());
                    Toast.makeText(getActivity(), jsonObject.getString("errors"), Toast.LENGTH_LONG).show();
                    Utils.startTabbedHomeActivityWithTarget(getActivity(), "Cart");
                    getActivity().finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    StringBuilder hi = new StringBuilder();
                    ReportAdapter.appendResponseBody(hi, TAG, " Create order failed ", response, "\n");
                    com.synera.android.Utils.CrashAndDebugLogHelpers.appendExceptionAndLog(e, hi, crashlytics);
                }
            }
        }
        //Any other Error
        else {
            // Any other code gets a generic toast, and the body is written to the Crashlytics log.
            Toast.makeText(getActivity(), "Some Error Ocurred", Toast.LENGTH_SHORT).show();
            String string = TAG + " Create order failed " + response.getBody() + "\n";
            crashlytics.log(string);
        }
        //CleverTap & Firebase
        tagEventForCreateOrderFailed(response);
    }

    @Override
    public void createOrderSuccessful(Response response) {

        try {
            if (!isAdded()) {
                return;
            }
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mEndTime = System.currentTimeMillis();
            Gson gson = new Gson();
            mCreateOrderPayu = gson.fromJson(response.getBody(), CreateOrderPayu.class);
            order_number = mCreateOrderPayu.getNumber();

            mAppSharedPrefs.setCreateOrderResponse(response.getBody());
            mAppSharedPrefs.setCreateOrderResponseCode(response.getResponseCode());

            loadPayPalPaymentOptions(mCreateOrderPayu.getNumber());

            tagCreateOrderSuccessEvent(response);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPayPalPaymentOptions(String orderNumber) {
        final PayPalorderAsync mJusPay_PaypalAsync = new PayPalorderAsync(this);
        SharedPreferencesManager mSharedPrefs=new SharedPreferencesManager(getActivity());
        mProgressDialog = ProgressDialog.show(getActivity(), getString(R.string.please_wait), getString(R.string.creating_juspay), true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mJusPay_PaypalAsync != null) {
                    mJusPay_PaypalAsync.cancel(true);
                }
            }
        });

        HashMap<String, String> mHeaders = new HashMap<>();
        try {
            mHeaders.put("Token", getString(R.string.token));
            mHeaders.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));

            JSONObject loginResponse = new JSONObject(mSharedPrefs.getLoginResponse());
            JSONObject mHeadersJSON = loginResponse.getJSONObject("mHeaders");

            mHeaders.put("access-token", mHeadersJSON.getJSONArray("access-token").get(0).toString());
            mHeaders.put("client", mHeadersJSON.getJSONArray("client").get(0).toString());
            mHeaders.put("token-type", mHeadersJSON.getJSONArray("token-type").get(0).toString());
            mHeaders.put("uid", mHeadersJSON.getJSONArray("uid").get(0).toString());
            mHeaders.put("app_source", NetworkUtil.getSource());
            mHeaders.put("app_version", NetworkUtil.getAppVersion());
            mHeaders.put("Sub-App", EventManager.SUB_APP);
        } catch (JSONException e) {
            e.printStackTrace();
            MultiTypeAdapter.logErrorMessage(new StringBuilder(), TAG, " \n", e, crashlytics);
        }

        // The order number is joined to the query as the number parameter.
        String url = ConcatHelpers.concatStrings("https://api.storefront.example/api/v1/juspay/create_order?number=", orderNumber);

        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(mHeaders).build();

        mJusPay_PaypalAsync.executeTask(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for building intents and toasts after the payment callbacks.
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Application context is used, so this preferences manager does not hold on to the
        // activity.
        mAppSharedPrefs = new SharedPreferencesManager(Synera.getAppContext());
        //CrashLytics
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_wallet_payment, container, false);

        try {

            Bundle mArgs = getArguments();
            String mAvailableOptionsString = mArgs.getString("AVAILABLE_PAY_OPTIONS");
            mTotalPaymentString = mArgs.getString("You Pay");

            Logger.v("", "AVAILABLE OPTIONS: " + mAvailableOptionsString);

            Gson gson = new Gson();
            mAvailablePaymentOptions = gson.fromJson(mAvailableOptionsString, AvailablePaymentOptions.class);
            upi_pay_options = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(mAvailableOptionsString);
            JSONObject details = jsonObject.getJSONObject("details");
            JSONObject juspay_payment_options = details.getJSONObject("juspay_payment_options");
            JSONArray payment_method_types = juspay_payment_options.getJSONArray("payment_method_types");
            JSONObject merchant = jsonObject.getJSONObject("details").getJSONObject("juspay_payment_options");
            Merchant_Id = merchant.getString("merchant_id");
            End_Url = merchant.getString("return_url");
            // Each method type whose name contains "upi" in any case clears the list before its
            // methods are copied in. So if several types match, only the last one's gateways
            // remain.
            for (int i = 0; i < payment_method_types.length(); i++) {
                Juspay_method_types juspay_method_types = gson.fromJson(payment_method_types.get(i).toString(), Juspay_method_types.class);
                if (juspay_method_types.getName().toLowerCase().contains("upi")) {
                    upi_pay_options.clear();
                    for (int j = 0; j < juspay_method_types.getPayment_methods().size(); j++) {
                        Log.e("jsonObject_juspay", juspay_method_types.getName() + "");
                        // Only gateway name, logo and name are copied into fresh objects, which is
                        // all the adapter and onUPIClicked use.
                        Payment_methods pays_methods = new Payment_methods();
                        pays_methods.setGateway_name(juspay_method_types.getPayment_methods().get(j).getGateway_name());
                        pays_methods.setLogo(juspay_method_types.getPayment_methods().get(j).getLogo());
                        pays_methods.setName(juspay_method_types.getPayment_methods().get(j).getName());
                        upi_pay_options.add(pays_methods);
                    }

                }
            }


            mRecylerView = (RecyclerView) rootView.findViewById(R.id.mRecylerView);
            mRecylerView.setHasFixedSize(true);

            // A grid with a span count of 1 lays the gateways out as a single column.
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 1);
            mRecylerView.setLayoutManager(mGridLayoutManager);
            GooglePaymentAdapter adapter = new GooglePaymentAdapter(getActivity(), upi_pay_options, this);
            mRecylerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            //Back Button
            RelativeLayout backBtnLayout = (RelativeLayout) rootView.findViewById(R.id.backBtnLayout);
            backBtnLayout.setVisibility(View.VISIBLE);
            // Back pops this fragment off the host's back stack after hiding the keyboard.
            backBtnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.hideSoftKeyboard(getActivity(), v);
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    manager.popBackStack();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return rootView;

    }

    @Override
    public void onDestroy() {
        // Cancels a pending order request. Dismissing whichever dialog is showing also fires its
        // listener, which cancels the task that dialog belongs to.
        if (mCreateOrderAsync != null) {
            mCreateOrderAsync.cancel(true);
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPayPalOptionsLoaded(Response response) {
        Log.e("response", "juspay" + response.toString());

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if(!order_number.isEmpty()){
            CallJusPay_Payment_Paypal(order_number);
        }
    }

    @Override
    public void onPayPalOptionsLoadedFailed(Response response) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        Log.e("response", "juspay" + response.toString());

    }


    @Override
    public void onPaymentSuccess(String response) {
        navigateToThankYouActivity();
    }

    @Override
    public void onPaymentFailure(String errorMessage) {
        handlePaymentFailure();
    }

    @Override
    public void onResume() {
        super.onResume();
        tagScreenVisitEvent();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds a fixed key and value to the saved state before the superclass writes its own.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            jusPayUtil = new JusPayUtil();
            jusPayUtil.setCallback(this); // Set the callback
            jusPayUtil.initialize(getActivity(), Merchant_Id); // Initialize the SDK
        }
    }


    @Override
    public void onUPIClicked(View view, int position) {
        upiCode = upi_pay_options.get(position).getGateway_name();
        createOrder("UPI");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            tagScreenVisitEvent();
    }

}
