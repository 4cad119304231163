/*
 * Sends one QuickCod request in the background and classifies the response for a QuickCodLoader.
 * An IOException is turned into a code-0 Response, so onPostExecute still receives an object after
 * a failure. It then chooses between the loaded and empty callbacks based on status and body.
 */
package com.synera.android.async;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class QuickCodAsync extends CoreAsync<Request, Void, Response> {
    private final String TAG = QuickCodAsync.class.getSimpleName();

    private QuickCodLoader mQuickCodLoader;

    public QuickCodAsync(QuickCodLoader loader)
    {
        mQuickCodLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        Response response = null;
        Request request = params[0];

        try {
            response = mApiClient.execute(request);

        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG+" \n"+e);
            // A failure is reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }

        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);

        // Order matters: code 0 and 204 are treated as empty before the body is examined, so a
        // failed call never reaches onQuickCodLoaded. Any other status with a non-null body counts
        // as loaded, so 500 with body "{}" calls onQuickCodLoaded, and a null or empty body counts
        // as empty. The first two branches call the loader without checking it for null, so a
        // loader must be supplied.
        if(response.getResponseCode() == 0) {
            mQuickCodLoader.onQuickCodEmpty(response);
        }else if(response.getResponseCode() == 204){
            mQuickCodLoader.onQuickCodEmpty(response);
        }else if(response.getBody() != null && mQuickCodLoader != null){
            mQuickCodLoader.onQuickCodLoaded(response);
        }else if(TextUtils.isEmpty(response.getBody()) && mQuickCodLoader != null) {
            mQuickCodLoader.onQuickCodEmpty(response);
        }

    }

    public interface QuickCodLoader{
        /**
         * loadQuickCod is not called by this class.
         */
        void loadQuickCod();
        void onQuickCodLoaded(Response mResponse);
        void onQuickCodEmpty(Response mResponse);
    }
}
