/*
 * Runs the net-banking payment screen along one of two paths, chosen by the juspay_enable
 * argument. On the PayU path, onViewCreated fetches the bank list and then the bank status map,
 * using cached JSON in shared preferences when present. setupAdapter fills the spinner, and Pay
 * Now creates a server order, copies its PayU parameters and hashes into mPaymentParams, and
 * launches the PayU payments activity with the chosen bankCode. On the Juspay path,
 * setupAdapter_juspay builds the bank list from the AVAILABLE_PAY_OPTIONS argument, and Pay Now
 * creates the order, requests the Juspay order by its number, and hands the number and bankCode to
 * JusPayUtil; onPaymentSuccess or onPaymentFailure then opens ThankYouActivity. The
 * payuOrderCreated flag, the bankCode field and the create-order response saved in shared
 * preferences carry state between these steps, and analytics events are tagged at order success,
 * failure, cancel and screen visits.
 */
package com.synera.android.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AddressUtil;
import com.synera.android.Utils.JusPayUtil;
import com.synera.android.Utils.PayuUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.JustPayAsyncTasks.PayPalorderAsync;
import com.synera.android.async.PayuAyncTasks.PayuCreateOrderAsync;
import com.synera.android.managers.CrashReportManager;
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
import com.synera.android.sharedresources.AppConfig;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.activities.ThankYouActivity;
import com.synera.android.ui.widgets.SpinnerReselect;
import com.payu.india.Extras.PayUChecksum;
import com.payu.india.Model.MerchantWebService;
import com.payu.india.Model.PaymentDetails;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.PostData;
import com.payu.payuui.Activity.PaymentsActivity;

import in.juspay.hyperinteg.HyperServiceHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the order-creation, PayU SDK listener, Juspay order and Juspay callback interfaces,
 * so each async task reports its result back into this fragment. Several of these callbacks check
 * isAdded or getActivity before touching views, because a result can arrive after the fragment has
 * gone.
 */
public class NBFragment extends Fragment implements
        PayuCreateOrderAsync.PayuCreateOrderLoader,
        com.payu.india.Interfaces.b,
        com.payu.india.Interfaces.c,
        PayPalorderAsync.PayPalPayOptionsLoader, JusPayUtil.JusPayCallback {

    private static final String TAG = NBFragment.class.getSimpleName();
    /**
     * Code of the bank the spinner currently points at. startNetBankingPayment reads it on the
     * PayU path and onPayPalOptionsLoaded reads it on the Juspay path, so it must be set before
     * Pay Now completes. On the PayU path it holds "default" while the placeholder row is
     * selected.
     */
    String bankCode = "";
    private PayUChecksum checksum;
    private PayuResponse mPayuResponse;
    private PayuCreateOrderAsync mPayuCreateOrderAsync;
    private Gson gson;
    /**
     * Bank rows from the payment-related-details response. setupAdapter inserts a placeholder at
     * index 0 of this same list, so spinner position i maps straight to element i.
     */
    private ArrayList<PaymentDetails> mNetBankingList = null;
    private RippleView mPayNowRippleView;
    private SpinnerReselect mBanksListSpinner;
    private Button mGetBankListButton;
    private PayuHashes mPayUHashes;
    private PaymentParams mPaymentParams;
    private PayuConfig mPayUConfig;
    private PostData mPostData;
    /**
     * key and userCredential come from initPayuPaymentParams. The order fields and mPaymentHash
     * are filled in connectToPayu from the created order, and mPaymentHash is assigned there
     * before setPayUHashes copies it.
     */
    private String key = "", amountString = "", productInfo = "", firstName = "", email = "", txnId = "", successUrl = "", failureUrl = "",
            userCredential = "",
            mPaymentHash = "";
    private String mPaymentRelatedDetailsForMobileSdkHash = "";
    private String mVasForMobileSdkHash = "";
    /**
     * Parsed create-order response. connectToPayu, setPayUHashes and the offer tags in the
     * analytics events read its create params and order details.
     */
    private CreateOrderPayu mCreateOrderPayu;
    /**
     * Holds the cached PayU bank list and status JSON, where an empty string means nothing is
     * cached. It also holds the last create-order response and code, which the back button, the
     * analytics events and the ThankYouActivity extras read.
     */
    SharedPreferencesManager mAppSharedPrefs;
    /**
     * createOrderPayu and loadPayPalPaymentOptions replace this with new dialogs.
     * hideProgressDialog dismisses whichever instance is current.
     */
    private ProgressDialog mProgressDialog;
    private AvailablePaymentOptions mAvailablePaymentOptions;
    Context mContext;
    private String mTotalPaymentString;
    private TextView mTotalPaymentTextView, mBankDownTextView;
    private ArrayAdapter<String> mAdapter;
    /**
     * mStartTime is set when the order request starts and mEndTime when createPayuOrderSuccessful
     * runs. Their difference is reported as milliseconds taken in the create-order events.
     */
    private long mStartTime;
    private long mEndTime;
    FirebaseCrashlytics crashlytics;
    private PayuResponse mValueAddedResponse;
    /**
     * Bank code to status map taken from the value-added response. The spinner listener reads it
     * on every selection, and a value of 0 makes the bank show as down.
     */
    private HashMap<String, Integer> valueAddedHashMap;
    /**
     * Kept in a field so the timeout timer in getValueAddedResponse can cancel it.
     */
    private com.payu.india.Tasks.c valueAddedServiceTask;
    /**
     * Set true after createPayuOrderSuccessful parses the order and false again after any failure.
     * Pay Now checks it so a second tap does not create a second server order.
     */
    private boolean payuOrderCreated;

    /**
     * Read from the arguments in onCreateView. It chooses between the Juspay and PayU paths for
     * the adapter, the Pay Now handler and onViewCreated.
     */
    boolean juspay_enable=false;
    int JUSPAY_REQUEST_CODE = 1000;
    private JusPayUtil jusPayUtil;
    /**
     * Filled by setupAdapter_juspay. No placeholder row is added here, so position i of the Juspay
     * spinner maps to element i.
     */
    ArrayList<Payment_methods> juspay_netbanking_array = new ArrayList<>();
    String selected_bankCode = "";
    private JSONObject initiatePayload;
    private HyperServiceHolder hyperServicesHolder;
    private String hyperSdkRequestId;
    /**
     * Set from the created order in the Juspay branch of createPayuOrderSuccessful.
     * onPayPalOptionsLoaded only starts the payment when it is non-empty.
     */
    String order_number = "";
    /**
     * Merchant_Id and End_Url are read from juspay_payment_options in setupAdapter_juspay during
     * onCreateView. That runs before onStart passes Merchant_Id to JusPayUtil.initialize, and
     * End_Url goes to each processRequest call.
     */
    String Merchant_Id = "";
    String End_Url = "";

    private int mPayuId = -1;
    private double mAmount = 0.0;
    private String mPayType = "";

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        this.mContext = context;
        // A new random UUID string is drawn on every attach, so a re-attached fragment gets a new
        // request id.
        hyperSdkRequestId = String.valueOf(UUID.randomUUID());

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.d("debuglogging", TAG + " : onCreateView()");
        crashlytics = FirebaseCrashlytics.getInstance();

        View view = inflater.inflate(R.layout.fragment_net_banking, container, false);
        com.payu.india.Payu.a_2.a(getActivity());

        mAppSharedPrefs = new SharedPreferencesManager(getActivity());
        gson = new Gson();
        // getArguments() must be non-null and carry juspay_enable, AVAILABLE_PAY_OPTIONS and "You
        // Pay". A missing boolean reads as false and so selects the PayU path.
        juspay_enable = getArguments().getBoolean("juspay_enable");

        initHeaderViews(view);
        // These parsed options later supply the net-banking pay type value, the prepaid discount
        // for the order body and the hex symbol for ThankYouActivity.
        mAvailablePaymentOptions = new Gson().fromJson(getArguments().getString("AVAILABLE_PAY_OPTIONS"), AvailablePaymentOptions.class);

        mTotalPaymentString = getArguments().getString("You Pay");

        mPaymentRelatedDetailsForMobileSdkHash = getArguments().getString("payment_related_details_for_mobile_sdk", "");
        mVasForMobileSdkHash = getArguments().getString("vas_for_mobile_sdk", "");

        // This is the dialog getBanksListfromPayU shows. createOrderPayu and
        // loadPayPalPaymentOptions later replace it with their own.
        mProgressDialog = new ProgressDialog(getActivity());
        mPayNowRippleView = view.findViewById(R.id.netbanking_paynow_rippleview);
        // Fires after the ripple animation ends. On the Juspay path, the first tap creates the
        // order with the net-banking pay type; once payuOrderCreated is true, later taps go
        // straight to requesting the Juspay order for the saved order_number. On the PayU path,
        // while the Get Bank List button is visible, a tap clears both cached PayU responses and
        // refetches the list. Otherwise it creates the order once, and later taps call
        // startNetBankingPayment with the parameters already built.
        mPayNowRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                if (juspay_enable)
                {
                    if (!payuOrderCreated) {
                        try {
                            // The chained getters throw if any level of the options is missing.
                            // The exception is only printed and no order is created.
                            createOrderPayu(mAvailablePaymentOptions.getDetails().getPaymentOptions().getNetBanking().getValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (!juspay_enable)
                           startNetBankingPayment();
                        else
                            loadPayPalPaymentOptions(order_number);
                    }

                }
                else {
                    if (mGetBankListButton.getVisibility() == View.VISIBLE) {
                        // Blanking both caches forces getBanksListfromPayU and
                        // getValueAddedResponse to call PayU again instead of reusing JSON that
                        // produced no list.
                        mAppSharedPrefs.setPayuNetbankingPaymentRelatedDetailsResponse("");
                        mAppSharedPrefs.setPayuNetbankingVasResponse("");
                        getBanksListfromPayU();
                    } else {
                        if (!payuOrderCreated) {
                            try {
                                createOrderPayu(mAvailablePaymentOptions.getDetails().getPaymentOptions().getNetBanking().getValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            startNetBankingPayment();
                        }
                    }
                }
            }
        });
        // Starts visible, and setupAdapter or setupAdapter_juspay hide it once a list is shown.
        // The Pay Now handler reads its visibility to decide between refetching banks and paying.
        mGetBankListButton = view.findViewById(R.id.getBankDetailsButton);
        mGetBankListButton.setVisibility(View.VISIBLE);
        mBankDownTextView = view.findViewById(R.id.netBankingErrorText);

        initSpinnerView(view);
        // Both helpers look up views in the host activity's layout, so those ids must exist there
        // and the activity must already be attached.
        showOrderLayout(view);
        showAddressLayout();
        // Runs after the Pay Now view, the Get Bank List button and the spinner are bound, because
        // both adapter setups change their visibility. On the Juspay path mPayUConfig and
        // mPaymentParams stay null, and getBanksListfromPayU checks for that.
        if (juspay_enable)
            setupAdapter_juspay();

        else
        {
            // init the mobile sdk configuration
            initPayuConfig();

            // init the payment params with mandatory parameters
            initPayuPaymentParams();
        }

        return view;
    }

    /**
     * Creates the config that getBanksListfromPayU, getValueAddedResponse and
     * startNetBankingPayment each load with post data before running a PayU task or activity. It
     * must exist before those run.
     */
    private void initPayuConfig() {
        mPayUConfig = new PayuConfig();
        // environment: staging for debug builds, production otherwise
        if (Utils.isDebug()) {
            mPayUConfig.b = 2;
        } else {
            mPayUConfig.b = 0;
        }
    }

    /**
     * Seeds mPaymentParams with the merchant key and the user credential; connectToPayu adds the
     * order fields and hash later. For example, key K and accountable id 123 give userCredential
     * "K:123". A null accountable id is joined in as the text "null".
     */
    private void initPayuPaymentParams() {
        Logger.d("payu4.4.1", "NBFragment : initPayuPaymentParams");
        if (Utils.isDebug()) {
            key = "YOUR_PAYU_TEST_KEY";
        } else {
            key = "YOUR_PAYU_LIVE_KEY";
        }
        String accountableId = Utils.getAccountableId();
        userCredential = key + ":" + accountableId;

        mPaymentParams = new PaymentParams();
        mPaymentParams.a = key;

        mPaymentParams.q = userCredential;
        // udf
        mPaymentParams.h = "";
        mPaymentParams.i = "";
        mPaymentParams.j = "";
        mPaymentParams.k = "";
        mPaymentParams.l = "";
    }

    /**
     * The spinner stays hidden until one of the adapter setups has a list to show.
     */
    private void initSpinnerView(View view) {
        mBanksListSpinner = view.findViewById(R.id.netBankingSpinner);
        mBanksListSpinner.setVisibility(View.GONE);
    }

    private void initHeaderViews(View view) {
        //initializing back button
        RelativeLayout backButton = view
                .findViewById(R.id.backBtnLayout);
        // Tags a payment-cancelled event from whatever create-order response is currently saved,
        // then pops this fragment off the back stack.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity(), v);
                String responseBody= mAppSharedPrefs.getCreateOrderResponse();
                tagEventForPaymentCanceled(responseBody);
                getFragmentManager().popBackStack();
            }
        });
    }


    /**
     * The dialog cannot be cancelled by touch or back, so only hideProgressDialog or a replacement
     * dialog ends it.
     */
    private void showProgressDialog(String message) {
        mProgressDialog.setMessage(message);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * Does nothing when the dialog is null or already hidden, so the result callbacks can call it
     * without checking first.
     */
    private void hideProgressDialog(){
        if(mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    /**
     * Posts an order with the addresses, pay type, UTM data and prepaid discount, and passes the
     * request to PayuCreateOrderAsync. That task reports to createPayuOrderSuccessful or
     * createPayuOrderFailed. The mPayType parameter shadows the field of the same name.
     */
    @Override
    public void createOrderPayu(String mPayType) {
        Logger.d("payu4.4.1", "NBFragment : createOrderPayu");
        int shippingAddressId = AddressUtil.getShipping_id();
        int billingAddressId = AddressUtil.getBilling_id();
        // With no shipping address (id -1) the billing id is used for both. For example, shipping
        // -1 and billing 42 send 42 twice.
        if (shippingAddressId == -1)
            shippingAddressId = billingAddressId;
        Logger.v("PaymentActivity", "Shipping Id: " + shippingAddressId);
        Logger.v("PaymentActivity", "Billing Id: " + billingAddressId);

        // Start of the latency reported in the create-order events; createPayuOrderSuccessful
        // records the end.
        mStartTime = System.currentTimeMillis();

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());

        HashMap<String, String> headers = new HashMap<String, String>();
        String api = "https://api.shop.example/api/v1/user/orders";
        // Replaces the dialog made in onCreateView; the result callbacks dismiss it through
        // hideProgressDialog.
        mProgressDialog = ProgressDialog.show(getActivity(), getString(R.string.please_wait),
                getString(R.string.creating_payu_order), false);

        try {
            headers.put("Token", getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            Logger.v("", "Device-ID: " + NetworkUtil.getDeviceId(getActivity()));
            // Auth headers come from the saved login response: each of access-token, client,
            // token-type and uid is the first element of its JSON array under mHeaders. A missing
            // key or an unparseable login response throws JSONException, which is logged, and then
            // no request is sent.
            JSONObject loginResponse = new JSONObject(sharedPreferencesManager.getLoginResponse());
            JSONObject headerJsonObject = loginResponse.getJSONObject("mHeaders");

            headers.put("access-token", (headerJsonObject.getJSONArray("access-token")).get(0).toString());

            headers.put("client", ((headerJsonObject.getJSONArray("client")).get(0)).toString());

            headers.put("token-type", ((headerJsonObject.getJSONArray("token-type")).get(0)).toString());
            Logger.v("", "Token-Type: " + ((headerJsonObject.getJSONArray("token-type")).get(0)).toString());

            headers.put("uid", ((headerJsonObject.getJSONArray("uid")).get(0)).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
            // The body has the shape {"order": {shipping_address, billing_address, pay_type, utm,
            // prepaid_discount}}, with both address ids sent as strings.
            JSONObject ordersObject = new JSONObject();
            JSONObject orderObject = new JSONObject();
            orderObject.put("shipping_address", shippingAddressId + "");
            orderObject.put("billing_address", billingAddressId + "");
            orderObject.put("pay_type", mPayType);
            orderObject.put("utm", UTMManager.getInstance().getJson());
            orderObject.put("prepaid_discount", mAvailablePaymentOptions.getDetails().getPrepaidDiscount());
            ordersObject.put("order", orderObject);
            Logger.v("ORDERS", "ORDERS: " + ordersObject.toString());
            Request request = new Request.RequestBuilder(api,
                    Request.RequestTypeEnum.POST).setHeaders(headers).setBodyJson(ordersObject).build();
            mPayuCreateOrderAsync = new PayuCreateOrderAsync(this);
            mPayuCreateOrderAsync.executeTask(request);

        } catch (JSONException e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }


    }


    @Override
    public void createPayuOrderSuccessful(Response response) {


        // Stores the raw body and code in shared preferences, parses them into mCreateOrderPayu,
        // marks the order created, then continues to Juspay or PayU. Any exception along the way,
        // such as missing order details, is logged and routed to createPayuOrderFailed, which
        // clears payuOrderCreated again.
        try {
            Logger.d("payu4.4.1", "NBFragment : createPayuOrderSuccessful");
            hideProgressDialog();
            mEndTime = System.currentTimeMillis();
            Logger.v(TAG, "Payu Create Order: " + response.getBody());
            mAppSharedPrefs.setCreateOrderResponse(response.getBody());
            mAppSharedPrefs.setCreateOrderResponseCode(response.getResponseCode());
            mCreateOrderPayu = new Gson().fromJson(response.getBody(), CreateOrderPayu.class);
            payuOrderCreated = true;

            FirebaseAnalyticsManager.tagFirebaseCheckoutProgress
                    (FirebaseAnalyticsManager.CREATE_ORDER, PaymentActivity.PAY_TYPE);
            // Order details must be present here; their ltvTotal feeds both the Order INR Total
            // and the Order Amount fields of the event.
            tageCreateOrderSuccessEvent(response, mCreateOrderPayu.getOrderDetails().getLtvTotal());
            if (juspay_enable)
            {
                // The Juspay path needs only the order number; the next request asks the server
                // for the Juspay order by that number.
                order_number=mCreateOrderPayu.getNumber();
                mAppSharedPrefs.setCreateOrderResponse(response.getBody());
                mAppSharedPrefs.setCreateOrderResponseCode(response.getResponseCode());
                loadPayPalPaymentOptions(order_number);

            }
            else
            connectToPayu(mPayuId, mAmount, mPayType);

        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " PayU Order create response issue " + response.getBody() + "\n" + e.toString());
            createPayuOrderFailed(response);
        }

    }

    // tag Create_order_fail Event
    private void tagCreateOrderFailedEvent(Response response) {

        // Sends the failure to setClevertapEvents under two event names and to Firebase, then
        // sends a second Create Order event with state Failure. Any exception while building
        // either map is only logged to Crashlytics, so the rest of the failure handling still
        // runs.
        try {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

            params.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
            params.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
            params.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
            params.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
            params.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));

            params.put("Response Code", response.getResponseCode() + "");
            params.put("Response", response.getBody());
            params.put("Pay Type", PaymentActivity.PAY_TYPE);

            params.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
            EventManager.setClevertapEvents(EventManager.getCreateOrderFailedEventTag(), params);
            EventManager.setClevertapEvents("Create Order Failed", params);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Create Order Failed", params);

            HashMap<String, String> params1 = new HashMap<String, String>();
            params1.put("Event State", "Failure");
            params1.put("Pay Type", PaymentActivity.PAY_TYPE);
            params1.put("Email Id", NewEventManager.getEmailId());
            // Login source is checked in a fixed order, Facebook, Google, Email. The first flag
            // that is set wins, and none set gives "Could not Identify".
            if (mAppSharedPrefs.getFbLoggedIn())
                params1.put("Login Info", "Facebook");
            else if (mAppSharedPrefs.getGoogleLoggedIn())
                params1.put("Login Info", "Google");
            else if (mAppSharedPrefs.getEmailLoggedIn())
                params1.put("Login Info", "Email");
            else
                params1.put("Login Info", "Could not Identify");
            // A null, blank or whitespace-only user name falls back to the stored email.
            if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
                params1.put("User Name", mAppSharedPrefs.getUserName());
            } else
                params1.put("User Name", mAppSharedPrefs.getUserEmail());
            params1.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
            params1.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
            params1.put("Response", response.getBody());
            params1.put("Response Code", String.valueOf(response.getResponseCode()));
            params1.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
            // Builds a space-separated offers tag. Each amount gets a prefix (mir, ref, wal) when
            // StringUtils.isStringZero returns false for it, and the coupon code is added last
            // with cpn. Example: with symbol Rs, refund 50 counted, the other two not counted and
            // coupon SAVE10, the result is "mir:Rs50 cpn:SAVE10"; with nothing counted it becomes
            // "NA".
            String offer = "";
            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY))
                offer += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";
            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT))
                offer += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
            if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT))
                offer += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";
            if (mCreateOrderPayu != null && mCreateOrderPayu.getOrderDetails().getCouponCode() != null)
                offer += "cpn:" + mCreateOrderPayu.getOrderDetails().getCouponCode();

            // Trimming drops the space left after the last amount when there is no coupon, so
            // "mir:Rs50 " becomes "mir:Rs50".
            offer = offer.trim();
            if (offer.equals(""))
                offer = "NA";
            params1.put("Offers", offer);
            NewEventManager.tagNewEvent("Create Order", params1);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", params1);

        } catch (Exception e) {
            crashlytics.log("tag create order fail event" + e.toString());
        }

    }

    /**
     * Mirrors the failure event with state Success and adds the ltvTotal amounts and the order
     * number. It is not wrapped in a try, so an exception here reaches the catch in
     * createPayuOrderSuccessful and leads into createPayuOrderFailed.
     */
    private void tageCreateOrderSuccessEvent(Response response, Double ltvTotal) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        params.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        // String.valueOf on the boxed total gives, for example, "1299.0" for 1299, and "null" when
        // ltvTotal is null.
        params.put("Order INR Total", String.valueOf(ltvTotal));
        params.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        params.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
        params.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
        params.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT));
        params.put("Response", response.getBody());
        params.put("Response Code", response.getResponseCode() + "");
        params.put("Pay Type", PaymentActivity.PAY_TYPE);
        params.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.setClevertapEvents(EventManager.getCreateOrderSuccessEventTag(), params);
        EventManager.setClevertapEvents("Create Order Success", params);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Create Order Success", params);

        HashMap<String, String> params1 = new HashMap<String, String>();
        params1.put("Event State", "Success");
        params1.put("Pay Type", PaymentActivity.PAY_TYPE);
        try {
            // A second parse of the same body; when it fails, the event goes out without an Order
            // Number entry.
            params1.put("Order Number", new Gson().fromJson(response.getBody(), OrderPlaceResponse.class).getNumber());
        } catch (Exception e) {
            // the order number is optional for this event
        }
        params1.put("Email Id", NewEventManager.getEmailId());
        if (mAppSharedPrefs.getFbLoggedIn())
            params1.put("Login Info", "Facebook");
        else if (mAppSharedPrefs.getGoogleLoggedIn())
            params1.put("Login Info", "Google");
        else if (mAppSharedPrefs.getEmailLoggedIn())
            params1.put("Login Info", "Email");
        else
            params1.put("Login Info", "Could not Identify");
        if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
            params1.put("User Name", mAppSharedPrefs.getUserName());
        } else
            params1.put("User Name", mAppSharedPrefs.getUserEmail());
        params1.put("Order Amount", String.valueOf(ltvTotal));
        params1.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        params1.put("Response", response.getBody());
        params1.put("Response Code", String.valueOf(response.getResponseCode()));
        params1.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        String offer = "";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY))
            offer += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT))
            offer += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT))
            offer += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";
        // mCreateOrderPayu is assigned just before this method is called, so the coupon comes from
        // the order just created.
        if (mCreateOrderPayu != null && mCreateOrderPayu.getOrderDetails().getCouponCode() != null)
            offer += "cpn:" + mCreateOrderPayu.getOrderDetails().getCouponCode();

        offer = offer.trim();
        if (offer.equals(""))
            offer = "NA";
        params1.put("Offers", offer);
        NewEventManager.tagNewEvent("Create Order", params1);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", params1);
    }

    /**
     * Sends a Payment Cancelled event built from the saved order response, plus a Payment event
     * with state Cancelled. If the body parses to null, as Gson does for null or empty input, the
     * first event is skipped and the second leaves out order amount, coupon and order number.
     */
    private void tagEventForPaymentCanceled(String responseBody) {
        OrderPlaceResponse orderPlaceResponse = new Gson().fromJson(responseBody, OrderPlaceResponse.class);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
            params.put("User Name", mAppSharedPrefs.getUserName());
        } else
            params.put("User Name", mAppSharedPrefs.getUserEmail());
        params.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        params.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        params.put("Payment Method", PaymentActivity.PAYMENT_OPTION);
        // Billing, shipping and totals sit in separate try blocks, so a missing part records
        // "exception" values, or is logged, without losing the other parts.
        if (orderPlaceResponse != null) {
            try {
                params.put("Billing City", orderPlaceResponse.getOrderDetails().getBillingAddress().getCity());
                params.put("Billing Country", orderPlaceResponse.getOrderDetails().getBillingAddress().getCountry());
                params.put("Billing Pincode", orderPlaceResponse.getOrderDetails().getBillingAddress().getPincode());
                params.put("Billing State", orderPlaceResponse.getOrderDetails().getBillingAddress().getState());
            } catch (Exception e) {
                params.put("Billing City", "exception");
                params.put("Billing Country", "exception");
                params.put("Billing Pincode", "exception");
                params.put("Billing State", "exception");
                CrashReportManager.logException(0, TAG, "Billing Address Exception", e);
                crashlytics.log(TAG + " Billing Address Exception " + new Gson().toJson(orderPlaceResponse) + "\n" + e.toString());
            }
            try {
                params.put("Shipping City", orderPlaceResponse.getOrderDetails().getShippingAdderess().getCity());
                params.put("Shipping Country", orderPlaceResponse.getOrderDetails().getShippingAdderess().getCountry());
                params.put("Shipping Pincode", orderPlaceResponse.getOrderDetails().getShippingAdderess().getPincode());
                params.put("Shipping State", orderPlaceResponse.getOrderDetails().getShippingAdderess().getState());
            } catch (Exception e) {
                params.put("Shipping City", "exception");
                params.put("Shipping Country", "exception");
                params.put("Shipping Pincode", "exception");
                params.put("Shipping State", "exception");
                CrashReportManager.logException(0, TAG, "Shipping Address Exception", e);
                crashlytics.log(TAG + " Shipping Address exception " + new Gson().toJson(orderPlaceResponse) + "\n" + e.toString());
            }
            try {
                params.put("Order Total", orderPlaceResponse.getOrderDetails().getTotal().toString());
                params.put("Coupon Used", orderPlaceResponse.getOrderDetails().getCouponUsed() ? "Yes" : "No");
                // A null coupon code is sent as the literal text "null".
                params.put("Coupon Code", orderPlaceResponse.getOrderDetails().getCouponCode() != null ? orderPlaceResponse.getOrderDetails().getCouponCode() : "null");
            } catch (Exception e) {
                e.printStackTrace();
                CrashReportManager.logException(0, TAG, "Order Total/Coupon Used/Coupon Code Exception", e);
                crashlytics.log(TAG + " Order Total/Coupon used/Coupon Code Exception " + new Gson().toJson(orderPlaceResponse) + "\n" + e.toString());
            }
            if (responseBody != null)
                params.put("Response", responseBody);
            EventManager.setClevertapEvents("Payment Cancelled", params);
        }

        HashMap<String, String> params1 = new HashMap<String, String>();
        params1.put("Event State", "Cancelled");
        params1.put("Email Id", NewEventManager.getEmailId());
        if (mAppSharedPrefs.getFbLoggedIn())
            params1.put("Login Info", "Facebook");
        else if (mAppSharedPrefs.getGoogleLoggedIn())
            params1.put("Login Info", "Google");
        else if (mAppSharedPrefs.getEmailLoggedIn())
            params1.put("Login Info", "Email");
        else
            params1.put("Login Info", "Could not Identify");
        if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
            params1.put("User Name", mAppSharedPrefs.getUserName());
        } else
            params1.put("User Name", mAppSharedPrefs.getUserEmail());
        params1.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        if (orderPlaceResponse != null)
            params1.put("Order Amount", String.valueOf(orderPlaceResponse.getOrderDetails().getLtvTotal()));
        params1.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        String offer = "";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY))
            offer += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT))
            offer += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT))
            offer += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";
        if (orderPlaceResponse != null && orderPlaceResponse.getOrderDetails().getCouponCode() != null)
            offer += "cpn:" + orderPlaceResponse.getOrderDetails().getCouponCode();

        offer = offer.trim();
        if (offer.equals(""))
            offer = "NA";
        params1.put("Offers", offer);
        params1.put("Response", responseBody);
        // The code comes from shared preferences, so it belongs to the same saved response as the
        // Response field above.
        params1.put("Response Code", String.valueOf(mAppSharedPrefs.getCreateOrderResponseCode()));
        params1.put("Payment Method", PaymentActivity.PAY_TYPE);
        // AddressUtil lookups can throw when no address is held, and each failure is recorded as
        // "exception" instead of aborting the event.
        try {
            params1.put("Billing Country", AddressUtil.getBillingAddress().getCountry());
        } catch (Exception e) {
            params1.put("Billing Country", "exception");
        }
        try {
            params1.put("Shipping Country", AddressUtil.getShippingAddress().getCountry());
        } catch (Exception e) {
            params1.put("Shipping Country", "exception");
        }
        if (orderPlaceResponse != null && orderPlaceResponse.getNumber() != null)
            params1.put("Order Number", orderPlaceResponse.getNumber());
        NewEventManager.tagNewEvent("Payment", params1);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Payment", params1);
    }

    @Override
    public void createPayuOrderFailed(Response response) {
        // Returns early when the fragment is detached, because every branch needs the activity.
        if (!isAdded())
            return;
        hideProgressDialog();
        // Clearing the flag lets the next Pay Now tap create a new order.
        payuOrderCreated = false;
        // Code 0 is treated as no connection. A 422 carries an errors message in the body, which
        // is shown before the user is sent to the Cart tab and this activity finishes. Any other
        // code tags the failure and shows a snackbar, staying on this screen.
        if (response.getResponseCode() == 0) {
            Utils.showSnackbar("No Internet Connection.", getActivity());
        } else if (response.getResponseCode() == 422) {

            if (isAdded()) {
                try {
                    // If the 422 body is not JSON or lacks errors, the toast, navigation and event
                    // are all skipped and only a Crashlytics log is written.
                    JSONObject jsonObject = new JSONObject(response.getBody());
                    Toast.makeText(getActivity(), jsonObject.getString("errors"), Toast.LENGTH_LONG).show();
                    Utils.startTabbedHomeActivityWithTarget(getActivity(), "Cart");
                    tagCreateOrderFailedEvent(response);
                    getActivity().finish();
                } catch (JSONException e) {
                    e.printStackTrace();

                    crashlytics.log(TAG + " Payu Order Failed " + response.getBody() + "\n" + e.toString());
                }
            }


        } else
        {
            tagCreateOrderFailedEvent(response);
            crashlytics.log(TAG + " PayU Order Failed" + response.getBody() + "\n");
            Utils.showSnackbar("Failed to create Payu Order", getActivity());
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("Response Code", response.getResponseCode());
            params.put("Response Body", response.getBody());
        }

    }

    /**
     * Turns the created order into PayU payment parameters and starts the net-banking payment. It
     * does nothing unless payuOrderCreated is true. Every value comes from mCreateOrderPayu and
     * the manifest meta-data rather than from the method's arguments.
     */
    private void connectToPayu(int payUId, double paymentAmount, String payType) {
        if (payuOrderCreated) {
            Logger.d("payu4.4.1", "NBFragment : connectToPayu");
            try {
                HashMap<String, String> keysAndValues = new HashMap<String, String>();
                successUrl = "https://api.shop.example/api/v1/orders/payu_response";
                failureUrl = "https://api.shop.example/api/v1/orders/payu_response";
                // Only staging test builds rewrite the return URLs. The staging-apk flag points
                // them at the beta host; otherwise any match of the saved server ip is replaced
                // with the production base. replaceAll treats its first argument as a regular
                // expression.
                if (AppConfig.testForStaging()) {
                    //check if staging apk test

                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
                    if (sharedPreferencesManager.getStagingApkTest()) {
                        //point the urls to the beta server
                        successUrl = successUrl.replaceAll("https://api.shop.example/api/v1/", "https://beta-mobile.shop.example/api/v1/");
                        failureUrl = failureUrl.replaceAll("https://api.shop.example/api/v1/", "https://beta-mobile.shop.example/api/v1/");
                    } else {
                        successUrl = successUrl.replaceAll(mAppSharedPrefs.getServerIp(), "https://api.shop.example/api/v1/");
                        failureUrl = failureUrl.replaceAll(mAppSharedPrefs.getServerIp(), "https://api.shop.example/api/v1/");
                    }
                }


                productInfo = mCreateOrderPayu.getPayuMobileCreateParams().getProductinfo();
                txnId = mCreateOrderPayu.getPayuMobileCreateParams().getTxnid();
                // A null email becomes an empty string, both here and in the extras map below.
                email = mCreateOrderPayu.getPayuMobileCreateParams().getEmail() == null ? "" : mCreateOrderPayu.getPayuMobileCreateParams().getEmail();
                firstName = mCreateOrderPayu.getPayuMobileCreateParams().getFirstname();
                keysAndValues.put("surl", successUrl);
                keysAndValues.put("furl", failureUrl);
                keysAndValues.put("productinfo", mCreateOrderPayu.getPayuMobileCreateParams().getProductinfo());
                keysAndValues.put("txnid", mCreateOrderPayu.getPayuMobileCreateParams().getTxnid());
                keysAndValues.put("email", mCreateOrderPayu.getPayuMobileCreateParams().getEmail() == null ? "" : mCreateOrderPayu.getPayuMobileCreateParams().getEmail());
                keysAndValues.put("firstname", mCreateOrderPayu.getPayuMobileCreateParams().getFirstname());
                // if the user is logged in then put the user credentials of the logged in user
                if (Utils.getAccountableId() != null) {
                    ApplicationInfo ai = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);

                    keysAndValues.put("user_credentials", ai.metaData.getString("payu_merchant_id") + ":" + Utils.getAccountableId());
                }
                // setting billing params
                keysAndValues.put("address1", mCreateOrderPayu.getPayuMobileCreateParams().getAddress1());
                keysAndValues.put("address2", mCreateOrderPayu.getPayuMobileCreateParams().getAddress2());
                keysAndValues.put("city", mCreateOrderPayu.getPayuMobileCreateParams().getCity());
                keysAndValues.put("state", mCreateOrderPayu.getPayuMobileCreateParams().getState());
                keysAndValues.put("country", mCreateOrderPayu.getPayuMobileCreateParams().getCountry());
                keysAndValues.put("zipcode", mCreateOrderPayu.getPayuMobileCreateParams().getZipcode());
                keysAndValues.put("phone", mCreateOrderPayu.getPayuMobileCreateParams().getPhone());
                // setting shipping params
                keysAndValues.put("shipping_address1", mCreateOrderPayu.getPayuMobileCreateParams().getShippingAddress1());
                keysAndValues.put("shipping_address2", mCreateOrderPayu.getPayuMobileCreateParams().getShippingAddress2());
                keysAndValues.put("shipping_city", mCreateOrderPayu.getPayuMobileCreateParams().getShippingCity());
                keysAndValues.put("shipping_state", mCreateOrderPayu.getPayuMobileCreateParams().getShippingState());
                keysAndValues.put("shipping_country", mCreateOrderPayu.getPayuMobileCreateParams().getShippingCountry());
                keysAndValues.put("shipping_zipcode", mCreateOrderPayu.getPayuMobileCreateParams().getShippingZipcode());
                keysAndValues.put("shipping_phone", mCreateOrderPayu.getPayuMobileCreateParams().getShippingPhone());

                mProgressDialog.setMessage("Connecting to Payu");
                // The total is truncated, not rounded. For example, 499.75 gives amountint 499 and
                // amountString "499", which is what mPaymentParams receives.
                int amountint = (int) mCreateOrderPayu.getOrderDetails().getTotal().doubleValue();
                amountString = String.valueOf(amountint);
                // mPaymentHash must be set before setPayUHashes copies it into the new PayuHashes.
                mPaymentHash = mCreateOrderPayu.getPayuMobileCreateParams().getHash();

                mAppSharedPrefs.setIbibiHash(mCreateOrderPayu.getPayuMobileCreateParams().getPaymentRelatedDetailsForMobileSdk());
                Logger.v("payu4.4.1", "NBFragment : connectToPayu : merchant_ibibo_hash : " + mCreateOrderPayu.getPayuMobileCreateParams().getMerchantIbiboCodes());
                Logger.v("payu4.4.1", "NBFragment : connectToPayu : payment_hash : " + mCreateOrderPayu.getPayuMobileCreateParams().getHash());
                Logger.v("payu4.4.1", "NBFragment : connectToPayu : vas_for_mobile_sdk : " + mCreateOrderPayu.getPayuMobileCreateParams().getVasForMobileSdk());
                Logger.v("payu4.4.1", "NBFragment : connectToPayu : payment_related_details_for_mobile_sdk : " + mCreateOrderPayu.getPayuMobileCreateParams().getPaymentRelatedDetailsForMobileSdk());
                Logger.d("payu4.4.1", "NBFragment : connectToPayu : delete_user_card_hash : " + mCreateOrderPayu.getPayuMobileCreateParams().getDeleteUserCard());
                mAppSharedPrefs.setIbibiHash(mCreateOrderPayu.getPayuMobileCreateParams().getPaymentRelatedDetailsForMobileSdk());
                hideProgressDialog();
                // These extras are written onto the host activity's own intent. Later readers of
                // getActivity().getIntent() see the amount, the order fields, both URLs and the
                // merchant key.
                getActivity().getIntent().putExtra("Amount", amountint);

                for (String s : keysAndValues.keySet()) {
                    getActivity().getIntent().putExtra(s, keysAndValues.get(s));
                }

                ApplicationInfo ai = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
                getActivity().getIntent().putExtra("key", ai.metaData.getString("payu_merchant_id"));

                // setPayUHashes creates mPayUHashes, so it has to run before
                // mPaymentParams.v(mPayUHashes.a()) below reads from it.
                setPayUHashes();

                mPaymentParams.p(amountString);
                mPaymentParams.x(productInfo);
                mPaymentParams.t(firstName);
                mPaymentParams.s(email);
                mPaymentParams.H(txnId);


                mPaymentParams.G(successUrl);
                mPaymentParams.u(failureUrl);

                mPaymentParams.n(mCreateOrderPayu.getPayuMobileCreateParams().getAddress1());
                mPaymentParams.o(mCreateOrderPayu.getPayuMobileCreateParams().getAddress2());
                mPaymentParams.q(mCreateOrderPayu.getPayuMobileCreateParams().getCity());
                mPaymentParams.F(mCreateOrderPayu.getPayuMobileCreateParams().getState());
                mPaymentParams.r(mCreateOrderPayu.getPayuMobileCreateParams().getCountry());
                mPaymentParams.I(mCreateOrderPayu.getPayuMobileCreateParams().getZipcode());
                mPaymentParams.w(mCreateOrderPayu.getPayuMobileCreateParams().getPhone());

                mPaymentParams.y(mCreateOrderPayu.getPayuMobileCreateParams().getShippingAddress1());
                mPaymentParams.z(mCreateOrderPayu.getPayuMobileCreateParams().getShippingAddress2());
                mPaymentParams.A(mCreateOrderPayu.getPayuMobileCreateParams().getShippingCity());
                mPaymentParams.D(mCreateOrderPayu.getPayuMobileCreateParams().getShippingState());
                mPaymentParams.B(mCreateOrderPayu.getPayuMobileCreateParams().getShippingCountry());
                mPaymentParams.E(mCreateOrderPayu.getPayuMobileCreateParams().getShippingZipcode());
                mPaymentParams.C(mCreateOrderPayu.getPayuMobileCreateParams().getShippingPhone());

                mPaymentParams.v(mPayUHashes.a());


                hideProgressDialog();
                // Starts PayU with whatever bankCode the spinner holds at this moment.
                startNetBankingPayment();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " Issue Connecting to PayU issue\n" + e.toString());
                Utils.showSnackbar("Issue connecting to Payu", getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Copies the server-computed hashes from the order's create params into a new PayuHashes
     * object. Its a field takes mPaymentHash, which connectToPayu sets first.
     */
    private void setPayUHashes() {
        Logger.d("debuglogging", TAG + " : setPayUHashes()");
        mPayUHashes = new PayuHashes();
        mPayUHashes.a = mPaymentHash;
        mPayUHashes.x = mCreateOrderPayu.getPayuMobileCreateParams().getVasForMobileSdk();
        mPayUHashes.y = mCreateOrderPayu.getPayuMobileCreateParams().getPaymentRelatedDetailsForMobileSdk();
        mPayUHashes.v = mCreateOrderPayu.getPayuMobileCreateParams().getDeleteUserCard();
        mPayUHashes.s = mCreateOrderPayu.getPayuMobileCreateParams().getGetUserCards();
        mPayUHashes.t = mCreateOrderPayu.getPayuMobileCreateParams().getSaveUserCard();
    }

    /**
     * Computes a hash locally with PayUChecksum from fields of mPaymentParams and the key. When
     * the result's c field is 0, its b field replaces both mPaymentHash and mPayUHashes.a.
     * mPayUHashes must already exist, so setPayUHashes has to run first.
     */
    private void generateHashFromSdk() {
        new PostData();
        checksum = null;
        checksum = new PayUChecksum();
        checksum.d = mPaymentParams.c;
        checksum.a = key;
        checksum.c = mPaymentParams.b;
        checksum.g = mPaymentParams.m;
        checksum.b = "YOUR_PAYU_SALT";
        checksum.e = mPaymentParams.d;
        checksum.f = mPaymentParams.n;
        checksum.h = mPaymentParams.h;
        checksum.i = mPaymentParams.i;
        checksum.j = mPaymentParams.j;
        checksum.k = mPaymentParams.k;
        checksum.l = mPaymentParams.l;
        // build the pipe separated hash string in the order the sdk expects
        StringBuilder hashBuilder = new StringBuilder();
        String command = checksum.o;
        com.payu.paymentparamhelper.PostData postData;
        // Each failed check assigns an error result from PayUChecksum.c or PayUChecksum.b and
        // leaves the labeled block with break buildHash, skipping the remaining fields. The order
        // of the hashed fields follows the checksum's p or q list, not the order of the cases
        // here.
        buildHash:
        {
            String commandParam;
            // The command form is used only when both o and n are non-null. Otherwise the payment
            // form needs d, c, e and b all non-null, and failing both gives an error result.
            if (command != null && (commandParam = checksum.n) != null) {
                for (String param : checksum.p) {
                    switch (param) {
                        case "key":
                            if (checksum.a != null && checksum.a.length() >= 1) {
                                hashBuilder.append(checksum.a);
                                hashBuilder.append("|");
                                break;
                            }
                            postData = PayUChecksum.c("Mandatory param key is missing");
                            break buildHash;
                        // The salt is appended without a trailing pipe, in this branch and in the
                        // payment branch below.
                        case "salt":
                            if (checksum.b != null && checksum.b.length() >= 1) {
                                hashBuilder.append(checksum.b);
                                break;
                            }
                            postData = PayUChecksum.c("Mandatory param salt is missing");
                            break buildHash;
                        case "var1":
                            if (commandParam.length() >= 1) {
                                hashBuilder.append(commandParam);
                                hashBuilder.append("|");
                                break;
                            }
                            postData = PayUChecksum.c("Mandatory param var1 is missing");
                            break buildHash;
                        case "command":
                            // The command is hashed only when the set Payu.b.a_5 contains it;
                            // otherwise the result is an error.
                            if (com.payu.india.Payu.b.a_5.contains(command)) {
                                hashBuilder.append(command);
                                hashBuilder.append("|");
                                break;
                            }
                            postData = PayUChecksum.c("Mandatory param command is missing");
                            break buildHash;
                        default:
                            break;
                    }
                }
                postData = PayUChecksum.a(hashBuilder.toString());
            } else if (checksum.d != null && checksum.c != null && checksum.e != null && checksum.b != null) {
                StringBuilder paymentHashBuilder = new StringBuilder();
                for (String param : checksum.q) {
                    switch (param) {
                        case "productinfo":
                            if (checksum.e == null) {
                                postData = PayUChecksum.c("Product info should not be null, it can be empty or string");
                                break buildHash;
                            }
                            paymentHashBuilder.append(checksum.e);
                            paymentHashBuilder.append("|");
                            break;
                        case "amount":
                            try {
                                String amount = checksum.d;
                                // "499" parses to 499.0 and is appended as "499|". "0" or a
                                // negative value gives the plain error, and text such as "abc"
                                // throws NumberFormatException, which maps to code 5002.
                                if (amount != null && !(Double.parseDouble(amount) <= 0.0)) {
                                    paymentHashBuilder.append(checksum.d);
                                    paymentHashBuilder.append("|");
                                    break;
                                }
                                postData = PayUChecksum.c("Amount should be a Double value example 5.00");
                                break buildHash;
                            } catch (NumberFormatException e) {
                                postData = PayUChecksum.b(5002, "ERROR", "Amount should be a Double value example 5.00");
                                break buildHash;
                            }
                        case "key":
                            if (checksum.a != null && checksum.a.length() >= 1) {
                                paymentHashBuilder.append(checksum.a);
                                paymentHashBuilder.append("|");
                                break;
                            }
                            postData = PayUChecksum.c("Mandatory param key is missing");
                            break buildHash;
                        case "salt":
                            if (checksum.b.length() < 1) {
                                postData = PayUChecksum.c("Salt should be a valid string");
                                break buildHash;
                            }
                            paymentHashBuilder.append(checksum.b);
                            break;
                        case "udf1":
                            if (checksum.h == null) {
                                postData = PayUChecksum.c("UDF1 should not be null, it can be empty or string");
                                break buildHash;
                            }
                            paymentHashBuilder.append(checksum.h);
                            paymentHashBuilder.append("|");
                            break;
                        case "udf2":
                            if (checksum.i == null) {
                                postData = PayUChecksum.c("UDF2 should not be null, it can be empty or string");
                                break buildHash;
                            }
                            paymentHashBuilder.append(checksum.i);
                            paymentHashBuilder.append("|");
                            break;
                        case "udf3":
                            if (checksum.j == null) {
                                postData = PayUChecksum.c("UDF3 should not be null, it can be empty or string");
                                break buildHash;
                            }
                            paymentHashBuilder.append(checksum.j);
                            paymentHashBuilder.append("|");
                            break;
                        case "udf4":
                            if (checksum.k == null) {
                                postData = PayUChecksum.c("UDF4 should not be null, it can be empty or string");
                                break buildHash;
                            }
                            paymentHashBuilder.append(checksum.k);
                            paymentHashBuilder.append("|");
                            break;
                        case "udf5":
                            if (checksum.l == null) {
                                postData = PayUChecksum.c("UDF5 should not be null, it can be empty or string");
                                break buildHash;
                            }
                            paymentHashBuilder.append(checksum.l);
                            // udf5 is followed by six pipes instead of one, so with an empty udf5
                            // the builder gains "||||||".
                            paymentHashBuilder.append("||||||");
                            break;
                        case "email":
                            if (checksum.g == null) {
                                postData = PayUChecksum.c("Email should not be null, it can be empty or string");
                                break buildHash;
                            }
                            paymentHashBuilder.append(checksum.g);
                            paymentHashBuilder.append("|");
                            break;
                        case "txnid":
                            if (checksum.c.length() < 1) {
                                postData = PayUChecksum.c("should be the Transaction id (txnid)");
                                break buildHash;
                            }
                            paymentHashBuilder.append(checksum.c);
                            paymentHashBuilder.append("|");
                            break;
                        case "firstname":
                            if (checksum.f == null) {
                                postData = PayUChecksum.c("First name should not be null, it can be empty or string");
                                break buildHash;
                            }
                            paymentHashBuilder.append(checksum.f);
                            paymentHashBuilder.append("|");
                            break;
                        case "subvention_amount":
                            // The subvention amount is appended only when non-empty and, unlike
                            // the other fields, with the pipe before the value.
                            if (checksum.m != null && checksum.m.length() > 0) {
                                paymentHashBuilder.append("|");
                                paymentHashBuilder.append(checksum.m);
                            }
                            break;
                        default:
                            break;
                    }
                }
                postData = PayUChecksum.a(paymentHashBuilder.toString());
            } else {
                postData = PayUChecksum.c("Mandatory param command is missing Amount should be a Double value example 5.00");
            }
        }
        // A non-zero c leaves both hashes unchanged, and no message is shown.
        if (postData.c == 0) {
            mPaymentHash = mPayUHashes.a = postData.b;
            Logger.d("payu4.4.1", "NBFragment : generateHashFromSdk : payment hash : " + mPaymentHash);
        }
    }

    @Override
    public void onPaymentFailure(String s) {
        // The failure text is ignored, and ThankYouActivity opens in its failure mode.
        handlePaymentFailure();
    }

    @Override
    public void onPaymentRelatedDetailsResponse(PayuResponse payuResponse) {
        // Receives the bank list result. It is cached as JSON only when payuResponse.t.a equals
        // SUCCESS (ignoring case), but it is kept in mPayuResponse either way. A null response
        // leaves mNetBankingList null, so setupAdapter later shows the error state.
        if (!isAdded())
            return;
        if (payuResponse != null)
            Logger.d("debuglogging", TAG + " : onPaymentRelatedDetailsResponse() : payu response : " + payuResponse.toString());
        else
            Logger.d("debuglogging", TAG + " : onPaymentRelatedDetailsResponse() : payu response : null");
        if (payuResponse != null && payuResponse.t.a.equalsIgnoreCase("SUCCESS")) {
            mAppSharedPrefs.setPayuNetbankingPaymentRelatedDetailsResponse(new Gson().toJson(payuResponse));

        }
        mPayuResponse =payuResponse;

        Logger.d("debuglogging", "NBFragment : on payment related details response : payuresponse : " + mPayuResponse);
        mNetBankingList = mPayuResponse != null ? mPayuResponse.f : null;
        if (mPayuResponse != null && mPayuResponse.a != null)
            Logger.d("debuglogging", TAG + " : onPaymentRelatedDetailsResponse() : getStoredCards : " + mPayuResponse.a.toString());
        else
            Logger.d("debuglogging", TAG + " : onPaymentRelatedDetailsResponse() : getStoredCards : null");

        if (getActivity() == null || getActivity().isFinishing())
            return;

        // The status lookup runs second because setupAdapter needs both the bank list and the
        // status map, and it runs only while the activity is alive.
        getValueAddedResponse();

    }

    @Override
    public void onStart() {
        // Creates a new JusPayUtil on every start with Merchant_Id, which setupAdapter_juspay
        // filled during onCreateView. On the PayU path Merchant_Id is still its initial empty
        // value.
        super.onStart();
        if (getActivity() != null) {
            jusPayUtil = new JusPayUtil();
            jusPayUtil.setCallback(this);
            jusPayUtil.initialize(getActivity(), Merchant_Id);
        }
    }

    /**
     * Looks up ids in the host activity's layout, not in the inflated root, so the activity layout
     * must contain these views.
     */
    private void showOrderLayout(View root) {
        //show order/trackItem layout
        getActivity().findViewById(R.id.order_status_head).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.order_layout).setVisibility(View.VISIBLE);
    }

    private void showAddressLayout() {
        //show delivery address layout
        getActivity().findViewById(R.id.address_layout).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.delivery_address_head).setVisibility(View.VISIBLE);
    }


    /**
     * Passes the saved create-order response twice, under "Response Body" and "response"; the
     * second is read through a preferences manager on the application context.
     * FLAG_ACTIVITY_CLEAR_TOP plus finish() takes this payment screen off the back stack, and any
     * exception becomes a toast.
     */
    private void navigateToThankYouActivity() {
        try {
            Intent intent = new Intent(mContext, ThankYouActivity.class);
            intent.putExtra("PAYMENT_OPTION", "Wallet Success");
            intent.putExtra("Response Body", mAppSharedPrefs.getCreateOrderResponse());
            intent.putExtra("Response Code", String.valueOf(mAppSharedPrefs.getCreateOrderResponseCode()));
            intent.putExtra("AMOUNT", PaymentRelatedInfo.ORDER_TOTAL);
            intent.putExtra("HEX_SYMBOL", mAvailablePaymentOptions.getDetails().getHexSymbol());
            SharedPreferencesManager appSharedPrefs = new SharedPreferencesManager(Synera.getAppContext());
            intent.putExtra("response", appSharedPrefs.getCreateOrderResponse());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            if (getActivity() != null)
                getActivity().finish();
        } catch (Exception e) {
            Log.e(TAG, "navigateToThankYouActivity: " + e);
            Toast.makeText(mContext, "Error in opening Thank You Activity", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Unlike the success path, it is not wrapped in a try, so mContext and
     * mAvailablePaymentOptions must be set. ORDER_FAILED_RESPONSE is the literal text "null".
     */
    private void handlePaymentFailure() {
        Intent intent = new Intent(mContext, ThankYouActivity.class);
        intent.putExtra("ORDER_FAILED_RESPONSE", "null");
        intent.putExtra("PAYMENT_OPTION", "Wallet  Failed");
        intent.putExtra("AMOUNT", PaymentRelatedInfo.ORDER_TOTAL);
        intent.putExtra("HEX_SYMBOL", mAvailablePaymentOptions.getDetails().getHexSymbol());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        if (getActivity() != null)
            getActivity().finish();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Puts a fixed key and value into the saved state, so the bundle handed to super is never
        // empty.
        String WORKAROUND_FOR_BUG_19917_KEY = "WORKAROUND_FOR_BUG_19917_KEY";
        String WORKAROUND_FOR_BUG_19917_VALUE = "WORKAROUND_FOR_BUG_19917_VALUE";
        outState.putString(WORKAROUND_FOR_BUG_19917_KEY, WORKAROUND_FOR_BUG_19917_VALUE);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both this and onResume tag the visit, so a screen that becomes visible and then resumes
        // sends two events.
        if (isVisibleToUser)
            tagEventForScreenVisit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the flow step before the visit event on every resume.
        EventManager.tagAppFlow("Netbanking Screen");
        tagEventForScreenVisit();
    }

    private void tagEventForScreenVisit() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        EventManager.setClevertapEvents("Payu Net Banking Visited", params);
    }

    /**
     * Sends the same map under a net-banking event name and a generic Pay Now event name.
     */
    private void tagPayuNetbankPayNowButtonClickEvent() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        params.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        params.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        EventManager.setClevertapEvents("Payu NetBank Pay Now Clicked", params);
        EventManager.setClevertapEvents("Payu Pay Now Clicked", params);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Starts the PayU bank list load once the view exists; on the Juspay path the list was
        // already built in onCreateView.
        super.onViewCreated(view, savedInstanceState);
        if(!juspay_enable)
        getBanksListfromPayU();
    }

    private void getBanksListfromPayU() {
        // Uses the cached bank-list JSON when the preference is non-empty. Otherwise it builds a
        // payment_related_details_for_mobile_sdk request from mPaymentParams.a, mPaymentParams.q
        // and a hash from PayuUtils, runs it, and lets onPaymentRelatedDetailsResponse continue.
        // Both paths go on to getValueAddedResponse.
        if(mAppSharedPrefs.getPayuNetbankingPaymentRelatedDetailsResponse().equals("")) {
            try {
                Logger.d("debuglogging", TAG + " : getBanksListfromPayU() : before create order : " + mPaymentRelatedDetailsForMobileSdkHash);
                // On the Juspay path both are null, so only the log line runs.
                if(mPaymentParams != null && mPayUConfig != null) {
                    MerchantWebService merchantWebService = new MerchantWebService();

                    merchantWebService.b = mPaymentParams.a;
                    merchantWebService.a = "payment_related_details_for_mobile_sdk";
                    merchantWebService.d = mPaymentParams.q;
                    // This uses the production hash helper in every build, whereas
                    // getValueAddedResponse picks staging or production by build type.
                    merchantWebService.c = PayuUtils.generateWebServiceProductionHashFromSDK("payment_related_details_for_mobile_sdk", mPaymentParams.q);

                    Logger.d("debuglogging", TAG + " : getBanksListfronPayU() : correct mPaymentRelatedDetailsForMobileSdkHash : " + merchantWebService.c);
                    Logger.d("debuglogging", TAG + " : getBanksListfronPayU() : sent mPaymentRelatedDetailsForMobileSdkHash : " + merchantWebService.c);

                    mPostData = new com.payu.india.PostParams.a_2(merchantWebService).k();

                    // When c is 0, the b field is loaded into the config and the task runs with
                    // this fragment as its listener. Otherwise the b text is shown as a toast, the
                    // dialog is hidden and no list request is made.
                    if (mPostData.c == 0) {
                        Logger.d("debuglogging", TAG + " : getBanksListFromPayU() : postData : " + mPostData.b);
                        // success
                        mPayUConfig.b(mPostData.b);

                        showProgressDialog("Getting Banks List...");
                        new com.payu.india.Tasks.b(NBFragment.this).execute(mPayUConfig);

                        new CountDownTimer(EventManager.RESPONSE_TIMEOUT, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {

                            }
                        }.start();
                    } else {
                        Logger.d("debuglogging", TAG + " : getBanksListFromPayU() : postData : status : " + mPostData.a);
                        Logger.d("debuglogging", TAG + " : getBanksListFromPayU() : postData : code : " + mPostData.c);
                        hideProgressDialog();
                        Toast.makeText(getActivity(), mPostData.b, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Logger.d("debuglogging", TAG + " : getBanksListFromPayU() : payuconfig or paymentparams is null");
                }

            } catch (Exception e) {
                Logger.d("debuglogging", TAG + " : getBanksListfromPayU() : exception : " + e);
            }
        } else {
            if (getActivity() == null || getActivity().isFinishing())
                return;
            // Cached JSON is turned back into a PayuResponse. A stored response without the f list
            // leaves mNetBankingList null, so setupAdapter falls back to the error state.
            mPayuResponse = gson.fromJson(mAppSharedPrefs.getPayuNetbankingPaymentRelatedDetailsResponse(), PayuResponse.class);
            mNetBankingList = mPayuResponse.f;

            getValueAddedResponse();


        }

    }

    private void getValueAddedResponse() {
        // Loads the bank status map the same way: cached JSON when present, otherwise a
        // vas_for_mobile_sdk request with the fixed value "default" and a hash picked by build
        // type. mPaymentParams and mPayUConfig must be non-null, which holds only on the PayU
        // path.
        if(mAppSharedPrefs.getPayuNetbankingVasResponse().equals("")) {
            PostData postData = new PostData();
            MerchantWebService merchantWebService = new MerchantWebService();
            merchantWebService.b = mPaymentParams.a;
            merchantWebService.a = "vas_for_mobile_sdk";
            merchantWebService.d = "default";
            if (Utils.isDebug()) {
                merchantWebService.c = PayuUtils.generateWebServiceStagingHashFromSDK(merchantWebService.a, merchantWebService.d);
            }
            else {
                merchantWebService.c = PayuUtils.generateWebServiceProductionHashFromSDK(merchantWebService.a, merchantWebService.d);
            }
            Logger.d("debuglogging", TAG + " : getValueAddedResponse() : sent vas_for_mobile_sdk_hash : " + merchantWebService.c);

            postData = new com.payu.india.PostParams.a_2(merchantWebService).k();

            if (postData.c == 0) {
                // success
                mPayUConfig.b(postData.b);

                // This fragment is assigned to the task before execute, so the result comes back
                // through onValueAddedServiceApiResponse.
                valueAddedServiceTask = new com.payu.india.Tasks.c();
                valueAddedServiceTask.a = this;
                Logger.d("debuglogging", TAG + " : getValueAddedResponse() : valueAddedServiceTask.execute()");
                valueAddedServiceTask.execute(mPayUConfig);

                // After EventManager.RESPONSE_TIMEOUT milliseconds, the timer checks three things:
                // the fragment is still added, mPayuResponse is null, and the task is not
                // cancelled. If all hold, it cancels the task and calls setupAdapter, which shows
                // the list only if a status response is already held.
                new CountDownTimer(EventManager.RESPONSE_TIMEOUT, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        Logger.d("debuglogging", TAG + " : getValueAddedResponse() : on finish : timeout");
                        if (isAdded() && mPayuResponse == null) {
                            if (!valueAddedServiceTask.isCancelled()) {
                                valueAddedServiceTask.cancel(true);
                                setupAdapter();
                            }
                        }
                    }
                }.start();
            } else {
                // On a post-data error the message is shown and setupAdapter still runs, which
                // again needs a held status response to show anything.
                Toast.makeText(getActivity(), postData.b, Toast.LENGTH_LONG).show();
                setupAdapter();
            }
        }
        else {
            mValueAddedResponse = gson.fromJson(mAppSharedPrefs.getPayuNetbankingVasResponse(), PayuResponse.class);
            Logger.d("debuglogging",  TAG + " : onValueAddedServiceApiResponse() : NetBankingDownStatus : " + mValueAddedResponse.A);
            setupAdapter();

        }

    }

    /**
     * Hides the dialog first, then returns without changing views while mValueAddedResponse is
     * null. With both the bank list and the status map present, it swaps the Get Bank List button
     * for the spinner and Pay Now. Otherwise it shows the button and a toast, so the next Pay Now
     * tap refetches.
     */
    private void setupAdapter() {
        Logger.d("debuglogging", TAG + " : setupAdapter()");
        hideProgressDialog();
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (mValueAddedResponse == null) {
            return;
        }


        // Stored in a field because the spinner listener reads it on every selection.
        valueAddedHashMap = mValueAddedResponse.A;
        if (mNetBankingList != null && valueAddedHashMap != null) {
            mPayNowRippleView.setVisibility(View.VISIBLE);
            mGetBankListButton.setVisibility(View.GONE);
            mBanksListSpinner.setVisibility(View.VISIBLE);
            mBanksListSpinner.setEnabled(true);
            // The placeholder row uses "default" as its code, which the listener treats as no
            // selection, and Pay Now is disabled. It is inserted into mNetBankingList itself so
            // spinner and list positions match.
            PaymentDetails paymentDetails = new PaymentDetails();
            paymentDetails.d = "Select Your Bank";
            paymentDetails.e = "default";
            paymentDetails.f = "default";
            paymentDetails.g = "default";
            mNetBankingList.add(0, paymentDetails);
            ArrayList<String> bankNames = new ArrayList<>();

            for (int i = 0; i < mNetBankingList.size(); i++)
                bankNames.add(mNetBankingList.get(i).d);
            Logger.d("debuglogging", TAG + " : setupAdapter() : netbanks list : " + bankNames.toString());

            mAdapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_item, bankNames);
            mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mBanksListSpinner.setAdapter(mAdapter);

            mBanksListSpinner
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(
                                AdapterView<?> parent, View view,
                                int position, long id) {

                            if (juspay_enable) {
                                bankCode = juspay_netbanking_array.get(position).getGateway_name();
                            } else  {
                                bankCode = mNetBankingList.get(position).e;
                                Logger.d("debuglogging", TAG + " : setupAdapter() : banks list spinner : on item selected : " + bankCode + " : " + mNetBankingList.get(position).d);
                                // An empty or "default" code hides the down message and disables
                                // Pay Now until a real bank is chosen.
                                if (!bankCode.contentEquals("default") && !bankCode.equals("")) {
                                    mBankDownTextView.setVisibility(View.GONE);
                                    mPayNowRippleView.setEnabled(true);
                                    if (getActivity() != null && valueAddedHashMap != null && valueAddedHashMap.get(mNetBankingList.get(position).e) != null) {
                                        // a status of 0 means the bank is currently down
                                        if (valueAddedHashMap.get(bankCode) == 0) {
                                            // Example: if the map gives 0 for the selected code,
                                            // the text reads "<bank name> is temporarily down".
                                            // Pay Now is disabled in release builds and left
                                            // enabled in debug builds. Any non-zero value, or a
                                            // code missing from the map, enables Pay Now.
                                            mBankDownTextView.setVisibility(View.VISIBLE);
                                            mBankDownTextView.setText(mNetBankingList.get(position).d + " is temporarily down");
                                            if(!Utils.isDebug())
                                                mPayNowRippleView.setEnabled(false);
                                            else
                                                mPayNowRippleView.setEnabled(true);
                                        } else {
                                            mBankDownTextView.setVisibility(View.GONE);
                                            mPayNowRippleView.setEnabled(true);
                                        }
                                    } else {
                                        mBankDownTextView.setVisibility(View.GONE);
                                        mPayNowRippleView.setEnabled(true);
                                    }
                                } else {
                                    mBankDownTextView.setVisibility(View.GONE);
                                    mPayNowRippleView.setEnabled(false);
                                }
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });

        } else {
            Logger.d("payu4.4.1", "NBFragment : on payment related details response : bankinglist is null");
            mBanksListSpinner.setVisibility(View.GONE);
            mGetBankListButton.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "Unable to fetch Banks List", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Builds the Juspay bank list from the raw AVAILABLE_PAY_OPTIONS JSON rather than from
     * mAvailablePaymentOptions. It reads merchant_id and return_url from
     * details.juspay_payment_options and keeps every payment method of each type whose name,
     * lower-cased, contains "net banking".
     */
    private void setupAdapter_juspay() {
        Logger.d("debuglogging", TAG + " : setupAdapter()");
        hideProgressDialog();
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        try {
            juspay_netbanking_array = new ArrayList<>();
            JSONArray jsonArray = new JSONObject(getArguments().getString("AVAILABLE_PAY_OPTIONS")).getJSONObject("details").getJSONObject("juspay_payment_options").getJSONArray("payment_method_types");
            JSONObject jso = new JSONObject(getArguments().getString("AVAILABLE_PAY_OPTIONS")).getJSONObject("details").getJSONObject("juspay_payment_options");
            Merchant_Id = jso.getString("merchant_id");
            End_Url = jso.getString("return_url");

            for (int i = 0; i < jsonArray.length(); i++) {
                Juspay_method_types juspay_method_objects = gson.fromJson(jsonArray.get(i).toString(), Juspay_method_types.class);

                if (juspay_method_objects.getName().toLowerCase().contains("net banking")) {
                    for (int j = 0; j < juspay_method_objects.getPayment_methods().size(); j++) {
                        Log.e("jsonObject_juspay", "" + juspay_method_objects.getName());

                        // Only the gateway name, logo and name are copied; the gateway name is
                        // what becomes bankCode when the row is selected.
                        Payment_methods object = new Payment_methods();
                        object.setGateway_name(juspay_method_objects.getPayment_methods().get(j).getGateway_name());
                        object.setLogo(juspay_method_objects.getPayment_methods().get(j).getLogo());
                        object.setName(juspay_method_objects.getPayment_methods().get(j).getName());
                        juspay_netbanking_array.add(object);
                    }
                }
            }
            mPayNowRippleView.setVisibility(View.VISIBLE);
            mGetBankListButton.setVisibility(View.GONE);
            mBanksListSpinner.setVisibility(View.VISIBLE);
            mBanksListSpinner.setEnabled(true);
            ArrayList<String> bankNames = new ArrayList<>();

            for (int i = 0; i < juspay_netbanking_array.size(); i++)
                bankNames.add(juspay_netbanking_array.get(i).getName());
            // The first bank is the default, with no placeholder, so Pay Now works without any
            // selection. With no net banking method in the list the catch below leaves the spinner
            // empty.
            bankCode = juspay_netbanking_array.get(0).getGateway_name();
            mAdapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_item, bankNames);
            mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mBanksListSpinner.setAdapter(mAdapter);
            mBanksListSpinner
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(
                                AdapterView<?> parent, View view,
                                int position, long id) {

                            // Each selection overwrites the default set from the first row, with
                            // no placeholder or bank-status checks on this path.
                            bankCode = juspay_netbanking_array.get(position).getGateway_name();


                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });

        } catch (JSONException | IndexOutOfBoundsException e) {
            // A JSONException covers missing keys, including merchant_id and return_url, which
            // then keep their previous values.
            e.printStackTrace();
        }

    }
    /**
     * Puts bankCode into mPaymentParams and builds net-banking post data with PostParams.b and
     * type "NB". On a zero c it loads that data into mPayUConfig and opens PayU's
     * PaymentsActivity. The activity, not this fragment, starts it with request code 100, so the
     * result arrives in the activity's onActivityResult.
     */
    private void startNetBankingPayment() {
        try {
            mPaymentParams.c0 = bankCode;
            Logger.d("debuglogging", TAG + " : startNetBankingPayment() : mPaymentParams : " + mPaymentParams.toString());
            com.payu.paymentparamhelper.PostData postData = new com.payu.india.PostParams.b(mPaymentParams, "NB").s();
            if (postData.c == 0) {
                Logger.d("debuglogging", TAG + " : startNetBankingPayment() : payu config environment : " + mPayUConfig.b);
                Logger.d("debuglogging", TAG + " : startNetBankingPayment() : post data getResult : " + postData.b);
                mPayUConfig.b(postData.b);
                getActivity().startActivityForResult(new Intent(getActivity(), PaymentsActivity.class).putExtra("payuConfig", mPayUConfig), 100);
            } else {
                // A non-zero c shows the b text as a toast, and no payment screen opens.
                Toast.makeText(getActivity(), postData.b, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Exceptions, such as a null mPaymentParams when the PayU params were never set up,
            // are only logged.
            Logger.d("debuglogging", TAG + " : startNetbankingPayment() : exception : " + e);
        }
    }


    @Override
    public void onValueAddedServiceApiResponse(PayuResponse payuResponse) {
        // Caches the response only when its A map is non-null, but always stores it and calls
        // setupAdapter. A null response therefore still dismisses the dialog without showing the
        // list.
        if (!isAdded())
            return;
        if (payuResponse != null)
            Logger.d("debuglogging", TAG + " : onValueAddedServiceApiResponse() : payu response : " + payuResponse.toString());
        else
            Logger.d("debuglogging", TAG + " : onValueAddedServiceApiResponse() : payu response : null");

        if (payuResponse != null && payuResponse.A != null)
            Logger.d("debuglogging",  TAG + " : onValueAddedServiceApiResponse() : NetBankingDownStatus : " + payuResponse.A);
        else
            Logger.d("debuglogging", TAG + " : onValueAddedServiceApiResponse() : NetBankingDownStatus : null");

        if (payuResponse != null && payuResponse.A != null)
            mAppSharedPrefs.setPayuNetbankingVasResponse(new Gson().toJson(payuResponse));
        this.mValueAddedResponse = payuResponse;
        setupAdapter();
    }

    @Override
    public void onPayPalOptionsLoaded(Response response) {


        // The response is only logged; the payment starts from order_number and the current
        // bankCode.
        Log.e("response","juspay"+response.toString());

        if(!order_number.isEmpty())
        CallJusPay_Payment_Paypal(order_number, bankCode);

        hideProgressDialog();
    }

    @Override
    public void onPayPalOptionsLoadedFailed(Response response) {
        // Only dismisses the dialog and logs. A later Pay Now tap skips order creation because
        // payuOrderCreated is still true, and requests the Juspay order again.
        hideProgressDialog();
        Log.e("response","juspay"+response.toString());


    }

    @Override
    public void loadPayPalPaymentOptions(String order_number) {
        final PayPalorderAsync mJusPay_PaypalAsync = new PayPalorderAsync(this);
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        mProgressDialog = ProgressDialog.show(getActivity(), getString(R.string.please_wait),
                getString(R.string.creating_juspay), true);
        mProgressDialog.setCancelable(true);
        // Any dismissal, whether the user cancels the dialog or hideProgressDialog runs in a
        // result callback, calls cancel(true) on the task.
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // cancel the pending request when the dialog goes away
                if (mJusPay_PaypalAsync != null) {
                    mJusPay_PaypalAsync.cancel(true);
                }
            }
        });
        HashMap<String, String> headers = new HashMap<String, String>();

        // If the login response cannot be read, the exception is logged and the request below is
        // still sent, carrying only the headers added before the failure.
        try {
            headers.put("Token", getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));

            JSONObject loginResponse = new JSONObject(sharedPreferencesManager.getLoginResponse());
            JSONObject headerJsonObject = loginResponse.getJSONObject("mHeaders");

            headers.put("access-token", (headerJsonObject.getJSONArray("access-token")).get(0).toString());
            headers.put("client", ((headerJsonObject.getJSONArray("client")).get(0)).toString());
            headers.put("token-type", ((headerJsonObject.getJSONArray("token-type")).get(0)).toString());
            headers.put("uid", ((headerJsonObject.getJSONArray("uid")).get(0)).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);

        } catch (JSONException e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }
        String API = "https://api.shop.example/api/v1/juspay/create_order?number=" + order_number;
        Request request = new Request.RequestBuilder(API, Request.RequestTypeEnum.GET)
                .setHeaders(headers).build();
        mJusPay_PaypalAsync.executeTask(request);
    }

    /**
     * Hands the order number, the fixed "nbTxn" type, the bank code and End_Url to JusPayUtil,
     * using the staging token in debug builds and the live token otherwise. Nothing happens if
     * onStart has not created jusPayUtil yet, and any exception is only printed.
     */
    private void CallJusPay_Payment_Paypal(String order_number, String bankCode) {
        try {
            if (jusPayUtil != null) {
                if (Utils.isDebug())
                    jusPayUtil.processRequest(getString(R.string.staging_token), order_number, "nbTxn", bankCode,End_Url);
                else
                    jusPayUtil.processRequest(getString(R.string.token), order_number, "nbTxn", bankCode,End_Url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onPaymentSuccess(String paymentId) {

        // The payment id is not used; the thank-you screen gets its data from the saved
        // create-order response.
        navigateToThankYouActivity();
    }


}
