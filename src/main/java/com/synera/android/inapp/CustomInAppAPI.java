package com.synera.android.inapp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.synera.android.sharedresources.Logger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the foreground activity and foreground flag for in-app messages, and runs background work
 * on one shared worker thread. The activity and flag state is static, so every caller sees the
 * same values.
 */
public class CustomInAppAPI {

    public static final String TAG = "CustomInAppAPI";
    /**
     * Single-threaded executor used to run tasks in the background. Clients don't access the
     * executor, they just call {@link #postAsyncSafely(String, Runnable)}.
     */
    private static final ExecutorService executorService = Executors.newFixedThreadPool(1);
    /**
     * The singleton instance
     */
    private static CustomInAppAPI ourInstance = null;
    /**
     * Handler used for posting to the main thread
     */
    private static final Handler handlerUsingMainLooper = new Handler(Looper.getMainLooper());
    static int activityCount;
    /**
     * Activity variables
     */
    private static WeakReference<Activity> currentActivity;
    private static HashSet<String> inappActivityExclude = null;
    /**
     * Stays 0 until the first task runs on the executor. After that it holds the worker's thread
     * id, which postAsyncSafely compares against.
     */
    private static long EXECUTOR_THREAD_ID;
    private static boolean appForeground;
    /**
     * Utility members
     */
    private long appLastSeen;
    private Context context;

    private CustomInAppAPI(Context context) {
        this.context = context;

        Logger.v(TAG, "New instance of CustomInAppApi created");
    }

    /**
     * Returns the currently running foreground activity
     */
    public static Activity getCurrentActivity() {
        // The activity is held weakly so this class never keeps a finished activity alive. get()
        // returns null once the activity has been collected.
        Reference current = currentActivity;
        return current == null ? null : (Activity) current.get();
    }

    /**
     * Gets the local name of the activity
     *
     * @return The local class name of the activity
     */
    public static String getCurrentActivityName() {
        Activity currentActivity = getCurrentActivity();
        return currentActivity != null ? currentActivity.getLocalClassName() : null;
    }

    public static Handler getHandlerUsingMainLooper() {
        return handlerUsingMainLooper;
    }

    /**
     * The application context is stored, so the singleton never keeps an activity alive. A null
     * context before the first call returns null.
     */
    public static synchronized CustomInAppAPI getInstance(Context context) {
        if (ourInstance == null && context != null) {
            ourInstance = new CustomInAppAPI(context.getApplicationContext());
        }
        return ourInstance;
    }

    public static boolean isAppForeground() {
        return appForeground;
    }

    /**
     * Stores the new current activity and counts the change
     *
     * @param activity The activity which has become visible
     */
    private void notifyActivityChanged(Activity activity) {
        setCurrentActivity(activity);
        // Counts each change of activity, not each resume. Resuming the same class again does not
        // add to it.
        activityCount++;

        if (activity != null) {
            Logger.v(TAG, "Activity changed: " + activity.getLocalClassName());
        }
    }

    /**
     * Posts a request to perform user task. If the request it being done from
     * the {@link #executorService} thread, it is executed instantly. Otherwise, it is
     * queued with an appropriate name (thus running in a separate thread).
     *
     * @param name     Task name for identification and logging
     * @param runnable {@link Runnable} to be run
     */
    public static void postAsyncSafely(final String name, final Runnable runnable) {
        try {
            // check if task is running on executor service thread
            if (Thread.currentThread().getId() == EXECUTOR_THREAD_ID) {
                runnable.run();
                return;
            }

            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    // set executor service thread Id for future checks
                    EXECUTOR_THREAD_ID = Thread.currentThread().getId();

                    try {
                        Logger.v("Executor service:", "Starting task - " + name);
                        runnable.run();
                    } catch (Throwable t) {
                        // Failures are logged and swallowed so that one bad task does not stop the
                        // worker thread.
                        Logger.e("Executor service: Failed to complete the scheduled task", t.toString());
                    }
                }
            });
        } catch (Throwable t) {
            Logger.e("Failed to submit task to the executor service", t.toString());
        }
    }

    public static void setAppForeground(boolean appForeground) {
        CustomInAppAPI.appForeground = appForeground;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity == null ? null : new WeakReference<Activity>(activity);
    }

    private void updateBlacklistedActivitySet() {
        if (inappActivityExclude == null) {
            inappActivityExclude = new HashSet<String>();
            try {
                // Names are later matched by substring, so "PaymentActivity" also excludes any
                // class whose local name contains it.
                String[] list = "SplashActivity,PaymentActivity".split(",");
                for (String activity : list) {
                    inappActivityExclude.add(activity.trim());
                }
            } catch (Throwable t) {
                // this should never hit, since calling string.split()
                // should always return something
            }
            Logger.v("Non-Activity", "In-app notifications will not be shown on " + Arrays.toString(inappActivityExclude.toArray()));
        }
    }

    /**
     * Lifecycle callback called when <code>activity</code> goes to the background
     *
     * @param activity Activity which paused
     */
    public void activityPaused(Activity activity) {
        setAppForeground(false);
        // The paused activity is kept as the current one, so getCurrentActivity still returns it
        // while the app is in the background.
        setCurrentActivity(activity);
        appLastSeen = System.currentTimeMillis();

        Logger.v(TAG, "Foreground activity gone to background");
    }

    /**
     * Lifecycle callback called when the <code>activity</code> is in the foreground
     *
     * @param activity Activity that came to the foreground
     */
    public void activityResumed(Activity activity) {
        setAppForeground(true);
        // The result is not used; the name lookup on the next line reads the same reference.
        getCurrentActivity();
        String currentActivityName = getCurrentActivityName();

        // activities are compared by class name rather than by instance
        if (currentActivityName == null || !currentActivityName.equals(activity.getLocalClassName())) {
            notifyActivityChanged(activity);
        } else {
            setCurrentActivity(activity);
        }

        Logger.v(TAG, "Background activity in foreground");
    }

    public boolean canShowInAppOnActivity() {
        updateBlacklistedActivitySet();

        for (String activityToExclude : inappActivityExclude) {
            // If no activity is known, this returns true, so in-app messages are allowed when the
            // current activity is null.
            String currentActivityname = getCurrentActivityName();
            if (currentActivityname != null && currentActivityname.contains(activityToExclude)) {
                return false;
            }
        }

        return true;
    }

    public void checkToShowInApp() {
        InAppNotificationManager.checkIfNotificationAvailable(context);
    }
}
