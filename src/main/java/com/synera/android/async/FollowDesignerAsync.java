package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Follows a designer; 200 is success, anything else failure.
 */
public class FollowDesignerAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = FollowDesignerAsync.class.getSimpleName();
    private FollowDesignerLoader mLoader;

    public FollowDesignerAsync(FollowDesignerLoader loader) {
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
            mLoader.onFollowDesignerSuccess(response);
        else
            mLoader.onFollowDesignerFailure(response);
    }

    public interface FollowDesignerLoader {
        void followDesigner();
        void onFollowDesignerSuccess(Response response);
        void onFollowDesignerFailure(Response response);
    }
}
