/*
 * Supplies the fixed values that Headers sends and the full request URL for a path with no host,
 * choosing between the staging and production hosts from a saved preference.
 */
package com.synera.android.network;

import android.content.Context;
import android.provider.Settings;

import com.synera.android.Synera;
import com.synera.android.Utils.SharedPreferencesManager;

public class NetworkUtil {
    private static SharedPreferencesManager mSharedPreferencesManager;

    public static String getAppVersion() {
        return "2.2.0";
    }

    public static String getDeviceId(Context context) {
        if (context != null) {
            return Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else {
            return "";
        }
    }

    public static String getSource() {
        return "Android";
    }

    public static String getRequestUrl(String apiPath) {
        mSharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        // The flag is read on every call, so a change takes effect for the next URL built; with it
        // set, "user/returns" becomes BASE_URL_STAGING + "user/returns".
        if (mSharedPreferencesManager.getStagingApkTest())
            return ApiUrls.BASE_URL_STAGING + apiPath;
        else
            return ApiUrls.BASE_URL + apiPath;
    }
}
