/*
 * Fetches branch data with one Request and passes the result to a BranchesLoader. doInBackground
 * runs the request and logs any exception to Crashlytics, which leaves the result null.
 * onPostExecute then calls onBranchesSuccess for a non-null response with status 200 and
 * onBranchesFailed for everything else, including null.
 */
package com.synera.android.async.wallet;

import app.diagnostics.PaymentCallbacks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class BranchesAsync extends CoreAsync<Request, Void, Response> {
    /**
     * The loader is static, so every BranchesAsync shares one. Constructing a new task replaces
     * the loader that earlier tasks still running will report to.
     */
    private static BranchesLoader sBranchesLoader;
    private final String TAG = BranchesAsync.class.getSimpleName();

    public BranchesAsync(BranchesLoader branchesLoader){
        sBranchesLoader = branchesLoader;
    }

    @Override
    public Response doInBackground(Request... requests) {
        Request request = requests[0];
        Response response = null;
        try {
            // Only the first Request is sent.
            response = this.mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " getting response issue \n", e, crashlytics);

        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);

        // The two conditions are complements, so a non-null loader gets exactly one callback.
        // onBranchesFailed may receive null and must check for it.
        if (response != null && response.getResponseCode() == 200){
            if (sBranchesLoader != null){
                sBranchesLoader.onBranchesSuccess(response);
            }
        }
        if (response == null || response.getResponseCode() != 200){
            if (sBranchesLoader != null){
                sBranchesLoader.onBranchesFailed(response);
            }
        }

    }

    public interface BranchesLoader{
        /**
         * getBranches is never called by this class.
         */
        void getBranches(String city);
        void onBranchesSuccess(Response response);
        void onBranchesFailed(Response response);
    }
}
