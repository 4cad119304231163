/*
 * Sends one Request through the base class's send, tagged with this class name, and hands the
 * Response to the ProductDetailsTabLoader given at construction.
 */
package com.synera.android.async;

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
        // Only params[0] is sent; further arguments are ignored.
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Only an exact 200 counts: any other code, such as 201 or 304, takes the failure
        // callback, body or not.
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
