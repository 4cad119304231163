/*
 * Runs one order-creation request off the main thread and routes the result to a loader by HTTP
 * status. doInBackground executes the first Request through the inherited mApiClient. Any
 * exception is logged to Crashlytics and replaced by an empty Response, so that path still hands
 * onPostExecute a response object. On the main thread, onPostExecute sends code 200 to the success
 * callback and every other code, including the 0 of a failed call, to the failure callback.
 */
package com.synera.android.async.PaytmAsyncTasks;

import app.diagnostics.PaymentCallbacks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class PaytmCreateOrderAsync extends CoreAsync<Request, Void, Response>
{
    PaytmCreateOrderLoader mPaytmCreateOrderLoader;
    private final String TAG = PaytmCreateOrderAsync.class.getSimpleName();

    public PaytmCreateOrderAsync(PaytmCreateOrderLoader loader)
    {
        mPaytmCreateOrderLoader = loader;
    }

    /**
     * Of these three methods, this task calls only the success and failure ones; createPaytmOrder
     * is not called here.
     */
    public static interface PaytmCreateOrderLoader
    {
        public void createPaytmOrder(String id);
        public void onCreatePaytmOrderSuccess(Response response);
        public void onCreatePaytmOrderFailure(Response response);
    }

    @Override
    public com.synera.android.network.Response doInBackground(Request... requests) {

        // Only the first request is executed; any further arguments are ignored.
        Request request = requests[0];
        com.synera.android.network.Response response = null;
        try {
            response = mApiClient.execute(request);
        }
        catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics crashInstance = FirebaseCrashlytics.getInstance();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(),TAG," Error Getting Response ",e,crashInstance);
            // A failure is reported like an unreachable server: code 0, no body.
            response = new Response(request);

        }
        return response;
    }

    @Override
    public void onPostExecute(com.synera.android.network.Response response) {
        super.onPostExecute(response);

        // Only an exact 200 counts as success: a 201 or 204 goes to the failure callback just like
        // a 500.
        if (response.getResponseCode()==200){
            if (mPaytmCreateOrderLoader!=null){
                mPaytmCreateOrderLoader.onCreatePaytmOrderSuccess(response);
            }
        }
        else if (mPaytmCreateOrderLoader!=null){
            mPaytmCreateOrderLoader.onCreatePaytmOrderFailure(response);

        }
    }
}
