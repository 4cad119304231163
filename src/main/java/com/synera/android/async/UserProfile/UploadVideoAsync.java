/*
 * Uploads a video through a background request and reports success or failure to a loader, unless
 * the activity is closing. The constructor creates the ApiClient that doInBackground uses for the
 * first Request. An IOException is logged to Crashlytics and leaves the response null.
 * onPostExecute returns early when the activity is finishing, so neither callback runs then;
 * otherwise code 200 means success and anything else, including null, means failure.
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

public class UploadVideoAsync extends CoreAsync<Request, Void, Response> {
    private final String TAG = UploadVideoAsync.class.getSimpleName();


    ApiClient mApiClient;
    private AddVideoLoader mAddVideoLoader;
    private Activity mActivity;

    public UploadVideoAsync(AddVideoLoader AddVideoLoader, Activity activity) {

        mAddVideoLoader = AddVideoLoader;
        mActivity = activity;
        mApiClient = new ApiClient();

    }

    public interface AddVideoLoader {
        public void startUploadingVideo();

        public void addedVideoSuccessful(Response response);

        public void addedVideoFailed(Response response);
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
            CrashLogAndPriceHelpers.appendTaggedExceptionAndLog(new StringBuilder(),TAG," getting response issue \n",e,crashInstance);


        }
        return response;
    }

    @Override
    public void onPostExecute(com.synera.android.network.Response response) {
        super.onPostExecute(response);
        // This check runs before the response is examined, so no callback reaches a screen that is
        // being torn down.
        if (mActivity.isFinishing()) return;

        if (response != null && response.getResponseCode() == 200) {
            if (mAddVideoLoader != null) {
                mAddVideoLoader.addedVideoSuccessful(response);
            }
        } else if (mAddVideoLoader != null) {
            // A null response reaches this callback when the upload threw an IOException.
            mAddVideoLoader.addedVideoFailed(response);
        }
    }
}
