/*
 * Executes one Request for designer followers through mApiClient and passes the result to a
 * DesignerFollowersLoader. A null response, produced when execute throws an IOException, goes to
 * onDesignerFollowersLoadFailure. Any non-null response, whatever its status code, goes to
 * onDesignerFollowersLoaded.
 */
package com.synera.android.async.designer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class DesignerFollowersAsync extends CoreAsync<Request, Void, Response>
{
    private final String TAG = DesignerFollowersAsync.class.getSimpleName();
    /**
     * May be null, in which case onPostExecute drops the result silently.
     */
    private DesignerFollowersLoader mDesignerFollowersLoader;

    public DesignerFollowersAsync(DesignerFollowersLoader iFollowersLoader)
    {
        this.mDesignerFollowersLoader = iFollowersLoader;
    }

    @Override
    public Response doInBackground(Request... params)
    {
        Request request = params[0];
        Response response = null;

        try {
            response = mApiClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            // Swallowing the IOException leaves response null, which selects the failure path
            // after execution.
            FirebaseCrashlytics.getInstance().recordException(new Throwable(TAG + " getting response issue\n" + e));
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response)
    {
        super.onPostExecute(response);
        if(response != null) {
            if(mDesignerFollowersLoader != null) {
                mDesignerFollowersLoader.onDesignerFollowersLoaded(response);
            }
        }
        // This is the complement of the check above, so exactly one of the two callbacks fires,
        // and the failure callback's argument is always null.
        if(response == null) {
            if(mDesignerFollowersLoader != null) {
                mDesignerFollowersLoader.onDesignerFollowersLoadFailure(response);
            }
        }
    }

    public interface DesignerFollowersLoader {

        void loadDesignerFollowers();

        void onDesignerFollowersLoaded(Response response);

        void onPreLoadDesignerFollowers();

        void onDesignerFollowersLoadSuccess(Response response);

        void onDesignerFollowersLoadFailure(Response response);

    }
}
