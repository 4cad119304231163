/*
 * Runs Paytm checkout from one screen. It reads the payment options passed in its arguments. A tap
 * on the Paytm button posts an order to the backend through PaytmCreateOrderAsync, which reports
 * back to this fragment's onCreatePaytmOrderSuccess or onCreatePaytmOrderFailure. A created order
 * is parsed into mCreateOrderPaytm, which feeds both the Paytm SDK parameters and the analytics
 * maps. The SDK answers through an anonymous listener: a verified success opens ThankYouActivity,
 * while failures and cancellations are tagged as payment events. The steps must run in order (view
 * creation, then the tap, order creation and the SDK transaction), because each step reads fields
 * that the one before it set.
 */
package com.synera.android.ui.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AddressUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.PaytmAsyncTasks.PaytmCreateOrderAsync;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.managers.UTMManager;
import com.synera.android.models.OrderPlacedResponse.OrderPlaceResponse;
import com.synera.android.models.PaymentOptionsDetail.AvailablePaymentOptions;
import com.synera.android.models.PaymentRelatedInfo.PaymentRelatedInfo;
import com.synera.android.models.Paytm.CreateOrderPaytm;
import com.synera.android.models.Paytm.PaytmSdkCreateParams;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.activities.ThankYouActivity;
import com.paytm.pgsdk.b;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the loader for PaytmCreateOrderAsync. Each tap builds a new task with this fragment as
 * its callback target, so create-order results arrive in the two onCreatePaytmOrder methods below.
 */
public class PaytmFragment extends Fragment implements PaytmCreateOrderAsync.PaytmCreateOrderLoader {

    TextView mPaymentInfoTextView;

    RippleView mPaytmRippleView;

    private TextView mTotalPaymentTextView;

    /**
     * Shown while the order request is in flight. Its dismiss listener cancels the running task,
     * so a user who dismisses the dialog also cancels the request.
     */
    private ProgressDialog mProgressDialog;
    private static final String TAG = "PaytmFragment";

    SharedPreferencesManager mSharedPreferencesManager;
    PaytmCreateOrderAsync mPaytmCreateOrderAsync;

    /**
     * Set when the order request starts and when it succeeds. The difference is reported as the
     * milliseconds taken; for example, 1000 and 1850 give "850".
     */
    private long mStartTime, mEndTime;
    /**
     * Parsed from the argument JSON in initViews. It is read by the tap handler, the order body
     * (prepaid discount) and the thank-you intent (total and symbol).
     */
    private AvailablePaymentOptions mAvailablePaymentOptions;
    private String mAvailableOptionsString, mTotalPaymentString;
    FirebaseCrashlytics crashlytics;
    /**
     * Raw create-order response kept so the thank-you intent can carry its code and body. It stays
     * null until a create succeeds.
     */
    private Response mCreateOrderResponse;
    /**
     * Null until a create-order response parses. The tagging methods check for null because a
     * failed create can be tagged before this is ever set.
     */
    private CreateOrderPaytm mCreateOrderPaytm;


    public PaytmFragment() {
        // Required empty public constructor
    }

    /**
     * The back button hides the soft keyboard before popping the back stack, so the keyboard does
     * not stay open over the previous fragment.
     */
    private void initHeaderViews(View view) {
        RelativeLayout backButton = view.findViewById(R.id.backBtnLayout);
        backButton.setOnClickListener(v -> {
            Utils.hideSoftKeyboard(getActivity(), v);
            getFragmentManager().popBackStack();
        });
    }

    /**
     * Expects arguments holding "AVAILABLE_PAY_OPTIONS" as JSON that contains a paytm entry. If
     * that entry is missing, the parse result or its getters fail here, before the screen shows
     * anything.
     */
    private void initViews(View view) {
        mPaymentInfoTextView = view.findViewById(R.id.paymentInfoTextView);
        mPaytmRippleView = view.findViewById(R.id.paytmRippleView);
        mPaytmRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The paytm option's value is sent as pay_type in the order body built by
                // createPaytmOrder.
                createPaytmOrder(mAvailablePaymentOptions.getDetails().getPaymentOptions().getPaytm().getValue());
            }
        });
        // Stored in the field so the tagging methods and the success callback can read login flags
        // and save the create-order response.
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());

        mAvailableOptionsString = getArguments().getString("AVAILABLE_PAY_OPTIONS");
        // The "You Pay" argument is shown as-is, with no parsing or formatting.
        mTotalPaymentString = getArguments().getString("You Pay");

        mAvailablePaymentOptions = new Gson().fromJson(mAvailableOptionsString, AvailablePaymentOptions.class);
        mPaymentInfoTextView.setText(mAvailablePaymentOptions.getDetails().getPaymentOptions().getPaytm().getInfo());

        mTotalPaymentTextView = view.findViewById(R.id.total_payment);
        mTotalPaymentTextView.setText(mTotalPaymentString);
    }


    /**
     * Called only after a successful create-order, because it reads every SDK parameter from
     * mCreateOrderPaytm. It builds the parameter map, hands it to the SDK object with two URLs,
     * then starts the transaction with a listener that routes each outcome to verification or
     * cancel tagging.
     */
    private void startPaytmTransaction() {
        com.paytm.pgsdk.a_2 m4PaymentL;
        // The staging-test flag selects the first branch. There the SDK instance is obtained under
        // a lock on its class, and two of its fields are overwritten with fixed strings before
        // use. Otherwise the instance comes from the other factory call.
        if (mSharedPreferencesManager.getStagingApkTest()) {
            synchronized (com.paytm.pgsdk.a_2.class) {
                m4PaymentL = com.paytm.pgsdk.a_2.c();
                m4PaymentL.d = "https://pguat.paytm.com:8448/CAS/ChecksumGenerator";
                m4PaymentL.e_3 = "https://pguat.paytm.com/oltp-web/processTransaction";
            }
        } else {
            m4PaymentL = com.paytm.pgsdk.a_2.b();
        }

        // Keys are the exact parameter names passed to the SDK. Every value is copied from the
        // server-built PaytmSdkCreateParams, so the client computes none of them.
        HashMap<String, String> paramMap = new HashMap<String, String>();

        PaytmSdkCreateParams paytmSdkCreateParams = mCreateOrderPaytm.getPaytmSdkCreateParams();

        paramMap.put("ORDER_ID", paytmSdkCreateParams.getORDERID());
        paramMap.put("MID", paytmSdkCreateParams.getMID());
        paramMap.put("CUST_ID", paytmSdkCreateParams.getCUSTID());
        paramMap.put("CHANNEL_ID", paytmSdkCreateParams.getCHANNELID());
        paramMap.put("INDUSTRY_TYPE_ID", paytmSdkCreateParams.getINDUSTRYTYPEID());
        paramMap.put("WEBSITE", paytmSdkCreateParams.getWEBSITE());
        // The amount is converted with String.valueOf, so its text follows Java's formatting of
        // whatever type the getter returns.
        paramMap.put("TXN_AMOUNT", String.valueOf(paytmSdkCreateParams.getTXNAMOUNT()));
        paramMap.put("THEME", paytmSdkCreateParams.getTHEME());
        paramMap.put("EMAIL", paytmSdkCreateParams.getEMAIL());
        // Expects a non-empty number. A single leading plus is dropped, so "+123" is sent as "123"
        // and "123" is unchanged.
        String mobileNo = paytmSdkCreateParams.getMOBILENO();
        if (mobileNo.charAt(0) == '+')
            mobileNo = mobileNo.substring(1);
        paramMap.put("MOBILE_NO", mobileNo);
        paramMap.put("CALLBACK_URL", paytmSdkCreateParams.getCALLBACKURL());

        HashMap<String, String> m4Order = paramMap;
        String checkSumGenerateUrl = paytmSdkCreateParams.getCHECKSUMGENERATEURL();
        String checkSumValidateUrl = paytmSdkCreateParams.getCALLBACKURL();
        // The array order matters: the checksum-generate URL from the order response comes first,
        // followed by the callback URL.
        String[] mContextCheckSumUrls = {checkSumGenerateUrl, checkSumValidateUrl};
        m4PaymentL.d(m4Order, mContextCheckSumUrls);
        m4PaymentL.e(getActivity(), new b() {
            @Override
            public void onTransactionSuccess(Bundle inResponse) {
                Logger.d("LOG", "Payment Transaction is successful " + inResponse);
                verifyPaytmPayment(inResponse);
            }

            @Override
            public void onTransactionFailure(String s, Bundle bundle) {
                Logger.d("LOG", "Payment Transaction Failed " + bundle);
                Logger.d("LOG", "Error Message " + s);
                // The callback can arrive after the fragment has left its activity, so the
                // snackbar is shown only while attached. Tagging still runs either way.
                if (isAdded())
                    Utils.showSnackbar(s, getActivity());
                tagPaytmPaymentCancelEvent(s, bundle);
            }

            @Override
            public void networkNotAvailable() {
                Logger.d(TAG, "Network not available");
                // No snackbar here; the outcome is recorded only as a cancel event with no bundle.
                tagPaytmPaymentCancelEvent("Network not available", null);
            }

            @Override
            public void clientAuthenticationFailed(String s) {
                if (isAdded())
                    Utils.showSnackbar(s, getActivity());
                tagPaytmPaymentCancelEvent(s, null);
            }

            @Override
            public void someUIErrorOccurred(String s) {
                if (isAdded())
                    Utils.showSnackbar(s, getActivity());
                tagPaytmPaymentCancelEvent(s, null);
            }

            // Only logs the error and shows the message. Unlike the other failure callbacks, no
            // cancel event is tagged.
            @Override
            public void onErrorLoadingWebPage(int i, String s, String detail) {
                Logger.d("WebPageFailed", "Error Loading WebPage " + s + i + " " + " " + detail);
                if (isAdded())
                    Utils.showSnackbar(s, getActivity());
            }

            @Override
            public void onBackPressedCancelTransaction() {
                // A back press during payment is recorded with a fixed reason string and no
                // bundle.
                tagPaytmPaymentCancelEvent("The User Cancelled", null);
            }
        });
    }

    /**
     * Reports a failed order creation to two analytics paths. The whole body sits in one try, so
     * an exception from any getter only stops tagging and is logged to Crashlytics; it never
     * reaches the failure UI in the caller.
     */
    private void tagCreateOrderFailedEvent(Response response) {

        try {
            // The first map is sent under three event names through EventManager and once more to
            // Firebase with the same contents.
            HashMap<String, Object> cleverTapMapWithEmail = new HashMap<>();
            cleverTapMapWithEmail.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            cleverTapMapWithEmail.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
            cleverTapMapWithEmail.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
            cleverTapMapWithEmail.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
            cleverTapMapWithEmail.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
            cleverTapMapWithEmail.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));
            cleverTapMapWithEmail.put("Response Code", "" + response.getResponseCode());
            cleverTapMapWithEmail.put("Response", response.getBody());
            cleverTapMapWithEmail.put("Pay Type", PaymentActivity.PAY_TYPE);
            cleverTapMapWithEmail.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));

            EventManager.setClevertapEvents(EventManager.getCreateOrderFailedEventTag(), cleverTapMapWithEmail);
            EventManager.setClevertapEvents(EventManager.getChildCreateOrderFailesEventTag(), cleverTapMapWithEmail);
            EventManager.setClevertapEvents("Create Order Failed", cleverTapMapWithEmail);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Create Order Failed", cleverTapMapWithEmail);

            // The second map is string-only and is sent as the "Create Order" event with state
            // "Failure", shared with the success tagging.
            HashMap<String, String> eventMapNew = new HashMap<>();
            eventMapNew.put("Event State", "Failure");
            eventMapNew.put("Pay Type", PaymentActivity.PAY_TYPE);
            eventMapNew.put("Email Id", NewEventManager.getEmailId());
            // Login source is checked in the order Facebook, Google, Email. The first flag set
            // wins, and "Could not Identify" is used when none is set.
            if (mSharedPreferencesManager.getFbLoggedIn()) {
                eventMapNew.put("Login Info", "Facebook");
            } else if (mSharedPreferencesManager.getGoogleLoggedIn()) {
                eventMapNew.put("Login Info", "Google");
            } else if (mSharedPreferencesManager.getEmailLoggedIn()) {
                eventMapNew.put("Login Info", "Email");
            } else {
                eventMapNew.put("Login Info", "Could not Identify");
            }

            // A null or blank user name falls back to the stored email. For example, "  " trims to
            // empty, so the email is sent.
            if (mSharedPreferencesManager.getUserName() != null && !mSharedPreferencesManager.getUserName().trim().equalsIgnoreCase("")) {
                eventMapNew.put("User Name", mSharedPreferencesManager.getUserName());
            } else {
                eventMapNew.put("User Name", mSharedPreferencesManager.getUserEmail());
            }

            eventMapNew.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
            eventMapNew.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
            eventMapNew.put("Response", response.getBody());
            eventMapNew.put("Response Code", String.valueOf(response.getResponseCode()));
            eventMapNew.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));

            // Builds a space-separated summary of the applied offers. Each amount is added only
            // when StringUtils.isStringZero reports it non-zero. For example, refund "50",
            // referral "0", wallet "20" and coupon "SAVE" with symbol "$" give "mir:$50 wal:$20
            // cpn:SAVE".
            String offerStr = "";
            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
                offerStr += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";
            }
            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
                offerStr += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
            }
            if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
                offerStr += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";
            }

            if (mCreateOrderPaytm != null && mCreateOrderPaytm.getOrderDetails().getCouponCode() != null) {
                offerStr += ("cpn:" + mCreateOrderPaytm.getOrderDetails().getCouponCode());
            }
            // Trimming removes the trailing space left when no coupon follows. An empty result
            // becomes "NA", so the key is always present in the map.
            offerStr = offerStr.trim();

            if (offerStr.equals("")) {
                offerStr = "NA";
            }

            eventMapNew.put("Offers", offerStr);
            NewEventManager.tagNewEvent("Create Order", eventMapNew);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", eventMapNew);
        } catch (Exception e) {
            crashlytics.log("tag create order fail event \n" + e.toString());
        }
    }


    /**
     * Reports a successful order creation with the same two-map shape as the failure tagging, plus
     * the INR total and the order number. Apart from the order-number parse, nothing here is
     * caught, so an exception propagates to onCreatePaytmOrderSuccess, which then treats the
     * response as a failure.
     */
    private void tagCreateOrderSuccessEvent(Response response, Double orderInr) {
        HashMap<String, Object> mapWithEmail = new HashMap<>();
        mapWithEmail.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        mapWithEmail.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        // orderInr comes from the parsed order's LTV total. It is reported here and as "Order
        // Amount" below in place of the currency-prefixed total.
        mapWithEmail.put("Order INR Total", String.valueOf(orderInr));
        mapWithEmail.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        mapWithEmail.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
        mapWithEmail.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
        mapWithEmail.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT));
        mapWithEmail.put("Response", response.getBody());
        mapWithEmail.put("Response Code", "" + response.getResponseCode());
        mapWithEmail.put("Pay Type", PaymentActivity.PAY_TYPE);
        mapWithEmail.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));

        EventManager.setClevertapEvents(EventManager.getCreateOrderSuccessEventTag(), mapWithEmail);
        EventManager.setClevertapEvents(EventManager.getChildCreateOrderSuccesEventTag(), mapWithEmail);
        EventManager.setClevertapEvents("Create Order Success", mapWithEmail);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Create Order Success", mapWithEmail);

        HashMap<String, String> eventMapNew = new HashMap<>();
        eventMapNew.put("Event State", "Success");
        eventMapNew.put("Pay Type", PaymentActivity.PAY_TYPE);

        // The body is parsed a second time only to read the order number. If the parse fails, the
        // key is left out and the exception is ignored.
        try {
            OrderPlaceResponse mOrderPlaceResponse = new Gson().fromJson(response.getBody(), OrderPlaceResponse.class);
            eventMapNew.put("Order Number", mOrderPlaceResponse.getNumber());
        } catch (Exception e) {

        }

        eventMapNew.put("Email Id", NewEventManager.getEmailId());
        if (mSharedPreferencesManager.getFbLoggedIn()) {
            eventMapNew.put("Login Info", "Facebook");
        } else if (mSharedPreferencesManager.getGoogleLoggedIn()) {
            eventMapNew.put("Login Info", "Google");
        } else if (mSharedPreferencesManager.getEmailLoggedIn()) {
            eventMapNew.put("Login Info", "Email");
        } else {
            eventMapNew.put("Login Info", "Could not Identify");
        }

        if (mSharedPreferencesManager.getUserName() != null && !mSharedPreferencesManager.getUserName().trim().equalsIgnoreCase("")) {
            eventMapNew.put("User Name", mSharedPreferencesManager.getUserName());
        } else {
            eventMapNew.put("User Name", mSharedPreferencesManager.getUserEmail());
        }

        eventMapNew.put("Order Amount", String.valueOf(orderInr));
        eventMapNew.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        eventMapNew.put("Response", response.getBody());
        eventMapNew.put("Response Code", String.valueOf(response.getResponseCode()));
        eventMapNew.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));

        // Same offer summary as in the failure tagging, but built with string concatenation
        // instead of concat.
        String offerStr = "";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
            offerStr += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFUND_MONEY + " ";
        }
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
            offerStr += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFERRAL_DISCOUNT + " ";
        }
        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
            offerStr += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.WALLET_DISCOUNT + " ";
        }

        if (mCreateOrderPaytm != null && mCreateOrderPaytm.getOrderDetails().getCouponCode() != null) {
            offerStr += ("cpn:" + mCreateOrderPaytm.getOrderDetails().getCouponCode());
        }
        offerStr = offerStr.trim();

        if (offerStr.equals("")) {
            offerStr = "NA";
        }

        eventMapNew.put("Offers", offerStr);
        NewEventManager.tagNewEvent("Create Order", eventMapNew);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", eventMapNew);
    }

    /**
     * Records a cancelled or failed Paytm payment. The map with email goes to EventManager as
     * "Paytm Payment User Cancelled"; the map without email becomes the "Payment" event for the
     * new-event pipeline and Firebase. s is the reason text and bundle is the SDK's optional extra
     * data.
     */
    private void tagPaytmPaymentCancelEvent(String s, Bundle bundle) {
        HashMap<String, String> mapWithEmail = new HashMap<String, String>();
        HashMap<String, String> mapWithoutEmail = new HashMap<String, String>();
        mapWithoutEmail.put("Event State", "Cancelled");
        mapWithEmail.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        mapWithoutEmail.put("Email Id", NewEventManager.getEmailId());
        if (mSharedPreferencesManager.getFbLoggedIn()) {
            mapWithoutEmail.put("Login Info", "Facebook");
        } else if (mSharedPreferencesManager.getGoogleLoggedIn()) {
            mapWithoutEmail.put("Login Info", "Google");
        } else if (mSharedPreferencesManager.getEmailLoggedIn()) {
            mapWithoutEmail.put("Login Info", "Email");
        } else {
            mapWithoutEmail.put("Login Info", "Could not Identify");
        }

        if (mSharedPreferencesManager.getUserName() != null && !mSharedPreferencesManager.getUserName().trim().equalsIgnoreCase("")) {
            mapWithoutEmail.put("User Name", mSharedPreferencesManager.getUserName());
        } else {
            mapWithoutEmail.put("User Name", mSharedPreferencesManager.getUserEmail());
        }

        mapWithEmail.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        mapWithoutEmail.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        // Order amount is added only once an order exists. A cancel can follow a create whose
        // parse did not finish, and then this field is null.
        if (mCreateOrderPaytm != null) {
            mapWithoutEmail.put("Order Amount", String.valueOf(mCreateOrderPaytm.getOrderDetails().getLtvTotal()));
        }
        mapWithEmail.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        mapWithoutEmail.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        mapWithEmail.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
        mapWithEmail.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));

        String offerStr = "";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
            offerStr += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFUND_MONEY + " ";
        }
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
            offerStr += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFERRAL_DISCOUNT + " ";
        }
        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
            offerStr += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.WALLET_DISCOUNT + " ";
        }

        if (mCreateOrderPaytm != null && mCreateOrderPaytm.getOrderDetails().getCouponCode() != null) {
            offerStr += ("cpn:" + mCreateOrderPaytm.getOrderDetails().getCouponCode());
        }
        offerStr = offerStr.trim();

        if (offerStr.equals("")) {
            offerStr = "NA";
        }

        mapWithoutEmail.put("Offers", offerStr);

        mapWithEmail.put("Response", s);
        mapWithoutEmail.put("Response", s);
        // The response code is read from preferences, where onCreatePaytmOrderSuccess stored it,
        // rather than from the in-memory response.
        mapWithoutEmail.put("Response Code", String.valueOf(mSharedPreferencesManager.getCreateOrderResponseCode()));
        mapWithEmail.put("Payment Method", PaymentActivity.PAY_TYPE);
        mapWithoutEmail.put("Payment Method", PaymentActivity.PAY_TYPE);
        // Every key of the SDK bundle is copied into the email map. getString yields null for
        // values that are not strings.
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                mapWithEmail.put(key, bundle.getString(key));
            }
        }

        // Any exception while reading the billing address replaces all four billing fields with
        // "exception". put overwrites entries already added earlier in this block, so the map
        // never mixes real and placeholder values.
        try {
            mapWithEmail.put("Billing ID", String.valueOf(AddressUtil.getBilling_id()));
            mapWithEmail.put("Billing Address", new Gson().toJson(AddressUtil.getBillingAddress()));
            mapWithEmail.put("Billing Address Phone", AddressUtil.getBillingAddress().getPhone());
            mapWithoutEmail.put("Billing Country", AddressUtil.getBillingAddress().getCountry());
        } catch (Exception e) {
            mapWithEmail.put("Billing ID", "exception");
            mapWithEmail.put("Billing Address", "exception");
            mapWithEmail.put("Billing Address Phone", "exception");
            mapWithoutEmail.put("Billing Country", "exception");
            crashlytics.log(TAG + " \n" + e.toString());
        }

        // Same all-or-nothing replacement as the billing block, applied to the shipping fields.
        try {
            mapWithEmail.put("Shipping ID", String.valueOf(AddressUtil.getShipping_id()));
            mapWithEmail.put("Shipping Address", new Gson().toJson(AddressUtil.getShippingAddress()));
            mapWithEmail.put("Shipping Address Phone", AddressUtil.getShippingAddress().getPhone());
            mapWithoutEmail.put("Shipping Country", AddressUtil.getShippingAddress().getCountry());
        } catch (Exception e) {
            mapWithEmail.put("Shipping ID", "exception");
            mapWithEmail.put("Shipping Address", "exception");
            mapWithEmail.put("Shipping Address Phone", "exception");
            mapWithoutEmail.put("Shipping Country", "exception");
            crashlytics.log(TAG + " \n" + e.toString());
        }

        // The order number is added only when both the order and its number are present; otherwise
        // the key is absent.
        if (mCreateOrderPaytm != null) {
            if (mCreateOrderPaytm.getNumber() != null) {
                mapWithoutEmail.put("Order Number", mCreateOrderPaytm.getNumber());
            }
        }

        EventManager.tagEvent("Paytm Payment User Cancelled", mapWithEmail);
        NewEventManager.tagNewEvent("Payment", mapWithoutEmail);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Payment", mapWithoutEmail);

    }

    /**
     * Records a verified payment. Nothing is tagged unless mCreateOrderPaytm is set, since the
     * event is sent inside that check. Each address and total block is caught separately, so one
     * missing part does not stop the others.
     */
    private void tagPaytmPaymentSuccessEvent(JSONObject responseJsonObject) {
        HashMap<String, String> mapWithEmail = new HashMap<String, String>();

        mapWithEmail.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        mapWithEmail.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        mapWithEmail.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        mapWithEmail.put("Payment Method", PaymentActivity.PAY_TYPE);
        mapWithEmail.put("Wallet Discount", String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT));
        if (mCreateOrderPaytm != null) {
            try {
                mapWithEmail.put("Billing City", mCreateOrderPaytm.getOrderDetails().getBillingAddress().getCity());
                mapWithEmail.put("Billing Country", mCreateOrderPaytm.getOrderDetails().getBillingAddress().getCountry());
                mapWithEmail.put("Billing Pincode", mCreateOrderPaytm.getOrderDetails().getBillingAddress().getPincode());
                mapWithEmail.put("Billing State", mCreateOrderPaytm.getOrderDetails().getBillingAddress().getState());
            } catch (Exception e) {
                mapWithEmail.put("Billing City", "exception");
                mapWithEmail.put("Billing Country", "exception");
                mapWithEmail.put("Billing Pincode", "exception");
                mapWithEmail.put("Billing State", "exception");
                CrashReportManager.logException(0, TAG, "Billing Address Exception", e);
                crashlytics.log(TAG + " Billing Address Exception\n" + new Gson().toJson(mCreateOrderPaytm) + "\n" + e.toString());
            }
            try {
                mapWithEmail.put("Shipping City", mCreateOrderPaytm.getOrderDetails().getShippingAdderess().getCity());
                mapWithEmail.put("Shipping Country", mCreateOrderPaytm.getOrderDetails().getShippingAdderess().getCountry());
                mapWithEmail.put("Shipping Pincode", mCreateOrderPaytm.getOrderDetails().getShippingAdderess().getPincode());
                mapWithEmail.put("Shipping State", mCreateOrderPaytm.getOrderDetails().getShippingAdderess().getState());
            } catch (Exception e) {
                mapWithEmail.put("Shipping City", "exception");
                mapWithEmail.put("Shipping Country", "exception");
                mapWithEmail.put("Shipping Pincode", "exception");
                mapWithEmail.put("Shipping State", "exception");
                CrashReportManager.logException(0, TAG, "Shipping Address Exception", e);
                crashlytics.log(TAG + " Shipping Address Exception\n" + new Gson().toJson(mCreateOrderPaytm) + "\n" + e.toString());
            }
            // Unlike the address blocks, a failure here adds no placeholders: keys added before
            // the exception stay, and the rest are absent.
            try {
                mapWithEmail.put("Order Total", mCreateOrderPaytm.getOrderDetails().getTotal().toString());
                mapWithEmail.put("Coupon Used", mCreateOrderPaytm.getOrderDetails().getCouponUsed() ? "Yes" : "No");
                mapWithEmail.put("Coupon Code", mCreateOrderPaytm.getOrderDetails().getCouponCode() != null ? mCreateOrderPaytm.getOrderDetails().getCouponCode() : "null");
            } catch (Exception e) {
                e.printStackTrace();
                CrashReportManager.logException(0, TAG, "Order Total/Coupon Used/Coupon Code Exception", e);
                crashlytics.log(TAG + " Order Total/Coupon Used/Coupon Code Exception\n" + new Gson().toJson(mCreateOrderPaytm) + "\n" + e.toString());

            }

            // The full SDK bundle, rebuilt as JSON by verifyPaytmPayment, is attached as the
            // response.
            if (responseJsonObject != null) {
                mapWithEmail.put("Response", responseJsonObject.toString());
            }

            EventManager.tagEvent("Paytm Payment Success", mapWithEmail);
        }
    }

    /**
     * Called only from onTransactionSuccess. Both keys must be present with the listed values,
     * compared case-insensitively. Any other bundle returns with nothing done; for example,
     * RESPCODE "01" with IS_CHECKSUM_VALID "N" tags nothing.
     */
    private void verifyPaytmPayment(Bundle inResponse) {
        // Success needs a valid checksum and response code 01
        if (inResponse.containsKey("IS_CHECKSUM_VALID") && inResponse.getString("IS_CHECKSUM_VALID").equalsIgnoreCase("Y")
                && inResponse.containsKey("RESPCODE") && inResponse.getString("RESPCODE").equalsIgnoreCase("01")) {
            Logger.d(TAG, "Payment Successful in my method");
            // While the fragment is attached, the thank-you screen is started and the activity
            // finished before the success event is built. Tagging still runs, but it reads only
            // fields and statics, not the activity.
            if (isAdded() && getActivity() != null) {
                Intent thankYouIntent = new Intent(getActivity(), ThankYouActivity.class);
                thankYouIntent.putExtra("PAYMENT_OPTION", PaymentActivity.PAYMENT_OPTION + " Success");
                thankYouIntent.putExtra("Payment Method", "Paytm");
                thankYouIntent.putExtra("Event State", "Success");
                // If mCreateOrderResponse is null, the three response extras are skipped and the
                // error is logged. The thank-you screen still starts with the other extras.
                try {
                    thankYouIntent.putExtra("Response Code", String.valueOf(mCreateOrderResponse.getResponseCode()));
                    thankYouIntent.putExtra("Response Body", mCreateOrderResponse.getBody());
                    thankYouIntent.putExtra("response", mCreateOrderResponse.getBody());
                } catch (Exception e) {
                    e.printStackTrace();
                    crashlytics.log(TAG + " \n" + e.toString());
                }
                // Amount and symbol come from the payment options received in the arguments, not
                // from the create-order response.
                thankYouIntent.putExtra("AMOUNT", mAvailablePaymentOptions.getDetails().getTotal().toString());
                thankYouIntent.putExtra("HEX_SYMBOL", mAvailablePaymentOptions.getDetails().getHexSymbol());
                startActivity(thankYouIntent);
                getActivity().finish();
            }

            //Tag event with entire response
            JSONObject paytmResponse = new JSONObject();
            try {
                // Bundle.get returns values of any type, which JSONObject.put stores as given. A
                // failure part-way keeps the keys copied so far, and the success event is still
                // sent.
                for (String key : inResponse.keySet()) {
                    paytmResponse.put(key, inResponse.get(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
                crashlytics.log(TAG + " Error Reading response from Paytm\n" + inResponse + "\n" + e.toString());
            }
            tagPaytmPaymentSuccessEvent(paytmResponse);
        }
    }

    @Override
    public void createPaytmOrder(String value) {
        mPaytmCreateOrderAsync = new PaytmCreateOrderAsync(this);
        mProgressDialog = ProgressDialog.show(getActivity(), getString(R.string.please_wait),
                getString(R.string.creating_paytm), true);
        mProgressDialog.setCancelable(true);
        // Dismissing the dialog, whether by the user or by the success or failure callback, runs
        // this listener and cancels the task through cancel(true).
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mPaytmCreateOrderAsync != null)
                    mPaytmCreateOrderAsync.cancel(true);
            }
        });

        int billing_id, shipping_id;
        shipping_id = AddressUtil.getShipping_id();
        billing_id = AddressUtil.getBilling_id();

        // -1 means no separate shipping address, so the billing id is used for both. For example,
        // shipping -1 and billing 42 send 42 as both addresses.
        if (shipping_id == -1) {
            shipping_id = billing_id;
        }

        Logger.v("", "Shipping Id: " + shipping_id);
        Logger.v("", "Billing Id: " + billing_id);
        mStartTime = System.currentTimeMillis();
        // A local SharedPreferencesManager reads the saved login response for this request.
        SharedPreferencesManager mSharedPreferencesManager = new SharedPreferencesManager(getActivity());

        HashMap<String, String> headerMap = new HashMap<>();
        try {
            headerMap.put("Token", getString(R.string.token));
            headerMap.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));

            // The saved login response is JSON with an "mHeaders" object whose auth entries are
            // arrays. The first element of each is sent as the header value.
            String loginResponse = mSharedPreferencesManager.getLoginResponse();
            JSONObject mainObj = new JSONObject(loginResponse);
            JSONObject headers = mainObj.getJSONObject("mHeaders");
            headerMap.put("access-token", headers.getJSONArray("access-token").get(0).toString());
            headerMap.put("client", headers.getJSONArray("client").get(0).toString());
            headerMap.put("token-type", headers.getJSONArray("token-type").get(0).toString());
            headerMap.put("uid", headers.getJSONArray("uid").get(0).toString());
            headerMap.put("app_source", NetworkUtil.getSource());
            headerMap.put("app_version", NetworkUtil.getAppVersion());

            headerMap.put("Sub-App", EventManager.SUB_APP);
        } catch (JSONException e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }

        JSONObject ordersJsonObject;

        try {
            // The body nests everything under "order". Ids are sent as strings, for example
            // {"order":{"shipping_address":"42","billing_address":"42","pay_type":...}}.
            ordersJsonObject = new JSONObject();
            JSONObject ordersJsonObject2 = new JSONObject();
            ordersJsonObject2.put("shipping_address", String.valueOf(shipping_id));
            ordersJsonObject2.put("billing_address", String.valueOf(billing_id));
            ordersJsonObject2.put("pay_type", value);
            ordersJsonObject2.put("utm", UTMManager.getInstance().getJson());
            ordersJsonObject2.put("prepaid_discount", mAvailablePaymentOptions.getDetails().getPrepaidDiscount());
            ordersJsonObject.put("order", ordersJsonObject2);
            Logger.v("ORDERS", "ORDERS: " + ordersJsonObject.toString());

            Request request = new Request.RequestBuilder("https://api.shop.example/api/v1/user/orders", Request.RequestTypeEnum.POST)
                    .setHeaders(headerMap)
                    .setBodyJson(ordersJsonObject)
                    .build();
            mPaytmCreateOrderAsync.executeTask(request);
        } catch (JSONException e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }
    }

    @Override
    public void onCreatePaytmOrderFailure(Response response) {
        if (isAdded()) {
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            if (response.getResponseCode() == 0) {
                Utils.showSnackBar("No Internet Connection.", getActivity(), Snackbar.LENGTH_SHORT);
            } else if (response.getResponseCode() == 422) {
                if (isAdded()) {
                    try {
                        JSONObject failureJsonObject = new JSONObject(response.getBody());
                        Toast.makeText(getActivity(), failureJsonObject.getString("errors"), Toast.LENGTH_LONG).show();
                        Utils.startTabbedHomeActivityWithTarget(getActivity(), "Cart");
                        tagCreateOrderFailedEvent(response);
                        getActivity().finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        crashlytics.log(TAG + " Order Create Failed " + response.getBody() + "\n" + e.toString());
                    }
                }
            } else {
                tagCreateOrderFailedEvent(response);
                crashlytics.log(TAG + " Order Create Failed" + response.getBody() + "\n");
                Utils.showSnackbar("Failed to create Paytm Order", getActivity());
            }
        }
    }

    @Override
    public void onCreatePaytmOrderSuccess(Response response) {
        if (isAdded()) {
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            try {
                mEndTime = System.currentTimeMillis();
                // Body and code are saved in preferences so that later cancel tagging can read the
                // response code.
                mSharedPreferencesManager.setCreateOrderResponse(response.getBody());
                mSharedPreferencesManager.setCreateOrderResponseCode(response.getResponseCode());
                mCreateOrderResponse = response;
                // mCreateOrderPaytm is set before tagging and startPaytmTransaction, both of which
                // read it.
                mCreateOrderPaytm = new Gson().fromJson(response.getBody(), CreateOrderPaytm.class);
                // Only a non-null, non-empty cashback message is saved, so an empty message leaves
                // any earlier saved one in place.
                if (mCreateOrderPaytm.getOrderDetails().getOrderCashbackMsg() != null && !mCreateOrderPaytm.getOrderDetails().getOrderCashbackMsg().equals(""))
                    mSharedPreferencesManager.setCashbackMsg(mCreateOrderPaytm.getOrderDetails().getOrderCashbackMsg());
                Logger.d(TAG, response.getBody());
                FirebaseAnalyticsManager.tagFirebaseCheckoutProgress(FirebaseAnalyticsManager.CREATE_ORDER, PaymentActivity.PAY_TYPE);
                tagCreateOrderSuccessEvent(response, mCreateOrderPaytm.getOrderDetails().getLtvTotal());
                startPaytmTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                crashlytics.log(TAG + "Issue in Paytm Transaction " + response.getBody() + " Exception: " + e.toString());
                onCreatePaytmOrderFailure(response);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_paytm, container, false);

        initHeaderViews(view);
        crashlytics = FirebaseCrashlytics.getInstance();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }
}
