package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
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
