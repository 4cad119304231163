/*
 * Receives activity lifecycle callbacks from start to destroy, and a separate onLifecycleError
 * call carrying an exception with its ErrorType.
 */
package app.capture.listeners

import android.app.Activity
import com.microsoft.clarity.models.telemetry.ErrorType

interface ActivityListener {
    fun onActivityStarted(activity: Activity)

    fun onActivityResumed(activity: Activity)

    fun onActivityPaused(activity: Activity)

    fun onActivityStopped(activity: Activity)

    fun onActivityDestroyed(activity: Activity)

    fun onLifecycleError(exception: Exception, errorType: ErrorType)
}
