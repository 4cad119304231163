/*
 * Fetches designer product reviews for a single Request via mApiClient and routes the outcome to a
 * DesignerProductsReviewsLoader. doInBackground turns an IOException into a null result.
 * onPostExecute maps null to onDesignerProductsReviewsLoadFailure and anything else to
 * onDesignerProductsReviewsLoaded without checking the response code, so a 404 response still
 * arrives as loaded.
 */
package com.synera.android.async.designer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class DesignerProductsReviewsAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = DesignerProductsReviewsAsync.class.getSimpleName();
    private DesignerProductsReviewsLoader mDesignerProductsReviewsLoader;

    public DesignerProductsReviewsAsync(DesignerProductsReviewsLoader iProductsReviewsLoader) {
        this.mDesignerProductsReviewsLoader = iProductsReviewsLoader;
    }

    @Override
    public Response doInBackground(Request... params) {

        // Requests beyond the first are ignored.
        Request request = params[0];
        Response response = null;

        try {
            response = mApiClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            // The report carries the tag and exception text, and response stays null.
            FirebaseCrashlytics.getInstance().recordException(new Throwable(TAG + " getting response issue\n" + e));
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        if(response != null) {
            if(mDesignerProductsReviewsLoader != null) {
                mDesignerProductsReviewsLoader.onDesignerProductsReviewsLoaded(response);
            }
        }
        // This mirrors the null test above, so one callback runs per execution and the failure one
        // is always handed null; with no loader, both are skipped.
        if(response == null) {
            if(mDesignerProductsReviewsLoader != null) {
                mDesignerProductsReviewsLoader.onDesignerProductsReviewsLoadFailure(response);
            }
        }
    }

    public interface DesignerProductsReviewsLoader {

        void loadDesignerProductsReviews();

        void onDesignerProductsReviewsLoaded(Response response);

        void onPreLoadDesignerProductsReviews();

        void onDesignerProductsReviewsLoadSuccess(Response response);

        void onDesignerProductsReviewsLoadFailure(Response response);

    }

}
