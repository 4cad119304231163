package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Checks cash-on-delivery for a design and pincode; 200 goes to onCodLoaded, anything else to
 * onCodLoadingFailed.
 */
public class CodAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = CodAsync.class.getSimpleName();
    private CodLoader mLoader;

    public CodAsync(CodLoader loader) {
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
            mLoader.onCodLoaded(response);
        else
            mLoader.onCodLoadingFailed(response);
    }

    public interface CodLoader {
        void onCodLoaded(Response response);
        void onCodLoadingFailed(Response response);
    }
}
