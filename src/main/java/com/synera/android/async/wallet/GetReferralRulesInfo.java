/*
 * Loads the referral rules with one Request and reports the outcome to a ReferralRulesListener.
 * doInBackground executes the first Request and turns any exception into a Response built from the
 * request. onPostExecute picks onReferralRulesLoaded or onReferralInfoLoadFailed by status code.
 */
package com.synera.android.async.wallet;

import com.synera.android.async.CoreAsync;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class GetReferralRulesInfo extends CoreAsync<Request, Void, Response> {
    private ReferralRulesListener mReferralRulesListener;

    public GetReferralRulesInfo(ReferralRulesListener referralRulesListener){
        this.mReferralRulesListener = referralRulesListener;
    }

    @Override
    public void onPreExecute() {
        // This only delegates to the base class. Unlike the other wallet tasks, no progress dialog
        // is shown.
        super.onPreExecute();
    }

    @Override
    public Response doInBackground(Request... requests) {
        // Only the first Request is sent, and the task needs at least one.
        Request request = requests[0];
        Response response = null;

        try {
            response = this.mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure is reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);

        // Status 200 means loaded; anything else means failed.
        if (response.getResponseCode() == 200 && mReferralRulesListener != null){
            mReferralRulesListener.onReferralRulesLoaded(response);
        }else {
            // With a null listener, the result is dropped.
            if (mReferralRulesListener != null ){
                mReferralRulesListener.onReferralInfoLoadFailed(response);
            }
        }



    }

    public interface ReferralRulesListener{
       void onReferralRulesLoaded(Response response);
       void onReferralInfoLoadFailed(Response response);
    }
}
