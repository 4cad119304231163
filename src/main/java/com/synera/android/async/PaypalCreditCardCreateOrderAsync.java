/*
 * Creates a PayPal credit-card order by sending one request in the background and reporting the
 * result to an optional PaypalCC_CreateOrderLoader. An IOException produces a placeholder Response
 * instead of null, so onPostExecute reads its status without checking for null. Status 200 goes to
 * the success callback, and every other code, including 0 from a failed call, goes to the failure
 * callback.
 */
package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class PaypalCreditCardCreateOrderAsync extends CoreAsync<Request, Void, Response>{

    private final String TAG = PaypalCreditCardCreateOrderAsync.class.getSimpleName();

    /**
     * May be null; both callbacks check it first, so a task with no loader just drops the result.
     */
    private PaypalCC_CreateOrderLoader mPaypalCreateOrderLoader;

    public PaypalCreditCardCreateOrderAsync(PaypalCC_CreateOrderLoader loader){
        mPaypalCreateOrderLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {

        Response response = null;
        Request request = params[0];

        try {

            response = mApiClient.execute(request);
            // Returns at once on success; the trailing return is reached only after an
            // IOException, reported like an unreachable server: code 0, no body.
            return response;

        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG+" \n"+e);
            response = new Response(request);
        }

        return response;
    }

    @Override
    public void onPostExecute(Response response) {

        super.onPostExecute(response);

        // The two checks are complementary, so exactly one callback runs per response; for
        // example, 201 takes the failure path.
        if(response.getResponseCode() == 200){

            if (mPaypalCreateOrderLoader != null) {
                mPaypalCreateOrderLoader.createPaypalCC_OrderSuccessful(response);
            }
        }

        if(response.getResponseCode() != 200){

            if (mPaypalCreateOrderLoader != null) {
                mPaypalCreateOrderLoader.createPaypalCC_OrderFailed(response);
            }
        }

    }

    public interface PaypalCC_CreateOrderLoader{
        void createPaypalCC_OrderSuccessful(Response response);
        void createPaypalCC_OrderFailed(Response response);


        /**
         * createOrderPaypalCC is part of the contract for implementers but is not called by this
         * class.
         */
        void createOrderPaypalCC(String snackBarText);
    }
}
