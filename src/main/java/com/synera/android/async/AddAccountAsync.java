/*
 * Sends the first given request through the shared send helper, tagged with this class's name,
 * then routes the response to one of two loader callbacks. A call with no request fails on
 * params[0].
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Posts a new bank account and reports success (200) or failure to the loader.
 */
public class AddAccountAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = AddAccountAsync.class.getSimpleName();
    private AddAccountLoader mLoader;

    public AddAccountAsync(AddAccountLoader loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Only exactly 200 counts as success, so 201 or 204 go to onAddAccountFailed; the loader
        // is used without a null check.
        if (response.getResponseCode() == 200)
            mLoader.onAddAccountSuccess(response);
        else
            mLoader.onAddAccountFailed(response);
    }

    public interface AddAccountLoader {
        void addAccount();
        void onAddAccountSuccess(Response response);
        void onAddAccountFailed(Response response);
    }
}
