package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Assigns a coupon code to the cart; 200 is success, anything else failure.
 */
public class CouponAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = CouponAsync.class.getSimpleName();
    private CouponApplyLoader mLoader;

    public CouponAsync(CouponApplyLoader loader) {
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
