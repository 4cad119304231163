package com.synera.android.async;

import android.text.TextUtils;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads a page of designer coupons. A body goes to the success callback, which checks the code;
 * an empty body (0, 204) goes to the failure callback.
 */
public class DesignerCouponsAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = DesignerCouponsAsync.class.getSimpleName();
    private DesignerCouponsLoader mLoader;

    public DesignerCouponsAsync(DesignerCouponsLoader loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        // Only params[0] is sent.
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // The split is on the body, not the code. A non-empty error body reaches the success
        // callback, and a failed send (code 0, no body) reaches the failure one.
        if (!TextUtils.isEmpty(response.getBody()))
            mLoader.onDesignerCouponsLoadedSuccessfully(response);
        else
            mLoader.onDesignerCouponsLoadingFailed(response);
    }

    public interface DesignerCouponsLoader {
        void loadDesignerCoupons();
        void onRetryBottomClicked();
        void onDesignerCouponsLoadedSuccessfully(Response response);
        void onDesignerCouponsLoadingFailed(Response response);
    }
}
