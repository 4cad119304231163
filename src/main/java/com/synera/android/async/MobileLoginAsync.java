/*
 * Performs a mobile-number login request in the background and reports to a MobileLoginLoader. An
 * IOException is logged to Crashlytics and yields null, which goes to onMobileLoginFailed. Every
 * non-null response goes to onMobileLoginResponseLoaded, regardless of its status code.
 */
package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class MobileLoginAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = "LoginAsync";
    private MobileLoginLoader mLoginLoader;

    public MobileLoginAsync(MobileLoginLoader loginLoader) {
        this.mLoginLoader = loginLoader;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];
        Response response = null;
        try {
            // Uses the client from CoreAsync, and only IOException is caught here; other exception
            // types escape doInBackground.
            response = mApiClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance()
                    .log(TAG + " " + "\n" + e.toString());
        }
        return response;
    }


    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Neither status nor body is inspected here, so the loader must tell success from
        // rejection.
        if (response != null && mLoginLoader != null)
            mLoginLoader.onMobileLoginResponseLoaded(response);
        else if (response == null && mLoginLoader != null)
            mLoginLoader.onMobileLoginFailed(response);
    }

    /**
     * Of these five callbacks, this task calls only onMobileLoginResponseLoaded and
     * onMobileLoginFailed.
     */
    public interface MobileLoginLoader {
        void startMobileLogin();

        void onMobileLoginResponseLoaded(Response response);

        void onMobileLoginFailed(Response response);

        void couldNotGetMobileLoginResponse();

        void onMobileloginSuccess(Response response);
    }
}
