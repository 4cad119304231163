/*
 * Shows the wallet payment methods listed in a JSON argument and, when one is tapped, places the
 * order and hands it to a payment SDK, then opens ThankYouActivity with the outcome. onCreateView
 * parses the argument into the wallet list, merchant id and return URL, and onStart later
 * initializes JusPayUtil with that merchant id. A tap stores the gateway name, createOrder POSTs
 * the order, and createOrderSuccessful keeps the order number and starts a GET through
 * PayPalorderAsync. onPayPalOptionsLoaded then calls processRequest, and JusPayUtil's success or
 * failure callback picks the result screen. A single progress dialog spans both requests, and
 * analytics events are tagged on create-order success and failure.
 */
package com.synera.android.ui.fragments;

import app.adapters.ComposeHelpers;
import app.adapters.ConsentAdapter;
import app.adapters.MultiAdapter;
import app.adapters.ReportAdapter;
import app.diagnostics.PaymentCallbacks;
import app.error.AnalyticsHelper;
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

import androidx.collection.ExceptionLogger;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AddressUtil;
import com.synera.android.Utils.JusPayUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CoreAsync;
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
import com.synera.android.ui.adapters.WalletPaymentAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletPaymentFragment extends Fragment implements CreateOrderAsync.CreateOrderLoader, WalletPaymentAdapter.WalletClickListener, PayPalorderAsync.PayPalPayOptionsLoader, JusPayUtil.JusPayCallback {
    private static final String TAG = WalletPaymentFragment.class.getSimpleName();
    /**
     * Held so that dismissing the progress dialog and onDestroy can both cancel the running
     * create-order request.
     */
    CreateOrderAsync mCreateOrderAsync;
    /**
     * Shown by createOrder and kept up across both network steps; closed by the create-order
     * failure path, the second request's callbacks or onDestroy.
     */
    ProgressDialog mProgressDialog;
    RecyclerView mRecylerView;
    Context mContext;
    /**
     * Backing list handed to WalletPaymentAdapter; onWalletClicked indexes into it by adapter
     * position, so the two must stay in the same order.
     */
    ArrayList<Payment_methods> wallet_pay_options = new ArrayList<Payment_methods>();
    private SharedPreferencesManager mAppSharedPrefs;
    private TextView mTotalPaymentTextView;
    private String mTotalPaymentString;
    private long mStartTime, mEndTime;
    private AvailablePaymentOptions mAvailablePaymentOptions;
    private CreateOrderPayu mCreateOrderPayu;
   private JusPayUtil jusPayUtil;
    int JUSPAY_REQUEST_CODE = 1000;
    FirebaseCrashlytics crashlytics;
    /**
     * Stays empty until createOrderSuccessful parses a response, and onPayPalOptionsLoaded starts
     * the SDK payment only once it is non-empty.
     */
    String order_number = "";
    /**
     * Gateway name of the wallet the user tapped, set before the order is created and read later
     * when the SDK request is sent.
     */
    String walletCode = "";
   /**
    * Both values come from the juspay_payment_options object in the arguments; they stay empty
    * strings if that parse fails.
    */
   String Merchant_Id = "";
 String End_Url = "";
    public WalletPaymentFragment() {
    }

    /**
     * Starts the SDK payment for the given order, using the staging token in debug builds and the
     * release token otherwise, the fixed transaction type "walletTxn", the tapped wallet's gateway
     * name and the return URL from the arguments. It does nothing if onStart has not yet created
     * jusPayUtil, and any exception from the SDK call is printed rather than rethrown.
     */
    private void CallJusPay_Payment_Paypal(String order_number) {
        try {
            if (jusPayUtil != null) {
                jusPayUtil.processRequest(Utils.isDebug() ? getString(R.string.staging_token) : getString(R.string.token), order_number, "walletTxn", walletCode, End_Url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens ThankYouActivity with failure extras; the failed-response extra is the literal text
     * "null", not a null value. CLEAR_TOP plus finishing the host activity returns the user to the
     * result screen without leaving the payment screens behind.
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
     * Builds the success screen from the create-order body and code that createOrderSuccessful
     * saved to preferences, so it depends on that save having happened first. The body is sent
     * twice, under "Response Body" and "response", the second read through a new preferences
     * instance on the app context. Any failure is logged and shown as a long toast instead of
     * crashing.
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

    private void showSnackBar(String message) {
        // Anchors on the activity's content view, so it needs the fragment to still be attached to
        // an activity.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).setAction("Action", null);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.light_white));
        snackbar.show();
    }

    /**
     * Reports a successful order in two forms: first a flat property map sent under two event
     * names, then a richer map built by PaymentCallbacks.trackEvents and sent to NewEventManager
     * and Firebase Analytics.
     */
    private void tagCreateOrderSuccessEvent(Response response) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        properties.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        properties.put("Response", response.getBody());
        properties.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
        properties.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
        properties.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));
        MultiAdapter.putResponseCode(response, new StringBuilder(), "", properties, "Response Code");
        properties.put("Pay Type", PaymentActivity.PAYMENT_OPTION);
        // Elapsed time is the difference of the two stored timestamps as a string; for example a
        // start of 1000 and an end of 1350 give "350".
        properties.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.setClevertapEvents(EventManager.getCreateOrderSuccessEventTag(), properties);
        EventManager.setClevertapEvents("Create Order Success", properties);
        HashMap eventTag = PaymentCallbacks.trackEvents("Create Order Clicked", "Create Order Success", properties, properties);
        eventTag.put("Event State", "Success");
        eventTag.put("Pay Type", PaymentActivity.PAY_TYPE);
        // Reading the order number is best effort, so a body that does not parse as
        // OrderPlaceResponse leaves the key out rather than stopping the event.
        try {
            Gson gson = new Gson();
            eventTag.put("Order Number", gson.fromJson(response.getBody(), OrderPlaceResponse.class).getNumber());
        } catch (Exception e) {
            //ignore exception
        }
        eventTag.put("Email Id", NewEventManager.getEmailId());

        // Login source is the first matching flag in the fixed order Facebook, Google, Email, with
        // "Could not Identify" as the fallback.
        if (mAppSharedPrefs.getFbLoggedIn()) {
            eventTag.put("Login Info", "Facebook");
        } else if (mAppSharedPrefs.getGoogleLoggedIn()) {
            eventTag.put("Login Info", "Google");
        } else if (mAppSharedPrefs.getEmailLoggedIn()) {
            eventTag.put("Login Info", "Email");
        } else {
            eventTag.put("Login Info", "Could not Identify");
        }

        // Uses the stored user name when it is non-null and the helper check against an empty
        // string fails; otherwise it falls back to the stored email.
        if (mAppSharedPrefs.getUserName() != null && !AnalyticsHelper.isCurrentUser(mAppSharedPrefs, "")) {
            eventTag.put("User Name", mAppSharedPrefs.getUserName());
        } else {
            eventTag.put("User Name", mAppSharedPrefs.getUserEmail());
        }
        String offerString = "";
        eventTag.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        eventTag.put("Response Code", ErrorBundleAdapter.putBodyAndGetCode(eventTag, "Product Discount Price", PaymentRelatedInfo.DISCOUNT, response, "Response"));
        eventTag.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));

        // Each non-zero amount among refund money, referral discount and wallet discount adds a
        // segment tagged "mir:", "ref:" or "wal:", built through the helper methods; amounts that
        // StringUtils.isStringZero treats as zero are skipped.
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
            StringBuilder stringBuilder = new StringBuilder("mir:");
            offerString = MediaBundleAdapter.appendConcatAndGet(PaymentRelatedInfo.CURRENCY_SYMBOL, PaymentRelatedInfo.REFUND_MONEY, stringBuilder, " ");
        }
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
            StringBuilder stringBuilder = ReportAdapter.newBuilderWith(offerString, "ref:");
            offerString = MediaBundleAdapter.appendConcatAndGet(PaymentRelatedInfo.CURRENCY_SYMBOL, PaymentRelatedInfo.REFERRAL_DISCOUNT, stringBuilder, " ");
        }
        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
            StringBuilder stringBuilder = ReportAdapter.newBuilderWith(offerString, "wal:");
            offerString = MediaBundleAdapter.appendConcatAndGet(PaymentRelatedInfo.CURRENCY_SYMBOL, PaymentRelatedInfo.WALLET_DISCOUNT, stringBuilder, " ");
        }
        offerString = offerString.trim();
        // When no amount applied, the trimmed string is empty and "NA" is reported instead.
        eventTag.put("Offers", offerString.equals("") ? "NA" : offerString);
        NewEventManager.tagNewEvent("Create Order", eventTag);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", eventTag);
    }

    /**
     * Reports a failed order: the flat property map goes out under several CleverTap event names
     * and to Firebase, then a second string map carries state "Failure" plus user, amount and
     * offer details. The whole body sits in one try block, so a missing field such as the request
     * URL only logs to Crashlytics and skips the rest.
     */
    private void tagEventForCreateOrderFailed(Response response) {
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put(EventManager.getEmailIdKey(),
                    EventManager.getEmailIdValue());
            properties.put("Response Code", response.getResponseCode() + "");
            properties.put("Request URL", response.getRequest().getUrl());
            properties.put("Response", response.getBody());
            properties.put("Pay Type", PaymentActivity.PAYMENT_OPTION);
            properties.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
            EventManager.setClevertapEvents(EventManager.getCreateOrderSuccessEventTag(), properties);
            EventManager.setClevertapEvents("Create Order Failed", properties);
            EventManager.setClevertapEvents("Create Order Clicked", properties);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Create Order Failed", properties);
            HashMap<String, String> properties1 = new HashMap<>();
            properties1.put("Event State", "Failure");
            properties1.put("Pay Type", PaymentActivity.PAY_TYPE);
            properties1.put("Email Id", NewEventManager.getEmailId());
            if (mAppSharedPrefs.getFbLoggedIn()) {
                properties1.put("Login Info", "Facebook");
            } else if (mAppSharedPrefs.getGoogleLoggedIn()) {
                properties1.put("Login Info", "Google");
            } else if (mAppSharedPrefs.getEmailLoggedIn()) {
                properties1.put("Login Info", "Email");
            } else {
                properties1.put("Login Info", "Could not Identify");
            }
            // A user name that is null or only whitespace falls back to the stored email.
            if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
                properties1.put("User Name", mAppSharedPrefs.getUserName());
            } else {
                properties1.put("User Name", mAppSharedPrefs.getUserEmail());
            }
            String offerString = "";
            properties1.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
            properties1.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
            properties1.put("Response", response.getBody());
            properties1.put("Response Code", String.valueOf(response.getResponseCode()));
            properties1.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
            // For example, with symbol "₹", refund "50", referral "0" and wallet "20", the steps
            // give "mir:₹50 wal:₹20 ", which the trim below turns into "mir:₹50 wal:₹20".
            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
                offerString = offerString + "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";
            }
            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
                offerString = offerString + "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
            }
            if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
                offerString = offerString + "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";
            }
            offerString = offerString.trim();
            properties1.put("Offers", offerString.equals("") ? "NA" : offerString);
            NewEventManager.tagNewEvent("Create Order", properties1);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", properties1);
        } catch (Exception e) {
            e.printStackTrace();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
    }

    private void tagScreenVisitEvent() {
        HashMap<String, String> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(),
                EventManager.getEmailIdValue());
        EventManager.tagScreenVisitEvent("CBD Visited", properties);
    }

    @Override
    public void createOrder(String payType) {
        // The dialog cannot be cancelled by the user, and its dismiss listener cancels the
        // create-order task. So every later dismiss also sends a cancel to that task, including
        // the dismiss after it has already finished.
        mProgressDialog = ProgressDialog.show(getActivity(), getString(R.string.please_wait), getString(R.string.creating_wallet_order), true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mCreateOrderAsync != null) {
                    mCreateOrderAsync.cancel(true);
                }
            }
        });
        int shippingAddressId = AddressUtil.getShipping_id();
        int billingAddressId = AddressUtil.getBilling_id();
        // A shipping id of -1 means none was chosen, so the billing address is used for both; for
        // example shipping -1 and billing 42 send "42" for both fields.
        shippingAddressId = (shippingAddressId == -1) ? billingAddressId : shippingAddressId;
        Logger.v("", "Shipping Id: " + shippingAddressId);
        Logger.v("", "Billing Id: " + billingAddressId);
        // Start of the timing window reported in the create-order analytics events.
        mStartTime = System.currentTimeMillis();
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        HashMap<String, String> headers = new HashMap<>();
        try {
            headers.put("Token", getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            Logger.v("", "Device-ID: " + NetworkUtil.getDeviceId(getActivity()));
            // The saved login response holds an "mHeaders" object whose keys map to arrays, and
            // the first element of each array becomes the header value; for example {"uid":["u1"]}
            // gives the header uid: u1. A missing key throws JSONException, which is logged, and
            // the request goes out with only the headers added before it.
            JSONObject loginResponse = new JSONObject(sharedPreferencesManager.getLoginResponse());
            JSONObject jsonObject = loginResponse.getJSONObject("mHeaders");
            headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());
            headers.put("client", jsonObject.getJSONArray("client").get(0).toString());
            headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());
            Logger.v("", "Token-Type: " + jsonObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());
            Logger.v("", "Uid: " + jsonObject.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
        } catch (JSONException e) {
            e.printStackTrace();
            MultiTypeAdapter.logErrorMessage(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
        JSONObject orderObj = null;
        try {
            // The body has the form
            // {"order":{"shipping_address":"42","billing_address":"42","pay_type":"WALLET","utm":...,"prepaid_discount":...}},
            // with ids sent as strings and the discount taken from the parsed payment options.
            orderObj = new JSONObject();
            JSONObject json = new JSONObject();
            json.put("shipping_address", String.valueOf(shippingAddressId));
            json.put("billing_address", String.valueOf(billingAddressId));
            json.put("pay_type", payType);
            json.put("utm", UTMManager.getInstance().getJson());
            json.put("prepaid_discount", mAvailablePaymentOptions.getDetails().getPrepaidDiscount());
            orderObj.put("order", json);
            Logger.v("ORDERS", "ORDERS: " + orderObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            MultiTypeAdapter.logErrorMessage(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
        String url = "https://api.storefront.example/api/v1/user/orders";
        Request request = new Request.RequestBuilder(url,
                Request.RequestTypeEnum.POST).setHeaders(headers).setBodyJson(orderObj).build();
        // A fresh task is made for each order, and its result comes back through
        // createOrderSuccessful or createOrderFailed on this fragment.
        mCreateOrderAsync = new CreateOrderAsync(this);
        mCreateOrderAsync.executeTask(request);
    }

    @Override
    public void createOrderFailed(Response response) {
        // Callbacks that arrive after the fragment is detached are ignored entirely, including the
        // analytics event.
        if (isAdded()) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            // End of the timing window, so the failure event reports how long the request took.
            mEndTime = System.currentTimeMillis();

            // A response code of 0 is treated as no connectivity and shown as a snackbar.
            if (response.getResponseCode() == 0) {
                showSnackBar("No Internet Connection");
            } else if (response.getResponseCode() == 422) {
                if (isAdded()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.getBody());
                        Toast.makeText(getActivity(), jsonObject.getString("errors"), Toast.LENGTH_LONG).show();

                        Utils.startTabbedHomeActivityWithTarget(getActivity(), "Cart");
                        getActivity().finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        StringBuilder stringBuilder = new StringBuilder();
                        ComposeHelpers.appendResponseBody(stringBuilder, TAG, " Create order failed ",
                                                          response, "\n");
                        ExceptionLogger.logException(e, stringBuilder, crashlytics);
                    }
                }
            } else {
                // Any other code shows a generic toast and writes the body to the Crashlytics log.
                Toast.makeText(getActivity(), "Some Error Ocurred", Toast.LENGTH_SHORT).show();
                crashlytics.log(TAG + " Create order failed " + response.getBody() + "\n");
            }
            tagEventForCreateOrderFailed(response);
        }
    }

    @Override
    public void createOrderSuccessful(Response response) {

        try {
            if (isAdded()) {
                // Parses the order, keeps its number for the SDK step, and persists the raw body
                // and code for the success screen before starting the second request. A malformed
                // body is caught here, so no second request is made and no success event is
                // tagged.
                mCreateOrderPayu = new Gson().fromJson(response.getBody(), CreateOrderPayu.class);

                order_number = mCreateOrderPayu.getNumber();
                mAppSharedPrefs.setCreateOrderResponse(response.getBody());
                mAppSharedPrefs.setCreateOrderResponseCode(response.getResponseCode());
                loadPayPalPaymentOptions(mCreateOrderPayu.getNumber());

                tagCreateOrderSuccessEvent(response);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPayPalPaymentOptions(String order_number) {

        CoreAsync<Request, Void, Response> paypalorderAsync = new PayPalorderAsync(this);
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        HashMap<String, String> headers = new HashMap<>();
        try {
            headers.put("Token", getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            JSONObject loginResponse = new JSONObject(sharedPreferencesManager.getLoginResponse());
            JSONObject jsonObject = loginResponse.getJSONObject("mHeaders");
            headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());
            headers.put("client", jsonObject.getJSONArray("client").get(0).toString());
            headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());

            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
        } catch (JSONException e) {
            e.printStackTrace();
            MultiTypeAdapter.logErrorMessage(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
        String url = ConsentAdapter.concatStrings("https://api.storefront.example/api/v1/juspay/create_order?number=", order_number);
        paypalorderAsync.executeTask(new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(headers).build());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the result-screen intents and the toast, which run after asynchronous
        // callbacks.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are bound to the app context, so they do not depend on the hosting activity.
        mAppSharedPrefs = new SharedPreferencesManager(Synera.getAppContext());
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_wallet_payment, container, false);

        try {
            // The arguments must hold "AVAILABLE_PAY_OPTIONS" as JSON with
            // details.juspay_payment_options, which carries merchant_id, return_url and the
            // payment_method_types array. If any of these keys is missing, the JSONException is
            // caught before the list is built, and the RecyclerView is left without an adapter.
            Bundle bundle = this.getArguments();
            String available_paymentOptionsJson = bundle.getString("AVAILABLE_PAY_OPTIONS");
            mTotalPaymentString = bundle.getString("You Pay");
            Logger.v("OrderStatusTag", "AVAILABLE OPTIONS: " + available_paymentOptionsJson);
            Gson gson = new Gson();
            mAvailablePaymentOptions = gson.fromJson(available_paymentOptionsJson, AvailablePaymentOptions.class);
            JSONArray payment_methods_array = new JSONObject(available_paymentOptionsJson).getJSONObject("details").getJSONObject("juspay_payment_options").getJSONArray("payment_method_types");
            JSONObject merchent_id = new JSONObject(available_paymentOptionsJson).getJSONObject("details").getJSONObject("juspay_payment_options");
            Merchant_Id = merchent_id.getString("merchant_id");
            End_Url = merchent_id.getString("return_url");

            for (int i = 0; i < payment_methods_array.length(); i++) {

                Juspay_method_types payment_methods = gson.fromJson(payment_methods_array.get(i).toString(), Juspay_method_types.class);

                // The match is a case-insensitive substring test on the type name, and the list is
                // cleared on each match, so if several types match only the last one's methods are
                // shown. For example, types "Cards" and "Wallets" yield just the methods under
                // "Wallets".
                if (payment_methods.getName().toLowerCase().contains("wallet")) {
                    wallet_pay_options.clear();
                    for (int j = 0; j < payment_methods.getPayment_methods().size(); j++) {
                        // Only the gateway name, logo and name are copied into fresh objects, so
                        // any other field of the parsed methods is dropped.
                        Payment_methods walletOption = new Payment_methods();

                        walletOption.setGateway_name(payment_methods.getPayment_methods().get(j).getGateway_name());
                        walletOption.setLogo(payment_methods.getPayment_methods().get(j).getLogo());
                        walletOption.setName(payment_methods.getPayment_methods().get(j).getName());
                        wallet_pay_options.add(walletOption);
                    }
                }
            }
            //RecyclerView
            mRecylerView = (RecyclerView) view.findViewById(R.id.mRecylerView);
            mRecylerView.setHasFixedSize(true);
            //Layout Managers:
            RecyclerView.LayoutManager RecyclerViewLayoutManager = new GridLayoutManager(getActivity(), 1);
            mRecylerView.setLayoutManager(RecyclerViewLayoutManager);
            RecyclerView.Adapter MyRecycleViewadapter = new WalletPaymentAdapter(getActivity(), wallet_pay_options, this);
            mRecylerView.setAdapter(MyRecycleViewadapter);
            MyRecycleViewadapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RelativeLayout mBackButton = (RelativeLayout) view.findViewById(R.id.backBtnLayout);
        mBackButton.setVisibility(View.VISIBLE);
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity(), view);
                // Going back pops this fragment off the activity's back stack.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        // Cancels a create-order request that is still running and closes the dialog, so neither
        // outlives the fragment; the dismiss also fires the dialog's own cancel listener.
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

        JsonParser jsonParser = new JsonParser();
        // The body is parsed as a JSON object and logged; the cast throws if the body is another
        // kind of JSON value.
        JsonObject jsonObject1 = (JsonObject) jsonParser.parse(response.getBody());
        jsonObject1.get("payment_links");

        Log.e("json", "" + jsonObject1.toString());
        // The SDK call needs the order number saved by createOrderSuccessful, and it is skipped
        // while that is still empty.
        if (!order_number.isEmpty()) {
            CallJusPay_Payment_Paypal(order_number);
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();

    }

    @Override
    public void onPayPalOptionsLoadedFailed(Response response) {
        // On failure the dialog closes and the response is only logged, leaving the user on the
        // wallet list to try again.
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
        Log.e("response", "juspay" + response.toString());
    }

    @Override
    public void onPaymentFailure(String message) {
        // The SDK's message is not used; every failure leads to the same result screen.
        handlePaymentFailure();
    }

    @Override
    public void onPaymentSuccess(String message) {
        // The message is ignored here too; the success screen is built from the saved create-order
        // response.
        navigateToThankYouActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen visits are also tagged from setUserVisibleHint, so both paths can fire for one
        // visit.
        EventManager.tagAppFlow("Cash Before Delivery Screen");
        tagScreenVisitEvent();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A fixed key-value pair is added before the state is saved, so outState always holds at
        // least one entry.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
                "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getActivity() != null) {
            // A new JusPayUtil is built on every start and set up with the merchant id that
            // onCreateView parsed earlier, which leaves it empty if that parse failed.
            jusPayUtil = new JusPayUtil();
            jusPayUtil.setCallback(this);
            jusPayUtil.initialize(getActivity(),Merchant_Id);
        }
    }

    @Override
    public void onWalletClicked(View view, int position) {
        // The gateway name must be stored before the order starts, because the SDK call reads
        // walletCode only after both requests finish. The position must fall inside the list that
        // the adapter was given.
        walletCode = wallet_pay_options.get(position).getGateway_name();
        createOrder("WALLET");

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tags a screen visit each time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            tagScreenVisitEvent();
        }
    }

}
