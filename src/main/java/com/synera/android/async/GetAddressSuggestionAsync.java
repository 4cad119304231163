/*
 * Runs the suggestion request on a worker thread and picks the callback on the main thread. A
 * code-0 response from a failed send counts as failure, like any non-200. The loader must not be
 * null.
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Fetches place suggestions for typed address text; 200 is success, anything else failure.
 */
public class GetAddressSuggestionAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = GetAddressSuggestionAsync.class.getSimpleName();
    private GoogleAddressLoaded mLoader;

    public GetAddressSuggestionAsync(GoogleAddressLoaded loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        if (response.getResponseCode() == 200)
            mLoader.onAddressLoaded(response);
        else
            mLoader.onAddressLoadFailed(response);
    }

    /**
     * Both methods receive the full Response, so the implementer parses the body.
     */
    public interface GoogleAddressLoaded {
        void onAddressLoaded(Response response);
        void onAddressLoadFailed(Response response);
    }
}
