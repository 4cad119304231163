/*
 * Sends the order request on a worker thread. On the main thread the status code picks the
 * callback, and a thrown request (code 0 from send) counts as failure. The loader must be
 * non-null, since it is called unchecked.
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Creates an order from the cart; 200 is success, anything else failure.
 */
public class CreateOrderAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = CreateOrderAsync.class.getSimpleName();
    private CreateOrderLoader mLoader;

    public CreateOrderAsync(CreateOrderLoader loader) {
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
            mLoader.createOrderSuccessful(response);
        else
            mLoader.createOrderFailed(response);
    }

    /**
     * createOrder(payType) is not invoked here; only the two result callbacks are.
     */
    public interface CreateOrderLoader {
        void createOrder(String payType);
        void createOrderSuccessful(Response response);
        void createOrderFailed(Response response);
    }
}
