/*
 * Runs a one-button checkout screen that creates a UPI order on the store backend and then asks
 * the backend to create a matching Juspay order. Clicking the button calls createOrder, which
 * sends a POST through CreateOrderAsync; its callback createOrderSuccessful stores the order
 * number and chains into loadPayPalPaymentOptions, which sends a GET through PayPalorderAsync
 * whose callbacks end the flow. Both stages share the single mProgressDialog field, and each
 * dialog's dismiss listener cancels the task it was opened for. Both stages build their auth
 * headers from the login response cached in SharedPreferencesManager, and each outcome is reported
 * to several analytics managers.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AddressUtil;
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
import com.synera.android.models.juspay.Payment_methods;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.PaymentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayFragment extends Fragment implements CreateOrderAsync.CreateOrderLoader, PayPalorderAsync.PayPalPayOptionsLoader {

    /**
     * Prefix for every Crashlytics log line written by this fragment.
     */
    final private static String TAG = GooglePayFragment.class.getSimpleName();
    FirebaseCrashlytics crashlytics;
    Context mContext;
    private AvailablePaymentOptions mAvailablePaymentOptions;
    private CreateOrderPayu mCreateOrderPayu;
    Button mOrderNowButton;
    RecyclerView mRecylerView;
    private SharedPreferencesManager mAppSharedPrefs;
    ArrayList<Payment_methods> upi_pay_options = new ArrayList<>();
    String upiCode = "";
    /**
     * Empty until createOrderSuccessful copies the backend's order number here;
     * onPayPalOptionsLoaded only proceeds while it is non-empty.
     */
    String order_number = "";
    /**
     * Wall-clock bounds of the create-order call; mStartTime is set just before the request is
     * built and the difference is sent to analytics as "milliseconds taken".
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Holds whichever blocking dialog is current, first for order creation and then for the Juspay
     * step, so callbacks and onDestroy dismiss the latest one.
     */
    ProgressDialog mProgressDialog;
    private TextView mTotalPaymentTextView;
    private String mTotalPaymentString;
    /**
     * Kept as a field so the dialog's dismiss listener and onDestroy can cancel an in-flight
     * create-order request.
     */
    CreateOrderAsync mCreateOrderAsync;
    int JUSPAY_REQUEST_CODE = 1000;
    /**
     * Merchant_Id and End_Url are filled from details.juspay_payment_options in the arguments JSON
     * when the view is created.
     */
    String Merchant_Id = "";
    String End_Url = "";

    RippleView mOrderNowRippleView;

    public GooglePayFragment() {


    }

    // Method called when attached to an activity
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

    }

    // Method called when fragment created
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mAppSharedPrefs = new SharedPreferencesManager(Synera.getAppContext());
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    // Method called to create the fragment's inflated UI view and bind views to objects
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound before the arguments are read, so the order button is wired even if the
        // argument parsing below throws.
        View view = inflater.inflate(R.layout.fragment_gpay, container, false);
        initViews(view);
        try {
            // Expects "AVAILABLE_PAY_OPTIONS" to hold the payment options as a JSON string and
            // "You Pay" to hold display-ready total text, which is shown unchanged.
            Bundle args = getArguments();
            String availableOptionsString = args.getString("AVAILABLE_PAY_OPTIONS");
            mTotalPaymentString = args.getString("You Pay");
            Logger.v("", "AVAILABLE OPTIONS: " + availableOptionsString);
            // The Gson model is kept because createOrder later reads the prepaid discount from it.
            mAvailablePaymentOptions = new Gson().fromJson(availableOptionsString, AvailablePaymentOptions.class);
            mTotalPaymentTextView = view.findViewById(R.id.total_payment);
            if (mTotalPaymentTextView != null) {
                mTotalPaymentTextView.setText(mTotalPaymentString);
            }

// ########## Start Juspay ########
            JSONObject object = new JSONObject(availableOptionsString);
            JSONObject details = object.getJSONObject("details");
            JSONObject juspayPaymentOptions = details.getJSONObject("juspay_payment_options");
            Merchant_Id = juspayPaymentOptions.getString("merchant_id");
            End_Url = juspayPaymentOptions.getString("return_url");

            // ####### End Juspay #######


            RelativeLayout backlayout = view.findViewById(R.id.backBtnLayout);
            backlayout.setVisibility(View.VISIBLE);
            backlayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Hides the keyboard first, then pops this fragment so the previous payment
                    // screen returns.
                    Utils.hideSoftKeyboard(getActivity(), view);
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }

    private View initViews(View view) {

        // The button is enabled on every view creation and always starts order creation with pay
        // type "UPI".
        mOrderNowButton = view.findViewById(R.id.btn_GPay);
        mOrderNowButton.setEnabled(true);
        mOrderNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                createOrder("UPI");
            }
        });
        return view;
    }


    private void showSnackBar(String message) {
        // Anchored to the activity's content root so it shows no matter where this fragment's view
        // sits in the layout.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                message,
                Snackbar.LENGTH_LONG).setAction("Action", null);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.light_white));
        snackbar.show();
    }

    /**
     * Reports a successful order creation, using the response body and the shared
     * PaymentRelatedInfo totals, to CleverTap through EventManager, then to NewEventManager and
     * Firebase.
     */
    private void tagCreateOrderSuccessEvent(Response response) {
        HashMap<String, Object> prodValues = new HashMap<>();
        prodValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        prodValues.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        prodValues.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        prodValues.put("Response", response.getBody());
        prodValues.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
        prodValues.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
        prodValues.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));
        prodValues.put("Response Code", "" + response.getResponseCode());
        prodValues.put("Pay Type", PaymentActivity.PAYMENT_OPTION);
        prodValues.put("Number Of milliseconds Taken", String.valueOf((mEndTime - mStartTime)));
        // Three CleverTap events carry the same property map: the configurable success tag,
        // "Create Order Success" and "Create Order Clicked".
        EventManager.setClevertapEvents(EventManager.getCreateOrderSuccessEventTag(), prodValues);
        EventManager.setClevertapEvents("Create Order Success", prodValues);
        EventManager.setClevertapEvents("Create Order Clicked", prodValues);
        HashMap<String, String> valuesToPass = new HashMap<>();
        valuesToPass.put("Event State", "Success");
        valuesToPass.put("Pay Type", PaymentActivity.PAY_TYPE);
        try {
            Gson gson = new Gson();
            // The order number is optional in the event; if the body does not parse, the empty
            // catch simply leaves "Order Number" out.
            OrderPlaceResponse orderPlaceResponse = gson.fromJson(response.getBody(), OrderPlaceResponse.class);
            valuesToPass.put("Order Number", orderPlaceResponse.getNumber());
        } catch (Exception e) {
        }
        valuesToPass.put("Email Id", NewEventManager.getEmailId());
        // Login source is chosen in fixed precedence: Facebook, then Google, then email, else
        // "Could not Identify".
        if (mAppSharedPrefs.getFbLoggedIn())
            valuesToPass.put("Login Info", "Facebook");
        else if (mAppSharedPrefs.getGoogleLoggedIn())
            valuesToPass.put("Login Info", "Google");
        else if (mAppSharedPrefs.getEmailLoggedIn())
            valuesToPass.put("Login Info", "Email");
        else
            valuesToPass.put("Login Info", "Could not Identify");
        // A null or blank user name falls back to the stored email, so the event always has some
        // user identifier.
        if (mAppSharedPrefs.getUserName() == null || mAppSharedPrefs.getUserName().trim().equalsIgnoreCase(""))
            valuesToPass.put("User Name", mAppSharedPrefs.getUserEmail());
        else
            valuesToPass.put("User Name", mAppSharedPrefs.getUserName());
        valuesToPass.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        valuesToPass.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        valuesToPass.put("Response", response.getBody());
        valuesToPass.put("Response Code", String.valueOf(response.getResponseCode()));
        valuesToPass.put("Number of milliseconds Taken", (mEndTime - mStartTime) + "");
        // Builds a space-separated summary of applied credits, one tagged entry for each amount
        // that isStringZero does not flag; for example, with symbol "$", REFUND_MONEY "50" and
        // WALLET_DISCOUNT "20" both kept, the result is "mir:$50 wal:$20" after trim drops the
        // trailing space, and "NA" when nothing was added.
        String offers = "";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY))
            offers += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT))
            offers += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT))
            offers += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";
        offers = offers.trim();
        if (offers.equals("")) offers = "NA";
        valuesToPass.put("Offers", offers);
        NewEventManager.tagNewEvent("Create Order", valuesToPass);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", valuesToPass);
    }

    /**
     * Mirror of the success reporter for failed orders, adding the request URL; the whole body
     * sits in a try so an analytics error is logged to Crashlytics instead of reaching the failure
     * callback.
     */
    private void tagEventForCreateOrderFailed(Response response) {
        try {
            HashMap<String, String> prodValues = new HashMap<>();
            prodValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            prodValues.put("Response Code", response.getResponseCode() + "");
            prodValues.put("Request URL", response.getRequest().getUrl());
            prodValues.put("Response", response.getBody());
            prodValues.put("Pay Type", PaymentActivity.PAYMENT_OPTION);
            prodValues.put("Number Of milliseconds Taken", String.valueOf((mEndTime - mStartTime)));
            EventManager.tagEvent(EventManager.getCreateOrderSuccessEventTag(), prodValues);
            EventManager.tagEvent("Create Order Failed", prodValues);
            EventManager.tagEvent("Create Order Clicked", prodValues);
     /*
      * NEW EVENTS
      */
            HashMap<String, String> valuesToPass = new HashMap<>();
            valuesToPass.put("Event State", "Failure");
            valuesToPass.put("Pay Type", PaymentActivity.PAY_TYPE);
            valuesToPass.put("Email Id", NewEventManager.getEmailId());
            if (mAppSharedPrefs.getFbLoggedIn())
                valuesToPass.put("Login Info", "Facebook");
            else if (mAppSharedPrefs.getGoogleLoggedIn())
                valuesToPass.put("Login Info", "Google");
            else if (mAppSharedPrefs.getEmailLoggedIn())
                valuesToPass.put("Login Info", "Email");
            else
                valuesToPass.put("Login Info", "Could not Identify");
            if (mAppSharedPrefs.getUserName() == null || mAppSharedPrefs.getUserName().trim().equalsIgnoreCase(""))
                valuesToPass.put("User Name", mAppSharedPrefs.getUserEmail());
            else
                valuesToPass.put("User Name", mAppSharedPrefs.getUserName());
            valuesToPass.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
            valuesToPass.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
            valuesToPass.put("Response", response.getBody());
            valuesToPass.put("Response Code", response.getResponseCode() + "");
            valuesToPass.put("Number of milliseconds Taken", (mEndTime - mStartTime) + "");
            String offers = "";
            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY))
                offers += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";
            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT))
                offers += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
            if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT))
                offers += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";
            offers = offers.trim();
            if (offers.equals(""))
                offers = "NA";
            valuesToPass.put("Offers", offers);
            NewEventManager.tagNewEvent("Create Order", valuesToPass);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", valuesToPass);
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e);
        }
    }

    /**
     * Tags a screen-visit event carrying only the user's email key and value.
     */
    private void tagScreenVisitEvent() {
        HashMap<String, String> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        EventManager.tagScreenVisitEvent("CBD Visited", properties);
    }


    @Override
    public void createOrder(final String payType) {
        // Non-cancelable so the user cannot back out while the order request is in flight; the
        // dialog is only closed by a callback or onDestroy.
        mProgressDialog = ProgressDialog.show(getActivity(), getString(R.string.please_wait),
                getString(R.string.creating_googlepay_order), true);
        mProgressDialog.setCancelable(false);
        // Dismissing the dialog, including the dismissals done in the result callbacks, calls
        // cancel(true) on the create-order task.
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCreateOrderAsync != null) {
                    mCreateOrderAsync.cancel(true);
                }
            }
        });


        int shippingId = AddressUtil.getShipping_id();
        int billingId = AddressUtil.getBilling_id();
        // A shipping id of -1 means no separate shipping address, so billing is reused; for
        // example, shipping -1 and billing 42 send "42" for both addresses.
        if (shippingId == -1) {
            shippingId = billingId;
        }
        Logger.v("", "Shipping Id: " + shippingId);
        Logger.v("", "Billing Id: " + billingId);
        mStartTime = System.currentTimeMillis();
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        HashMap<String, String> headers = new HashMap<>();
        // Token and Device-ID are added before the cached login JSON is parsed, so if that parsing
        // fails the request still goes out with only those two headers.
        try {
            headers.put("Token", getString(R.string.token));
            Logger.v("", "Token: ***");
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            Logger.v("", "Device-ID: " + NetworkUtil.getDeviceId(getActivity()));
            String loginResponseJsonString = sharedPreferencesManager.getLoginResponse();
            JSONObject responseObject = new JSONObject(loginResponseJsonString);
            JSONObject mHeaderResponse = responseObject.getJSONObject("mHeaders");
            // Each auth value is the first element of its array under "mHeaders" in the stored
            // login response.
            headers.put("access-token", mHeaderResponse.getJSONArray("access-token").get(0).toString());
            Logger.v("", "Access-Token: ***");
            headers.put("client", mHeaderResponse.getJSONArray("client").get(0).toString());
            Logger.v("", "Client: ***");
            headers.put("token-type", mHeaderResponse.getJSONArray("token-type").get(0).toString());
            Logger.v("", "Token-Type: " + mHeaderResponse.getJSONArray("token-type").get(0).toString());
            headers.put("uid", mHeaderResponse.getJSONArray("uid").get(0).toString());
            Logger.v("", "Uid: " + mHeaderResponse.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);

        } catch (JSONException e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e);
        }
        JSONObject jsonObject = null;

        // jsonObject is created first, so a JSONException while filling the order leaves an empty
        // body rather than null.
        try {
            jsonObject = new JSONObject();
            JSONObject order = new JSONObject();
            order.put("shipping_address", String.valueOf(shippingId));
            order.put("billing_address", String.valueOf(billingId));
            order.put("pay_type", payType);
            order.put("utm", UTMManager.getInstance().getJson());
            // Depends on mAvailablePaymentOptions having been parsed from the arguments in
            // onCreateView.
            order.put("prepaid_discount", mAvailablePaymentOptions.getDetails().getPrepaidDiscount());
            jsonObject.put("order", order);
            Logger.v("ORDERS", "ORDERS: " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e);
        }
        // The result arrives on createOrderSuccessful or createOrderFailed through the
        // CreateOrderLoader interface this fragment implements.
        Request request = new Request.RequestBuilder("https://api.storefront.example/api/v1/user/orders", Request.RequestTypeEnum.POST)
                .setHeaders(headers).setBodyJson(jsonObject).build();
        mCreateOrderAsync = new CreateOrderAsync(this);
        mCreateOrderAsync.executeTask(request);

    }

    @Override
    public void createOrderFailed(Response response) {
        // Callbacks can arrive after the fragment leaves its activity, so all UI work and
        // reporting is skipped unless it is still added.
        if (isAdded()) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mEndTime = System.currentTimeMillis();
            // A response code of 0 is treated as no connectivity and only a snackbar is shown.
            if (response.getResponseCode() == 0) {
                showSnackBar("No Internet Connection");
            } else if (response.getResponseCode() == 422) {
                if (isAdded()) {
                    try {
                        JSONObject json = new JSONObject(response.getBody());
                        Toast.makeText(getActivity(), json.getString("errors"), Toast.LENGTH_LONG).show();
                        Utils.startTabbedHomeActivityWithTarget(getActivity(), "Cart");
                        getActivity().finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        crashlytics.log(TAG + " Create order failed " + response + "\n" + e);

                    }
                }
            } else {
                // Any other code gets a generic toast and the body goes to Crashlytics.
                Toast.makeText(getActivity(), "Some Error Ocurred", Toast.LENGTH_SHORT).show();
                crashlytics.log(TAG + " Create order failed " + response.getBody() + "\n");
            }
            // Reported for every failure branch, including the 422 path after the activity has
            // been asked to finish.
            tagEventForCreateOrderFailed(response);
        }
    }

    @Override
    public void createOrderSuccessful(Response response) {

        try {
            if (isAdded()) {
                // This dismissal must come before loadPayPalPaymentOptions, which overwrites
                // mProgressDialog with a new dialog.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                Gson gson = new Gson();
                // A malformed body throws JsonSyntaxException, caught below, so the flow stops
                // after the dialog is dismissed and no Juspay request is made.
                mCreateOrderPayu = gson.fromJson(response.getBody(), CreateOrderPayu.class);
                order_number = mCreateOrderPayu.getNumber();
                // The raw create-order body and code are saved to shared preferences, where other
                // screens can read them back; then the second stage starts with the order number.
                mAppSharedPrefs.setCreateOrderResponse(response.getBody());
                mAppSharedPrefs.setCreateOrderResponseCode(response.getResponseCode());

                // Juspay
                loadPayPalPaymentOptions(mCreateOrderPayu.getNumber());

                tagCreateOrderSuccessEvent(response);
            }

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPayPalPaymentOptions(final String orderNumber) {
        // The Juspay task is local, so it can only be cancelled through this dialog's dismiss
        // listener; onDestroy reaches it that way when it dismisses the current dialog.
        final PayPalorderAsync mJusPay_PaypalAsync = new PayPalorderAsync(this);
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        // Replaces the reference held in mProgressDialog; later dismissals act on this Juspay
        // dialog.
        mProgressDialog = ProgressDialog.show(getActivity(), getString(R.string.please_wait),
                getString(R.string.creating_juspay), true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mJusPay_PaypalAsync != null) {
                    mJusPay_PaypalAsync.cancel(true);
                }
            }
        });
        // Same header set as createOrder, built from the same cached login response, without
        // logging.
        HashMap<String, String> headers = new HashMap<>();
        try {
            headers.put("Token", getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            String loginResponseJsonString = sharedPreferencesManager.getLoginResponse();
            JSONObject responseObject = new JSONObject(loginResponseJsonString);
            JSONObject mHeaderResponse = responseObject.getJSONObject("mHeaders");
            headers.put("access-token", mHeaderResponse.getJSONArray("access-token").get(0).toString());
            headers.put("client", mHeaderResponse.getJSONArray("client").get(0).toString());
            headers.put("token-type", mHeaderResponse.getJSONArray("token-type").get(0).toString());
            headers.put("uid", mHeaderResponse.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);

        } catch (JSONException e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e);
        }

        // The order number is appended as the "number" query parameter of a GET.
        String payPalOptionsUrl = "https://api.storefront.example/api/v1/juspay/create_order?number=";
        payPalOptionsUrl = payPalOptionsUrl + orderNumber;
        Request request = new Request.RequestBuilder(payPalOptionsUrl, Request.RequestTypeEnum.GET).setHeaders(headers).build();
        mJusPay_PaypalAsync.executeTask(request);

    }

    @Override
    public void onPayPalOptionsLoaded(Response response) {
        // The response body is only logged; the next step depends on order_number from the
        // create-order stage, not on this response.
        Log.e("response", "juspay" + response.toString());
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // order_number is set only by createOrderSuccessful, so a success callback cannot continue
        // without a created order.
        if (!order_number.isEmpty()) {
            CallJusPay_Payment_Paypal(order_number);
        }
    }

    @Override
    public void onPayPalOptionsLoadedFailed(Response response) {
        // On failure the dialog is closed and the response is logged; no retry or message is
        // shown.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        Log.e("response", "juspay" + response.toString());
    }

    private void CallJusPay_Payment_Paypal(String orderNumber) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Screen visits are tagged both on resume and when a pager marks the fragment visible, so
        // one visit can be tagged by both paths.
        tagScreenVisitEvent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tagScreenVisitEvent();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        String WORKAROUND_FOR_BUG_19917_KEY = "WORKAROUND_FOR_BUG_19917_KEY";
        String WORKAROUND_FOR_BUG_19917_VALUE = "WORKAROUND_FOR_BUG_19917_VALUE";
        // A fixed key and value are put into the outgoing bundle before the superclass saves its
        // own state, so the saved bundle always holds at least this one entry.
        outState.putString(WORKAROUND_FOR_BUG_19917_KEY, WORKAROUND_FOR_BUG_19917_VALUE);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Cancels the create-order task directly, then dismisses any open dialog, whose listener
        // cancels the task that dialog belongs to.
        if (mCreateOrderAsync != null) {
            mCreateOrderAsync.cancel(true);
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }
}
