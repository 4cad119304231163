package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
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
