/*
 * Loads a designer profile: doInBackground runs the first Request through mApiClient, and
 * onPostExecute forwards the result to the ProfileLoader given at construction. Failure means only
 * that execute threw an IOException, which leaves the result null; a response with any status code
 * is treated as loaded. This ProfileLoader is a separate interface from the one nested in
 * DesignerDesignsAsync and adds onDesignerProfilePreload.
 */
package com.synera.android.async.designer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class DesignerProfileAsync extends CoreAsync<Request, Void, Response>
{
    private final String TAG = DesignerProfileAsync.class.getSimpleName();
    /**
     * Null is allowed, and onPostExecute then invokes no callback.
     */
    private ProfileLoader mProfileLoader;

    /**
     * This allows to remove the direct dependence on a particular {@link ProfileLoader}
     *
     * @param iProfileLoader A class calling this must implement {@link ProfileLoader}
     *                       and pass itself as the parameter
     */
    public DesignerProfileAsync(ProfileLoader iProfileLoader)
    {
        this.mProfileLoader = iProfileLoader;
    }

    @Override
    public Response doInBackground(Request... params)
    {
        Request request = params[0];
        Response response = null;

        try 
        {
            response = mApiClient.execute(request);
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
            // Only IOException is caught here, and the null result it leaves behind selects the
            // failure callback.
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
        // This is the exact opposite of the test above, so exactly one callback runs, and
        // onDesignerLoadFail is always called with null.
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
     * <p/>
     * {@link ProfileLoader#onDesignerProfileLoaded(Response)} Callback when data is retrieved
     */
    public interface ProfileLoader
    {
        void loadDesignerProfile();

        void onDesignerProfileLoaded(Response loadDesignerDetailsResponse);

        void onDesignerProfilePreload();

        void onDesignerLoadSuccess(Response response);

        void onDesignerLoadFail(Response response);
    }
}
