package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads the shipping, returns and payment policy tabs; 200 is success, anything else failure.
 */
public class GetProductDetailTabAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = GetProductDetailTabAsync.class.getSimpleName();
    private ProductDetailsTabLoader mLoader;

    public GetProductDetailTabAsync(ProductDetailsTabLoader loader) {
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
            mLoader.onTabDetailsLoaded(response);
        else
            mLoader.onTabDetailsLoadingFailed(response);
    }

    public interface ProductDetailsTabLoader {
        void loadTabDetails();
        void onTabDetailsLoaded(Response response);
        void onTabDetailsLoadingFailed(Response response);
    }
}
