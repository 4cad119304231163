/*
 * Fetches filters by running one Request on a background thread and reports the outcome to a
 * FiltersLoader. Any exception is logged to Crashlytics and becomes a null response. onPostExecute
 * sends only a 200 reply to onFiltersLoaded and every other result to onFiltersLoadFailed.
 */
package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class LoadFiltersAsync extends CoreAsync<Request, Void, Response> {

    private static final String TAG = LoadFiltersAsync.class.getSimpleName();
    private FiltersLoader mFiltersLoader;

    public LoadFiltersAsync(FiltersLoader filtersLoader) {
        this.mFiltersLoader = filtersLoader;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];
        Response response = null;
        try {
            // mApiClient is not declared in this class, so it comes from CoreAsync.
            response = mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            // Catching Exception rather than IOException means runtime errors inside execute also
            // end in the failure callback.
            FirebaseCrashlytics.getInstance().log(TAG + "\nGetting new Filters issue\n" + e.toString());
        }
        return response;
    }


    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // A null response, from a caught exception, goes to onFiltersLoadFailed.
        if(response != null && response.getResponseCode() == 200 && mFiltersLoader != null)
            mFiltersLoader.onFiltersLoaded(response);
        else if(mFiltersLoader != null)
            mFiltersLoader.onFiltersLoadFailed(response);
    }



    public interface FiltersLoader {
        void loadFilters();
        void onFiltersLoaded(Response response);
        void onFiltersLoadFailed(Response response);
    }
}
