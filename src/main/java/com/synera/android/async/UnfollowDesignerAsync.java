/*
 * Unfollows a designer by executing one Request on the inherited API client and reporting the
 * Response to an UnfollowDesignerLoader. Any exception is printed, logged to Crashlytics through
 * PaymentCallbacks and turned into a Response built from the request. onPostExecute sends a 200 to
 * the success callback and every other code to the failure callback.
 */
package com.synera.android.async;

import app.diagnostics.PaymentCallbacks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class UnfollowDesignerAsync extends CoreAsync<Request, Void, Response> {
    /**
     * The field is static, so all instances share it: constructing a new task replaces the loader
     * that every earlier instance will call back.
     */
    private static UnfollowDesignerLoader mUnfollowDesignerLoader;
    private final String TAG = UnfollowDesignerAsync.class.getSimpleName();


    public UnfollowDesignerAsync(UnfollowDesignerLoader unfollowDesignerLoader) {
        mUnfollowDesignerLoader = unfollowDesignerLoader;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];

        Response response = null;
        try {
            // Any exception is logged to Crashlytics.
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
        // Only 200 is success.
        if (response.getResponseCode() == 200) {
            // With no loader this branch does nothing, and the non-200 check below also skips, so
            // no callback runs.
            if (mUnfollowDesignerLoader != null) {
                mUnfollowDesignerLoader.onUnfollowDesignerSuccess(response);
                return;
            }
        }
        // Example: a 403, or the code-0 response from a failed call, reaches
        // onUnfollowDesignerFailure.
        if (response.getResponseCode() != 200) {
            if (mUnfollowDesignerLoader != null) {
                mUnfollowDesignerLoader.onUnfollowDesignerFailure(response);
            }
        }
    }

    public interface UnfollowDesignerLoader {
        void unfollowDesigner();

        void onUnfollowDesignerSuccess(Response response);

        void onUnfollowDesignerFailure(Response response);
    }
}
