package com.synera.android.async;

import android.content.Context;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

/**
 * Gets a Google OAuth token for the account (params: email, context, scope, request), sends it as
 * the request's "access-token" header and exchanges it for a shop session. The response goes to
 * onGoogleServerLoginComplete; a token that could not be had goes to onGoogleAuthException.
 */
public class GoogleServerLoginAsync extends CoreAsync<Object, Void, Response> {

    private final String TAG = GoogleServerLoginAsync.class.getSimpleName();
    private GoogleServerLoginLoader mLoader;
    private Exception mAuthException;

    public GoogleServerLoginAsync(GoogleServerLoginLoader loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Object... params) {
        // The params are positional. This cast is outside the try, so a non-Request at index 3
        // throws out of doInBackground instead of reaching the loader.
        Request request = (Request) params[3];
        Response response;
        try {
            // GoogleAuthUtil.getToken blocks on a network call, so it must stay in doInBackground.
            // A bad cast of params 0 to 2 is caught below as an auth failure.
            String token = GoogleAuthUtil.getToken((Context) params[1], (String) params[0], (String) params[2]);
            request.getHeaders().put("access-token", token);
            // This calls mApiClient directly rather than send, so its failures are handled by the
            // catch below.
            response = mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " getting response issue\n" + e);
            // A non-IO failure, from getToken or execute, is kept and wins over any response in
            // onPostExecute.
            if (!(e instanceof IOException)) {
                mAuthException = e;
                return null;
            }
            // Reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // This is checked first because the response is null whenever an auth exception was kept.
        if (mAuthException != null)
            mLoader.onGoogleAuthException(mAuthException);
        else
            mLoader.onGoogleServerLoginComplete(response);
    }

    public interface GoogleServerLoginLoader {
        void loadGoogleServerLogin();
        void onPreGoogleServerLogin();
        void onGoogleServerLoginComplete(Response response);
        void onGoogleServerLoginSuccess();
        void onGoogleServerLoginFailure();
        void onGoogleAuthException(Exception e);
    }
}
