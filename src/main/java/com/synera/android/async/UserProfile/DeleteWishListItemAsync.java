/*
 * Removes a wishlist item through a background network call and reports the result by whether the
 * response has a body. Unlike its siblings it extends AsyncTask directly and builds its own
 * ApiClient in the constructor. doInBackground executes the first Request; on any exception it
 * logs to Crashlytics and substitutes an empty Response. onPostExecute then calls the success
 * callback for a non-empty body and the failure callback otherwise, and calls neither when no
 * loader was supplied.
 */
package com.synera.android.async.UserProfile;

import app.diagnostics.PaymentCallbacks;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class DeleteWishListItemAsync extends AsyncTask<Request, Void, Response> {

    private final String TAG = DeleteWishListItemAsync.class.getSimpleName();

    ApiClient mApiClient;

    /**
     * The context is only stored; no method here reads it.
     */
    public DeleteWishListItemAsync(DeleteWishListItemLoader deleteWishListItemLoader, Context context) {
        this.mDeleteWishListItemLoader = deleteWishListItemLoader;
        mContext = context;
        mApiClient = new ApiClient();
    }

    public interface DeleteWishListItemLoader {
        public void deleteWishListItem();

        public void onDeleteWishListItemSuccess(Response response);

        public void onDeleteWishListItemFailure(Response response);
    }

    DeleteWishListItemLoader mDeleteWishListItemLoader;
    Context mContext;

    @Override
    public com.synera.android.network.Response doInBackground(Request... requests) {

        // Any requests after the first are ignored.
        Request request = requests[0];
        Response response = null;
        try {
            response = mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics crashInstance = FirebaseCrashlytics.getInstance();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(),TAG," getting response issue \n",e,crashInstance);
            // A failure is reported like an unreachable server: code 0, no body.
            response = new Response(request);

        }
        return response;
    }

    @Override
    public void onPostExecute(com.synera.android.network.Response response) {
        super.onPostExecute(response);
        // The outer if has no braces, so it governs only the nested null check and the success
        // call. The status code is not consulted, so an error status that comes with a body still
        // counts as success.
        if (!TextUtils.isEmpty(response.getBody()))
            if (mDeleteWishListItemLoader != null) {
                mDeleteWishListItemLoader.onDeleteWishListItemSuccess(response);
            }

        // Re-testing the body makes the two branches mutually exclusive, so exactly one callback
        // runs per response.
        if (TextUtils.isEmpty(response.getBody())) {
            if (mDeleteWishListItemLoader != null) {
                mDeleteWishListItemLoader.onDeleteWishListItemFailure(response);
            }
        }
    }
}
