package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Sends a cart request. Only declared (and cancelled) by ThankYouActivity; it has no callback.
 */
public class CartSyncAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = CartSyncAsync.class.getSimpleName();

    /**
     * Only params[0] is sent, and the response goes to no callback.
     */
    @Override
    public Response doInBackground(Request... params) {
        return send(params[0], TAG);
    }
}
