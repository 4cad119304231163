/*
 * Sends the follow request on a worker thread and calls back on the main thread by status code.
 * Any exception during the send yields code 0 and so reaches onFollowDesignerFailure. The loader
 * is not null-checked.
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Follows a designer; 200 is success, anything else failure.
 */
public class FollowDesignerAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = FollowDesignerAsync.class.getSimpleName();
    /**
     * Must be non-null; both result branches call it directly.
     */
    private FollowDesignerLoader mLoader;

    public FollowDesignerAsync(FollowDesignerLoader loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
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
