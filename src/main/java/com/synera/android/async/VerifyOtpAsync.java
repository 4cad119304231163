/*
 * Verifies an OTP by executing one Request on the inherited API client and reporting the Response
 * to a VerifyOtpLoader. A failed call is replaced with a Response built from the request, so
 * onPostExecute still has a response to check. A 200 calls verifyOtpSuccess; anything else calls
 * verifyOtpFailed.
 */
package com.synera.android.async;

import app.diagnostics.PaymentCallbacks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class VerifyOtpAsync extends CoreAsync<Request, Void, Response> {
    private VerifyOtpLoader mVerifyOtpLoader;
    private final String TAG = VerifyOtpAsync.class.getSimpleName();


    public VerifyOtpAsync(VerifyOtpLoader verifyOtpLoader) {
        mVerifyOtpLoader = verifyOtpLoader;
    }

    @Override
    public Response doInBackground(Request... params) {
        // Only the first request is sent; an empty argument array throws
        // ArrayIndexOutOfBoundsException outside the try block.
        Request request = params[0];
        Response response = null;
        try {
            // Every exception is logged to Crashlytics, without a printed stack trace, and is
            // reported like an unreachable server: code 0, no body.
            response = mApiClient.execute(request);
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " getting response issue \n", e, crashlytics);
            response = new Response(request);

        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Only 200 means the OTP was accepted.
        if (response.getResponseCode() == 200) {
            if (mVerifyOtpLoader != null) {
                mVerifyOtpLoader.verifyOtpSuccess(response);
                return;
            }

        }

        // Reached for every non-200 code, such as a 400 or the code 0 after an exception, and for
        // a 200 with no loader; in that last case the null check means nothing is called.
        if (mVerifyOtpLoader != null) {
            mVerifyOtpLoader.verifyOtpFailed(response);
        }

    }

    /**
     * verifyOtp(String) is not called by this class; only the two result methods are used.
     */
    public interface VerifyOtpLoader {
        void verifyOtp(String otp);

        void verifyOtpSuccess(Response response);

        void verifyOtpFailed(Response response);
    }
}
