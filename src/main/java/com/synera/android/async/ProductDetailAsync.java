/*
 * Sends one Request through the base class's send, tagged with this class name, and hands the
 * Response to the ProductLoader given at construction.
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads one product; 200 is success, anything else failure.
 */
public class ProductDetailAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = ProductDetailAsync.class.getSimpleName();
    private ProductLoader mLoader;

    public ProductDetailAsync(ProductLoader loader) {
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
        // The split uses only the code: a 200 with an empty body still goes to onProductLoaded,
        // and a 201 or 204 goes to onProductLoadFailed.
        if (response.getResponseCode() == 200)
            mLoader.onProductLoaded(response);
        else
            mLoader.onProductLoadFailed(response);
    }

    public interface ProductLoader {
        void loadProduct();
        void onProductPreLoad();
        void onProductPostLoad();
        void couldNotLoadProduct();
        void onProductLoaded(Response response);
        void onProductLoadFailed(Response response);
    }
}
