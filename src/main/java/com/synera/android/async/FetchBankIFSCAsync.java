package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Fetches bank details for an IFSC code. Only declared by BankFormActivity; it has no callback.
 */
public class FetchBankIFSCAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = FetchBankIFSCAsync.class.getSimpleName();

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
}
