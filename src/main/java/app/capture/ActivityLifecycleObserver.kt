/*
 * Receives every activity lifecycle event in the application, because the constructor registers
 * the instance with the Application, and relays most of them to listeners added through
 * addCallback. Start, resume, pause, stop and destroy events are logged. A loop over all listeners
 * is then handed to AsyncExecutor with an error handler. That handler passes any thrown exception
 * to every listener's onLifecycleError, tagged as an activity lifecycle error. Created and
 * save-instance-state events reach no listener.
 */
package app.capture

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.core.async.AsyncExecutor
import app.core.async.DebugLog
import app.capture.listeners.ActivityListener
import com.microsoft.clarity.models.telemetry.ErrorType

internal class ActivityLifecycleObserver(application: Application) : Application.ActivityLifecycleCallbacks {
    /**
     * Kept in the order added, and duplicates are not filtered, so a listener added twice sees
     * each event twice.
     */
    private val callbacks: ArrayList<ActivityListener> = ArrayList()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Takes Any but casts to ActivityListener, so any other object throws ClassCastException and
     * nothing is added.
     */
    internal fun addCallback(listener: Any) {
        DebugLog.e("Register callback.")
        callbacks.add(listener as ActivityListener)
    }

    /**
     * Shared failure path: every listener, including the one that threw, is told of the exception.
     */
    private fun reportError(exception: Exception) {
        val errorType = ErrorType.ActivityLifecycle
        for (cb in callbacks) {
            cb.onLifecycleError(exception, errorType)
        }
    }

    /**
     * Only logged, and listeners are not told.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        DebugLog.e("$activity is created.")
    }

    override fun onActivityStarted(activity: Activity) {
        DebugLog.e("$activity is started.")
        AsyncExecutor.execute(
            {
                for (cb in callbacks) {
                    cb.onActivityStarted(activity)
                }
            },
            { exception ->
                reportError(exception)
            },
        )
    }

    override fun onActivityResumed(activity: Activity) {
        DebugLog.e("$activity is resumed.")
        AsyncExecutor.execute(
            {
                for (cb in callbacks) {
                    cb.onActivityResumed(activity)
                }
            },
            { exception ->
                val errorType = ErrorType.ActivityLifecycle
                // Same handling as reportError, written inline.
                for (cb in callbacks) {
                    cb.onLifecycleError(exception, errorType)
                }
            },
        )
    }

    override fun onActivityPaused(activity: Activity) {
        DebugLog.e("$activity is paused.")
        AsyncExecutor.execute(
            {
                for (cb in callbacks) {
                    cb.onActivityPaused(activity)
                }
            },
            { exception ->
                reportError(exception)
            },
        )
    }

    override fun onActivityStopped(activity: Activity) {
        DebugLog.e("$activity is stopped.")
        AsyncExecutor.execute(
            {
                for (cb in callbacks) {
                    cb.onActivityStopped(activity)
                }
            },
            { exception ->
                reportError(exception)
            },
        )
    }

    /**
     * Empty: saving instance state neither logs nor notifies listeners.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        DebugLog.e("$activity is destroyed.")
        AsyncExecutor.execute(
            {
                for (cb in callbacks) {
                    cb.onActivityDestroyed(activity)
                }
            },
            { exception ->
                val errorType = ErrorType.ActivityLifecycle
                // Same handling as reportError, written inline.
                for (cb in callbacks) {
                    cb.onLifecycleError(exception, errorType)
                }
            },
        )
    }
}
