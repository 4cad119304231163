/*
 * Checks the wishlist over the network in the background and reports the outcome by whether the
 * response carries a body. The constructor builds its own ApiClient, which doInBackground uses for
 * the first Request; on an exception the error is logged and null is returned. onPostExecute then
 * calls exactly one loader callback: success for a non-empty body, failure for a null response or
 * an empty body.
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

public class CheckWishListAsync extends CoreAsync<Request, Void, Response>
{


    /**
     * Declaring this field hides any inherited mApiClient of the same name, so this task uses the
     * instance made in its constructor.
     */
    ApiClient mApiClient;
    private final String TAG = CheckWishListAsync.class.getSimpleName();

    public CheckWishListAsync(CheckWishListLoader checkWishListLoader, Context context)
    {
        this.mCheckWishListLoader = checkWishListLoader;
        mContext = context;
        mApiClient = new ApiClient();
    }

    public interface CheckWishListLoader
    {
        public void checkWishList();
        public void checkWishListSuccess(Response response);
        public void checkWishListFailed(Response response);
    }
    CheckWishListLoader mCheckWishListLoader;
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

        }
        return response;
    }

    @Override
    public void onPostExecute(com.synera.android.network.Response response) {
        super.onPostExecute(response);

        // The unbraced outer if guards only the inner if. The null test comes first, so getBody is
        // never called on null.
        if (response != null && !TextUtils.isEmpty(response.getBody()))
        if (mCheckWishListLoader!=null){
            mCheckWishListLoader.checkWishListSuccess(response);
        }
        // This condition is the exact negation of the one above, so a null response from a caught
        // exception reaches the failure callback as null.
        if (response == null || TextUtils.isEmpty(response.getBody())){
            if (mCheckWishListLoader!=null){
                mCheckWishListLoader.checkWishListFailed(response);
            }
        }
    }
}
