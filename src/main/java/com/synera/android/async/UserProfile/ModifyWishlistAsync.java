/*
 * Adds to or removes from the wishlist through a background request and reports the outcome by
 * whether a body came back. The constructor builds its own ApiClient. doInBackground executes the
 * first Request and, on any exception, logs to Crashlytics and substitutes an empty Response.
 * onPostExecute calls exactly one loader callback: success when the body is non-empty, failure
 * when it is null or empty.
 */
package com.synera.android.async.UserProfile;

import app.diagnostics.PaymentCallbacks;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class ModifyWishlistAsync extends CoreAsync<Request, Void, Response>
{
    private final String TAG = ModifyWishlistAsync.class.getSimpleName();
    /**
     * This field hides any inherited mApiClient, so doInBackground uses the instance created in
     * the constructor.
     */
    ApiClient mApiClient;

    public ModifyWishlistAsync(ModifyWishlistLoader modifyWishlistLoader, Context context)
    {
        this.mModifyWishlistLoader = modifyWishlistLoader;
        mContext = context;
        mApiClient = new ApiClient();
    }

    public interface ModifyWishlistLoader
    {
        /**
         * This task never calls modifyWishlist, so its boolean is not read here; only the success
         * and failure callbacks are called.
         */
        public void modifyWishlist(boolean add);
        public void onModifyWishlistSuccess(Response response);
        public void onModifyWishlistFailed(Response response);
    }
    ModifyWishlistLoader mModifyWishlistLoader;
    Context mContext;

    @Override
    public com.synera.android.network.Response doInBackground(Request... requests) {

        Request request = requests[0];
        com.synera.android.network.Response response = null;
        try {
            response = mApiClient.execute(request);
        }
        catch (Exception e){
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

        // For example, a 500 response with a JSON error body still goes to
        // onModifyWishlistSuccess, because only the body is tested.
        if (!TextUtils.isEmpty(response.getBody()))
            if (mModifyWishlistLoader!=null){
                mModifyWishlistLoader.onModifyWishlistSuccess(response);
            }
        if (TextUtils.isEmpty(response.getBody())){
            if (mModifyWishlistLoader!=null){
                mModifyWishlistLoader.onModifyWishlistFailed(response);
            }
        }
    }
}
