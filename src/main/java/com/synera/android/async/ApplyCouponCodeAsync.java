/*
 * Sends the first given request through send under this class's tag, then reports to exactly one
 * of the two loader callbacks. At least one request must be passed.
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads the list of active coupons; 200 is success, anything else (204 included) failure.
 */
public class ApplyCouponCodeAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = ApplyCouponCodeAsync.class.getSimpleName();
    private ApplyCouponCodeLoader mLoader;

    public ApplyCouponCodeAsync(ApplyCouponCodeLoader loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // The status code is the only test here, so a 200 with an empty body still goes to
        // onApplyCouponCodeSuccess, and the loader must not be null.
        if (response.getResponseCode() == 200)
            mLoader.onApplyCouponCodeSuccess(response);
        else
            mLoader.onApplyCouponCodeFailed(response);
    }

    public interface ApplyCouponCodeLoader {
        void getCouponCodeList();
        void onApplyCouponCodeSuccess(Response response);
        void onApplyCouponCodeFailed(Response response);
    }
}
