/*
 * Sends one story-related request in the background and reports the result to a
 * StoryCustomRequestListner. Failures are tagged with the story id given at construction, so the
 * listener can tell which story failed.
 */
package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class StoryCustomRequestAsync extends CoreAsync<Request, Void, Response> {

    StoryCustomRequestListner storyCustomRequestListner;
    private final String TAG = StoryCustomRequestAsync.class.getSimpleName();
    /**
     * Passed only to the failure callback; the success callback receives the response alone.
     */
    int mStoryID;
    public StoryCustomRequestAsync(StoryCustomRequestListner storyCustomRequestListner, int storyID){
        this.storyCustomRequestListner=storyCustomRequestListner;
        this.mStoryID = storyID;
    }

    @Override
    public Response doInBackground(Request... request) {
        Request requestApi=request[0];
        Response response=null;
        try{
            // An IOException leaves response null.
            response=mApiClient.execute(requestApi);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG+" getting response issue \n"+e);
        }

        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // With no listener or no response nothing is reported, so a network failure produces no
        // callback at all. Otherwise 200 means success and any other status means failure.
        if(storyCustomRequestListner!=null && response!= null){
            if (response.getResponseCode()==200){
                storyCustomRequestListner.onStoryResponseSuccess(response);
            }
            else {
                storyCustomRequestListner.onStoryResponseFailure(response, mStoryID);
            }
        }
    }

    public interface StoryCustomRequestListner{
        /**
         * loadStoryRequest is not called by this class.
         */
        void loadStoryRequest();
        void onStoryResponseSuccess(Response response);
        void onStoryResponseFailure(Response response, int storyID);
    }
}
