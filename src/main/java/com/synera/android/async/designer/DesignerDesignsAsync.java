/*
 * Runs one network Request through mApiClient and reports the outcome to the ProfileLoader
 * supplied by the caller. doInBackground executes the request and yields null when it throws an
 * IOException. onPostExecute then calls onDesignerProfileLoaded for a non-null response or
 * onDesignerLoadFail for null. The response code is never inspected, so any HTTP status counts as
 * loaded.
 */
package com.synera.android.async.designer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class DesignerDesignsAsync extends CoreAsync<Request, Void, Response>
{
    private final String TAG = DesignerDesignsAsync.class.getSimpleName();
    private ProfileLoader mProfileLoader;

    /**
     * This allows to remove the direct dependence on a particular {@link ProfileLoader}
     *
     * @param iProfileLoader A class calling this must implement {@link ProfileLoader}
     *                       and pass itself as the parameter
     */
    public DesignerDesignsAsync(ProfileLoader iProfileLoader)
    {
        this.mProfileLoader = iProfileLoader;
    }

    @Override
    public Response doInBackground(Request... params)
    {
        // Only the first request is used, and an empty params array throws here.
        Request request = params[0];
        Response response = null;

        try 
        {
            response = mApiClient.execute(request);
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
            // The IOException is logged and swallowed, leaving response null, which onPostExecute
            // treats as failure; other exception types propagate.
            FirebaseCrashlytics.getInstance().recordException(new Throwable(TAG + " getting response issue\n" + e));
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response)
    {
        super.onPostExecute(response);

        if(response != null) 
        {
            if(mProfileLoader != null) 
            {
                mProfileLoader.onDesignerProfileLoaded(response);
            }
        }
        // This is the exact negation of the check above, so exactly one callback runs, and the
        // failure callback always receives null.
        if(response == null) 
        {
            if(mProfileLoader != null) 
            {
                mProfileLoader.onDesignerLoadFail(response);
            }
        }
    }

    /**
     * Implement this to get:
     *
     * {@link #onDesignerProfileLoaded(Response)} Callback when data is retrieved
     */
    public interface ProfileLoader
    {
        void loadDesignerProfile();

        void onDesignerProfileLoaded(Response loadDesignerDetailsResponse);

        void onDesignerLoadSuccess(Response response);

        void onDesignerLoadFail(Response response);
    }
}
