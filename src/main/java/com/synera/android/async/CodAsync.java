/*
 * Sends the COD check on a worker thread and reports on the main thread. The loader is called
 * without a null check, so it must be set.
 */
package com.synera.android.async;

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
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // A failed send gives code 0, so connection errors also reach onCodLoadingFailed.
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
