/*
 * Runs the update request on a worker thread, then picks the loader callback on the main thread
 * from the status code. A request that throws comes back from send with code 0 and so lands in
 * cartItemUpdationFailed.
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Updates a cart line item; 200 is success, anything else failure.
 */
public class CartUpdateItemAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = CartUpdateItemAsync.class.getSimpleName();
    /**
     * Called without a null check, so the constructor must get a real loader.
     */
    private UpdateItemCartLoader mLoader;

    public CartUpdateItemAsync(UpdateItemCartLoader loader) {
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
            mLoader.cartItemUpdatedSuccessfully(response);
        else
            mLoader.cartItemUpdationFailed(response);
    }

    /**
     * Only the two result callbacks are invoked here; updateCartItem and updateCartItemPrice are
     * left to the implementer.
     */
    public interface UpdateItemCartLoader {
        void updateCartItem(int id, int quantity);
        void updateCartItemPrice(int id);
        void cartItemUpdatedSuccessfully(Response response);
        void cartItemUpdationFailed(Response response);
    }
}
