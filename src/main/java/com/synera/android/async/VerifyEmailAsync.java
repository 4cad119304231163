/*
 * Verifies an email by running one Request through the inherited API client and handing the result
 * to a VerifyEmailLoginLoader. An IOException is logged to Crashlytics and leaves the result null.
 * onPostExecute ignores the status code: any response goes to onVerifyEmailResponseLoaded, and
 * only a null one goes to onVerifyFailed.
 */
package com.synera.android.async;

import com.synera.android.Utils.CrashLogAndPriceHelpers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class VerifyEmailAsync extends CoreAsync<Request, Void, Response> {

    private VerifyEmailLoginLoader mVerifyEmailLoader;
    /**
     * This tag string prefixes the Crashlytics log text written by this task.
     */
    private final String TAG = "LoginAsync";


    public VerifyEmailAsync(VerifyEmailLoginLoader mVerifyEmailLoader) {
        this.mVerifyEmailLoader = mVerifyEmailLoader;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];

        Response response = null;

        try {
            response = mApiClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            CrashLogAndPriceHelpers.appendTaggedExceptionAndLog(new StringBuilder(), TAG, " \n", e, crashlytics);
        }

        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // A 401 or 500 still arrives at onVerifyEmailResponseLoaded, so the loader must check the
        // code itself.
        if (response != null) {
            if (mVerifyEmailLoader != null) {
                mVerifyEmailLoader.onVerifyEmailResponseLoaded(response);
                return;
            }

        }
        if (response == null) {
            if (mVerifyEmailLoader != null) {
                // The argument passed here is always null, since this branch runs only when the
                // response is null.
                mVerifyEmailLoader.onVerifyFailed(response);
            }
        }
    }

    public interface VerifyEmailLoginLoader {
        void onVerifyEmailResponseLoaded(Response response);

        void onVerifyFailed(Response response);
    }
}
