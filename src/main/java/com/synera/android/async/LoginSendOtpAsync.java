/*
 * Sends an OTP request on a background thread and passes the Response to a LoginOtpLoader.
 * IOExceptions are logged to Crashlytics and leave the response null. Any non-null response goes
 * to onOtpLoaded whatever its status code, so the loader must check the code itself; only null
 * goes to onOtpFailed.
 */
package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class LoginSendOtpAsync extends CoreAsync<Request, Void, Response> {

    /**
     * This fixed tag is the same string MobileLoginAsync uses in its logs.
     */
    private final String TAG = "LoginAsync";
    private LoginOtpLoader mLoginLoader;

    public LoginSendOtpAsync(LoginOtpLoader loginLoader) {
        this.mLoginLoader = loginLoader;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];
        Response response = null;
        try {
            response = mApiClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance()
                    .log(TAG+" getting response issue\n"+e.toString());
        }
        return response;
    }


    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // With a null loader, neither callback runs.
        if(response != null && mLoginLoader != null)
            mLoginLoader.onOtpLoaded(response);
        else if(response == null && mLoginLoader != null)
            mLoginLoader.onOtpFailed(response);
    }

    public interface LoginOtpLoader {
        void onOtpLoaded(Response response);
        void onOtpFailed(Response response);
    }
}
