package com.synera.android.async.designer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Fetches the designer list; unlike the other designer tasks, success here needs an HTTP 200 code.
 */
public class DesignersListAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = DesignersListAsync.class.getSimpleName();
    private DesignersListLoader mDesignersListLoader;

    public DesignersListAsync(DesignersListLoader iDesignersListLoader) {
        this.mDesignersListLoader = iDesignersListLoader;
    }

    /**
     * Starts the execution of async task in a worker thread.
     * @param params it takes an array of {@link Request} as parameters
     * @return the {@link Response}; a failed request gives code 0 and no body
     */
    @Override
    public Response doInBackground(Request... params) {

        Request request = params[0];
        Response response = null;

        try {
            response = mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(new Throwable(TAG + " Problem getting Response\n" + e));
            // A failure is reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }
        return response;
    }

    /**
     * Starts the execution of post async task.
     * @param response {@link Response}
     */
    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);

        // Only a 200 counts as success; a 201 or 204 goes to the failure callback.
        if(response != null && response.getResponseCode() == 200) {
            if(mDesignersListLoader != null) {
                mDesignersListLoader.DesignersListLoaded(response);
            }
        }
        // The exact negation of the success test, so exactly one callback runs; the response
        // passed is a non-200 one, code 0 when the request failed.
        if(response == null || response.getResponseCode() != 200) {
            if(mDesignersListLoader != null) {
                mDesignersListLoader.DesignersListLoadFailed(response);
            }
        }
    }

    /**
     * Implement this to get info,
     * {@link DesignersListLoader#DesignersListLoaded(Response)} callback when data is retrieved
     * else {@link DesignersListLoader#DesignersListLoadFailed(Response)}
     */
    public interface DesignersListLoader {

        void loadDesignersList();

        void DesignersListLoaded(Response response);

        void DesignersListLoadFailed(Response response);
    }
}
