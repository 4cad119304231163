/*
 * Fetches notification settings by executing one Request and judges the outcome by the response
 * body rather than the HTTP status. Any Exception from the client, not only IOException, is logged
 * to Crashlytics and yields null. In onPostExecute the loader gets exactly one callback: loaded
 * when a body is present, failed when the response is null or its body is null or empty. If no
 * loader was given, the result is dropped without notice.
 */
package com.synera.android.async.NotificationSettings;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class NotificationSettingsAsync extends CoreAsync<Request, Void, Response>
{
    private final String TAG = "NotificationSettingsAsync";
    private NotificationSettingsLoader mNotificationSettingsLoader;

    public interface  NotificationSettingsLoader
    {
        void loadNotificationSettings();
        void onNotificationSettingsLoaded(Response response);
        void onNotificationSettingsLoadingFailed(Response response);
    }

    public NotificationSettingsAsync(NotificationSettingsLoader notificationSettingsLoader)
    {
        super();
        mNotificationSettingsLoader = notificationSettingsLoader;
    }

    @Override
    public Response doInBackground(Request... params)
    {
        Request request = params[0];
        Response response = null;
        // Because the catch is for Exception, runtime errors thrown by execute also end as a null
        // result instead of propagating out of doInBackground.
        try {
            response = mApiClient.execute(request);
        } catch (Exception e)
        {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(new Throwable(TAG+" \n"+e));
        }
        return response;

    }

    @Override
    public void onPostExecute(Response response)
    {
        super.onPostExecute(response);
        // This test and the next one are exact complements, so exactly one callback fires; for
        // example, a 500 reply carrying an error body still counts as loaded, while a 200 with an
        // empty body is a failure.
        if (response != null && !TextUtils.isEmpty(response.getBody()))
        {
            if (mNotificationSettingsLoader != null)
                mNotificationSettingsLoader.onNotificationSettingsLoaded(response);
        }
        if (response == null || TextUtils.isEmpty(response.getBody()))
        {
            if (mNotificationSettingsLoader != null)
                mNotificationSettingsLoader.onNotificationSettingsLoadingFailed(response);
        }
    }
}
