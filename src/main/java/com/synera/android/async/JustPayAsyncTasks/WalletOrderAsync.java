/*
 * Runs one Request through mApiClient and reports to a WalletPayOptionsLoader whether the reply
 * came back with HTTP 200. On IOException the error is printed and sent to Crashlytics and null is
 * returned, so onWalletOptionsLoadedFailed must accept a null response. Any non-200 status reaches
 * the same failure callback with the response attached.
 */
package com.synera.android.async.JustPayAsyncTasks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;
import java.net.HttpURLConnection;

public class WalletOrderAsync extends CoreAsync<Request, Void, Response> {
    private final String TAG = "GetPaymentOptionsAsync";
    private WalletPayOptionsLoader mPaymentOptionsLoader;

    /**
     * The task calls only the two result callbacks; loadWalletPaymentOptions is for the
     * implementer to start the request.
     */
    public interface  WalletPayOptionsLoader {
        void loadWalletPaymentOptions();
        void onWalletOptionsLoaded(Response response);
        void onWalletOptionsLoadedFailed(Response response);
    }

    public WalletOrderAsync(WalletPayOptionsLoader paymentOptionsLoader) {
        super();
        mPaymentOptionsLoader = paymentOptionsLoader;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];
        Response response = null;
        try {
            response = mApiClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(new Throwable(TAG+" getting response issue\n"+e));
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // The status code alone decides success and the body is never read, so a 200 reply with an
        // empty body still counts as loaded.
        if (response != null && response.getResponseCode() == HttpURLConnection.HTTP_OK) {
            mPaymentOptionsLoader.onWalletOptionsLoaded(response);
        } else {
            mPaymentOptionsLoader.onWalletOptionsLoadedFailed(response);
        }
    }
}
