/*
 * Moves an item to the wish list by running one Request on a background thread and reporting to a
 * MoveToWishListLoader. Any exception is logged to Crashlytics and replaced with a new Response
 * built from the same request, so onPostExecute gets a non-null object in that case. Success and
 * failure are decided only by whether the body is empty, never by the status code.
 */
package com.synera.android.async;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class MoveToWishListAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = MoveToWishListAsync.class.getSimpleName();
    MoveToWishListLoader mMoveToWishListLoader;
    /**
     * This field holds a client created per task in the constructor, and doInBackground uses it.
     */
    ApiClient mApiClient;
    Context mContext;

    public MoveToWishListAsync(MoveToWishListLoader moveToWishListLoader,Context context) {
        mMoveToWishListLoader = moveToWishListLoader;
        mContext = context;
        mApiClient = new ApiClient();
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];
        Response response = null;
        try {
            response = mApiClient.execute(request);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " " + "\n" + e.toString());
            // A failure is reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }

        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);

        // A non-empty body counts as success even with an error status: for example, a 500
        // carrying an error message reaches moveToWishListSuccess.
        if(!TextUtils.isEmpty(response.getBody())) {
            if (mMoveToWishListLoader != null)
                mMoveToWishListLoader.moveToWishListSuccess(response);
        }

        // An empty body, as with code 0 from a failed request, goes to the failure branch.
        if (TextUtils.isEmpty(response.getBody())) {
            if (mMoveToWishListLoader != null) {
                mMoveToWishListLoader.moveToWishListFailure(response);
            }
        }
    }

    public interface MoveToWishListLoader {
        void moveToWishList();
        void moveToWishListSuccess(Response response);

        void moveToWishListFailure(Response response);
    }
}
