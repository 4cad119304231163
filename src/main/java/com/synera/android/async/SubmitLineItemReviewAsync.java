/*
 * Sends a line-item review Request through the inherited API client and tells a LineItemLoader
 * whether the submission worked. An IOException is logged to Crashlytics and turned into a
 * Response built from the request. Success needs both a 200 status and a non-null body.
 */
package com.synera.android.async;

import com.synera.android.Utils.CrashLogAndPriceHelpers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class SubmitLineItemReviewAsync extends CoreAsync<Request, Void, Response> {
    private LineItemLoader mLineItemLoader;
    static final String TAG = SubmitLineItemReviewAsync.class.getSimpleName();

    public SubmitLineItemReviewAsync(LineItemLoader lineItemLoader){
        mLineItemLoader= lineItemLoader;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];

        Response response = null;

        try {
            response = mApiClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            CrashLogAndPriceHelpers.appendTaggedExceptionAndLog(new StringBuilder(), TAG, " getting response issue \n", e, crashlytics);
            // A failure is reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }

        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Example: a 200 with a null body still counts as failed, as does the code-0 response from
        // an IOException. The loader is not null-checked here, so a null loader throws
        // NullPointerException.
        if(response.getResponseCode()==200 && response.getBody()!=null) {
            mLineItemLoader.submitFeedbackSuccess(response);
        }else {
            mLineItemLoader.submitFeedbackFailed(response);
        }
    }

    /**
     * submitLineItemFeedback is not invoked by this class; the task only calls the two result
     * methods.
     */
    public interface LineItemLoader{
        void submitLineItemFeedback();

        void submitFeedbackSuccess(Response response);

        void submitFeedbackFailed(Response response);
    }
}
