package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Saves or verifies the user's bank details; every response goes to onBankDetailsVerified, which
 * tells 200, 0 and 204 apart itself.
 */
public class BankDetailsVerificationAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = BankDetailsVerificationAsync.class.getSimpleName();
    private BankDetailsVerifier mLoader;

    public BankDetailsVerificationAsync(BankDetailsVerifier loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];
        Response response;
        try {
            response = mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " getting response issue\n" + e);
            // Reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        if (mLoader != null)
            mLoader.onBankDetailsVerified(response);
    }

    public interface BankDetailsVerifier {
        void verifyBankDetails();
        void onBankDetailsVerified(Response response);
    }
}
