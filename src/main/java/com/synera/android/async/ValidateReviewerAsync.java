package com.synera.android.async;

import com.synera.android.Utils.CrashLogAndPriceHelpers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class ValidateReviewerAsync extends CoreAsync<Request, Void, Response> {

    private ValidateReviewerLoader mValidateReviewerLoader;
    /**
     * The product id is handed back unchanged with the result so the caller can match responses to
     * products.
     */
    private Integer mProductID;
    private static final String TAG = ValidateReviewerAsync.class.getSimpleName();

    public ValidateReviewerAsync(ValidateReviewerLoader validateReviewerLoader, Integer productId){
        mValidateReviewerLoader = validateReviewerLoader;
        mProductID = productId;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];

        Response response = null;

        // An IOException is logged and passed on as a code 0 response.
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

        // Always calls back, with code 0 when the request failed; a null listener throws.
        mValidateReviewerLoader.onValidateReview(response,mProductID);
    }

    public interface ValidateReviewerLoader{
        void validateReview(Integer productId);

        void onValidateReview(Response response, Integer productId);
    }
}
