/*
 * Runs one Request through its own ApiClient on a background thread and hands the Response to a
 * DataLoader on the main thread. IOExceptions are logged to Crashlytics and yield null. Only a 200
 * reply with a non-empty body reaches the callback, and nothing reports any other outcome.
 */
package com.synera.android.async;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class GetYoutubeApiV3Async extends CoreAsync<Request, Void, Response> {

    private static final String TAG = GetYoutubeApiV3Async.class.getSimpleName();
    ApiClient mApiClient ;
    private DataLoader mDataLoader;
    

    public GetYoutubeApiV3Async(DataLoader dataLoader) {
        mApiClient = new ApiClient();
        this.mDataLoader = dataLoader;
    }


    @Override
    public Response doInBackground(Request... params) {
        // Only the first request is used; further params are ignored, and a call with no params
        // throws.
        Request request = params[0];
        Response response = null;
        try {
            response = mApiClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG+" getting response issue\n"+e.toString());
        }

        return response;
    }


    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // A null response, an empty body, a non-200 code or a missing loader all end without any
        // callback.
        if(response != null && !TextUtils.isEmpty(response.getBody()) && mDataLoader != null && response.getResponseCode()==200)
            mDataLoader.onDataLoaded(response);
    }


    public interface DataLoader {
        void LoadData();
        void onDataLoaded(Response response);
    }
}
