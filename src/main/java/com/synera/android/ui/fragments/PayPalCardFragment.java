/*
 * Runs the card-payment step of checkout inside the payment screen. It parses the payment options
 * passed in as JSON, shows the total and option info in the host activity, and posts a
 * create-order request through PaypalCreditCardCreateOrderAsync when the button is tapped, with
 * itself registered as the callback. The async task reports back through
 * createPaypalCC_OrderSuccessful or createPaypalCC_OrderFailed. Success stores the raw response in
 * shared preferences and opens a PayPal checkout web view built from the returned token. The back
 * button pops the fragment after tagging a cancel event built from that stored response.
 */
package com.synera.android.ui.fragments;

import app.diagnostics.PaymentCallbacks;
import app.error.AnalyticsHelper;
import app.adapters.ComposeHelpers;
import app.adapters.MultiAdapter;
import app.adapters.ReportAdapter;
import app.adapters.TaskHelpers;
import app.font.opentype.ErrorBundleAdapter;
import app.font.opentype.MediaBundleAdapter;
import app.font.opentype.MultiTypeAdapter;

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
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AddressUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.PaypalCreditCardCreateOrderAsync;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.managers.UTMManager;
import com.synera.android.models.OrderPlacedResponse.OrderPlaceResponse;
import com.synera.android.models.PayPal.CreditCardCreateOrder;
import com.synera.android.models.PaymentOptionsDetail.AvailablePaymentOptions;
import com.synera.android.models.PaymentRelatedInfo.PaymentRelatedInfo;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.activities.PaypalCreditcardWebview;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the create-order loader interface, so the async task calls
 * createPaypalCC_OrderSuccessful or createPaypalCC_OrderFailed on this instance when the request
 * finishes.
 */
public class PayPalCardFragment extends Fragment implements PaypalCreditCardCreateOrderAsync.PaypalCC_CreateOrderLoader {
    /**
     * Prefix for log lines and crash-report messages written by this class.
     */
    private final static String TAG = "PayPalCardFragment";
    private RippleView mCardPaymentRippleView;
    private TextView mTotalPaymentTextView;
    private SharedPreferencesManager mAppSharedPrefs;
    private String mTotalPaymentString;
    /**
     * Raw JSON from the "AVAILABLE_PAY_OPTIONS" argument, kept alongside its parsed form below.
     */
    private String mAvailableOptionsString;
    /**
     * Parsed in initViews before any tap can happen; the click handler and createOrderPaypalCC
     * both read the credit-card value and prepaid discount from it.
     */
    private AvailablePaymentOptions mAvailablePaymentOptions;
    /**
     * Set only in the success callback from the response body, just before
     * tageCreateOrderSuccessEvent reads its coupon code.
     */
    private CreditCardCreateOrder mCreditCardCreateOrderPaypal;
    /**
     * Shown while the order request runs; its dismiss listener cancels mPaypalCreditCardAsync, so
     * any dismiss call also cancels the task.
     */
    private ProgressDialog mProgressDialog;
    /**
     * mStartTime is set just before the request is built and mEndTime only in the success
     * callback; analytics events report their difference in milliseconds.
     */
    private long mStartTime, mEndTime;
    /**
     * Replaced with a new task on every create-order attempt, so the dismiss listener always
     * cancels the latest one.
     */
    private PaypalCreditCardCreateOrderAsync mPaypalCreditCardAsync;
    /**
     * Used by the catch blocks below, so it must be set in onCreate before any view or network
     * callback can run.
     */
    FirebaseCrashlytics crashlytics;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView and onViewCreated, so every later handler sees a
        // non-null instance.
        crashlytics = FirebaseCrashlytics.getInstance();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_paypal, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after the view exists: initViews looks up views in both this fragment's layout
        // and the host activity's layout.
        initViews(view);
    }


    private void initViews(View view) {
        // The listener fires when the ripple animation completes, and starts the order using the
        // credit card option's value as the pay_type.
        mCardPaymentRippleView = (RippleView) view.findViewById(R.id.paypalButton);
        mCardPaymentRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                createOrderPaypalCC(mAvailablePaymentOptions.getDetails().getPaymentOptions().getCreditCard().getValue());
            }
        });
        mAppSharedPrefs = new SharedPreferencesManager(view.getContext());
        // Expects the arguments bundle to hold the "AVAILABLE_PAY_OPTIONS" JSON and a "You Pay"
        // string; the latter is only stored.
        Bundle bundle = getArguments();
        mAvailableOptionsString = bundle.getString("AVAILABLE_PAY_OPTIONS");
        mTotalPaymentString = bundle.getString("You Pay");

        Gson gson = new Gson();
        // Every later read of the payment details goes through getDetails() on this parsed object.
        mAvailablePaymentOptions = gson.fromJson(mAvailableOptionsString, AvailablePaymentOptions.class);
        // Utils.getCurrencySymbol picks the symbol from the hex, string and plain forms sent in
        // the details.
        String currencySymbol = Utils.getCurrencySymbol(mAvailablePaymentOptions.getDetails().getHexSymbol(),
                mAvailablePaymentOptions.getDetails().getStrCurrencySymbol(),
                mAvailablePaymentOptions.getDetails().getSymbol());
        // This TextView belongs to the host activity's layout, not the fragment's, so the fragment
        // only works inside an activity that has R.id.total_payment.
        TextView totalPaymentTextView = (TextView) getActivity().findViewById(R.id.total_payment);
        totalPaymentTextView.setText(ReportAdapter.newBuilder(currencySymbol)
                .append(mAvailablePaymentOptions.getDetails().getTotal()).toString());

        TextView paymentInfoTextView = (TextView) view.findViewById(R.id.paymentInfoTextView);
        paymentInfoTextView.setText(mAvailablePaymentOptions.getDetails().getPaymentOptions().getCreditCard().getInfo());

        // Makes the four address and order sections of the host activity visible while this
        // fragment is shown.
        getActivity().findViewById(R.id.address_layout).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.delivery_address_head).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.order_status_head).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.order_layout).setVisibility(View.VISIBLE);

        RelativeLayout backBtnLayout = (RelativeLayout) view.findViewById(R.id.backBtnLayout);
        backBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the create-order response that the success callback saved earlier. It may
                // belong to an earlier attempt, and the event is tagged before the fragment is
                // popped.
                tagEventForPaymentCanceled(mAppSharedPrefs.getCreateOrderResponse());
                getFragmentManager().popBackStack();
            }
        });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Puts a fixed dummy entry into the bundle before super runs, so the saved state is never
        // empty.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    private void openWebView(String url) {
        // Dismissing here also fires the dismiss listener, which calls cancel(true) on the async
        // task after it has already delivered its result.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        // The web view activity reads the checkout URL from the "url" extra.
        Bundle bundle = ReportAdapter.createStringBundle("url", url);
        Intent intent = new Intent(getActivity(), PaypalCreditcardWebview.class);
        intent.putExtras(bundle);
        // Started from the activity rather than the fragment, so the result with request code 1
        // goes to the host activity's onActivityResult.
        getActivity().startActivityForResult(intent, 1);
    }

    /**
     * Builds two property maps for a failed order. The first is sent under three event names to
     * EventManager and to Firebase. The second carries Event State "Failure" and goes out as the
     * "Create Order" event. Any exception is caught and logged, so a broken analytics field never
     * interrupts the failure handling that calls this.
     */
    private void tagCreateOrderFailedEvent(Response response) {
        try {
            HashMap props = new HashMap();
            props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            // Amounts in the failure event are the currency symbol joined to the static
            // PaymentRelatedInfo values, for example "$" and "120" give "$120".
            props.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
            props.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
            props.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
            props.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
            props.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));
            props.put("Response Code", "" + response.getResponseCode());
            props.put("Response", response.getBody());
            props.put("Pay Type", PaymentActivity.PAY_TYPE);
            // Duration between the request start and mEndTime, which only the success callback
            // assigns.
            props.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
            EventManager.setClevertapEvents(EventManager.getCreateOrderFailedEventTag(), props);
            EventManager.setClevertapEvents(EventManager.getChildCreateOrderFailesEventTag(), props);
            EventManager.setClevertapEvents("Create Order Failed", props);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Create Order Failed", props);


            HashMap<String, String> newProps = new HashMap<String, String>();
            newProps.put("Event State", "Failure");
            newProps.put("Pay Type", PaymentActivity.PAY_TYPE);
            newProps.put("Email Id", NewEventManager.getEmailId());
            // Login source is checked in a fixed order: Facebook, then Google, then Email, with
            // "Could not Identify" when none of the flags is set.
            if (mAppSharedPrefs.getFbLoggedIn())
                newProps.put("Login Info", "Facebook");
            else if (mAppSharedPrefs.getGoogleLoggedIn())
                newProps.put("Login Info", "Google");
            else if (mAppSharedPrefs.getEmailLoggedIn())
                newProps.put("Login Info", "Email");
            else newProps.put("Login Info", "Could not Identify");
            // Uses the stored user name unless it is null or only whitespace, and falls back to
            // the stored email.
            if (mAppSharedPrefs.getUserName() != null &&
                    !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
                newProps.put("User Name", mAppSharedPrefs.getUserName());
            } else newProps.put("User Name", mAppSharedPrefs.getUserEmail());
            newProps.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
            newProps.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
            newProps.put("Response", response.getBody());
            newProps.put("Response Code", String.valueOf(response.getResponseCode()));
            newProps.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));

            // Joins the non-zero offers as tagged amounts. With symbol "$", refund "50", referral
            // "0" and wallet "10", the string becomes "mir:$50 wal:$10 "; the trim below removes
            // the trailing space. When all three count as zero, "NA" is sent.
            String couponString = "";
            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY))
                couponString = "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";
            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT))
                couponString = couponString + "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
            if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT))
                couponString = couponString + "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";

            couponString=couponString.trim();
            newProps.put("Offers", couponString.equals("") ? "NA" : couponString);
            NewEventManager.tagNewEvent("Create Order", newProps);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", newProps);
        } catch (Exception e) {
            ReportAdapter.logExceptionMessage(e, new StringBuilder().append("tag create order fail event"), crashlytics);
        }
    }


    /**
     * Tags payment cancellation from the stored create-order JSON. The older "Payment Cancelled"
     * event is sent only when the JSON parses to a non-null response. The "Payment" event with
     * Event State "Cancelled" is built either way. Only JsonSyntaxException is caught around the
     * whole body.
     */
    private void tagEventForPaymentCanceled(String mCreditCardCreateOrderPaypalJsonStr) {
        try {
            HashMap<String, String> properties = null;
            OrderPlaceResponse orderPlaceResponse;

            // The argument is the raw body saved by the success callback; it may be null when no
            // order was created in this session.
            orderPlaceResponse = new Gson().fromJson(mCreditCardCreateOrderPaypalJsonStr, OrderPlaceResponse.class);

            properties = new HashMap<String, String>();
            properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            if (mAppSharedPrefs.getUserName() != null &&
                    !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
                properties.put("User Name", mAppSharedPrefs.getUserName());
            } else
                properties.put("User Name", mAppSharedPrefs.getUserEmail());
            properties.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL
                    .concat(PaymentRelatedInfo.ORDER_TOTAL));
            // "Order INR Total" comes from the order's ltvTotal and is added only when order
            // details exist.
            if (orderPlaceResponse!=null &&orderPlaceResponse.getOrderDetails()!=null)
                properties.put("Order INR Total", String.valueOf(
                        orderPlaceResponse.getOrderDetails().getLtvTotal()));
            properties.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
            properties.put("Payment Method", PaymentActivity.PAYMENT_OPTION);
            // The "Payment Cancelled" event is only sent when the stored order response could be parsed
            if (orderPlaceResponse != null) {
                // Billing, shipping and totals each have their own try, so a missing address does
                // not stop the other blocks. A failed address block sets its four keys to
                // "exception" and logs the whole response as JSON.
                try {
                    properties.put("Billing City", orderPlaceResponse.getOrderDetails().
                            getBillingAddress().getCity());
                    properties.put("Billing Country", orderPlaceResponse.getOrderDetails().
                            getBillingAddress().getCountry());
                    properties.put("Billing Pincode", orderPlaceResponse.getOrderDetails().
                            getBillingAddress().getPincode());
                    properties.put("Billing State", orderPlaceResponse.getOrderDetails().
                            getBillingAddress().getState());
                } catch (Exception e) {

                    properties.put("Billing City", "exception");
                    properties.put("Billing Country", "exception");
                    properties.put("Billing Pincode", "exception");
                    properties.put("Billing State", "exception");
                    CrashReportManager.logException(0, TAG, "Billing Address Exception", e);
                    crashlytics.log(TAG + " Billing Address Exception " + new Gson().toJson
                            (orderPlaceResponse) + "\n" + e.toString());

                }
                try {
                    properties.put("Shipping City", orderPlaceResponse.getOrderDetails().
                            getShippingAdderess().getCity());
                    properties.put("Shipping Country", orderPlaceResponse.getOrderDetails().
                            getShippingAdderess().getCountry());
                    properties.put("Shipping Pincode", orderPlaceResponse.getOrderDetails().
                            getShippingAdderess().getPincode());
                    properties.put("Shipping State", orderPlaceResponse.getOrderDetails().
                            getShippingAdderess().getState());
                } catch (Exception e) {
                    properties.put("Shipping City", "exception");
                    properties.put("Shipping Country", "exception");
                    properties.put("Shipping Pincode", "exception");
                    properties.put("Shipping State", "exception");
                    CrashReportManager.logException(0, TAG, "Shipping Address Exception", e);
                    crashlytics.log(TAG + " Shipping Address Exception " + new Gson().toJson
                            (orderPlaceResponse) + "\n" + e.toString());
                }


                // If this block throws, the keys it had not yet written stay absent from the
                // event, unlike the address blocks.
                try {
                    properties.put("Order Total", orderPlaceResponse.getOrderDetails().getTotal().toString());
                    properties.put("Coupon Used", orderPlaceResponse.getOrderDetails().getCouponUsed() ? "Yes" : "No");
                    properties.put("Coupon Code", orderPlaceResponse.getOrderDetails().getCouponCode() != null ?
                            orderPlaceResponse.getOrderDetails().getCouponCode() : "null");
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashReportManager.logException(0, TAG, "Order Total/Coupon Used/Coupon Code Exception", e);
                    crashlytics.log(TAG + " Order Total/Coupon Used/Coupon Code Exception " + new Gson().toJson
                            (orderPlaceResponse) + "\n" + e.toString());
                }

                // Attaches the raw stored response, so the analytics event carries the full order
                // JSON.
                if (mCreditCardCreateOrderPaypalJsonStr != null)
                    properties.put("Response", mCreditCardCreateOrderPaypalJsonStr);

                EventManager.tagEvent("Payment Cancelled", properties);
            }

            HashMap<String, String> newProps = new HashMap<String, String>();
            newProps.put("Event State", "Cancelled");
            properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            newProps.put("Email Id", NewEventManager.getEmailId());
            if (mAppSharedPrefs.getFbLoggedIn())
                newProps.put("Login Info", "Facebook");
            else if (mAppSharedPrefs.getGoogleLoggedIn())
                newProps.put("Login Info", "Google");
            else if (mAppSharedPrefs.getEmailLoggedIn())
                newProps.put("Login Info", "Email");
            else newProps.put("Login Info", "Could not Identify");

            if (mAppSharedPrefs.getUserName() != null &&
                    !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
                newProps.put("User Name", mAppSharedPrefs.getUserName());
            } else newProps.put("User Name", mAppSharedPrefs.getUserEmail());

            newProps.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
            // "Order Amount" uses ltvTotal from the parsed order, so it is left out when the
            // stored JSON could not be parsed.
            if (orderPlaceResponse != null)
                newProps.put("Order Amount", String.valueOf(orderPlaceResponse.getOrderDetails().getLtvTotal()));
            newProps.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);

            String couponString = "";
            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY))
                couponString = "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";
            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT))
                couponString = couponString + "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
            if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT))
                couponString = couponString + "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";

            // The coupon code is appended last and without a trailing space, for example "mir:$50
            // cpn:CODE"; the trim then only strips trailing spaces left when no coupon follows.
            if (orderPlaceResponse != null && orderPlaceResponse.getOrderDetails().getCouponCode() != null)
                couponString = couponString + "cpn:" + orderPlaceResponse.getOrderDetails().getCouponCode();
            couponString=couponString.trim();
            newProps.put("Offers", couponString.equals("") ? "NA" : couponString);
            newProps.put("Response", mCreditCardCreateOrderPaypalJsonStr);
            // The code was saved together with the response body in the success callback, so both
            // describe the same create-order call.
            newProps.put("Response Code", String.valueOf(mAppSharedPrefs.getCreateOrderResponseCode()));
            newProps.put("Payment Method", PaymentActivity.PAY_TYPE);
            // Each country lookup has its own try, so a missing billing address still lets the
            // shipping country be recorded, and the reverse.
            try {
                newProps.put("Billing Country", AddressUtil.getBillingAddress().getCountry());
            } catch (Exception e) {
                newProps.put("Billing Country", "exception");
            }
            try {
                newProps.put("Shipping Country", AddressUtil.getShippingAddress().getCountry());
            } catch (Exception e) {
                newProps.put("Shipping Country", "exception");
            }
            // The order number is sent only when the stored response parsed and contains one.
            if (orderPlaceResponse != null && orderPlaceResponse.getNumber() != null)
                newProps.put("Order Number", orderPlaceResponse.getNumber());
            NewEventManager.tagNewEvent("Payment", newProps);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Payment", newProps);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tags a successful order. orderTotal is the parsed order's ltvTotal. The first map, whose
     * values are Objects, goes to EventManager under two tags and to PaymentCallbacks.trackEvents.
     * The String map that trackEvents returns is then filled and sent as "Create Order" to
     * NewEventManager and Firebase.
     */
    private void tageCreateOrderSuccessEvent(Response response, Double orderTotal) {
        HashMap<String, Object> firebaseProperties = new HashMap<String, Object>();
        firebaseProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        firebaseProperties.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        firebaseProperties.put("Order INR Total", String.valueOf(orderTotal));
        firebaseProperties.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        firebaseProperties.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
        firebaseProperties.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
        firebaseProperties.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT));
        // Adds the response body and the response code to the properties
        TaskHelpers.putResponseCode(response, MultiAdapter.putAndNewBuilder("Response", response.getBody(), firebaseProperties),
                "", firebaseProperties, "Response Code");
        firebaseProperties.put("Pay Type", PaymentActivity.PAY_TYPE);
        firebaseProperties.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.setClevertapEvents(EventManager.getCreateOrderSuccessEventTag(), firebaseProperties);
        EventManager.setClevertapEvents(EventManager.getChildCreateOrderSuccesEventTag(), firebaseProperties);
        HashMap<String, String> newProps = PaymentCallbacks.trackEvents("Create Order Success", "Create Order Success", firebaseProperties, firebaseProperties);

        newProps.put("Event State", "Success");
        newProps.put("Pay Type", PaymentActivity.PAY_TYPE);
        // The body is parsed a second time, as OrderPlaceResponse, only for the order number. Any
        // parse failure is ignored, leaving "Order Number" out.
        try {
            OrderPlaceResponse orderPlaceResponse = new Gson().fromJson(response.getBody(), OrderPlaceResponse.class);
            newProps.put("Order Number", orderPlaceResponse.getNumber());
        } catch (Exception e) { }
        newProps.put("Email Id", NewEventManager.getEmailId());
        // Same login-source order as the failure and cancel events: Facebook, Google, Email, then
        // the fallback.
        if (mAppSharedPrefs.getFbLoggedIn())
            newProps.put("Login Info", "Facebook");
        else if (mAppSharedPrefs.getGoogleLoggedIn())
            newProps.put("Login Info", "Google");
        else if (mAppSharedPrefs.getEmailLoggedIn())
            newProps.put("Login Info", "Email");
        else newProps.put("Login Info", "Could not Identify");
        if (mAppSharedPrefs.getUserName() != null &&
                !AnalyticsHelper.isCurrentUser(mAppSharedPrefs, "")) {
            newProps.put("User Name", mAppSharedPrefs.getUserName());
        } else newProps.put("User Name", mAppSharedPrefs.getUserEmail());
        newProps.put("Order Amount", String.valueOf(orderTotal));
        // Whatever putBodyAndGetCode returns is stored as "Response Code".
        newProps.put("Response Code", MediaBundleAdapter.putBodyAndGetCode(newProps,
                "Product Discount Price", PaymentRelatedInfo.DISCOUNT, response, "Response"));
        newProps.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));

        // Applies the same mir/ref/wal offer rule as the other events, built through helper calls
        // that append to the string so far.
        String couponString = "";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY))
            couponString = ErrorBundleAdapter.appendConcatAndGet(PaymentRelatedInfo.CURRENCY_SYMBOL, PaymentRelatedInfo.REFUND_MONEY, new StringBuilder("mir:"), " ");
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT))
            couponString = ErrorBundleAdapter.appendConcatAndGet(PaymentRelatedInfo.CURRENCY_SYMBOL, PaymentRelatedInfo.REFERRAL_DISCOUNT, ReportAdapter.newBuilderWith(couponString, "ref:"), " ");
        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT))
            couponString = ErrorBundleAdapter.appendConcatAndGet(PaymentRelatedInfo.CURRENCY_SYMBOL, PaymentRelatedInfo.WALLET_DISCOUNT, ReportAdapter.newBuilderWith(couponString, "wal:"), " ");


        // mCreditCardCreateOrderPaypal was assigned in the success callback just before this
        // method ran, so the coupon code comes from the same response.
        if (mCreditCardCreateOrderPaypal != null && mCreditCardCreateOrderPaypal.getOrderDetails().getCouponCode() != null)
            couponString = ReportAdapter.newBuilderWith(couponString, "cpn:").append(mCreditCardCreateOrderPaypal.getOrderDetails().getCouponCode()).toString();
        couponString=couponString.trim();
        newProps.put("Offers", couponString.equals("") ? "NA" : couponString);
        NewEventManager.tagNewEvent("Create Order", newProps);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", newProps);
    }

    /**
     * Starts an order attempt. It creates the async task first so the dialog's dismiss listener
     * can cancel it, then shows a cancelable progress dialog. It builds the auth headers and the
     * JSON body and hands the POST request to the task. The result comes back through the two
     * callback methods below.
     */
    @Override
    public void createOrderPaypalCC(String paymentOption) {
        mPaypalCreditCardAsync = new PaypalCreditCardCreateOrderAsync(this);
        mProgressDialog = ProgressDialog.show(getActivity(), getString(R.string.please_wait), getString(R.string.creating_paypal), true);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(mPaypalCreditCardAsync != null)
                {mPaypalCreditCardAsync.cancel(true);}
            }
        });
        // A shipping id of -1 falls back to the billing id, so the order always sends some
        // shipping address id.
        int shipping_id = AddressUtil.getShipping_id();
        int billing_id = AddressUtil.getBilling_id();
        if (shipping_id == -1) {
            shipping_id = billing_id;
        }
        Logger.v("", "Shipping Id: " + shipping_id);
        Logger.v("", "Billing Id: " + billing_id);
        // Timestamp taken before the headers and body are built; the success callback measures
        // against it.
        mStartTime = System.currentTimeMillis();

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());

        HashMap<String, String> headers = new HashMap<>();
        // Auth values come from the saved login response, whose "mHeaders" object holds each
        // header as an array; the first element of each array is used. If parsing throws, the
        // headers added before that point are kept and the request is still sent.
        try {
            headers.put("Token", getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            JSONObject jsonObject = new JSONObject(sharedPreferencesManager.getLoginResponse())
                    .getJSONObject("mHeaders");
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

        try {
            // Body shape is {"order":{shipping_address, billing_address, pay_type, utm,
            // prepaid_discount}}, and both address ids are sent as strings.
            JSONObject jsonObject = new JSONObject();
            JSONObject orders = new JSONObject();
            orders.put("shipping_address", String.valueOf(shipping_id));
            orders.put("billing_address", String.valueOf(billing_id));
            orders.put("pay_type", paymentOption);
            orders.put("utm", UTMManager.getInstance().getJson());
            orders.put("prepaid_discount", mAvailablePaymentOptions.getDetails().getPrepaidDiscount());
            jsonObject.put("order", orders);
            Logger.v("ORDERS", "ORDERS: " + jsonObject.toString());
            // executeTask runs the request asynchronously; nothing after this line waits for the
            // result.
            Request request = new Request.RequestBuilder("https://api.shop.example/api/v1/user/orders", Request.RequestTypeEnum.POST).setHeaders(headers).setBodyJson(jsonObject).build();
            mPaypalCreditCardAsync.executeTask(request);
        } catch (JSONException e) {
            e.printStackTrace();
            MultiTypeAdapter.logErrorMessage(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
    }

    /**
     * Handles a failed order request. Code 0 shows a no-connection snackbar. Code 422 shows the
     * server's "errors" text, sends the user to the Cart tab and finishes the activity. Any other
     * code tags the failure, logs the body and shows a generic snackbar.
     */
    @Override
    public void createPaypalCC_OrderFailed(Response response) {
        // The callback can arrive after the fragment is detached, when getActivity() would be
        // null; in that case the whole result is ignored.
        if (isAdded()) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            if (response.getResponseCode() == 0) {
                Utils.showSnackbar("No Internet Connection.", getActivity());
            } else if (response.getResponseCode() == 422) {
                if (isAdded()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.getBody());
                        // If the body has no "errors" string, the JSONException skips the
                        // navigation, the tagging and finish(), and only the response body and
                        // exception are logged.
                        Toast.makeText(getActivity(), jsonObject.getString("errors"), Toast.LENGTH_LONG).show();
                        Utils.startTabbedHomeActivityWithTarget(getActivity(), "Cart");
                        tagCreateOrderFailedEvent(response);
                        // Tagging runs before finish(), while mAppSharedPrefs and the activity are
                        // still usable.
                        getActivity().finish();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        StringBuilder builder = new StringBuilder();
                        ComposeHelpers.appendResponseBody(builder, TAG, " Paypal CC Order failed ", response, "\n");
                        com.synera.android.Utils.CrashAndDebugLogHelpers.appendExceptionAndLog(e, builder, crashlytics);
                    }
                }
            } else {
                tagCreateOrderFailedEvent(response);
                crashlytics.log(TAG + " Order Failed Paypal CC " + response.getBody() + "\n");
                Utils.showSnackbar("Failed to create Paypal Order", getActivity());
                HashMap props = new HashMap<>();
                props.put("Response Code", response.getResponseCode());
                props.put("Response Body", response.getBody());
            }
        }
    }

    /**
     * Handles a created order. It parses the body, tags the success, builds the checkout URL from
     * the returned token, saves the raw response and code, and opens the web view. Any exception
     * on the way is logged with the response body; the dialog is already dismissed and no web view
     * opens.
     */
    @Override
    public void createPaypalCC_OrderSuccessful(Response response) {
        if (isAdded()) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            try {
                // End time is recorded before the success event is tagged, so that event includes
                // the request duration.
                mEndTime = System.currentTimeMillis();
                Logger.v("PayPal Create Order", "PayPal Create Order Response: " + response.getBody());
                Gson gson = new Gson();
                mCreditCardCreateOrderPaypal = gson.fromJson(response.getBody(), CreditCardCreateOrder.class);
                FirebaseAnalyticsManager.tagFirebaseCheckoutProgress(FirebaseAnalyticsManager.CREATE_ORDER, PaymentActivity.PAY_TYPE);
                tageCreateOrderSuccessEvent(response, mCreditCardCreateOrderPaypal.getOrderDetails().getLtvTotal());
                String url;
                // The staging-test flag selects the PayPal sandbox host; both URLs carry the same
                // token and the useraction=commit parameter.
                if (new SharedPreferencesManager(Synera.getAppContext()).getStagingApkTest()){
                    url = "https://www.sandbox.paypal.com/cgi-bin/webscr?cmd=_express-checkout&token=" + mCreditCardCreateOrderPaypal.getPaypalMobileCcCreateParams().getToken()+"&useraction=commit";
                }else {
                    url = "https://www.paypal.com/cgi-bin/webscr?cmd=_express-checkout&token=" + mCreditCardCreateOrderPaypal.getPaypalMobileCcCreateParams().getToken()+"&useraction=commit";
                }
                Logger.d(TAG,url);
                // Saved before the web view opens, so a later back press can build the cancel
                // event from this response and its code.
                mAppSharedPrefs.setCreateOrderResponse(response.getBody());
                mAppSharedPrefs.setCreateOrderResponseCode(response.getResponseCode());
                openWebView(url);
            } catch (Exception e) {
                Logger.e(TAG, "Error inside createPaypalCC_OrderSuccessful" + e);
                e.printStackTrace();
                crashlytics.log(ReportAdapter.newBuilderWith(TAG, " Order Create Paypal CC response issue ")
                        .append(response.getBody()).append("\n").append(e.toString()).toString());
            }
        }
    }
}
