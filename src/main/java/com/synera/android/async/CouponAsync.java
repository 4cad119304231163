/*
 * Sends the coupon request off the main thread and picks the callback by status code once it
 * returns. Exceptions inside send come back as code 0, so they reach couponAppliedFailed.
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Assigns a coupon code to the cart; 200 is success, anything else failure.
 */
public class CouponAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = CouponAsync.class.getSimpleName();
    /**
     * Dereferenced unconditionally in onPostExecute, so it must not be null.
     */
    private CouponApplyLoader mLoader;

    public CouponAsync(CouponApplyLoader loader) {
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
            mLoader.couponAppliedSuccessfully(response);
        else
            mLoader.couponAppliedFailed(response);
    }

    public interface CouponApplyLoader {
        void applyCoupon();
        void couponAppliedSuccessfully(Response response);
        void couponAppliedFailed(Response response);
    }
}
