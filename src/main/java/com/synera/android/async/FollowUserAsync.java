/*
 * Sends the follow request in the background and reports on the main thread by status code. A
 * thrown request comes back as code 0, which counts as failure. The loader is called without a
 * check.
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Follows a user; 200 is success, anything else failure.
 */
public class FollowUserAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = FollowUserAsync.class.getSimpleName();
    private FollowUserLoader mLoader;

    public FollowUserAsync(FollowUserLoader loader) {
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
            mLoader.onFollowUserSuccess(response);
        else
            mLoader.onFollowUserFailure(response);
    }

    public interface FollowUserLoader {
        /**
         * followUser(userId) is not called here; this task only delivers results.
         */
        void followUser(long userId);
        void onFollowUserSuccess(Response response);
        void onFollowUserFailure(Response response);
    }
}
