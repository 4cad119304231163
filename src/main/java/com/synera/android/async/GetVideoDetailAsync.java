/*
 * Fetches video detail tab data for one Request and reports through a VideoDetailsTabLoader. An
 * IOException becomes an empty Response with code 0. onPostExecute checks both body and status:
 * success needs a non-empty body and code 200, and failure is any non-200 code.
 */
package com.synera.android.async;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class GetVideoDetailAsync extends CoreAsync<Request, Void, Response> {

    private static final String TAG = "GetVideoDetailAsync";
    private VideoDetailsTabLoader mVideoDetailsTabLoader;
    /**
     * This class declares its own field with an initializer. That field shadows the inherited
     * mApiClient that the other tasks assign in their constructors, and doInBackground uses this
     * one.
     */
    ApiClient mApiClient = new ApiClient();

    public GetVideoDetailAsync(VideoDetailsTabLoader videoDetailsTabLoader) {
        mVideoDetailsTabLoader = videoDetailsTabLoader;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];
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
        // This test and the next are not opposites. A 200 with an empty or null body matches
        // neither, so no callback fires. The IOException fallback has code 0 and so goes to
        // onTabDetailsLoadingFailed.
        if (!TextUtils.isEmpty(response.getBody()) && mVideoDetailsTabLoader != null && response.getResponseCode() == 200){
            mVideoDetailsTabLoader.onTabDetailsLoaded(response);
        }
        if (response.getResponseCode() != 200 && mVideoDetailsTabLoader != null){
            mVideoDetailsTabLoader.onTabDetailsLoadingFailed(response);
        }
    }

    public interface VideoDetailsTabLoader{
        void loadTabDetails();

        void onProductPreLoad();

        void onVideoDetailPostLoad();

        void onTabDetailsLoaded(Response response);

        void onTabDetailsLoadingFailed(Response response);

    }
}
