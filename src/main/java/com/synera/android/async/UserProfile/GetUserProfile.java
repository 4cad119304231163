/*
 * Fetches the user's profile in the background and routes the response to a listener by whether it
 * has a body. doInBackground runs the first Request through the inherited mApiClient; an exception
 * is logged to Crashlytics and replaced by an empty Response. onPostExecute calls
 * onUserProfileSuccess for a non-empty body and onUserProfileFailed otherwise, never both.
 */
package com.synera.android.async.UserProfile;

import app.diagnostics.PaymentCallbacks;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class GetUserProfile extends CoreAsync<Request, Void, Response>
{


    private UserProfileListener mUserProfileListener;
    private final String TAG = GetUserProfile.class.getSimpleName();
    /**
     * A null listener is accepted; the result is then dropped in onPostExecute.
     */
    public GetUserProfile(UserProfileListener userProfileListener)
    {
        mUserProfileListener = userProfileListener;
    }

    public interface UserProfileListener
    {
        public void onUserProfileSuccess(Response response);
        public void onUserProfileFailed(Response response);
    }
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

        // The status code is not checked, so any response with text, even an error status, goes to
        // the success callback; an empty body goes to failure.
        if (!TextUtils.isEmpty(response.getBody())){
            if (mUserProfileListener!=null){
                mUserProfileListener.onUserProfileSuccess(response);
            }

        }
        if (TextUtils.isEmpty(response.getBody())){
            if (mUserProfileListener!=null){
                mUserProfileListener.onUserProfileFailed(response);
            }
        }
    }
}
