package com.synera.android.async;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads the cart. With no request given it builds its own GET user/cart with the app headers.
 * 200 with a body goes to onCartLoaded; anything else (0, 204 for an empty cart, errors) to
 * onEmptyCart.
 */
public class CartAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = CartAsync.class.getSimpleName();
    private CartLoader mLoader;

    public CartAsync(CartLoader loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        // With no request passed, a default GET of the cart with the standard headers is built.
        // Otherwise only params[0] is used.
        Request request = params.length > 0 ? params[0]
                : new Request.RequestBuilder(ApiUrls.API_GET_CART_ITEMS, Request.RequestTypeEnum.GET)
                .setHeaders(Headers.getRequestHeaders()).build();
        Response response;
        try {
            response = mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is logged to Crashlytics and does not crash the task, so the loader
            // still gets a callback.
            FirebaseCrashlytics.getInstance().log(TAG + " getting response issue\n" + e);
            // Reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Both conditions are needed: a 200 with an empty body is treated as an empty cart, just
        // like 204, 0 or an error code.
        if (response.getResponseCode() == 200 && !TextUtils.isEmpty(response.getBody()))
            mLoader.onCartLoaded(response);
        else
            mLoader.onEmptyCart(response);
    }

    public interface CartLoader {
        void loadCart();
        void onCartLoaded(Response response);
        void onEmptyCart(Response response);
    }
}
