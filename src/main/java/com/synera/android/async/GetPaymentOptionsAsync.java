/*
 * Sends one Request through the base class's send, tagged with this class name, and hands the
 * Response to the PaymentOptionsLoader given at construction.
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads the payment options for the cart; 200 is success, anything else failure.
 */
public class GetPaymentOptionsAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = GetPaymentOptionsAsync.class.getSimpleName();
    private PaymentOptionsLoader mLoader;

    public GetPaymentOptionsAsync(PaymentOptionsLoader loader) {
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
        // The split uses only the code: a 201 or a 204 goes to onPaymentOptionsLoadedFailed, even
        // when it has a body.
        if (response.getResponseCode() == 200)
            mLoader.onPaymentOptionsLoaded(response);
        else
            mLoader.onPaymentOptionsLoadedFailed(response);
    }

    public interface PaymentOptionsLoader {
        void loadPaymentOptions();
        void onPaymentOptionsLoaded(Response response);
        void onPaymentOptionsLoadedFailed(Response response);
    }
}
