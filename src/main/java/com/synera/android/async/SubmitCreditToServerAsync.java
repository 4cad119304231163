/*
 * Submits credits by executing one Request and reporting the Response to a CreditSubmitListener.
 * The constructor puts a new ApiClient into the inherited client field before any call runs. An
 * IOException becomes a Response built from the request. onPostExecute sends exactly-200 responses
 * to onCreditSubmitted and all others to onCreditSubmitFailed.
 */
package com.synera.android.async;

import android.app.ProgressDialog;
import android.content.Context;

import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

/**
 * Async used to submit credits to the server.
 */
public class SubmitCreditToServerAsync extends CoreAsync<Request, Void, Response> {
    private ProgressDialog mProgressDialog;
    private CreditSubmitListener mCreditSubmitListener;

    private final Context mContext;

    public SubmitCreditToServerAsync(CreditSubmitListener creditSubmitListener, Context mContext) {
        mCreditSubmitListener = creditSubmitListener;

        // Each instance gets its own new ApiClient in the inherited field, which doInBackground
        // then uses.
        this.mApiClient = new ApiClient();
        this.mContext = mContext;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];

        Response response = null;

        // On IOException the stack trace is printed only; nothing goes to Crashlytics.
        try {
            response = mApiClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            // A failure is reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }

        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);

        // Example: a 200 calls onCreditSubmitted and returns, while a 500, or the code-0 response
        // from an IOException, calls onCreditSubmitFailed.
        if (response.getResponseCode() == 200) {
            if (mCreditSubmitListener != null) {
                mCreditSubmitListener.onCreditSubmitted(response);
                return;
            }
        }
        // Reached for every non-200 code, and also for a 200 when no listener is set; in that case
        // the null check skips the call.
        if (mCreditSubmitListener != null) {
            mCreditSubmitListener.onCreditSubmitFailed(response);
        }

    }


    public interface CreditSubmitListener {
        void onCreditSubmitted(Response response);

        void onCreditSubmitFailed(Response response);

    }
}
