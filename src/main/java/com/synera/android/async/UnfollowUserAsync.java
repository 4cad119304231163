/*
 * Unfollows a user by running one Request through the inherited API client and passing the
 * Response to an UnfollowUserLoader. Exceptions of any type are printed, logged to Crashlytics
 * through PaymentCallbacks and replaced with a Response built from the request. Exactly 200 leads
 * to onUnfollowUserSuccess, and every other code leads to onUnfollowUserFailure.
 */
package com.synera.android.async;

import app.diagnostics.PaymentCallbacks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class UnfollowUserAsync extends CoreAsync<Request, Void, Response> {
    private UnfollowUserLoader mUnfollowUserLoader;
    private final String TAG = UnfollowUserAsync.class.getSimpleName();


    public UnfollowUserAsync(UnfollowUserLoader unfollowUserLoader) {
        mUnfollowUserLoader = unfollowUserLoader;
    }

    @Override
    public Response doInBackground(Request... params) {
        // Only the first request is used; an empty argument array throws
        // ArrayIndexOutOfBoundsException before the try block is reached.
        Request request = params[0];

        Response response = null;
        // Any exception is logged.
        try {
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
        // 200 is the only success code.
        if (response.getResponseCode() == 200) {
            // The return stops the failure check below from also running for a handled 200.
            if (mUnfollowUserLoader != null) {
                mUnfollowUserLoader.onUnfollowUserSuccess(response);
                return;
            }
        }
        if (response.getResponseCode() != 200) {

            if (mUnfollowUserLoader != null) {
                mUnfollowUserLoader.onUnfollowUserFailure(response);
            }
        }
    }

    /**
     * unfollowUser(long) is not called from this class; the task only uses the two result
     * callbacks.
     */
    public interface UnfollowUserLoader {
        void unfollowUser(long userId);

        void onUnfollowUserSuccess(Response response);

        void onUnfollowUserFailure(Response response);
    }
}
