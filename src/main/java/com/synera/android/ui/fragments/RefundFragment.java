/*
 * Runs the last step of a product return, or a standalone bank details form. It lets the user pick
 * a refund method, collects and checks bank account details, and sends the return to the server.
 * Bank data loads in stages, each through an async loader whose success and failure callbacks
 * refill two searchable spinners: first the user's saved details, then the full bank list when
 * none are saved or the user asks for more, then branches for a bank, then the IFSC for a bank and
 * branch. The mSaved* fields hold the last server-confirmed values, and the current entries are
 * compared against them. On submit, the fragment validates, may re-verify changed details, may
 * send eligible cash-on-delivery refunds through an OTP dialog, and then sends a JSON body with
 * Volley.
 */
package com.synera.android.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.BankDetailsVerificationAsync;
import com.synera.android.async.BankListAsync;
import com.synera.android.async.IFSCAsync;
import com.synera.android.async.UserBankListAsync;
import com.synera.android.async.wallet.BranchesAsync;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.OrderReturns.ReturnSuccess;
import com.synera.android.models.banks.BankDetail;
import com.synera.android.models.banks.BanksList;
import com.synera.android.models.banks.BranchesList;
import com.synera.android.models.banks.UserBankDetails;
import com.synera.android.models.banks.fetchIFSCfromBranch;
import com.synera.android.models.orders.LineItem;
import com.synera.android.models.orders.Order;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.VolleySingleton;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.BankFormActivity;
import com.synera.android.ui.activities.OrdersActivity;
import com.synera.android.ui.activities.ReturnProductsDetailActivity;
import com.synera.android.ui.activities.ReturnSuccessActivity;
import com.synera.android.ui.widgets.CustomSearchableSpinner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RefundFragment extends Fragment implements UserBankListAsync.UserBankDetailsLoader, BankListAsync.BankListLoader, BranchesAsync.BranchesLoader, IFSCAsync.IFSCLoader, BankDetailsVerificationAsync.BankDetailsVerifier,CashgramDialogFragment.OtpVerifyClickListener {

  private final String TAG = "RefundFragment";
  /**
   * Order parsed from the "Orders" argument. It is set only when the return activity hosts the
   * fragment, and every cashgram eligibility check reads it.
   */
  Order mOrders;
  private Context mContext;
  /**
   * Labels for the dynamically built radio buttons. Each button's id is its index in this array,
   * so the change listener maps checkedId straight back to a label.
   */
  private String[] mRefundTypes;
  /**
   * Label of the chosen refund method, compared case-insensitively with "refund" to decide whether
   * bank details apply. It stays empty until a radio button is checked, and isValid rejects that
   * state in the return flow.
   */
  private String mRefundType = "";
  private ProgressDialog mProgressDialog;
  private RippleView mSubmitRippleView;
  private View mView;
  private RadioGroup mRefundTypeRadioGroup;
  private SharedPreferencesManager mSharedPreferencesManager;
  private String mOrderId = "";
  /**
   * Request body for the next submission. One of the create*ReturnObject methods rebuilds it from
   * scratch just before each send, so nothing from an earlier attempt survives.
   */
  private JSONObject mReturnObject;
  private RippleView mNextRippleView;
  private RippleView mPrevRippleView;
  private Gson gson;
  private ArrayList<LineItem> mSelectedReturnableProducts;
  private ReturnSuccess mReturnSuccess;
  private String mSource = "";
  /**
   * Wall-clock milliseconds. Each event reports end minus start as "Number of milliseconds Taken",
   * so a start must be stamped before its end is read.
   */
  private double mReturnEndTime;
  private double mReturnStartTime;
  private double mBankDetailsEndTime;
  private double mBankDetailsStartTime;
  private String mReturnId = "";
  private boolean mIsAccountNumberEditTextFocus = false;
  private boolean mIsIfscCodeEditTextFocus = false;
  private CustomSearchableSpinner mBankNameSearchableSpinner;
  private CustomSearchableSpinner mBranchNameSearchableSpinner;
  private BankListAsync mBankListAsync;
  private BanksList mBankList;
  private ArrayList<String> mBankNamesList;
  /**
   * Runs parallel to mBankNamesList: index i in both lists is the same bank. Every add, remove or
   * clear must touch both, or a selection would read another bank's account number length.
   */
  private ArrayList<BankDetail> mBankDetaisList;
  /**
   * Currently selected bank name, which may also be a placeholder entry such as "Select Bank",
   * "Load More" or "Retry".
   */
  private String mBankName = "";
  private String mPrevBankName = "";
  private BranchesList mBranchesList;
  /**
   * Backing list of the branch spinner. Besides real branch names it can hold the placeholders
   * "Select Branch", "Load More" and "Retry", which the selection handler treats as commands.
   */
  private ArrayList<String> mBranchNamesList;
  private BranchesAsync mBranchesAsync;
  private String mBranchName = "";
  private EditText mIfscCodeEditText;
  private String mAccountHolderName = "";
  private EditText mAccountHolderNameEditText;
  private String mAccountNumber = "";
  private EditText mAccountNumberEditText;
  /**
   * Trimmed, upper-cased mirror of the IFSC field, kept current by that field's TextWatcher.
   */
  private String mIfscCode = "";
  private fetchIFSCfromBranch mFetchedIFSCfromBranch;
  private IFSCAsync mIFSCAsync;
  private EditText mBranchNameEditText;
  private int mBankNamePosition = 0;
  private int mBranchNamePosition = 0;
  /**
   * Last bank details confirmed by the server, from the saved-record fetch or a 200 verification.
   * Current values are compared with these to skip re-verification and to refill fields when the
   * saved bank is picked again; only these are sent in return bodies.
   */
  private String mSavedBankName = "";
  private String mSavedBranchName = "";
  private String mSavedIfscCode = "";
  private String mSavedAccountHolderName = "";
  private String mSavedAccountNumber = "";
  /**
   * Reason for the last failed isValid call, shown in a toast by the button handlers. It is
   * cleared when validation passes.
   */
  private String mErrorMessage = "";
  private RelativeLayout mBankNameSpinnerLayout;
  private RelativeLayout mBranchNameSpinnerLayout;
  private ScrollView mBankDetailsScrollView;
  private UserBankListAsync mUserBankListAsync;
  /**
   * True once the saved-record request has answered, with data or with 204. The refund listener
   * and the countdown use it to avoid loading twice.
   */
  private boolean mIsUserBankDetailFetched = false;
  /**
   * Chooses PUT over POST when verifying bank details. It is set when a saved record arrives and
   * reset when verification answers 204, so the retry creates the record.
   */
  private boolean mIsUserBankDetailPresent = false;
  private LinearLayout mRefundTypesLayout;
  private LinearLayout mBankDetailsLayout;
  private BankDetailsVerificationAsync mBankDetailsVerificationAsync;
  private UserBankDetails mUserBankDetails;
  private View mProgressIndicatorView;
  /**
   * Cleared when the spinner is rebuilt from details kept by the activity. The selection event
   * from that rebuild then refetches no branches, and a handler turns the flag back on one second
   * later.
   */
  private boolean mShouldLoadBranches = true;
  private boolean mShouldLoadIfscCode = true;
  private boolean mShouldDisableAccountNumberMaxCounter = true;
  private Snackbar snackbar;
  private boolean mShouldVerifyBankDetails = true;
  private TextInputLayout mAccountNumberTextInputLayout;
  private TextInputLayout mIfscCodeTextInputLayout;
  private TextInputLayout mBranchNameTextInputLayout;

  /**
   * Suppresses the failure toast on the first failed bank list load while the network is up. Later
   * failures show it.
   */
  private boolean mShowBankListLoadFailToast = false;
  /**
   * Set when "Load More" is picked, so the spinner opens itself again once the longer list is
   * bound. The spinner setters clear it after one use.
   */
  private boolean mOpenSpinner = false;
  private LinearLayout mPrevNextLayout;
  private LinearLayout mSubmitLayout;
  /**
   * Number of return images in the last built body. It scales the request timeout and is counted
   * as at least one.
   */
  private int mNumberOfImages = 0;
  /**
   * Sum of price times return quantity as a decimal string. The cashgram checks parse it back with
   * Integer.parseInt, so it must hold a whole number.
   */
  String mTotalPRice = "";
  private boolean mRequireBankInfo;
  private FirebaseAnalytics mfirebaseAnalytics;
  private View mKeyboardHackFooterView;

  /**
   * Builds the body that updates an existing return. It carries only the five confirmed bank
   * fields under "return", taken from the mSaved* copies, so text typed after the last
   * verification is not sent.
   */
  private void createBankDetailsReturnObject() throws JSONException {
    mReturnObject = new JSONObject();

    JSONObject jsonObject = new JSONObject();
    jsonObject.put("bank_name", mSavedBankName);
    jsonObject.put("branch", mSavedBranchName);
    jsonObject.put("ifsc_code", mSavedIfscCode);
    jsonObject.put("account_holder_name", mSavedAccountHolderName);
    jsonObject.put("account_number", mSavedAccountNumber);

    mReturnObject.put("return", jsonObject);
  }

  /**
   * Builds the create-return body from the products the activity has marked as selected. Items are
   * grouped by designer twice: as line item id lists under "return", and as full per-item
   * attributes under "return_designer_order". Bank fields are added only for a refund, and phone
   * number and OTP only when both are non-empty. It also recounts mNumberOfImages for the request
   * timeout.
   */
  private void createProductsReturnObject(String mobilenumber, String otp) throws JSONException {
    // Reset before counting, so a resubmission does not add to the previous count.
    mNumberOfImages = 0;
    ReturnProductsDetailActivity returnProductsDetailActivity = (ReturnProductsDetailActivity) getActivity();
    mSelectedReturnableProducts = ReturnProductsDetailActivity.getSelectedReturnableProductsList();


    mReturnObject = new JSONObject();

    // A set gives each designer exactly one group. Both grouping loops below iterate this same
    // unchanged set, so they visit designers in the same order, though that order is not the
    // selection order.
    HashSet<String> designerIds = new HashSet<>();
    String returnNotes = "";
    for (LineItem lineItem : mSelectedReturnableProducts) {
      designerIds.add(lineItem.getDesignerId());
      // When several items carry a comment, the last non-blank one wins. For example comments "",
      // "torn" and "wrong size" give notes "wrong size".
      if (lineItem.getReturnComment() != null && !lineItem.getReturnComment().trim().isEmpty()) {
        returnNotes = lineItem.getReturnComment();
      }
    }
    Logger.d("debuglogging", TAG + " : startReturn() : designer ids : " + designerIds.toString());

    JSONObject returnObject = new JSONObject();
    returnObject.put("notes", returnNotes);
    // The return-level reason comes from the first selected item only, so the selection must not
    // be empty here.
    returnObject.put("reason", mSelectedReturnableProducts.get(0).getReturnReason());
    returnObject.put("order_id", mOrderId);

    // Bank fields go in only when the refund type is "refund", and they are the confirmed mSaved*
    // values.
    if (mRefundType.trim().equalsIgnoreCase("refund")) {
      returnObject.put("bank_name", mSavedBankName);
      returnObject.put("branch", mSavedBranchName);
      returnObject.put("ifsc_code", mSavedIfscCode);
      returnObject.put("account_holder_name", mSavedAccountHolderName);
      returnObject.put("account_number", mSavedAccountNumber);
    }

    JSONArray returnDesignerOrders = new JSONArray();
    int i = 0;
    // Items A and B from designer 7 and item C from designer 9 give two groups: 7 with line item
    // ids [A, B] and 9 with [C].
    for (String designerId : designerIds) {
      JSONObject designerOrderObject = new JSONObject();
      designerOrderObject.put("designer_id", designerId);

      JSONArray lineItemIds = new JSONArray();
      int j = 0;
      for (LineItem lineItem : mSelectedReturnableProducts) {
        if (designerId.equals(lineItem.getDesignerId())) {
          lineItemIds.put(j, lineItem.getLineItemId());
          j++;
        }
      }
      designerOrderObject.put("line_item_ids", lineItemIds);
      returnDesignerOrders.put(i, designerOrderObject);
      i++;
    }

    returnObject.put("return_designer_orders_attributes", returnDesignerOrders);

    JSONObject requestObject = new JSONObject();
    JSONArray rdoAttributesArray = new JSONArray();
    int k = 0;
    // Second pass over the same groups. Each item carries its line item id, design id, return
    // quantity and reason, plus an image when one is attached.
    for (String designerId : designerIds) {
      JSONObject rdoAttributesObject = new JSONObject();
      rdoAttributesObject.put("designer_id", designerId);
      JSONArray lineItemsAttrbutesArray = new JSONArray();
      int l = 0;
      for (LineItem lineItem : mSelectedReturnableProducts) {
        if (designerId.equals(lineItem.getDesignerId())) {
          JSONObject lineItemsAttributesObject = new JSONObject();
          lineItemsAttributesObject.put("id", lineItem.getLineItemId());
          lineItemsAttributesObject.put("design_id", lineItem.getDesignId());
          lineItemsAttributesObject.put("return_quantity", lineItem.getReturnQuantity());
          lineItemsAttributesObject.put("return_reason", lineItem.getReturnReason());


          // An image goes into the item only when its content and file name are both non-empty.
          // Each attached image raises mNumberOfImages, which lengthens the submission timeout.
          if (lineItem.getReturnImage() != null
              && lineItem.getReturnImage().getContent() != null && !lineItem.getReturnImage().getContent().isEmpty()
              && !lineItem.getReturnImage().getFilename().isEmpty()) {
            JSONObject returnImageObject = new JSONObject();
            Logger.d("debuglogging", TAG + " : startReturn() : filename : " + lineItem.getReturnImage().getFilename());
            returnImageObject.put("filename", lineItem.getReturnImage().getFilename());
            returnImageObject.put("content", lineItem.getReturnImage().getContent());
            returnImageObject.put("content_type", lineItem.getReturnImage().getContent_type());

            lineItemsAttributesObject.put("return_image", returnImageObject);
            mNumberOfImages++;
          }
          lineItemsAttrbutesArray.put(l, lineItemsAttributesObject);
          l++;
        }
      }
      rdoAttributesObject.put("line_items_attributes", lineItemsAttrbutesArray);
      rdoAttributesArray.put(k, rdoAttributesObject);
      k++;
    }

    requestObject.put("return_type", mRefundType);
    requestObject.put("rdo_attributes", rdoAttributesArray);

    // Only VerifyOtp passes a phone number and OTP. startReturn passes empty strings, so these
    // keys are left out.
    if (!mobilenumber.isEmpty() && !otp.isEmpty()) {
      requestObject.put("verified_phone_number", mobilenumber);
      requestObject.put("otp", otp);
    }
    mReturnObject.put("return", returnObject);
    mReturnObject.put("return_designer_order", requestObject);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    Logger.d("debuglogging", TAG + " : onCreate()");
    super.onCreate(savedInstanceState);
    // mContext is already set here, because the framework calls onAttach before onCreate.
    mSharedPreferencesManager = new SharedPreferencesManager(mContext);
  }

  @Override
  public void onAttach(Context context) {
    mContext = context;
    super.onAttach(context);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_refund, container, false);
    // Asks the input method service to hide the soft keyboard for the window of the newly inflated
    // view.
    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
    return mView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The host activity selects the mode. The return flow's arguments carry refund types, order id
    // and number, and the order as JSON. Any other host passes a return id, and that pending
    // return is updated instead.
    if (getActivity() instanceof ReturnProductsDetailActivity) {
      mRefundTypes = getArguments().getStringArray("Refund Types");
      mOrderId = getArguments().getString("Order ID");
      mSource = "New Return";
      mOrderNumber = getArguments().getString("Order_Number");
      mOrders = new Gson().fromJson(getArguments().getString("Orders"), Order.class);
    } else {
      mReturnId = getArguments().getString("Return Id");
      mSource = "Pending Return";
    }
    // Read in both modes. In the return flow it decides whether choosing "refund" shows and
    // validates the bank form.
    mRequireBankInfo = getArguments().getBoolean("Require Bank Info");
    // Start with empty lists. getSavedBankDetails, run inside initViews, may replace them with
    // lists the activity kept from an earlier visit.
    mBankNamesList = new ArrayList<>();
    mBankDetaisList = new ArrayList<>();
    mBranchNamesList = new ArrayList<>();
    initViews();
    Log.e("mRefundTypes", " : " + mRefundTypes);
  }

  /**
   * Order matters. initBottomLayout finds the scroll view that the refund listener scrolls, and
   * getSavedBankDetails must restore lists and values before initBankDetails binds them. The bank
   * form is then hidden in every mode.
   */
  private void initViews() {
    setupUI(mView);
    initProgressDialog();
    initBottomLayout();
    getSavedBankDetails();
    initRefundTypes();
    initBankDetails();
    mBankDetailsLayout.setVisibility(View.GONE);
  }

  /**
   * Walks the whole view tree recursively and gives a touch listener to every view that is not a
   * text field or searchable spinner.
   */
  private void setupUI(View view) {
    // Touching anything other than an input field hides the soft keyboard
    if (!(view instanceof EditText) && !(view instanceof CustomSearchableSpinner)) {
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          Utils.hideSoftKeyboard(getActivity());
          // Returning false leaves the touch unconsumed, so the view's own click and scroll
          // handling still runs.
          return false;
        }
      });
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        setupUI(((ViewGroup) view).getChildAt(i));
      }
    }
  }

  private void initProgressDialog() {
    mProgressDialog = new ProgressDialog(mContext);
  }

  /**
   * The return flow builds the refund method choice and reveals the bank form on demand. Other
   * hosts skip the choice and load bank details straight away.
   */
  private void initRefundTypes() {
    mRefundTypesLayout = (LinearLayout) mView.findViewById(R.id.refund_types_layout);
    mBankDetailsLayout = (LinearLayout) mView.findViewById(R.id.bankDetailsLayout);

    if (getActivity() instanceof ReturnProductsDetailActivity) {
      mRefundTypesLayout.setVisibility(View.VISIBLE);

      mRefundTypeRadioGroup = (RadioGroup) mView.findViewById(R.id.refundTypeRadioGroup);

      // One shared layout params object, with a 50 px bottom margin, is reused for every button.
      RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(this.getActivity().getBaseContext(), null);
      rprms.setMargins(0, 0, 0, 50);

      for (int i = 0; i < mRefundTypes.length; i++) {
        AppCompatRadioButton btn = new AppCompatRadioButton(getActivity());
        btn.setText(mRefundTypes[i]);
        // Ids start at 0 and equal the array index, which the listener relies on to look up the
        // label.
        btn.setId(i);
        btn.setLayoutParams(rprms);
        mRefundTypeRadioGroup.addView(btn);
      }
      Log.d("Checkbox", "" + mRefundTypes);
      mRefundTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
          try {
            Logger.d("debuglogging", TAG + " : initRefundTypes() : onCheckedChanged() : checkedId : " + checkedId);
            mRefundType = mRefundTypes[checkedId];
            // The total is recomputed on every change from the activity's static selection. For
            // example, two items priced "500" with quantities 1 and 2 give 500 + 1000 = 1500. A
            // price that is not a whole number throws NumberFormatException, and the catch below
            // ends the handler.
            int mTotalPrice = 0;
            ArrayList<LineItem> mSelectedReturnableProductsList = ReturnProductsDetailActivity.mSelectedReturnableProductsList;
            if (mSelectedReturnableProductsList != null) {
              for (LineItem item : mSelectedReturnableProductsList) {
                mTotalPrice = mTotalPrice + (Integer.parseInt(item.getPrice()) * item.getReturnQuantity());
              }
              mTotalPRice = mTotalPrice + "";
              Log.e("mTotalPRice", mTotalPRice + "");
            }

            // A refund needs bank details unless the order qualifies for a cashgram. It qualifies
            // with an enabled config, currency symbol "rs", a total below the configured maximum
            // and cash-on-delivery payment. Qualifying orders keep the form hidden, because the
            // OTP dialog takes its place.
            if (mRequireBankInfo && mRefundType.equalsIgnoreCase("refund")) {
              if (mOrders!=null && mOrders.getCashgram_config()!=null && mOrders.getCashgram_config().getEnable() && mOrders.getSymbol().equalsIgnoreCase("rs")
                      && Integer.parseInt(mTotalPRice)<mOrders.getCashgram_config().getMax_refund_amount() && mOrders.getPayType().equalsIgnoreCase("cash On delivery")) {

                mBankDetailsLayout.setVisibility(View.GONE);
              } else {
                mBankDetailsLayout.setVisibility(View.VISIBLE);
                // Scrolls down by 1000 dp converted to pixels, so the newly shown form comes into
                // view.
                int swipeY = DensityUtils.getPxFromDp(1000);
                mBankDetailsScrollView.smoothScrollBy(0, swipeY);

                // Loads bank details once, and again only if an earlier attempt left the bank list
                // empty.
                if (!mIsUserBankDetailFetched || mBankNamesList.size() == 0) {
                  getUserBankDetails();
                }


              }
            } else {
              // Other refund types need no bank details, so the form and any retry snackbar are
              // hidden.
              mBankDetailsLayout.setVisibility(View.GONE);
              hideSnackbar();
            }
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }
        }
      });
    } else {
      // Without a method choice, bank details are always needed, so loading starts at once unless
      // banks are already present.
      mRefundTypesLayout.setVisibility(View.GONE);
      if (!mIsUserBankDetailFetched || mBankNamesList.size() == 0) {
        getUserBankDetails();
      }
    }
  }

  /**
   * Restores the bank form from the state the return activity kept when the user paged back (see
   * saveBankDetails), so coming back to this page needs no refetch. Nothing is restored when the
   * activity holds no bank names.
   */
  private void getSavedBankDetails() {
    if (getActivity() instanceof ReturnProductsDetailActivity) {
      if (((ReturnProductsDetailActivity) getActivity()).getmSelectedBankNamesList().size() > 0) {
        mBankNamesList = ((ReturnProductsDetailActivity) getActivity()).getmSelectedBankNamesList();

        Logger.d("debuglogging", TAG + " : getSavedBankDetails() : bank names list size : " + mBankNamesList.size());
        mBankDetaisList = ((ReturnProductsDetailActivity) getActivity()).getmSelectedBankDetailsList();
        mPrevBankName = mBankName = ((ReturnProductsDetailActivity) getActivity()).getmSelectedBankName();
        mBankNamePosition = ((ReturnProductsDetailActivity) getActivity()).getmSelectedBankNamePosition();
        mBranchNamesList = ((ReturnProductsDetailActivity) getActivity()).getmSelectedBranchNamesList();

        Logger.d("debuglogging", TAG + " : getSavedBankDetails() : branch names list size : " + mBranchNamesList.size());
        mBranchName = ((ReturnProductsDetailActivity) getActivity()).getmSelectedBranchName();
        mBranchNamePosition = ((ReturnProductsDetailActivity) getActivity()).getmSelectedBranchNamePosition();

        Logger.d("debuglogging", TAG + " : getSavedBankDetails() : branch name position : " + mBranchNamePosition);

        mIfscCode = ((ReturnProductsDetailActivity) getActivity()).getmSelectedIfscCode();
        mAccountHolderName = ((ReturnProductsDetailActivity) getActivity()).getmSelectedAccountHoldersName();
        mAccountNumber = ((ReturnProductsDetailActivity) getActivity()).getmSelectedAccountNumber();
      }
    }
  }

  /**
   * The return flow is a pager step with previous and next buttons. Other hosts get a single
   * submit button.
   */
  private void initBottomLayout() {
    mBankDetailsScrollView = (ScrollView) mView.findViewById(R.id.bank_details_scrollview);
    mBankDetailsScrollView.setSmoothScrollingEnabled(true);
    mPrevNextLayout = (LinearLayout) mView.findViewById(R.id.prev_next_layout);
    mSubmitLayout = (LinearLayout) mView.findViewById(R.id.submit_layout);
    if (getActivity() instanceof ReturnProductsDetailActivity) {
      mSubmitLayout.setVisibility(View.GONE);
      mPrevNextLayout.setVisibility(View.VISIBLE);
      initPrevButton();
      initNextButton();
    } else {
      mSubmitLayout.setVisibility(View.VISIBLE);
      initSubmitButton();
    }
  }

  private void initSubmitButton() {
    Logger.d("debuglogging", TAG + " : initSubmitButton()");
    mSubmitRippleView = (RippleView) mView.findViewById(R.id.submit_rippleview);
    mSubmitRippleView.setVisibility(View.VISIBLE);
    // Submit path for non-return hosts. It validates first, then verifies changed details in the
    // bank form activity. Otherwise eligible refunds open the OTP dialog, and everything else is
    // submitted with the confirmed values.
    mSubmitRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        Logger.d("debuglogging", TAG + " : initSubmitButton() : submit button clicked");
        if (isValid()) {
          // Only the bank form activity verifies here. Other hosts submit the already confirmed
          // mSaved* values directly.
          if (getActivity() instanceof BankFormActivity && shouldVerifyBankDetails()) {
            verifyBankDetails();
          } else {
            if (mRefundType.equalsIgnoreCase("refund")) {
              if (mOrders!=null && mOrders.getCashgram_config()!=null && mOrders.getCashgram_config().getEnable() && mOrders.getSymbol().equalsIgnoreCase("rs")
                      && Integer.parseInt(mTotalPRice)<mOrders.getCashgram_config().getMax_refund_amount() && mOrders.getPayType().equalsIgnoreCase("cash On delivery")) {

                showCashgramDialog();
                return;
              }
            }
            startReturn();
          }
        } else {
          Logger.d("debuglogging", TAG + " : initSubmitButton() : error : " + mErrorMessage);
          // Each failing isValid check leaves its message in mErrorMessage. The generic text
          // covers the case where the message is blank.
          if (!mErrorMessage.trim().isEmpty()) {
            Toast.makeText(mContext, mErrorMessage, Toast.LENGTH_LONG).show();
          } else {
            Toast.makeText(mContext, "All fields are mandatory", Toast.LENGTH_LONG).show();
          }
        }
      }
    });
  }

  private void initNextButton() {
    mNextRippleView = (RippleView) mView.findViewById(R.id.next_ripple_view);
    mNextRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {

        try {
          // Cashgram eligibility is checked before validation. A qualifying refund therefore opens
          // the OTP dialog without any bank details being entered.
          if (mRefundType.equalsIgnoreCase("refund")) {

            if (mOrders != null && mOrders.getCashgram_config() != null && mOrders.getCashgram_config().getEnable() && mOrders.getSymbol().equalsIgnoreCase("rs")
                    && Integer.parseInt(mTotalPRice) < mOrders.getCashgram_config().getMax_refund_amount() && mOrders.getPayType().equalsIgnoreCase("cash On delivery")) {
              showCashgramDialog();
              return;
            }
          }

          if (isValid()) {
            // Verification runs only when bank info is required for a refund and some value
            // differs from its confirmed copy. onBankDetailsVerified then carries on to the
            // submission.
            if (mRequireBankInfo && mRefundType.equalsIgnoreCase("refund") && shouldVerifyBankDetails()) {
              verifyBankDetails();
            } else {
              startReturn();
            }
          } else {
            Logger.d("debuglogging", TAG + " : initNextButton() : error : " + mErrorMessage);
            if (!mErrorMessage.trim().isEmpty()) {
              Toast.makeText(mContext, mErrorMessage, Toast.LENGTH_LONG).show();
            } else {
              Toast.makeText(mContext, "All fields are mandatory", Toast.LENGTH_LONG).show();
            }
          }
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    });
  }


  /**
   * Opens the OTP dialog for this order number, with this fragment as its listener. A completed
   * verification comes back through VerifyOtp, which submits the return.
   */
  private void showCashgramDialog() {
    try {
      CashgramDialogFragment dialog=CashgramDialogFragment.newInstance(mOrderNumber,this);

      dialog.show(getActivity().getSupportFragmentManager(),"");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Going back first stores the bank form state in the activity, so getSavedBankDetails can
   * restore it when this page is built again.
   */
  private void initPrevButton() {
    mPrevRippleView = (RippleView) mView.findViewById(R.id.prev_ripple_view);
    mPrevRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        saveBankDetails();
        ReturnProductsDetailActivity.onPrevButtonClicked();
      }
    });
  }

  /**
   * Requests the full bank list with the logged-in user's headers, taking the first element of
   * each array under "mHeaders" in the stored login response. Any failure while building the
   * request, such as no stored login, is treated as a failed load, so the spinner still gets
   * fallback entries.
   */
  @Override
  public void getBanks() {
    try {
      HashMap<String, String> headers = new HashMap<>();
      JSONObject loginResponseJson = new JSONObject(mSharedPreferencesManager.getLoginResponse());
      JSONObject loginHeadersJson = loginResponseJson.getJSONObject("mHeaders");
      headers.put("Token", getString(R.string.token));
      headers.put("access-token", loginHeadersJson.getJSONArray("access-token").get(0).toString());
      headers.put("client", loginHeadersJson.getJSONArray("client").get(0).toString());
      headers.put("token-type", loginHeadersJson.getJSONArray("token-type").get(0).toString());
      headers.put("uid", loginHeadersJson.getJSONArray("uid").get(0).toString());
      headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
      headers.put("app_source", NetworkUtil.getSource());
      headers.put("app_version", NetworkUtil.getAppVersion());
      headers.put("Sub-App", EventManager.SUB_APP);

      String banksListUrl = "https://api.store.example/api/v1/banks";
      Logger.d("debuglogging", TAG + " : getBanks() : request url : " + banksListUrl);
      Logger.d("debuglogging", TAG + " : getBanks() : request headers : " + headers.keySet().toString());

      com.synera.android.network.Request request = new com.synera.android.network.Request.RequestBuilder(banksListUrl, com.synera.android.network.Request.RequestTypeEnum.GET).setHeaders(headers).build();
      mBankListAsync = new BankListAsync(RefundFragment.this);
      mBankListAsync.execute(request);
      // The dialog opens after the task starts. Both list callbacks dismiss it.
      showProgressDialog("Loading Banks List...");
    } catch (Exception e) {
      Logger.d("debuglogging", TAG + " : getBanks() : exception : " + e.toString());
      CrashReportManager.logException(TAG + " : getBanks()\n" + e.toString());
      onBankListFailed(null);
    }
  }

  /**
   * Rebinds the bank spinner to mBankNamesList, restores the remembered position and installs the
   * selection logic. Placeholder entries in the list act as commands: "Select Bank" disables the
   * fields, "Load More" fetches the full list, and "Retry" restarts from the saved details.
   */
  private void setBankNameSpinner() {
    Logger.d("debuglogging", TAG + " : setBankNameSpinner() : bank names list : " + mBankNamesList.toString());
    Logger.d("debuglogging", TAG + " : setBankNameSpinner() : should load branches : " + mShouldLoadBranches);
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, mBankNamesList);
    mBankNameSearchableSpinner.setAdapter(adapter);
    mBankNameSearchableSpinner.setSelection(mBankNamePosition, false);
    if (mOpenSpinner) {
      // A synthetic ACTION_UP touch opens the searchable dialog, so after "Load More" the user
      // lands straight in the longer list. The flag is cleared so this happens once.
      mBankNameSearchableSpinner.onTouch(mView, MotionEvent.obtain(1, 1, MotionEvent.ACTION_UP, 1, 1, 1));
      mOpenSpinner = false;
    }
    mBankNameSearchableSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Resets the static flag that marks a searchable spinner dialog as open.
        CustomSearchableSpinner.isSearchableSpinnerDialogOpen = false;

        mBankName = mBankNamesList.get(position);
        Logger.d("debuglogging", TAG + " : setBankNameSpinner() : onItemSelected() : bank name : " + mBankName);
        Logger.d("debuglogging", TAG + " : setBankNameSpinner() : onItemSelected() : prev bank name : " + mPrevBankName);


        // The length rule comes from the details entry at the same index, which is why both lists
        // must stay aligned. A value of 0 means no length rule.
        mAccountNumberLength = mBankDetaisList.get(position).getAccountNoLength();
        mBankNamePosition = position;
        // Picking the saved bank, with the branch saved, a placeholder or empty, restores every
        // saved value. An empty branch list becomes [saved branch, "Load More"], so the saved
        // branch shows without a network call.
        if (mBankName.equals(mSavedBankName) && (mBranchName.equals(mSavedBranchName) || mBranchName.equalsIgnoreCase("select branch") || mBranchName.isEmpty())) {

          if (mBranchNamesList == null) {
            mBranchNamesList = new ArrayList<String>();
          }
          if (mBranchNamesList.size() == 0) {
            mBranchNamesList.add(mSavedBranchName);
            mBranchNamesList.add("Load More");
            mBranchNamePosition = 0;
          }
          mIfscCodeEditText.setEnabled(true);
          mAccountNumberEditText.setEnabled(true);
          mAccountHolderNameEditText.setEnabled(true);
          mBranchNameEditText.setEnabled(true);
          mBranchNameEditText.setText(mSavedBranchName);
          mIfscCodeEditText.setText(mSavedIfscCode);
          mAccountNumberEditText.setText(mSavedAccountNumber);
          mAccountHolderNameEditText.setText(mSavedAccountHolderName);

          mBranchNameEditText.clearFocus();
          mIfscCodeEditText.clearFocus();
          mAccountNumberEditText.clearFocus();
          mAccountHolderNameEditText.clearFocus();
        } else if (mShouldLoadBranches) {
          mBankNamePosition = position;
          mBranchNamePosition = 0;
          // Placeholder picked: the fields are cleared, unfocused and disabled, and the length
          // rule is dropped until a real bank is chosen.
          if (mBankName.equalsIgnoreCase("select bank")) {
            mOpenSpinner = false;
            mAccountNumberLength = 0;
            mIfscCodeEditText.setText("");
            mAccountNumberEditText.setText("");
            mAccountHolderNameEditText.setText("");
            mIfscCodeEditText.clearFocus();
            mAccountNumberEditText.clearFocus();
            mAccountHolderNameEditText.clearFocus();
            mIfscCodeEditText.setEnabled(false);
            mAccountNumberEditText.setEnabled(false);
            mAccountHolderNameEditText.setEnabled(false);
          } else if (mBankName.equalsIgnoreCase("load more")) {
            mBankNamePosition = 1;
            mOpenSpinner = true;
            mIfscCodeEditText.setEnabled(true);
            mAccountNumberEditText.setEnabled(true);
            mAccountHolderNameEditText.setEnabled(true);
            mBankNamesList.remove("Load More");
            // Index 1 is where "Load More" sits in the two-entry list built from saved details, so
            // removing it keeps the details list aligned with the names.
            mBankDetaisList.remove(1);
            mBankNamesList.add(0, "Select Bank");
            BankDetail bankDetail = new BankDetail();
            bankDetail.setId(0);
            bankDetail.setBankName("Select Bank");
            bankDetail.setAccountNoLength(0);
            mBankDetaisList.add(0, bankDetail);
            getBanks();
          } else if (mBankName.equalsIgnoreCase("retry")) {
            mOpenSpinner = false;
            mBankNamePosition = 0;
            mIfscCodeEditText.setEnabled(true);
            mAccountNumberEditText.setEnabled(true);
            mAccountHolderNameEditText.setEnabled(true);
            mBankDetaisList.clear();
            mBankNamesList.clear();
            getUserBankDetails();
          } else {
            mOpenSpinner = false;
            mIfscCodeEditText.setEnabled(true);
            mAccountNumberEditText.setEnabled(true);
            mAccountHolderNameEditText.setEnabled(true);
            if (!(mBranchNamesList.size() == 1)) {
              if (mBranchNamesList.size() == 2 && mBranchNamesList.get(0).equalsIgnoreCase(mSavedBranchName) && mBranchNamesList.get(1).equalsIgnoreCase("load more")) {
                if (!(mBankName == null || mBankName.trim().isEmpty())) {
                  if (!mBankName.equalsIgnoreCase(mSavedBankName)) {
                    mBranchNamesList.clear();
                  }
                }
              } else {
                Logger.d("debuglogging", TAG + " : setBankNameSpinner() : onItemSelected() : branch list cleared");
                mBranchNamesList.clear();
              }
            }
            getBranches(mBankName);
          }
        } else {
          // Selection events while branch loading is off are ignored. One second later the flag is
          // restored, but only if the fragment is still attached, so later user picks load
          // branches again.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              if (isAdded()) {
                mShouldLoadBranches = true;
              }
            }
          }, 1000);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  /**
   * Digits required for the chosen bank's account number. In the TextWatcher, values from 1 to 99
   * turn on the counter hint and the length filter. In validAccountNumber, 0 skips the length
   * check.
   */
  private int mAccountNumberLength = 0;

  /**
   * Rebinds the branch spinner to mBranchNamesList. An empty list disables the spinner and the
   * fields below it. Otherwise it restores the position, may reopen the dialog, and installs the
   * selection logic.
   */
  private void setBranchNameSpinner() {
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, mBranchNamesList);
    mBranchNameSearchableSpinner.setAdapter(adapter);
    if (mBranchNamesList.size() <= 0) {
      mBranchNameSearchableSpinner.setEnabled(false);
      mIfscCodeEditText.clearFocus();
      mAccountNumberEditText.clearFocus();
      mAccountHolderNameEditText.clearFocus();
      mIfscCodeEditText.setEnabled(false);
      mAccountNumberEditText.setEnabled(false);
      mAccountHolderNameEditText.setEnabled(false);
    } else {
      mBranchNameSearchableSpinner.setEnabled(true);
      mIfscCodeEditText.setEnabled(true);
      mAccountNumberEditText.setEnabled(true);
      mAccountHolderNameEditText.setEnabled(true);
      if (mBranchNamesList.size() > 0) {
        mBranchNameSearchableSpinner.setSelection(mBranchNamePosition);
      }
      if (mOpenSpinner) {
        mBranchNameSearchableSpinner.onTouch(mView, MotionEvent.obtain(1, 1, MotionEvent.ACTION_UP, 1, 1, 1));
        mOpenSpinner = false;
      }
      mBranchNameSearchableSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          CustomSearchableSpinner.isSearchableSpinnerDialogOpen = false;
          Logger.d("debuglogging", TAG + " : setBranchNameSpinner() : onItemSelected() : branch names list size : " + mBranchNamesList.size());
          mBranchName = mBranchNamesList.get(position);
          // Placeholder picks keep position 0, so a later rebind does not land on "Load More" or
          // "Retry".
          if (mBranchName.equalsIgnoreCase("load more") || mBranchName.equalsIgnoreCase("retry")) {
            mBranchNamePosition = 0;
          } else {
            mBranchNamePosition = position;
          }

          // In the return flow, picks are acted on only while this fragment is the pager's last
          // page. Events from a rebind while another page is showing are dropped.
          if (getActivity() instanceof ReturnProductsDetailActivity) {
            if (!(getActivity() instanceof ReturnProductsDetailActivity)) {
              return;
            }

            if ((ReturnProductsDetailActivity.getCurrentPage()) != ReturnProductsDetailActivity.getTotalPages() - 1) {
              return;
            }
          }
          // Picking the saved bank with the saved branch, or no branch, restores the saved IFSC,
          // account number and holder name. The length rule comes from the saved number: a
          // 14-digit number sets 14.
          if (mBankName.equalsIgnoreCase(mSavedBankName) && (mBranchName.isEmpty() || mBranchName.equalsIgnoreCase(mSavedBranchName))) {

            mIfscCodeEditText.setEnabled(true);
            mAccountNumberEditText.setEnabled(true);
            mAccountHolderNameEditText.setEnabled(true);
            mIfscCodeEditText.setText(mSavedIfscCode);
            mAccountNumberLength = mSavedAccountNumber.length();
            mAccountNumberEditText.setText(mSavedAccountNumber);
            mAccountHolderNameEditText.setText(mSavedAccountHolderName);
            mAccountHolderNameEditText.requestFocus();
          } else if (mBranchName.equalsIgnoreCase("select branch")) {
            mIfscCodeEditText.setText("");
            mAccountNumberEditText.setText("");
            mAccountHolderNameEditText.setText("");

            mIfscCodeEditText.clearFocus();
            mAccountNumberEditText.clearFocus();
            mAccountHolderNameEditText.clearFocus();

            mIfscCodeEditText.setEnabled(false);
            mAccountNumberEditText.setEnabled(false);
            mAccountHolderNameEditText.setEnabled(false);
          } else if (mBranchName.equalsIgnoreCase("load more")) {
            // "Load More" reopens the spinner after the refetch and prepends "Select Branch".
            // onBranchesSuccess then appends only branch names not already present.
            mOpenSpinner = true;
            mIfscCodeEditText.setEnabled(true);
            mAccountNumberEditText.setEnabled(true);
            mAccountHolderNameEditText.setEnabled(true);
            if (mBankName == null || mBankName.trim().isEmpty() || mBankName.equalsIgnoreCase("select bank")) {
              Toast.makeText(mContext, "Please select bank", Toast.LENGTH_LONG).show();
            } else {
              mBranchNamePosition = 1;
              mBranchNamesList.remove("Load More");
              mBranchNamesList.add(0, "Select Branch");
              getBranches(mBankName);
            }
          } else if (mBranchName.equalsIgnoreCase("retry")) {
            // "Retry" clears the list and fetches the chosen bank's branches again from scratch.
            mOpenSpinner = false;
            mIfscCodeEditText.setEnabled(true);
            mAccountNumberEditText.setEnabled(true);
            mAccountHolderNameEditText.setEnabled(true);
            if (mBankName == null || mBankName.trim().isEmpty() || mBankName.equalsIgnoreCase("select bank")) {
              Toast.makeText(mContext, "Please select bank", Toast.LENGTH_LONG).show();
            } else {
              Logger.d("debuglogging", TAG + " : setBranchNameSpinner() : onItemSelected() : branch list cleared");
              mBranchNamePosition = 0;
              mBranchNamesList.clear();
              getBranches(mBankName);
            }
          } else {
            // A real branch clears the fields and fetches its IFSC, unless bank, branch and
            // current IFSC all match the saved ones. Without a real bank, it only shows a prompt.
            mOpenSpinner = false;
            mIfscCodeEditText.setEnabled(true);
            mAccountNumberEditText.setEnabled(true);
            mAccountHolderNameEditText.setEnabled(true);
            mIfscCodeEditText.setText("");
            mAccountNumberEditText.setText("");
            mAccountHolderNameEditText.setText("");
            if (!(mBankName.equalsIgnoreCase(mSavedBankName) && mBranchName.equalsIgnoreCase(mSavedBranchName) && mIfscCode.equalsIgnoreCase(mSavedIfscCode))) {
              if (mBankName != null && !mBankName.trim().isEmpty() && !mBankName.equalsIgnoreCase("select bank")) {
                getIFSC(mBankName, mBranchName);
              } else {
                Toast.makeText(mContext, "Please select bank", Toast.LENGTH_LONG).show();
              }
            }
          }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
      });
    }
  }

  /**
   * Looks up the form views, rebinds a bank list restored from the activity, and installs watchers
   * that mirror field text into fields. Restored values are set after the watchers are attached,
   * so the mirrors and hints update too.
   */
  private void initBankDetails() {
    mBankNameSpinnerLayout = (RelativeLayout) mView.findViewById(R.id.bankNameSpinnerLayout);
    mBankNameSearchableSpinner = (CustomSearchableSpinner) mView.findViewById(R.id.bankNameSearchableSpinner);
    mBankNameSearchableSpinner.setTitle("Enter Bank Name");
    mBranchNameSpinnerLayout = (RelativeLayout) mView.findViewById(R.id.branchNameSpinnerLayout);
    mBranchNameSearchableSpinner = (CustomSearchableSpinner) mView.findViewById(R.id.branchNameSearchableSpinner);
    mBranchNameSearchableSpinner.setTitle("Enter Branch Name");
    mAccountNumberTextInputLayout = (TextInputLayout) mView.findViewById(R.id.accountNumberTextInputLayout);
    mAccountNumberEditText = (EditText) mView.findViewById(R.id.accountNumberEditText);
    mBranchNameTextInputLayout = (TextInputLayout) mView.findViewById(R.id.branch_textinputlayout);
    mBranchNameEditText = (EditText) mView.findViewById(R.id.branchNameEditText);
    mIfscCodeTextInputLayout = (TextInputLayout) mView.findViewById(R.id.ifsc_textinputlayout);
    mIfscCodeEditText = (EditText) mView.findViewById(R.id.ifscCodeEditText);
    // A non-empty list at this point came from the activity. Branch and IFSC lookups are turned
    // off before the rebind, so its selection event does not refetch.
    if (mBankNamesList.size() > 0) {
      mShouldLoadBranches = false;
      if (mBankDetaisList.size() > 0 && mBankDetaisList.get(mBankNamePosition).getAccountNoLength() > 0) {
        Logger.d("debuglogging", TAG + " : initBankDetails() : should disable max counter : false");
      } else {
        Logger.d("debuglogging", TAG + " : initBankDetails() : should disable max counter : not false");
      }
      mShouldLoadIfscCode = false;
      Logger.d("debuglogging", TAG + " : initBankDetails() : set bank name spinner");
      setBankNameSpinner();
    }
    mIfscCodeEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Logger.d("debuglogging", TAG + " : initBankDetails() : onTextChanged() : ifsc code : " + charSequence.toString());
        // The hint shows a live count against the 11 characters of an IFSC code, for example "IFSC
        // Code ( 4 / 11 )".
        mIfscCodeTextInputLayout.setHint("IFSC Code ( " + charSequence.length() + " / 11 )");
        mIfscCode = charSequence.toString().trim().toUpperCase();
      }

      @Override
      public void afterTextChanged(Editable editable) {
        Logger.d("debuglogging", TAG + " : initBankDetails() : afterTextChanged() : ifsc code : " + editable.toString());
        mIfscCode = editable.toString().trim().toUpperCase();
      }
    });
    if (mIfscCode != null && !mIfscCode.trim().isEmpty()) {
      mIfscCodeEditText.setText(mIfscCode);
    }

    mAccountNumberEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only the account number is mirrored, trimmed. The holder name is read from its field
        // when needed.
        mAccountNumber = charSequence.toString().trim();
        // The length filter is reapplied on every change, so it follows the bank chosen last.
        // Outside 1 to 99 the hint drops its counter and input is capped at 100 characters.
        if (mAccountNumberLength > 0 && mAccountNumberLength < 100) {
          mAccountNumberTextInputLayout.setHint("Account Number ( " + charSequence.length() + " / " + mAccountNumberLength + " )");
          mAccountNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mAccountNumberLength)});
        } else {
          mAccountNumberTextInputLayout.setHint("Account Number");
          mAccountNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    if (mAccountNumber != null && !mAccountNumber.trim().isEmpty()) {
      mAccountNumberEditText.setText(mAccountNumber);
    }

    mAccountHolderNameEditText = (EditText) mView.findViewById(R.id.accountHolderNameEditText);

    if (mAccountHolderName != null && !mAccountHolderName.trim().isEmpty()) {
      mAccountHolderNameEditText.setText(mAccountHolderName);
    }

    mKeyboardHackFooterView = mView.findViewById(R.id.keyboard_hack_footer_view);
    // The footer view is hidden in every mode.
    mKeyboardHackFooterView.setVisibility(View.GONE);
  }

  /**
   * Merges the fetched banks into both spinner lists. "Select Bank" is added first only when the
   * lists are empty, and names already present, such as the saved bank, are skipped so the lists
   * stay aligned. An empty bank list or an unparsable body is handled as a failure.
   */
  @Override
  public void onBankListSuccess(com.synera.android.network.Response response) {
    // Network callbacks can arrive after the fragment is detached. Nothing touches views or the
    // context then.
    if (isAdded()) {
      Logger.d("debuglogging", TAG + " : onBankListSuccess() : response code : " + response.getResponseCode());
      if (response.getBody() != null) {
        Logger.d("debuglogging", TAG + " : onBankListSuccess() : response : " + response.getBody());
      }
      hideProgressDialog();
      try {
        gson = new Gson();
        mBankList = gson.fromJson(response.getBody(), BanksList.class);
        if (mBankList.getBankDetails() != null && mBankList.getBankDetails().size() > 0) {

          if (mBankNamesList.size() == 0) {
            BankDetail bankDetail = new BankDetail();
            bankDetail.setBankName("Select Bank");
            bankDetail.setAccountNoLength(0);
            bankDetail.setId(0);
            mBankDetaisList.add(bankDetail);
            mBankNamesList.add("Select Bank");
          }
          for (int i = 0; i < mBankList.getBankDetails().size(); i++) {
            if (!mBankNamesList.contains(mBankList.getBankDetails().get(i).getBankName())) {
              mBankDetaisList.add(mBankList.getBankDetails().get(i));
              mBankNamesList.add(mBankList.getBankDetails().get(i).getBankName());
            }
          }
          Logger.d("debuglogging", TAG + " : onBankListSuccess() : set bank name spinner");
          setBankNameSpinner();
        } else {
          onBankListFailed(null);
        }
      } catch (Exception e) {
        Logger.d("debuglogging", TAG + " : onBankListSuccess() : exception : " + e.toString());
        CrashReportManager.logException(TAG + " : onBankListSuccess()\n" + e.toString());
        onBankListFailed(null);
      }
    }
  }

  /**
   * Keeps the spinner usable after a failed load. It reshapes the lists into one of a few fallback
   * forms, each with an entry that starts another attempt, and then rebinds.
   */
  @Override
  public void onBankListFailed(com.synera.android.network.Response response) {
    if (isAdded()) {
      mBankNamePosition = 0;
      hideProgressDialog();
      mOpenSpinner = false;
      Logger.d("debuglogging", TAG + " : onBankListFailed() : banks list : " + mBankNamesList.toString());
      if (!Utils.isNetworkAvailable(mContext)) {
        Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
      } else if (mShowBankListLoadFailToast) {
        Toast.makeText(mContext, "Failed to load banks list", Toast.LENGTH_LONG).show();
      } else {
        mShowBankListLoadFailToast = true;
      }

      // A single entry that is "Select Bank", with saved details present, is replaced by the saved
      // bank, whose length rule is its saved number's length. "Load More" is then appended, so
      // ["Select Bank"] becomes [saved bank, "Load More"].
      if (mBankNamesList.size() == 1) {
        if (mBankNamesList.get(0).equalsIgnoreCase("select bank") && !(mSavedBankName == null || mSavedBankName.trim().isEmpty())) {
          mBankNamesList.clear();
          mBankDetaisList.clear();
          BankDetail bankDetail = new BankDetail();
          bankDetail.setId(0);
          bankDetail.setBankName(mSavedBankName);
          bankDetail.setAccountNoLength(mSavedAccountNumber.length());
          mBankDetaisList.add(bankDetail);
          mBankNamesList.add(mSavedBankName);
          mBankNamePosition = 0;
        }
        BankDetail bankDetail = new BankDetail();
        bankDetail.setId(0);
        bankDetail.setBankName("Load More");
        bankDetail.setAccountNoLength(0);
        mBankDetaisList.add(bankDetail);
        mBankNamesList.add("Load More");

      } else if (mBankNamesList.size() == 0) {
        Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
        BankDetail bankDetail = new BankDetail();
        bankDetail.setId(0);
        bankDetail.setBankName("Select Bank");
        bankDetail.setAccountNoLength(0);
        mBankDetaisList.add(bankDetail);
        mBankNamesList.add("Select Bank");

        BankDetail bankDetail1 = new BankDetail();
        bankDetail1.setId(0);
        bankDetail1.setBankName("Retry");
        bankDetail1.setAccountNoLength(0);
        mBankDetaisList.add(bankDetail1);
        mBankNamesList.add("Retry");
      } else if (mBankNamesList.size() == 2 && mBankNamesList.get(0).equalsIgnoreCase("select bank") && mBankNamesList.get(1).equals(mSavedBankName)) {
        mBankNamesList.clear();
        mBankDetaisList.clear();
        BankDetail bankDetail = new BankDetail();
        bankDetail.setId(0);
        bankDetail.setBankName(mSavedBankName);
        bankDetail.setAccountNoLength(mSavedAccountNumber.length());
        mBankDetaisList.add(bankDetail);
        mBankNamesList.add(mSavedBankName);

        BankDetail bankDetailNew = new BankDetail();
        bankDetailNew.setId(0);
        bankDetailNew.setBankName("Load More");
        bankDetailNew.setAccountNoLength(0);
        mBankDetaisList.add(bankDetailNew);
        mBankNamesList.add("Load More");

        mBankNamePosition = 0;
      }
      Logger.d("debuglogging", TAG + " : onBankListFailed() : set bank names spinner : " + mBankNamesList.toString());
      setBankNameSpinner();

      if (response != null) {
        Logger.d("debuglogging", TAG + " : onBankListFailed() : response code : " + response.getResponseCode());
      }
    }
  }

  /**
   * Fetches the branches of a bank from an external lookup service, without auth headers. Only
   * spaces in the name are encoded, as %20.
   */
  @Override
  public void getBranches(String bankName) {
    try {
      String url = "https://api.techm.co.in/api/listbranches" + "/" + bankName.replaceAll(" ", "%20");
      Logger.d("debuglogging", TAG + " : getBranches() : request url : " + url);
      com.synera.android.network.Request request = new com.synera.android.network.Request.RequestBuilder(url, com.synera.android.network.Request.RequestTypeEnum.GET).build();
      mBranchesAsync = new BranchesAsync(RefundFragment.this);
      mBranchesAsync.execute(request);
      showProgressDialog("Loading Branches...");
    } catch (Exception e) {
      Logger.d("debuglogging", TAG + " : getBranches() : exception : " + e.toString());
      CrashReportManager.logException(TAG + " : getBranches()\n" + e.toString());
      hideProgressDialog();
      onBranchesFailed(null);
    }
  }

  /**
   * Accepts the reply only with status "Success" and a non-empty data array; anything else goes to
   * the failure path. "Select Branch" is added first only to an empty list, and names already
   * listed are skipped.
   */
  @Override
  public void onBranchesSuccess(com.synera.android.network.Response response) {
    if (isAdded()) {
      hideProgressDialog();
      try {
        gson = new Gson();
        mBranchesList = gson.fromJson(response.getBody(), BranchesList.class);
        if (mBranchesList.getStatus() != null && mBranchesList.getStatus().equalsIgnoreCase("Success") && mBranchesList.getData() != null && mBranchesList.getData().size() > 0) {
          if (mBranchNamesList.size() <= 0) {
            mBranchNamesList.add("Select Branch");
          }
          for (int i = 0; i < mBranchesList.getData().size(); i++) {
            if (!mBranchNamesList.contains(mBranchesList.getData().get(i))) {
              mBranchNamesList.add(mBranchesList.getData().get(i));
            }
          }
          setBranchNameSpinner();
        } else {
          onBranchesFailed(null);
        }
      } catch (Exception e) {
        Logger.d("debuglogging", TAG + " : onBranchesSuccess() : exception : " + e.toString());
        CrashReportManager.logException(TAG + " : onBranchesSuccess()\n" + e.toString());
        Toast.makeText(mContext, "Error Loading Banks List", Toast.LENGTH_SHORT).show();
        onBranchesFailed(null);
      }
    }
  }

  /**
   * Drops the chosen branch and reshapes the branch list so the spinner can offer another attempt.
   * Response codes are only logged.
   */
  @Override
  public void onBranchesFailed(com.synera.android.network.Response response) {
    if (isAdded()) {
      hideProgressDialog();
      mBranchNamePosition = 0;
      mBranchName = "";
      mOpenSpinner = false;
      // The toast appears only when a real bank was chosen. A branch failure for the placeholder
      // stays silent.
      if (mBankName != null && !mBankName.equalsIgnoreCase("select bank")) {

        if (!Utils.isNetworkAvailable(mContext)) {
          Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
        } else {
          Toast.makeText(mContext, "Failed to load branches", Toast.LENGTH_LONG).show();
        }
      }
      if (mBankName != null && !mBankName.trim().equalsIgnoreCase("select bank")) {
        // An empty list gets ["Select Branch", "Retry"]. A single entry gets "Load More" appended,
        // and longer lists are kept as they are.
        if (mBranchNamesList.size() == 0) {
          mBranchNamesList.add("Select Branch");
          mBranchNamesList.add("Retry");
        } else {
          if (mBranchNamesList.size() == 1) {
            mBranchNamesList.add("Load More");
          }
        }
      } else if (mBranchNamesList.size() == 2 && mBranchNamesList.get(0).equalsIgnoreCase("select branch") && mBranchNamesList.get(1).equalsIgnoreCase(mSavedBranchName)) {
        mBranchNamesList.clear();
        mBranchNamesList.add(mSavedBranchName);
        mBranchNamesList.add("Load More");
        mBranchNamePosition = 0;
      } else {
        Logger.d("debuglogging", TAG + " : onBranchesFailed() : branch list cleared");
        mBranchNamesList.clear();
      }
      if (response != null) {
        Logger.d("debuglogging", TAG + " : onBranchesFailed() : response code : " + response.getResponseCode());
      }
    }
  }

  /**
   * Asks the same lookup service for the IFSC of a bank and branch, encoding only spaces in both
   * path parts. The dialog opens before the request is built, and onGetIFSCFailed dismisses it on
   * the exception path too.
   */
  @Override
  public void getIFSC(String bankName, String branchName) {
    try {
      showProgressDialog("Getting IFSC Code...");
      String url = "https://api.techm.co.in/api/getbank" + "/" + bankName.replaceAll(" ", "%20") + "/" + branchName.replaceAll(" ", "%20");
      Logger.d("debuglogging", TAG + " : getIFSC() : request url : " + url);
      com.synera.android.network.Request request = new com.synera.android.network.Request.RequestBuilder(url, com.synera.android.network.Request.RequestTypeEnum.GET).build();
      mIFSCAsync = new IFSCAsync(RefundFragment.this);
      mIFSCAsync.execute(request);
    } catch (Exception e) {
      Logger.d("debuglogging", TAG + " : getIFSC() : exception : " + e.toString());
      CrashReportManager.logException(TAG + " : getIFSC()\n" + e.toString());
      onGetIFSCFailed(null);
    }
  }

  /**
   * Writes the returned code into the field, and the field's watcher updates mIfscCode. Focus then
   * moves to the account number if it is blank, or else to the holder name.
   */
  @Override
  public void onGetIFSCSuccess(com.synera.android.network.Response response) {
    if (isAdded()) {
      hideProgressDialog();
      gson = new Gson();
      if (mProgressDialog != null)
        mProgressDialog.dismiss();
      mFetchedIFSCfromBranch = gson.fromJson(response.getBody(), fetchIFSCfromBranch.class);

      // Needs status "Success" and a non-null code. Anything else clears the field through the
      // failure path.
      if (mFetchedIFSCfromBranch.getStatus() != null && mFetchedIFSCfromBranch.getStatus().equalsIgnoreCase("Success")
          && mFetchedIFSCfromBranch.getData() != null && mFetchedIFSCfromBranch.getData().getIFSC() != null) {

        Logger.d("debuglogging", TAG + " : onGetIFSCSuccess() : ifsc code : " + mFetchedIFSCfromBranch.getData().getIFSC());

        mIfscCodeEditText.setText(mFetchedIFSCfromBranch.getData().getIFSC());
        if (mAccountNumber.isEmpty()) {
          mAccountNumberEditText.requestFocus();
        } else {
          mAccountHolderNameEditText.requestFocus();
        }
      } else {
        onGetIFSCFailed(null);
      }
    }
  }

  /**
   * Clears the IFSC and focuses its field so the user can type the code by hand. A response code
   * of 0 is treated as no connection.
   */
  @Override
  public void onGetIFSCFailed(com.synera.android.network.Response response) {
    if (isAdded()) {
      hideProgressDialog();
      mIfscCode = "";
      if (response != null) {
        Logger.d("debuglogging", TAG + " : onGetIFSCFailed() : response code : " + response.getResponseCode());
        if (response.getResponseCode() == 0) {
          Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
        }
      }
      mIfscCodeEditText.setText("");
      mIfscCodeEditText.requestFocus();
    }
  }

  /**
   * Checks in a fixed order and stops at the first failure, leaving its message in mErrorMessage
   * and focusing the failing field where there is one. Order: refund method, bank, branch, IFSC
   * presence and format, account number, holder name, then account number length.
   */
  private boolean isValid() {

    if (getActivity() instanceof ReturnProductsDetailActivity) {
      if (mRefundType == null || mRefundType.trim().isEmpty()) {
        mErrorMessage = "Please Select Refund Method";
        return false;
      }
    }

    // Bank fields are always checked in the bank form activity. In the return flow they are
    // checked only when bank info is required and the method is refund.
    if (getActivity() instanceof BankFormActivity || (getActivity() instanceof ReturnProductsDetailActivity && mRequireBankInfo && mRefundType.equalsIgnoreCase("refund"))) {
      if (mBankName == null || mBankName.trim().isEmpty() || mBankName.equalsIgnoreCase("select bank")) {
        mErrorMessage = "Bank name is mandatory";
        return false;
      }
      if (mBranchNameEditText.getText() == null || mBranchNameEditText.getText().toString() == null
          || mBranchNameEditText.getText().toString().trim().isEmpty()) {
        mErrorMessage = "Branch name is mandatory";
        return false;
      }
      if (mIfscCode == null || mIfscCode.trim().isEmpty()) {
        mErrorMessage = "IFSC code is mandatory";
        mIfscCodeEditText.requestFocus();
        return false;
      } else {
        if (!validIfsc(mIfscCode)) {
          return false;
        }
      }
      if (mAccountNumberEditText.getText() == null || mAccountNumberEditText.getText().toString() == null
          || mAccountNumberEditText.getText().toString().trim().isEmpty()) {
        mErrorMessage = "Account number is mandatory";
        mAccountNumberEditText.requestFocus();
        return false;
      }
      if (mAccountHolderNameEditText.getText() == null || mAccountHolderNameEditText.getText().toString() == null
          || mAccountHolderNameEditText.getText().toString().trim().isEmpty()) {
        mErrorMessage = "Account holder's name is mandatory";
        mAccountHolderNameEditText.requestFocus();
        return false;
      }
      // The length rule runs last, after every field is known to be non-empty.
      if (!validAccountNumber(mAccountNumberEditText.getText().toString().trim())) {
        return false;
      }
    }
    // On success, the branch field text becomes both the current and the confirmed branch name.
    // shouldVerifyBankDetails, which runs after this, therefore sees the branch as unchanged.
    if (mBranchNameEditText.getText() != null && !mBranchNameEditText.getText().toString().trim().isEmpty()) {
      mBranchName = mSavedBranchName = mBranchNameEditText.getText().toString();
    }
    mErrorMessage = "";
    return true;
  }

  /**
   * True when any current bank value differs from its confirmed copy, compared case-sensitively.
   * The return flow skips this unless bank info is required for a refund.
   */
  private boolean shouldVerifyBankDetails() {
    if (getActivity() instanceof ReturnProductsDetailActivity
        && (!mRequireBankInfo || !mRefundType.equalsIgnoreCase("refund"))) {
      return false;
    }
    if (!mBankName.equals(mSavedBankName)) {
      return true;
    }
    if (!mBranchName.equals(mSavedBranchName)) {
      return true;
    }
    if (!mIfscCode.equals(mSavedIfscCode)) {
      return true;
    }
    // The holder name is reread from its field, because no watcher mirrors it.
    mAccountHolderName = mAccountHolderNameEditText.getText().toString().trim();
    if (!mAccountHolderName.equals(mSavedAccountHolderName)) {
      return true;
    }
    return !mAccountNumber.equals(mSavedAccountNumber);
  }

  /**
   * A rule of 0 means any length passes. Otherwise the rule is reread from the first details entry
   * whose name matches the chosen bank, ignoring case, and the length must match exactly. A bank
   * with rule 12 rejects a 10-digit number with "Account Number must be 12 Digits".
   */
  private boolean validAccountNumber(String accountNumber) {
    if (mAccountNumberLength == 0) {
      return true;
    }
    if (mBankDetaisList != null && mBankDetaisList.size() > 0) {
      BankDetail selectBankDetail = mBankDetaisList.get(0);
      for (BankDetail bankDetail : mBankDetaisList) {
        if (bankDetail.getBankName().equalsIgnoreCase(mBankName)) {
          mAccountNumberLength = bankDetail.getAccountNoLength();
          break;
        }
      }
    }
    if (mAccountNumberLength > 0 && accountNumber.length() != mAccountNumberLength) {
      mErrorMessage = "Account Number must be " + mAccountNumberLength + " Digits";
      mAccountNumberEditText.requestFocus();
      return false;
    }
    return true;
  }

  /**
   * Requires exactly 11 characters, only letters and digits, and letters in the first four
   * positions. Each check that fails leaves its own message and focuses the IFSC field.
   */
  private boolean validIfsc(String ifsc) {
    if (ifsc.length() >= 11 && ifsc.length() <= 11) {
      if (StringUtils.regexValidation(mIfscCode, "^[a-zA-Z0-9]*$")) {
        for (int i = 0; i < 4; i++) {
          if (!Character.isLetter(mIfscCode.charAt(i))) {
            mErrorMessage = "First 4 character of IFSC code should be alphabets";
            mIfscCodeEditText.requestFocus();
            return false;
          }
        }
        return true;
      } else {
        mErrorMessage = "IFSC code can have only alphabets and numbers";
        mIfscCodeEditText.requestFocus();
        return false;
      }
    } else {
      mErrorMessage = "IFSC code must be 11 digits";
      mIfscCodeEditText.requestFocus();
      return false;
    }
  }

  /**
   * Builds the body that suits the host and sends it: POST to create from the return flow, PUT to
   * update mReturnId elsewhere. A JSON error stops the submission and only dismisses the dialog.
   */
  private void startReturn() {
    try {
      showProgressDialog("Please wait, Creating Return...");
      if (getActivity() instanceof ReturnProductsDetailActivity) {
        createProductsReturnObject("", "");
      } else {
        createBankDetailsReturnObject();
      }
      Logger.d("debuglogging", TAG + " : startReturn() : return object : " + mReturnObject.toString());
      int method;
      if (getActivity() instanceof ReturnProductsDetailActivity) {
        method = Request.Method.POST;
      } else {
        method = Request.Method.PUT;
      }
      submitReturn(method);
    } catch (JSONException e) {
      CrashReportManager.logException(TAG + " : startReturn()\n" + e.toString());
      Logger.d("debuglogging", TAG + " : startReturn() : json exception : " + e.toString());
      hideProgressDialog();
    }
  }


  /**
   * Sends mReturnObject with Volley. Headers are built when Volley asks for them: the staging
   * token when the stored flag is set, plus the login headers. If reading those fails, it is
   * reported and the request goes out with the headers already added.
   */
  private void submitReturn(int method) {
    String requestUrl;
    if (getActivity() instanceof ReturnProductsDetailActivity) {
      requestUrl = NetworkUtil.getRequestUrl("user/returns");
    } else {
      requestUrl = NetworkUtil.getRequestUrl("user/returns/" + mReturnId);
    }
    final String returnUrl = requestUrl;
    // Start stamp for the elapsed time reported in the success and failure events.
    mReturnStartTime = System.currentTimeMillis();
    RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();
    JsonObjectRequest returnRequest = new JsonObjectRequest(method, requestUrl, mReturnObject, new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject response) {
        Logger.d("debuglogging", TAG + " : startReturn() : response : " + response.toString());
        hideProgressDialog();
        onReturnSuccess(returnUrl, response);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        hideProgressDialog();
        onReturnFailed(returnUrl, error);
      }
    }) {
      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        if (sharedPreferencesManager.getStagingApkTest()) {
          headers.put("Token", getString(R.string.staging_token));
        } else {
          headers.put("Token", getString(R.string.token));
        }
        try {
          JSONObject loginResponseObject = new JSONObject(sharedPreferencesManager.getLoginResponse());
          JSONObject loginResponseMHeadersObject = loginResponseObject.getJSONObject("mHeaders");
          headers.put("access-token", loginResponseMHeadersObject.getJSONArray("access-token").get(0).toString());
          headers.put("client", loginResponseMHeadersObject.getJSONArray("client").get(0).toString());
          headers.put("token-type", loginResponseMHeadersObject.getJSONArray("token-type").get(0).toString());
          headers.put("uid", loginResponseMHeadersObject.getJSONArray("uid").get(0).toString());
          headers.put("app_source", NetworkUtil.getSource());
          headers.put("app_version", NetworkUtil.getAppVersion());
          headers.put("Sub-App", EventManager.SUB_APP);
        } catch (Exception e) {
          CrashReportManager.logException(TAG + " : submitReturn()\n" + e.toString());
        }
        Logger.d("debuglogging", TAG + " : startReturn() : request headers : " + headers.keySet().toString());
        return headers;
      }

      @Override
      public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
      }
    };
    // The timeout grows with attached images, 15000 ms each and at least one, so 3 images give
    // 45000 ms. With zero retries, a timeout reaches onReturnFailed exactly once.
    if (mNumberOfImages <= 0) {
      mNumberOfImages = 1;
    }
    returnRequest.setRetryPolicy(new DefaultRetryPolicy(15000 * mNumberOfImages, 0, 1f));
    Logger.d("debuglogging", TAG + " : startReturn() : request url : " + requestUrl);
    Logger.d("debuglogging", TAG + " : startReturn() : request body : " + mReturnObject.toString());
    requestQueue.add(returnRequest);
  }

  /**
   * Records the end time, reports success with code 200, and moves on: to the success screen from
   * the return flow, to the bank form activity's own redirect, or else to pending returns.
   */
  private void onReturnSuccess(String url, JSONObject response) {
    Logger.d("debuglogging", TAG + " : onReturnSuccess()");
    mReturnEndTime = System.currentTimeMillis();
    if (isAdded()) {

      gson = new Gson();
      tagReturnSuccess(url, 200, response.toString());
      if (getActivity() instanceof ReturnProductsDetailActivity) {
        goToReturnSuccess(response);
      } else if (getActivity() instanceof BankFormActivity) {
        ((BankFormActivity) getActivity()).redirectUser();
      } else {
        goToPendingReturns();
      }
    }
  }

  /**
   * Opens the orders activity with target "pending_returns", using CLEAR_TOP and SINGLE_TOP so an
   * instance already on the stack is brought forward. It then closes this activity.
   */
  private void goToPendingReturns() {
    Intent intent = new Intent(getActivity(), OrdersActivity.class);
    intent.putExtra("target", "pending_returns");
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    getActivity().startActivity(intent);
    getActivity().finish();
  }

  /**
   * Attaches the parsed response as an extra when it parses. On a parse error the success screen
   * opens without it.
   */
  private void goToReturnSuccess(JSONObject response) {
    Intent intent = new Intent(getActivity(), ReturnSuccessActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

    if (response != null) {
      Logger.d("debuglogging", TAG + " : onReturnSuccess() : response : " + response.toString());
      try {
        gson = new Gson();
        mReturnSuccess = gson.fromJson(response.toString(), ReturnSuccess.class);
        intent.putExtra("Return Success", mReturnSuccess);
      } catch (Exception e) {
        Logger.d("debuglogging", TAG + " : onReturnSuccess() : exception : " + e.toString());
        CrashReportManager.logException(TAG + " : goToReturnSuccess() : unable to read volley response\n" + e.toString());
      }
    } else {
      Logger.d("debuglogging", TAG + " : onReturnSuccess() : response : null");
    }
    getActivity().startActivity(intent);
    getActivity().finish();
  }

  /**
   * Maps the status to a toast. A code of 0, meaning no network response, means no connection, and
   * 422 shows the server's error text when there is any. Other known codes get fixed messages. The
   * same text is recorded as the response in the failure event.
   */
  private void onReturnFailed(String url, VolleyError error) {
    if (isAdded()) {
      mReturnEndTime = System.currentTimeMillis();
      int responseCode = 0;
      if (error != null) {
        try {
          if (error.networkResponse != null) {
            responseCode = error.networkResponse.statusCode;
          }
        } catch (Exception e) {
          e.printStackTrace();
          CrashReportManager.logException(TAG + " : onReturnFailed() : Status code null from Volley\n" + e.toString());
        }
      }
      Logger.d("debuglogging", TAG + " : onReturnFailed() : response code : " + responseCode);
      String toastMessage;
      if (responseCode == 0) {
        toastMessage = "No Internet Connection";
      } else if (responseCode == 401) {
        toastMessage = "Token Invalid";
      } else if (responseCode == 400) {
        toastMessage = "Order not Found";
      } else if (responseCode == 422) {
        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
          try {
            // A 422 body is decoded as UTF-8 and parsed into the error model. A blank error or a
            // parse failure falls back to the generic message.
            String responseJson = new String(error.networkResponse.data, StandardCharsets.UTF_8);
            com.synera.android.models.errors.Error errorObject = new Gson().fromJson(responseJson, com.synera.android.models.errors.Error.class);
            if (errorObject != null && errorObject.getError() != null && !errorObject.getError().trim().isEmpty()) {
              toastMessage = errorObject.getError();
            } else {
              toastMessage = "Some error occurred, please try again later";
            }
          } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(TAG + " : onRequestUpdateFailed() : response code : 422\n" + e.toString());
            toastMessage = "Some error occurred, please try again later";
          }
        } else {
          toastMessage = "Some error occurred, please try again later";
        }
      } else if (responseCode == 500) {
        toastMessage = getActivity().getResources().getString(R.string.internal_server_error) + ", please try again later";
      } else {
        toastMessage = "Some error occurred, please try again later";
      }
      Toast.makeText(mContext, toastMessage, Toast.LENGTH_LONG).show();
      tagReturnFailed(url, responseCode, toastMessage);
    }
  }

  /**
   * Reports a failed submission as the "Return Products" event, with source, refund type, ids,
   * status, message and elapsed milliseconds.
   */
  private void tagReturnFailed(String url, int responseCode, String responseBody) {
    HashMap<String, String> map = new HashMap<>();
    map.put("Event State", "Failure");
    map.put("Email Id", NewEventManager.getEmailId());
    map.put("Source", mSource);
    map.put("Request URL", url);
    map.put("Response Code", String.valueOf(responseCode));
    map.put("Response", responseBody);
    map.put("Refund Type", mRefundType);
    map.put("Return Id", mReturnId);
    map.put("Order ID", mOrderId);
    map.put("Number of milliseconds Taken", String.valueOf(mReturnEndTime - mReturnStartTime));
    NewEventManager.tagNewEvent("Return Products", map);
  }

  /**
   * The same event with state "Success", and the full response body as "Response".
   */
  private void tagReturnSuccess(String url, int responseCode, String responseBody) {
    HashMap<String, String> map = new HashMap<>();
    map.put("Event State", "Success");
    map.put("Email Id", NewEventManager.getEmailId());
    map.put("Source", mSource);
    map.put("Request URL", url);
    map.put("Response Code", String.valueOf(responseCode));
    map.put("Response", responseBody);
    map.put("Refund Type", mRefundType);
    map.put("Return Id", mReturnId);
    map.put("Order ID", mOrderId);
    map.put("Number of milliseconds Taken", String.valueOf(mReturnEndTime - mReturnStartTime));
    NewEventManager.tagNewEvent("Return Products", map);
  }

  /**
   * Starts the first bank data load, fetching the user's saved record with the same login headers
   * as getBanks. A countdown runs alongside it. If nothing has arrived when it ends and no
   * snackbar is showing, it fails the load itself and cancels the task if it is still running.
   */
  @Override
  public void getUserBankDetails() {
    try {
      mBankDetailsStartTime = System.currentTimeMillis();
      HashMap<String, String> headers = new HashMap<>();
      JSONObject loginResponseJson = new JSONObject(mSharedPreferencesManager.getLoginResponse());
      JSONObject loginHeadersJson = loginResponseJson.getJSONObject("mHeaders");
      headers.put("Token", getString(R.string.token));
      headers.put("access-token", loginHeadersJson.getJSONArray("access-token").get(0).toString());
      headers.put("client", loginHeadersJson.getJSONArray("client").get(0).toString());
      headers.put("token-type", loginHeadersJson.getJSONArray("token-type").get(0).toString());
      headers.put("uid", loginHeadersJson.getJSONArray("uid").get(0).toString());
      headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
      headers.put("app_source", NetworkUtil.getSource());
      headers.put("app_version", NetworkUtil.getAppVersion());
      headers.put("Sub-App", EventManager.SUB_APP);

      String bankDetailsUrl = "https://api.store.example/api/v1/user/bank_detail";

      com.synera.android.network.Request request = new com.synera.android.network.Request.RequestBuilder(bankDetailsUrl, com.synera.android.network.Request.RequestTypeEnum.GET).setHeaders(headers).build();
      mUserBankListAsync = new UserBankListAsync(RefundFragment.this);
      mUserBankListAsync.execute(request);
      showProgressDialog("Loading Bank Details...");
      // It ticks every second, but only onFinish acts. The guard keeps it from failing a load that
      // already succeeded or already produced banks.
      new CountDownTimer(EventManager.RESPONSE_TIMEOUT, 1000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
          Logger.d("debuglogging", TAG + " : getUserBankDetails() : count down timer : on finish");
          if (isAdded() && !mIsUserBankDetailFetched && mBankNamesList.size() <= 0 && (snackbar == null || (snackbar != null && !snackbar.isShown()))) {
            hideProgressDialog();
            onUserBankDetailsFailed(null);
            if (mUserBankListAsync.getStatus() == AsyncTask.Status.RUNNING) {
              mUserBankListAsync.cancel(true);
            }
          }
        }
      }.start();
    } catch (Exception e) {
      Logger.d("debuglogging", TAG + " : getUserBankDetails() : exception : " + e.toString());
      CrashReportManager.logException(TAG + " : getUserBankDetails() : error in sending request\n" + e.toString());
    }
  }

  /**
   * Fills the form and the mSaved* copies from the stored record, then offers [saved bank, "Load
   * More"] in the bank spinner. With no record in the body, or on any exception, it falls back to
   * loading the full bank list.
   */
  @Override
  public void onUserBankDetailsSuccess(com.synera.android.network.Response response) {
    if (isAdded()) {
      mIsUserBankDetailFetched = true;
      hideProgressDialog();
      mBankDetailsEndTime = System.currentTimeMillis();
      try {
        tagUserBankDetailsSuccess(response.getRequest().getUrl(), 200, response.getBody());

        gson = new Gson();
        mUserBankDetails = gson.fromJson(response.getBody(), UserBankDetails.class);

        if (mUserBankDetails != null && mUserBankDetails.getBankDetails() != null) {
          if (mUserBankDetails.getBankDetails().getBankName() != null) {
            mBankName = mSavedBankName = mUserBankDetails.getBankDetails().getBankName();
          }
          if (mUserBankDetails.getBankDetails().getBranch() != null) {
            mBranchName = mSavedBranchName = mUserBankDetails.getBankDetails().getBranch();
            // The branch list gets the saved branch here, and "Load More" after the bank spinner
            // has been bound.
            mBranchNamesList.add(mBranchName);
            mBranchNameEditText.setText(mSavedBranchName);
          }
          if (mUserBankDetails.getBankDetails().getIfscCode() != null) {
            mIfscCode = mSavedIfscCode = mUserBankDetails.getBankDetails().getIfscCode();
            mIfscCodeEditText.setText(mIfscCode);
          }
          if (mUserBankDetails.getBankDetails().getAccountNumber() != null) {
            // The saved bank enters the spinner only with an account number. That number's length
            // becomes the bank's length rule, so a 16-digit number means 16.
            mAccountNumber = mSavedAccountNumber = mUserBankDetails.getBankDetails().getAccountNumber();
            BankDetail bankDetail = new BankDetail();
            bankDetail.setId(0);
            bankDetail.setBankName(mSavedBankName);
            bankDetail.setAccountNoLength(mSavedAccountNumber.length());
            mBankDetaisList.add(bankDetail);
            mBankNamesList.add(mSavedBankName);
            mAccountNumberEditText.setText(mSavedAccountNumber);
          }
          if (mUserBankDetails.getBankDetails().getAccountHolderName() != null) {
            mAccountHolderName = mSavedAccountHolderName = mUserBankDetails.getBankDetails().getAccountHolderName();
            mAccountHolderNameEditText.setText(mAccountHolderName);
          }
          // Records that a stored record exists, so a later verification updates it with PUT.
          mIsUserBankDetailPresent = true;
          BankDetail bankDetail = new BankDetail();
          bankDetail.setId(0);
          bankDetail.setBankName("Load More");
          bankDetail.setAccountNoLength(0);
          mBankDetaisList.add(bankDetail);
          mBankNamesList.add("Load More");
          Logger.d("debuglogging", TAG + " : onUserBankDetailsSuccess() : set bank name spinner");
          setBankNameSpinner();
          mBranchNamesList.add("Load More");
          mBankDetailsScrollView.fullScroll(View.FOCUS_DOWN);
        } else {
          getBanks();
        }

      } catch (Exception e) {
        Logger.d("debuglogging", TAG + " : onUserBankDetailsSuccess() : exception : " + e.toString());
        CrashReportManager.logException(TAG + " : onUserBankDetailsSuccess()\n" + e.toString());
        getBanks();
      }
    }
  }

  /**
   * Reports the saved-record load as the "Bank Details Load" event, with elapsed milliseconds.
   */
  private void tagUserBankDetailsSuccess(String url, int responseCode, String responseBody) {
    HashMap<String, String> map = new HashMap<>();
    map.put("Event State", "Success");
    map.put("Email Id", NewEventManager.getEmailId());
    map.put("Source", mSource);
    map.put("Request URL", url);
    map.put("Response Code", String.valueOf(responseCode));
    map.put("Response", responseBody);
    map.put("Number of milliseconds Taken", String.valueOf(mBankDetailsEndTime - mBankDetailsStartTime));
    NewEventManager.tagNewEvent("Bank Details Load", map);
  }

  /**
   * A 204 means the user has no saved record: the load counts as fetched and the full bank list is
   * loaded. Any other code, or no response at all (which the countdown also sends), shows a retry
   * snackbar and is reported as a failure event.
   */
  @Override
  public void onUserBankDetailsFailed(com.synera.android.network.Response response) {
    if (isAdded()) {
      hideProgressDialog();
      mBankDetailsEndTime = System.currentTimeMillis();
      int responseCode = 0;
      String responseBody = "No Internet Connection";
      if (response != null) {
        responseCode = response.getResponseCode();
        Logger.d("debuglogging", TAG + " : onUserBankDetailsFailed() : response code : " + responseCode);
        if (responseCode == 204) {
          responseBody = "No content";
          mIsUserBankDetailFetched = true;
          getBanks();
        } else {
          mIsUserBankDetailFetched = false;
          showSnackbar("No Internet Connection");
        }
      } else {
        mIsUserBankDetailFetched = false;
        Logger.d("debuglogging", TAG + " : onUserBankDetailsFailed() : response: null");
        showSnackbar("No Internet Connection");
      }
      if (!mIsUserBankDetailFetched) {
        tagUserBankDetailsFailed("https://api.store.example/api/v1/user/bank_detail", responseCode, responseBody);
      }
    }
  }

  private void tagUserBankDetailsFailed(String url, int responseCode, String responseBody) {
    HashMap<String, String> map = new HashMap<>();
    map.put("Event State", "Failure");
    map.put("Email Id", NewEventManager.getEmailId());
    map.put("Source", mSource);
    map.put("Request URL", url);
    map.put("Response Code", String.valueOf(responseCode));
    map.put("Response", responseBody);
    map.put("Number of milliseconds Taken", String.valueOf(mBankDetailsEndTime - mBankDetailsStartTime));
    NewEventManager.tagNewEvent("Bank Details Load", map);
  }

  /**
   * Sends the entered details to the user bank detail endpoint, updating the record with PUT when
   * one exists and creating it with POST otherwise. IFSC, holder name and account number are
   * reread from their fields and stored in the current-value fields as they are sent.
   * onBankDetailsVerified copies those fields to the confirmed ones.
   */
  @Override
  public void verifyBankDetails() {
    try {
      JSONObject bankDetailObject = new JSONObject();
      bankDetailObject.put("bank_name", mBankName);
      bankDetailObject.put("branch", mBranchName);
      bankDetailObject.put("ifsc_code", mIfscCode = mIfscCodeEditText.getText().toString().trim());
      bankDetailObject.put("account_holder_name", mAccountHolderName = mAccountHolderNameEditText.getText().toString().trim());
      bankDetailObject.put("account_number", mAccountNumber = mAccountNumberEditText.getText().toString().trim());

      JSONObject requestObject = new JSONObject();
      requestObject.put("bank_details", bankDetailObject);

      HashMap<String, String> headers = new HashMap<>();
      JSONObject loginResponseJson = new JSONObject(mSharedPreferencesManager.getLoginResponse());
      JSONObject loginHeadersJson = loginResponseJson.getJSONObject("mHeaders");
      headers.put("Token", getString(R.string.token));
      headers.put("access-token", loginHeadersJson.getJSONArray("access-token").get(0).toString());
      headers.put("client", loginHeadersJson.getJSONArray("client").get(0).toString());
      headers.put("token-type", loginHeadersJson.getJSONArray("token-type").get(0).toString());
      headers.put("uid", loginHeadersJson.getJSONArray("uid").get(0).toString());
      headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
      headers.put("app_source", NetworkUtil.getSource());
      headers.put("app_version", NetworkUtil.getAppVersion());
      headers.put("Sub-App", EventManager.SUB_APP);

      com.synera.android.network.Request request;
      if (mIsUserBankDetailPresent) {
        Logger.d("debuglogging", TAG + " : verifyBankDetails() : request type : PUT");
        request = new com.synera.android.network.Request.RequestBuilder("https://api.store.example/api/v1/user/bank_detail", com.synera.android.network.Request.RequestTypeEnum.PUT).setHeaders(headers).setBodyJson(requestObject).build();
      } else {
        Logger.d("debuglogging", TAG + " : verifyBankDetails() : request type : POST");
        request = new com.synera.android.network.Request.RequestBuilder("https://api.store.example/api/v1/user/bank_detail", com.synera.android.network.Request.RequestTypeEnum.POST).setHeaders(headers).setBodyJson(requestObject).build();
      }
      mBankDetailsVerificationAsync = new BankDetailsVerificationAsync(this);
      mBankDetailsVerificationAsync.execute(request);
      showProgressDialog("Verifying Bank Details...");
    } catch (Exception e) {
      Logger.d("debuglogging", TAG + " : verifyBankDetails() : exception : " + e.toString());
      CrashReportManager.logException(TAG + " : verifyBankDetails()\n" + e.toString());
    }
  }

  /**
   * A 200 commits the current values as confirmed and continues to the OTP dialog for eligible
   * refunds, or else to startReturn. A 204 switches to creating the record and verifies again, and
   * a 422 shows the server's error text when present. Every other outcome shows a toast and stops.
   */
  @Override
  public void onBankDetailsVerified(com.synera.android.network.Response response) {
    if (isAdded()) {
      hideProgressDialog();
      if (response != null) {
        int responseCode = response.getResponseCode();
        Logger.d("debuglogging", TAG + " : onBankDetailsVerified() : response code : " + response.getResponseCode() + ", response : " + response.getBody());
        if (responseCode == 200) {
          mSavedBankName = mBankName;
          mSavedBranchName = mBranchName;
          mSavedIfscCode = mIfscCode;
          mSavedAccountHolderName = mAccountHolderName;
          mSavedAccountNumber = mAccountNumber;
          if (mRefundType.equalsIgnoreCase("refund")) {

            if (mOrders != null && mOrders.getCashgram_config() != null && mOrders.getCashgram_config().getEnable() && mOrders.getSymbol().equalsIgnoreCase("rs")
                    && Integer.parseInt(mTotalPRice) < mOrders.getCashgram_config().getMax_refund_amount() && mOrders.getPayType().equalsIgnoreCase("cash On delivery")) {

              showCashgramDialog();
            } else {
              startReturn();
            }
          } else {
            startReturn();
          }
        } else if (responseCode == 0) {
          Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
        } else if (responseCode == 204) {
          mIsUserBankDetailPresent = false;
          verifyBankDetails();
        } else if (responseCode == 401) {
          Toast.makeText(mContext, "Invalid Token", Toast.LENGTH_LONG).show();
        } else if (responseCode == 400) {
          Toast.makeText(mContext, "Order not Found", Toast.LENGTH_LONG).show();
        } else if (responseCode == 422) {

          String error = "Invalid bank details";
          if (response.getBody() != null && !response.getBody().trim().isEmpty()) {
            try {
              gson = new Gson();
              com.synera.android.models.errors.Error errorObject = gson.fromJson(response.getBody(), com.synera.android.models.errors.Error.class);
              if (errorObject != null && errorObject.getError() != null && !errorObject.getError().trim().isEmpty()) {
                error = errorObject.getError();
              }
            } catch (Exception e) {
              e.printStackTrace();
              CrashReportManager.logException(TAG + " : onBankDetailsVerified() : response code : 422\n" + e.toString());
            }
            Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
          } else {
            Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
          }
        } else if (responseCode == 500) {
          Toast.makeText(mContext, "Internal server error, please try again later", Toast.LENGTH_LONG).show();
        } else {
          Toast.makeText(mContext, "Some error occurred, please try again later", Toast.LENGTH_LONG).show();
        }
      } else {
        Logger.d("debuglogging", TAG + " : onBankDetailsVerified() : response : null");
        Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
      }
    }
  }

/**
 * Copies the bank form state into the return activity, so getSavedBankDetails can restore it when
 * this page is rebuilt. Other hosts keep nothing.
 */
private void saveBankDetails(){
  if (getActivity() instanceof ReturnProductsDetailActivity) {
    ((ReturnProductsDetailActivity) getActivity()).setmSelectedBankNamesList(mBankNamesList);
    ((ReturnProductsDetailActivity) getActivity()).setmSelectedBankDetailsList(mBankDetaisList);
    ((ReturnProductsDetailActivity) getActivity()).setmSelectedBankName(mBankName);
    ((ReturnProductsDetailActivity) getActivity()).setmSelectedBankNamePosition(mBankNamePosition);

    ((ReturnProductsDetailActivity) getActivity()).setmSelectedBranchNamesList(mBranchNamesList);
    ((ReturnProductsDetailActivity) getActivity()).setmSelectedBranchName(mBranchName);
    ((ReturnProductsDetailActivity) getActivity()).setmSelectedBranchNamePosition(mBranchNamePosition);

    ((ReturnProductsDetailActivity) getActivity()).setmSelectedIfscCode(mIfscCode);
    ((ReturnProductsDetailActivity) getActivity()).setmSelectedAccountHoldersName(mAccountHolderName);
    ((ReturnProductsDetailActivity) getActivity()).setmSelectedAccountNumber(mAccountNumber);
  }
}

  /**
   * Reuses the single dialog, so a new message replaces the one showing. The user cannot dismiss
   * it by touch or back, so each request's callbacks must hide it.
   */
  private void showProgressDialog(String message) {
    mProgressDialog.setMessage(message);
    mProgressDialog.show();
    mProgressDialog.setCanceledOnTouchOutside(false);
    mProgressDialog.setCancelable(false);
  }

  private void hideProgressDialog() {
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
  }

  /**
   * Shows an indefinite snackbar whose RETRY action reloads the user's saved bank details. In the
   * return flow it appears only while this fragment is the pager's last page, so it does not cover
   * earlier steps.
   */
  private void showSnackbar(String message) {
    if (isAdded()) {
      if (getActivity() instanceof ReturnProductsDetailActivity) {
        if ((ReturnProductsDetailActivity.getCurrentPage()) == ReturnProductsDetailActivity.getTotalPages() - 1) {
          snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
          snackbar.setAction("RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              getUserBankDetails();
              snackbar.dismiss();
            }
          });
          snackbar.getView().setBackgroundColor(getActivity().getResources().getColor(R.color.light_white));
          snackbar.getView().setPadding(0, 10, 0, 10);
          snackbar.show();
        }
      } else {
        snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RETRY", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            getUserBankDetails();
            snackbar.dismiss();
          }
        });
        snackbar.getView().setBackgroundColor(getActivity().getResources().getColor(R.color.light_white));
        snackbar.getView().setPadding(0, 10, 0, 10);
        snackbar.show();
      }
    }
  }

  private void hideSnackbar() {
    if (isAdded()) {
      if (snackbar != null) {
        snackbar.dismiss();
      }
    }
  }

  @Override
  public void onResume() {
    // Shows the retry snackbar on resume when refund is chosen but no banks are loaded, and hides
    // it otherwise.
    if ((mBankNamesList == null || mBankNamesList.size() == 0) && mRefundType.equalsIgnoreCase("refund")) {
      showSnackbar("No Internet Connection");
    } else {
      hideSnackbar();
    }
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // Pager visibility changes: the snackbar shows only while this page is visible with the bank
    // form open and an empty bank list. It is hidden whenever the page is left.
    if (isVisibleToUser) {
      if (mBankDetailsLayout.getVisibility() == View.VISIBLE && mBankNamesList.size() == 0) {
        showSnackbar("No Internet Connection");
      } else {
        hideSnackbar();
      }
    } else {
      hideSnackbar();
    }
    super.setUserVisibleHint(isVisibleToUser);
  }

  /**
   * Order number from the arguments, passed to the OTP dialog. It stays empty outside the return
   * flow.
   */
  private String mOrderNumber = "";

  /**
   * Called by the OTP dialog once the user enters a code. It builds the body with the verified
   * phone number and OTP, then always POSTs it to user/returns. Headers, timeout and failure
   * handling match submitReturn.
   */
  @Override
  public void VerifyOtp(String mobilenumber, String otp) {

    try {
      showProgressDialog("Please wait, Creating Return...");
      if (getActivity() instanceof ReturnProductsDetailActivity) {
        createProductsReturnObject(mobilenumber, otp);
      } else {
        createBankDetailsReturnObject();
      }
      Logger.d("debuglogging", TAG + " : startReturn() : return object : " + mReturnObject.toString());

      int method;
      String requestUrl;
      method = Request.Method.POST;
      requestUrl = NetworkUtil.getRequestUrl("user/returns");
      final String returnUrl = requestUrl;
      mReturnStartTime = System.currentTimeMillis();
      RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();
      JsonObjectRequest returnRequest = new JsonObjectRequest(method, requestUrl, mReturnObject, new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
          Logger.d("debuglogging", TAG + " : startReturn() : response : " + response.toString());
          hideProgressDialog();
          onReturnSuccess(returnUrl, response);
          // The analytics event is logged after onReturnSuccess has already started the next
          // screen, and it carries the phone number when there is one.
          mfirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
          Bundle bundle = new Bundle();
          if (mobilenumber != null)
            bundle.putString("Return_Verify_Phoneno", mobilenumber);

          mfirebaseAnalytics.logEvent("Return_Verify_Otp", bundle);


        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          hideProgressDialog();
          onReturnFailed(returnUrl, error);
        }
      }) {
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
          Map<String, String> headers = new HashMap<String, String>();
          headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
          SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
          if (sharedPreferencesManager.getStagingApkTest()) {
            headers.put("Token", getString(R.string.staging_token));
          } else {
            headers.put("Token", getString(R.string.token));
          }
          try {
            JSONObject loginResponseObject = new JSONObject(sharedPreferencesManager.getLoginResponse());
            JSONObject loginResponseMHeadersObject = loginResponseObject.getJSONObject("mHeaders");
            headers.put("access-token", loginResponseMHeadersObject.getJSONArray("access-token").get(0).toString());
            headers.put("client", loginResponseMHeadersObject.getJSONArray("client").get(0).toString());
            headers.put("token-type", loginResponseMHeadersObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid", loginResponseMHeadersObject.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
          } catch (Exception e) {
            CrashReportManager.logException(TAG + " : submitReturn()\n" + e.toString());
          }
          Logger.d("debuglogging", TAG + " : startReturn() : request headers : " + headers.keySet().toString());
          return headers;
        }

        @Override
        public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
          return super.parseNetworkResponse(response);
        }
      };
      if (mNumberOfImages <= 0) {
        mNumberOfImages = 1;
      }
      returnRequest.setRetryPolicy(new DefaultRetryPolicy(15000 * mNumberOfImages, 0, 1f));
      Logger.d("debuglogging", TAG + " : startReturn() : request url : " + requestUrl);
      Logger.d("debuglogging", TAG + " : startReturn() : request body : " + mReturnObject.toString());
      requestQueue.add(returnRequest);

    } catch (JSONException e) {
      CrashReportManager.logException(TAG + " : startReturn()\n" + e.toString());
      Logger.d("debuglogging", TAG + " : startReturn() : json exception : " + e.toString());
      hideProgressDialog();
    }

  }
}
