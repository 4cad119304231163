/*
 * Sends the first given request through send under this class's tag and passes the response
 * through unchanged. Unlike the other loaders, this one decides nothing itself.
 */
package com.synera.android.async;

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
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // With a null loader the response is dropped and no callback runs at all.
        if (mLoader != null)
            mLoader.onBankDetailsVerified(response);
    }

    public interface BankDetailsVerifier {
        void verifyBankDetails();
        void onBankDetailsVerified(Response response);
    }
}
