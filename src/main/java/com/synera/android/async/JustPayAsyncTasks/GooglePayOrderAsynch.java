/*
 * Sends one prepared Request through the inherited mApiClient in doInBackground and routes the
 * result to a GooglePayOptionsLoader in onPostExecute. An IOException is printed and recorded to
 * Crashlytics, and the result is left null, so the loader's failure callback receives null. A
 * reply with any status other than HTTP 200 also goes to the failure callback, with the response
 * attached.
 */
package com.synera.android.async.JustPayAsyncTasks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;
import java.net.HttpURLConnection;

public class GooglePayOrderAsynch extends CoreAsync<Request, Void, Response>
{
    private final String TAG = "GetPaymentOptionsAsync";
    private GooglePayOptionsLoader mPaymentOptionsLoader;



    /**
     * The caller implements this; the task itself calls only the two result methods, never
     * loadPaymentOptions.
     */
    public interface  GooglePayOptionsLoader
    {
        void loadPaymentOptions();
        void onGooglePayOptionsLoaded(Response response);
        void onGooglePayOtionsLoadedFailed(Response response);
    }


    public GooglePayOrderAsynch(GooglePayOptionsLoader paymentOptionsLoader)
    {
        super();
        mPaymentOptionsLoader=paymentOptionsLoader;
    }

    @Override
    public Response doInBackground(Request... params)
    {
        // Only the first Request is sent and any further arguments are ignored; an empty argument
        // array throws ArrayIndexOutOfBoundsException here.
        Request request = params[0];
        Response response = null;
        try
        {
            response = mApiClient.execute(request);
        } catch (IOException e)
        {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(new Throwable(TAG+" getting response issue\n"+e));
        }
        return response;

    }

    @Override
    public void onPostExecute(Response response)
    {
        super.onPostExecute(response);
        // The null test runs first, so a failed call never dereferences response; for example, a
        // 404 reply lands in onGooglePayOtionsLoadedFailed together with its response.
        if (response != null && response.getResponseCode() == HttpURLConnection.HTTP_OK)
        {
            mPaymentOptionsLoader.onGooglePayOptionsLoaded(response);
        } else
        {
            mPaymentOptionsLoader.onGooglePayOtionsLoadedFailed(response);
        }
    }
}
