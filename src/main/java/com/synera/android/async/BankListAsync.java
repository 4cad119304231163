package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads the list of banks; 200 is success, anything else failure.
 */
public class BankListAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = BankListAsync.class.getSimpleName();
    private BankListLoader mLoader;

    public BankListAsync(BankListLoader loader) {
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
            mLoader.onBankListSuccess(response);
        else
            mLoader.onBankListFailed(response);
    }

    public interface BankListLoader {
        void getBanks();
        void onBankListSuccess(Response response);
        void onBankListFailed(Response response);
    }
}
