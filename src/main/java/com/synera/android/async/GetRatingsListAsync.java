/*
 * Runs one network request through an ApiClient and reports the result to a RatingsListLoader.
 * doInBackground executes the first Request and turns an IOException into an empty Response, so a
 * failed call still yields an object. onPostExecute then picks a callback only by whether the
 * response body is empty; the HTTP status code plays no part in the choice.
 */
package com.synera.android.async;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class GetRatingsListAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = GetRatingsListAsync.class.getSimpleName();
    RatingsListLoader mRatingsListLoader;
    Context mContext;

    public GetRatingsListAsync(RatingsListLoader ratingsListLoader, Context context){

        mApiClient = new ApiClient();
        this.mRatingsListLoader = ratingsListLoader;
        this.mContext = context;
    }

    @Override
    public Response doInBackground(Request... params) {
        // Only the first request is used; starting the task with no arguments throws
        // ArrayIndexOutOfBoundsException here.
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
        // TextUtils.isEmpty counts both null and "" as empty, so this test and the next are exact
        // opposites and at most one callback fires. For example, a 500 whose body is an error page
        // still goes to onRatingsListLoaded.
        if(!TextUtils.isEmpty(response.getBody()) && mRatingsListLoader != null){
            mRatingsListLoader.onRatingsListLoaded(response);
        }
        if(TextUtils.isEmpty(response.getBody()) && mRatingsListLoader != null){
            mRatingsListLoader.onRatingsListLoadFailed(response);
        }
    }

    /**
     * Of these methods, only onRatingsListLoaded and onRatingsListLoadFailed are called from this
     * class.
     */
    public interface RatingsListLoader{
        void loadRatingsList();
        void onRatingsListPreLoad();
        void onRatingsListPostLoad();
        void onRatingsListLoaded(Response response);
        void couldNotLoadRatingsList();
        void onRatingsListLoadFailed(Response response);
    }
}
