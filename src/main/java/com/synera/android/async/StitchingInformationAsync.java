/*
 * Loads stitching information with one background request and passes the result to an optional
 * StitchingInformationLoader. Any exception during the call leaves the response null, and
 * onPostExecute treats null the same as a non-200 status.
 */
package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class StitchingInformationAsync extends CoreAsync<Request,Void,Response> {
    private StitchingInformationLoader mStitchingInformationLoader;
    private final String TAG = StitchingInformationAsync.class.getSimpleName();

    public StitchingInformationAsync(StitchingInformationLoader stitchingInformationLoader) {
        mStitchingInformationLoader = stitchingInformationLoader;
    }

    @Override
    public Response doInBackground(Request... request) {
        Request requestApi = request[0];
        Response response = null;
        try {
            // Catching Exception means runtime errors from the client also end up here instead of
            // escaping the background step.
            response = mApiClient.execute(requestApi);
        } catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG+" Error getting Response\n"+e);
        }

        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // A null response, for example after an exception, or any status other than 200 goes to
        // onStitchingInformationLoadFailed. That callback may therefore receive null and must
        // handle it.
        if (response != null && response.getResponseCode() == 200) {
            if (mStitchingInformationLoader != null) {
                mStitchingInformationLoader.onStitchingInformationLoaded(response);
            }
        } else {
            if (mStitchingInformationLoader != null) {
                mStitchingInformationLoader.onStitchingInformationLoadFailed(response);
            }
        }
    }

    public interface StitchingInformationLoader {
        /**
         * loadStitchingInformation is not called by this class.
         */
        void loadStitchingInformation();
        void onStitchingInformationLoaded(Response response);
        void onStitchingInformationLoadFailed(Response response);
    }
}
