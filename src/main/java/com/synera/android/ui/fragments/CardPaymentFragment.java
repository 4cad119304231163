/*
 * Shows the card payment option and the amount to pay. It reads the payment hashes, the
 * juspay_enable flag and the available-options JSON from its arguments, fills its text views and
 * reveals sections of the host activity. When the card button is tapped, it pushes a
 * CardDetailFragment that carries those values. When juspay_enable is false, it also sets up the
 * Payu SDK instance and its config. All of this needs an arguments bundle with the keys it reads.
 */
package com.synera.android.ui.fragments;

import app.core.shared.logging.LogHelper;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.PayuAyncTasks.PayuCreateOrderAsync;
import com.synera.android.models.PaymentOptionsDetail.AvailablePaymentOptions;
import com.synera.android.models.Payu.CreateOrderPayu;
import com.synera.android.sharedresources.Logger;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Payu.Payu;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the card payment option and opens {@link CardDetailFragment} when the card payment
 * button is tapped.
 */
public class CardPaymentFragment extends Fragment {

    private static final String TAG = "CardPaymentFragment";
    /**
     * Copied from the arguments in onViewCreated and forwarded unchanged to CardDetailFragment;
     * they hold empty strings until then.
     */
    private String mPaymentRelatedDetailsForMobileSdkHash = "";
    private String mVasForMobileSdkHash = "";
    private String mDeleteUserCardHash = "";

    private RippleView mCardPaymentButton;
    private String mAvailableOptionsString;
    private String mTotalPaymentString;
    boolean juspay_enable=false;
    /**
     * Filled from the juspay_payment_options object in initViews; they keep their empty values if
     * that JSON lacks the keys.
     */
    String Merchant_Id = "";
    String End_Url = "";
    private AvailablePaymentOptions mAvailablePaymentOptions;
    private TextView mTotalPaymentTextView;

    private SharedPreferencesManager mAppSharedPrefs;
    private long mEndTime;
    private long mStartTime;
    private ProgressDialog mProgressDialog;
    private boolean payuOrderCreated;
    private PayuCreateOrderAsync mPayuCreateOrderAsync;
    private PayuConfig mPayuConfig;
    private CreateOrderPayu mCreateOrderPayu;


    public CardPaymentFragment() {
        // Required empty public constructor
    }

    /**
     * Called only when juspay_enable is false, after Payu.setInstance; the environment value
     * depends only on Utils.isDebug().
     */
    private void initPayuConfig() {

        Logger.d("payu4.4.1", "CardPaymentFragment : initPayuConfig");

        mPayuConfig = new PayuConfig();

        // staging environment in debug builds, production otherwise
        if (Utils.isDebug()) {
            mPayuConfig.environment = 2;
        } else {
            mPayuConfig.environment = 0;
        }
    }


    private void initViews(View view) {
        try {
            mProgressDialog = new ProgressDialog(getActivity());
            mCardPaymentButton = (RippleView) view.findViewById(R.id.cardPaymentButton);
            // The listener reads the fields when tapped, not when it is registered, so it forwards
            // values that initViews sets later, such as Merchant_Id and End_Url.
            mCardPaymentButton.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {

                    Bundle cardDetailsBundle = new Bundle();
                    Fragment cardDetailFragment = new CardDetailFragment();
                    cardDetailsBundle.putString("payment_related_details_for_mobile_sdk", mPaymentRelatedDetailsForMobileSdkHash);
                    cardDetailsBundle.putString("vas_for_mobile_sdk", mVasForMobileSdkHash);
                    cardDetailsBundle.putString("delete_user_card", mDeleteUserCardHash);
                    cardDetailsBundle.putBoolean("juspay_enable",juspay_enable);
                    // store_card is read straight from this fragment's arguments at tap time.
                    cardDetailsBundle.putString("store_card", getArguments().getString("store_card"));
                    cardDetailsBundle.putString("AVAILABLE_PAY_OPTIONS", mAvailableOptionsString);
                    cardDetailsBundle.putString("merchant_id",Merchant_Id);
                    cardDetailsBundle.putString("return_url",End_Url);

                    cardDetailFragment.setArguments(cardDetailsBundle);

                    // replace swaps out the payment options container, and addToBackStack lets
                    // Back return to this fragment; the four animations are enter, exit, pop-enter
                    // and pop-exit.
                    getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_left, R.anim.slide_in_from_right, R.anim.slide_out_to_right).replace(R.id.payment_options_layout, cardDetailFragment, "CardDetailFragment").addToBackStack(null).commit();
                }
            });
            mAppSharedPrefs = new SharedPreferencesManager(view.getContext());

            mAvailableOptionsString = getArguments().getString("AVAILABLE_PAY_OPTIONS");
            mTotalPaymentString = getArguments().getString("You Pay");
            mAvailablePaymentOptions = new Gson().fromJson(mAvailableOptionsString, AvailablePaymentOptions.class);
            // The options JSON is parsed twice: by Gson for typed access and by JSONObject for the
            // two merchant fields. A JSONException here skips every later step, so the info text,
            // the total and the activity sections are left unchanged and both fields keep their
            // empty defaults.
            JSONObject details=new JSONObject(getArguments().getString("AVAILABLE_PAY_OPTIONS")).getJSONObject("details");
            JSONObject juspay_payment_options=details.getJSONObject("juspay_payment_options");
            Merchant_Id=juspay_payment_options.getString("merchant_id");
            End_Url=juspay_payment_options.getString("return_url");
            TextView cardPaymentInfoTextView = (TextView) view.findViewById(R.id.paymentInfoTextView);
            cardPaymentInfoTextView.setText(mAvailablePaymentOptions.getDetails().getPaymentOptions().getCreditDebitCard().getInfo());

            mTotalPaymentTextView = (TextView) view.findViewById(R.id.total_payment);
            mTotalPaymentTextView.setText(mTotalPaymentString);
            // These views belong to the host activity, so this fragment relies on that layout
            // containing them.
            getActivity().findViewById(R.id.address_layout).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.delivery_address_head).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.order_status_head).setVisibility(View.VISIBLE);

            getActivity().findViewById(R.id.order_layout).setVisibility(View.VISIBLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogHelper.logToBuilder(TAG, " : onCreateView()", new StringBuilder(), "debuglogging");
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_card_payment, container, false);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds a fixed entry so the saved-state bundle holds at least one value before super runs.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These are read before initViews, and every call here dereferences getArguments, so the
        // fragment must be created with arguments.
        mPaymentRelatedDetailsForMobileSdkHash = getArguments().getString("payment_related_details_for_mobile_sdk");
        mVasForMobileSdkHash = getArguments().getString("vas_for_mobile_sdk");
        mDeleteUserCardHash = getArguments().getString("delete_user_card");
        juspay_enable=getArguments().getBoolean("juspay_enable");
        initViews(view);
        // The Payu SDK is set up only when the flag is off; with it on, no Payu objects are
        // created.
        if(!juspay_enable) {
            Payu.setInstance(getActivity());
            initPayuConfig();
        }


    }
}
