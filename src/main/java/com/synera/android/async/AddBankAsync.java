package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Saves bank details. Only declared by BankFormActivity; it runs the request and has no callback.
 */
public class AddBankAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = AddBankAsync.class.getSimpleName();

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
