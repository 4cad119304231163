/*
 * Fetches a user's wish list with one Request and reports to a UsersWishListLoader. An IOException
 * becomes an empty Response, so onPostExecute gets an object to inspect even after a failed call.
 * The choice between the success and failure callbacks rests on the body alone, never on the
 * status code.
 */
package com.synera.android.async;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class GetUsersWishListAsyc extends CoreAsync<Request, Void, Response> {
    private final String TAG = GetUsersWishListAsyc.class.getSimpleName();
    private UsersWishListLoader mUsersWishListLoader;

    /**
     * Each task builds its own ApiClient, so separate runs share no client instance.
     */
    public GetUsersWishListAsyc(UsersWishListLoader usersWishListLoader) {
        this.mUsersWishListLoader = usersWishListLoader;
        mApiClient = new ApiClient();
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];
        Response response = null;
        try {
            response = mApiClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG+ " getting response issue\n"+ e.toString());
            // A failure is reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // null and "" both count as empty, so exactly one branch runs when a loader is set. A 404
        // that carries a body, for example, still reaches onWishListLoadSuccess.
        if (!TextUtils.isEmpty(response.getBody()) && mUsersWishListLoader != null) {
            mUsersWishListLoader.onWishListLoadSuccess(response);
        }
        if (TextUtils.isEmpty(response.getBody()) && mUsersWishListLoader != null) {
            mUsersWishListLoader.onWishListLoadFailed(response);
        }
    }

    /**
     * couldNotLoadData is not called by this task.
     */
    public interface UsersWishListLoader {
        void couldNotLoadData();

        void onWishListLoadSuccess(Response response);

        void onWishListLoadFailed(Response response);
    }
}
