/*
 * Works from four pieces of state: mOrderNumber, mPaymentParams, mJuspayEnable and the form
 * fields. A pay tap validates the card, then either pays on existing params, reuses a created
 * order or creates one. Creating an order saves the server's answer in preferences and keeps its
 * number. A retry after a later failure therefore reuses that order instead of creating another.
 * PayU gets the card through PaymentsActivity. Juspay first loads its order, then gets the card
 * through JusPayUtil, and its callbacks open the thank-you screen. The async tasks and progress
 * dialog are cleaned up in onDestroy.
 */
package com.synera.android.ui.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.paymentparamhelper.PostData;
import com.payu.payuui.Activity.PaymentsActivity;
import com.synera.android.R;
import com.synera.android.Utils.JusPayUtil;
import com.synera.android.Utils.PayuUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.JustPayAsyncTasks.PayPalorderAsync;
import com.synera.android.async.PayuAyncTasks.PayuCreateOrderAsync;
import com.synera.android.databinding.CardDetailsLayoutBinding;
import com.synera.android.databinding.FragmentCardsBinding;
import com.synera.android.models.PaymentOptionsDetail.AvailablePaymentOptions;
import com.synera.android.models.PaymentRelatedInfo.PaymentRelatedInfo;
import com.synera.android.models.Payu.CreateOrderPayu;
import com.synera.android.models.Payu.PayuMobileCreateParams;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.activities.ThankYouActivity;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Card entry (number, expiry, CVV, name). Opened from StoredCardFrag with the order already made
 * ("PayU Payment Params" set), it pays through PayU at once; opened from CardPaymentFragment it
 * first makes the order, then pays through PayU, or through Juspay when "juspay_enable" is set.
 * The PayU result comes back to PaymentActivity (request code 100).
 */
public class CardDetailFragment extends Fragment implements PayuCreateOrderAsync.PayuCreateOrderLoader,
        PayPalorderAsync.PayPalPayOptionsLoader, JusPayUtil.JusPayCallback {

    private static final String TAG = CardDetailFragment.class.getSimpleName();

    private CardDetailsLayoutBinding mBinding;
    /**
     * Either taken from the arguments or built by setPaymentParams after an order is created.
     * payWithPayu adds the card fields to it at every attempt.
     */
    private PaymentParams mPaymentParams;
    private PayuConfig mPayuConfig;
    private AvailablePaymentOptions mAvailablePaymentOptions;
    private SharedPreferencesManager mAppSharedPrefs;
    private ProgressDialog mProgressDialog;
    private PayuCreateOrderAsync mPayuCreateOrderAsync;
    private PayPalorderAsync mJusPayOrderAsync;
    private JusPayUtil mJusPayUtil;
    /**
     * Read from the arguments; it picks which store-card checkbox is shown and which payment route
     * is used.
     */
    private boolean mJuspayEnable;
    private String mMerchantId = "";
    private String mEndUrl = "";
    /**
     * Empty until an order is created, and emptied again if creation fails. The mMerchantId,
     * mEndUrl and mOrderNumber strings start empty, not null, so isEmpty checks need no null test.
     */
    private String mOrderNumber = "";

    public CardDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView root = FragmentCardsBinding.inflate(inflater, container, false).getRoot();
        // The card layout is attached into the fragment's scroll view, and that scroll view is
        // what the fragment returns.
        mBinding = CardDetailsLayoutBinding.inflate(inflater, root, true);
        mAppSharedPrefs = new SharedPreferencesManager(getActivity());

        // Without arguments an empty Bundle is used, so every parcelable is null, the flag is
        // false and the strings take their defaults.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mPaymentParams = args.getParcelable("PayU Payment Params");
        mPayuConfig = args.getParcelable("payuConfig");
        mJuspayEnable = args.getBoolean("juspay_enable");
        mMerchantId = args.getString("merchant_id", "");
        mEndUrl = args.getString("return_url", "");
        if (args.getString("AVAILABLE_PAY_OPTIONS") != null) {
            mAvailablePaymentOptions = new Gson().fromJson(args.getString("AVAILABLE_PAY_OPTIONS"), AvailablePaymentOptions.class);
        }

        mBinding.paymentOptionsHead.setText(R.string.card_details);
        mBinding.textViewIssuingBankDownError.setVisibility(View.GONE);
        mBinding.storeCardCheckBox.setVisibility(mJuspayEnable ? View.GONE : View.VISIBLE);
        mBinding.storeCardCheckBoxJuspay.setVisibility(mJuspayEnable ? View.VISIBLE : View.GONE);
        mBinding.backBtnLayout.setOnClickListener(v -> {
            Utils.hideSoftKeyboard(getActivity(), v);
            getParentFragmentManager().popBackStack();
        });
        mBinding.cardNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit from the digits alone, so spaces or dashes typed in the
                // number don't change the brand shown.
                mBinding.imageCardType.setImageResource(PayuUtils.getIssuerImage(issuer(digits(mBinding.cardNumberEditText))));
            }
        });
        mBinding.makePaymentButtonRippleContainer.setOnRippleCompleteListener(rippleView -> onMakePaymentClicked());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // JusPayUtil is built and initialized once; returning to the screen runs onStart again but
        // finds it set.
        if (mJuspayEnable && mJusPayUtil == null) {
            mJusPayUtil = new JusPayUtil();
            mJusPayUtil.setCallback(this);
            mJusPayUtil.initialize(getActivity(), mMerchantId);
        }
    }

    private static String digits(EditText editText) {
        // Strips everything but digits: "4111 1111-1111" becomes "411111111111".
        return editText.getText().toString().replaceAll("\\D", "");
    }

    /** The PayU issuer name of a card number, from its leading digits. */
    private static String issuer(String number) {
        // Checked in order, and the order matters. "6011..." is DISCOVER before RUPAY's "60" can
        // match. "508..." is RUPAY before MAES's "50". "6200..." falls through to MAES. An empty
        // or unmatched number is "UNKNOWN".
        if (number.startsWith("4")) return "VISA";
        if (number.matches("^(5[1-5]|2[2-7]).*")) return "MAST";
        if (number.matches("^3[47].*")) return "AMEX";
        if (number.matches("^(36|38|30[0-5]).*")) return "DINR";
        if (number.startsWith("35")) return "JCB";
        if (number.matches("^(6011|65).*")) return "DISCOVER";
        if (number.matches("^(60|81|82|508).*")) return "RUPAY";
        if (number.matches("^(50|5[6-9]|6).*")) return "MAES";
        return "UNKNOWN";
    }

    /**
     * Every second digit from the right is doubled, subtracting 9 when the result passes 9. For
     * "79927398713" the doubled digits give 2+7+6+4+9 = 28 and the others 42, total 70, so it
     * passes.
     */
    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** Marks the first wrong field; true when the card can be sent. */
    private boolean validateCard() {
        String number = digits(mBinding.cardNumberEditText);
        // Length 12 to 19 and a valid check digit are both required; an empty field fails on
        // length.
        if (number.length() < 12 || number.length() > 19 || !luhn(number)) {
            mBinding.cardNumberEditText.setError(getString(R.string.invalid_card_number));
            return false;
        }
        String monthText = digits(mBinding.expiryMonthEditText);
        int month = monthText.isEmpty() ? 0 : Integer.parseInt(monthText);
        if (month < 1 || month > 12) {
            mBinding.expiryMonthEditText.setError(getString(R.string.invalid_expiry));
            return false;
        }
        String yearText = digits(mBinding.expiryYearEditText);
        int year = yearText.isEmpty() ? 0 : Integer.parseInt(yearText);
        // A two-digit year gets 2000 added; other lengths are taken as entered.
        if (yearText.length() == 2) year += 2000;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence + 1. A card expiring in the current month is still
        // accepted; one from an earlier month of this year is not.
        if (year < thisYear || (year == thisYear && month < now.get(Calendar.MONTH) + 1)) {
            mBinding.expiryYearEditText.setError(getString(R.string.invalid_expiry));
            return false;
        }
        // AMEX needs a four-digit CVV; every other issuer, including UNKNOWN, needs three.
        if (digits(mBinding.cvvEditText).length() != (issuer(number).equals("AMEX") ? 4 : 3)) {
            mBinding.cvvEditText.setError(getString(R.string.invalid_cvv));
            return false;
        }
        if (mBinding.nameOnCardEditText.getText().toString().trim().isEmpty()) {
            mBinding.nameOnCardEditText.setError(getString(R.string.invalid_name_on_card));
            return false;
        }
        return true;
    }

    private String expiryYear() {
        String year = digits(mBinding.expiryYearEditText);
        // Matches validateCard's rule: two digits get "20" in front.
        return year.length() == 2 ? "20" + year : year;
    }

    private String expiryMonth() {
        // Only called after validateCard, so the month is non-empty and 1 to 12; "7" becomes "07".
        return String.format("%02d", Integer.parseInt(digits(mBinding.expiryMonthEditText)));
    }

    private void onMakePaymentClicked() {
        Utils.hideSoftKeyboard(getActivity());
        if (!validateCard()) return;
        // Params from the arguments, with b set and Juspay off, pay at once with no new order. The
        // second branch reuses an order made by an earlier tap. Otherwise an order is created with
        // the card option's value. When none of these hold, the tap does nothing.
        if (mPaymentParams != null && mPaymentParams.b != null && !mJuspayEnable) {
            payWithPayu();
        } else if (!mOrderNumber.isEmpty()) {
            if (mJuspayEnable) loadPayPalPaymentOptions(mOrderNumber);
            else payWithPayu();
        } else if (mAvailablePaymentOptions != null) {
            createOrderPayu(mAvailablePaymentOptions.getDetails().getPaymentOptions().getCreditDebitCard().getValue());
        }
    }

    private void showProgressDialog(String message) {
        // Any open dialog is dismissed first, so at most one dialog is ever held.
        hideProgressDialog();
        mProgressDialog = ProgressDialog.show(getActivity(), getString(R.string.please_wait), message, false);
    }

    private void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
    }

    @Override
    public void createOrderPayu(String payType) {
        JSONObject body = new JSONObject();
        try {
            // A JSONException here is only logged, and the request below still goes out with
            // whatever body was built by then.
            body = PayOptionsFragment.orderBody(payType);
            body.getJSONObject("order").put("prepaid_discount", mAvailablePaymentOptions.getDetails().getPrepaidDiscount());
        } catch (JSONException e) {
            Logger.e(TAG, "Order body: " + e);
        }
        showProgressDialog(getString(R.string.creating_payu_order));
        mPayuCreateOrderAsync = new PayuCreateOrderAsync(this);
        mPayuCreateOrderAsync.executeTask(new Request.RequestBuilder(ApiUrls.API_CREATE_ORDER, Request.RequestTypeEnum.POST)
                .setHeaders(Headers.getRequestHeaders()).setBodyJson(body).build());
    }

    @Override
    public void createPayuOrderSuccessful(Response response) {
        if (!isAdded()) return;
        hideProgressDialog();
        try {
            // Saved before parsing, because openThankYou later reads this body and code for a paid
            // order.
            mAppSharedPrefs.setCreateOrderResponse(response.getBody());
            mAppSharedPrefs.setCreateOrderResponseCode(response.getResponseCode());
            CreateOrderPayu order = new Gson().fromJson(response.getBody(), CreateOrderPayu.class);
            // Kept so a later tap reuses this order instead of creating a second one.
            mOrderNumber = order.getNumber();
            if (mJuspayEnable) {
                loadPayPalPaymentOptions(mOrderNumber);
            } else {
                setPaymentParams(order);
                payWithPayu();
            }
        } catch (Exception e) {
            Logger.e(TAG, "PayU order not readable: " + e);
            // An unreadable answer goes through the failure path, which also empties the order
            // number.
            createPayuOrderFailed(response);
        }
    }

    @Override
    public void createPayuOrderFailed(Response response) {
        if (!isAdded()) return;
        hideProgressDialog();
        // Emptied so the next tap creates an order again.
        mOrderNumber = "";
        if (response.getResponseCode() == 0) {
            Utils.showSnackbar("No Internet Connection.", getActivity());
        } else if (response.getResponseCode() == 422) {
            try {
                // On 422 the errors value is shown as text and the user is sent back to the Cart
                // tab. A 422 body without errors shows the generic snackbar instead.
                Toast.makeText(getActivity(), new JSONObject(response.getBody()).getString("errors"), Toast.LENGTH_LONG).show();
                Utils.startTabbedHomeActivityWithTarget(getActivity(), "Cart");
                getActivity().finish();
            } catch (JSONException e) {
                Utils.showSnackbar("Failed to create Payu Order", getActivity());
            }
        } else {
            Utils.showSnackbar("Failed to create Payu Order", getActivity());
        }
    }

    /** The PayU parameters of a new order, as StoredCardFrag sets them. */
    private void setPaymentParams(CreateOrderPayu order) {
        PayuMobileCreateParams p = order.getPayuMobileCreateParams();
        mPaymentParams = new PaymentParams();
        mPaymentParams.a = Utils.isDebug() ? "YOUR_PAYU_TEST_KEY" : "YOUR_PAYU_MERCHANT_KEY";
        mPaymentParams.q = mPaymentParams.a + ":" + (Utils.getAccountableId() != null ? Utils.getAccountableId() : Utils.getEmail(getActivity()));
        mPaymentParams.h = mPaymentParams.i = mPaymentParams.j = mPaymentParams.k = mPaymentParams.l = "";
        mPaymentParams.b = p.getTxnid();
        // The total is truncated, not rounded, to whole units: 1499.99 becomes "1499".
        mPaymentParams.c = String.valueOf((int) order.getOrderDetails().getTotal().doubleValue());
        mPaymentParams.d = p.getProductinfo();
        mPaymentParams.e = ApiUrls.PAYU_SUCCESS_URL;
        mPaymentParams.f = ApiUrls.PAYU_FAILURE_URL;
        mPaymentParams.g = p.getHash();
        mPaymentParams.m = p.getEmail() != null ? p.getEmail() : "";
        mPaymentParams.n = p.getFirstname();
        mPaymentParams.t = p.getPhone();
        mPaymentParams.v = p.getAddress1();
        mPaymentParams.w = p.getAddress2();
        mPaymentParams.x = p.getCity();
        mPaymentParams.y = p.getState();
        mPaymentParams.z = p.getCountry();
        mPaymentParams.A = p.getZipcode();
        mPaymentParams.I = p.getShippingAddress1();
        mPaymentParams.J = p.getShippingAddress2();
        mPaymentParams.K = p.getShippingCity();
        mPaymentParams.L = p.getShippingState();
        mPaymentParams.M = p.getShippingCountry();
        mPaymentParams.O = p.getShippingZipcode();
        mPaymentParams.P = p.getShippingPhone();
    }

    private void payWithPayu() {
        // The card fields are read from the form at every attempt, so a retry after editing sends
        // the new values.
        mPaymentParams.S = digits(mBinding.cardNumberEditText);
        mPaymentParams.W = mBinding.nameOnCardEditText.getText().toString().trim();
        mPaymentParams.X = mBinding.cardNameEditText.getText().toString().trim();
        mPaymentParams.U = expiryMonth();
        mPaymentParams.V = expiryYear();
        mPaymentParams.T = digits(mBinding.cvvEditText);
        mPaymentParams.Z = mBinding.storeCardCheckBox.isChecked() ? "1" : "0";
        PostData postData = new com.payu.india.PostParams.b(mPaymentParams, "CC").s();
        if (postData.c != 0) {
            Toast.makeText(getActivity(), postData.b, Toast.LENGTH_LONG).show();
            return;
        }
        // Created only when the arguments brought no config.
        if (mPayuConfig == null) {
            mPayuConfig = new PayuConfig();
            mPayuConfig.b = Utils.isDebug() ? 2 : 0;
        }
        mPayuConfig.b(postData.b);
        Intent intent = new Intent(getActivity(), PaymentsActivity.class);
        intent.putExtra("payuConfig", mPayuConfig);
        // Started from the host activity, so the host's onActivityResult, not this fragment's,
        // receives request code 100.
        getActivity().startActivityForResult(intent, 100);
    }

    @Override
    public void loadPayPalPaymentOptions(String orderNumber) {
        showProgressDialog(getString(R.string.creating_juspay));
        mJusPayOrderAsync = new PayPalorderAsync(this);
        mJusPayOrderAsync.executeTask(new Request.RequestBuilder(ApiUrls.CREATE_JUSPAY_ORDER + orderNumber, Request.RequestTypeEnum.GET)
                .setHeaders(Headers.getRequestHeaders()).build());
    }

    @Override
    public void onPayPalOptionsLoaded(Response response) {
        if (!isAdded()) return;
        hideProgressDialog();
        // The response body is not read. Only a created order and an initialized JusPayUtil let
        // the card go through, so a missing piece silently skips payment.
        if (mJusPayUtil != null && !mOrderNumber.isEmpty()) {
            // Debug builds use the staging token string, release builds the production one.
            mJusPayUtil.processCardRequest(getString(Utils.isDebug() ? R.string.staging_token : R.string.token), mOrderNumber,
                    "cardTxn", "CARD", digits(mBinding.cardNumberEditText), expiryMonth(), expiryYear(),
                    digits(mBinding.cvvEditText), mBinding.nameOnCardEditText.getText().toString().trim(),
                    mBinding.storeCardCheckBoxJuspay.isChecked(), mEndUrl);
        }
    }

    @Override
    public void onPayPalOptionsLoadedFailed(Response response) {
        if (!isAdded()) return;
        hideProgressDialog();
        // Code 0 means no connection; any other failure shows the generic message.
        Utils.showSnackbar(response.getResponseCode() == 0 ? "No Internet Connection." : "Could not start the card payment", getActivity());
    }

    @Override
    public void onPaymentSuccess(String status) {
        // Both Juspay results go to openThankYou, differing only in the paid flag.
        openThankYou(this, true, mAvailablePaymentOptions);
    }

    @Override
    public void onPaymentFailure(String status) {
        openThankYou(this, false, mAvailablePaymentOptions);
    }

    /** The thank-you screen for a Juspay card payment, paid or failed; closes the payment screen. */
    static void openThankYou(Fragment fragment, boolean paid, AvailablePaymentOptions options) {
        // A callback arriving after the fragment is detached does nothing.
        if (fragment.getActivity() == null) return;
        SharedPreferencesManager prefs = new SharedPreferencesManager(fragment.getActivity());
        Intent intent = new Intent(fragment.getActivity(), ThankYouActivity.class);
        intent.putExtra("PAYMENT_OPTION", PaymentActivity.PAY_TYPE + (paid ? " Success" : " Failed"));
        intent.putExtra("AMOUNT", PaymentRelatedInfo.ORDER_TOTAL);
        if (options != null) intent.putExtra("HEX_SYMBOL", options.getDetails().getHexSymbol());
        if (paid) {
            // A paid order forwards the create-order body and code that createPayuOrderSuccessful
            // stored.
            intent.putExtra("Response Body", prefs.getCreateOrderResponse());
            intent.putExtra("Response Code", String.valueOf(prefs.getCreateOrderResponseCode()));
            intent.putExtra("response", prefs.getCreateOrderResponse());
        } else {
            intent.putExtra("ORDER_FAILED_RESPONSE", "null");
        }
        // CLEAR_TOP removes activities above an existing ThankYouActivity, and the payment
        // activity is then finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }

    @Override
    public void onDestroy() {
        // Cancels both order requests and drops the dialog so it doesn't outlive the fragment; the
        // callbacks also check isAdded.
        if (mPayuCreateOrderAsync != null) mPayuCreateOrderAsync.cancel(true);
        if (mJusPayOrderAsync != null) mJusPayOrderAsync.cancel(true);
        hideProgressDialog();
        super.onDestroy();
    }
}
