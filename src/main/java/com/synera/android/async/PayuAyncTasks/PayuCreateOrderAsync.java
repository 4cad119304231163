/*
 * Sends one Request through the base class's send, tagged with this class name, and hands the
 * Response to the PayuCreateOrderLoader given at construction.
 */
package com.synera.android.async.PayuAyncTasks;

import com.synera.android.async.CoreAsync;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Creates an order for a PayU payment; 200 is success, anything else failure.
 */
public class PayuCreateOrderAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = PayuCreateOrderAsync.class.getSimpleName();
    private PayuCreateOrderLoader mLoader;

    public PayuCreateOrderAsync(PayuCreateOrderLoader loader) {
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
        // Only an exact 200 counts as a created order; any other code, body or not, goes to
        // createPayuOrderFailed.
        if (response.getResponseCode() == 200)
            mLoader.createPayuOrderSuccessful(response);
        else
            mLoader.createPayuOrderFailed(response);
    }

    public interface PayuCreateOrderLoader {
        void createOrderPayu(String mPayType);
        void createPayuOrderSuccessful(Response response);
        void createPayuOrderFailed(Response response);
    }
}
