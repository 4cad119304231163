/*
 * Loads similar products for one Request and reports to a SimilarProductsDataListeners.
 * doInBackground turns an IOException into an empty Response, so a failed call still yields an
 * object. onPostExecute calls onSimilarProductsLoaded only when the status is 200 and the body has
 * no "error" substring. Every other outcome goes to onSimilarProductsLoadFailed.
 */
package com.synera.android.async;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class GetSimilarProductsAsync extends CoreAsync<Request, Void, Response> {

    private Context mContext;
    private static final String TAG = GetSimilarProductsAsync.class.getSimpleName();
    private SimilarProductsDataListeners mSimilarProductsDataListeners;

    public GetSimilarProductsAsync(Context context, SimilarProductsDataListeners similarProductsDataListeners) {
        this.mContext = context;
        this.mSimilarProductsDataListeners = similarProductsDataListeners;
        mApiClient = new ApiClient();
    }

    @Override
    public Response doInBackground(Request... requests) {
        Request request = requests[0];
        Response response = null;
        try {
            response = mApiClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG+ " getting response issue\n"+ e.toString());
            // A failure is reported like an unreachable server: code 0, no body.
            response = new Response(request);

        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        if (response.getResponseCode() == 200 && mSimilarProductsDataListeners != null) {
            // a 200 response can still carry an error payload
            if (!response.getBody().contains("error")) {
                mSimilarProductsDataListeners.onSimilarProductsLoaded(response);
            }else {
                mSimilarProductsDataListeners.onSimilarProductsLoadFailed(response);
            }
        } else if (mSimilarProductsDataListeners != null){
            mSimilarProductsDataListeners.onSimilarProductsLoadFailed(response);
        }
    }

    public interface SimilarProductsDataListeners{
        void onSimilarProductsLoaded(Response response);

        void onSimilarProductsLoadFailed(Response response);
    }

}
