/*
 * Sends one Request through the base class's send, tagged with this class name; the Response goes
 * unfiltered to the LoginLoader given at construction.
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Signs in with email and password; every response goes to onLoginResponseLoaded, which splits
 * 200 from the rest.
 */
public class LoginAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = LoginAsync.class.getSimpleName();
    private LoginLoader mLoader;

    public LoginAsync(LoginLoader loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        // Only params[0] is sent; further arguments are ignored.
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Unlike the sibling tasks, this one tolerates a null loader: the response is then dropped
        // without any callback.
        if (mLoader != null)
            mLoader.onLoginResponseLoaded(response);
    }

    public interface LoginLoader {
        void startLogin();
        void onLoginResponseLoaded(Response response);
        void onloginSuccess(Response response);
        void onLoginFailed(Response response);
        void couldNotGetLoginResponse();
    }
}
