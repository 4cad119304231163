/*
 * Shows the user's saved payment cards and lets them pay with one after typing its CVV, delete one
 * with a long press, or go on to a new-card form. onCreateView builds the SDK config and params
 * from the fragment arguments, and onActivityCreated starts fetchStoredCards. That call uses the
 * cached response in shared preferences when there is one; otherwise it runs an SDK task, and
 * onPaymentRelatedDetailsResponse caches the result and calls setupAdapter. Either payment choice
 * calls createOrderPayu, which posts the order to the backend; createPayuOrderSuccessful then runs
 * connectToPayu, which fills mPaymentParams and branches on isCardClicked to makePayment or
 * showCardDetailFragment. The chosen card and CVV wait in fields while the order request runs, and
 * analytics events are sent for cancel, success and failure.
 */
package com.synera.android.ui.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AddressUtil;
import com.synera.android.Utils.PayuUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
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
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.AppConfig;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.PaymentActivity;
import com.payu.india.Interfaces.b;
import com.payu.india.Model.MerchantWebService;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.StoredCard;
import com.payu.paymentparamhelper.PostData;
import com.payu.payuui.Activity.PaymentsActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as "this" to PayuCreateOrderAsync in createOrderPayu, to the stored-cards task in
 * fetchStoredCards and to the delete task in deleteCard, so the overridden response methods below
 * run on results from those requests.
 */
public class StoredCardFrag extends Fragment implements PayuCreateOrderAsync.PayuCreateOrderLoader, b,
        com.payu.india.Interfaces.a_2 {

    final private static String TAG = StoredCardFrag.class.getSimpleName();
    /**
     * Built once in initPayuConfig and then shared by the fetch, delete and payment requests. Each
     * loads its own post data into it just before use, so it holds whatever the most recent of
     * those calls put there.
     */
    private PayuConfig mPayuConfig;
    /**
     * Container for one inflated row per stored card; setupAdapter empties and refills it on every
     * call.
     */
    private LinearLayout layout;
    private PaymentParams mPaymentParams;
    private RippleView mGetSavedCard;
    private RippleView mAddNewCardButton;
    /**
     * Set only by the CVV dialog's watcher when the typed length is complete; makePayment receives
     * it from connectToPayu after the order is created.
     */
    private String cvvString;
    private TextView mDeleteStoredCardHintTextView;
    private TextView mNoCardFoundTextView;
    private Gson gson;
    /**
     * Stays null until a fetch succeeds or the cached response is parsed; the timeout in
     * fetchStoredCards checks it to tell whether an answer has arrived.
     */
    private PayuResponse mPayuResponse;
    FirebaseCrashlytics crashlytics;

    /**
     * Shared by tap and long press: any event within 1000 ms of the last accepted one is ignored.
     */
    long mLastClickTime = 0;
    /**
     * Created in onCreateView but replaced by a new dialog in createOrderPayu, so
     * hideProgressDialog and showProgressDialog act on whichever instance was assigned last.
     */
    ProgressDialog mProgressDialog;
    SharedPreferencesManager mAppSharedPrefs;
    private AvailablePaymentOptions mAvailablePaymentOptions;
    /**
     * Taken from the response's card list; it can be null, which setupAdapter shows as the no-card
     * message.
     */
    private ArrayList<StoredCard> mStoreCards;

    /**
     * The card last tapped or long-pressed; makePayment pays with it and onDeleteCardApiResponse
     * removes it from the list.
     */
    private StoredCard mSelectedCard;
    private TextView mTotalPaymentTextView;
    private JSONObject mCardJsonObject;
    /**
     * CVV field, created anew for each dialog so each dialog gets its own length filter and
     * watcher.
     */
    private EditText input;
    /**
     * Hash strings read from the fragment arguments and forwarded to CardDetailFragment;
     * connectToPayu replaces mVasForMobileSdkHash with the value from the order response.
     */
    private String mPaymentRelatedDetailsForMobileSdkHash = "";
    private String mVasForMobileSdkHash = "";
    private String mDeleteUserCardHash = "";

    /**
     * Parsed create-order response; connectToPayu reads every payment field from it, so it must be
     * set before that method runs.
     */
    private CreateOrderPayu mCreateOrderPayu;
    /**
     * Chosen per build type in initPayuPaymentParams; it ends up in mPaymentParams.a and as the
     * prefix of userCredential.
     */
    private String key = "";
    private String amountString = "";
    private String productInfo = "";
    private String firstName = "";
    private String email = "";
    /**
     * Holds "default" only until initPayuPaymentParams replaces it with the key and a user id
     * joined by a colon.
     */
    private String userCredential = "default";
    private String txnId = "";
    private String successUrl = "";
    private String failureUrl = "";
    private String mPaymentHash = "";
    private PayuCreateOrderAsync mPayuCreateOrderAsync;
    private int mPayuId = -1;
    private double mAmount = 0;
    private String mPayType = "";
    private String mTotalPaymentString;
    /**
     * Gate for connectToPayu: createPayuOrderSuccessful sets it to true right before calling it,
     * and createPayuOrderFailed resets it to false.
     */
    private boolean payuOrderCreated = false;
    /**
     * Remembers which action started the order: a card tap sets it to true and the new-card button
     * sets it to false, and connectToPayu uses it to choose the next screen.
     */
    private boolean isCardClicked = false;

    /**
     * Timestamps around the create-order request; their difference is reported in the success and
     * failure events as milliseconds taken.
     */
    private long mStartTime, mEndTime;

    /**
     * This method hides active progress dialog
     * <p/>
     */
    private void hideProgressDialog() {
        // The null check covers calls made before onCreateView creates the dialog, and isShowing
        // avoids dismissing a dialog that is not on screen.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Crashlytics instance is fetched first, because the exception handlers further down
        // log to it.
        crashlytics = FirebaseCrashlytics.getInstance();

        View view = inflater.inflate(R.layout.fragment_stored_card, container, false);
        // Called with the host activity before the config and params below are built.
        com.payu.india.Payu.a_2.a(getActivity());
        mAppSharedPrefs = new SharedPreferencesManager(getActivity());
        gson = new Gson();
        // Must run before fetchStoredCards, which returns early with only a log line when
        // mPayuConfig or mPaymentParams is null.
        initPayuConfig();
        initPayuPaymentParams();
        mProgressDialog = new ProgressDialog(getActivity());

        Bundle bundle = getArguments();
        // The available options come in as a JSON string; the credit/debit card value inside them
        // becomes the pay_type of each order this screen creates.
        mAvailablePaymentOptions = new Gson().fromJson(bundle.getString("AVAILABLE_PAY_OPTIONS"), AvailablePaymentOptions.class);
        // Read under the key "You Pay" and shown as-is in the total view by initViews, so it must
        // be read before initViews runs.
        mTotalPaymentString = bundle.getString("You Pay");
        mPaymentRelatedDetailsForMobileSdkHash = bundle.getString("payment_related_details_for_mobile_sdk");
        mVasForMobileSdkHash = bundle.getString("vas_for_mobile_sdk");
        mDeleteUserCardHash = bundle.getString("delete_user_card");

        // The back control tags a payment-cancelled event from the last stored create-order
        // response, then pops this fragment off the back stack.
        RelativeLayout backBtnRelativeLayout = (RelativeLayout) view.findViewById(R.id.backBtnLayout);
        backBtnRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagEventForPaymentCanceled(mAppSharedPrefs.getCreateOrderResponse());
                getFragmentManager().popBackStack();
            }
        });

        // initViews runs after the arguments are read because it shows mTotalPaymentString and
        // wires buttons that use mAvailablePaymentOptions.
        initViews(view);
        initOrderLayout(view);
        // Both of these show views that belong to the host activity's layout, not this fragment's,
        // so the activity must contain those view ids.
        showAddressLayout();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first fetch waits until the activity is created, so setupAdapter finds an attached
        // activity to inflate rows with.
        fetchStoredCards();
    }

    /**
     * This method initializes the views
     * <p/>
     *
     * @param view here view is passed
     */
    private void initViews(View view) {
        layout = (LinearLayout) view.findViewById(R.id.storedListLayout);
        mTotalPaymentTextView = (TextView) view.findViewById(R.id.total_payment);
        mTotalPaymentTextView.setText(mTotalPaymentString);

        mGetSavedCard = (RippleView) view.findViewById(R.id.getSavedCardButton);
        mAddNewCardButton = (RippleView) view.findViewById(R.id.useNewCardButton);
        mDeleteStoredCardHintTextView = (TextView) view.findViewById(R.id.delete_storedcard_hint_textview);
        // Both hints stay hidden until setupAdapter knows whether any cards exist.
        mDeleteStoredCardHintTextView.setVisibility(View.GONE);
        mNoCardFoundTextView = (TextView) view.findViewById(R.id.noCardFoundTextView);
        mNoCardFoundTextView.setVisibility(View.GONE);

        mGetSavedCard.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The saved-card button runs the fetch again, either from the cache or from the
                // network.
                fetchStoredCards();
            }
        });
        mGetSavedCard.setVisibility(View.VISIBLE);


        mAddNewCardButton.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Clearing the flag sends connectToPayu to the new-card form instead of paying
                // with a stored card, even if a card was tapped earlier.
                isCardClicked = false;
                createOrderPayu(mAvailablePaymentOptions.getDetails().getPaymentOptions().getCreditDebitCard().getValue());
            }
        });
    }

    private void initOrderLayout(View view) {
        (getActivity().findViewById(R.id.order_status_head)).setVisibility(View.VISIBLE);
        (getActivity().findViewById(R.id.order_layout)).setVisibility(View.VISIBLE);
    }

    private void showAddressLayout() {
        (getActivity().findViewById(R.id.address_layout)).setVisibility(View.VISIBLE);
        (getActivity().findViewById(R.id.delivery_address_head)).setVisibility(View.VISIBLE);
    }

    /**
     * This method initializes the payu configuration, eg. debug mode, production mode
     * <p/>
     */
    private void initPayuConfig() {
        mPayuConfig = new PayuConfig();
        // Debug builds set the config's b field to 2, all other builds to 0.
        if (Utils.isDebug())
            mPayuConfig.b = 2;
        else
            mPayuConfig.b = 0;
    }

    /**
     * This method initializes the payu payment params
     * <p/>
     */
    private void initPayuPaymentParams() {

        // The key chosen here is copied into the web-service requests by fetchStoredCards and
        // deleteCard, and into user_credentials by connectToPayu.
        if (Utils.isDebug())
            key = "YOUR_PAYU_TEST_KEY";
        else
            key = "YOUR_PAYU_MERCHANT_KEY";

        // Credential format is key, colon, id: key "K" with accountable id "42" gives "K:42"; when
        // there is no accountable id the user's email takes its place.
        if (Utils.getAccountableId() != null) {
            this.userCredential = key + ":" + Utils.getAccountableId();
        } else
            this.userCredential = key + ":" + Utils.getEmail(getActivity());

        // Built in a local and assigned to the field only once all its fields are set; five of its
        // fields start as empty strings and are filled later in connectToPayu.
        PaymentParams mPaymentParams1 = new PaymentParams();
        mPaymentParams1.a = key;
        mPaymentParams1.q = userCredential;
        mPaymentParams1.h = "";
        mPaymentParams1.i = "";
        mPaymentParams1.j = "";
        mPaymentParams1.k = "";
        mPaymentParams1.l = "";
        mPaymentParams = mPaymentParams1;

    }

    /**
     * This method fetches the CC stored cards related to a user
     * <p/>
     */
    private void fetchStoredCards() {

        // An empty cached string means nothing has been fetched yet, or the cache was cleared
        // after a delete; only then is a network request built.
        if (mAppSharedPrefs.getPayuPaymentRelatedDetailsResponse().equals("")) {
            new com.payu.india.Model.PostData();
            Logger.d("debuglogging", TAG + " : fetchStoredCards() : userCredential : " + mPaymentParams.q);

            if (mPaymentParams != null && mPayuConfig != null) {
                // Request for the payment-details command, carrying the key and user credential
                // taken from mPaymentParams.
                MerchantWebService mMerchantWebService = new MerchantWebService();
                mMerchantWebService.b = mPaymentParams.a;
                mMerchantWebService.a = "payment_related_details_for_mobile_sdk";
                mMerchantWebService.d = mPaymentParams.q;

                // Debug builds compute a staging hash locally; release builds the production hash,
                // as deleteCard does (no order, so no server hash, exists before this call).
                if (Utils.isDebug())
                    mMerchantWebService.c = PayuUtils.generateWebServiceStagingHashFromSDK(mMerchantWebService.a, mMerchantWebService.d);
                else
                    mMerchantWebService.c = PayuUtils.generateWebServiceProductionHashFromSDK(mMerchantWebService.a, mMerchantWebService.d);

                Logger.d("debuglogging", TAG + " : fetchStoredCards() : paymentRelatedDetailsForMobileSdkHash : " + mMerchantWebService.c);

                // The request is turned into post data; a code of 0 is the only value that goes
                // on, and any other code shows postData.b as a toast.
                com.payu.india.PostParams.a_2 mPostParams = new com.payu.india.PostParams.a_2(mMerchantWebService);
                PostData postData = mPostParams.k();
                if (postData.c == 0) {
                    Logger.d("debuglogging", TAG + " : fetchStoredCards() : postData : " + postData.b);

                    new PayuConfig();
                    // Loads this request's post data into the shared config right before the task
                    // receives it.
                    mPayuConfig.b(postData.b);

                    showProgressDialog("Loading Stored Cards...");

                    // The task is given this fragment; the config object passed to execute is the
                    // shared one loaded just above.
                    final com.payu.india.Tasks.b paymentRelatedDetailsForMobileSdkTask = new com.payu.india.Tasks.b(this);
                    paymentRelatedDetailsForMobileSdkTask.execute(mPayuConfig);
                    // stop waiting and show the cards we have if the request takes too long
                    CountDownTimer countDownTimer = new CountDownTimer(EventManager.RESPONSE_TIMEOUT, 1000) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            Logger.d("debuglogging", TAG + " : fetchStoredCards() : onFinish() : timeout");
                            if (isAdded() && mPayuResponse == null && !paymentRelatedDetailsForMobileSdkTask.isCancelled()) {
                                hideProgressDialog();
                                paymentRelatedDetailsForMobileSdkTask.cancel(true);
                                setupAdapter();
                            }
                        }
                    }.start();
                } else {
                    // On a rejected request nothing is sent; the message in postData.b is shown
                    // and any dialog is closed.
                    Logger.d("debuglogging", TAG + " : fetchStoredCards() : postData : status : " + postData.a);
                    Logger.d("debuglogging", TAG + " : fetchStoredCards() : postData : code : " + postData.c);
                    Toast.makeText(getActivity(), postData.b, Toast.LENGTH_LONG).show();
                    hideProgressDialog();
                }
            } else {
                Logger.d("debuglogging", TAG + " : fetchStoredCards() : payment params : null or payuconfig : null");
            }
        } else {
            StringBuilder builder = new StringBuilder();
            Logger.d("debuglogging", builder.append(TAG).append(" : fetchStoredCards() : getting stored payu response").toString());
            // Cached path: the JSON saved by onPaymentRelatedDetailsResponse is parsed back, and
            // setting mPayuResponse also makes any pending timeout do nothing.
            mPayuResponse = gson.fromJson(mAppSharedPrefs.getPayuPaymentRelatedDetailsResponse(), PayuResponse.class);
            mStoreCards = mPayuResponse.a;
            hideProgressDialog();
            setupAdapter();
        }
    }

    /**
     * This method updates the UI with the stored cards if any at runtime
     * <p/>
     */
    private void setupAdapter() {
        Logger.d("debuglogging", TAG + " : setupAdapter()");
        // Late callbacks such as the timer or a task result can arrive after the activity goes
        // away, so nothing is drawn unless it is present and not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // After any load the retry button is hidden and the new-card button is shown, even
            // when no cards were found.
            mAddNewCardButton.setVisibility(View.VISIBLE);
            mGetSavedCard.setVisibility(View.GONE);
            // Old rows are removed first so that a second call, such as after a delete, does not
            // list cards twice.
            layout.removeAllViews();
            if (mStoreCards != null && mStoreCards.size() >= 1) {
                mNoCardFoundTextView.setVisibility(View.GONE);
                mDeleteStoredCardHintTextView.setVisibility(View.VISIBLE);
                layout.setVisibility(View.VISIBLE);
                try {
                    for (int i = 0; i < mStoreCards.size(); i++) {
                        View card = getActivity().getLayoutInflater().inflate(R.layout.store_card_item, null);
                        // A final copy is made so each row's listeners keep their own card.
                        final StoredCard storedCard = mStoreCards.get(i);
                        Logger.d("debuglogging", TAG + " : setupAdapter() : stored card name : " + storedCard.b);
                        ((TextView) card.findViewById(R.id.cardLabelTextView)).setText(storedCard.b);
                        TextView cardNumberTv = ((TextView) card.findViewById(R.id.cardNumberTextView));
                        cardNumberTv.setText(storedCard.h);
                        cardNumberTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.drawable.arrow), null);
                        card.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only a tap sets isCardClicked; a long press only selects the
                                // card for deletion.
                                isCardClicked = true;
                                mSelectedCard = storedCard;
                                cardClicked(storedCard);
                            }
                        });

                        card.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                mSelectedCard = storedCard;
                                return cardLongClicked(storedCard);
                            }
                        });

                        layout.addView(card);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    crashlytics.log(TAG + " : setupAdapter() \n" + e.toString());
                }
            } else {
                mNoCardFoundTextView.setVisibility(View.VISIBLE);
                mDeleteStoredCardHintTextView.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This method is called when a stored card is clicked
     * <p/>
     *
     * @param storedCard here stored card which is clicked is passed
     */
    private boolean cardClicked(final StoredCard storedCard) {
        // The selection is recorded before the debounce check, so even an ignored tap changes
        // mSelectedCard.
        mSelectedCard = storedCard;
        // Debounce: with an accepted tap at 5000 ms, a tap at 5600 ms (600 < 1000) returns at
        // once, while one at 6100 ms opens the dialog.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        AlertDialog dialog;
        input = new EditText(getActivity());
        LinearLayout linearLayout = new LinearLayout(this.getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(50, 0, 50, 0);
        // A numeric keyboard with the password variation; the transformation below hides the
        // digits as they are typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setTransformationMethod(PasswordTransformationMethod.getInstance()); // as masking the input text
        try {
            // Amex cards take a 4 digit CVV, the others 3
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(storedCard.h.matches("^3[47]+[0-9|X]*") ? 4 : 3)});
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }
        input.setLines(1);
        Drawable d = getActivity().getResources().getDrawable(R.drawable.ic_lock_white_24dp);
        // Alpha 128 of 255 draws the lock icon at about half opacity.
        d.setAlpha(128);
        input.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
        linearLayout.addView(input, linearLayoutParams);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setView(linearLayout);
        alertDialog.setTitle(R.string.cvv_required);
        alertDialog.setMessage(R.string.cvv_message);
        alertDialog.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        // OK starts the order; the CVV was stored in cvvString by the watcher and
                        // isCardClicked was already set by the row's click listener.
                        createOrderPayu(mAvailablePaymentOptions.getDetails().getPaymentOptions().getCreditDebitCard().getValue());
                    }
                });

        alertDialog.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {

                    }
                });

        // getButton only returns the button once the dialog is shown, so OK is disabled after show
        // and stays off until a valid CVV is typed.
        dialog = alertDialog.create();
        if (!dialog.isShowing())
            dialog.show();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // The same pattern as the length filter decides the required length: 4 for
                    // matching numbers, 3 otherwise. Reaching exactly that length enables OK and
                    // stores the text; fewer digits disable OK, but cvvString keeps its last full
                    // value until a new full entry replaces it.
                    if ((storedCard.h.matches("^3[47]+[0-9|X]*") && input.getText().length() == 4) || (!storedCard.h.matches("^3[47]+[0-9|X]*") && input.getText().length() == 3)) {
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                        cvvString = input.getText().toString();
                    } else {
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    crashlytics.log(TAG + " \n" + e.toString());
                }
            }
        });

        // The value is always false; the row's click listener ignores it.
        return false;
    }

    /**
     * This method is called when a stored card is clicked long
     * <p/>
     *
     * @param storedCard here stored card which is clicked is passed
     */
    private boolean cardLongClicked(final StoredCard storedCard) {
        // Shares mLastClickTime with cardClicked, so a tap handled within 1000 ms of an accepted
        // long press returns early.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        confirmDelete(storedCard);
        return false;
    }

    /**
     * This method is used to display a dialog asking a user if he really wants to delete a card
     * <p/>
     *
     * @param storedCard here a stored card which is clicked long is passed
     */
    private void confirmDelete(final StoredCard storedCard) {
        // Builds the dialog only while attached, because getActivity is needed for the builder and
        // for the network check.
        if (isAdded()) {
            try {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                // Not cancelable, so the user must choose OK or Cancel; only OK with a network
                // connection goes on to deleteCard.
                alertDialog.setTitle("Delete card")
                        .setCancelable(false)
                        .setMessage("Do you want to delete " + storedCard.h + " ?")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Utils.isNetworkAvailable(getActivity())) {
                                    deleteCard(storedCard);
                                } else {
                                    // With no network, only a snackbar is shown and the card stays
                                    // in place.
                                    Utils.showSnackBar(getString(R.string.no_internet), getActivity(), Snackbar.LENGTH_SHORT);
                                }
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        }).show();
            } catch (Exception e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }
        }

    }

    /**
     * This method is used to delete a stored card
     * <p/>
     *
     * @param storedCard here a stored card which is clicked long is passed
     */
    private void deleteCard(StoredCard storedCard) {
        if (isAdded()) {
            PostData postData;
            // Same request shape as in fetchStoredCards, plus the card's f value, which
            // makePayment also sends as mPaymentParams.Y.
            MerchantWebService mMerchantWebService = new MerchantWebService();
            mMerchantWebService.b = mPaymentParams.a;
            mMerchantWebService.a = "delete_user_card";
            mMerchantWebService.d = mPaymentParams.q;
            mMerchantWebService.e = storedCard.f;

            // Unlike fetchStoredCards, there is no debug branch here: the production hash
            // generator is used in every build.
            mMerchantWebService.c = PayuUtils.generateWebServiceProductionHashFromSDK("delete_user_card", mMerchantWebService.d);

            com.payu.india.PostParams.a_2 mPostParams = new com.payu.india.PostParams.a_2(mMerchantWebService);
            postData = mPostParams.k();
            if (postData.c == 0) {

                new PayuConfig();
                // An alias of the shared config, so loading this post data replaces whatever an
                // earlier fetch loaded.
                PayuConfig payuConfig = mPayuConfig;
                payuConfig.b(postData.b);

                showProgressDialog("Deleting Selected Card...");
                Logger.d("payu4.4.1", "StoredCardFrag : deleteCard : postData : " + payuConfig.a);

                // The delete task is handed this fragment through its a field before execute runs.
                com.payu.india.Tasks.a_2 deleteCardTask = new com.payu.india.Tasks.a_2();
                deleteCardTask.a = this;
                deleteCardTask.execute(payuConfig);

            } else {
                // Any non-zero code stops the delete; the post data message is shown and no dialog
                // was opened.
                Toast.makeText(getActivity(), postData.b, Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * This method shows active progress dialog
     * <p/>
     *
     * @param message here message passed to show in progress dialog
     */
    private void showProgressDialog(String message) {
        // Reuses the current mProgressDialog, which may be the one createOrderPayu created;
        // touching outside does not close it.
        mProgressDialog.setMessage(message);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * This method uses Card Detail Fragment class. It is called when use new card button is clicked
     * <p/>
     */
    private void showCardDetailFragment() {
        Bundle bundle = new Bundle();
        // Passes the params already filled by connectToPayu, the shared config and both hashes
        // under fixed keys that CardDetailFragment reads.
        bundle.putString("store_card", "store_card");
        bundle.putParcelable("PayU Payment Params", mPaymentParams);
        bundle.putParcelable("payuConfig", mPayuConfig);
        bundle.putString("payment_related_details_for_mobile_sdk", mPaymentRelatedDetailsForMobileSdkHash);
        bundle.putString("vas_for_mobile_sdk", mVasForMobileSdkHash);

        Fragment cardDetailFragment = new CardDetailFragment();
        cardDetailFragment.setArguments(bundle);

        // Swaps the host activity's payment_options_layout container and adds the change to the
        // back stack, so back returns to this list.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_from_left,
                        R.anim.slide_out_to_left,
                        R.anim.slide_in_from_right,
                        R.anim.slide_out_to_right)
                .replace(R.id.payment_options_layout, cardDetailFragment, "CardDetailFragment")
                .addToBackStack(null)
                .commit();
    }

    /**
     * This method is used to make payment using a stored card
     * <p/>
     *
     * @param storedCard here a stored card is passed which the user wants to use
     * @param cvv        here cvv number entered by user is passed
     */
    private void makePayment(StoredCard storedCard, String cvv) {
        if (isAdded()) {
            new com.payu.india.Model.PostData();
            // CVV entered by the user
            mPaymentParams.T = cvv;
            // details of the selected stored card
            mPaymentParams.Y = storedCard.f;
            // The other stored-card fields are copied across one to one.
            mPaymentParams.W = storedCard.a;
            mPaymentParams.X = storedCard.b;
            mPaymentParams.U = storedCard.d;
            mPaymentParams.V = storedCard.c;
            try {
                // Post data is built for the "CC" type from the params that connectToPayu filled;
                // a code of 0 is the only value that goes on to the payment screen.
                PostData postData = new com.payu.india.PostParams.b(mPaymentParams, "CC").s();
                if (postData.c == 0) {
                    mPayuConfig.b(postData.b);
                    PayuConfig payuConfig = mPayuConfig;
                    Logger.d("payu4.4.1", "make payment clicked");
                    Intent intent = new Intent(getActivity(), PaymentsActivity.class);
                    intent.putExtra("payuConfig", payuConfig);
                    // Started from the activity with request code 100, so the result is delivered
                    // to the activity's onActivityResult.
                    getActivity().startActivityForResult(intent, 100);
                } else {
                    // A non-zero code shows the post data message and no payment screen opens.
                    Toast.makeText(getActivity(), postData.b, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // Any exception while building the post data is logged and the user stays on this
                // screen.
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }
        }
    }

    /**
     * This method is called when the stored card is deleted
     * <p/>
     *
     * @param payuResponse here payuResponse is passed which is received after deleting a card
     */
    @Override
    public void onDeleteCardApiResponse(PayuResponse payuResponse) {
        if (isAdded()) {
            // The progress dialog opened by deleteCard is closed before the result is shown.
            hideProgressDialog();
            // t is checked for null before the toast and before t.c is read.
            boolean isSuccessful = payuResponse.t != null;
            if (isSuccessful) {
                Toast.makeText(getActivity(), payuResponse.t.b, Toast.LENGTH_LONG).show();
            }
            // A delete counts as successful only when the status object exists and its c value is
            // 0. Both caches are cleared before fetchStoredCards runs, so it goes to the network
            // instead of reading the old list. The selected card is removed and the list redrawn
            // right away, before the new list arrives.
            if (isSuccessful && payuResponse.t.c == 0) {
                mAppSharedPrefs.setPayuPaymentRelatedDetailsResponse("");
                mAppSharedPrefs.setPayuVasResponse("");
                mStoreCards.remove(mSelectedCard);
                setupAdapter();
                fetchStoredCards();
            } else {
                // Also shown after a message toast when the status exists but c is non-zero.
                Toast.makeText(getActivity(), "Error While Deleting Card", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * This method is called when a stored card is fetched
     * <p/>
     *
     * @param payuResponse here payuResponse is passed which is received after fetching stored card
     */
    @Override
    public void onPaymentRelatedDetailsResponse(PayuResponse payuResponse) {
        if (isAdded()) {
            hideProgressDialog();
            Logger.d("debuglogging", TAG + " : onPaymentRelatedDetailsResponse() : payuResponse : " + payuResponse.toString());
            // The status object t is read without a null check here and below.
            Logger.d("debuglogging", TAG + " : onPaymentRelatedDetailsResponse() : responseStatus : " + payuResponse.t.a);
            if (payuResponse.a != null) {
                Logger.d("debuglogging", TAG + " : onPaymentRelatedDetailsResponse() : storedCards : " + payuResponse.a);
            } else {
                Logger.d("debuglogging", TAG + " : onPaymentRelatedDetailsResponse() : storedCards : null");
            }
            // Status matching ignores case, so "success" counts as well.
            if (payuResponse.t.a.equalsIgnoreCase("SUCCESS")) {

                // The whole response is saved as JSON; this is the cache that fetchStoredCards
                // reads next time instead of calling the network.
                mAppSharedPrefs.setPayuPaymentRelatedDetailsResponse(new Gson().toJson(payuResponse));
                // Setting this makes the pending timeout in fetchStoredCards do nothing.
                mPayuResponse = payuResponse;
                mStoreCards = payuResponse.a;

                setupAdapter();

            } else {
                // On any other status the cards already on screen stay as they are and only a
                // toast is shown.
                Toast.makeText(getActivity(), "Error Loading Saved Cards", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * This method is used to dismiss any active progress dialog if the activity is destroyed
     * <p/>
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a still-showing dialog so it does not outlive the fragment.
        hideProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the app-flow tag and the screen-visit event are sent on every resume.
        EventManager.tagAppFlow("Stored Card Screen");
        tagEventForScreenVisit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds one fixed entry before the superclass saves, so the saved bundle always holds at
        // least one key.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    private void tagEventForScreenVisit() {
        HashMap<String, String> screenVisitEvent = new HashMap<>();
        screenVisitEvent.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        EventManager.tagScreenVisitEvent("Payu Stored Card Visited", screenVisitEvent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The screen-visit event is also sent when the fragment becomes visible, apart from
        // onResume.
        if (isVisibleToUser) {
            tagEventForScreenVisit();
        }
    }

    @Override
    public void createOrderPayu(String mPayType) {
        /**
         * Creating create order payu object
         */
        if (isAdded()) {
            // A shipping id of -1 falls back to the billing id: shipping -1 with billing 12 sends
            // 12 for both.
            int mShippingId = AddressUtil.getShipping_id();
            int mBillingId = AddressUtil.getBilling_id();

            if (mShippingId == -1) {
                mShippingId = mBillingId;
            }

            Logger.v("", "Shipping Id: " + mShippingId);
            Logger.v("", "Billing Id: " + mBillingId);

            // Start of the timing that createPayuOrderSuccessful ends and the events report.
            mStartTime = System.currentTimeMillis();
            // Replaces the field with a new dialog that is already shown; hideProgressDialog later
            // closes this instance.
            mProgressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.creating_payu_order), false);
            SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());

            HashMap<String, String> headers = new HashMap<>();

            try {
                headers.put("Token", getString(R.string.token));

                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                Logger.v("", "Device-ID: " + NetworkUtil.getDeviceId(getActivity()));

                // The stored login response holds an "mHeaders" object whose values are arrays;
                // the first element of each becomes a request header. A missing key throws
                // JSONException, which the catch logs, and no request is sent.
                JSONObject jsonObject = new JSONObject(sharedPreferencesManager.getLoginResponse());
                JSONObject mHeaders = jsonObject.getJSONObject("mHeaders");

                headers.put("access-token", mHeaders.getJSONArray("access-token").get(0).toString());

                headers.put("client", mHeaders.getJSONArray("client").get(0).toString());

                headers.put("token-type", mHeaders.getJSONArray("token-type").get(0).toString());
                Logger.v("", "Token-Type: " + mHeaders.getJSONArray("token-type").get(0).toString());

                headers.put("uid", mHeaders.getJSONArray("uid").get(0).toString());
                Logger.v("", "Uid: " + mHeaders.getJSONArray("uid").get(0).toString());

                headers.put("app_source", NetworkUtil.getSource());
                headers.put("app_version", NetworkUtil.getAppVersion());
                headers.put("Sub-App", EventManager.SUB_APP);

                // Body shape is {"order": {...}} with both address ids as strings, the pay type,
                // UTM JSON and the prepaid discount.
                JSONObject mainObject = new JSONObject();

                JSONObject mOrderObject = new JSONObject();
                mOrderObject.put("shipping_address", String.valueOf(mShippingId));
                mOrderObject.put("billing_address", String.valueOf(mBillingId));
                mOrderObject.put("pay_type", mPayType);
                mOrderObject.put("utm", UTMManager.getInstance().getJson());
                mOrderObject.put("prepaid_discount", mAvailablePaymentOptions.getDetails().getPrepaidDiscount());

                mainObject.put("order", mOrderObject);

                Logger.v("ORDERS", "ORDERS: " + mainObject.toString());

                Request request = new Request.RequestBuilder("https://api.shop.example/api/v1/user/orders", Request.RequestTypeEnum.POST)
                        .setHeaders(headers)
                        .setBodyJson(mainObject)
                        .build();

                // The request runs asynchronously; its result arrives in createPayuOrderSuccessful
                // or createPayuOrderFailed.
                mPayuCreateOrderAsync = new PayuCreateOrderAsync(this);
                mPayuCreateOrderAsync.executeTask(new Request[]{request});
            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }
        }
    }

    private void connectToPayu(int mPayuId, double mAmount, String mPayType) {
        // Runs only after createPayuOrderSuccessful has set the flag; otherwise it returns with
        // nothing done.
        if (payuOrderCreated) {
            try {
                HashMap<String, String> mPayuParams = new HashMap<>();

                // Success and failure point to the same response endpoint.
                successUrl = "https://api.shop.example/api/v1/orders/payu_response";
                failureUrl = "https://api.shop.example/api/v1/orders/payu_response";

                // In staging tests with the staging-APK flag both URLs move to the beta host;
                // without the flag, the stored server IP pattern is replaced with the production
                // base.
                if (AppConfig.testForStaging()) {
                    if (new SharedPreferencesManager(Synera.getAppContext()).getStagingApkTest()) {
                        successUrl = successUrl.replaceAll("https://api.shop.example/api/v1/", "https://beta-mobile.shop.example/api/v1/");
                        failureUrl = failureUrl.replaceAll("https://api.shop.example/api/v1/", "https://beta-mobile.shop.example/api/v1/");
                    } else {
                        successUrl = successUrl.replaceAll(mAppSharedPrefs.getServerIp(), "https://api.shop.example/api/v1/");
                        failureUrl = failureUrl.replaceAll(mAppSharedPrefs.getServerIp(), "https://api.shop.example/api/v1/");
                    }
                }

                productInfo = mCreateOrderPayu.getPayuMobileCreateParams().getProductinfo();
                txnId = mCreateOrderPayu.getPayuMobileCreateParams().getTxnid();

                // A null email becomes an empty string, matching what goes into the email entry of
                // the map.
                if (mCreateOrderPayu.getPayuMobileCreateParams().getEmail() == null) {
                    email = "";
                } else {
                    email = mCreateOrderPayu.getPayuMobileCreateParams().getEmail();
                }

                firstName = mCreateOrderPayu.getPayuMobileCreateParams().getFirstname();

                mPayuParams.put("surl", successUrl);
                mPayuParams.put("furl", failureUrl);
                mPayuParams.put("productinfo", mCreateOrderPayu.getPayuMobileCreateParams().getProductinfo());
                mPayuParams.put("txnid", mCreateOrderPayu.getPayuMobileCreateParams().getTxnid());
                mPayuParams.put("email", mCreateOrderPayu.getPayuMobileCreateParams().getEmail() != null ? mCreateOrderPayu.getPayuMobileCreateParams().getEmail() : "");
                mPayuParams.put("firstname", mCreateOrderPayu.getPayuMobileCreateParams().getFirstname());

                // user_credentials is added only when an accountable id exists; otherwise the map
                // has no such entry.
                if (Utils.getAccountableId() != null) {
                    mPayuParams.put("user_credentials", mPaymentParams.a + ":" + Utils.getAccountableId());
                }

                mPayuParams.put("address1", mCreateOrderPayu.getPayuMobileCreateParams().getAddress1());
                mPayuParams.put("address2", mCreateOrderPayu.getPayuMobileCreateParams().getAddress2());
                mPayuParams.put("city", mCreateOrderPayu.getPayuMobileCreateParams().getCity());
                mPayuParams.put("state", mCreateOrderPayu.getPayuMobileCreateParams().getState());
                mPayuParams.put("country", mCreateOrderPayu.getPayuMobileCreateParams().getCountry());
                mPayuParams.put("zipcode", mCreateOrderPayu.getPayuMobileCreateParams().getZipcode());
                mPayuParams.put("phone", mCreateOrderPayu.getPayuMobileCreateParams().getPhone());

                mPayuParams.put("shipping_address1", mCreateOrderPayu.getPayuMobileCreateParams().getShippingAddress1());
                mPayuParams.put("shipping_address2", mCreateOrderPayu.getPayuMobileCreateParams().getShippingAddress2());
                mPayuParams.put("shipping_city", mCreateOrderPayu.getPayuMobileCreateParams().getShippingCity());
                mPayuParams.put("shipping_state", mCreateOrderPayu.getPayuMobileCreateParams().getShippingState());
                mPayuParams.put("shipping_country", mCreateOrderPayu.getPayuMobileCreateParams().getShippingCountry());
                mPayuParams.put("shipping_zipcode", mCreateOrderPayu.getPayuMobileCreateParams().getShippingZipcode());
                mPayuParams.put("shipping_phone", mCreateOrderPayu.getPayuMobileCreateParams().getShippingPhone());

                mProgressDialog.setMessage("Connecting to Payu");

                // The cast truncates toward zero: a total of 499.99 becomes 499, and amountString
                // becomes "499".
                double payment_total = mCreateOrderPayu.getOrderDetails().getTotal();
                int totalAmount = (int) payment_total;

                // Both hashes come from the server response; the vas hash replaces the one from
                // the arguments, so showCardDetailFragment passes the server value.
                mPaymentHash = mCreateOrderPayu.getPayuMobileCreateParams().getHash();
                mVasForMobileSdkHash = mCreateOrderPayu.getPayuMobileCreateParams().getVasForMobileSdk();
                Logger.v("payu4.4.1", "StoredCardFrag : connectToPayu : merchant_ibibo_hash : " + mCreateOrderPayu.getPayuMobileCreateParams().getMerchantIbiboCodes());
                Logger.v("payu4.4.1", "StoredCardFrag : connectToPayu : payment_hash : " + mCreateOrderPayu.getPayuMobileCreateParams().getHash());
                Logger.v("payu4.4.1", "StoredCardFrag : connectToPayu : vas_for_mobile_sdk : " + mCreateOrderPayu.getPayuMobileCreateParams().getVasForMobileSdk());
                Logger.v("payu4.4.1", "StoredCardFrag : connectToPayu : payment_related_details_for_mobile_sdk : " + mCreateOrderPayu.getPayuMobileCreateParams().getPaymentRelatedDetailsForMobileSdk());
                Logger.d("payu4.4.1", "StoredCardFrag : connectToPayu : delete_user_card_hash : " + mCreateOrderPayu.getPayuMobileCreateParams().getDeleteUserCard());
                // The payment-details hash from the order response is stored in shared
                // preferences.
                mAppSharedPrefs.setIbibiHash(mCreateOrderPayu.getPayuMobileCreateParams().getPaymentRelatedDetailsForMobileSdk());
                hideProgressDialog();
                amountString = String.valueOf(totalAmount);
                // Every map entry is also put on the host activity's intent as an extra under the
                // same name.
                for (String str : mPayuParams.keySet()) {
                    getActivity().getIntent().putExtra(str, mPayuParams.get(str));
                }
                // Fills the shared params from the order response; makePayment and
                // CardDetailFragment both read these values, and field g gets the server's payment
                // hash.
                mPaymentParams.c = amountString;
                mPaymentParams.d = productInfo;
                mPaymentParams.b = txnId;
                mPaymentParams.e = successUrl;
                mPaymentParams.f = failureUrl;
                mPaymentParams.n = firstName;
                mPaymentParams.m = email;
                mPaymentParams.v = mCreateOrderPayu.getPayuMobileCreateParams().getAddress1();
                mPaymentParams.w = mCreateOrderPayu.getPayuMobileCreateParams().getAddress2();
                mPaymentParams.x = mCreateOrderPayu.getPayuMobileCreateParams().getCity();
                mPaymentParams.y = mCreateOrderPayu.getPayuMobileCreateParams().getState();
                mPaymentParams.z = mCreateOrderPayu.getPayuMobileCreateParams().getCountry();
                mPaymentParams.A = mCreateOrderPayu.getPayuMobileCreateParams().getZipcode();
                mPaymentParams.t = mCreateOrderPayu.getPayuMobileCreateParams().getPhone();
                mPaymentParams.I = mCreateOrderPayu.getPayuMobileCreateParams().getShippingAddress1();
                mPaymentParams.J = mCreateOrderPayu.getPayuMobileCreateParams().getShippingAddress2();
                mPaymentParams.K = mCreateOrderPayu.getPayuMobileCreateParams().getShippingCity();
                mPaymentParams.L = mCreateOrderPayu.getPayuMobileCreateParams().getShippingState();
                mPaymentParams.M = mCreateOrderPayu.getPayuMobileCreateParams().getShippingCountry();
                mPaymentParams.O = mCreateOrderPayu.getPayuMobileCreateParams().getShippingZipcode();
                mPaymentParams.P = mCreateOrderPayu.getPayuMobileCreateParams().getShippingPhone();
                mPaymentParams.g = mPaymentHash;

                hideProgressDialog();
                // A card tap leads to payment with the chosen card and stored CVV; the new-card
                // button leads to the card form.
                if (isCardClicked) {
                    makePayment(mSelectedCard, cvvString);
                } else {
                    showCardDetailFragment();
                }

            } catch (Exception e) {
                // Any exception, such as a missing section in the order response, is logged and
                // reported with a snackbar.
                e.printStackTrace();
                crashlytics.log(TAG + " Issue Connecting to PayU issue\n" + e.toString());
                Utils.showSnackbar("Issue connecting to Payu", getActivity());
            }
        }
    }

    private void tagEventForPaymentCanceled(String jsonString) {
        OrderPlaceResponse orderPlaceResponse = null;

        try {
            // The string passed in is the create-order response stored in preferences; a null
            // string gives a null object, and invalid JSON jumps to the final catch, so no event
            // is sent.
            orderPlaceResponse = new Gson().fromJson(jsonString, OrderPlaceResponse.class);

            final HashMap<String, Object> clevertapEvent = new HashMap<>();
            clevertapEvent.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

            if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
                clevertapEvent.put("User Name", mAppSharedPrefs.getUserName());
            } else
                clevertapEvent.put("User Name", mAppSharedPrefs.getUserEmail());

            clevertapEvent.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
            // The order total is added only when the parsed response has order details.
            if (orderPlaceResponse != null && orderPlaceResponse.getOrderDetails() != null)
                clevertapEvent.put("Order INR Total", String.valueOf(orderPlaceResponse.getOrderDetails().getLtvTotal()));
            clevertapEvent.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);

            clevertapEvent.put("Payment Method", PaymentActivity.PAYMENT_OPTION);
            // The detailed event is sent only when a response was parsed; each address block has
            // its own try, so a missing address fills its keys with "exception" and the rest still
            // goes out.
            if (orderPlaceResponse != null) {

                try {
                    clevertapEvent.put("Billing City", orderPlaceResponse.getOrderDetails().getBillingAddress().getCity());
                    clevertapEvent.put("Billing Country", orderPlaceResponse.getOrderDetails().getBillingAddress().getCountry());
                    clevertapEvent.put("Billing Pincode", orderPlaceResponse.getOrderDetails().getBillingAddress().getPincode());
                    clevertapEvent.put("Billing State", orderPlaceResponse.getOrderDetails().getBillingAddress().getState());
                } catch (Exception e) {
                    clevertapEvent.put("Billing City", "exception");
                    clevertapEvent.put("Billing Country", "exception");
                    clevertapEvent.put("Billing Pincode", "exception");
                    clevertapEvent.put("Billing State", "exception");

                    CrashReportManager.logException(0, TAG, "Billing Address Exception", e);
                    crashlytics.log(TAG + " Billing Address Exception " + new Gson().toJson(orderPlaceResponse) + "\n" + e.toString());
                }

                try {
                    clevertapEvent.put("Shipping City", orderPlaceResponse.getOrderDetails().getShippingAdderess().getCity());
                    clevertapEvent.put("Shipping Country", orderPlaceResponse.getOrderDetails().getShippingAdderess().getCountry());
                    clevertapEvent.put("Shipping Pincode", orderPlaceResponse.getOrderDetails().getShippingAdderess().getPincode());
                    clevertapEvent.put("Shipping State", orderPlaceResponse.getOrderDetails().getShippingAdderess().getState());
                } catch (Exception e) {
                    clevertapEvent.put("Shipping City", "exception");
                    clevertapEvent.put("Shipping Country", "exception");
                    clevertapEvent.put("Shipping Pincode", "exception");
                    clevertapEvent.put("Shipping State", "exception");

                    CrashReportManager.logException(0, TAG, "Shipping Address Exception", e);
                    crashlytics.log(TAG + " Shipping Address Exception " + new Gson().toJson(orderPlaceResponse) + "\n" + e.toString());
                }

                try {
                    clevertapEvent.put("Order Total", orderPlaceResponse.getOrderDetails().getTotal().toString());
                    clevertapEvent.put("Coupon Used", orderPlaceResponse.getOrderDetails().getCouponUsed() ? "Yes" : "No");
                    // A null coupon code is sent as the text "null".
                    clevertapEvent.put("Coupon Code", orderPlaceResponse.getOrderDetails().getCouponCode() != null ? orderPlaceResponse.getOrderDetails().getCouponCode() : "null");
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashReportManager.logException(0, TAG, "Order Total/Coupon Used/Coupon Code Exception", e);
                    crashlytics.log(TAG + " Order Total/Coupon Used/Coupon Code Exception " + new Gson().toJson(orderPlaceResponse) + "\n" + e.toString());
                }
                if (jsonString != null) {
                    clevertapEvent.put("Response", jsonString);
                }
                EventManager.setClevertapEvents("Payment Cancelled", clevertapEvent);
            }

            // The second event is always built, parsed response or not, and goes to both analytics
            // managers.
            HashMap<String, String> paymentCancelledEvent = new HashMap<>();
            paymentCancelledEvent.put("Event State", "Cancelled");
            clevertapEvent.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            paymentCancelledEvent.put("Email Id", NewEventManager.getEmailId());
            // Login type is checked in a fixed order: Facebook, Google, then email, with a
            // fallback text.
            if (mAppSharedPrefs.getFbLoggedIn()) {
                paymentCancelledEvent.put("Login Info", "Facebook");
            } else if (mAppSharedPrefs.getGoogleLoggedIn()) {
                paymentCancelledEvent.put("Login Info", "Google");
            } else if (mAppSharedPrefs.getEmailLoggedIn()) {
                paymentCancelledEvent.put("Login Info", "Email");
            } else {
                paymentCancelledEvent.put("Login Info", "Could not Identify");
            }

            if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
                paymentCancelledEvent.put("User Name", mAppSharedPrefs.getUserName());
            } else
                paymentCancelledEvent.put("User Name", mAppSharedPrefs.getUserEmail());
            paymentCancelledEvent.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
            // The order amount is added only when the stored response has order details.
            if (orderPlaceResponse != null && orderPlaceResponse.getOrderDetails() != null)
                paymentCancelledEvent.put("Order Amount", String.valueOf(orderPlaceResponse.getOrderDetails().getLtvTotal()));
            paymentCancelledEvent.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
            // Each amount that is not zero adds a tagged entry followed by a space; with symbol
            // "Rs", refund "50", wallet "20" and coupon "SAVE" the result is "mir:Rs50 wal:Rs20
            // cpn:SAVE".
            String offers = "";
            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
                offers = "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";
            }
            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
                offers += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
            }
            if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
                offers += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";
            }

            if (orderPlaceResponse != null && orderPlaceResponse.getOrderDetails() != null) {
                if (orderPlaceResponse.getOrderDetails().getCouponCode() != null) {
                    offers += "cpn:" + orderPlaceResponse.getOrderDetails().getCouponCode();
                }
            }
            // Trimming drops the trailing space, and an empty result is sent as "NA".
            offers = offers.trim();
            if (offers.equals(""))
                offers = "NA";

            paymentCancelledEvent.put("Offers", offers);
            paymentCancelledEvent.put("Response", jsonString);
            paymentCancelledEvent.put("Response Code", String.valueOf(mAppSharedPrefs.getCreateOrderResponseCode()));
            paymentCancelledEvent.put("Payment Method", PaymentActivity.PAY_TYPE);
            try {
                // Each country lookup has its own try, so a missing address sends "exception" for
                // that key only.
                paymentCancelledEvent.put("Billing Country", AddressUtil.getBillingAddress().getCountry());
            } catch (Exception e) {
                paymentCancelledEvent.put("Billing Country", "exception");
            }
            try {
                paymentCancelledEvent.put("Shipping Country", AddressUtil.getShippingAddress().getCountry());
            } catch (Exception e) {
                paymentCancelledEvent.put("Shipping Country", "exception");
            }

            if (orderPlaceResponse != null && orderPlaceResponse.getNumber() != null)
                paymentCancelledEvent.put("Order Number", orderPlaceResponse.getNumber());
            NewEventManager.tagNewEvent("Payment", paymentCancelledEvent);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Payment", paymentCancelledEvent);
        } catch (JsonSyntaxException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void createPayuOrderSuccessful(Response response) {
        try {
            // The creating-order dialog is closed first; connectToPayu opens no new one.
            hideProgressDialog();

            mEndTime = System.currentTimeMillis();
            Logger.v(TAG, "Payu Create Order: " + response.getBody());

            // Body and code are saved so that the back button can build its cancel event from them
            // later.
            mAppSharedPrefs.setCreateOrderResponse(response.getBody());
            mAppSharedPrefs.setCreateOrderResponseCode(response.getResponseCode());

            Gson gson = new Gson();
            mCreateOrderPayu = gson.fromJson(response.getBody(), CreateOrderPayu.class);
            // Set before connectToPayu, which returns without doing anything while the flag is
            // false.
            payuOrderCreated = true;
            // Null order details throw here, and the catch then handles the response as a failed
            // order.
            tageCreateOrderSuccessEvent(response, mCreateOrderPayu.getOrderDetails().getLtvTotal());
            connectToPayu(mPayuId, mAmount, mPayType);
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " PayU Order create response issue " + response.getResponseCode() + "\n" + response.getBody() + "\n" + e.toString());
            // Any exception in parsing, tagging or connecting falls back to the failure handler
            // with the same response.
            createPayuOrderFailed(response);
        }
    }

    private void tageCreateOrderSuccessEvent(Response response, Double ltvTotal) {
        // The Object-valued event is sent under two event names and to Firebase; a second string
        // map below goes to the new event manager and Firebase.
        final HashMap<String, Object> clevertapEvent = new HashMap<>();
        clevertapEvent.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        clevertapEvent.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        clevertapEvent.put("Order INR Total", String.valueOf(ltvTotal));
        clevertapEvent.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        clevertapEvent.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
        clevertapEvent.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
        clevertapEvent.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT));
        clevertapEvent.put("Response", response.getBody());
        clevertapEvent.put("Response Code", "" + response.getResponseCode());
        clevertapEvent.put("Pay Type", PaymentActivity.PAY_TYPE);
        // Elapsed time is mEndTime minus mStartTime, set in createPayuOrderSuccessful and
        // createOrderPayu.
        clevertapEvent.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.setClevertapEvents(EventManager.getCreateOrderSuccessEventTag(), clevertapEvent);
        EventManager.setClevertapEvents("Create Order Success", clevertapEvent);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Create Order Success", clevertapEvent);


        HashMap<String, String> createOrderSuccessEvent = new HashMap<>();
        createOrderSuccessEvent.put("Event State", "Success");
        createOrderSuccessEvent.put("Pay Type", PaymentActivity.PAY_TYPE);
        try {
            // The body is parsed again as an order response only to read the order number.
            OrderPlaceResponse orderPlaceResponse = new Gson().fromJson(response.getBody(), OrderPlaceResponse.class);
            createOrderSuccessEvent.put("Order Number", orderPlaceResponse.getNumber());
        } catch (Exception e) {
            // the order number is left out when the body can't be read
        }

        createOrderSuccessEvent.put("Email Id", NewEventManager.getEmailId());
        if (mAppSharedPrefs.getFbLoggedIn()) {
            createOrderSuccessEvent.put("Login Info", "Facebook");
        } else if (mAppSharedPrefs.getGoogleLoggedIn()) {
            createOrderSuccessEvent.put("Login Info", "Google");
        } else if (mAppSharedPrefs.getEmailLoggedIn()) {
            createOrderSuccessEvent.put("Login Info", "Email");
        } else {
            createOrderSuccessEvent.put("Login Info", "Could not Identify");
        }
        if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
            createOrderSuccessEvent.put("User Name", mAppSharedPrefs.getUserName());
        } else {
            createOrderSuccessEvent.put("User Name", mAppSharedPrefs.getUserEmail());
        }
        createOrderSuccessEvent.put("Order Amount", String.valueOf(ltvTotal));
        createOrderSuccessEvent.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        createOrderSuccessEvent.put("Response", response.getBody());
        createOrderSuccessEvent.put("Response Code", String.valueOf(response.getResponseCode()));
        createOrderSuccessEvent.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        String offers = "";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
            offers = "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";
        }
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
            offers += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
        }
        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
            offers += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";
        }
        // The coupon part comes from the parsed order and is skipped when there is no order or no
        // coupon code.
        if (mCreateOrderPayu != null) {
            if (mCreateOrderPayu.getOrderDetails().getCouponCode() != null) {
                offers += "cpn:" + mCreateOrderPayu.getOrderDetails().getCouponCode();
            }
        }
        offers = offers.trim();
        if (offers.equals(""))
            offers = "NA";
        createOrderSuccessEvent.put("Offers", offers);
        NewEventManager.tagNewEvent("Create Order", createOrderSuccessEvent);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", createOrderSuccessEvent);
    }

    private void tagCreateOrderFailedEvent(Response response) {
        // The whole event build is in one try, so any exception drops the rest of the events and
        // is only logged.
        try {
            HashMap<String, Object> orderFailedEvent = new HashMap<>();
            orderFailedEvent.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

            orderFailedEvent.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
            orderFailedEvent.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
            orderFailedEvent.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
            orderFailedEvent.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
            orderFailedEvent.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));
            orderFailedEvent.put("Response Code", "" + response.getResponseCode());
            orderFailedEvent.put("Response", response.getBody());
            orderFailedEvent.put("Pay Type", PaymentActivity.PAY_TYPE);
            orderFailedEvent.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
            EventManager.setClevertapEvents(EventManager.getCreateOrderFailedEventTag(), orderFailedEvent);
            EventManager.setClevertapEvents("Create Order Failed", orderFailedEvent);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Create Order Failed", orderFailedEvent);

            HashMap<String, String> createOrderFailedEvent = new HashMap<>();
            createOrderFailedEvent.put("Event State", "Failure");
            createOrderFailedEvent.put("Pay Type", PaymentActivity.PAY_TYPE);
            createOrderFailedEvent.put("Email Id", NewEventManager.getEmailId());
            if (mAppSharedPrefs.getFbLoggedIn()) {
                createOrderFailedEvent.put("Login Info", "Facebook");
            } else if (mAppSharedPrefs.getGoogleLoggedIn()) {
                createOrderFailedEvent.put("Login Info", "Google");
            } else if (mAppSharedPrefs.getEmailLoggedIn()) {
                createOrderFailedEvent.put("Login Info", "Email");
            } else {
                createOrderFailedEvent.put("Login Info", "Could not Identify");
            }
            if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
                createOrderFailedEvent.put("User Name", mAppSharedPrefs.getUserName());
            } else
                createOrderFailedEvent.put("User Name", mAppSharedPrefs.getUserEmail());
            // Unlike the success event, the order amount here is the currency symbol joined with
            // ORDER_TOTAL, since no order was parsed.
            createOrderFailedEvent.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
            createOrderFailedEvent.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
            createOrderFailedEvent.put("Response", response.getBody());
            createOrderFailedEvent.put("Response Code", String.valueOf(response.getResponseCode()));
            createOrderFailedEvent.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));

            // Built like the success event's offers but without a coupon part, since there is no
            // parsed order here.
            String offers = "";
            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
                offers = "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";
            }
            if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
                offers += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
            }
            if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
                offers += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";
            }
            offers = offers.trim();
            if (offers.equals(""))
                offers = "NA";
            createOrderFailedEvent.put("Offers", offers);
            NewEventManager.tagNewEvent("Create Order", createOrderFailedEvent);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", createOrderFailedEvent);
        } catch (Exception e) {
            crashlytics.log(new StringBuilder().append("tag create order fail event").append("\n").append(e.toString()).toString());
        }
    }

    @Override
    public void createPayuOrderFailed(Response response) {
        if (isAdded()) {
            hideProgressDialog();
            // Cleared so that connectToPayu stays idle until another order succeeds.
            payuOrderCreated = false;
            // Response code 0 is treated as no connection; only a snackbar is shown and the user
            // can try again.
            if (response.getResponseCode() == 0) {
                Utils.showSnackbar("No Internet Connection.", getActivity());
            } else if (response.getResponseCode() == 422) {
                if (!isAdded())
                    return;
                JSONObject jsonObject = null;
                try {
                    // show the server's errors and go back to the cart
                    jsonObject = new JSONObject(response.getBody());
                    // For 422 the body's "errors" string is shown, the home screen opens on the
                    // Cart tab, the failure is tagged and this activity is finished. If the body
                    // is not JSON with that key, only a log line is written.
                    Toast.makeText(getActivity(), jsonObject.getString("errors"), Toast.LENGTH_LONG).show();

                    Utils.startTabbedHomeActivityWithTarget(getActivity(), "Cart");

                    tagCreateOrderFailedEvent(response);
                    getActivity().finish();

                } catch (JSONException jsone) {
                    jsone.printStackTrace();
                    crashlytics.log(TAG + " Payu Order Failed " + response.getResponseCode() + "\n" + response.getBody() + "\n" + jsone.toString());
                }
            } else {
                // Any other code tags the failure, logs the body and shows a snackbar; the user
                // stays on this screen.
                tagCreateOrderFailedEvent(response);
                crashlytics.log(TAG + " PayU Order Failed" + response.getBody() + "\n");
                Utils.showSnackbar("Failed to create Payu Order", getActivity());
                HashMap<String, Object> errorBundle = new HashMap<>();
                errorBundle.put("Response Code", response.getResponseCode());
                errorBundle.put("Response Body", response.getBody());
            }
        }

    }
}
