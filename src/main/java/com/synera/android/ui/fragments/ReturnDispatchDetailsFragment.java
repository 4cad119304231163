/*
 * Collects return dispatch details for one order line item (courier company, tracking number and a
 * coupon, refund or replacement choice) and posts them as a JSON return request. onViewCreated
 * reads the arguments given to newInstance, parses the line item with Gson to get its id, and
 * binds the form views. Either onSubmitClicked or onLaterClicked then builds the body in
 * createReturnObject and sends it through startReturn. The onSubmitClicked and onLaterClicked
 * flags record which action started the request, and the Volley callbacks, analytics events and
 * snackbar retry all follow that path. On success the host activity starts a home or orders screen
 * and finishes; on failure a message matched to the HTTP status is shown.
 */
package com.synera.android.ui.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.orders.LineItem;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.VolleySingleton;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.OrdersActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReturnDispatchDetailsFragment extends Fragment {

    private static final String TAG = "ReturnDispatchDetailsFragment";
    /**
     * Created by startReturn for each request and dismissed in both Volley callbacks; it stays
     * null until the first request is sent.
     */
    ProgressDialog mProgressDialog;
    RadioGroup mChoiceRadioGroup;
    /**
     * Request body shared by createReturnObject and startReturn; each build overwrites the
     * "return" and "image" keys, so a retry replaces the earlier content instead of adding to it.
     */
    JSONObject mMainObject = new JSONObject();
    LineItem mLineItem;
    SharedPreferencesManager mSharedPreferencesManager;
    FirebaseCrashlytics crashlytics;
    /**
     * Records which action sent the latest request; success, failure and retry handling all branch
     * on it, and both stay false until a request is made.
     */
    Boolean onLaterClicked = Boolean.FALSE, onSubmitClicked = Boolean.FALSE;
    /**
     * Attachment fields default to empty strings, so the "image" object is still sent, with empty
     * values, when the arguments carry no attachment.
     */
    String strId, strOrderId, strDesignerId, strNotes, strQuantity, strReason, strLineItem, strContentType = "", strBase64Content = "", strFilename = "";
    /**
     * Courier, tracking and choice default to empty; createReturnObject leaves out each key whose
     * value is empty.
     */
    String strCourierCompany = "", strTrackingNumber = "", strChoice = "", strUrl = "";
    private EditText mCourierCompanyEditText, mTrackingNumberEditText;
    private MaterialProgressBar mProgressWheel;
    private LinearLayout mProgressWheelLL;

    /**
     * The bundle must carry the keys that initVariables reads, plus "source", which
     * onReturnSuccess reads after a successful "later" request.
     */
    public static ReturnDispatchDetailsFragment newInstance(Bundle args) {
        ReturnDispatchDetailsFragment returnDispatchDetailsFragment = new ReturnDispatchDetailsFragment();
        returnDispatchDetailsFragment.setArguments(args);
        return returnDispatchDetailsFragment;
    }

    /**
     * All five tag methods send the same nine properties taken from the current fields and differ
     * only in event name, so they report whatever values the fields hold when they are called.
     */
    private void tagSubmitButtonClickedEvent() {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Return Dispatch Details LineItem Id", strId);
        eventProperties.put("Return Dispatch Details Notes", strNotes);
        eventProperties.put("Return Dispatch Details Reason", strReason);
        eventProperties.put("Return Dispatch Details Designer Order Id", strDesignerId);
        eventProperties.put("Return Dispatch Details Order Id", strOrderId);
        eventProperties.put("Return Dispatch Details Courier Company", strCourierCompany);
        eventProperties.put("Return Dispatch Details Tracking Number", strTrackingNumber);
        eventProperties.put("Return Dispatch Details Choice", strChoice);

        EventManager.setClevertapEvents("Return Dispatch Details Submit Clicked", eventProperties);
    }

    private void tagLaterButtonClickedEvent() {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Return Dispatch Details LineItem Id", strId);
        eventProperties.put("Return Dispatch Details Notes", strNotes);
        eventProperties.put("Return Dispatch Details Reason", strReason);
        eventProperties.put("Return Dispatch Details Designer Order Id", strDesignerId);
        eventProperties.put("Return Dispatch Details Order Id", strOrderId);
        eventProperties.put("Return Dispatch Details Courier Company", strCourierCompany);
        eventProperties.put("Return Dispatch Details Tracking Number", strTrackingNumber);
        eventProperties.put("Return Dispatch Details Choice", strChoice);

        EventManager.setClevertapEvents("Return Dispatch Details Later Clicked", eventProperties);
    }

    private void tagSubmitSuccessEvent() {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Return Dispatch Details LineItem Id", strId);
        eventProperties.put("Return Dispatch Details Notes", strNotes);
        eventProperties.put("Return Dispatch Details Reason", strReason);
        eventProperties.put("Return Dispatch Details Designer Order Id", strDesignerId);
        eventProperties.put("Return Dispatch Details Order Id", strOrderId);
        eventProperties.put("Return Dispatch Details Courier Company", strCourierCompany);
        eventProperties.put("Return Dispatch Details Tracking Number", strTrackingNumber);
        eventProperties.put("Return Dispatch Details Choice", strChoice);

        EventManager.setClevertapEvents("Return Dispatch Details Submit Success", eventProperties);
    }

    private void tagLaterSuccessEvent() {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Return Dispatch Details LineItem Id", strId);
        eventProperties.put("Return Dispatch Details Notes", strNotes);
        eventProperties.put("Return Dispatch Details Reason", strReason);
        eventProperties.put("Return Dispatch Details Designer Order Id", strDesignerId);
        eventProperties.put("Return Dispatch Details Order Id", strOrderId);
        eventProperties.put("Return Dispatch Details Courier Company", strCourierCompany);
        eventProperties.put("Return Dispatch Details Tracking Number", strTrackingNumber);
        eventProperties.put("Return Dispatch Details Choice", strChoice);

        EventManager.setClevertapEvents("Return Dispatch Details Later Success", eventProperties);
    }

    /**
     * Adds the HTTP status and raw response body when a network response exists, and picks the
     * event name from the action flags; if neither flag is set, no event is sent.
     */
    private void tagReturnFailedEvent(VolleyError error) {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Return Dispatch Details LineItem Id", strId);
        eventProperties.put("Return Dispatch Details Notes", strNotes);
        eventProperties.put("Return Dispatch Details Reason", strReason);
        eventProperties.put("Return Dispatch Details Designer Order Id", strDesignerId);
        eventProperties.put("Return Dispatch Details Order Id", strOrderId);
        eventProperties.put("Return Dispatch Details Courier Company", strCourierCompany);
        eventProperties.put("Return Dispatch Details Tracking Number", strTrackingNumber);
        eventProperties.put("Return Dispatch Details Choice", strChoice);

        if (error != null && error.networkResponse != null) {
            eventProperties.put("Response Code", String.valueOf(error.networkResponse.statusCode));
            // The response bytes are decoded with the platform default charset.
            eventProperties.put("Response", new String(error.networkResponse.data));
        }

        if (onSubmitClicked) {
            EventManager.setClevertapEvents("Return Dispatch Details Submit Failure", eventProperties);
        } else if (onLaterClicked) {
            EventManager.setClevertapEvents("Return Dispatch Details Later Failure", eventProperties);
        }
    }

    /**
     * Requires the arguments bundle; notes, quantity, reason, the ids and the line item JSON are
     * copied into fields that later fill the request body and the analytics events.
     */
    private void initVariables() {
        Bundle bundle = getArguments();
        strOrderId = bundle.getString("orderId");
        strDesignerId = bundle.getString("designerId");
        strNotes = bundle.getString("notes");
        strQuantity = bundle.getString("quantity");
        strReason = bundle.getString("reason");
        strLineItem = bundle.getString("lineItem");

        // Attachment keys are optional; an absent key leaves the field's empty default in place.
        if (bundle.containsKey("contentType"))
            strContentType = bundle.getString("contentType");
        if (bundle.containsKey("content"))
            strBase64Content = bundle.getString("content");
        if (bundle.containsKey("filename"))
            strFilename = bundle.getString("filename");

        // The "lineItem" argument is a JSON string that Gson maps onto LineItem; only its line
        // item id is used here.
        Gson gson = new Gson();
        mLineItem = gson.fromJson(strLineItem, LineItem.class);

        strId = "";
        // The id is formatted with no decimals, so 12345 becomes 12345.0 as a double and then
        // "12345", with no fraction or exponent; Locale.US keeps the digits ASCII. If formatting
        // throws, strId stays empty.
        BigDecimal id = BigDecimal.valueOf(mLineItem.getLineItemId().doubleValue());
        try {
            strId = String.format(Locale.US, "%.0f", id);
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " Error creating Line Item ID\n" + id + "\n" + e.toString());
        }


    }

    /**
     * All three view lookups must finish before either click handler runs, because those handlers
     * read the radio group and edit texts.
     */
    private void initViews(View rootView) {
        initEditTexts(rootView);
        initRadioGroup(rootView);
        initProgressWheel(rootView);
    }

    private void initRadioGroup(View rootView) {
        mChoiceRadioGroup = (RadioGroup) rootView.findViewById(R.id.choiceRadioGroup);
    }


    private void initEditTexts(View rootView) {
        mCourierCompanyEditText = (EditText) rootView.findViewById(R.id.courierCompanyEditText);
        mTrackingNumberEditText = (EditText) rootView.findViewById(R.id.trackingNumberEditText);
    }

    private void initProgressWheel(View rootView) {
        mProgressWheelLL = (LinearLayout) rootView.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) rootView.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
        // The progress wheel starts hidden; request progress is shown with the ProgressDialog from
        // startReturn.
        mProgressWheelLL.setVisibility(View.GONE);
    }

    /**
     * Builds {"return": {notes, quantity, reason, order_id, return_designer_orders_attributes:
     * [{notes, designer_id, optional tracking_company, tracking_number and return_type,
     * line_item_ids: [strId]}]}, "image": {filename, content, content_type}}. On an exception the
     * body can be left partly filled and is only logged; callers still send it.
     */
    private void createReturnObject() {
        try {
            JSONArray lineItemArray = new JSONArray();
            JSONObject returnDesignerOrders, returnObject, imageObject;

            JSONArray designerOrderArray = new JSONArray();

            // The return always covers exactly one line item, at index 0.
            lineItemArray.put(0, strId);

            returnDesignerOrders = new JSONObject();
            returnDesignerOrders.put("notes", strNotes);
            returnDesignerOrders.put("designer_id", strDesignerId);
            // Empty values are left out, so a "later" request carries no tracking or return type
            // keys.
            if (!strCourierCompany.equalsIgnoreCase(""))
                returnDesignerOrders.put("tracking_company", strCourierCompany);
            if (!strTrackingNumber.equalsIgnoreCase(""))
                returnDesignerOrders.put("tracking_number", strTrackingNumber);
            if (!strChoice.equalsIgnoreCase(""))
                returnDesignerOrders.put("return_type", strChoice);
            returnDesignerOrders.putOpt("line_item_ids", lineItemArray);
            designerOrderArray.put(0, returnDesignerOrders);

            returnObject = new JSONObject();
            returnObject.put("notes", strNotes);
            returnObject.put("quantity", strQuantity);
            returnObject.put("reason", strReason);
            returnObject.put("order_id", strOrderId);
            returnObject.put("return_designer_orders_attributes", designerOrderArray);

            imageObject = new JSONObject();
            imageObject.put("filename", strFilename);
            imageObject.put("content", strBase64Content);
            imageObject.put("content_type", strContentType);


            mMainObject.put("return", returnObject);
            mMainObject.put("image", imageObject);
            Logger.d("RETURNOBJECT", mMainObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(0, TAG, "Object Creation Failed", e);
            crashlytics.log(TAG + " Object creation failed \n" + e.toString());
        }
    }

    /**
     * The guard stops the UI work when the response arrives after the fragment has been detached,
     * when getActivity would no longer return the host. A response holding "id" counts as a
     * created return.
     */
    private void onReturnSuccess(JSONObject response) {
        Bundle bundle;
        Intent intent;
        if (!isAdded()) {
            return;
        }
        if (response.has("id")) {
            if (onSubmitClicked) {
                tagSubmitSuccessEvent();
                Toast.makeText(getActivity(), "Thank you for your request, our support team will contact you.", Toast.LENGTH_LONG).show();
                intent = new Intent(getActivity(), TabbedHomeActivity.class);
                // CLEAR_TOP removes activities above an existing home screen, so the return flow
                // is not left on the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            } else if (onLaterClicked) {
                tagLaterSuccessEvent();
                bundle = new Bundle();
                // The "source" argument picks the destination: "orders" opens the orders screen on
                // its pending returns target, and any other value opens home on notifications.
                if (getArguments().getString("source").equalsIgnoreCase("orders")) {
                    Toast.makeText(getActivity(), "Please go to Pending Returns tab to fill in the details", Toast.LENGTH_LONG).show();
                    intent = new Intent(getActivity(), OrdersActivity.class);
                    bundle.putString("target", "pending_returns");
                } else {
                    intent = new Intent(getActivity(), TabbedHomeActivity.class);
                    bundle.putString("target", "notifications");
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // With SINGLE_TOP added to CLEAR_TOP, an existing instance of the target receives
                // the intent through onNewIntent instead of being recreated.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().finish();
            }
        } else {
            Toast.makeText(getActivity(), "There seems to be an issue. Please try again later.", Toast.LENGTH_SHORT).show();
            intent = new Intent(getActivity(), TabbedHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * A status of 0 means Volley got no network response, for example a timeout or no connection,
     * and maps to the connection message. 401 logs the user out to home; 500 and 422 have their
     * own messages, and any other status gets the generic one.
     */
    private void onReturnFailed(VolleyError error) {
        int responseCode = 0;
        try {
            if (error != null && error.networkResponse != null) {
                responseCode = error.networkResponse.statusCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(0, TAG, "Status code null from Volley", e);
            crashlytics.log(TAG + " Status code null from volley\n" + e.toString());
        }

        // The failure event is sent even when the fragment is detached; only the UI reaction
        // depends on isAdded.
        tagReturnFailedEvent(error);
        if (isAdded()) {
            if (responseCode == 401) { /*Log out the user*/
                Toast.makeText(getActivity(), "You have been logged out", Toast.LENGTH_LONG).show();
                Intent loginIntent;
                Bundle bundle = new Bundle();
                loginIntent = new Intent(getActivity(), TabbedHomeActivity.class);
                bundle.putString("target", "home");
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                loginIntent.putExtras(bundle);
                startActivity(loginIntent);
                getActivity().finish();
            } else { /*Show snackbar to retry*/
                String errorMessage;
                if (responseCode == 0) {
                    errorMessage = getActivity().getResources().getString(R.string.check_connection);
                } else if (responseCode == 500) {
                    errorMessage = getActivity().getResources().getString(R.string.internal_server_error);
                } else if (responseCode == 422) {
                    errorMessage = getActivity().getResources().getString(R.string.check_details);
                } else {
                    errorMessage = getActivity().getResources().getString(R.string.some_error_occured);
                }
                showSnackbar(errorMessage);
            }
        }
    }

    /**
     * Shows a dialog that the user cannot cancel (indeterminate, not cancelable) and queues a POST
     * whose body is mMainObject as it stands when the request is built.
     */
    private void startReturn(String URL) {

        mProgressDialog = ProgressDialog.show(getActivity(), "Please wait...",
                "Creating return request", true, false);


        RequestQueue mRequestQueue = VolleySingleton.getInstance().getRequestQueue();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.POST, URL, mMainObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.d("Volley", "Response: " + response.toString());
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        onReturnSuccess(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        onReturnFailed(error);
                    }
                }) {

            // Sends Device-ID, a Token picked by the staging flag, and auth headers taken from the
            // first element of each array under "mHeaders" in the stored login response.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> headers = new HashMap<>();
                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));

                SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
                if (sharedPreferencesManager.getStagingApkTest())
                    headers.put("Token", getString(R.string.staging_token));
                else
                    headers.put("Token", getString(R.string.token));

                // If the stored login response fails to parse, the headers after the failure
                // point, including app_source, app_version and Sub-App, are skipped and the
                // request still goes out.
                try {
                    JSONObject loginResponse = new JSONObject(sharedPreferencesManager.getLoginResponse());
                    JSONObject jsonObjectHeaders = loginResponse.getJSONObject("mHeaders");
                    headers.put("access-token", jsonObjectHeaders.getJSONArray("access-token").get(0).toString());
                    headers.put("client", jsonObjectHeaders.getJSONArray("client").get(0).toString());
                    headers.put("token-type", jsonObjectHeaders.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", jsonObjectHeaders.getJSONArray("uid").get(0).toString());
                    headers.put("app_source", NetworkUtil.getSource());
                    headers.put("app_version", NetworkUtil.getAppVersion());
                    headers.put("Sub-App", EventManager.SUB_APP);
                } catch (Exception e) {
                    crashlytics.log(TAG + " \n" + e.toString());
                }
                Logger.d("Volley", "" + headers.keySet());
                return headers;
            }

            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }
        };

        // Zero retries means Volley sends the POST once, and a timeout after 15 seconds goes
        // straight to the error listener. The backoff multiplier has no effect without retries.
        int socketTimeout = 15000;//15 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        jsObjRequest.setRetryPolicy(policy);
        mRequestQueue.add(jsObjRequest);

    }

    /**
     * The snackbar stays until dismissed. Retry reruns the action the flags name, which rebuilds
     * the body; a submit retry reads the form fields again.
     */
    private void showSnackbar(String errorMsg) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), errorMsg, Snackbar.LENGTH_INDEFINITE).setAction("Retry", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLaterClicked) {
                    onLaterClicked();
                } else if (onSubmitClicked) {
                    onSubmitClicked();
                }
            }
        });

        snackbar.getView().setBackgroundColor(getActivity().getResources().getColor(R.color.light_white));
        // Padding is in pixels, adding 10 px above and below the snackbar content.
        snackbar.getView().setPadding(0, 10, 0, 10);
        snackbar.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Crashlytics is fetched here, before onViewCreated runs initVariables, which can log to
        // it.
        crashlytics = FirebaseCrashlytics.getInstance();
        return inflater.inflate(R.layout.fragment_return_dispatch_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both click handlers read the staging flag through this manager to choose the endpoint.
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());

        initVariables();
        initViews(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSharedPreferencesManager != null) {
            mSharedPreferencesManager = null;
        }
    }

    /**
     * Public entry point for the submit action; the snackbar retry also calls it. If no radio
     * button is checked, the ID is -1, no case matches, and strChoice keeps its earlier value,
     * which starts empty.
     */
    public void onSubmitClicked() {
        int id = mChoiceRadioGroup.getCheckedRadioButtonId();
        switch (id) {
            case R.id.couponRadioButton:
                strChoice = "Coupon";
                break;
            case R.id.refundRadioButton:
                strChoice = "Refund";
                break;
            case R.id.replacementRadioButton:
                strChoice = "Replacement";
                break;
        }
        // The fields are read again on every call, so the values typed at the time of a retry are
        // the ones sent.
        strCourierCompany = mCourierCompanyEditText.getText().toString();
        strTrackingNumber = mTrackingNumberEditText.getText().toString();

        // Each value must be non-empty; whitespace-only input passes the check. If any is empty,
        // only a snackbar is shown and no request is sent.
        if (strCourierCompany.equalsIgnoreCase("") || strTrackingNumber.equalsIgnoreCase("") || strChoice.equalsIgnoreCase("")) {
            Snackbar.make(getView(), "Please fill in all the details", Snackbar.LENGTH_LONG).show();
        } else {
            createReturnObject();
            // The staging preference picks between the beta and production returns endpoints.
            if (mSharedPreferencesManager.getStagingApkTest())
                strUrl = "https://beta-mobile.shop.example/api/v1/user/returns";
            else
                strUrl = "https://api.shop.example/api/v1/user/returns";

            // The flags must be set before startReturn, because its callbacks decide the success
            // navigation and the failure event from them.
            onSubmitClicked = true;
            onLaterClicked = false;
            tagSubmitButtonClickedEvent();
            startReturn(strUrl);
        }

    }

    /**
     * Sends the return without dispatch details. It clears them so createReturnObject leaves out
     * the tracking and return type keys, and it skips the form validation that submit applies.
     */
    public void onLaterClicked() {
        strChoice = "";
        strCourierCompany = "";
        strTrackingNumber = "";

        createReturnObject();

        if (mSharedPreferencesManager.getStagingApkTest())
            strUrl = "https://beta-mobile.shop.example/api/v1/user/returns";
        else
            strUrl = "https://api.shop.example/api/v1/user/returns";

        // Marks this as a "later" request, so a successful response goes to the pending returns or
        // notifications screen and a retry calls this method again.
        onSubmitClicked = false;
        onLaterClicked = true;
        tagLaterButtonClickedEvent();
        startReturn(strUrl);


    }


}
