/*
 * Fetches Remote Config using the cache expiry stored in preferences; fetched values are not
 * activated here, and the returned Task reports completion.
 */
package app.common.util.remote.config;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.synera.android.Utils.SharedPreferencesManager;

public final class RemoteConfigHelper {

    public static Task<Void> fetchRemoteConfig(SharedPreferencesManager prefs, FirebaseRemoteConfig remoteConfig) {
        return remoteConfig.fetch(prefs.getFirebaseRemoteConfigCacheExpiry());
    }
}
