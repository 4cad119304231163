package com.synera.android.async;

import android.content.Context;
import android.text.TextUtils;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads a page of followers' wishlists. A body goes to the loaded callback, which checks the
 * code; an empty body (0, 204) goes to the failure callback.
 */
public class GetFollowersWishlistAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = GetFollowersWishlistAsync.class.getSimpleName();
    private onFollowersWishlistLoadListener mLoader;

    public GetFollowersWishlistAsync(onFollowersWishlistLoadListener loader, Context context) {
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
        // The body decides, not the code. A non-empty error body still goes to
        // onFollowerWishListLoaded, and a failed send (code 0, no body) goes to
        // onFollowerWishListLoadFailed.
        if (!TextUtils.isEmpty(response.getBody()))
            mLoader.onFollowerWishListLoaded(response);
        else
            mLoader.onFollowerWishListLoadFailed(response);
    }

    public interface onFollowersWishlistLoadListener {
        void conuldNotLoadWishlist();
        void onFollowerWishListLoaded(Response response);
        void onFollowerWishListLoadFailed(Response response);
    }
}
