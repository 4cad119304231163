/*
 * Wraps the Juspay payment SDK for one payment flow. initialize stores the merchant id, creates a
 * request id and an SDK holder for the activity, and sends the initiate call. After that, the
 * process methods build an action payload for a card, saved card, generic, UPI or Google Pay
 * payment and hand it to the SDK. Each process call installs a fresh event adapter that turns the
 * SDK's process_result event into a success or failure call on the JusPayCallback set through
 * setCallback. The same request id is reused for initiate and every process call until initialize
 * runs again.
 */
package com.synera.android.Utils;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.synera.android.sharedresources.Logger;

import in.juspay.hyperinteg.HyperServiceHolder;
import in.juspay.hypersdk.data.JuspayResponseHandler;
import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class JusPayUtil {

    private static final String TAG = "JusPayUtil";
    // JUSPAY SDK ELEMENTS
    private HyperServiceHolder hyperServicesHolder;
    /**
     * Generated on each initialize and sent with the initiate payload and with every process
     * payload.
     */
    private String hyperSdkRequestId;
    /**
     * Holds the last initiate payload built; createInitiatePayload overwrites it.
     */
    private JSONObject initiatePayload;
    /**
     * Receives payment results. It may be null, in which case results are only logged.
     */
    private JusPayCallback callback;

    private String merchantId;

    // Initialise the Juspay SDK
    public void initialize(FragmentActivity activity, String merchantIdd) {

        // initialize must run before any process call. Until it does, the holder field is null, so
        // the process methods throw inside their try block and only log the error.
        this.merchantId = merchantIdd;

        // Each initialize draws a new random id, so calling it again starts a new SDK session id.
        hyperSdkRequestId = UUID.randomUUID().toString();
        hyperServicesHolder = new HyperServiceHolder(activity);
        // The initiate call is skipped when the holder already reports itself initialised.
        initiatePaymentsSDK();
    }

    // Handles the events sent by the Juspay SDK
    private HyperPaymentsCallbackAdapter createHyperPaymentsCallbackAdapter() {
        // The adapter reads the callback field when an event arrives, so a callback set after
        // processing starts is still used.
        return new HyperPaymentsCallbackAdapter() {

            @Override
            public void onEvent(JSONObject jsonObject, JuspayResponseHandler handler) {

                // Events are printed to standard output as well as to the verbose log.
                System.out.println(jsonObject);

                Logger.v("JusPayUtil", "inside adapter: " + jsonObject);

                try {
                    String event = jsonObject.getString("event");

                    if (event.equals("hide_loader")) {
                        // Handle loader hiding if needed
                    } else if (event.equals("process_result")) {
                        // optBoolean gives false when "error" is missing, so such an event follows
                        // the success path.
                        boolean error = jsonObject.optBoolean("error");
                        JSONObject innerPayload = jsonObject.optJSONObject("payload");

                        String status = "";
                        // Status is lowercased so matching ignores case. It stays "" when there is
                        // no payload, and optString also gives "" for a missing status.
                        if (innerPayload != null)
                            status = innerPayload.optString("status").toLowerCase();

                        if (!error) {
                            // Success
                            switch (status) {
                                // Only "charged" reports success; "cod_initiated" and any other
                                // success status produce no callback.
                                case "charged":
                                    if (callback != null) {
                                        callback.onPaymentSuccess(status);
                                    }
                                    break;
                                case "cod_initiated":
                                    // Handle COD initiation if needed
                                    break;
                                default:
                                    // Handle other success cases
                            }
                        } else {
                            // Failure
                            int statusCode = -1;
                            // Maps known failure statuses to codes 0 to 6; any status not listed
                            // keeps -1.
                            switch (status) {
                                case "backpressed":// user back-pressed from PP without initiating any txn.
                                    statusCode = 0;
                                    break;
                                case "user_aborted":// user initiated a txn and pressed back
                                    statusCode = 1;
                                    break;
                                case "authorizing":// txn status unknown. order verification on orderStatus api is recommended
                                    statusCode = 2;
                                    break;
                                case "pending_vbv":
                                    statusCode = 3;
                                    break;
                                case "api_failure":
                                    statusCode = 4;
                                    break;
                                case "authentication_failed":
                                    statusCode = 5;
                                    break;
                                case "authorization_failed":
                                    statusCode = 6;
                                    break;
                            }

                            // This switch only logs, and only for code 0; the other codes take no
                            // action here.
                            switch (statusCode) {
                                case 0:
                                    Log.d("BackPressed", "Juspay util back pressed");
                                    break;
                                case 3:
                                    // Pending
                                    break;
                                case 4:
                                    // Failure
                                    break;
                                case 5:
                                    // Failure
                                    break;
                                case 6:
                                    // Failure
                                    break;
                            }

                            // Every failure except a plain back press (code 0) reaches
                            // onPaymentFailure with the raw status text. This includes
                            // "authorizing" and unknown statuses with code -1.
                            if (statusCode != 0) {
                                if (callback != null) {
                                    callback.onPaymentFailure(status);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onEvent: ", e);
                }
            }
        };
    }

    // Builds the payload for the initiate call to the Juspay SDK
    private JSONObject createInitiatePayload() {
        // Stores the payload in the field as well as returning it.
        initiatePayload = new JSONObject();
        JSONObject innerPayload = new JSONObject();
        try {
            innerPayload.put("action", "initiate");
            innerPayload.put("merchantId", merchantId);
            // The client id is set to the same value as the merchant id.
            innerPayload.put("clientId",merchantId);

            // The SDK is always initiated against the production environment.
            innerPayload.put("environment", "production");

            innerPayload.put("customerId", "YOUR_CUSTOMER_ID");

            // The outer envelope holds the request id and service name, with the action inside
            // "payload"; the process payloads use the same envelope.
            initiatePayload.put("requestId", hyperSdkRequestId);
            initiatePayload.put("service", "in.juspay.hyperapi");
            initiatePayload.put("payload", innerPayload);

        } catch (Exception e) {
            // A JSON failure is only printed, so a partly filled payload can still be sent.
            e.printStackTrace();
        }

        return initiatePayload;
    }

    // This function is used to make the Initiate call to the Juspay SDK
    private void initiatePaymentsSDK() {
        // This guard keeps a second initiate from being sent on a holder that is already
        // initialised.
        if (!hyperServicesHolder.isInitialised()) {
            initiatePayload = createInitiatePayload();
            hyperServicesHolder.initiate(initiatePayload);
        }
    }

    // Processes a card payment through the Juspay SDK.
    public void processCardRequest(String clientAuthToken, String order_id, String action,
                                   String paymentMethodType, String cardNumber,
                                   String cardExpMonth, String cardExpYear,
                                   String cardSecurityCode, String cardHolderName, boolean saveToLocker, String callBackUrl) {
        try {
            JSONArray endUrlsArray = new JSONArray();

            JSONObject payload = new JSONObject();
            payload.put("action", action);
            payload.put("paymentMethod", paymentMethodType);
            payload.put("orderId", order_id);
            payload.put("clientAuthToken", clientAuthToken);
            payload.put("cardNumber", cardNumber);
            payload.put("cardExpMonth", cardExpMonth);
            payload.put("cardExpYear", cardExpYear);
            payload.put("cardSecurityCode", cardSecurityCode);
            // The holder's name is sent in the card nickname field.
            payload.put("cardNickName", cardHolderName);
            payload.put("saveToLocker", saveToLocker);
            // The callback URL becomes the only entry of endUrls.
            endUrlsArray.put(callBackUrl);
            payload.put("endUrls", endUrlsArray);

            JSONObject finalPayload = new JSONObject();
            finalPayload.put("payload", payload);
            finalPayload.put("requestId", hyperSdkRequestId);
            finalPayload.put("service", "in.juspay.hyperapi");

            // If the holder is not initialised yet, the payment is silently dropped; nothing is
            // logged or reported to the callback.
            if (hyperServicesHolder.isInitialised()) {
                // A new adapter is set on each call, replacing any earlier one.
                hyperServicesHolder.setCallback(createHyperPaymentsCallbackAdapter());
                hyperServicesHolder.process(finalPayload);
            }

        } catch (Exception e) {
            Log.e(TAG, "processCardRequest: " + e);
        }
    }

    // Processes a payment with a saved card (its card token and the CVV entered) through the Juspay SDK.
    public void processSavedCardRequest(String clientAuthToken, String order_id, String action,
                                        String paymentMethodType, String cardToken,
                                        String cardSecurityCode, String callBackUrl) {
        try {
            JSONArray endUrlsArray = new JSONArray();

            JSONObject payload = new JSONObject();
            payload.put("action", action);
            payload.put("paymentMethod", paymentMethodType);
            payload.put("orderId", order_id);
            payload.put("clientAuthToken", clientAuthToken);
            // Only the card token and the CVV identify the card; no number or expiry is sent.
            payload.put("cardToken", cardToken);
            payload.put("cardSecurityCode", cardSecurityCode);
            endUrlsArray.put(callBackUrl);
            payload.put("endUrls", endUrlsArray);

            JSONObject finalPayload = new JSONObject();
            finalPayload.put("payload", payload);
            finalPayload.put("requestId", hyperSdkRequestId);
            finalPayload.put("service", "in.juspay.hyperapi");

            if (hyperServicesHolder.isInitialised()) {
                hyperServicesHolder.setCallback(createHyperPaymentsCallbackAdapter());
                hyperServicesHolder.process(finalPayload);
            }

        } catch (Exception e) {
            Log.e(TAG, "processSavedCardRequest: " + e);
        }
    }

    // Processes a payment with the given payment method through the Juspay SDK.
    public void processRequest(String clientAuthToken, String order_id, String action,
                               String paymentMethodType, String callBackUrl) {

        try {
            JSONArray endUrlsArray = new JSONArray();

            // The generic flow sends only the method type, order id, auth token and end URL, with
            // no method-specific fields.
            JSONObject payload = new JSONObject();
            payload.put("action", action);
            payload.put("paymentMethod", paymentMethodType);
            payload.put("orderId", order_id);
            payload.put("clientAuthToken", clientAuthToken);


            endUrlsArray.put(callBackUrl);
            payload.put("endUrls", endUrlsArray);

            JSONObject finalPayload = new JSONObject();
            finalPayload.put("payload", payload);
            finalPayload.put("requestId", hyperSdkRequestId);
            finalPayload.put("service", "in.juspay.hyperapi");

            if (hyperServicesHolder.isInitialised()) {
                hyperServicesHolder.setCallback(createHyperPaymentsCallbackAdapter());
                hyperServicesHolder.process(finalPayload);
            }

        } catch (Exception e) {
            Log.e(TAG, "processRequest: " + e);
        }

    }

    public void processUpiRequest(String clientAuthToken, String order_id, String action,
                                  String paymentMethodType, String callBackUrl) {

        try {
            JSONArray endUrlsArray = new JSONArray();

            JSONObject payload = new JSONObject();
            payload.put("action", action);
            payload.put("paymentMethod", paymentMethodType);
            payload.put("orderId", order_id);

            // The UPI variant adds upiSdkPresent set to true; apart from that, its payload matches
            // processRequest.
            payload.put("upiSdkPresent", true);
            payload.put("clientAuthToken", clientAuthToken);
            endUrlsArray.put(callBackUrl);
            payload.put("endUrls", endUrlsArray);

            JSONObject finalPayload = new JSONObject();
            finalPayload.put("payload", payload);
            finalPayload.put("requestId", hyperSdkRequestId);
            finalPayload.put("service", "in.juspay.hyperapi");

            if (hyperServicesHolder.isInitialised()) {
                hyperServicesHolder.setCallback(createHyperPaymentsCallbackAdapter());
                hyperServicesHolder.process(finalPayload);
            }

        } catch (Exception e) {
            Log.e(TAG, "processUpiRequest: " + e);
        }
    }

    public void processGooglePayRequest(String clientAuthToken, String order_Id, String action,
                                        String paymentMethodType, String callBackUrl) {
        try {
            JSONObject juspaypayload = new JSONObject();
            JSONArray endUrlsArray = new JSONArray();


            juspaypayload.put("action", action);
            juspaypayload.put("paymentMethod", paymentMethodType);
            juspaypayload.put("orderId", order_Id);
            // Google Pay adds sdkPresent and redirectAfterPayment to the same base fields.
            juspaypayload.put("sdkPresent", "ANDROID_GOOGLEPAY");
            juspaypayload.put("redirectAfterPayment", true);
            juspaypayload.put("clientAuthToken", clientAuthToken);
            endUrlsArray.put(callBackUrl);
            juspaypayload.put("endUrls", endUrlsArray);

            JSONObject finalPayload = new JSONObject();
            finalPayload.put("payload", juspaypayload);
            finalPayload.put("requestId", hyperSdkRequestId);
            finalPayload.put("service", "in.juspay.hyperapi");

            if (hyperServicesHolder.isInitialised()) {
                hyperServicesHolder.setCallback(createHyperPaymentsCallbackAdapter());
                hyperServicesHolder.process(finalPayload);
            }
        } catch (Exception e) {
            Log.e(TAG, "processGooglePayRequest: " + e);
        }
    }

    /**
     * Can be called before or after processing, since the adapter reads the field when events
     * arrive.
     */
    public void setCallback(JusPayCallback callback) {
        this.callback = callback;
    }

    /**
     * onPaymentSuccess receives "charged"; onPaymentFailure receives the lowercased failure
     * status, which may be "".
     */
    public interface JusPayCallback {
        void onPaymentSuccess(String status);

        void onPaymentFailure(String status);
    }
}
