/*
 * Sends one Request through the base class's send, tagged with this class name, and routes the
 * Response to the OrdersLoader given at construction.
 */
package com.synera.android.async;

import android.text.TextUtils;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads a page of orders. A body goes to onOrdersLoaded, which checks the code; an empty body (0,
 * 204) goes to onOrderLoadingFailed.
 */
public class OrderTrackingAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = OrderTrackingAsync.class.getSimpleName();
    private OrdersLoader mLoader;

    public OrderTrackingAsync(OrdersLoader loader) {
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
        // TextUtils.isEmpty is true for a null body or a "" body, so either goes to
        // onOrderLoadingFailed whatever the code; a non-empty error body goes to onOrdersLoaded.
        if (!TextUtils.isEmpty(response.getBody()))
            mLoader.onOrdersLoaded(response);
        else
            mLoader.onOrderLoadingFailed(response);
    }

    public interface OrdersLoader {
        void loadOrders();
        void onOrdersLoaded(Response response);
        void onOrderLoadingFailed(Response response);
    }
}
