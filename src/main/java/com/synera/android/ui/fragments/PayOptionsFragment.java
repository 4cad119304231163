/*
 * Builds radio buttons from a payment-details JSON string, given in the AVAILABLE_PAY_OPTIONS
 * argument or in a later addViews call. Each known key maps by index to a layout and to a payment
 * screen name. Checking an option records it in static fields, tells the listener, and either
 * shows an Order now button that posts the create-order request for cash on delivery, or
 * instantiates the named fragment into payment_options_layout. The wallet section combines the
 * balance from the wallet endpoint with the applied amount from wallet_discount. Apply and remove
 * send PUT requests, and on success ask PaymentActivity to reload its payment options.
 */
package com.synera.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.R;
import com.synera.android.Utils.AddressUtil;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CreateOrderAsync;
import com.synera.android.async.wallet.ApplyRefundMoneyAsync;
import com.synera.android.async.wallet.GetUserWallet;
import com.synera.android.async.wallet.RemoveRefundMoneyAsync;
import com.synera.android.databinding.LayoutPayOptionStorecardJuspayBinding;
import com.synera.android.databinding.PayoptionsFragmentBinding;
import com.synera.android.managers.UTMManager;
import com.synera.android.models.PaymentOptionsDetail.PaymentOffers;
import com.synera.android.models.PaymentRelatedInfo.PaymentRelatedInfo;
import com.synera.android.models.wallet.WalletDetails;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.activities.ThankYouActivity;
import com.synera.android.ui.adapters.JusPay_OffersAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The payment options of user/cart/payment_details ("AVAILABLE_PAY_OPTIONS" JSON, its
 * details.payment_options) as radio buttons. Cash on delivery is ordered from here; any other
 * option opens its payment screen in the activity's payment options layout. The wallet section
 * applies or removes the buyer's refund (Synera) money; the activity then reloads the totals.
 */
public class PayOptionsFragment extends Fragment implements CreateOrderAsync.CreateOrderLoader, GetUserWallet.WalletLoadListener,
        ApplyRefundMoneyAsync.ApplyRefundListener, RemoveRefundMoneyAsync.RemoveRefundMoneyListener {

    private static final String TAG = "PayOptionsFragment";

    /**
     * View id of the checked option; 0 = none.
     */
    public static int mSelectedPayOptionId = 0;

    /**
     * onOptionChecked calls both methods back to back with the same flag, which is true for cash
     * on delivery.
     */
    public interface payOptionClickListener {
        void onOptionSelected(Boolean cod);

        void onPaymentOptionClicked(Boolean cod);
    }

    // Keys of payment_options, their radio layouts and payment screens (created by class name, so
    // this screen does not depend on the payment SDKs; null = ordered here).
    private static final String[] OPTION_KEYS = {"cod", "credit_debit_card", "stored_cards", "credit_card", "net_banking", "upi",
            "wallet", "paytm", "paypal", "bank_deposit"};
    /**
     * Index-aligned with OPTION_KEYS and OPTION_SCREENS; each button's tag stores the index that
     * links them, so a new option needs an entry at the same position in all three arrays.
     */
    private static final int[] OPTION_LAYOUTS = {R.layout.layout_pay_option_cod, R.layout.layout_pay_option_creditcard,
            R.layout.layout_pay_option_stored_card,
            R.layout.layout_pay_option_card_payment, R.layout.layout_pay_option_net_banking, R.layout.layout_pay_option_googlepay,
            R.layout.layout_pay_option_wallet, R.layout.layout_pay_option_paytm, R.layout.layout_pay_option_paypal,
            R.layout.layout_pay_option_bank_deposite};
    /**
     * Names are resolved under com.synera.android.ui.fragments; the single null entry marks the
     * option that is ordered from this screen.
     */
    private static final String[] OPTION_SCREENS = {null, "CardPaymentFragment", "StoredCardFrag", "StripeFragment", "NBFragment",
            "UpiPayFragment", "WalletPaymentFragment", "PaytmFragment", "PayPalCardFragment", "BankDepositFragment"};

    private payOptionClickListener mListener;
    private PayoptionsFragmentBinding mBinding;
    /**
     * Raw payment details, kept for the payment screens' arguments and for reading juspay_enable.
     */
    private String mAvailableOptions;
    /**
     * The label of the option with no payment screen, sent as pay_type; it stays null until such
     * an option is listed.
     */
    private String mCodPayType;
    /**
     * Created anew each time cash on delivery is checked.
     */
    private Button mOrderNowButton;
    private CreateOrderAsync mCreateOrderAsync;
    private GetUserWallet mGetUserWallet;
    /** Refund money in the wallet (user/wallet) and the part applied to this order (payment details' wallet_discount). */
    private float mSyneraMoney;
    private float mSyneraMoneyApplied;
    /**
     * Empty until the wallet answer arrives, so the amount first shows without a symbol.
     */
    private String mWalletSymbol = "";

    /**
     * The no-argument constructor is used when the framework recreates the fragment; the listener
     * then comes from onAttach.
     */
    public PayOptionsFragment() {
    }

    public PayOptionsFragment(PaymentActivity activity) {
        mListener = activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only fills the listener when the constructor did not already set one.
        if (mListener == null && context instanceof payOptionClickListener) {
            mListener = (payOptionClickListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = PayoptionsFragmentBinding.inflate(inflater, container, false);
        // Wallet and offer sections start hidden until data shows they apply.
        mBinding.walletOptionsRL.setVisibility(View.GONE);
        mBinding.mirawMoneyOptionsRL.setVisibility(View.GONE);
        mBinding.cvJuspayoffers.setVisibility(View.GONE);
        mBinding.rvPaymentOffers.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.paymentOptionsHead.setText("Payment Options");
        mBinding.syneraMoneyTitle.setText("Synera Money");
        mBinding.walletPayButton.setText("Apply");
        mBinding.walletRemoveButton.setText("Remove");
        mBinding.walletPayButton.setOnClickListener(v -> new ApplyRefundMoneyAsync(this, getActivity())
                .executeTask(walletRequest(ApiUrls.APPLY_REFUND_MONEY)));
        mBinding.walletRemoveButton.setOnClickListener(v -> new RemoveRefundMoneyAsync(this, getActivity())
                .executeTask(walletRequest(ApiUrls.REMOVE_REFUND_MONEY)));
        // Missing arguments pass null, whose parse fails inside addViews' catch and leaves an
        // empty option list.
        addViews(getArguments() != null ? getArguments().getString("AVAILABLE_PAY_OPTIONS") : null);
        mGetUserWallet = new GetUserWallet(this);
        mGetUserWallet.executeTask(new Request.RequestBuilder(ApiUrls.USER_WALLET_API, Request.RequestTypeEnum.GET)
                .setHeaders(Headers.getRequestHeaders()).build());
        return mBinding.getRoot();
    }

    /**
     * (Re)builds the option list from a payment_details answer; nothing is checked afterwards.
     */
    public void addViews(String availableOptions) {
        // Stored even when no view exists yet, so later payment screens get the latest details.
        mAvailableOptions = availableOptions;
        if (mBinding == null) return;
        // The checked listener is detached while the group is rebuilt and reattached at the end,
        // even when parsing failed.
        mBinding.paymentLL.setOnCheckedChangeListener(null);
        mBinding.paymentLL.removeAllViews();
        mBinding.paymentMethodInfoView.removeAllViews();
        try {
            JSONObject details = new JSONObject(availableOptions).getJSONObject("details");
            showOffers(details.optJSONArray("payment_offers"));
            JSONObject walletDiscount = details.optJSONObject("wallet_discount");
            // A missing wallet_discount or return_amount gives 0; the value is also published as a
            // string, for example 50.0 becomes "50.0".
            mSyneraMoneyApplied = walletDiscount != null ? (float) walletDiscount.optDouble("return_amount", 0) : 0;
            PaymentRelatedInfo.REFUND_MONEY = String.valueOf(mSyneraMoneyApplied);
            JSONObject options = details.getJSONObject("payment_options");
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Buttons follow OPTION_KEYS order, not the JSON order; unknown keys, and values that
            // are not objects, are skipped.
            for (int i = 0; i < OPTION_KEYS.length; i++) {
                JSONObject value = options.optJSONObject(OPTION_KEYS[i]);
                if (value == null) continue;
                RadioButton button = (RadioButton) inflater.inflate(OPTION_LAYOUTS[i], mBinding.paymentLL, false);
                // The label is the option's "value", or the key itself when absent.
                button.setText(value.optString("value", OPTION_KEYS[i]));
                button.setTag(i);
                mBinding.paymentLL.addView(button);
                if (OPTION_SCREENS[i] == null) {
                    mCodPayType = value.optString("value", "Cash On Delivery");
                }
            }
            // Juspay's saved cards: a row of their own when Juspay is on and the account has some.
            JSONArray savedCards = details.optJSONArray("juspay_saved_cards");
            // The stored-card row needs Juspay enabled and at least one saved card.
            if (details.optBoolean("juspay_enable") && savedCards != null && savedCards.length() > 0) {
                RadioButton button = LayoutPayOptionStorecardJuspayBinding.inflate(inflater, mBinding.paymentLL, false).savecardJuspayRadioButton;
                // A String tag, unlike the Integer index tags, is used directly as the fragment
                // name by onOptionChecked.
                button.setTag("JusPay_StoredCardsFragment");
                mBinding.paymentLL.addView(button);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Payment options not readable: " + e);
        }
        mBinding.paymentLL.setOnCheckedChangeListener((group, checkedId) -> {
            // NO_ID arrives when the check is cleared, and is ignored.
            if (checkedId != View.NO_ID) {
                onOptionChecked(group.findViewById(checkedId));
            }
        });
        showSyneraMoney();
    }

    /** The offers card only with details.payment_offers: the first two, all after Show more. */
    private void showOffers(JSONArray offers) {
        ArrayList<PaymentOffers> list = offers == null ? new ArrayList<>()
                : new Gson().fromJson(offers.toString(), new TypeToken<ArrayList<PaymentOffers>>() {}.getType());
        mBinding.cvJuspayoffers.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        // Starts with at most two offers; with five offers, two are shown and Show more appears,
        // and after it all five show with Show less.
        listOffers(list, Math.min(2, list.size()));
        mBinding.tvShowmore.setOnClickListener(v -> listOffers(list, list.size()));
        mBinding.tvShowless.setOnClickListener(v -> listOffers(list, Math.min(2, list.size())));
    }

    private void listOffers(ArrayList<PaymentOffers> offers, int count) {
        mBinding.rvPaymentOffers.setAdapter(new JusPay_OffersAdapter(offers, getContext(), count));
        mBinding.tvShowmore.setVisibility(count < offers.size() ? View.VISIBLE : View.GONE);
        // Show less appears only above two, so with exactly two offers neither link is shown.
        mBinding.tvShowless.setVisibility(count > 2 ? View.VISIBLE : View.GONE);
    }

    /** The wallet section only with refund money: Apply while none is applied, else Remove. */
    private void showSyneraMoney() {
        // The section shows if there is either a balance or an applied amount.
        int visibility = mSyneraMoney > 0 || mSyneraMoneyApplied > 0 ? View.VISIBLE : View.GONE;
        for (View view : new View[]{mBinding.walletOptionsRL, mBinding.walletOPtionRippleView, mBinding.walletOptionView,
                mBinding.mirawMoneyOptionsRL, mBinding.syneraMoneyTitle, mBinding.syneraMoneyAmountTextView}) {
            view.setVisibility(visibility);
        }
        boolean applied = mSyneraMoneyApplied > 0;
        // Shows the applied amount with " applied" when one exists, otherwise the balance, for
        // example symbol + "50.0".
        mBinding.syneraMoneyAmountTextView.setText(applied ? mWalletSymbol + mSyneraMoneyApplied + " applied" : mWalletSymbol + mSyneraMoney);
        mBinding.walletPayButton.setVisibility(visibility == View.VISIBLE && !applied ? View.VISIBLE : View.GONE);
        mBinding.walletRemoveButton.setVisibility(visibility == View.VISIBLE && applied ? View.VISIBLE : View.GONE);
    }

    private Request walletRequest(String url) {
        // Apply and remove are PUT requests with headers but no body.
        return new Request.RequestBuilder(url, Request.RequestTypeEnum.PUT).setHeaders(Headers.getRequestHeaders()).build();
    }

    @Override
    public void onWalletLoaded(Response response) {
        if (!isAdded()) return;
        WalletDetails wallet = new Gson().fromJson(response.getBody(), WalletDetails.class);
        mWalletSymbol = Utils.getCurrencySymbol(wallet.getHexSymbol(), wallet.getStringSymbol(), wallet.getSymbol());
        // A missing wallet object or return amount counts as a zero balance.
        mSyneraMoney = wallet.getWallet() != null && wallet.getWallet().getReturnAmount() != null ? wallet.getWallet().getReturnAmount() : 0;
        showSyneraMoney();
    }

    @Override
    public void onWalletLoadFailed(Response response) {
    }

    @Override
    public void onRefundMoneyApplied(Response response) {
        reloadTotals();
    }

    @Override
    public void onRefundMoneyApplyFailed(Response response) {
        showError(response);
    }

    @Override
    public void onRefundMoneyRemoved(Response response) {
        reloadTotals();
    }

    @Override
    public void onRefundMoneyRemoveFailed(Response response) {
        showError(response);
    }

    /** Payment details again: the activity's totals and, through addViews, this screen. */
    private void reloadTotals() {
        // Only a PaymentActivity host can reload the payment options.
        if (isAdded() && getActivity() instanceof PaymentActivity) {
            ((PaymentActivity) getActivity()).loadPaymentOptions();
        }
    }

    private void onOptionChecked(View radioButton) {
        Object tag = radioButton.getTag();
        // An Integer tag looks up OPTION_SCREENS; a String tag is already the screen name.
        String screen = tag instanceof String ? (String) tag : OPTION_SCREENS[(Integer) tag];
        mSelectedPayOptionId = radioButton.getId();
        boolean cod = screen == null;
        // The button's label becomes both PAY_TYPE and PAYMENT_OPTION.
        PaymentActivity.PAY_TYPE = ((RadioButton) radioButton).getText().toString();
        PaymentActivity.PAYMENT_OPTION = PaymentActivity.PAY_TYPE;
        if (mListener != null) {
            mListener.onOptionSelected(cod);
            mListener.onPaymentOptionClicked(cod);
        }
        // Each selection clears the previous Order now button or payment info.
        mBinding.paymentMethodInfoView.removeAllViews();
        if (cod) {
            mOrderNowButton = new Button(getContext());
            // Gives the generated button the placeOrderButton id.
            mOrderNowButton.setId(R.id.placeOrderButton);
            mOrderNowButton.setText(R.string.order_now);
            mOrderNowButton.setOnClickListener(v -> createOrder(mCodPayType));
            mBinding.paymentMethodInfoView.addView(mOrderNowButton);
        } else {
            openPaymentScreen(screen);
        }
    }

    private void openPaymentScreen(String fragmentName) {
        Bundle args = new Bundle();
        args.putString("AVAILABLE_PAY_OPTIONS", mAvailableOptions);
        args.putString("You Pay", PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.ORDER_TOTAL);
        try {
            // juspay_enable is read from the stored details; a parse failure here, or a screen
            // class that cannot be instantiated, lands in the catch and shows a toast.
            args.putBoolean("juspay_enable", new JSONObject(mAvailableOptions).getJSONObject("details").optBoolean("juspay_enable"));
            Fragment fragment = getParentFragmentManager().getFragmentFactory()
                    .instantiate(requireContext().getClassLoader(), "com.synera.android.ui.fragments." + fragmentName);
            fragment.setArguments(args);
            // Added on top with a back stack entry named after the screen, so Back returns to the
            // option list.
            getParentFragmentManager().beginTransaction()
                    .add(R.id.payment_options_layout, fragment, fragmentName)
                    .addToBackStack(fragmentName)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            Logger.e(TAG, "Payment screen not available: " + fragmentName + " " + e);
            Toast.makeText(getContext(), "This payment option is not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Orders the cart for cash on delivery to the chosen billing and shipping addresses.
     */
    @Override
    public void createOrder(String payType) {
        JSONObject body = new JSONObject();
        try {
            // If building the body fails, the request still goes out with an empty object.
            body = orderBody(payType);
        } catch (Exception e) {
            Logger.e(TAG, "Order body: " + e);
        }
        // Disabled while the order is pending so it cannot be placed twice; createOrderFailed
        // enables it again.
        mOrderNowButton.setEnabled(false);
        mOrderNowButton.setText(R.string.placing_order);
        mCreateOrderAsync = new CreateOrderAsync(this);
        mCreateOrderAsync.executeTask(new Request.RequestBuilder(ApiUrls.API_CREATE_ORDER, Request.RequestTypeEnum.POST)
                .setHeaders(Headers.getRequestHeaders()).setBodyJson(body).build());
    }

    /** The create-order body: the chosen addresses (shipping falls back to billing), pay type and UTM. */
    static JSONObject orderBody(String payType) throws JSONException {
        int billingId = AddressUtil.getBilling_id();
        int shippingId = AddressUtil.getShipping_id();
        // A shipping id of -1 falls back to billing; for example, billing 12 with shipping -1
        // sends "12" for both.
        if (shippingId == -1) shippingId = billingId;
        JSONObject order = new JSONObject();
        order.put("shipping_address", String.valueOf(shippingId));
        order.put("billing_address", String.valueOf(billingId));
        order.put("pay_type", payType);
        order.put("utm", UTMManager.getInstance().getJson());
        // The fields are wrapped under "order"; the ids are sent as strings.
        return new JSONObject().put("order", order);
    }

    @Override
    public void createOrderSuccessful(Response response) {
        if (!isAdded()) return;
        Intent intent = new Intent(getActivity(), ThankYouActivity.class);
        // The result screen gets the pay type, response code, body and amount; this activity then
        // finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("PAYMENT_OPTION", PaymentActivity.PAY_TYPE + " Initiated");
        intent.putExtra("Response Code", String.valueOf(response.getResponseCode()));
        intent.putExtra("Response Body", response.getBody());
        intent.putExtra("response", response.getBody());
        intent.putExtra("AMOUNT", PaymentRelatedInfo.ORDER_TOTAL);
        Toast.makeText(getActivity(), "Order Created Successfully", Toast.LENGTH_SHORT).show();
        startActivity(intent);
        requireActivity().finish();
    }

    /**
     * The server's "errors" text (a 422 names what blocks the order), else a general message.
     */
    @Override
    public void createOrderFailed(Response response) {
        if (!isAdded()) return;
        mOrderNowButton.setEnabled(true);
        mOrderNowButton.setText(R.string.order_now);
        showError(response);
    }

    private void showError(Response response) {
        if (!isAdded()) return;
        // Code 0 means no internet. An "errors" array gives its first entry; an object gives the
        // first message of its first key, so {"errors":{"address":["is invalid"]}} shows "is
        // invalid". Any other value uses its text, and a parse failure keeps the default.
        String message = response.getResponseCode() == 0 ? getString(R.string.no_internet) : "Some Error Ocurred";
        try {
            Object errors = new JSONObject(response.getBody()).get("errors");
            if (errors instanceof org.json.JSONArray) {
                message = ((org.json.JSONArray) errors).getString(0);
            } else if (errors instanceof JSONObject) {
                Iterator<String> keys = ((JSONObject) errors).keys();
                message = ((JSONObject) errors).getJSONArray(keys.next()).getString(0);
            } else {
                message = errors.toString();
            }
        } catch (Exception ignored) {
        }
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        // Tasks are cancelled in onDestroy rather than onDestroyView; the handlers guard their
        // view work with isAdded.
        if (mCreateOrderAsync != null) mCreateOrderAsync.cancel(true);
        if (mGetUserWallet != null) mGetUserWallet.cancel(true);
        super.onDestroy();
    }
}
