/*
 * Sends one delete request on a CoreAsync worker and hands the outcome to the loader on the main
 * thread. Since send turns any exception into a response with code 0, a dropped connection reaches
 * cartItemDeletionFailed just like a server error.
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Deletes a cart line item; 200 is success, anything else failure.
 */
public class CartDeleteItemAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = CartDeleteItemAsync.class.getSimpleName();
    /**
     * Must be non-null, because onPostExecute calls it without a check.
     */
    private DeleteItemCartLoader mLoader;

    public CartDeleteItemAsync(DeleteItemCartLoader loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Only exactly 200 counts as success, so a 201 or 204 reply goes to
        // cartItemDeletionFailed.
        if (response.getResponseCode() == 200)
            mLoader.cartItemDeletedSuccessfully(response);
        else
            mLoader.cartItemDeletionFailed(response);
    }

    public interface DeleteItemCartLoader {
        void removeItemFromCart(int id);
        void cartItemDeletedSuccessfully(Response response);
        void cartItemDeletionFailed(Response response);
    }
}
