/*
 * Sends one Request through the inherited API client and turns the result into a confirm or
 * failure callback on a StripeConfirmPaymentListner. doInBackground makes the network call and
 * logs any IOException to Crashlytics, leaving the result null in that case. onPostExecute takes a
 * Response and picks the callback from the status code.
 */
package com.synera.android.async;

import com.synera.android.Utils.CrashLogAndPriceHelpers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

/**
 * Stripe Confirm Payment request async
 */
public class StripeConfirmPaymentAsync extends CoreAsync<Request, Void, Response> {
    private final String TAG = StripeConfirmPaymentAsync.class.getSimpleName();
    private StripeConfirmPaymentListner mStripeConfirmPaymentListner;

    public StripeConfirmPaymentAsync(StripeConfirmPaymentListner stripeConfirmPaymentListner) {
        mStripeConfirmPaymentListner = stripeConfirmPaymentListner;
    }

    @Override
    public Response doInBackground(Request... params) {
        // Only the first request is used and further arguments are ignored; an empty array throws
        // ArrayIndexOutOfBoundsException.
        Request request = params[0];

        Response response = null;

        try {
            response = mApiClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            CrashLogAndPriceHelpers.appendTaggedExceptionAndLog(new StringBuilder(), TAG, " getting response issue \n", e, crashlytics);
        }

        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);

        // A null response, as left by an IOException, or a missing listener produces no callback
        // at all, so the caller hears nothing.
        if (mStripeConfirmPaymentListner != null && response != null) {

            // Only exactly 200 counts as confirmed; for example 201 or 402 both go to
            // onStripePaymentFailure.
            if (response.getResponseCode() == 200) {
                mStripeConfirmPaymentListner.onStripePaymentConfirm(response);
            } else {
                mStripeConfirmPaymentListner.onStripePaymentFailure(response);
            }
        }
    }

    /**
     * Listen to Stripe Confirm Payment request
     */
    public interface StripeConfirmPaymentListner {
        void onStripePaymentConfirm(Response response);

        void onStripePaymentFailure(Response response);
    }
}
