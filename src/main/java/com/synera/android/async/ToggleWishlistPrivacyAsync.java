/*
 * Toggles wishlist privacy by running one Request through the inherited API client and reporting
 * the outcome to a ToggleWishlistPrivacyLoader. Any exception during the call is printed, logged
 * to Crashlytics through PaymentCallbacks and replaced with a Response built from the request.
 * onPostExecute decides success by whether the body text is empty, not by the status code.
 */
package com.synera.android.async;

import app.diagnostics.PaymentCallbacks;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class ToggleWishlistPrivacyAsync extends CoreAsync<Request, Void, Response> {

    /**
     * The field is package-private, so other classes in this package can read or replace the
     * loader after construction.
     */
    ToggleWishlistPrivacyLoader mToggleWishlistPrivacyLoader;
    private final String TAG = ToggleWishlistPrivacyAsync.class.getSimpleName();

    public ToggleWishlistPrivacyAsync(ToggleWishlistPrivacyLoader toggleWishlistPrivacyLoader) {
        mToggleWishlistPrivacyLoader = toggleWishlistPrivacyLoader;
    }

    @Override
    public Response doInBackground(Request... params) {

        // Only the first request is executed; extra arguments are ignored.
        Request request = params[0];

        Response response = null;

        try {
            // All exceptions are caught and logged.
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
        // The status code is never checked. A 404 that carries body text still counts as success,
        // while a 200 with an empty or null body goes to failure, since TextUtils.isEmpty treats
        // null and "" alike.
        if (!TextUtils.isEmpty(response.getBody())) {
            if (mToggleWishlistPrivacyLoader != null)
                mToggleWishlistPrivacyLoader.toggleWishlistPrivacySuccess(response);
        }
        // Empty and non-empty are exclusive, so exactly one callback runs when the listener is
        // set.
        if (TextUtils.isEmpty(response.getBody())) {
            if (mToggleWishlistPrivacyLoader != null)
                mToggleWishlistPrivacyLoader.toggleWishlistPrivacyFailure(response);
        }
    }

    public interface ToggleWishlistPrivacyLoader {
        void toggleWishlistPrivacy();

        void toggleWishlistPrivacySuccess(Response response);

        void toggleWishlistPrivacyFailure(Response response);
    }
}
