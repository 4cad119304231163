/*
 * Sends the login request on a worker thread and passes the raw response to the loader on the main
 * thread without checking its code. A send that throws arrives as code 0 with no body, so the
 * loader's own check must treat that as failure.
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.fragments.LoginDialogFragment;
import com.synera.android.ui.fragments.RegistrationFragment;

/**
 * Exchanges a Facebook access token (sent as a header) for a shop session; every response goes to
 * onFacebookServerLoginComplete, which splits 200 from the rest.
 */
public class FacebookServerLoginAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = FacebookServerLoginAsync.class.getSimpleName();
    private FacebookServerLoginLoader mLoader;

    public FacebookServerLoginAsync(FacebookServerLoginLoader loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // A null loader drops the response silently.
        if (mLoader != null)
            mLoader.onFacebookServerLoginComplete(response);
    }

    /**
     * Only onFacebookServerLoginComplete is invoked by this task. The two
     * onFacebookServerLoginSuccess overloads differ only in which fragment's LoginCallbacks type
     * they accept.
     */
    public interface FacebookServerLoginLoader {
        void loadFacebookServerLogin();
        void onPreFacebookServerLogin();
        void onFacebookServerLoginComplete(Response response);
        void onFacebookServerLoginSuccess(LoginDialogFragment.LoginCallbacks loginCallbacks);
        void onFacebookServerLoginSuccess(RegistrationFragment.LoginCallbacks loginCallbacks);
        void onFacebookServerLoginFailure();
        void couldNotGetLoginResponse();
    }
}
