/*
 * Fetches subcategory data by running one Request on the inherited API client and reports the
 * Response to a SubCategoryLoader. Any exception from the call is printed, logged to Crashlytics
 * through PaymentCallbacks and replaced with a Response built from the request, so a failed call
 * still yields a Response. A status of exactly 200 triggers subCategoryLoadSuccess; anything else
 * triggers subCategoryLoadFailed.
 */
package com.synera.android.async;

import app.diagnostics.PaymentCallbacks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class SubCategoryAsync extends CoreAsync<Request, Void, Response> {
    private SubCategoryLoader mSubCategoryLoader;
    private final String TAG = SubCategoryAsync.class.getSimpleName();


    public SubCategoryAsync(SubCategoryLoader subCategoryLoader) {
        mSubCategoryLoader = subCategoryLoader;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];
        Response response = null;
        try {
            // Catches every Exception, not just IOException.
            response = mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " getting response issue \n", e, crashlytics);
            // A failure is reported like an unreachable server: code 0, no body.
            response = new Response(request);

        }
        return response;

    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // The return after the success callback keeps the failure check below from running. A 200
        // with no loader falls through, but that check skips it too.
        if (response.getResponseCode() == 200) {
            if (mSubCategoryLoader != null) {
                mSubCategoryLoader.subCategoryLoadSuccess(response);
                return;
            }
        }
        if (response.getResponseCode() != 200) {
            if (mSubCategoryLoader != null) {
                mSubCategoryLoader.subCategoryLoadFailed(response);
            }
        }

    }

    /**
     * loadSubCategory is not called from this class; only the two result methods are.
     */
    public interface SubCategoryLoader {
        void loadSubCategory();

        void subCategoryLoadSuccess(Response response);

        void subCategoryLoadFailed(Response response);
    }
}
