package com.synera.android.inapp;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.synera.android.sharedresources.Logger;

/**
 * Helper class to register for activity callbacks
 */
public class InAppActivityLifecycleCallback {
    /**
     * Tag used for every log line from this class.
     */
    private static final String TAG = "InAppActivityLifecycleCallback";
    /**
     * Condition flag for registration
     */
    private static boolean registered = false;

    /**
     * Registers activity lifecycle callbacks and blocks any further registration attempts
     *
     * @param application {@link Application} instance to be used for registration
     */
    @TargetApi(14)
    public synchronized static void register(Application application) {
        // A null application means nothing can be registered, so the call returns without setting
        // the flag and a later call can still try.
        if (application == null) {
            Logger.e(TAG, "Application instance is null/system API is too old");
            return;
        }
        // block registration attempts
        if (registered) {
            Logger.e(TAG, "Lifecycle callbacks have already been registered");
            return;
        }

        // The singleton is created here if needed and captured by the callbacks below. It is built
        // from the application context, so it outlives any activity.
        final CustomInAppAPI customInAppApi = CustomInAppAPI.getInstance(application.getApplicationContext());

        // The flag is set before the system call. If registration throws, later attempts are still
        // blocked.
        registered = true;

        // register activity lifecycle callbacks
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Marks the app foreground as soon as any activity is created, before its resume
                // runs.
                CustomInAppAPI.setAppForeground(true);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // empty
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // notify activity pause
                try {
                    // Exceptions are dropped so the in-app code cannot crash the host activity's
                    // lifecycle.
                    customInAppApi.activityPaused(activity);
                } catch (Throwable t) {
                    // failures are ignored
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // notify activity resumed
                try {
                    customInAppApi.activityResumed(activity);
                } catch (Throwable t) {
                    // failures are ignored
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                // empty
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // empty
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // empty
            }
        });

        Logger.v(TAG, "Activity lifecycle callback successfully registered");
    }
}
