/*
 * Sends one Request through the base class's send, tagged with this class name, and routes the
 * Response to the ProductListingLoader given at construction.
 */
package com.synera.android.async;

import android.text.TextUtils;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads a page of a product listing. A body goes to onProductListingLoaded, which checks the code;
 * an empty body (0, 204) goes to onProductListingLoadFailed.
 */
public class GetProductListingAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = GetProductListingAsync.class.getSimpleName();
    private ProductListingLoader mLoader;

    public GetProductListingAsync(ProductListingLoader loader) {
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
        // Chooses by body, not by code: TextUtils.isEmpty is true for a null body and for ""
        // alike, so either one goes to onProductListingLoadFailed.
        if (!TextUtils.isEmpty(response.getBody()))
            mLoader.onProductListingLoaded(response);
        else
            mLoader.onProductListingLoadFailed(response);
    }

    /**
     * Of its five methods, this task calls only the two that take a Response.
     */
    public interface ProductListingLoader {
        void loadProductListing();
        void onProductListingPostLoad();
        void couldNotLoadProductListing();
        void onProductListingLoaded(Response response);
        void onProductListingLoadFailed(Response response);
    }
}
