/*
 * Fetches a video listing for one Request and reports to a VideoListingLoader. Unlike the
 * fallback-building tasks, doInBackground returns null on any exception. onPostExecute therefore
 * has three outcomes: a null response, a non-empty body and an empty body, each with its own
 * callback.
 */
package com.synera.android.async;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class GetVideoListingAsync extends CoreAsync<Request, Void, Response> {

    private static final String TAG = "GetVideoListingAsync";
    ApiClient mApiClient;
    private VideoListingLoader mVideoListingLoader;

    public GetVideoListingAsync(VideoListingLoader videoListingLoader) {
        Log.d(TAG, "GetVideoListingAsync: ");
        mApiClient = new ApiClient();
        mVideoListingLoader = videoListingLoader;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];
        Response response = null;
        try {
            response = mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(""+TAG+" getting response issue\n"+e);
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Any null response ends in couldNotLoadVideoListing, whether from a thrown exception or
        // from execute returning null. The early return is what keeps the getBody calls below from
        // dereferencing null.
        if(response == null){
            if(mVideoListingLoader != null){
                mVideoListingLoader.couldNotLoadVideoListing();
            }
            return;
        }
        // Once a response exists, only body emptiness picks the callback. The status code is never
        // read, so a non-200 reply with a body counts as loaded.
        if(!TextUtils.isEmpty(response.getBody()) && mVideoListingLoader != null){
            mVideoListingLoader.onVideoListingLoaded(response);
        }
        if(TextUtils.isEmpty(response.getBody()) && mVideoListingLoader != null){
            mVideoListingLoader.onVideoListingLoadFailed(response);
        }
    }

    public interface VideoListingLoader{
        void loadVideoListing();
        void onVideoListingPostLoad();
        void onVideoListingLoaded(Response response);
        void couldNotLoadVideoListing();
        void onVideoListingLoadFailed(Response response);
    }
}
