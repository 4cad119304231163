/*
 * Fetches weekly hot-selling products for one Request and reports to a WeeklyHotSellingLoader. Any
 * exception becomes an empty Response, so onPostExecute always has an object to inspect. The
 * callback is chosen only by whether the body is empty.
 */
package com.synera.android.async;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class GetWeeklyHotSellingAsync extends CoreAsync<Request, Void, Response> {

    WeeklyHotSellingLoader mWeeklyHotSellingLoader;

    public GetWeeklyHotSellingAsync(WeeklyHotSellingLoader weeklyHotSellingLoader) {
        this.mWeeklyHotSellingLoader = weeklyHotSellingLoader;
    }

    private final String TAG = GetWeeklyHotSellingAsync.class.getSimpleName();

    @Override
    public Response doInBackground(Request... params) {
        Response response = null;
        Request request = params[0];
        try {
            response = mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG+ " getting response issue\n"+ e.toString());
            // A failure is reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);

        // null and "" both count as empty, so the two tests are exact opposites. A non-empty body
        // goes to onProductsLoadSuccess whatever the status, for example a 500 with an error page.
        if(!TextUtils.isEmpty(response.getBody()) && mWeeklyHotSellingLoader != null){
            mWeeklyHotSellingLoader.onProductsLoadSuccess(response);
        }
        if(TextUtils.isEmpty(response.getBody()) && mWeeklyHotSellingLoader != null){
            mWeeklyHotSellingLoader.onProductsLoadFailed(response);
        }

    }



    /**
     * loadProducts is not called by this task.
     */
    public interface WeeklyHotSellingLoader {
        void loadProducts();
        void onProductsLoadSuccess(Response response);
        void onProductsLoadFailed(Response response);

    }
}
