/*
 * Sends one request in the background and logs the resulting Response's string form at error level
 * under the "STORE999" tag; no listener receives it. Both constructors accept an activity but keep
 * no reference to it.
 */
package com.synera.android.async;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.activities.ThankYouActivity;

import java.io.IOException;

public class StorylyAsync extends CoreAsync<Request, Void, Response> {

    public StorylyAsync(TabbedHomeActivity activity) {
    }

    @Override
    public Response doInBackground(Request... request) {
        Request requestApi=request[0];
        Response response=null;
        try{
            // On IOException the response stays null, and String.valueOf then logs the text
            // "null".
            response=mApiClient.execute(requestApi);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance();
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        Log.e("STORE999", String.valueOf(response));
    }

    /**
     * Accepts a ThankYouActivity so the task can also be created from there; nothing is stored.
     */
    public StorylyAsync(ThankYouActivity activity) {
    }
}
