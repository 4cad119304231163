/*
 * Sends a video-deletion request in the background and tells a loader whether it succeeded. The
 * constructor creates the ApiClient that doInBackground uses to execute the first Request. An
 * IOException is logged to Crashlytics and leaves the response null. onPostExecute treats only a
 * non-null response with code 200 as success, so null and every other status go to the failure
 * callback.
 */
package com.synera.android.async.UserProfile;

import android.app.Activity;

import com.synera.android.Utils.CrashLogAndPriceHelpers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class DeleteVideoAsync extends CoreAsync<Request, Void, Response> {
    private final String TAG = UploadVideoAsync.class.getSimpleName();


    ApiClient mApiClient;
    private DeleteVideoLoader mDeleteVideoLoader;
    private Activity mActivity;

    public DeleteVideoAsync(DeleteVideoLoader DeleteVideoLoader) {

        mDeleteVideoLoader = DeleteVideoLoader;
        mApiClient = new ApiClient();

    }

    /**
     * This task calls only VideoDeletedSuccessful and VideoDeletionFailed; startDeletingVideo is
     * not called here.
     */
    public interface DeleteVideoLoader {
        public void startDeletingVideo();

        public void VideoDeletedSuccessful(Response response);

        public void VideoDeletionFailed(Response response);
    }

    @Override
    public com.synera.android.network.Response doInBackground(Request... requests) {
        Request request = requests[0];
        com.synera.android.network.Response response = null;
        try {
            response = mApiClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics crashInstance = FirebaseCrashlytics.getInstance();
            CrashLogAndPriceHelpers.appendTaggedExceptionAndLog(new StringBuilder(),TAG," getting response issue\n",e,crashInstance);


        }
        return response;
    }

    @Override
    public void onPostExecute(com.synera.android.network.Response response) {
        super.onPostExecute(response);

        if (response != null && response.getResponseCode() == 200) {
            if (mDeleteVideoLoader != null) {
                mDeleteVideoLoader.VideoDeletedSuccessful(response);
            }
        } else if (mDeleteVideoLoader != null) {
            mDeleteVideoLoader.VideoDeletionFailed(response);
        }
    }
}
