/*
 * Once registered with the Application, writes a debug line naming the activity class when an
 * activity is created, resumed or destroyed; the started, paused, stopped and state-saving events
 * are ignored.
 */
package com.synera.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.synera.android.sharedresources.Logger;

/**
 * Logs which screen is created, shown and destroyed.
 */
public class SyneraActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "ActivityLifecycle";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // getSimpleName gives the bare class name, such as MainActivity, without its package.
        Logger.d(TAG, "created " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This is logged on every return to the foreground, not only the first.
        Logger.d(TAG, "resumed " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.d(TAG, "destroyed " + activity.getClass().getSimpleName());
    }
}
