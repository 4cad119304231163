package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Refreshes the login session; on 200 the response (whose headers carry the new access-token,
 * client, token-type and uid) replaces the stored login response, as a login does.
 */
public class RefreshTokenAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = RefreshTokenAsync.class.getSimpleName();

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
        if (response.getResponseCode() == 200)
            SharedPreferencesManager.getInstance().setLoginResponse(new Gson().toJson(response));
    }
}
