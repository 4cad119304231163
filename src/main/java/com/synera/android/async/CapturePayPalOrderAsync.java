/*
 * Sends the first given request through send under this class's tag and reports the outcome
 * through a callback set by a setter rather than the constructor. At least one request must be
 * passed.
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Captures an approved PayPal order on the server; 200 is success, anything else failure. The
 * callback is set after construction.
 */
public class CapturePayPalOrderAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = CapturePayPalOrderAsync.class.getSimpleName();
    private OnCapturePayPalOrderCallback mLoader;

    /**
     * Must be called before the task finishes, since onPostExecute calls the callback without
     * checking for null.
     */
    public void setCaptureOrderCallback(OnCapturePayPalOrderCallback loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Exactly 200 is success; any other code, 201 included, goes to onCaptureOrderFailure.
        if (response.getResponseCode() == 200)
            mLoader.onCaptureOrderSuccess(response);
        else
            mLoader.onCaptureOrderFailure(response);
    }

    public interface OnCapturePayPalOrderCallback {
        void onCaptureOrderSuccess(Response response);
        void onCaptureOrderFailure(Response response);
    }
}
