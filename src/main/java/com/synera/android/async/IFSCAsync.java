package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Async To fetch IFSC details
 */
public class IFSCAsync extends CoreAsync<Request, Void, Response> {
    /**
     * Static, so every instance shares one loader and the newest constructor call replaces it,
     * even for tasks still running.
     */
    private static IFSCLoader sIFSCLoader;
    private final String TAG = IFSCAsync.class.getSimpleName();

    /**
     * Class constructor
     */
    public IFSCAsync(IFSCLoader ifscLoader) {

        // Writes the shared static field through the instance.
        this.sIFSCLoader = ifscLoader;
    }

    /**
     * Method to perform background fetching of ifsc details
     */
    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];
        Response response = null;
        try {
            // Uses the mApiClient inherited from CoreAsync, unlike GetYoutubeApiV3Async which
            // makes its own.
            response = mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " getting response issue\n" + e.toString());
        }
        // Null when execute threw any exception.
        return response;
    }

    /**
     * Method to execute after doInBackground method gets complete
     */
    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // A null response, from a failed execute, is passed to onGetIFSCFailed.
        if(response != null && response.getResponseCode()==200 && sIFSCLoader!= null)
            sIFSCLoader.onGetIFSCSuccess(response);
        // Any code other than 200 counts as failure; exactly one of the two callbacks runs when a
        // loader is set.
        if((response == null || response.getResponseCode()!=200) && sIFSCLoader!= null)
            sIFSCLoader.onGetIFSCFailed(response);
    }

    /**
     * Interface for callbacks
     */
    public interface IFSCLoader {
        /**
         * Method to fetch IFSC details
         */
        void getIFSC(String ifsc, String bank);

        /**
         * success response
         */
        void onGetIFSCSuccess(Response response);

        /**
         * failure response
         */
        void onGetIFSCFailed(Response response);
    }
}
