package com.synera.android.async.PayuAyncTasks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Creates an order for a PayU payment; 200 is success, anything else failure.
 */
public class PayuCreateOrderAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = PayuCreateOrderAsync.class.getSimpleName();
    private PayuCreateOrderLoader mLoader;

    public PayuCreateOrderAsync(PayuCreateOrderLoader loader) {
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
        if (mLoader == null) return;
        if (response.getResponseCode() == 200)
            mLoader.createPayuOrderSuccessful(response);
        else
            mLoader.createPayuOrderFailed(response);
    }

    public interface PayuCreateOrderLoader {
        void createOrderPayu(String mPayType);
        void createPayuOrderSuccessful(Response response);
        void createPayuOrderFailed(Response response);
    }
}
