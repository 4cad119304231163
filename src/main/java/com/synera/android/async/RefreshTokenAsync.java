package com.synera.android.async;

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
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Any other code leaves the stored login response untouched, and no callback reports the
        // outcome. The whole Response is stored as Gson JSON.
        if (response.getResponseCode() == 200)
            SharedPreferencesManager.getInstance().setLoginResponse(new Gson().toJson(response));
    }
}
