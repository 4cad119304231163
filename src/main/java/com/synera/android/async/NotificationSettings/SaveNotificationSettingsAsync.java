/*
 * Saves notification settings by executing one prepared Request, then reports success or failure
 * to a SaveNotificationSettingsLoader. Any Exception thrown during execution is printed, recorded
 * in Crashlytics with the class tag, and turned into a null result. Success is decided by whether
 * the response carries a non-empty body, not by its HTTP status. The loader may be null; when it
 * is set, it receives exactly one of its two result callbacks.
 */
package com.synera.android.async.NotificationSettings;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class SaveNotificationSettingsAsync extends CoreAsync<Request, Void, Response>
{
    private final String TAG = "SaveNotificationSettingsAsync";
    /**
     * Package-private, unlike the private loader fields of the sibling tasks, so other classes in
     * this package can read or replace it before the task finishes.
     */
    SaveNotificationSettingsLoader mSaveNotificationSettingsLoader;

    public interface SaveNotificationSettingsLoader
    {
        void saveNotificationSettings();
        void onSettingsSaveSuccess(Response response);
        void onSettingsSaveFailure(Response response);
    }


    public SaveNotificationSettingsAsync(SaveNotificationSettingsLoader saveNotificationSettingsLoader)
    {
        super();
        mSaveNotificationSettingsLoader = saveNotificationSettingsLoader;
    }

    @Override
    public Response doInBackground(Request... params)
    {
        Request request = params[0];
        Response response = null;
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
        // Any non-empty body counts as a saved result, even an error message returned with a 4xx
        // status.
        if (response != null && !TextUtils.isEmpty(response.getBody()))
        {
            if (mSaveNotificationSettingsLoader != null)
                mSaveNotificationSettingsLoader.onSettingsSaveSuccess(response);
        }
        // This is the negation of the check above; it covers a null response, a null body and an
        // empty body, and passes the possibly null response on to onSettingsSaveFailure.
        if (response == null || TextUtils.isEmpty(response.getBody()))
        {
            if (mSaveNotificationSettingsLoader != null)
                mSaveNotificationSettingsLoader.onSettingsSaveFailure(response);
        }
    }

}
