package com.synera.android.async;

import android.app.Activity;
import android.text.TextUtils;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads a page of users someone follows. A body goes to the success callback, which checks the
 * code; an empty body (0, 204) goes to the failure callback.
 */
public class GetFollowingListAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = GetFollowingListAsync.class.getSimpleName();
    private FollowingListingListener mLoader;

    public GetFollowingListAsync(FollowingListingListener loader, Activity context) {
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
        // The split is on the body, not the code. Any non-empty body reaches
        // onFollowersLoadedSuccess, and a failed send (code 0, no body) reaches
        // onFollowersLoadingFailed.
        if (!TextUtils.isEmpty(response.getBody()))
            mLoader.onFollowersLoadedSuccess(response);
        else
            mLoader.onFollowersLoadingFailed(response);
    }

    public interface FollowingListingListener {
        void couldNotLoadFollowers();
        void onFollowersLoadedSuccess(Response response);
        void onFollowersLoadingFailed(Response response);
    }
}
