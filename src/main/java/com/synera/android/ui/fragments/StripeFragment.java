/*
 * Runs the card checkout step of payment. A tap on the ripple button posts a new order to the
 * orders endpoint, and the order number in that reply is posted to the stripe_checkout endpoint.
 * The keys that call returns drive a Stripe PaymentSheet, whose outcome opens ThankYouActivity or
 * tags a failure or a cancel. Both network calls run through CustomRequestAsync and
 * StripeRequestAsync, which call back into this fragment, and each step is started only from the
 * callback of the one before. Both calls rebuild the same auth headers from the login response
 * held in SharedPreferencesManager. The parsed create-order reply and the timing fields are shared
 * with the analytics methods, which send maps to EventManager, NewEventManager and
 * FirebaseAnalyticsManager.
 */
package com.synera.android.ui.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.synera.android.async.CustomRequestAsync;
import com.synera.android.async.StripeRequestAsync;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.managers.UTMManager;
import com.synera.android.models.OrderPlacedResponse.OrderPlaceResponse;
import com.synera.android.models.PaymentOptionsDetail.AvailablePaymentOptions;
import com.synera.android.models.PaymentRelatedInfo.PaymentRelatedInfo;
import com.synera.android.models.Stripe.CreateOrderStripe;
import com.synera.android.models.Stripe.StripeToken;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.activities.ThankYouActivity;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;
import com.stripe.android.view.CardInputWidget;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to both request tasks: onResponseSuccess and onResponseFailure receive the create-order
 * reply, while onStripeResponseSuccess and onStripeResponseFailure receive the stripe_checkout
 * reply.
 */
public class StripeFragment extends Fragment implements
        CustomRequestAsync.CustomReqestListener,
        StripeRequestAsync.StripeRequestListner {

    private static final String TAG = StripeFragment.class.getSimpleName();
    private TextView mPaymentInfoTextView;
    /**
     * Parsed from the "AVAILABLE_PAY_OPTIONS" argument in initViews. It is read later for the
     * credit card pay type value, the prepaid discount, the total and the hex symbol, so it must
     * be non-null before any tap.
     */
    private AvailablePaymentOptions mAvailablePaymentOptions;
    private RippleView mStripeRippleView;
    private CustomRequestAsync mCustomRequestAsync;
    private ProgressDialog mProgressDialog;
    /**
     * mStartTime is set when each of the two requests starts, and mEndTime when the create-order
     * reply arrives. The tagging methods report mEndTime minus mStartTime as the milliseconds
     * taken.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Raw create-order reply, kept so startThankYouActivity can pass its code and body on. It
     * stays null until a create-order call succeeds.
     */
    private Response mCreateOrderResponse;
    private SharedPreferencesManager mSharedPreferencesManager;
    /**
     * Parsed stripe_checkout reply holding the publishable key, customer id, ephemeral key, intent
     * id and client secret that processCheckout and startCheckout read.
     */
    private StripeToken mStripeToken;
    private StripeRequestAsync mStripeRequestAsync;
    /**
     * Create-order reply as a model. It is null until the first successful parse, which is why the
     * tagging methods check it before reading order details.
     */
    private CreateOrderStripe mCreateOrderStripe;

    private boolean createOrder=false;
    /**
     * Assigned at the start of onViewCreated, before initViews wires the button that starts the
     * request paths that log to it.
     */
    FirebaseCrashlytics crashlytics;
    /**
     * Created once in onViewCreated and reused for each checkout; its result arrives in
     * paymentSheetResultCallback.
     */
    private PaymentSheet paymentSheet;
    private CardInputWidget cardInputWidget;
    private Stripe stripe;
    private PaymentMethodCreateParams params;


    /**
     * Inflates fragment_stripe without attaching it; the views are bound later in onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stripe, container, false);

    }

    /**
     * Sets up logging, reads the arguments and wires the button, then creates the PaymentSheet.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        crashlytics = FirebaseCrashlytics.getInstance();

        super.onViewCreated(view, savedInstanceState);

        initViews(view);

        // PaymentSheet registers for an activity result when constructed, so it has to be built
        // here during view creation rather than when the checkout reply arrives. The callback
        // field is already set, because field initialisers run in the constructor.
        paymentSheet= new PaymentSheet(this,paymentSheetResultCallback);


    }

    /**
     * Handles the PaymentSheet outcome. Completed opens the thank-you screen, Failed tags a
     * create-order failure, and any other result (the cancel case) tags a cancel event; each shows
     * a toast first.
     */
    private final PaymentSheetResultCallback paymentSheetResultCallback=new PaymentSheetResultCallback() {
        @Override
        public void onPaymentSheetResult(@NonNull PaymentSheetResult paymentSheetResult) {

        // Targets the dialog last created in startStripePayment.
        mProgressDialog.dismiss();
            if(paymentSheetResult instanceof PaymentSheetResult.Completed){
                Toast.makeText(getContext(),"Payment Successful",Toast.LENGTH_LONG).show();
                startThankYouActivity();
            }
            else if((paymentSheetResult instanceof PaymentSheetResult.Failed)){
                Toast.makeText(getContext(),"Payment Failed",Toast.LENGTH_LONG).show();
                tagCreateOrderFailedEvent();
            }
            else{
                Toast.makeText(getContext(),"Payment Cancelled",Toast.LENGTH_LONG).show();
                tagStripePaymentCancelEvent();
            }
        }
    };

    /**
     * Binds the views and builds the payment model from the fragment arguments. getArguments()
     * must be non-null and carry "AVAILABLE_PAY_OPTIONS" as JSON, or the getter chain below throws
     * while the view is being created.
     */
    private void initViews(View view) {

        mPaymentInfoTextView = (TextView) view.findViewById(R.id.paymentInfoTextView);


        mStripeRippleView = (RippleView) view.findViewById(R.id.stripeRippleView);
        mStripeRippleView.setOnRippleCompleteListener(this::createOrderOnRipple);

        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());

        String s = getArguments().getString("AVAILABLE_PAY_OPTIONS");
        getArguments().getString("You Pay");
        mAvailablePaymentOptions = new Gson().fromJson(s, AvailablePaymentOptions.class);

        // Each getter in this chain must return non-null. The credit card node supplies both this
        // text and, in createOrderOnRipple, the pay type value.
        String info = mAvailablePaymentOptions.getDetails().getPaymentOptions().getCreditCard().getInfo();

        mPaymentInfoTextView.setText(info);


    }

    /**
     * Sends the credit card value as pay_type. Any exception from the getter chain is printed and
     * swallowed, so the order request is never started.
     */
    private void createOrderOnRipple(RippleView rippleView) {
        try {
            createOrderStripe(mAvailablePaymentOptions.getDetails().getPaymentOptions().getCreditCard().getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Implements the CustomReqestListener hook with an empty body, so any call to it has no
     * effect.
     */
    @Override
    public void loadRequest() {

    }
    /**
     * Posts the new order with auth headers. The reply comes back through onResponseSuccess or
     * onResponseFailure, not as a return value.
     */
    private void createOrderStripe(String paymentType)
    {
        // A fresh task is created per call and kept in the field so the dialog's dismiss listener
        // can cancel it.
        mCustomRequestAsync = new CustomRequestAsync(this);
        mProgressDialog = ProgressDialog.show(getActivity(), getString(R.string.please_wait), getString(R.string.creating_stripe), true);
        // The dialog cannot be closed with the back key, so it stays until a response callback
        // dismisses it. Dismissing it also calls cancel on the task.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setOnDismissListener(dialog -> {
            if (mCustomRequestAsync != null) {
                mCustomRequestAsync.cancel(true);
            }
        });
        // A shipping id of -1 falls back to the billing id. For example, billing 42 with shipping
        // -1 sends 42 for both addresses.
        int billing_id = AddressUtil.getBilling_id();
        int shipping_id = AddressUtil.getShipping_id();
        if (shipping_id == -1) {
            shipping_id = billing_id;
        }
        Logger.v("", "Shipping Id: " + String.valueOf(shipping_id));
        Logger.v("", "Billing Id: " + String.valueOf(billing_id));
        // Start time for the create-order step, read by the tagging methods.
        mStartTime = System.currentTimeMillis();

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        String url = "https://api.store.example/api/v1/user/orders";
        HashMap<String, String> headers = new HashMap<>();
        try{
            headers.put("Token", getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            // Each auth header is the first element of the matching JSON array under "mHeaders" in
            // the stored login response. A JSONException stops filling at that key, but the
            // headers already put stay and the request is still built and sent.
            String loginResponse = sharedPreferencesManager.getLoginResponse();
            JSONObject headerObject= new JSONObject(loginResponse).getJSONObject("mHeaders");
            headers.put("access-token",headerObject.getJSONArray("access-token").get(0).toString());
            headers.put("client",headerObject.getJSONArray("client").get(0).toString());
            headers.put("token-type",headerObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid",headerObject.getJSONArray("uid").get(0).toString());

            // These three headers come after the login-derived ones, so they are skipped too if
            // the login JSON fails to parse.
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);


        }catch (JSONException e){
            e.printStackTrace();
            crashlytics.log(new StringBuilder().append(TAG).append(" \n").append(e.toString()).toString());

        }

        Request mCreateOrderRequest;
        try {
            JSONObject jsonBody = new JSONObject();
            JSONObject jsonOrder = new JSONObject();
            // The ids go as strings inside an "order" object, e.g.
            // {"order":{"shipping_address":"42","billing_address":"42",...,"is_stripe":true}}.
            jsonOrder.put("shipping_address", String.valueOf(shipping_id));
            jsonOrder.put("billing_address", String.valueOf(billing_id));
            jsonOrder.put("pay_type", paymentType);
            jsonOrder.put("utm", UTMManager.getInstance().getJson());
            jsonOrder.put("prepaid_discount", mAvailablePaymentOptions.getDetails().getPrepaidDiscount());
            jsonOrder.put("is_stripe",true);
            jsonBody.put("order", jsonOrder);

            Logger.v("ORDERS", "ORDERS: " + jsonBody.toString());
            mCreateOrderRequest = new Request.RequestBuilder(url, Request.RequestTypeEnum.POST).setHeaders(headers).setBodyJson(jsonBody).build();

        } catch (JSONException e) {
            e.printStackTrace();
            crashlytics.log(new StringBuilder().append(TAG).append(" \n").append(e.toString()).toString());
            // If the body fails to build, the call ends here without sending anything.
            return;
        }
        mCustomRequestAsync.executeTask(mCreateOrderRequest);
    }

    /**
     * Handles the create-order reply. It stores the reply, parses it into CreateOrderStripe, and
     * starts the stripe_checkout call with the order number before tagging success.
     */
    @Override
    public void onResponseSuccess(Response response) {
        // A reply that arrives after the fragment is detached is dropped, because getActivity()
        // and getString() further on need an attached fragment.
        if (!isAdded()) {
            return;
        }
        // Dismissing also triggers the listener that calls cancel on mCustomRequestAsync.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        try {
            mEndTime = System.currentTimeMillis();
            // The body and code are saved to preferences; tagStripePaymentCancelEvent later reads
            // the code back from there.
            mSharedPreferencesManager.setCreateOrderResponse(response.getBody());
            mSharedPreferencesManager.setCreateOrderResponseCode(response.getResponseCode());
            mCreateOrderResponse = response;
            mCreateOrderStripe=new Gson().fromJson(response.getBody(),CreateOrderStripe.class);
            // The cashback message is stored only when it is present and non-empty, so a
            // previously stored message is not replaced by a blank one.
            if (mCreateOrderStripe.getOrderDetails().getOrderCashbackMsg() != null &&
                    !(mCreateOrderStripe.getOrderDetails().getOrderCashbackMsg().equals(""))) {
                mSharedPreferencesManager.setCashbackMsg(mCreateOrderStripe.getOrderDetails().getOrderCashbackMsg());
            }
            Logger.d(TAG, response.getBody());
            createOrder=true;
            // Starts the second request. Because startStripePayment resets mStartTime, the tagging
            // call after it sees the new start time.
            startStripePayment(mCreateOrderStripe.getNumber());
            FirebaseAnalyticsManager.tagFirebaseCheckoutProgress(FirebaseAnalyticsManager.CREATE_ORDER, mAvailablePaymentOptions.getDetails().getPaymentOptions().getCreditCard().getValue());
            // getLtvTotal supplies the "Order INR Total" and "Order Amount" values.
            tagCreateOrderSuccessEvent(response,mCreateOrderStripe.getOrderDetails().getLtvTotal());
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(new StringBuilder().append(TAG).append("Issue in Stripe Transaction ").append(response.getBody()).append(" Exception: ").append(e.toString()).toString());
            // Any exception above, such as a body without orderDetails, passes the same reply to
            // onResponseFailure. A code other than 0 or 422 then takes its generic branch.
            onResponseFailure(response);
        }
    }

    /**
     * Sorts failed create-order replies by code. Code 0 shows a no-connection snackbar. Code 422
     * shows the server's "errors" text and returns to the cart. Any other code tags a failure and
     * shows a snackbar.
     */
    @Override
    public void onResponseFailure(Response response) {
        if (!isAdded()) {
            return;
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Code 0 is treated as no network, and nothing is tagged on this path.
        if (response.getResponseCode() == 0) {
            Utils.showSnackBar("No Internet Connection.", getActivity(), Snackbar.LENGTH_SHORT);

        } else if (response.getResponseCode() == 422) {
            if (isAdded()){
                try {
                    // The body must be a JSON object with a string "errors". If it is not, only a
                    // log entry is written and the user stays on this screen.
                    JSONObject jsonErrorObject = new JSONObject(response.getBody());
                    Toast.makeText(getActivity(), jsonErrorObject.getString("errors"), Toast.LENGTH_LONG).show();
                    Utils.startTabbedHomeActivityWithTarget(getActivity(), "Cart");
                    tagCreateOrderFailedEvent();
                    // Finishing the payment activity after opening the home cart tab removes it
                    // from the back stack.
                    getActivity().finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    crashlytics.log(new StringBuilder().append(TAG).append(" Order Create Failed ").append(response.getBody()).append("\n").append(e.toString()).toString());
                }
            }

        } else {

            tagCreateOrderFailedEvent();
            crashlytics.log(TAG + " Order Create Failed" + response.getBody() + "\n");
            Utils.showSnackbar("Failed to create Order", getActivity());
        }

    }

    /**
     * Posts the order number to the stripe_checkout endpoint; the reply goes to
     * onStripeResponseSuccess or onStripeResponseFailure.
     */
    private void startStripePayment(String number)
    {

        mStripeRequestAsync = new StripeRequestAsync(this);
        // Hides the keyboard before the new blocking dialog appears.
        Utils.hideSoftKeyboard(getActivity());
        // Replaces the dialog reference; the earlier dialog was dismissed at the top of
        // onResponseSuccess.
        mProgressDialog = ProgressDialog.show(getActivity(), getString(R.string.please_wait), getString(R.string.creating_stripe), true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setOnDismissListener(dialog -> {
            if (mStripeRequestAsync != null) {
                mStripeRequestAsync.cancel(true);
            }
        });

        int billing_id = AddressUtil.getBilling_id();

        int shipping_id = AddressUtil.getShipping_id();
        if (shipping_id == - 1) {
            shipping_id = billing_id;
        }
        Logger.v("", "Shipping Id: " + String.valueOf(shipping_id));
        Logger.v("", "Billing Id: " + String.valueOf(billing_id));
        mStartTime = System.currentTimeMillis();
        final String STRIPE_PAYMENT_URL="https://api.store.example/api/v1/orders/stripe_checkout";
        String url = Uri.parse(STRIPE_PAYMENT_URL)
                .buildUpon()
                .build()
                .toString();
        // The body holds only the order number, as a key/value map passed to setBody rather than
        // the JSON body used for create-order.
        LinkedHashMap<String,String> bodyParams=new LinkedHashMap<>();
        bodyParams.put("number",number);

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());

        HashMap<String, String> headers = new HashMap<>();
        // Same header build as in createOrderStripe, with the same partial-headers behaviour on a
        // JSONException.
        try{
            headers.put("Token", getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            String loginResponse = sharedPreferencesManager.getLoginResponse();
            JSONObject headerObject= new JSONObject(loginResponse).getJSONObject("mHeaders");
            headers.put("access-token",headerObject.getJSONArray("access-token").get(0).toString());
            headers.put("client",headerObject.getJSONArray("client").get(0).toString());
            headers.put("token-type",headerObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid",headerObject.getJSONArray("uid").get(0).toString());

            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);


        }catch (JSONException e){
            e.printStackTrace();
            crashlytics.log(new StringBuilder().append(TAG).append(" \n").append(e.toString()).toString());

        }
        Request mStripePaymentRequest;

        // Any exception while building or starting the request is only printed and logged to
        // Crashlytics.
        try {
            mStripePaymentRequest = new Request.RequestBuilder(url, Request.RequestTypeEnum.POST)
                    .setHeaders(headers)
                    .setBody(bodyParams)
                    .build();
            mStripeRequestAsync.executeTask(mStripePaymentRequest);
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(new StringBuilder().append(TAG).append(" \n").append(e.toString()).toString());
        }
    }

    /**
     * Only a non-null 200 reply with a parsable body leads to processCheckout; any other reply
     * just closes the dialog.
     */
    @Override
    public void onStripeResponseSuccess(Response response) {


        mProgressDialog.dismiss();
        if(response!=null && response.getResponseCode()==200)
        {
           // Gson yields null for an empty body, and the check below catches that.
           mStripeToken=new Gson().fromJson(response.getBody(),StripeToken.class);
           if(mStripeToken!=null)
           {
               processCheckout();
           }

        }
        // The client secret itself is never written to the log
        Logger.d("StripeToken","Client secret received: "+(mStripeToken!=null && mStripeToken.getClientSecret()!=null));
    }

    /**
     * Shows a retry snackbar; nothing is tagged on this path.
     */
    @Override
    public void onStripeResponseFailure(Response response) {

        mProgressDialog.dismiss();
        Utils.showSnackbar("Failed to create Order.. Please Try Again", getActivity());
    }
//========================================Tagging================================
private void tagCreateOrderFailedEvent() {

    // Tags a failed order in two ways. An object map goes to EventManager under three tags and to
    // Firebase, then a string map with state, login source, user name and offers goes to
    // NewEventManager and Firebase as "Create Order". The whole body sits in one try, so an
    // exception anywhere skips the rest and is only logged.
    try {

        {
            // The bare block only scopes this map.
            HashMap<String, Object> createOrderFailedMap = new HashMap<>();
            createOrderFailedMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            createOrderFailedMap.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
            createOrderFailedMap.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
            createOrderFailedMap.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
            createOrderFailedMap.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
            createOrderFailedMap.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));
            createOrderFailedMap.put("Pay Type", PaymentActivity.PAY_TYPE);
            createOrderFailedMap.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
            EventManager.setClevertapEvents(EventManager.getCreateOrderFailedEventTag(), createOrderFailedMap);
            EventManager.setClevertapEvents(EventManager.getChildCreateOrderFailesEventTag(), createOrderFailedMap);
            EventManager.setClevertapEvents("Create Order Failed", createOrderFailedMap);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Create Order Failed", createOrderFailedMap);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("Event State", "Failure");
        map.put("Pay Type", PaymentActivity.PAY_TYPE);
        map.put("Email Id", NewEventManager.getEmailId());


        // The login source is chosen in the order Facebook, Google, Email. The first true flag
        // wins, and "Could not Identify" covers the case where none is set.
        if (mSharedPreferencesManager.getFbLoggedIn()) {
            map.put("Login Info", "Facebook");
        } else if (mSharedPreferencesManager.getGoogleLoggedIn()) {
            map.put("Login Info", "Google");
        } else if (mSharedPreferencesManager.getEmailLoggedIn()) {
            map.put("Login Info", "Email");
        } else {
            map.put("Login Info", "Could not Identify");
        }

        // The user name falls back to the stored email when it is null or blank after trimming.
        if (mSharedPreferencesManager.getUserName() != null && !(mSharedPreferencesManager.getUserName().trim().equalsIgnoreCase(""))) {
            map.put("User Name", mSharedPreferencesManager.getUserName());
        } else {
            map.put("User Name", mSharedPreferencesManager.getUserEmail());
        }
        map.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        map.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        map.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));


        // Builds a space-separated offers summary from each amount that passes the
        // StringUtils.isStringZero check, plus any coupon. For example, with symbol "$", refund
        // "50", wallet "10", a referral reported as zero and coupon "SAVE", the result is "mir:$50
        // wal:$10 cpn:SAVE". The trim drops the trailing space when there is no coupon, and an
        // empty result becomes "NA".
        String offerText = "";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
            offerText += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";
        }
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
            offerText += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
        }
        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
            offerText += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";
        }

        // The coupon is read only after a create-order reply has been parsed, so a failure before
        // that has no coupon part.
        if (mCreateOrderStripe != null && !(mCreateOrderStripe.getOrderDetails().getCouponCode() == null))
        {
            offerText += "cpn:" + mCreateOrderStripe.getOrderDetails().getCouponCode();
        }

        offerText = offerText.trim();
        if (offerText.equals("")) {
            offerText = "NA";
        }

        map.put("Offers", offerText);

        NewEventManager.tagNewEvent("Create Order", map);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", map);
    } catch (Exception e) {
        // Only a log entry records the exception; nothing is rethrown, so the caller carries on.
        crashlytics.log(new StringBuilder("tag create order fail event").append(e.toString()).toString());
    }
}

    /**
     * Tags a created order: an object map goes to EventManager under three tags and to Firebase,
     * then a string map goes to NewEventManager and Firebase as "Create Order". It has no outer
     * try, so an exception here reaches the catch in onResponseSuccess.
     */
    private void tagCreateOrderSuccessEvent(Response response, Double inrTotal) {
        HashMap<String, Object> createOrderSuccessMap = new HashMap<>();

        createOrderSuccessMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        createOrderSuccessMap.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        // inrTotal comes from getLtvTotal; a null value is written as "null" by String.valueOf.
        createOrderSuccessMap.put("Order INR Total", String.valueOf(inrTotal));
        createOrderSuccessMap.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        createOrderSuccessMap.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
        createOrderSuccessMap.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
        createOrderSuccessMap.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT));
        createOrderSuccessMap.put("Response", response.getBody());
        createOrderSuccessMap.put("Response Code", "" + response.getResponseCode());
        createOrderSuccessMap.put("Pay Type", PaymentActivity.PAY_TYPE);
        createOrderSuccessMap.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));

        EventManager.setClevertapEvents(EventManager.getCreateOrderSuccessEventTag(), createOrderSuccessMap);
        EventManager.setClevertapEvents(EventManager.getChildCreateOrderSuccesEventTag(), createOrderSuccessMap);
        EventManager.setClevertapEvents("Create Order Success", createOrderSuccessMap);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Create Order Success", createOrderSuccessMap);
        HashMap<String, String> singleCreateOrderSuccessMap = new HashMap<>();
        singleCreateOrderSuccessMap.put("Event State", "Success");
        singleCreateOrderSuccessMap.put("Pay Type", PaymentActivity.PAY_TYPE);

        try {
            // The order number is parsed a second time through OrderPlaceResponse. If that fails,
            // the key is simply left out.
            OrderPlaceResponse orderPlaceResponse = new Gson().fromJson(response.getBody(), OrderPlaceResponse.class);
            singleCreateOrderSuccessMap.put("Order Number", orderPlaceResponse.getNumber());
        } catch (Exception ignored) {
        }

        singleCreateOrderSuccessMap.put("Email Id", NewEventManager.getEmailId());


        if (mSharedPreferencesManager.getFbLoggedIn()) {
            singleCreateOrderSuccessMap.put("Login Info", "Facebook");
        } else if (mSharedPreferencesManager.getGoogleLoggedIn()) {
            singleCreateOrderSuccessMap.put("Login Info", "Google");
        } else if (mSharedPreferencesManager.getEmailLoggedIn()) {
            singleCreateOrderSuccessMap.put("Login Info", "Email");
        } else {
            singleCreateOrderSuccessMap.put("Login Info", "Could not Identify");
        }

        if (mSharedPreferencesManager.getUserName() != null && !(mSharedPreferencesManager.getUserName().trim().equalsIgnoreCase(""))) {
            singleCreateOrderSuccessMap.put("User Name", mSharedPreferencesManager.getUserName());
        } else {
            singleCreateOrderSuccessMap.put("User Name", mSharedPreferencesManager.getUserEmail());
        }

        // Here "Order Amount" is the LTV total, not the symbol-prefixed ORDER_TOTAL that the
        // failure tagger uses.
        singleCreateOrderSuccessMap.put("Order Amount", String.valueOf(inrTotal));
        singleCreateOrderSuccessMap.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        singleCreateOrderSuccessMap.put("Response", response.getBody());
        singleCreateOrderSuccessMap.put("Response Code", "" + response.getResponseCode());
        singleCreateOrderSuccessMap.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));

        // Same offers summary as in tagCreateOrderFailedEvent, including the "NA" fallback.
        String offerText = "";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
            offerText += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";
        }
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
            offerText += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
        }
        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
            offerText += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";
        }

        if (mCreateOrderStripe != null && !(mCreateOrderStripe.getOrderDetails().getCouponCode() == null)) {
            offerText += "cpn:" + mCreateOrderStripe.getOrderDetails().getCouponCode();
        }
        offerText = offerText.trim();
        if (offerText.equals("")) {
            offerText = "NA";
        }
        singleCreateOrderSuccessMap.put("Offers", offerText);

        NewEventManager.tagNewEvent("Create Order", singleCreateOrderSuccessMap);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", singleCreateOrderSuccessMap);
    }

    /**
     * Tags a cancelled PaymentSheet. stripePaymentUserCancelledMap goes to EventManager as "Stripe
     * Payment User Cancelled", and map goes to NewEventManager and Firebase as "Payment". The two
     * maps carry overlapping but different keys.
     */
    private void tagStripePaymentCancelEvent() {
        HashMap<String, String> stripePaymentUserCancelledMap = new HashMap<>();

        HashMap<String, String> map = new HashMap<>();
        map.put("Event State", "Cancelled");

        stripePaymentUserCancelledMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Email Id", NewEventManager.getEmailId());


        if (mSharedPreferencesManager.getFbLoggedIn()) {
            map.put("Login Info", "Facebook");
        } else if (mSharedPreferencesManager.getGoogleLoggedIn()) {
            map.put("Login Info", "Google");
        } else if (mSharedPreferencesManager.getEmailLoggedIn()) {
            map.put("Login Info", "Email");
        } else {
            map.put("Login Info", "Could not Identify");
        }

        if (mSharedPreferencesManager.getUserName() != null && !(mSharedPreferencesManager.getUserName().trim().equalsIgnoreCase(""))) {
            map.put("User Name", mSharedPreferencesManager.getUserName());
        } else {
            map.put("User Name", mSharedPreferencesManager.getUserEmail());
        }

        stripePaymentUserCancelledMap.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        map.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));

        // The order amount is added only once a create-order reply has been parsed.
        if (mCreateOrderStripe != null) {
            map.put("Order Amount", String.valueOf(mCreateOrderStripe.getOrderDetails().getLtvTotal()));
        }

        stripePaymentUserCancelledMap.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        map.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        stripePaymentUserCancelledMap.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
        stripePaymentUserCancelledMap.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));

        String offerText = "";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
            offerText += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";
        }
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
            offerText += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
        }
        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
            offerText += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";
        }

        if (mCreateOrderStripe != null && !(mCreateOrderStripe.getOrderDetails().getCouponCode() == null)) {
            offerText += "cpn:" + mCreateOrderStripe.getOrderDetails().getCouponCode();
        }
        offerText = offerText.trim();
        if (offerText.equals("")) {
            offerText = "NA";
        }
        map.put("Offers", offerText);
        // The response code is read back from preferences, where onResponseSuccess stored it.
        map.put("Response Code", String.valueOf(mSharedPreferencesManager.getCreateOrderResponseCode()));


        stripePaymentUserCancelledMap.put("Payment Method", PaymentActivity.PAY_TYPE);
        map.put("Payment Method", PaymentActivity.PAY_TYPE);
        // Billing and shipping are read in separate try blocks. A missing billing address marks
        // only the billing keys as "exception", and shipping is still filled.
        try {
            stripePaymentUserCancelledMap.put("Billing ID", String.valueOf(AddressUtil.getBilling_id()));
            stripePaymentUserCancelledMap.put("Billing Address", new Gson().toJson(AddressUtil.getBillingAddress()));
            stripePaymentUserCancelledMap.put("Billing Address Phone", AddressUtil.getBillingAddress().getPhone());

            map.put("Billing Country", AddressUtil.getBillingAddress().getCountry());
        } catch (Exception e) {
            stripePaymentUserCancelledMap.put("Billing ID", "exception");
            stripePaymentUserCancelledMap.put("Billing Address", "exception");
            stripePaymentUserCancelledMap.put("Billing Address Phone", "exception");

            map.put("Billing Country", "exception");
            crashlytics.log(new StringBuilder().append(TAG).append(" \n").append(e.toString()).toString());
        }
        try {
            stripePaymentUserCancelledMap.put("Shipping ID", String.valueOf(AddressUtil.getShipping_id()));
            stripePaymentUserCancelledMap.put("Shipping Address", new Gson().toJson(AddressUtil.getShippingAddress()));
            stripePaymentUserCancelledMap.put("Shipping Address Phone", AddressUtil.getShippingAddress().getPhone());
            map.put("Shipping Country", AddressUtil.getShippingAddress().getCountry());

        } catch (Exception e) {
            stripePaymentUserCancelledMap.put("Shipping ID", "exception");
            stripePaymentUserCancelledMap.put("Shipping Address", "exception");
            stripePaymentUserCancelledMap.put("Shipping Address Phone", "exception");
            map.put("Shipping Country", "exception");
            crashlytics.log(new StringBuilder().append(TAG).append(" \n").append(e.toString()).toString());
        }

        // The order number is added only when the parsed reply carries one.
        if (mCreateOrderStripe!=null && mCreateOrderStripe.getNumber() != null) {
            map.put("Order Number", mCreateOrderStripe.getNumber());
        }


        EventManager.tagEvent("Stripe Payment User Cancelled", stripePaymentUserCancelledMap);

        NewEventManager.tagNewEvent("Payment", map);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Payment", map);
    }

    /**
     * Tags a completed payment through EventManager as "Stripe Payment Success"; nothing is sent
     * when mCreateOrderStripe is null.
     */
    private void tagStripePaymentSuccessEvent() {
        HashMap<String, String> keyMap = new HashMap<>();
        keyMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        keyMap.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));

        keyMap.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        keyMap.put("Payment Method", PaymentActivity.PAY_TYPE);
        keyMap.put("Wallet Discount", String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT));

        if (mCreateOrderStripe != null) {
            // Each address group has its own try. If one address is missing, its four keys are set
            // to "exception" and the whole order model is logged as JSON, while the other groups
            // are still read.
            try {
                keyMap.put("Billing City", mCreateOrderStripe.getOrderDetails().getBillingAddress().getCity());
                keyMap.put("Billing Country", mCreateOrderStripe.getOrderDetails().getBillingAddress().getCountry());
                keyMap.put("Billing Pincode", mCreateOrderStripe.getOrderDetails().getBillingAddress().getPincode());
                keyMap.put("Billing State", mCreateOrderStripe.getOrderDetails().getBillingAddress().getState());
            } catch (Exception e) {
                keyMap.put("Billing City", "exception");
                keyMap.put("Billing Country", "exception");
                keyMap.put("Billing Pincode", "exception");
                keyMap.put("Billing State", "exception");

                CrashReportManager.logException(0, TAG, "Billing Address Exception", e);
                crashlytics.log(new StringBuilder().append(TAG).append(" Billing Address Exception\n").append(new Gson().toJson(mCreateOrderStripe)).append("\n").append(e.toString()).toString());
            }

            try {
                keyMap.put("Shipping City", mCreateOrderStripe.getOrderDetails().getShippingAdderess().getCity());
                keyMap.put("Shipping Country", mCreateOrderStripe.getOrderDetails().getShippingAdderess().getCountry());
                keyMap.put("Shipping Pincode", mCreateOrderStripe.getOrderDetails().getShippingAdderess().getPincode());
                keyMap.put("Shipping State", mCreateOrderStripe.getOrderDetails().getShippingAdderess().getState());
            } catch (Exception e) {
                keyMap.put("Shipping City", "exception");
                keyMap.put("Shipping Country", "exception");
                keyMap.put("Shipping Pincode", "exception");
                keyMap.put("Shipping State", "exception");

                CrashReportManager.logException(0, TAG, "Shipping Address Exception", e);
                crashlytics.log(new StringBuilder().append(TAG).append(" Shipping Address Exception\n").append(new Gson().toJson(mCreateOrderStripe)).append("\n").append(e.toString()).toString());
            }

            // This group has no fallback values: keys put before an exception stay, and the rest
            // are left out.
            try {
                keyMap.put("Order Total", mCreateOrderStripe.getOrderDetails().getTotal().toString());
                keyMap.put("Coupon Used", mCreateOrderStripe.getOrderDetails().getCouponUsed() ? "Yes" : "No");
                keyMap.put("Coupon Code", mCreateOrderStripe.getOrderDetails().getCouponCode() != null ? mCreateOrderStripe.getOrderDetails().getCouponCode() : "null");
            } catch (Exception e) {
                e.printStackTrace();

                CrashReportManager.logException(0, TAG, "Order Total/Coupon Used/Coupon Code Exception", e);
                crashlytics.log(new StringBuilder().append(TAG).append(" Order Total/Coupon Used/Coupon Code Exception\n").append(new Gson().toJson(mCreateOrderStripe)).append("\n").append(e.toString()).toString());
            }

            EventManager.tagEvent("Stripe Payment Success", keyMap);
        }
    }

    /**
     * Configures Stripe with the keys from mStripeToken and presents the PaymentSheet; the result
     * comes back in paymentSheetResultCallback.
     */
    private void processCheckout() {

        // Checkout needs an attached context and four non-null values from the stripe_checkout
        // reply. If any is missing, the user sees a retry snackbar and no sheet opens.
        if(getContext()==null || mStripeToken.getPublishableKey()==null || mStripeToken.getCustomer()== null || mStripeToken.getEphemeralKey()== null||mStripeToken.getIntentId()==null) {
            Logger.v(TAG,"Error in processCheckout");
            mProgressDialog.dismiss();
            Utils.showSnackbar("Failed to create Order.. Please Try Again", getActivity());
            return;
        }
        // The publishable key must be set before the sheet is presented, because PaymentSheet
        // reads it from PaymentConfiguration.
        PaymentConfiguration.init(getContext(),mStripeToken.getPublishableKey());

        // The customer id and ephemeral key link the sheet to that Stripe customer.
        PaymentSheet.CustomerConfiguration customerConfig = new PaymentSheet.CustomerConfiguration(mStripeToken.getCustomer(),mStripeToken.getEphemeralKey());

        PaymentSheet.BillingDetails billingDetails=getBillingDetails();

        // The intent id value is passed where PaymentSheet expects the PaymentIntent client
        // secret. The configuration sets the merchant display name, the customer and the default
        // billing details; the two nulls leave the options between them unset.
        paymentSheet.presentWithPaymentIntent(mStripeToken.getIntentId(),new PaymentSheet.Configuration("Storefront",customerConfig,null,null,billingDetails));
        }

    /**
     * Confirms a PaymentIntent directly through a Stripe instance built from the stripe payment
     * key, using params and the client secret. When params is null it does nothing.
     */
    private void startCheckout() {
        final String paymentIntentClientSecret=mStripeToken.getClientSecret();
        final String stripePaymentKey=mStripeToken.getStripePaymentKey();

        if(params!=null)
        {
            final ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(params,paymentIntentClientSecret);

            stripe= new Stripe(getContext(),stripePaymentKey);

            stripe.confirmPayment(this,confirmParams);
        }
    }




    /**
     * Opens ThankYouActivity with the order reply and amount as extras, finishes the host
     * activity, then tags payment success.
     */
    private void startThankYouActivity() {
        Logger.d(TAG, "Payment Successful in my method");

        Intent intent = new Intent(getActivity(), ThankYouActivity.class);
        intent.putExtra("PAYMENT_OPTION", PaymentActivity.PAYMENT_OPTION + " Success");

        intent.putExtra("Payment Method", "Stripe");
        intent.putExtra("Event State", "Success");

        // If no create-order reply is held, the exception is logged and the three response extras
        // are left out, but the screen still opens.
        try {
            intent.putExtra("Response Code", String.valueOf(mCreateOrderResponse.getResponseCode()));
            intent.putExtra("Response Body", mCreateOrderResponse.getBody());
            intent.putExtra("response", mCreateOrderResponse.getBody());
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(new StringBuilder().append(TAG).append(" \n").append(e.toString()).toString());
        }

        // AMOUNT and HEX_SYMBOL come from the payment options passed in the arguments, not from
        // the order reply.
        intent.putExtra("AMOUNT", mAvailablePaymentOptions.getDetails().getTotal().toString());
        intent.putExtra("HEX_SYMBOL", mAvailablePaymentOptions.getDetails().getHexSymbol());

        startActivity(intent);
        // finish() only schedules the activity's end, so the tagging call after it still runs.
        getActivity().finish();

        tagStripePaymentSuccessEvent();

    }

    /**
     * Prefills the sheet's billing details with only the country code from preferences and the
     * billing postal code. The PaymentSheet.Address arguments run city, country, line1, line2,
     * postalCode, state, so city, lines and state are null, as are email, name and phone in
     * BillingDetails.
     */
    @NonNull
    private PaymentSheet.BillingDetails getBillingDetails() {
        String pinCode=AddressUtil.getBillingPostalCode();
        String countryCode=mSharedPreferencesManager.getCountryCodeNew();

        PaymentSheet.Address address=new PaymentSheet.Address(null,countryCode,null,null, pinCode,null);
        PaymentSheet.BillingDetails billingDetails=new PaymentSheet.BillingDetails(address,null,null,null);
        return billingDetails;
    }




}
