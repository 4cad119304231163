/*
 * Fetches NPS survey data in the background and tells an NPSLoader whether to show or hide the
 * survey. IOExceptions are logged to Crashlytics and leave the response null. onPostExecute then
 * calls exactly one of onShowNPS or onHideNPS.
 */
package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class NPSData extends CoreAsync<Request, Void, Response> {
    private NPSLoader mNPSLoader;
    private final String TAG = NPSLoader.class.getSimpleName();

    public NPSData(NPSLoader NPSloader) {
        this.mNPSLoader = NPSloader;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];
        Response response = null;
        try {
            // Uses the client from CoreAsync; only IOException is caught.
            response = mApiClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " " + "\n" + e.toString());
        }
        return response;
    }


    /**
     * Showing needs status 200 and a non-null body, so an empty-string body still shows the
     * survey. Any other nonzero code, such as 404 or 500, hides it.
     */
    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // A null response or code 0 is handled first and hides NPS; a null loader throws here.
        if(response == null || response.getResponseCode() == 0)
            mNPSLoader.onHideNPS(response);
        else if (response.getResponseCode() == 200 && response.getBody() != null)
            mNPSLoader.onShowNPS(response);
        else
            mNPSLoader.onHideNPS(response);
    }


    public interface NPSLoader {
        void checkNPSData();

        void onShowNPS(Response response);

        void onHideNPS(Response response);
    }
}
