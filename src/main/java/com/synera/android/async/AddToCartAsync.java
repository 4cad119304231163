package com.synera.android.async;

import android.content.Context;
import android.text.TextUtils;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Adds line items to the cart. Any response with a body goes to addedToCartSuccessful, which checks the
 * code itself; an empty body (no network) goes to addedToCartFailed.
 */
public class AddToCartAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = AddToCartAsync.class.getSimpleName();
    private AddedToCartLoader mLoader;

    public AddToCartAsync(AddedToCartLoader loader, Context context) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // This checks the body, not the code: an error response with a body still reaches
        // addedToCartSuccessful, which must inspect the code.
        if (!TextUtils.isEmpty(response.getBody()))
            mLoader.addedToCartSuccessful(response);
        else
            mLoader.addedToCartFailed(response);
    }

    public interface AddedToCartLoader {
        void startAddingToCart();
        void addedToCartSuccessful(Response response);
        void addedToCartFailed(Response response);
    }
}
