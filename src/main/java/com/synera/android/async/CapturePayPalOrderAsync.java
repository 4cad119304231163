package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Captures an approved PayPal order on the server; 200 is success, anything else failure. The
 * callback is set after construction.
 */
public class CapturePayPalOrderAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = CapturePayPalOrderAsync.class.getSimpleName();
    private OnCapturePayPalOrderCallback mLoader;

    public void setCaptureOrderCallback(OnCapturePayPalOrderCallback loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];
        Response response;
        try {
            response = mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " getting response issue\n" + e);
            // Reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        if (mLoader == null) return;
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
