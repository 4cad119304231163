/*
 * Hands out one shared Firebase Remote Config instance and starts a fetch of fresh values.
 * getInstance creates the instance lazily on its first call and sets a one-hour minimum fetch
 * interval and the XML defaults. getRemoteConfig goes through getInstance, starts an asynchronous
 * fetch that activates values only on success, then passes the analytics-enabled flag to
 * NewEventManager. That flag is read before the fetch has finished, so it gives the value already
 * active, or the default, not the one just requested.
 */
package com.synera.android.network;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.sharedresources.Logger;

public class FirebaseRemoteConfigSingleton {

    private static FirebaseRemoteConfig sFirebaseRemoteConfig;
    private static SharedPreferencesManager mSharedPreferencesManager;
    private static long mStartTime;
    private static long mEndTime;
    private static String TAG = FirebaseRemoteConfigSingleton.class.getSimpleName();

    private FirebaseRemoteConfigSingleton() {

    }

    public static FirebaseRemoteConfig getInstance() {
        if (sFirebaseRemoteConfig == null) {
            sFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build();
            sFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            sFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        }
        return sFirebaseRemoteConfig;
    }

    public static FirebaseRemoteConfig getRemoteConfig() {
        mSharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        mStartTime = System.currentTimeMillis();

        sFirebaseRemoteConfig = getInstance();

        // Passed to fetch, this per-call interval governs this request in place of the builder's
        // setting; both are 3600 seconds here.
        long cacheExpiration = 3600; // 1 hour in seconds.

        sFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // activate makes the fetched values visible to getBoolean and the
                            // other getters; without it they stay pending.
                            sFirebaseRemoteConfig.activate();
                            // Elapsed milliseconds since the call began, logged only when the
                            // fetch succeeds.
                            mEndTime = System.currentTimeMillis();
                            Logger.d("debuglogging", TAG + " : getRemoteConfig() : fetch success in time : " + (mEndTime - mStartTime));
                        }
                    }
                });

        NewEventManager.updateAnalyticsEnabled(sFirebaseRemoteConfig.getBoolean(EventManager.CLEVERTAP_ENABLED));

        return sFirebaseRemoteConfig;
    }
}
