/*
 * Records the device's installed apps on the user profile in the background, then marks the app
 * info as updated. doInBackground ignores its arguments and returns null. onPostExecute always
 * logs and sets the flag, through a new SharedPreferencesManager each time, since no result is
 * passed back to check.
 */
package com.synera.android.async.UserProfile;

import android.content.Context;
import android.os.AsyncTask;

import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.sharedresources.Logger;

public class GetInstalledAppsAsync extends AsyncTask<String, Void, String>
{

    public GetInstalledAppsAsync(Context context)
    {
        mContext = context;
    }

    private Context mContext;

    @Override
    public String doInBackground(String... params) {

        Utils.setInstalledAppsToProfile(mContext);

        return null;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        Logger.d("GetInstalledAppsAsync","Apps updated");

        SharedPreferencesManager manager = new SharedPreferencesManager(mContext);
        manager.appInfoUpdate(true);


    }
}
