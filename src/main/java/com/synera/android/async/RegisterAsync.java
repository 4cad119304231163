package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Registers a new account; 200 goes to onRegisterLoaded, anything else to onRegistrationFailed.
 */
public class RegisterAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = RegisterAsync.class.getSimpleName();
    private Registeration mLoader;

    public RegisterAsync(Registeration loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];
        Response response;
        try {
            response = mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " getting response issue\n" + e);
            // Reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        if (mLoader == null) return;
        if (response.getResponseCode() == 200)
            mLoader.onRegisterLoaded(response);
        else
            mLoader.onRegistrationFailed(response);
    }

    public interface Registeration {
        void register();
        void onPreRegister();
        void onRegisterLoaded(Response response);
        void onRegistrationFailed(Response response);
    }
}
