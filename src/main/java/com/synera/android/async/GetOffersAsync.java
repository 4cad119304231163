/*
 * Sends one Request through the base class's send, tagged with this class name, and routes the
 * Response to the OffersLoader given at construction.
 */
package com.synera.android.async;

import android.text.TextUtils;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads a page of offers. A body goes to onOffersLoaded, which checks the code; an empty body (0,
 * 204) goes to onOffersLoadFailed.
 */
public class GetOffersAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = GetOffersAsync.class.getSimpleName();
    private OffersLoader mLoader;

    public GetOffersAsync(OffersLoader loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        // Only the first Request is sent; any further arguments are ignored.
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // TextUtils.isEmpty treats a null body and an empty body alike, so either one goes to the
        // failure callback whatever the code.
        if (!TextUtils.isEmpty(response.getBody()))
            mLoader.onOffersLoaded(response);
        else
            mLoader.onOffersLoadFailed(response);
    }

    public interface OffersLoader {
        void loadOffers();
        void onOffersLoaded(Response response);
        void onOffersLoadFailed(Response response);
    }
}
