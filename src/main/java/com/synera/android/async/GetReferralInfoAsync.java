/*
 * Fetches referral info with a single Request and hands the outcome to a ReferralResponseListener.
 * Each run ends in exactly one of the listener's two callbacks.
 */
package com.synera.android.async;

import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class GetReferralInfoAsync extends CoreAsync<Request, Void, Response>{

    private ReferralResponseListener mReferralResponseListener;

    public GetReferralInfoAsync(ReferralResponseListener referralResponseListener){
        this.mReferralResponseListener = referralResponseListener;
        mApiClient = new ApiClient();
    }

    @Override
    public Response doInBackground(Request... params) {
        Response response = null;
        Request request = params[0];
        try {
            response = mApiClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Success needs a non-null response and a status of exactly 200, so 201 or 204 also end in
        // couldNotLoadData. The listener is not null-checked, so one must be passed to the
        // constructor.
        if(response != null && response.getResponseCode() == 200 ){
            mReferralResponseListener.onResponseReceived(response);
        }else {
            mReferralResponseListener.couldNotLoadData();
        }
    }

    public interface ReferralResponseListener{

        void onResponseReceived(Response response);

        void couldNotLoadData();
    }
}
