package com.synera.android.async;

import android.app.Activity;
import android.text.TextUtils;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads a page of a user's followers. A body goes to the success callback, which checks the code;
 * an empty body (0, 204) goes to the failure callback.
 */
public class GetFollowersAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = GetFollowersAsync.class.getSimpleName();
    private FollowersDataListener mLoader;

    public GetFollowersAsync(FollowersDataListener loader, Activity context) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        // Only the first request is sent.
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // The body decides, not the code. Any non-empty body reaches onFollowersFetchSuccess, and
        // a failed send (code 0, no body) reaches onFollowersFetchFailed.
        if (!TextUtils.isEmpty(response.getBody()))
            mLoader.onFollowersFetchSuccess(response);
        else
            mLoader.onFollowersFetchFailed(response);
    }

    public interface FollowersDataListener {
        void onFollowersDataLoaded();
        void couldNotLoadData();
        void onFollowersFetchSuccess(Response response);
        void onFollowersFetchFailed(Response response);
    }
}
