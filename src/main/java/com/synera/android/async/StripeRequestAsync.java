/*
 * Executes a single Request through the inherited API client and reports the Response to a
 * StripeRequestListner as success or failure. An IOException during the call is logged to
 * Crashlytics under this class's tag and leaves the result null. onPostExecute then chooses the
 * callback from the status code.
 */
package com.synera.android.async;

import com.synera.android.Utils.CrashLogAndPriceHelpers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

/**
 * Stripe request async
 */
public class StripeRequestAsync extends CoreAsync<Request, Void, Response> {
    StripeRequestListner mStripeRequestListner;
    /**
     * This tag string prefixes the Crashlytics log text written when a call fails.
     */
    private final String TAG = "CustomRequestAsync";

    public StripeRequestAsync(StripeRequestListner stripeRequestListner) {
        mStripeRequestListner = stripeRequestListner;
    }

    @Override
    public Response doInBackground(Request... params) {
        // Only params[0] is read; an empty argument array throws ArrayIndexOutOfBoundsException.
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

        // No callback runs when the response is null or no listener was given.
        if (mStripeRequestListner != null && response != null) {

            // Any code other than 200, including other 2xx codes, goes to onStripeResponseFailure.
            if (response.getResponseCode() == 200) {
                mStripeRequestListner.onStripeResponseSuccess(response);
            } else {
                mStripeRequestListner.onStripeResponseFailure(response);
            }
        }
    }

    /**
     * Listen to Stripe Request response and report success or failure
     */
public interface StripeRequestListner {
    void onStripeResponseSuccess(Response response);

    void onStripeResponseFailure(Response response);
}
}
