/*
 * Executes a single Request via mApiClient and hands the Response to a PayPalPayOptionsLoader,
 * choosing the success or failure callback by HTTP status. Unlike the sibling order tasks, this
 * one replaces the null result of an IOException with a fresh Response built from the request,
 * after recording the error to Crashlytics. The failure callback therefore gets an object it can
 * inspect instead of null.
 */
package com.synera.android.async.JustPayAsyncTasks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;
import java.net.HttpURLConnection;

public class PayPalorderAsync extends CoreAsync<Request, Void, Response>
{
    private final String TAG = "GetPaymentOptionsAsync";
    private PayPalPayOptionsLoader mPaymentOptionsLoader;



    /**
     * The caller implements this; only onPayPalOptionsLoaded and onPayPalOptionsLoadedFailed are
     * invoked here, and starting a load with a session token is left to the implementer.
     */
    public interface  PayPalPayOptionsLoader
    {
        void loadPayPalPaymentOptions(String sessionToken);
        void onPayPalOptionsLoaded(Response response);
        void onPayPalOptionsLoadedFailed(Response response);
    }


    public PayPalorderAsync(PayPalPayOptionsLoader paymentOptionsLoader)
    {
        super();
        mPaymentOptionsLoader=paymentOptionsLoader;
    }

    @Override
    public Response doInBackground(Request... params)
    {
        // Only params[0] is executed, so a caller passing several requests gets just the first one
        // sent.
        Request request = params[0];
        Response response = null;
        try
        {
            response = mApiClient.execute(request);
        } catch (IOException e)
        {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(new Throwable(TAG+" getting response issue\n"+e));
            // A failure is reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }
        return response;

    }

    @Override
    public void onPostExecute(Response response)
    {
        super.onPostExecute(response);
        // Only HTTP 200 is success; any other status, including 0 for no connection, reaches
        // onPayPalOptionsLoadedFailed.
        if (response != null && response.getResponseCode() == HttpURLConnection.HTTP_OK)
        {
            mPaymentOptionsLoader.onPayPalOptionsLoaded(response);
        } else
        {
            mPaymentOptionsLoader.onPayPalOptionsLoadedFailed(response);
        }
    }

}
