/*
 * Sends one Request through the base class's send, tagged with this class name, and hands the
 * Response to the Registeration loader given at construction.
 */
package com.synera.android.async;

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
        // Only params[0] is sent; further arguments are ignored.
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Only an exact 200 counts as registered; a 201 or any other code goes to
        // onRegistrationFailed.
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
