/*
 * Requests an OTP in one background call and reports the outcome to an optional SendOtpLoader. Any
 * failure becomes a placeholder Response, so onPostExecute splits on status alone. Status 200 is
 * success, and anything else, including 0, is failure.
 */
package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class SendOtpAsync extends CoreAsync<Request, Void, Response> {
    /**
     * Package-private and may be null; both callbacks check it before use.
     */
    SendOtpLoader mSendOtpLoader;
    private final String TAG = SendOtpAsync.class.getSimpleName();

    public SendOtpAsync(SendOtpLoader sendOtpLoader) {
        this.mSendOtpLoader = sendOtpLoader;
    }

    @Override
    public Response doInBackground(Request... request) {
        Request requestApi = request[0];
        Response response = null;
        try {
            // Every Exception is caught here, not only IOException.
            response = mApiClient.execute(requestApi);
        } catch (Exception e){
            // The exception is only logged to Crashlytics and not printed, unlike the other tasks
            // in this package.
            FirebaseCrashlytics.getInstance().log(TAG+" Error getting Response\n"+e);
            // A failure is reported like an unreachable server: code 0, no body.
            response = new Response(requestApi);
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        if (response.getResponseCode() == 200) {
            if (mSendOtpLoader != null) {
                mSendOtpLoader.requestOtpSuccess(response);
            }
        } else {
            if (mSendOtpLoader != null) {
                mSendOtpLoader.requestOtpFailed(response);
            }
        }
    }

    public interface SendOtpLoader {
        /**
         * requestOtp is part of the contract but is not called by this class.
         */
        void requestOtp(Boolean flag);
        void requestOtpSuccess(Response response);
        void requestOtpFailed(Response response);
    }
}
