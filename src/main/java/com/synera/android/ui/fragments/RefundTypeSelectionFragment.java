/*
 * Collects a refund method and bank account details for a product return, then sends the return to
 * the server. The host activity picks the mode: inside ReturnProductsDetailActivity it shows
 * refund-type radio buttons and Prev/Next buttons and POSTs a full return; in any other host it
 * shows one Submit button and PUTs bank details onto an existing return id. Bank entry is a chain
 * of callbacks: fetch the user's saved details, and if there are none load the bank list; picking
 * a bank loads its branches, and picking a branch loads the IFSC. The m* fields hold what is being
 * edited and the mSaved* fields hold what the server last confirmed. When they differ the details
 * are verified first, and on HTTP 200 they are copied into mSaved* before the return is built.
 */
package com.synera.android.ui.fragments;

import app.core.util.LogHelper;
import app.diagnostics.PaymentCallbacks;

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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.adapters.CustomAutoCompleteAdapter;
import com.synera.android.async.BankDetailsVerificationAsync;
import com.synera.android.async.BankListAsync;
import com.synera.android.async.IFSCAsync;
import com.synera.android.async.UserBankListAsync;
import com.synera.android.async.wallet.BranchesAsync;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.OrderReturns.Errors;
import com.synera.android.models.OrderReturns.ReturnSuccess;
import com.synera.android.models.banks.BankDetail;
import com.synera.android.models.banks.BanksList;
import com.synera.android.models.banks.BranchesList;
import com.synera.android.models.banks.UserBankDetails;
import com.synera.android.models.banks.fetchIFSCfromBranch;
import com.synera.android.models.orders.LineItem;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.VolleySingleton;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.BankFormActivity;
import com.synera.android.ui.activities.OrdersActivity;
import com.synera.android.ui.activities.ReturnProductsDetailActivity;
import com.synera.android.ui.activities.ReturnSuccessActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is the listener for five async loaders. Each task is given this fragment and
 * reports back through the matching success or failure method, which must check isAdded() before
 * touching views or resources.
 */
public class RefundTypeSelectionFragment extends Fragment implements UserBankListAsync.UserBankDetailsLoader, BankListAsync.BankListLoader, BranchesAsync.BranchesLoader, IFSCAsync.IFSCLoader, BankDetailsVerificationAsync.BankDetailsVerifier {

    private final String TAG = "RefundTypeSelectionFragment";


    private View mView;
    private Context mContext;

    private LinearLayout mRefundTypesLayout;

    /**
     * Refund method labels from the "Refund Types" argument; the index of each label is also the
     * id of its radio button, so a checked id maps straight to an array slot.
     */
    private String[] mRefundTypes;

    private LinearLayout mBankDetailsLayout;

    private EditText mIfscCodeEditText;
    private TextInputLayout mIfscCodeTextInputLayout;

    private EditText mAccountNumberEditText;
    private TextInputLayout mAccountNumberTextInputLayout;

    private RadioGroup mRefundTypeRadioGroup;

    private RippleView mSubmitRippleView;

    private RippleView mPrevRippleView;
    private RippleView mNextRippleView;

    /**
     * Made visible when the keyboard opens while the account number or IFSC flag is set, and
     * hidden again when it closes.
     */
    private View mKeyboardHackFooterView;

    private View mProgressIndicatorView;

    /**
     * Indefinite snackbar with a RETRY action that refetches the user's bank details; kept in a
     * field so hideSnackbar can dismiss it later.
     */
    private Snackbar snackbar;

    private AutoCompleteTextView mBankNameAutoCompleteTextView;
    private AutoCompleteTextView mBranchNameAutoCompleteTextView;

    private RelativeLayout mBankNameSpinnerLayout;
    private RelativeLayout mBranchNameSpinnerLayout;

    private EditText mAccountHolderNameEditText;

    private boolean mIsAccountNumberEditTextFocus = false;
    private boolean mIsIfscCodeEditTextFocus = false;

    /**
     * Current bank name, kept in step with the bank field by its text watcher and item click
     * listener.
     */
    private String mBankName = "";
    private String mPrevBankName = "";
    private String mBranchName = "";
    private String mAccountHolderName = "";
    private String mAccountNumber = "";
    private String mIfscCode = "";

    private LinearLayout mPrevNextLayout;
    private LinearLayout mSubmitLayout;

    private ProgressDialog mProgressDialog;
    /**
     * From the "Require Bank Info" argument; in the return flow bank details are shown, validated
     * and verified only when this is true and the chosen refund type is "refund".
     */
    private boolean mRequireBankInfo;

    private ScrollView mBankDetailsScrollView;

    /**
     * Request body for the returns endpoint, rebuilt by one of the two create methods on every
     * submit.
     */
    private JSONObject mReturnObject;
    private ArrayList<LineItem> mSelectedReturnableProducts;

    //request urls
    private static final String SUBMIT_RETURNS_URL = "https://api.shop.example/api/v1/user/returns";
    /**
     * Chosen in place of the production returns URL when the shared preference for staging tests
     * is on.
     */
    private static final String SUBMIT_RETURNS_BETA_URL = "https://beta-mobile.shop.example/api/v1/user/returns";
    /**
     * Used three ways: GET to load the user's saved details, and POST or PUT to create or update
     * them during verification.
     */
    private static final String USER_BANK_DETAILS_URL = "https://api.shop.example/api/v1/user/bank_detail";

    //user bank details
    private UserBankDetails mUserBankDetails;

    //bank list variables
    private int mBankNamePosition = 0;
    /**
     * Index of the selected branch in mBranchNamesList; bank position above also indexes
     * mBankDetaisList, which is filled in step with mBankNamesList.
     */
    private int mBranchNamePosition = 0;


    /**
     * Bank names and their BankDetail records are parallel: onBankListSuccess appends to both
     * together, so position i in one matches position i in the other.
     */
    private ArrayList<String> mBankNamesList;
    private ArrayList<BankDetail> mBankDetaisList;
    /**
     * Branch names for the currently selected bank; cleared whenever the bank changes so stale
     * branches are never offered.
     */
    private ArrayList<String> mBranchNamesList;

    //saved bank details
    private String mSavedBankName = "";
    /**
     * Last values the server confirmed, either loaded by onUserBankDetailsSuccess or copied after
     * a 200 from verification; shouldVerifyBankDetails compares the current fields against these.
     */
    private String mSavedBranchName = "";
    private String mSavedIfscCode = "";
    private String mSavedAccountHolderName = "";
    private String mSavedAccountNumber = "";

    //refund type
    private String mRefundType = "";

    /**
     * Order id for the return flow; sent as "order_id" in the return body.
     */
    private String mOrderId = "";
    /**
     * Return id for the bank form flow; appended to the returns URL for the PUT.
     */
    private String mReturnId = "";

    /**
     * Message from the last failed check; an empty value makes the buttons fall back to "All
     * fields are mandatory".
     */
    private String mErrorMessage = "";

    /**
     * Expected account number length; 0 means unknown, which drops the length check and lets the
     * field take up to 100 characters.
     */
    private int mAccountNumberLength = 0;
    /**
     * Set after saved details load or the server answers 204; stops repeated fetches and decides
     * whether the retry snackbar shows.
     */
    private boolean mIsUserBankDetailFetched = false;
    /**
     * True once saved details were found; verifyBankDetails then updates them with PUT instead of
     * creating them with POST.
     */
    private boolean mIsUserBankDetailPresent = false;

    private boolean mShouldLoadBranches = true;
    private boolean mShouldLoadIfscCode = true;
    private boolean mShouldDisableAccountNumberMaxCounter = true;
    private boolean mShouldVerifyBankDetails = true;

    //async tasks
    private UserBankListAsync mUserBankListAsync;
    private BankListAsync mBankListAsync;
    private BranchesAsync mBranchesAsync;
    private IFSCAsync mIFSCAsync;
    private BankDetailsVerificationAsync mBankDetailsVerificationAsync;

    /**
     * Recreated before every parse; no Gson settings carry over between calls.
     */
    private Gson gson;

    private boolean mShowBankListLoadFailToast = false;

    private boolean mOpenSpinner = false;

    /**
     * Built in onCreate from the context stored in onAttach; supplies the login response for
     * headers and the staging switch.
     */
    private SharedPreferencesManager mSharedPreferencesManager;

    private BanksList mBankList;
    private BranchesList mBranchesList;
    private fetchIFSCfromBranch mFetchedIFSCfromBranch;
    private ReturnSuccess mReturnSuccess;

    /**
     * Builds {"return": {bank_name, branch, ifsc_code, account_holder_name, account_number}} from
     * the saved values, not the fields on screen. A changed entry therefore reaches this body only
     * after onBankDetailsVerified copies it into the saved fields.
     */
    private void createBankDetailsReturnObject() throws JSONException {
        mReturnObject = new JSONObject();

        JSONObject subObject = new JSONObject();

        subObject.put("bank_name",mSavedBankName);
        subObject.put("branch",mSavedBranchName);
        subObject.put("ifsc_code",mSavedIfscCode);
        subObject.put("account_holder_name",mSavedAccountHolderName);
        subObject.put("account_number",mSavedAccountNumber);

        mReturnObject.put("return",subObject);
    }

    /**
     * Builds the POST body for a new return from the items selected in the activity, grouping line
     * items by designer twice: once as plain id lists and once with full item details. Example:
     * items 10 and 12 from designer d1 and item 11 from d2 give [{d1,[10,12]},{d2,[11]}] in both
     * sections. Both loops walk the same unmodified HashSet, so the two arrays list designers in
     * the same order.
     */
    private void createProductsReturnObject() throws JSONException {
        //get selected line items

        ReturnProductsDetailActivity activity = (ReturnProductsDetailActivity) getActivity();
        // The selected items come from a static accessor on the activity class.
        mSelectedReturnableProducts = ReturnProductsDetailActivity.getSelectedReturnableProductsList();

        mReturnObject = new JSONObject();

        HashSet<String> designerIdsHashSet = new HashSet<>();

        // Default note; each selected item with a non-blank return comment replaces it, so the
        // last such item's comment is the one sent.
        String returnComment = "Quality Issue";
        for(LineItem lineItem : mSelectedReturnableProducts){
            String designerId = lineItem.getDesignerId();
            designerIdsHashSet.add(designerId);

            if(lineItem.getReturnComment() != null && !lineItem.getReturnComment().trim().equals("")){
                returnComment = lineItem.getReturnComment();
            }
        }

        Logger.d("debuglogging", TAG + " : submitReturnProducts() : designer ids : " + designerIdsHashSet.toString());

        JSONObject subObject = new JSONObject();

        subObject.put("notes",returnComment);
        // The reason comes from the first selected item, so this needs at least one selected
        // product.
        subObject.put("reason", mSelectedReturnableProducts.get(0).getReturnReason());
        subObject.put("order_id",mOrderId);

        // Bank fields join the return body only for the "refund" type, trimmed and compared
        // without case, and they use the saved values.
        if(mRefundType.trim().equalsIgnoreCase("refund")) {
            subObject.put("bank_name", mSavedBankName);
            subObject.put("branch", mSavedBranchName);
            subObject.put("ifsc_code", mSavedIfscCode);
            subObject.put("account_holder_name", mSavedAccountHolderName);
            subObject.put("account_number", mSavedAccountNumber);
        }

        // First grouping: one entry per designer holding only the ids of that designer's selected
        // line items.
        JSONArray rdoAttributesArray = new JSONArray();

        int designerIndex = 0;
        for(String designerId : designerIdsHashSet){
            JSONObject rdoAttributesObject = new JSONObject();

            rdoAttributesObject.put("designer_id", designerId);

            // Each designer's id array is filled at consecutive indexes starting at 0, so no gaps
            // appear in the JSON array.
            JSONArray lineItemIdsArray = new JSONArray();
            int lineItemIndex = 0;
            for(LineItem lineItem : mSelectedReturnableProducts){
                if(designerId.equals(lineItem.getDesignerId())){
                    lineItemIdsArray.put(lineItemIndex,lineItem.getLineItemId());
                    lineItemIndex++;
                }
            }

            rdoAttributesObject.put("line_item_ids", lineItemIdsArray);

            rdoAttributesArray.put(designerIndex,rdoAttributesObject);
            designerIndex++;
        }

        subObject.put("return_designer_orders_attributes", rdoAttributesArray);

        // Second section: the same designer grouping, but each line item carries its id, design
        // id, return quantity, reason and an optional image.
        JSONObject returnDesignerOrdersSubObject = new JSONObject();

        JSONArray designerDetailsSubArray = new JSONArray();

        int returnDesignerOrderIndex = 0;
        for(String designerId : designerIdsHashSet){
            JSONObject designerDetailsObject = new JSONObject();

            designerDetailsObject.put("designer_id",designerId);

            JSONArray lineItemsSubArray = new JSONArray();

            int lineItemIndex = 0;
            for(LineItem lineItem : mSelectedReturnableProducts){
                if(designerId.equals(lineItem.getDesignerId())){
                    JSONObject lineItemDetailsSubObject = new JSONObject();
                    lineItemDetailsSubObject.put("id",lineItem.getLineItemId());
                    lineItemDetailsSubObject.put("design_id",lineItem.getDesignId());
                    lineItemDetailsSubObject.put("return_quantity",lineItem.getReturnQuantity());
                    lineItemDetailsSubObject.put("return_reason",lineItem.getReturnReason());

                    // The image is attached only when the image object and its content are
                    // non-null and both content and filename are non-empty.
                    if(lineItem.getReturnImage() != null && lineItem.getReturnImage().getContent() != null && !lineItem.getReturnImage().getContent().equals("") && !lineItem.getReturnImage().getFilename().equals("")){
                        JSONObject returnImageSubObject = new JSONObject();

                        Logger.d("debuglogging", TAG + " : submitReturnProducts() : filename : " + lineItem.getReturnImage().getFilename());

                        returnImageSubObject.put("filename",lineItem.getReturnImage().getFilename());
                        returnImageSubObject.put("content",lineItem.getReturnImage().getContent());
                        returnImageSubObject.put("content_type",lineItem.getReturnImage().getContent_type());

                        lineItemDetailsSubObject.put("return_image",returnImageSubObject);
                    }

                    lineItemsSubArray.put(lineItemIndex,lineItemDetailsSubObject);

                    lineItemIndex++;
                }
            }

            designerDetailsObject.put("line_items_attributes",lineItemsSubArray);

            designerDetailsSubArray.put(returnDesignerOrderIndex,designerDetailsObject);

            returnDesignerOrderIndex++;
        }

        // Carries the chosen refund label exactly as shown on its radio button.
        returnDesignerOrdersSubObject.put("return_type",mRefundType);
        returnDesignerOrdersSubObject.put("rdo_attributes",designerDetailsSubArray);

        mReturnObject.put("return",subObject);
        mReturnObject.put("return_designer_order",returnDesignerOrdersSubObject);
    }

    /**
     * Restores values the activity kept from an earlier visit, written there by saveBankDetails
     * when Prev is pressed. The restore happens only when the activity holds a non-empty bank
     * names list. It runs before initBankDetails so the restored values can be put into the views
     * there.
     */
    private void getSavedBankDetails() {
        if(getActivity() instanceof ReturnProductsDetailActivity) {
            if (((ReturnProductsDetailActivity) getActivity()).getmSelectedBankNamesList().size() > 0) {
                mBankNamesList = ((ReturnProductsDetailActivity) getActivity()).getmSelectedBankNamesList();
                Logger.d("debuglogging", TAG + " : getSavedBankDetails() : bank names list size : " + mBankNamesList.size());
                mBankDetaisList = ((ReturnProductsDetailActivity) getActivity()).getmSelectedBankDetailsList();

                mBankName = ((ReturnProductsDetailActivity) getActivity()).getmSelectedBankName();
                mPrevBankName = mBankName;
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
     * Opens the pending returns tab of OrdersActivity; CLEAR_TOP with SINGLE_TOP reuses an
     * existing OrdersActivity in the task and drops activities above it, then this host is
     * finished.
     */
    private void goToPendingReturns() {
        Intent intent = new Intent(getActivity(), OrdersActivity.class);
        intent.putExtra("target", "pending_returns");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Parses the server reply into ReturnSuccess and passes it under "Return Success". If the
     * reply is null or fails to parse, the success screen still opens, only without that extra.
     */
    private void goToReturnSuccess(JSONObject response) {
        Intent intent = new Intent(getActivity(), ReturnSuccessActivity.class);

        if(response != null){
            Logger.d("debuglogging", TAG + " : onReturnSuccess() : response : " + response.toString());
            try{
                gson = new Gson();
                mReturnSuccess = gson.fromJson(response.toString(),ReturnSuccess.class);
                intent.putExtra("Return Success",mReturnSuccess);
            }catch (Exception e){
                Logger.d("debuglogging", TAG + " : onReturnSuccess() : exception : " + e);
            }
        }else{
            Logger.d("debuglogging", TAG + " : onReturnSuccess() : response : null");
        }

        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Guarded because the dialog is created in initViews and callbacks may hide it more than once.
     */
    private void hideProgressDialog(){
        if(mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Only touches the snackbar while attached; a null snackbar means none was shown yet.
     */
    private void hideSnackbar() {
        if(isAdded()) {
            if (snackbar != null) {
                snackbar.dismiss();
            }
        }
    }

    /**
     * Finds the bank views and wires their listeners. The bank name drives the branch list, the
     * branch drives the IFSC, and choosing the saved bank or branch puts the saved values back
     * into the fields below it.
     */
    private void initBankDetails(){
        mBankNameAutoCompleteTextView = mView.findViewById(R.id.bank_name_autocompletetextview);
        mBranchNameAutoCompleteTextView = mView.findViewById(R.id.branch_name_autocompletetextview);

        mIfscCodeTextInputLayout = mView.findViewById(R.id.ifsc_textinputlayout);
        mIfscCodeEditText = mView.findViewById(R.id.ifscCodeEditText);
        // An IFSC is exactly 11 characters, so input stops at 11.
        mIfscCodeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        mAccountNumberTextInputLayout = mView.findViewById(R.id.account_number_textinputlayout);
        mAccountNumberEditText = mView.findViewById(R.id.accountNumberEditText);
        // Starting cap of 100; the account number watcher swaps in the bank's exact length once
        // one is known.
        mAccountNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        mAccountHolderNameEditText = mView.findViewById(R.id.accountHolderNameEditText);

        // Runs on typing and on setText calls from this class, so programmatic fills also reset or
        // restore dependent fields.
        mBankNameAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBankName = s.toString().trim();
                Logger.d("debuglogging", TAG + " : initBankDetails() : bank name : " + mBankName);
            }

            @Override
            public void afterTextChanged(Editable s) {
                mBankName = s.toString().trim();

                // With no banks loaded this installs the single "Load Banks List" entry that
                // starts the bank fetch.
                if (mBankNamesList.size() == 0) {
                    setBankNamesAdapter();
                }

                // Matching the saved bank, ignoring case, restores the saved branch, IFSC and
                // account number; the expected length becomes the saved number's length, e.g. 12
                // for a 12-digit saved number.
                if (mBankName.equalsIgnoreCase(mSavedBankName)) {
                    mBranchNamesList.clear();
                    setBranchNamesAdapter();

                    mBranchNameAutoCompleteTextView.setText(mSavedBranchName);
                    mIfscCodeEditText.setText(mSavedIfscCode);

                    mAccountNumberLength = mSavedAccountNumber.length();
                    mAccountNumberEditText.setText(mSavedAccountNumber);

                    mAccountHolderNameEditText.setText(mAccountHolderName);
                } else {
                    // A known bank other than the selected position clears branch, IFSC, account
                    // number and holder name; typing the selected bank again keeps them.
                    if(mBankNamesList.contains(mBankName)) {
                        if (mBankNamePosition != mBankNamesList.indexOf(mBankName)) {
                            mBranchNamesList.clear();
                            setBranchNamesAdapter();
                            mBranchNameAutoCompleteTextView.setText("");

                            mIfscCodeEditText.setText("");

                            mAccountNumberLength = 0;
                            mAccountNumberEditText.setText("");

                            mAccountHolderNameEditText.setText("");
                        }
                    }else{
                        mBranchNamesList.clear();
                        setBranchNamesAdapter();
                        mBranchNameAutoCompleteTextView.setText("");

                        mIfscCodeEditText.setText("");

                        mAccountNumberLength = 0;
                        mAccountNumberEditText.setText("");

                        mAccountHolderNameEditText.setText("");
                    }
                }
            }
        });

        // Opens the list on any touch; returning false lets the field still take focus and place
        // the cursor.
        mBankNameAutoCompleteTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mBankNameAutoCompleteTextView.showDropDown();
                return false;
            }
        });

        // The chosen bank sets the position used by both parallel lists, then either restores the
        // saved details or clears the fields and requests branches.
        mBankNameAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.d("debuglogging", TAG + " : initBankDetails() : selected bank : " + mBankNamesList.get(position));
                mBankNamePosition = mBankNamesList.indexOf(parent.getItemAtPosition(position).toString());
                // The name is taken from the list rather than the view text. The adapter may be
                // filtered, so the clicked item is mapped back to its index in mBankNamesList.
                mBankName = mBankNamesList.get(mBankNamePosition);

                if (mBankName.equalsIgnoreCase(mSavedBankName)) {
                    mBranchNamesList.clear();
                    setBranchNamesAdapter();
                    mBranchNameAutoCompleteTextView.setText(mSavedBranchName);
                    mIfscCodeEditText.setText(mSavedIfscCode);

                    mAccountNumberLength = mSavedAccountNumber.length();
                    mAccountNumberEditText.setText(mSavedAccountNumber);

                    mAccountHolderNameEditText.setText(mSavedAccountHolderName);
                } else {
                    mBranchNamesList.clear();
                    setBranchNamesAdapter();
                    mBranchNameAutoCompleteTextView.setText("");
                    // Branch loading starts only for a bank other than the saved one; the saved
                    // bank reuses the saved branch text instead.
                    getBranches(mBankName);
                    mIfscCodeEditText.setText("");

                    // Expected length comes from the BankDetail at the same position as the chosen
                    // name.
                    mAccountNumberLength = mBankDetaisList.get(mBankNamePosition).getAccountNoLength();
                    mAccountNumberEditText.setText("");

                    mAccountHolderNameEditText.setText("");
                }
            }
        });

        mBankNameAutoCompleteTextView.dismissDropDown();


        // Mirrors the bank watcher one level down: the saved branch under the saved bank restores
        // the saved IFSC, account number and holder name.
        mBranchNameAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBranchName = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
                mBranchName = s.toString().trim();

                if (mBranchNamesList.size() == 0) {
                    setBranchNamesAdapter();
                }

                if (mBranchName.equalsIgnoreCase(mSavedBranchName) && mBankName.equalsIgnoreCase(mSavedBankName)) {
                    mIfscCodeEditText.setText(mSavedIfscCode);

                    mAccountNumberLength = mSavedAccountNumber.length();
                    mAccountNumberEditText.setText(mSavedAccountNumber);

                    mAccountHolderNameEditText.setText(mSavedAccountHolderName);
                } else {
                    // A known branch other than the selected position clears IFSC, account number
                    // and holder name; unlike a bank change, the expected length is left as it
                    // was.
                    if(mBranchNamesList.contains(mBranchName)) {
                        if (mBranchNamePosition != mBranchNamesList.indexOf(mBranchName)) {
                            mIfscCodeEditText.setText("");

                            mAccountNumberEditText.setText("");

                            mAccountHolderNameEditText.setText("");
                        }
                    }else{
                        mIfscCodeEditText.setText("");

                        mAccountNumberEditText.setText("");

                        mAccountHolderNameEditText.setText("");
                    }
                }
            }
        });

        // Same touch behaviour as the bank field, so the branch list opens without typing.
        mBranchNameAutoCompleteTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mBranchNameAutoCompleteTextView.showDropDown();
                return false;
            }
        });

        // The chosen branch either restores the saved details or clears the fields and asks the
        // IFSC service for this bank and branch.
        mBranchNameAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBranchNamePosition = mBranchNamesList.indexOf(parent.getItemAtPosition(position).toString());
                mBranchName = mBranchNamesList.get(mBranchNamePosition);

                if (mBranchName.equals(mSavedBranchName) && mBankName.equals(mSavedBankName)) {
                    mIfscCodeEditText.setText(mSavedIfscCode);

                    mAccountNumberLength = mSavedAccountNumber.length();
                    mAccountNumberEditText.setText(mSavedAccountNumber);

                    mAccountHolderNameEditText.setText(mSavedAccountHolderName);
                } else {
                    mIfscCodeEditText.setText("");

                    mAccountNumberEditText.setText("");

                    mAccountHolderNameEditText.setText("");
                    getIFSC(mBankName,mBranchName);
                }
            }
        });

        // Both adapters are set after the listeners; with empty lists they show their "Load ..."
        // entries.
        setBankNamesAdapter();
        setBranchNamesAdapter();

        // The hint shows a running count, e.g. 4 characters typed gives "IFSC Code ( 4 / 11 )".
        mIfscCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.d("debuglogging", TAG + " : initBankDetails() : onTextChanged() : ifsc code : " + s.toString());
                mIfscCodeTextInputLayout.setHint("IFSC Code ( " + s.length() + " / 11 )");

                mIfscCode = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.d("debuglogging", TAG + " : initBankDetails() : afterTextChanged() : ifsc code : " + s.toString());
                mIfscCode = s.toString().trim();
            }
        });


        // Restored IFSC is set after the watcher is attached, so the hint count matches the
        // restored text.
        if(mIfscCode != null && !mIfscCode.trim().equals("")){
            mIfscCodeEditText.setText(mIfscCode);
        }

        // Each change resets both hint and length filter from mAccountNumberLength; with length 12
        // and 5 digits typed the hint is "Account Number ( 5 / 12 )" and input stops at 12.
        mAccountNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mAccountNumber = s.toString().trim();

                if(mAccountNumberLength > 0){
                    mAccountNumberTextInputLayout.setHint("Account Number ( " + s.length() + " / " + mAccountNumberLength + " )");
                    mAccountNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mAccountNumberLength)});
                }else{
                    mAccountNumberTextInputLayout.setHint("Account Number");
                    mAccountNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Counter limit comes from the bank at mBankNamePosition, and is set only when that bank
        // defines a positive length.
        if (mBankDetaisList.size() > 0 && mBankDetaisList.get(mBankNamePosition).getAccountNoLength() > 0) {
            mAccountNumberTextInputLayout.setEnabled(true);
            mAccountNumberTextInputLayout.setCounterMaxLength(mBankDetaisList.get(mBankNamePosition).getAccountNoLength());
        }

        // A restored number sets the expected length to its own length before setText, so the
        // watcher shows e.g. "( 10 / 10 )" and caps input there.
        if(mAccountNumber != null && !mAccountNumber.trim().equals("")){
            mAccountNumberLength = mAccountNumber.length();
            mAccountNumberEditText.setText(mAccountNumber);
        }

        // Holder name has no watcher, so only this restore and the saved-detail paths fill it.
        if(mAccountHolderName != null && !mAccountHolderName.trim().equals("")){
            mAccountHolderNameEditText.setText(mAccountHolderName);
        }

        // Footer stays hidden until the keyboard listener below shows it.
        mKeyboardHackFooterView = mView.findViewById(R.id.keyboard_hack_footer_view);

        //visibility will change according to keyboard visibility through the keyboard visibility listener
        mKeyboardHackFooterView.setVisibility(View.GONE);

        FragmentActivity activity = getActivity();

        KeyboardVisibilityEventListener keyboardVisibilityEventListener = new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // When the keyboard opens over the account number, the footer is shown and the
                // scroll to the bottom runs 200 ms later, only if the fragment is still added.
                if (visible && mIsAccountNumberEditTextFocus) {
                    mKeyboardHackFooterView.setVisibility(View.VISIBLE);

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                Logger.d("debuglogging", TAG + " : initBankDetails() : keyboard is open");
                                //scroll the scroll view to the account number fields
                                mBankDetailsScrollView.fullScroll(View.FOCUS_DOWN);
                                mAccountNumberEditText.requestFocus();
                            }
                        }
                    }, 200);
                } else if (visible && mIsIfscCodeEditTextFocus) {
                    mKeyboardHackFooterView.setVisibility(View.VISIBLE);

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                Logger.d("debuglogging", TAG + " : initBankDetails() : keyboard is open");
                                //scroll the scroll view to the bottom and focus the ifsc code field
                                mBankDetailsScrollView.fullScroll(View.FOCUS_DOWN);
                                mIfscCodeEditText.requestFocus();
                            }
                        }
                    }, 200);
                } else {
                    Logger.d("debuglogging", TAG + " : initBankDetails() : keyboard is close");
                    mKeyboardHackFooterView.setVisibility(View.GONE);
                }
            }
        };

        // The keyboard listener is attached to the activity. Without an activity there is nothing
        // to attach to.
        if (activity == null) {
            throw new NullPointerException("Parameter:activity must not be null");
        }

        // Registered on the host activity, so it reports keyboard changes for the whole screen.
        KeyboardVisibilityEvent.setEventListener(activity, keyboardVisibilityEventListener);
    }

    /**
     * The host decides the buttons: the return flow gets Prev and Next, every other host gets
     * Submit.
     */
    private void initBottomLayout() {
        mBankDetailsScrollView = mView.findViewById(R.id.bank_details_scrollview);
        mBankDetailsScrollView.setSmoothScrollingEnabled(true);

        mPrevNextLayout = mView.findViewById(R.id.prev_next_layout);
        mSubmitLayout = mView.findViewById(R.id.submit_layout);

        if(getActivity() instanceof ReturnProductsDetailActivity) {
            mSubmitLayout.setVisibility(View.GONE);
            mPrevNextLayout.setVisibility(View.VISIBLE);

            initPrevButton();
            initNextButton();
        }else{
            mSubmitLayout.setVisibility(View.VISIBLE);

            initSubmitButton();
        }
    }

    /**
     * Next validates first. It verifies bank details only for a required "refund" whose values
     * differ from the saved ones, and otherwise submits at once.
     */
    private void initNextButton() {
        mNextRippleView = mView.findViewById(R.id.next_ripple_view);
        mNextRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if(isValid()){
                    if(mRequireBankInfo && mRefundType.equalsIgnoreCase("refund") && shouldVerifyBankDetails()){
                        verifyBankDetails();
                    }else{
                        submitReturnProducts();
                    }
                }else{
                    Logger.d("debuglogging",TAG + " : initNextButton() : error : " + mErrorMessage);
                    if(!mErrorMessage.trim().equals("")) {
                        Toast.makeText(mContext, mErrorMessage, Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(mContext, "All fields are mandatory", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Prev stores the current entries in the activity before paging back, so getSavedBankDetails
     * can restore them later. The cast holds because this button is set up only in the return
     * flow.
     */
    private void initPrevButton() {
        mPrevRippleView = mView.findViewById(R.id.prev_ripple_view);
        mPrevRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                saveBankDetails();

                ReturnProductsDetailActivity activity = (ReturnProductsDetailActivity) getActivity();
                activity.onPrevButtonClicked();
            }
        });
    }

    /**
     * One dialog is reused for every loading message.
     */
    private void initProgressDialog(){
        mProgressDialog = new ProgressDialog(mContext);
    }

    /**
     * In the return flow this creates one radio button per refund type, each with a 50 px bottom
     * margin, and shows the bank section only for a required "refund". Other hosts skip the choice
     * and fetch the user's bank details at once.
     */
    private void initRefundTypes(){
        mRefundTypesLayout = mView.findViewById(R.id.refund_types_layout);

        if(getActivity() instanceof ReturnProductsDetailActivity) {
            mRefundTypesLayout.setVisibility(View.VISIBLE);

            mRefundTypeRadioGroup = mView.findViewById(R.id.refundTypeRadioGroup);
            LinearLayout.LayoutParams layoutParams = new RadioGroup.LayoutParams(getActivity().getBaseContext(), null);
            layoutParams.setMargins(0, 0, 0, 50);

            mBankDetailsLayout = mView.findViewById(R.id.bankDetailsLayout);

            // Ids start at 0 and rise by one, matching array indexes, which onCheckedChanged
            // relies on.
            int radioButtonId = 0;
            for (String refundType : mRefundTypes) {
                AppCompatRadioButton radioButton = new AppCompatRadioButton(getActivity());
                radioButton.setText(refundType);
                radioButton.setId(radioButtonId);
                radioButton.setLayoutParams(layoutParams);
                mRefundTypeRadioGroup.addView(radioButton);
                radioButtonId++;
            }

            mRefundTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Logger.d("debuglogging", TAG + " : initRefundTypes() : onCheckedChanged() : checkedId : " + checkedId);

                    // Checked id is used directly as an index into mRefundTypes.
                    mRefundType = mRefundTypes[checkedId];

                    if (mRequireBankInfo && mRefundType.equalsIgnoreCase("refund")) {
                        mBankDetailsLayout.setVisibility(View.VISIBLE);

                        // Scrolls down by 1000 dp converted to pixels to bring the revealed bank
                        // section into view.
                        int px = DensityUtils.getPxFromDp(1000);
                        mBankDetailsScrollView.smoothScrollBy(0, px);

                        // Saved details are fetched once; later selections of "refund" reuse what
                        // is already loaded.
                        if (!mIsUserBankDetailFetched) {
                            getUserBankDetails();
                        }
                    }else{
                        mBankDetailsLayout.setVisibility(View.GONE);
                    }
                }
            });

            // Checking the first button fires the listener at once, so the first type's layout and
            // fetch apply on open. mBankDetailsScrollView must already be found by then.
            mRefundTypeRadioGroup.check(0);

        }else{
            // Outside the return flow no type is chosen and bank details are always needed.
            mRefundTypesLayout.setVisibility(View.GONE);

            if(!mIsUserBankDetailFetched){
                getUserBankDetails();
            }
        }
    }

    /**
     * Submit validates first; verification happens only in BankFormActivity when entries differ
     * from the saved ones, and every other case submits directly.
     */
    private void initSubmitButton(){
        Logger.d("debuglogging",TAG + " : initSubmitButton()");

        mSubmitRippleView = mView.findViewById(R.id.submit_rippleview);
        mSubmitRippleView.setVisibility(View.VISIBLE);
        mSubmitRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Logger.d("debuglogging",TAG + " : initSubmitButton() : submit button clicked");

                if(isValid()){
                    if(getActivity() instanceof BankFormActivity && shouldVerifyBankDetails()){
                        verifyBankDetails();
                    }else{
                        submitReturnProducts();
                    }
                }else{
                    Logger.d("debuglogging",TAG + " : initSubmitButton() : error : " + mErrorMessage);
                    if(!mErrorMessage.trim().equals("")) {
                        Toast.makeText(mContext, mErrorMessage, Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(mContext, "All fields are mandatory", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Order matters: the scroll view is found in initBottomLayout before initRefundTypes checks
     * the first type and scrolls it. Saved details are restored before initBankDetails writes them
     * into the fields.
     */
    private void initViews(){
        setupUI(mView);
        initProgressDialog();
        initBottomLayout();

        getSavedBankDetails();
        initRefundTypes();
        initBankDetails();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, setting mErrorMessage and
     * sometimes moving focus. Example: an IFSC of 5 characters passes the empty check and fails
     * validIfsc with "IFSC code must be 11 digits".
     */
    private boolean isValid() {
        // Return flow only: a refund method must be chosen.
        if(getActivity() instanceof ReturnProductsDetailActivity) {
            if(mRefundType == null || mRefundType.trim().equals("")){
                mErrorMessage = "Please Select Refund Method";
                return false;
            }
        }

        // Bank fields are checked in BankFormActivity always, and in the return flow only for a
        // required "refund".
        if(getActivity() instanceof BankFormActivity || (getActivity() instanceof ReturnProductsDetailActivity && mRequireBankInfo && mRefundType.equalsIgnoreCase("refund"))) {
            // The placeholder texts "select bank" and "select branch" count as empty.
            if (mBankName == null || mBankName.trim().isEmpty() || mBankName.equalsIgnoreCase("select bank")) {
                mErrorMessage = "Bank name is mandatory";
                return false;
            } else if (mBranchName == null || mBranchName.trim().isEmpty() || mBranchName.equalsIgnoreCase("select branch")) {
                mErrorMessage = "Branch name is mandatory";
                return false;
            } else if ((mIfscCode = PaymentCallbacks.getTrimmedText(mIfscCodeEditText)) == null || mIfscCode.trim().isEmpty()) {
                mErrorMessage = "IFSC code is mandatory";
                mIfscCodeEditText.requestFocus();
                return false;
            } else if (!validIfsc(mIfscCode)) {
                return false;
            } else if (mAccountNumber == null || mAccountNumber.isEmpty()) {
                mErrorMessage = "Account number is mandatory";
                mAccountNumberEditText.requestFocus();
                return false;
            } else if (mAccountHolderNameEditText.getText() == null || mAccountHolderNameEditText.getText().toString() == null || mAccountHolderNameEditText.getText().toString().trim().isEmpty()) {
                mErrorMessage = "Account holder's name is mandatory";
                mAccountHolderNameEditText.requestFocus();
                return false;
            } else if (!validAccountNumber(mAccountNumber)) {
                return false;
            }
        }

        // Passing clears any earlier message.
        mErrorMessage = "";
        return true;
    }

    /**
     * Turns a failed submit into a toast. No network response gives status 0 and the connection
     * message. A response body shows the server's first error. Without a body, 401 logs the user
     * out to home and 500 or 422 map to fixed strings.
     */
    private void onReturnFailed(VolleyError volleyError) {
        int statusCode = 0;

        //fetch the status code from the error
        try {
            if (volleyError != null) {
                // A missing networkResponse leaves the status at 0, which is treated as a
                // connection problem.
                statusCode = volleyError.networkResponse != null ? volleyError.networkResponse.statusCode : 0;
            }
        } catch (Exception exception) {
            final StringBuilder errorMessage = PaymentCallbacks.printStackTraceToBuilder(exception);
            errorMessage.append(TAG).append(" Status code null from Volley\n").append(exception);

            CrashReportManager.logException(errorMessage.toString());
        }

        if (isAdded()) {
            Logger.d("debuglogging", TAG + " : onReturnFailed() : response code : " + statusCode);

            String errorMessage = "";
            if (statusCode == 0) {
                errorMessage = getActivity().getResources().getString(R.string.check_connection);
            } else {
                //get the error messages returned from the server
                if (volleyError != null && volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                    gson = new Gson();
                    String body = new String(volleyError.networkResponse.data,
                            StandardCharsets.UTF_8);
                    Errors mErrors = null;
                    try {
                        mErrors = gson.fromJson(body, Errors.class);
                    } catch (Exception e) {
                        Logger.d("debuglogging", TAG + " : onReturnFailed() : exception : " + e.toString());
                    }
                    // A body that does not parse, or has no errors, falls back to the generic
                    // retry message.
                    String[] errors = mErrors != null ? mErrors.getErrors() : null;

                    // Display the first validation error
                    if (errors != null && errors.length > 0) {
                        errorMessage = errors[0];
                    } else {
                        errorMessage = "Error, please try again later";
                    }

                    Logger.d("debuglogging", TAG + " : onReturnFailed() : error network response data : " + errorMessage);
                }else if (statusCode == 401) {
                    // Logging out goes to TabbedHomeActivity with target "home", clearing
                    // activities above it, and returns so no second toast shows.
                    Toast.makeText(getActivity(), "You have been logged out", Toast.LENGTH_LONG).show();
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(getActivity(), TabbedHomeActivity.class);
                    bundle.putString("target", "home");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().finish();
                    return;
                } else if (statusCode == 500) {
                    errorMessage = getActivity().getResources().getString(R.string.internal_server_error);
                } else if (statusCode == 422) {
                    errorMessage = getActivity().getResources().getString(R.string.check_details);
                } else {
                    errorMessage = getActivity().getResources().getString(R.string.some_error_occured);
                }

            }

            //show the error
            Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Ignored once detached. The return flow opens the success screen, and the bank form flow goes
     * to pending returns.
     */
    private void onReturnSuccess(JSONObject response) {
        Logger.d("debuglogging", TAG + " : onReturnSuccess()");
        if(isAdded()){
            if(getActivity() instanceof ReturnProductsDetailActivity){
                goToReturnSuccess(response);
            }else{
                goToPendingReturns();
            }
        }
    }

    /**
     * Hands every current list, name, position and field value to the return activity so a
     * recreated view of this page can restore them.
     */
    private void saveBankDetails() {
        if(getActivity() instanceof ReturnProductsDetailActivity) {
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
     * Real bank names get a plain dropdown adapter. An empty list gets a single "Load Banks List"
     * entry whose click starts getBanks and closes the dropdown.
     */
    private void setBankNamesAdapter(){
        if(mBankNamesList.size() > 0) {
            //set bank names adapter
            ArrayAdapter<String> bankNamesAdapter = new ArrayAdapter<String>
                    (getContext(), android.R.layout.simple_spinner_dropdown_item, mBankNamesList);

            mBankNameAutoCompleteTextView.setThreshold(0);
            mBankNameAutoCompleteTextView.setAdapter(bankNamesAdapter);

            mBankNameAutoCompleteTextView.dismissDropDown();
        }else{
            String[] strings = new String[1];
            strings[0] = "Load Banks List";
            final CustomAutoCompleteAdapter bankNamesAdapter = new CustomAutoCompleteAdapter(getActivity(),strings);

            mBankNameAutoCompleteTextView.setThreshold(0);
            mBankNameAutoCompleteTextView.setAdapter(bankNamesAdapter);


            bankNamesAdapter.setOnPermissionClickListener(new CustomAutoCompleteAdapter.OnPermissionClickListener() {
                @Override
                public void onPermissionClicked() {
                    getBanks();
                    mBankNameAutoCompleteTextView.dismissDropDown();
                }
            });
        }
    }

    /**
     * Same pattern for branches. The "Load Branches List" entry fetches only when a bank name is
     * present, since the branch URL is built from it.
     */
    private void setBranchNamesAdapter(){
        if(mBranchNamesList.size() > 0) {
            //set branch names adapter
            ArrayAdapter<String> branchNamesAdapter = new ArrayAdapter<String>
                    (getContext(), android.R.layout.simple_spinner_dropdown_item, mBranchNamesList);

            mBranchNameAutoCompleteTextView.setThreshold(0);
            mBranchNameAutoCompleteTextView.setAdapter(branchNamesAdapter);

            mBranchNameAutoCompleteTextView.dismissDropDown();
        }else{
            String[] strings = new String[1];
            strings[0] = "Load Branches List";
            final CustomAutoCompleteAdapter branchNamesAdapter = new CustomAutoCompleteAdapter(getActivity(),strings);

            mBranchNameAutoCompleteTextView.setThreshold(0);
            mBranchNameAutoCompleteTextView.setAdapter(branchNamesAdapter);

            branchNamesAdapter.setOnPermissionClickListener(new CustomAutoCompleteAdapter.OnPermissionClickListener() {
                @Override
                public void onPermissionClicked() {
                    if(!mBankName.equals("")) {
                        getBranches(mBankName);
                        mBranchNameAutoCompleteTextView.dismissDropDown();
                    }
                }
            });
        }
    }

    /**
     * Walks the whole view tree and adds a keyboard-hiding touch listener to each view that is not
     * an EditText. AutoCompleteTextView extends EditText, so the bank and branch fields are
     * skipped. Returning false keeps normal touch handling.
     */
    private void setupUI(View view) {
        // Set up touch listener for non-text box views to hide keyboard
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Utils.hideSoftKeyboard(getActivity());
                    return false;
                }
            });
        }

        // If a layout container, iterate over children
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    /**
     * In the return flow, gives false unless bank info is required and the type is "refund".
     * Otherwise it gives true as soon as any field differs from its saved value with case counted.
     * Example: saved bank "Abc" with current "ABC" gives true.
     */
    private boolean shouldVerifyBankDetails() {
        if(getActivity() instanceof ReturnProductsDetailActivity && (!mRequireBankInfo || !mRefundType.equalsIgnoreCase("refund"))){
            return false;
        }

        if(!mBankName.equals(mSavedBankName)){
            return true;
        }

        if(!mBranchName.equals(mSavedBranchName)){
            return true;
        }

        if(!mIfscCode.equals(mSavedIfscCode)){
            return true;
        }

        // Holder name is refreshed from its view here, trimmed, before comparing; this refreshed
        // value also feeds onBankDetailsVerified.
        mAccountHolderName = mAccountHolderNameEditText.getText().toString().trim();
        if(!mAccountHolderName.equals(mSavedAccountHolderName)){
            return true;
        }

        if(!mAccountNumber.equals(mSavedAccountNumber)){
            return true;
        }

        return false;
    }

    /**
     * The dialog cannot be dismissed by touch or back, so only the request callbacks close it.
     */
    private void showProgressDialog(String message){
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
    }

    /**
     * The RETRY action refetches the user's bank details, so this snackbar only reports failures
     * of that fetch.
     */
    private void showSnackbar(String message) {
        if(isAdded()) {
            // In the return flow the snackbar appears only on the last page of the pager
            // (currentPage == totalPages - 1). On other pages it is skipped without any
            // message. Other hosts always show it.
            ReturnProductsDetailActivity activity = getActivity() instanceof ReturnProductsDetailActivity ? (ReturnProductsDetailActivity) getActivity() : null;
            if (activity == null || activity.getCurrentPage() == activity.getTotalPages() - 1) {
                snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RefundTypeSelectionFragment.this.getUserBankDetails();
                        snackbar.dismiss();
                    }
                });
                snackbar.getView().setBackgroundColor(getActivity().getResources().getColor(R.color.light_white));
                // change the position of snackbar text
                snackbar.getView().setPadding(0, 10, 0, 10);
                snackbar.show();
            }
        }
    }

    /**
     * Builds the body, picks the URL and method from the host, and queues a Volley request whose
     * callbacks close the dialog and route to onReturnSuccess or onReturnFailed.
     */
    private void submitReturnProducts() {
        try {
            showProgressDialog("Creating Return...");

            //create the return object
            if(getActivity() instanceof ReturnProductsDetailActivity) {
                createProductsReturnObject();
            }else{
                createBankDetailsReturnObject();
            }

            //prepare url according to the staging setting
            String url = "";
            // Return flow: POST to the returns collection. Bank form flow: PUT to that collection
            // plus "/" and the return id, e.g. id R1 gives the returns URL ending in /R1. Each
            // uses the beta host when staging is on.
            if (getActivity() instanceof ReturnProductsDetailActivity) {
                if (mSharedPreferencesManager.getStagingApkTest()) {
                    url = SUBMIT_RETURNS_BETA_URL;
                } else {
                    url = SUBMIT_RETURNS_URL;
                }
            } else {
                if (mSharedPreferencesManager.getStagingApkTest()) {
                    url = (SUBMIT_RETURNS_BETA_URL + "/" + mReturnId);
                } else {
                    url = (SUBMIT_RETURNS_URL + "/" + mReturnId);
                }
            }

            //request to go
            RequestQueue queue = VolleySingleton.getInstance().getRequestQueue();
            Logger.d("debuglogging", TAG + " : submitReturnProducts() : return object : " + mReturnObject.toString());
            Request<JSONObject> stringRequest = new JsonObjectRequest(
                    //POST is for return products
                    //PUT is for bank details
                    getActivity() instanceof ReturnProductsDetailActivity ? Request.Method.POST : Request.Method.PUT
                    , url, mReturnObject, new com.android.volley.Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    Logger.d("debuglogging", TAG + " : submitReturnProducts() : response : " + response.toString());
                    hideProgressDialog();

                    onReturnSuccess(response);
                }
            }
                    , new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    //on failure show error
                    hideProgressDialog();

                    onReturnFailed(error);
                }
            }) {
                // The Token value depends on the staging switch. Auth values are the first element
                // of each array under "mHeaders" in the stored login response.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
                    if (sharedPreferencesManager.getStagingApkTest()) {
                        headers.put("Token",getString(R.string.staging_token));
                    } else {
                        headers.put("Token",getString(R.string.token));
                    }

                    try {
                        SharedPreferencesManager preferencesManager = new SharedPreferencesManager(getActivity());
                        String json = preferencesManager.getLoginResponse();

                        JSONObject loginResponse = new JSONObject(json);
                        JSONObject jsonObject = loginResponse.getJSONObject("mHeaders");
                        headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());
                        headers.put("client", jsonObject.getJSONArray("client").get(0).toString());
                        headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());
                        headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());

                        headers.put("app_source", NetworkUtil.getSource());
                        headers.put("app_version", NetworkUtil.getAppVersion());
                        headers.put("Sub-App", EventManager.SUB_APP);
                    } catch (Exception E) {
                        CrashReportManager.logException(TAG + " \n" + E.toString());
                    }

                    Logger.d("debuglogging", TAG + " : submitReturnProducts() : request headers : " + headers.keySet());
                    return headers;
                }


                // Only adds logging; parsing is left to JsonObjectRequest.
                @Override
                public com.android.volley.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    try {
                        Logger.d("debuglogging",TAG + " : submitReturnProducts() : parseNetworkResponse() : network response code : " + response.statusCode);
                        Logger.d("debuglogging",TAG + " : submitReturnProducts() : parseNetworkResponse() : network response : " + response.toString());
                        Logger.d("debuglogging",TAG + " : submitReturnProducts() : parseNetworkResponse() : network response data : " + response.data.toString());
                    }catch (Exception e){
                        Logger.d("debuglogging",TAG + " : submitReturnProducts() : parseNetworkResponse() : exception : " + e.toString());
                    }

                    return super.parseNetworkResponse(response);
                }
            };

            // 15 second timeout and zero retries: a slow or failed submit reports failure once and
            // is never resent automatically.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            queue.add(stringRequest);
        }catch (JSONException e){
            hideProgressDialog();
            Logger.d("debuglogging",TAG + " : submitReturnProducts() : json exception : " + e.toString());
        }
    }

    /**
     * Skipped when no length is known. Otherwise the length is refreshed from the BankDetail whose
     * name matches, ignoring case, and the number must equal it. Example: length 12 and "12345"
     * gives "Account Number must be 12 Digits". A matching bank with length 0 also lets any number
     * pass.
     */
    private boolean validAccountNumber(String accountNumber) {
        //if length is 0 that means length is not defined
        if (mAccountNumberLength == 0) {
            return true;
        }

        //check if length matches as defined in the bank
        if (mBankDetaisList != null && mBankDetaisList.size() > 0) {
            BankDetail bankDetail = mBankDetaisList.get(0);
            for (BankDetail bankData : mBankDetaisList) {
                if (bankData.getBankName().equalsIgnoreCase(mBankName)) {
                    mAccountNumberLength = bankData.getAccountNoLength();
                    break;
                }
            }

        }

        if (mAccountNumberLength > 0 && accountNumber.length() != mAccountNumberLength) {
            mErrorMessage = "Account Number must be " + mAccountNumberLength + " Digits";
            mAccountNumberEditText.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Exactly 11 characters are required; content is not checked, so any 11 characters pass.
     */
    private boolean validIfsc(String ifscCode) {
        if (ifscCode.length() < 11 || ifscCode.length() > 11) {
            mErrorMessage = "IFSC code must be 11 digits";
            mIfscCodeEditText.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Authenticated GET of the bank list. The dialog opens after the task starts. Any failure
     * building the request, such as a missing login response, goes through onBankListFailed as if
     * the server had failed.
     */
    @Override
    public void getBanks() {
        try {
            Map<String, String> headers = new HashMap<>();
            String json = mSharedPreferencesManager.getLoginResponse();

            JSONObject loginResponse = new JSONObject(json);
            JSONObject jsonObject = loginResponse.getJSONObject("mHeaders");

            headers.put("Token", getString(R.string.token));
            headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());
            headers.put("client", jsonObject.getJSONArray("client").get(0).toString());
            headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());

            headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);

            String bankListResponseURL = "https://api.shop.example/api/v1/banks";

            Logger.d("debuglogging", TAG + " : getBanks() : request url : " + bankListResponseURL);
            Logger.d("debuglogging", TAG + " : getBanks() : request headers : " + headers.keySet().toString());

            com.synera.android.network.Request banksRequest = new com.synera.android.network.Request.RequestBuilder(bankListResponseURL, com.synera.android.network.Request.RequestTypeEnum.GET)
                    .setHeaders(headers)
                    .build();

            mBankListAsync = new BankListAsync(this);
            mBankListAsync.execute(banksRequest);

            showProgressDialog("Loading Banks List...");
        } catch (Exception e) {
            Logger.d("debuglogging", TAG + " : getBanks() : exception : " + e.toString());
            onBankListFailed(null);
        }
    }

    @Override
    public void getBranches(String bankName) {
        try {
            // Only spaces are encoded, e.g. "Big Bank" becomes "Big%20Bank"; other characters go
            // into the path as typed.
            String urlBankName = bankName.replaceAll(" ", "%20");

            // The branch service gets no auth headers, unlike the bank list and user detail
            // requests.
            String branchResponseURL = "https://api.techm.co.in/api/listbranches/" + urlBankName;

            Logger.d("debuglogging", TAG + " : getBranches() : request url : " + branchResponseURL);

            com.synera.android.network.Request branchesRequest = new com.synera.android.network.Request.RequestBuilder(branchResponseURL, com.synera.android.network.Request.RequestTypeEnum.GET)
                    .build();

            mBranchesAsync = new BranchesAsync(this);
            mBranchesAsync.execute(branchesRequest);

            showProgressDialog("Loading Branches...");
        } catch (Exception e) {
            Logger.d("debuglogging", TAG + " : getBranches() : exception : " + e.toString());
            hideProgressDialog();
            onBranchesFailed(null);
        }
    }

    /**
     * Both names become path segments with only spaces encoded. The dialog is shown before
     * building the request, so the failure path must hide it.
     */
    @Override
    public void getIFSC(String bankName, String branchName) {
        try {
            showProgressDialog("Getting IFSC Code...");

            bankName = bankName.replaceAll(" ", "%20");
            branchName = branchName.replaceAll(" ", "%20");

            String ifscCodeQuery = "https://api.techm.co.in/api/getbank/" + bankName + "/" + branchName;
            Logger.d("debuglogging", TAG + " : getIFSC() : request url : " + ifscCodeQuery);

            com.synera.android.network.Request ifscRequest = new com.synera.android.network.Request.RequestBuilder(ifscCodeQuery, com.synera.android.network.Request.RequestTypeEnum.GET)
                    .build();

            mIFSCAsync = new IFSCAsync(this);
            mIFSCAsync.execute(ifscRequest);
        } catch (Exception e) {
            Logger.d("debuglogging", TAG + " : getIFSC() : exception : " + e.toString());
            onGetIFSCFailed(null);
        }
    }

    /**
     * Authenticated GET of the user's saved bank details, with a timer of
     * EventManager.RESPONSE_TIMEOUT. A new timer starts on every call.
     */
    @Override
    public void getUserBankDetails() {
        try {
            Map<String, String> headers = new HashMap<>();
            String json = mSharedPreferencesManager.getLoginResponse();

            JSONObject loginResponse = new JSONObject(json);
            JSONObject jsonObject = loginResponse.getJSONObject("mHeaders");

            headers.put("Token", getString(R.string.token));
            headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());
            headers.put("client", jsonObject.getJSONArray("client").get(0).toString());
            headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());

            headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);

            String userBankDetailsUrl = USER_BANK_DETAILS_URL;

            com.synera.android.network.Request userBanksRequest = new com.synera.android.network.Request.RequestBuilder(userBankDetailsUrl, com.synera.android.network.Request.RequestTypeEnum.GET)
                    .setHeaders(headers)
                    .build();

            mUserBankListAsync = new UserBankListAsync(this);
            mUserBankListAsync.execute(userBanksRequest);

            showProgressDialog("Loading Banks Details...");

            CountDownTimer countDownTimer = new CountDownTimer(EventManager.RESPONSE_TIMEOUT, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    Logger.d("debuglogging", TAG + " : getUserBankDetails() : count down timer : on finish");

                    if (isAdded()) {
                        // After a success or a 204 the fetched flag makes the timer do nothing.
                        // Otherwise it fails the fetch and cancels a task still running.
                        if (!mIsUserBankDetailFetched && mBankNamesList.size() <= 0) {
                            hideProgressDialog();

                            onUserBankDetailsFailed(null);

                            if (mUserBankListAsync.getStatus() == AsyncTask.Status.RUNNING) {
                                mUserBankListAsync.cancel(true);
                            }
                        }
                    }
                }
            }.start();
        } catch (Exception e) {
            Logger.d("debuglogging", TAG + " : getUserBankDetails() : exception : " + e.toString());
        }
    }

    /**
     * Context is stored before super so onCreate can build the preferences manager from it.
     */
    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    /**
     * HTTP 200 copies the current entries into the saved fields and then submits, so the return
     * body built from saved values carries what was just verified. Code 0 means no connection.
     * Other codes show the server's first error or "Invalid Bank Details".
     */
    @Override
    public void onBankDetailsVerified(com.synera.android.network.Response response) {
        if(isAdded()) {
            hideProgressDialog();

            if (response != null) {
                Logger.d("debuglogging", TAG + " : onBankDetailsVerified() : response code : " + response.getResponseCode() + ", response : " + response.getBody());

                if (response.getResponseCode() == 200) {
                    mSavedBankName = mBankName;
                    mSavedBranchName = mBranchName;
                    mSavedIfscCode = mIfscCode;
                    mSavedAccountHolderName = mAccountHolderName;
                    mSavedAccountNumber = mAccountNumber;

                    submitReturnProducts();
                }else if (response.getResponseCode() == 0){
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else{
                    if(response.getBody() != null) {
                        try {
                            gson = new Gson();
                            Errors mErrors = gson.fromJson(response.getBody(), Errors.class);
                            String[] errors = mErrors.getErrors();
                            if (errors.length > 0) {
                                String error = errors[0];
                                Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
                            }else{
                                Toast.makeText(mContext, "Invalid Bank Details", Toast.LENGTH_LONG).show();
                            }
                        }catch (Exception e){
                            Logger.d("debuglogging", TAG + " : onBankDetailsVerified() : exception : " + e.toString());
                            Toast.makeText(mContext, "Invalid Bank Details", Toast.LENGTH_LONG).show();
                        }
                    }else{
                        Toast.makeText(mContext, "Invalid Bank Details", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                Logger.d("debuglogging", TAG + " : onBankDetailsVerified() : response : null");
            }
        }
    }

    /**
     * Resets the bank position to 0 and, with the list still empty, restores the "Load Banks List"
     * entry so the user can retry.
     */
    @Override
    public void onBankListFailed(com.synera.android.network.Response response) {
        if(isAdded()) {
            mBankNamePosition = 0;

            hideProgressDialog();

            if (Utils.isNetworkAvailable(mContext)) {
                Toast.makeText(mContext, "Error loading banks list", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "No internet connection", Toast.LENGTH_SHORT).show();
            }

            setBankNamesAdapter();

            if (response != null) {
                Logger.d("debuglogging", TAG + " : onBankListFailed() : response code : " + response.getResponseCode());
            }
        }
    }

    /**
     * Appends each bank not yet present by name to both parallel lists at the same time, keeping
     * indexes aligned. An empty or unparsable list goes to the failure path.
     */
    @Override
    public void onBankListSuccess(com.synera.android.network.Response response) {
        if(isAdded()) {
            Logger.d("debuglogging", TAG + " : onBankListSuccess() : response code : " + response.getResponseCode());

            if (response.getBody() != null) {
                Logger.d("debuglogging", TAG + " : onBankListSuccess() : response : " + response.getBody());
            }

            //hide progress dialog
            hideProgressDialog();

            //parse the response
            try {
                gson = new Gson();
                mBankList = gson.fromJson(response.getBody(), BanksList.class);

                if (mBankList.getBankDetails() != null && mBankList.getBankDetails().size() > 0) {
                    for (int i = 0; i < mBankList.getBankDetails().size(); i++) {
                        if (!mBankNamesList.contains(mBankList.getBankDetails().get(i).getBankName())) {
                            mBankDetaisList.add(mBankList.getBankDetails().get(i));
                            mBankNamesList.add(mBankList.getBankDetails().get(i).getBankName());
                        }
                    }

                    setBankNamesAdapter();
                } else {
                    onBankListFailed(null);
                }
            } catch (Exception e) {
                Logger.d("debuglogging", TAG + " : onBankListSuccess() : exception : " + e.toString());
                onBankListFailed(null);
            }
        }
    }

    /**
     * Shows a failure toast; the branch list and adapter are left as they were.
     */
    @Override
    public void onBranchesFailed(com.synera.android.network.Response response) {
        if(isAdded()) {
            hideProgressDialog();

            if (Utils.isNetworkAvailable(mContext)) {
                Toast.makeText(mContext, "Failed to load branches", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
            }

            if (response != null) {
                Logger.d("debuglogging", TAG + " : onBranchesFailed() : response code : " + response.getResponseCode());
            }
        }
    }

    /**
     * Only a case-insensitive "Success" status with non-empty data replaces the branch list, with
     * duplicate names dropped; every other outcome goes to onBranchesFailed.
     */
    @Override
    public void onBranchesSuccess(com.synera.android.network.Response response) {
        if(isAdded()) {
            //hide progress dialog
            hideProgressDialog();

            //parse the response
            try {
                gson = new Gson();
                mBranchesList = gson.fromJson(response.getBody(), BranchesList.class);
                if (mBranchesList.getStatus() != null) {
                    if (mBranchesList.getStatus().equalsIgnoreCase("Success")) {
                        if (mBranchesList.getData() != null && mBranchesList.getData().size() > 0) {
                            mBranchNamesList.clear();
                            for (int i = 0; i < mBranchesList.getData().size(); i++) {
                                if (!mBranchNamesList.contains(mBranchesList.getData().get(i))) {
                                    mBranchNamesList.add(mBranchesList.getData().get(i));
                                }
                            }
                            setBranchNamesAdapter();
                        } else {
                            onBranchesFailed(null);
                        }
                    } else {
                        onBranchesFailed(null);
                    }
                } else {
                    onBranchesFailed(null);
                }
            } catch (Exception e) {
                Logger.d("debuglogging", TAG + " : onBankListSuccess() : exception : " + e.toString());
                onBranchesFailed(null);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.d("debuglogging",TAG + " : onCreate()");
        super.onCreate(savedInstanceState);
        // Relies on onAttach having stored mContext before this runs.
        mSharedPreferencesManager = new SharedPreferencesManager(mContext);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates; lookups and listeners wait for onViewCreated, which has the arguments and
        // lists ready.
        mView = inflater.inflate(R.layout.fragment_refund_type_selection, container, false);
        return mView;
    }

    /**
     * Clears the IFSC and focuses the field so the user can type it by hand. Only a response code
     * of 0 adds a toast.
     */
    @Override
    public void onGetIFSCFailed(com.synera.android.network.Response response) {
        if(isAdded()) {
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
     * Puts the fetched IFSC into its field. Focus moves to the account number when empty,
     * otherwise to the holder name. A missing status, a non-"Success" status or missing data goes
     * to onGetIFSCFailed.
     */
    @Override
    public void onGetIFSCSuccess(com.synera.android.network.Response response) {
        if(isAdded()) {
            //hide progress dialog
            hideProgressDialog();

            //parse response
            gson = new Gson();

            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }

            mFetchedIFSCfromBranch = gson.fromJson(response.getBody(), fetchIFSCfromBranch.class);
            if (mFetchedIFSCfromBranch.getStatus() != null) {
                if (mFetchedIFSCfromBranch.getStatus().equalsIgnoreCase("Success")) {
                    if (mFetchedIFSCfromBranch.getData() != null && mFetchedIFSCfromBranch.getData().getIFSC() != null) {
                        Logger.d("debuglogging", TAG + " : onGetIFSCSuccess() : ifsc code : " + mFetchedIFSCfromBranch.getData().getIFSC());

                        mIfscCodeEditText.setText(mFetchedIFSCfromBranch.getData().getIFSC());

                        if (LogHelper.isTextEqual(mAccountNumberEditText, "")) {
                            mAccountNumberEditText.requestFocus();
                        } else {
                            mAccountHolderNameEditText.requestFocus();
                        }
                    } else {
                        onGetIFSCFailed(null);
                    }
                } else {
                    onGetIFSCFailed(null);
                }
            } else {
                onGetIFSCFailed(null);
            }

        }
    }

    /**
     * Coming back while saved details are still missing and the bank section is visible shows the
     * retry snackbar again; otherwise any old snackbar is dismissed.
     */
    @Override
    public void onResume() {
        // mBankDetailsLayout is only found in the return flow. In the bank form flow it stays
        // null, so the check is skipped there.
        if(!mIsUserBankDetailFetched && mBankDetailsLayout != null && mBankDetailsLayout.getVisibility() == View.VISIBLE) {
            if (!Utils.isNetworkAvailable(mContext)) {
                showSnackbar("No Internet");
            } else {
                showSnackbar("Failed to fetch data");
            }
        }else{
            hideSnackbar();
        }

        super.onResume();
    }

    /**
     * HTTP 204 means the user has no saved details. The fetch is marked done and the bank list
     * loads for manual entry. Any other code, or no response at all, offers a retry snackbar.
     */
    @Override
    public void onUserBankDetailsFailed(com.synera.android.network.Response response) {
        if(isAdded()) {
            hideProgressDialog();

            if (response != null) {
                Logger.d("debuglogging", TAG + " : onUserBankDetailsFailed() : response code : " + response.getResponseCode());

                if (response.getResponseCode() == 204) {
                    mIsUserBankDetailFetched = true;
                    getBanks();
                }else{
                    if (!Utils.isNetworkAvailable(mContext)) {
                        showSnackbar("No Internet");
                    } else {
                        showSnackbar("Failed to fetch data");
                    }
                }
            } else {
                mIsUserBankDetailFetched = false;

                Logger.d("debuglogging", TAG + " : onUserBankDetailsFailed() : response: null");
                if (!Utils.isNetworkAvailable(mContext)) {
                    showSnackbar("No Internet");
                } else {
                    showSnackbar("Failed to fetch data");
                }
            }
        }
    }

    /**
     * Fills saved and current values together. Each setText fires its watcher, which may clear the
     * fields below it using saved values not yet set. Example: setting the bank first clears the
     * branch, then the branch block refills it. Keep this top-down order.
     */
    @Override
    public void onUserBankDetailsSuccess(com.synera.android.network.Response response) {
        if(isAdded()) {
            mIsUserBankDetailFetched = true;
            hideProgressDialog();

            //parse the response
            try {
                gson = new Gson();
                mUserBankDetails = gson.fromJson(response.getBody(), UserBankDetails.class);

                if(mUserBankDetails != null && mUserBankDetails.getBankDetails() != null) {
                    if(mUserBankDetails.getBankDetails().getBankName() != null) {
                        mSavedBankName = mUserBankDetails.getBankDetails().getBankName();

                        mBankName = mSavedBankName;
                        mBankNameAutoCompleteTextView.setText(mBankName);
                    }

                    if(mUserBankDetails.getBankDetails().getBranch() != null) {
                        mSavedBranchName = mUserBankDetails.getBankDetails().getBranch();

                        mBranchName = mSavedBranchName;
                        mBranchNameAutoCompleteTextView.setText(mBranchName);
                    }

                    if(mUserBankDetails.getBankDetails().getIfscCode() != null) {
                        mSavedIfscCode = mUserBankDetails.getBankDetails().getIfscCode();

                        mIfscCode = mSavedIfscCode;
                        mIfscCodeEditText.setText(mIfscCode);
                    }

                    if(mUserBankDetails.getBankDetails().getAccountNumber() != null) {
                        mSavedAccountNumber = mUserBankDetails.getBankDetails().getAccountNumber();

                        mAccountNumber = mSavedAccountNumber;
                        // Expected length becomes the saved number's length, so the hint reads
                        // e.g. "( 10 / 10 )" and input is capped there.
                        mAccountNumberLength = mAccountNumber.length();
                        mAccountNumberEditText.setText(mAccountNumber);
                        mAccountNumberTextInputLayout.setHint("Account Number ( " + mAccountNumber.length() + " / " + mAccountNumberLength + " )");
                    }

                    if(mUserBankDetails.getBankDetails().getAccountHolderName() != null) {
                        mSavedAccountHolderName = mUserBankDetails.getBankDetails().getAccountHolderName();

                        mAccountHolderName = mSavedAccountHolderName;
                        mAccountHolderNameEditText.setText(mAccountHolderName);
                    }

                    mIsUserBankDetailPresent = true;

                    //scroll the scroll view to the account number fields
                    mBankDetailsScrollView.fullScroll(View.FOCUS_DOWN);
                } else {
                    // A body without bank details, or one that fails to parse, falls back to
                    // loading the full bank list.
                    getBanks();
                }
            } catch (Exception e) {
                Logger.d("debuglogging", TAG + " : onUserBankDetailsSuccess() : exception : " + e.toString());
                getBanks();
            }
        }
    }

    /**
     * Reads the host-specific arguments, which must be present. The lists are created before
     * initViews because watchers and adapters use them right away.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(getActivity() instanceof ReturnProductsDetailActivity) {
            mRefundTypes = getArguments().getStringArray("Refund Types");
            mOrderId = getArguments().getString("Order ID");
        }else{
            mReturnId = getArguments().getString("Return Id");
        }

        mRequireBankInfo = getArguments().getBoolean("Require Bank Info");

        mBankNamesList = new ArrayList<>();
        mBankDetaisList = new ArrayList<>();
        mBranchNamesList = new ArrayList<>();

        initViews();
    }

    /**
     * Pager visibility in the return flow: the snackbar shows on this page only while saved
     * details are missing and the bank section is visible; hiding the page dismisses it. Other
     * hosts ignore the call entirely.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(getActivity() instanceof ReturnProductsDetailActivity) {
            if (isVisibleToUser) {
                if (!mIsUserBankDetailFetched && mBankDetailsLayout.getVisibility() == View.VISIBLE) {
                    showSnackbar("No Internet");
                } else {
                    hideSnackbar();
                }
            } else {
                hideSnackbar();
            }

            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * Function used to verify bank details by sending Async request to connect to particular
     * Webservice.
     */
    @Override
    public void verifyBankDetails() {
        // Reads all five values fresh from the views, wraps them as {"bank_details": {...}}, and
        // sends them with the same auth headers as the other calls. PUT updates existing saved
        // details and POST creates new ones. A failure while building only logs, and no dialog
        // appears.
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("bank_name", mBankName);
            jsonObject.put("branch", mBranchName);

            mIfscCode = mIfscCodeEditText.getText().toString().trim();
            jsonObject.put("ifsc_code", mIfscCode);

            mAccountHolderName = mAccountHolderNameEditText.getText().toString().trim();
            jsonObject.put("account_holder_name", mAccountHolderName);

            mAccountNumber = mAccountNumberEditText.getText().toString().trim();
            jsonObject.put("account_number", mAccountNumber);

            JSONObject rootJsonObject = new JSONObject();
            rootJsonObject.put("bank_details", jsonObject);

            Map<String, String> headers = new HashMap<>();
            String json = mSharedPreferencesManager.getLoginResponse();

            JSONObject loginResponse = new JSONObject(json);
            JSONObject jsonObjectRes = loginResponse.getJSONObject("mHeaders");

            headers.put("Token", getString(R.string.token));
            headers.put("access-token", jsonObjectRes.getJSONArray("access-token").get(0).toString());
            headers.put("client", jsonObjectRes.getJSONArray("client").get(0).toString());
            headers.put("token-type", jsonObjectRes.getJSONArray("token-type").get(0).toString());
            headers.put("uid", jsonObjectRes.getJSONArray("uid").get(0).toString());

            headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);

            String url = USER_BANK_DETAILS_URL;

            com.synera.android.network.Request request;
            if (mIsUserBankDetailPresent) {
                //send request to update the existing bank details
                Logger.d("debuglogging", TAG + " : verifyBankDetails() : request type : PUT");
                request = new com.synera.android.network.Request.RequestBuilder(url, com.synera.android.network.Request.RequestTypeEnum.PUT)
                        .setHeaders(headers)
                        .setBodyJson(rootJsonObject)
                        .build();
            } else {
                //send request to create new user bank details
                Logger.d("debuglogging", TAG + " : verifyBankDetails() : request type : POST");
                request = new com.synera.android.network.Request.RequestBuilder(url, com.synera.android.network.Request.RequestTypeEnum.POST)
                        .setHeaders(headers)
                        .setBodyJson(rootJsonObject)
                        .build();
            }

            mBankDetailsVerificationAsync = new BankDetailsVerificationAsync(this);
            mBankDetailsVerificationAsync.execute(request);

            showProgressDialog("Verifying Bank Details...");
        } catch (Exception e) {
            Logger.d("debuglogging", TAG + " : verifyBankDetails() : exception : " + e.toString());
        }
    }
}
