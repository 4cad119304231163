/*
 * Removes a coupon by sending one request in the background and tells a CouponRemoveListener
 * whether it worked. The callbacks carry no response, only the outcome.
 */
package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class RemoveCouponAsync extends CoreAsync<Request, Void, Response> {
    private CouponRemoveListener listener;
    private final String TAG = RemoveCouponAsync.class.getSimpleName();

    public RemoveCouponAsync(CouponRemoveListener listener)
    {
        this.listener=listener;
    }

    @Override
    public Response doInBackground(Request... params) {

        Response response=null;
        Request request=params[0];

        try {
            // An IOException leaves response null.
            response = mApiClient.execute(request);

        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG+" getting response issue\n"+e);
        }

        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);

        // Only a non-null response with status 200 counts as success; null, 204 or any other
        // status calls onCouponRemovedFailure. The listener is used without a null check, so one
        // must be supplied.
        if(response!=null && response.getResponseCode()==200)
            listener.onCouponRemovedSuccess();
        else
            listener.onCouponRemovedFailure();
    }

    public interface CouponRemoveListener{
        void onCouponRemovedSuccess();
        void onCouponRemovedFailure();
    }
}
