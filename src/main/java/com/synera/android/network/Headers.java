/*
 * Builds the HTTP header map sent with API requests. Each call starts a new map holding the device
 * id, a token string resource, the app source, the app version and the sub-app name. When the
 * saved preferences say the user is logged in, it adds the four auth headers read from the stored
 * login response. The header-name constants also serve as the JSON keys read from that response.
 */
package com.synera.android.network;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.managers.EventManager;

import java.util.HashMap;

import org.json.JSONObject;

public class Headers {

    private static final String TAG = Headers.class.getSimpleName();

    public static final String ACCESS_TOKEN = "access-token";
    public static final String TOKEN_TYPE = "token-type";
    public static final String X_API_KEY = "X-Api-Key";
    public static final String CLIENT = "client";
    public static final String APPVERSION = "app_version";
    public static final String APPSOURCE = "app_source";
    public static final String Content_Type = "Content-Type";
    public static final String UID = "uid";
    public static final String COUNTRY = "Country";
    public static final String SUBAPP = "Sub-App";
    public static final String PROVIDER = "Provider";
    public static final String REFERRAL = "referral";
    public static final String FCM_TOKEN = "Fcm-Token";
    public static final String TOKEN = "Token";
    public static final String DEVICE_ID = "Device-ID";

    public static HashMap<String, String> getRequestHeaders()
    {
        Context context = Synera.getAppContext();
        SharedPreferencesManager mSharedPreferencesManager = SharedPreferencesManager.getInstance();
        HashMap<String,String> mHeaders = new HashMap<>();
        mHeaders.put(DEVICE_ID, NetworkUtil.getDeviceId(context));
        mHeaders.put(TOKEN, context.getString(R.string.token));
        mHeaders.put(APPSOURCE, NetworkUtil.getSource());
        mHeaders.put(APPVERSION, NetworkUtil.getAppVersion());
        mHeaders.put(SUBAPP, EventManager.SUB_APP);
        if (mSharedPreferencesManager.getLoggedIn())
        {
            try
            {
                // The stored response is JSON whose "mHeaders" object maps each header name to an
                // array, and only element 0 is used; {"mHeaders":{"uid":["u1"]}} gives a uid
                // header of u1.
                JSONObject mNetworkResponse = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                JSONObject mResponseHeaders = mNetworkResponse.getJSONObject("mHeaders");
                mHeaders.put(ACCESS_TOKEN, mResponseHeaders.getJSONArray(ACCESS_TOKEN).get(0).toString());
                mHeaders.put(CLIENT, mResponseHeaders.getJSONArray(CLIENT).get(0).toString());
                mHeaders.put(TOKEN_TYPE, mResponseHeaders.getJSONArray(TOKEN_TYPE).get(0).toString());
                mHeaders.put(UID, mResponseHeaders.getJSONArray(UID).get(0).toString());
            }
            catch (Exception e)
            {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + " \n" + e));
            }
        }

        return mHeaders;
    }
}
