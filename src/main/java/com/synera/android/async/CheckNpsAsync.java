package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Asks whether an order can still get NPS feedback; every response goes to onFeedbackStatus,
 * which checks the code itself.
 */
public class CheckNpsAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = CheckNpsAsync.class.getSimpleName();
    private CheckNpsLoader mLoader;

    public CheckNpsAsync(CheckNpsLoader loader) {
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
        if (mLoader != null)
            mLoader.onFeedbackStatus(response);
    }

    public interface CheckNpsLoader {
        void checkFeedbackStatus();
        void onFeedbackStatus(Response response);
    }
}
