// Stand-in for Firebase Remote Config: serves the app's own XML defaults, as the real one does offline.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> mDefaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are ignored here, while the real call stores them for later fetches.
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML resource: {@code <defaultsMap><entry><key/><value/></entry>...}. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Context context = FirebaseApp.context();
        if (context == null) return Tasks.forException(new IllegalStateException("no application context"));
        Map<String, String> values = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        values.put(key, value != null ? value : "");
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            Log.w("FirebaseRemoteConfig", "could not read defaults", e);
            return Tasks.forException(e);
        }
        synchronized (mDefaults) {
            // Merges into earlier defaults, whereas the real setDefaultsAsync replaces the whole
            // stored defaults set.
            mDefaults.putAll(values);
        }
        return Tasks.forResult(null);
    }

    /** Default values given in code; here they are merged into the defaults read so far. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (mDefaults) {
            defaults.forEach((key, value) -> mDefaults.put(key, String.valueOf(value)));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        // Completes at once with no network request, while the real fetch downloads values from
        // the backend.
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // The interval is ignored, as no fetch ever happens.
        return Tasks.forResult(null);
    }

    /** Nothing was fetched, so there is never a newer config to activate. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        synchronized (mDefaults) {
            String value = mDefaults.get(key);
            return value != null ? value : "";
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim();
        // A value of t gives false here, while Remote Config also reads t as true.
        return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes")
                || value.equalsIgnoreCase("on") || value.equalsIgnoreCase("y");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** Continuation body of activate(). */
    public static Task<Boolean> b(FirebaseRemoteConfig remoteConfig, Task task) {
        return remoteConfig.activate();
    }

    /** Continuation body: a freshly put container counts as activated. */
    public static Task<Void> c(ConfigContainer container) {
        return Tasks.forResult(null);
    }
}
