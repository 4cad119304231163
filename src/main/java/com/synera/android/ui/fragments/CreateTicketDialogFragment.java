/*
 * Shows a bottom-anchored dialog where the user files a support ticket with an email, a subject,
 * an order number and a message. Some fields are prefilled from the fragment arguments and from
 * EventManager. A tap on submit checks the network and then validates the fields. It builds a JSON
 * body and headers taken from the stored login response and runs a CreateTicketAsync request. The
 * task reports back through onTicketCreated or onTicketCreationFailed, which restore the controls,
 * show the result and record an analytics event. onAttach must set mContext and onViewCreated must
 * create mAppSharedPrefs and the views before any submission, because createTicket uses all three.
 */
package com.synera.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CreateTicketAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the CreateTicketAsync callback interface, so the task it starts calls back into
 * onTicketCreated or onTicketCreationFailed on this instance.
 */
public class CreateTicketDialogFragment extends DialogFragment implements CreateTicketAsync.CreateTicketLoader {
    private static final String TAG = CreateTicketDialogFragment.class.getSimpleName();
    /**
     * Holds the task started by the latest submission so that onDismiss can cancel it. Each
     * submission replaces it.
     */
    private CreateTicketAsync mCreateTicketAsync;

    /**
     * Created in onViewCreated. createTicket reads the login state and the stored login response
     * from it.
     */
    private SharedPreferencesManager mAppSharedPrefs;

    EditText mEmail, mIssue, mOrderNumber, mMessage;
    Button mSubmitButton;
    /**
     * Set in onAttach and used for toasts and button labels.
     */
    private Context mContext;

    /**
     * Reads the four fields as text and leaves all validation to createTicket.
     */
    private void generateTicket() {
        String email = String.valueOf(mEmail.getText());
        String message = String.valueOf(mMessage.getText());
        String Order_Number = String.valueOf(mOrderNumber.getText());
        String subject = String.valueOf(mIssue.getText());


        // The argument order (email, subject, order number, message) matches the createTicket
        // parameters (emailId, issueText, orderNo, message).
        createTicket(email, subject, Order_Number, message);
    }

    private void initViews(View view) {
        mEmail = (EditText) view.findViewById(R.id.email);
        mIssue = (EditText) view.findViewById(R.id.issue_subject);
        mOrderNumber = (EditText) view.findViewById(R.id.order_no);
        mMessage = (EditText) view.findViewById(R.id.message);
        mSubmitButton = (Button) view.findViewById(R.id.ticket_button);
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that arrives after the fragment has detached is ignored, since
                // getActivity would then have no activity to use.
                if (CreateTicketDialogFragment.this.isAdded()) {
                    // Without a network nothing is sent; only the no-internet toast is shown.
                    if (Utils.isNetworkAvailable(getActivity()))
                        generateTicket();
                    else
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Runs after all field lookups because it writes into those fields.
        setUpFields();
    }

    /**
     * A null bundle is replaced by an empty one; setUpFields and createTicket read getArguments.
     */
    public static CreateTicketDialogFragment newInstance(Bundle bundle) {
        CreateTicketDialogFragment fragment = new CreateTicketDialogFragment();
        if (bundle != null)
            fragment.setArguments(bundle);
        else
            fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Prefills and locks each field that has a known value. For example, a "category" argument of
     * "Delivery" puts that text in the subject and disables it, while a missing or empty value
     * leaves the field editable.
     */
    private void setUpFields() {
        Bundle bundle = getArguments();
        String issue = bundle.getString("category");
        // The email comes from EventManager, not from the arguments.
        String Email_Id = EventManager.getEmailIdValue();
        if (issue != null && !(issue.isEmpty())) {
            mIssue.setText(issue);
            mIssue.setEnabled(false);
        }
        if (Email_Id != null && !(Email_Id.isEmpty())) {
            mEmail.setText(Email_Id);
            mEmail.setEnabled(false);
        }
        // The "" default covers a missing key, so a missing or empty order number both leave the
        // field editable.
        if (!(bundle.getString("orderNumber", "").isEmpty())) {
            mOrderNumber.setText(bundle.getString("orderNumber"));
            mOrderNumber.setEnabled(false);
        }

    }


    /**
     * Builds the alert on the given context. onTicketCreated passes the activity, so the alert
     * stays visible after dismiss() closes this dialog.
     */
    private void showAlertDialog(String msg, final Context context) {
        Logger.d("debuglogging", "Alert Dialog Shown: Message" + msg);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Ticket Creation");
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Returns true only when the body parses as JSON with a non-empty "message". For example,
     * {"message":"Ticket 12 created"} shows the alert and returns true, while {"status":"ok"}
     * throws at getString and returns false. On false the caller falls back to a toast.
     */
    private Boolean showMessage(Response response, Context context) {
        if (response != null) {
            if (response.getBody() != null) {
                String resp = response.getBody();
                String msg = "";
                try {
                    JSONObject respObj = new JSONObject(resp);
                    msg = respObj.getString("message");
                    if (msg != null && !msg.isEmpty()) {
                        showAlertDialog(msg, context);
                        return true;
                    }
                } catch (JSONException e) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Records a "Ticket Created" event for both success and failure. A null body is appended to ""
     * and so becomes "null", and the source falls back to "NO_SOURCE".
     */
    private void tagTicketCreation(Response response) {
        Bundle bundle = getArguments();
        HashMap<String, String> eventMap = new HashMap<>();
        int eventState = response.getResponseCode();
        // Only 200 counts as success, so a 201 is tagged "Failure".
        eventMap.put("Event State", eventState == 200 ? "Success" : "Failure");
        eventMap.put("Response Code", "" + eventState);
        eventMap.put("Response", response.getBody() + "");
        eventMap.put("Source", bundle.getString("Source", "NO_SOURCE"));
        eventMap.put("email", EventManager.getEmailIdValue());
        EventManager.tagEvent("Ticket Created", eventMap);
    }

    @Override
    public void createTicket(String emailId, String issueText, String orderNo, String message) {
        if (isAdded()) {
            final Bundle bundle = getArguments();
            HashMap<String, String> headers;
            Request request;
            if (emailId != null && !emailId.isEmpty()) {
                if (message == null || message.isEmpty()) {
                    Toast.makeText(getActivity(), "Message cannot be blank!", Toast.LENGTH_SHORT).show();
                } else if (issueText == null || issueText.isEmpty()) {
                    Toast.makeText(getActivity(), "Issue cannot be blank!", Toast.LENGTH_SHORT).show();
                } else if (orderNo == null || orderNo.isEmpty()) {
                    Toast.makeText(getActivity(), "Order Number cannot be blank!", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("issue_text_help_center", issueText);
                        jsonObject.put("order_number_text", orderNo);
                        jsonObject.put("email_id_help_center", emailId);
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(message);
                        jsonObject.put("message_content", jsonArray);
                        // The issue type comes from the arguments and defaults to "Refund Issue".
                        jsonObject.put("type_of_issue_help_center", bundle.getString("type_of_issue_help_center", "Refund Issue"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The base headers carry the app token from a string resource, the device id,
                    // the source, the app version and the sub-app name.
                    headers = new HashMap<>();
                    headers.put("Token", getString(R.string.token));
                    headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                    Logger.v("Device Id", "DEVICE_ID: " + NetworkUtil.getDeviceId(getActivity()));
                    headers.put("app_source", NetworkUtil.getSource());
                    headers.put("app_version", NetworkUtil.getAppVersion());
                    headers.put("Sub-App", EventManager.SUB_APP);
                    // A logged-out user gets a toast and is sent to the home screen's "account"
                    // tab. The method returns before any request is made, and the headers built
                    // above are dropped.
                    if (!mAppSharedPrefs.getLoggedIn()) {
                        Toast.makeText(mContext, "Login to create Ticket", Toast.LENGTH_SHORT).show();
                        Utils.startTabbedHomeActivityWithTarget(getActivity(), "account");
                        return;
                    }
                    try {
                        // The stored login response must hold an "mHeaders" object whose entries
                        // are arrays. The first element of each array becomes a header. A
                        // JSONException is logged to Crashlytics and the request still goes out
                        // with whichever headers were added before it.
                        JSONObject jsonObjectOfMHeaders = new JSONObject(mAppSharedPrefs.getLoginResponse()).getJSONObject("mHeaders");
                        headers.put("access-token", jsonObjectOfMHeaders.getJSONArray("access-token").get(0).toString());
                        headers.put("client", jsonObjectOfMHeaders.getJSONArray("client").get(0).toString());
                        headers.put("token-type", jsonObjectOfMHeaders.getJSONArray("token-type").get(0).toString());
                        Logger.v("Token Type", "TOKEN TYPE: " + jsonObjectOfMHeaders.getJSONArray("token-type").get(0).toString());
                        headers.put("uid", jsonObjectOfMHeaders.getJSONArray("uid").get(0).toString());
                        Logger.v("UID", "UID: " + jsonObjectOfMHeaders.getJSONArray("uid").get(0).toString());
                    } catch (JSONException e) {
                        FirebaseCrashlytics.getInstance().log(TAG + " \n" + e.toString());
                        e.printStackTrace();
                    }
                    // Posts the JSON body with the collected headers.
                    request = new Request.RequestBuilder("https://api.storefront.example/api/v1/freshdesk_tickets/post_freshdesk_ticket", Request.RequestTypeEnum.POST)
                            .setHeaders(headers)
                            .setBodyJson(jsonObject)
                            .build();
                    // A new task is made for each submission and kept so onDismiss can cancel it.
                    mCreateTicketAsync = new CreateTicketAsync(this);
                    mCreateTicketAsync.executeTask(request);
                    // Disables the message field and submit button and shows the submitting label,
                    // so a second tap cannot start another request until a callback enables them
                    // again.
                    mMessage.setEnabled(false);
                    mSubmitButton.setText(mContext.getString(R.string.button_submitting));
                    mSubmitButton.setEnabled(false);
                    Utils.hideSoftKeyboard(getActivity(), mSubmitButton);
                }
            } else {
                Toast.makeText(getActivity(), "Email cannot be blank!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so toasts and string lookups in the callbacks have a context.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a frameless style with its own animation theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BorderlessDialogAnimated);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Makes the dialog window full width, anchored to the bottom, with a slide animation.
        // requestWindowFeature has to run here, before the framework sets the dialog content.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams dialogParams = new WindowManager.LayoutParams();
        dialogParams.copyFrom(dialog.getWindow().getAttributes());
        dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogParams.gravity = Gravity.BOTTOM;
        dialogParams.windowAnimations = R.style.SlideUpDownDialog;
        dialog.getWindow().setAttributes(dialogParams);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_dialog_create_ticket, container, false);
        // A tap outside closes the dialog, which runs onDismiss.
        getDialog().setCanceledOnTouchOutside(true);
        return layout;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancels only a task that is still running; a finished task is left as it is.
        if (mCreateTicketAsync != null && mCreateTicketAsync.getStatus() == AsyncTask.Status.RUNNING) {
            mCreateTicketAsync.cancel(true);
            mCreateTicketAsync = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window exists by onStart; this sets it to full width with a height that wraps the
        // content.
        if (dialog != null && dialog.getWindow() != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onTicketCreated(Response response) {
        mMessage.setEnabled(true);
        mSubmitButton.setEnabled(true);
        mSubmitButton.setText(mContext.getString(R.string.button_submit));
        if (isAdded()) {
            if (response.getResponseCode() == 200) {
                if (!showMessage(response, getActivity())) {
                    Toast.makeText(getActivity(), "Ticket Created", Toast.LENGTH_SHORT).show();
                }
                dismiss();
                tagTicketCreation(response);
            } else {
                onTicketCreationFailed(response);
            }
        }
    }

    @Override
    public void onTicketCreationFailed(Response response) {
        mMessage.setEnabled(true);
        mSubmitButton.setEnabled(true);
        mSubmitButton.setText(mContext.getString(R.string.button_submit));
        if (isAdded()) {
            // Code 0 is treated as no connection and 401 as a bad login, which also closes the
            // dialog. Any other code shows a toast and keeps the dialog open for a retry. Every
            // case is tagged.
            if (response.getResponseCode() == 0) {
                Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            } else if (response.getResponseCode() == 401) {
                Toast.makeText(getActivity(), "Invalid Login", Toast.LENGTH_SHORT).show();
                dismiss();
            } else {
                Toast.makeText(getActivity(), "Unable create Ticket", Toast.LENGTH_SHORT).show();
            }
            tagTicketCreation(response);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preferences manager is created before initViews, so it exists before any submit
        // click can reach createTicket.
        mAppSharedPrefs = new SharedPreferencesManager(getActivity());
        initViews(view);
    }
}
