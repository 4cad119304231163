/*
 * Shows the saved Juspay cards listed in the payment-options JSON passed in the fragment
 * arguments, and pays with the card the user taps. A tap stores the card position and the typed
 * CVV, then createOrder POSTs an order. On success the order number is kept and
 * loadPayPalPaymentOptions requests the Juspay order for it; only when that request returns with a
 * non-empty CVV is the card transaction handed to JusPayUtil, whose callback opens the thank-you
 * screen with the outcome. Merchant_Id and End_Url are read in onCreateView, which runs before
 * onStart initialises JusPayUtil with Merchant_Id, and one progress-dialog field is reused by both
 * network steps.
 */
package com.synera.android.ui.fragments;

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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.synera.android.models.juspay.Juspay_saved_cards;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.adapters.JusPay_Storedcards_Adapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for every asynchronous step it starts: the adapter's card tap,
 * CreateOrderAsync, PayPalorderAsync and JusPayUtil's payment result. Each step's result therefore
 * comes back through one of the overridden methods below, which start the next step.
 */
public class JusPay_StoredCardsFragment extends Fragment implements PayPalorderAsync.PayPalPayOptionsLoader, CreateOrderAsync.CreateOrderLoader, JusPay_Storedcards_Adapter.StoreCardClickListener, JusPayUtil.JusPayCallback {

    /**
     * Prefix at the start of every Crashlytics log line this fragment writes.
     */
    private static final String TAG = "WalletPaymentFragment";
    /**
     * Obtained in onCreate; the catch blocks check it for null before logging.
     */
    FirebaseCrashlytics crashlytics;

    Context mContext;
    RecyclerView mRecylerView;
    ProgressDialog mProgressDialog;
    CreateOrderAsync mCreateOrderAsync;
    /**
     * Merchant_Id and End_Url are filled in onCreateView from details.juspay_payment_options.
     * order_number is set in createOrderSuccessful and read when the card transaction is sent. All
     * three stay empty until then.
     */
    String Merchant_Id = "", End_Url = "", order_number = "";
    int JUSPAY_REQUEST_CODE = 1000;
    /**
     * Built once in onCreateView and handed to the adapter, so the positions the adapter reports
     * index straight into this list.
     */
    ArrayList<Juspay_saved_cards> juspay_savecards;
    private AvailablePaymentOptions mAvailablePaymentOptions;
    /**
     * Written by the card tap and read only after two network round-trips finish; a second tap in
     * between overwrites it, together with txt_cardcvv.
     */
    int selected_position = 0;
    private CreateOrderPayu mCreateOrderPayu;
    private SharedPreferencesManager mAppSharedPrefs;
    private TextView mTotalPaymentTextView;
    /**
     * mStartTime is set when createOrder sends the request; mEndTime is set in createOrderFailed.
     * Their difference is reported to analytics as the milliseconds taken.
     */
    private long mStartTime, mEndTime;
    /**
     * Recreated on every onStart; stays null until the first onStart with an attached activity,
     * and in that case the card transaction is silently skipped.
     */
    private JusPayUtil jusPayUtil;

    String mTotalPaymentString = "";

    /**
     * Anchors the snackbar to the activity's content view, so it needs an attached activity; the
     * "Action" button has no listener and only closes the bar.
     */
    private void showSnackBar(String Message) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), Message, Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.light_white));
        snackbar.show();
    }

    /**
     * Builds two maps from the same payment figures. eventArgs goes to EventManager under three
     * tags and to Firebase's new-style event; properties, which adds login source, user name,
     * order number and an offers summary, goes to NewEventManager and Firebase as "Create Order"
     * with state Success.
     */
    private void tagCreateOrderSuccessEvent(Response response) {
        HashMap<String, Object> eventArgs = new HashMap<>();
        eventArgs.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventArgs.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        eventArgs.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        eventArgs.put("Response", response.getBody());
        eventArgs.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
        eventArgs.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
        eventArgs.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));
        eventArgs.put("Response Code", response.getResponseCode() + "");
        eventArgs.put("Pay Type", PaymentActivity.PAYMENT_OPTION);
        eventArgs.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.setClevertapEvents(EventManager.getCreateOrderSuccessEventTag(), eventArgs);
        EventManager.setClevertapEvents("Create Order Success", eventArgs);
        String KissmetricsTag = "Create Order Clicked";

        EventManager.setClevertapEvents(KissmetricsTag, eventArgs);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Create Order Success", eventArgs);
        HashMap<String, String> properties = new HashMap<>();

        properties.put("Event State", "Success");
        properties.put("Pay Type", PaymentActivity.PAY_TYPE);
        try {
            Gson gson = new Gson();
            OrderPlaceResponse orderPlaceResponse = gson.fromJson(response.getBody(), OrderPlaceResponse.class);
            properties.put("Order Number", orderPlaceResponse.getNumber());
        } catch (Exception e) {
            // the order number is optional for this event
        }
        properties.put("Email Id", NewEventManager.getEmailId());
        // Login source is reported by first match in this order: Facebook, Google, Email,
        // otherwise "Could not Identify".
        if (mAppSharedPrefs.getFbLoggedIn()) {
            properties.put("Login Info", "Facebook");
        } else if (mAppSharedPrefs.getGoogleLoggedIn()) {
            properties.put("Login Info", "Google");
        } else if (mAppSharedPrefs.getEmailLoggedIn()) {
            properties.put("Login Info", "Email");
        } else {
            properties.put("Login Info", "Could not Identify");
        }
        // Falls back to the stored email when the user name is null or only whitespace.
        if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
            properties.put("User Name", mAppSharedPrefs.getUserName());
        } else {
            properties.put("User Name", mAppSharedPrefs.getUserEmail());
        }
        properties.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        properties.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        properties.put("Response", response.getBody());
        properties.put("Response Code", String.valueOf(response.getResponseCode()));
        properties.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        // Each non-zero credit adds a tagged entry and a space. For example, with symbol "$",
        // REFUND_MONEY "50", REFERRAL_DISCOUNT "0" and WALLET_DISCOUNT "20", the result is
        // "mir:$50 wal:$20 ".
        String couponsApplied = "";

        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
            couponsApplied += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(
                    PaymentRelatedInfo.REFUND_MONEY) + " ";
        }

        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
            couponsApplied += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(
                    PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
        }

        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
            couponsApplied += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(
                    PaymentRelatedInfo.WALLET_DISCOUNT) + " ";
        }
        // Trimming drops the trailing space; when no credit applied, the empty string is replaced
        // by "NA" so the property is never blank.
        couponsApplied = couponsApplied.trim();
        if (couponsApplied.equals(""))
            couponsApplied = "NA";
        properties.put("Offers", couponsApplied);



        NewEventManager.tagNewEvent("Create Order", properties);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", properties);
    }

    /**
     * Same property set as the success event, with state Failure and the request URL added.
     * Everything is inside one try, so an analytics error cannot escape into createOrderFailed; it
     * is only printed and, when Crashlytics exists, logged.
     */
    private void tagEventForCreateOrderFailed(Response response) {
        try {
            HashMap<String, Object> eventArgs = new HashMap<>();
            eventArgs.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            eventArgs.put("Response Code", response.getResponseCode() + "");
            eventArgs.put("Request URL", response.getRequest().getUrl());
            eventArgs.put("Response", response.getBody());
            eventArgs.put("Pay Type", PaymentActivity.PAYMENT_OPTION);
            eventArgs.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
            EventManager.setClevertapEvents(EventManager.getCreateOrderSuccessEventTag(), eventArgs);
            EventManager.setClevertapEvents("Create Order Failed", eventArgs);
            EventManager.setClevertapEvents("Create Order Clicked", eventArgs);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Create Order Failed",eventArgs);
            HashMap<String, String> properties = new HashMap<>();
            properties.put("Event State", "Failure");
            properties.put("Pay Type", PaymentActivity.PAY_TYPE);
            properties.put("Email Id", NewEventManager.getEmailId());
            if (mAppSharedPrefs.getFbLoggedIn()) {
                properties.put("Login Info", "Facebook");
            } else if (mAppSharedPrefs.getGoogleLoggedIn()) {
                properties.put("Login Info", "Google");
            } else if (mAppSharedPrefs.getEmailLoggedIn()) {
                properties.put("Login Info", "Email");
            } else {
                properties.put("Login Info", "Could not Identify");
            }
            if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
                properties.put("User Name", mAppSharedPrefs.getUserName());
            } else {
                properties.put("User Name", mAppSharedPrefs.getUserEmail());
            }
            properties.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
            properties.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
            properties.put("Response", response.getBody());
            properties.put("Response Code", String.valueOf(response.getResponseCode()));
            properties.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
            String couponsApplied = "";

            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
                couponsApplied += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(
                        PaymentRelatedInfo.REFUND_MONEY) + " ";
            }

            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
                couponsApplied += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(
                        PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
            }

            if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
                couponsApplied += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(
                        PaymentRelatedInfo.WALLET_DISCOUNT) + " ";
            }
            couponsApplied = couponsApplied.trim();
            if (couponsApplied.equals(""))
                couponsApplied = "NA";
            properties.put("Offers", couponsApplied);
            NewEventManager.tagNewEvent("Create Order", properties);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", properties);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics = this.crashlytics;
            if (crashlytics != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(TAG);
                sb.append(" \n");
                crashlytics.log(sb.toString());
                FirebaseCrashlytics crashlytics2 = this.crashlytics;
                crashlytics2.recordException(e);
            }
        }
    }

    /**
     * Called from both setUserVisibleHint and onResume, so one visit can record this event more
     * than once.
     */
    private void tagScreenVisitEvent() {
        HashMap<String, String> eventArgs = new HashMap<>();
        eventArgs.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        EventManager.tagScreenVisitEvent("CBD Visited", eventArgs);
    }


    @Override
    public void createOrder(String payType) {
        mProgressDialog = ProgressDialog.show(getActivity(), getString(R.string.please_wait),
                getString(R.string.creating_savecard_order), true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mCreateOrderAsync != null)
                    mCreateOrderAsync.cancel(true);
            }
        });
        int shippingId = AddressUtil.getShipping_id();
        int billingId = AddressUtil.getBilling_id();

        // A shipping id of -1 falls back to the billing id. For example, shipping -1 and billing
        // 42 send "42" for both addresses.
        if (shippingId == -1)
            shippingId = billingId;

        Logger.v("", "Shipping Id: " + shippingId);
        Logger.v("", "Billing Id: " + billingId);

        // Start of the timing that analytics reports as milliseconds taken.
        mStartTime = System.currentTimeMillis();
        SharedPreferencesManager preferencesManager = new SharedPreferencesManager(getActivity());

        HashMap<String, String> headers = new HashMap<>();
        JSONObject jsonObject = null;

        try {

            headers.put("Token", getString(R.string.token));

            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            Logger.v("", "Device-ID: " + NetworkUtil.getDeviceId(getActivity()));

            // The stored login response is expected to hold an "mHeaders" object whose entries are
            // arrays; the first element of each array becomes the header value. A JSONException
            // keeps only the headers added before the failing key.
            JSONObject jObject = new JSONObject(preferencesManager.getLoginResponse());
            jObject = jObject.getJSONObject("mHeaders");

            headers.put("access-token", jObject.getJSONArray("access-token").get(0).toString());

            headers.put("client", jObject.getJSONArray("client").get(0).toString());

            headers.put("token-type", jObject.getJSONArray("token-type").get(0).toString());
            Logger.v("", "Token-Type: " + jObject.getJSONArray("token-type").get(0).toString());

            headers.put("uid", jObject.getJSONArray("uid").get(0).toString());
            Logger.v("", "Uid: " + jObject.getJSONArray("uid").get(0).toString());

            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);

        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics = this.crashlytics;
            if (crashlytics != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(TAG);
                sb.append(" \n");
                crashlytics.log(sb.toString());
                FirebaseCrashlytics crashlytics2 = this.crashlytics;
                crashlytics2.recordException(e);
            }
        }

        try {

            // The prepaid discount comes from the options parsed in onCreateView, so this needs
            // mAvailablePaymentOptions to be set there.
            jsonObject = new JSONObject();
            JSONObject orderObject = new JSONObject();
            orderObject.put("shipping_address", String.valueOf(shippingId));
            orderObject.put("billing_address", String.valueOf(billingId));
            orderObject.put("pay_type", payType);
            orderObject.put("utm", UTMManager.getInstance().getJson());
            orderObject.put("prepaid_discount", mAvailablePaymentOptions.getDetails().getPrepaidDiscount());
            jsonObject.put("order", orderObject);
            Logger.v("ORDERS", "ORDERS: " + jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics = this.crashlytics;
            if (crashlytics != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(TAG);
                sb.append(" \n");
                crashlytics.log(sb.toString());
                FirebaseCrashlytics crashlytics2 = this.crashlytics;
                crashlytics2.recordException(e);
            }
        }

        // Built even when either block above threw, using whatever headers and body fields were
        // set by then.
        Request request = new Request.RequestBuilder("https://api.shop.example/api/v1/user/orders", Request.RequestTypeEnum.POST)
                .setHeaders(headers)
                .setBodyJson(jsonObject)
                .build();

        // Kept in a field so that both the dialog's dismiss listener and onDestroy can cancel it.
        mCreateOrderAsync = new CreateOrderAsync(this);
        mCreateOrderAsync.executeTask(request);


    }

    @Override
    public void createOrderFailed(Response response) {
        if (isAdded()) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // Ends the timing started in createOrder before the failure event reads it.
            mEndTime = System.currentTimeMillis();

            if (response.getResponseCode() == 0)
                showSnackBar("No Internet Connection");
            else if (response.getResponseCode() == 422) {
                if (isAdded()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.getBody());
                        // For example, a 422 body {"errors":"Out of stock"} shows "Out of stock";
                        // a body without "errors" throws and only logs, leaving the user on this
                        // screen.
                        Toast.makeText(getActivity(), jsonObject.getString("errors"), Toast.LENGTH_LONG).show();
                        Utils.startTabbedHomeActivityWithTarget(getActivity(), "Cart");
                        getActivity().finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics crashlytics = this.crashlytics;
                        if (crashlytics != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(TAG);
                            sb.append(" Create order failed ");
                            sb.append(response.getBody());
                            sb.append("\n");
                            crashlytics.log(sb.toString());
                            FirebaseCrashlytics crashlytics2 = this.crashlytics;
                            crashlytics2.recordException(e);
                        }
                    }
                }
            } else {
                Toast.makeText(getActivity(), "Some Error Ocurred", Toast.LENGTH_SHORT).show();
                this.crashlytics.log(TAG + " Create order failed " + response.getBody() + "\n");
            }
            tagEventForCreateOrderFailed(response);
        }
    }

    @Override
    public void createOrderSuccessful(Response response) {
        try {

            if (isAdded()) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                Gson gson = new Gson();

                mCreateOrderPayu = gson.fromJson(response.getBody(), CreateOrderPayu.class);
                order_number = mCreateOrderPayu.getNumber();
                mAppSharedPrefs.setCreateOrderResponse(response.getBody());
                mAppSharedPrefs.setCreateOrderResponseCode(response.getResponseCode());
                // Passes the order number read just above, so order_number and the Juspay order
                // refer to the same order.
                loadPayPalPaymentOptions(mCreateOrderPayu.getNumber());
                tagCreateOrderSuccessEvent(response);
            }

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void loadPayPalPaymentOptions(String OrderNumber) {

        // A local final rather than a field, so after this method returns the only way to cancel
        // it is by dismissing the dialog created below.
        final PayPalorderAsync mJusPay_PaypalAsync = new PayPalorderAsync(this);
        SharedPreferencesManager preferencesManager = new SharedPreferencesManager(getActivity());

        // Replaces mProgressDialog; createOrderSuccessful has already dismissed the previous one.
        mProgressDialog = ProgressDialog.show(getActivity(), getString(R.string.please_wait),
                getString(R.string.creating_juspay), true);

        mProgressDialog.setCancelable(false);

        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mJusPay_PaypalAsync != null)
                    mJusPay_PaypalAsync.cancel(true);
            }
        });

        HashMap<String, String> headers = new HashMap<>();

        try {

            headers.put("Token", getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));

            JSONObject jObject = new JSONObject(preferencesManager.getLoginResponse());
            jObject = jObject.getJSONObject("mHeaders");

            headers.put("access-token", jObject.getJSONArray("access-token").get(0).toString());
            headers.put("client", jObject.getJSONArray("client").get(0).toString());
            headers.put("token-type", jObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid", jObject.getJSONArray("uid").get(0).toString());

            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);

        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics = this.crashlytics;
            if (crashlytics != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(TAG);
                sb.append(" \n");
                crashlytics.log(sb.toString());
                FirebaseCrashlytics crashlytics2 = this.crashlytics;
                crashlytics2.recordException(e);
            }
        }

        // The order number is appended to the query string as it is, without encoding.
        String URL = "https://api.shop.example/api/v1/juspay/create_order?number=" + OrderNumber;

        Request request = new Request.RequestBuilder(URL, Request.RequestTypeEnum.GET)
                .setHeaders(headers).build();

        mJusPay_PaypalAsync.executeTask(request);


    }

    @Override
    public void onPayPalOptionsLoaded(Response response) {

        Log.e("response", "juspay" + response.toString());
        if (!(txt_cardcvv.isEmpty()))
            CallJusPay_Payment_Paypal_SaveCard(selected_position, txt_cardcvv);


        // Dismissed after the transaction is handed to JusPayUtil, which reports back through
        // onPaymentSuccess or onPaymentFailure.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onPayPalOptionsLoadedFailed(Response response) {

        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            Log.e("response", "juspay" + response.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives the adapter position and the CVV typed by the user for the saved card, and sends
     * Juspay the card transaction with that card's token and the CVV.
     */
    private void CallJusPay_Payment_Paypal_SaveCard(int position, String freespaceCVV) {
        // Uses the staging token in debug builds and the regular token otherwise. The card brand
        // and token come from the list entry at the tapped position, the return URL from End_Url,
        // and "cardTxn" selects the card transaction.
        if (jusPayUtil != null)
            jusPayUtil.processSavedCardRequest(getString(Utils.isDebug() ? R.string.staging_token : R.string.token), order_number,
                    "cardTxn", juspay_savecards.get(position).getCard_brand(), juspay_savecards.get(position).getCard_token(),
                    freespaceCVV, End_Url);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            jusPayUtil = new JusPayUtil();
            jusPayUtil.setCallback(this);
            // Runs after onCreateView, which read Merchant_Id from the pay options.
            jusPayUtil.initialize(getActivity(), Merchant_Id);
        }
    }

    @Override
    public void onPaymentSuccess(String status) {
        CardDetailFragment.openThankYou(this, true, mAvailablePaymentOptions);
    }

    @Override
    public void onPaymentFailure(String status) {
        CardDetailFragment.openThankYou(this, false, mAvailablePaymentOptions);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_juspay_savecards, container, false);


        try {

            Bundle bundle = getArguments();
            String AvailablePayOptionsString = bundle.getString("AVAILABLE_PAY_OPTIONS");
            Logger.v("", "AVAILABLE OPTIONS: " + AvailablePayOptionsString);

            Gson gson = new Gson();
            mAvailablePaymentOptions = gson.fromJson(AvailablePayOptionsString, AvailablePaymentOptions.class);
            // Stored for display; the "You Pay" argument is read separately from the options JSON.
            mTotalPaymentString = getArguments().getString("You Pay");

            // Expected path: details.juspay_payment_options with string fields merchant_id and
            // return_url.
            JSONObject jsonObject = new JSONObject(AvailablePayOptionsString);
            jsonObject = jsonObject.getJSONObject("details");
            jsonObject = jsonObject.getJSONObject("juspay_payment_options");
            Merchant_Id = jsonObject.getString("merchant_id");
            End_Url = jsonObject.getString("return_url");


            mRecylerView = view.findViewById(R.id.mRecylerView_savecards);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            mRecylerView.setLayoutManager(linearLayoutManager);

            juspay_savecards = new ArrayList<>();
            JSONObject jsonObject_saved_cards = new JSONObject(AvailablePayOptionsString);
            jsonObject_saved_cards = jsonObject_saved_cards.getJSONObject("details");
            JSONArray jsonArray_saved_cards = jsonObject_saved_cards.getJSONArray("juspay_saved_cards");

            // Each array element is converted back to a string and mapped with Gson, so list order
            // matches the JSON array order and the adapter positions.
            for (int i = 0; i < jsonArray_saved_cards.length(); i++) {

                Juspay_saved_cards juspay_saved_cards1 = gson.fromJson(jsonArray_saved_cards.get(i).toString(), Juspay_saved_cards.class);
                juspay_savecards.add(juspay_saved_cards1);
            }

            JusPay_Storedcards_Adapter adapter_savedcards = new JusPay_Storedcards_Adapter(getActivity(), juspay_savecards, this);
            mRecylerView.setAdapter(adapter_savedcards);


            RelativeLayout backBtnLayout = view.findViewById(R.id.backBtnLayout);
            backBtnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides the keyboard before popping back, so the CVV field's keyboard does not
                    // stay open on the previous screen.
                    Utils.hideSoftKeyboard(getActivity(), view);
                    getFragmentManager().popBackStack();

                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }


        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {


        outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
                "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mAppSharedPrefs = new SharedPreferencesManager(Synera.getAppContext());
        crashlytics = FirebaseCrashlytics.getInstance();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tagScreenVisitEvent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventManager.tagAppFlow("Cash Before Delivery Screen");
        tagScreenVisitEvent();
    }

    @Override
    public void onDestroy() {

        if (mCreateOrderAsync != null)
            mCreateOrderAsync.cancel(true);

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onJuspayStoredCardClicked(final int position, String cvv) {

        selected_position = position;
        txt_cardcvv = cvv;

        Utils.hideSoftKeyboard(getActivity());
        createOrder(getResources().getString(R.string.saved_card) + "");

    }

    String txt_cardcvv = "";
}
