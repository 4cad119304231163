package com.synera.android.async;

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
        // Only params[0] is sent.
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // With no loader the response is dropped. Otherwise every code, including 0 from a failed
        // send, is passed on unfiltered.
        if (mLoader != null)
            mLoader.onFeedbackStatus(response);
    }

    public interface CheckNpsLoader {
        void checkFeedbackStatus();
        void onFeedbackStatus(Response response);
    }
}
