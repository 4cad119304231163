/*
 * Collects a bank account's holder name, bank name, account number and IFSC code, posts them to
 * the server, and opens SelectAccountsActivity when the save succeeds. Views are bound in
 * onViewCreated. The save and retry ripples both reach addAccount through onComplete. addAccount
 * shows a cancelable progress dialog, builds the body and auth headers, and hands the request to
 * AddAccountAsync. The task reports back through onAddAccountSuccess or onAddAccountFailed, and
 * each of these first dismisses the dialog. mAddAccountAsync is kept so that cancelling the dialog
 * can cancel the running task.
 */
package com.synera.android.ui.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.AddAccountAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.activities.SelectAccountsActivity;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to its own ripples and also serves as the AddAccountLoader callback that is handed to
 * AddAccountAsync.
 */
public class AddNewAccountFragment extends Fragment implements RippleView.OnRippleCompleteListener, AddAccountAsync.AddAccountLoader {
    EditText mNameEditText;
    EditText mBankNameEditText;
    EditText mAccountNumberEditText;
    EditText mIfscCodeEditText;
    RippleView mSaveButtonRippleView;
    private final String TAG = "AddNewAccountFragment";
    private MaterialProgressBar mProgressWheel;
    private LinearLayout mNoInternetLL;
    private ProgressDialog mProgressDialog;
    /**
     * Set only once addAccount reaches the request, so it stays null before the first submit; the
     * cancel listener checks for that.
     */
    AddAccountAsync mAddAccountAsync;
    /**
     * Binds the no-internet panel and the progress wheel. The panel starts hidden, and the retry
     * ripple reports to onComplete.
     */
    private void initConnectionContainer(View rootView) {
        mProgressWheel = (MaterialProgressBar) rootView.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
        mNoInternetLL = (LinearLayout) rootView.findViewById(R.id.noInternetLL);
        mNoInternetLL.setVisibility(View.GONE);
        RippleView retryButtonRippleContainer = (RippleView) rootView.findViewById(R.id.retry_button_ripple_container);
        retryButtonRippleContainer.setOnRippleCompleteListener(this);
    }
    private void initInformationView(View rootView) {
        mNameEditText = (EditText) rootView.findViewById(R.id.nameEditText);
        mBankNameEditText = (EditText) rootView.findViewById(R.id.bankNameEditText);
        mAccountNumberEditText = (EditText) rootView.findViewById(R.id.accountNumberEditText);
        mIfscCodeEditText = (EditText) rootView.findViewById(R.id.ifscCodeEditText);
        mSaveButtonRippleView = (RippleView) rootView.findViewById(R.id.saveButtonRippleView);
        mSaveButtonRippleView.setOnRippleCompleteListener(this);
    }
    private void initViews(View rootView) {
        initInformationView(rootView);
        initConnectionContainer(rootView);
    }
    /**
     * The arguments bundle is left empty, and the fragment reads no arguments.
     */
    public static AddNewAccountFragment newInstance() {
        Bundle args = new Bundle();
        AddNewAccountFragment fragment = new AddNewAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Only swaps the no-internet panel for the progress wheel; onComplete sends the request right
     * after this.
     */
    private void onRetryButtonClicked() {
        mNoInternetLL.setVisibility(View.GONE);
        mProgressWheel.setVisibility(View.VISIBLE);
    }
    public AddNewAccountFragment() { }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container, because the views are bound later in
        // onViewCreated.
        View rootView = inflater.inflate(R.layout.fragment_add_new_account, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void addAccount() {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getString(R.string.saving_account));
        // Cancelling the dialog, for example with back, cancels the task. The null check covers a
        // cancel that comes before any task has been created.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mAddAccountAsync != null)
                    mAddAccountAsync.cancel(true);
            }
        });
        mProgressDialog.show();
        // Field values are sent exactly as typed, with no trimming or validation, so an empty
        // field sends an empty string.
        HashMap<String, String> body = new HashMap<>();
        body.put("name", mNameEditText.getText().toString());
        body.put("bankName", mBankNameEditText.getText().toString());
        body.put("accountNumber", mAccountNumberEditText.getText().toString());
        body.put("ifscCode", mIfscCodeEditText.getText().toString());
        SharedPreferencesManager preferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        JSONObject mHeaders;
        HashMap<String, String> headers = new HashMap<>();
        try {
            // The stored login response keeps each header as a JSON array, and element 0 of each
            // is used; for example {"uid":["x"]} gives uid x. A missing key or an unparsable
            // response throws JSONException into the catch.
            mHeaders = new JSONObject(preferencesManager.getLoginResponse())
                    .getJSONObject("mHeaders");
            headers.put("Token", getString(R.string.token));
            headers.put("access-token", mHeaders.getJSONArray("access-token").get(0).toString());
            headers.put("client", mHeaders.getJSONArray("client").get(0).toString());
            headers.put("token-type", mHeaders.getJSONArray("token-type").get(0).toString());
            headers.put("uid", mHeaders.getJSONArray("uid").get(0).toString());
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
            Request request = new Request.RequestBuilder("https://api.shop.example/api/v1/",
                    Request.RequestTypeEnum.POST).setBody(body).setHeaders(headers).build();
            // A new task is made for each submit and replaces the reference, so the cancel
            // listener reaches only the latest task.
            mAddAccountAsync = new AddAccountAsync(this);
            mAddAccountAsync.executeTask(request);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(new Exception(TAG+" \n"+e));
        }
    }

    @Override
    public void onAddAccountFailed(Response response) {
        // The dialog may already be closed, for example after the user cancelled it, so it is
        // dismissed only while it is still showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // A response code of 0 is treated as no connection and shown as a snackbar. Other failure
        // codes show nothing here.
        if (response.getResponseCode() == 0) {
            //noinspection ConstantConditions
            Utils.showSnackBar(getString(R.string.no_internet), getActivity(), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void onAddAccountSuccess(Response response) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // The callback can arrive after the fragment has detached, when getActivity returns null;
        // no navigation happens then.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), SelectAccountsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Both the save and retry ripples submit the form; SelectAccountsActivity opens after a
     * successful save.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        // Dispatches on the ripple's view id, and ripples with any other id do nothing.
        switch (rippleView.getId()) {
            case R.id.saveButtonRippleView:
                addAccount();
                break;
            case R.id.retry_button_ripple_container:
                onRetryButtonClicked();
                addAccount();
                break;
        }
    }
}
