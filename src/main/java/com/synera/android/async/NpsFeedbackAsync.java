/*
 * Runs one feedback-submission request off the main thread and reports the outcome to an
 * NpsFeedbackLoader. doInBackground sends the request through the inherited mApiClient, and
 * onPostExecute sorts the result into the loader's success or failure callback.
 */
package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class NpsFeedbackAsync extends CoreAsync<Request, Void, Response> {
    /**
     * The tag is built from the loader interface's simple name and is used as the prefix of the
     * Crashlytics log line.
     */
    private final String TAG = NpsFeedbackLoader.class.getSimpleName();
    private  NpsFeedbackLoader mNpsFeedbackLoader;

    public NpsFeedbackAsync(NpsFeedbackLoader loader){
        mNpsFeedbackLoader  = loader;
    }

    @Override
    public Response doInBackground(Request... request) {

        Response response = null;
        // Only the first request is sent and any further arguments are ignored; an empty array
        // would throw here.
        Request npsFeedbackRequest = request[0];
        try {
            // Only IOException is caught.
            response = mApiClient.execute(npsFeedbackRequest);

        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG+" \n"+e);
            // A failure is reported like an unreachable server: code 0, no body.
            response = new Response(npsFeedbackRequest);
        }

        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Success needs both status 200 and a non-null body. A 200 with no body, code 0, or any
        // other status such as 500 all end in onFeedbackSubmitFailed.
        if(response.getResponseCode() == 0){
            mNpsFeedbackLoader.onFeedbackSubmitFailed(response);
        }else if(response.getResponseCode() == 200 && response.getBody() != null){
            mNpsFeedbackLoader.onFeedbackSubmitSuccessful(response);

        }else{
            mNpsFeedbackLoader.onFeedbackSubmitFailed(response);
        }
    }

    /**
     * Callbacks the caller implements; submitFeedback is not called by this class.
     */
    public interface NpsFeedbackLoader{
        void submitFeedback();
        void onFeedbackSubmitSuccessful(Response response);
        void onFeedbackSubmitFailed(Response response);
    }
}
