/*
 * Loads the user's wallet with one Request through its own ApiClient and hands the Response to a
 * WalletLoadListener. doInBackground executes the first Request, and onPostExecute reports success
 * only for status 200.
 */
package com.synera.android.async.wallet;

import com.synera.android.async.CoreAsync;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class GetUserWallet extends CoreAsync<Request, Void, Response> {
    private WalletLoadListener mWalletLoadListener;

    public GetUserWallet(WalletLoadListener walletLoadListener){
        mWalletLoadListener = walletLoadListener;
        this.mApiClient = new ApiClient();
    }
    @Override
    public Response doInBackground(Request... requests) {
        // Requests beyond the first are ignored.
        Request request = requests[0];
        Response response = null;
        try {
            response = this.mApiClient.execute(request);
        } catch (Exception e) {
            // No replacement Response is built here. After an exception the result stays null, and
            // onWalletLoadFailed receives null.
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);

        // Only status 200 is success. A null response is reported as a failure.
        if (response != null && response.getResponseCode() == 200 && mWalletLoadListener != null) {
            mWalletLoadListener.onWalletLoaded(response);
        }else {
            if (mWalletLoadListener != null){
                mWalletLoadListener.onWalletLoadFailed(response);
            }
        }
    }


    public interface WalletLoadListener{
        void onWalletLoaded(Response response);
        void onWalletLoadFailed(Response response);
    }
}
