/*
 * Repeatedly tries to install the window callback on activity through the owner, and reports each
 * failure to every error listener as SettingWindowCallback.
 */
package app.capture

import android.app.Activity
import app.core.TimeConstants
import app.core.capture.listener.ErrorTrackListener
import app.core.util.AsyncExecutor
import com.microsoft.clarity.models.telemetry.ErrorType

// Re-posts itself on the owner's handler after every attempt.
class WindowPoller(
    @JvmField val owner: WebViewMonitor,
    @JvmField val activity: Activity
) : Runnable {

    override fun run() {
        AsyncExecutor.execute(
            { owner.setWindowCallback(activity) },
            { e: Exception ->
                val errorType = ErrorType.SettingWindowCallback
                owner.errorListeners.forEach { errorListener: ErrorTrackListener ->
                    errorListener.onError(
                        e,
                        errorType
                    )
                }
            }
        )
        // The next attempt is posted whether or not this one failed, and nothing here ends the
        // loop, so it continues until the handler drops the callback.
        this.owner.handler.postDelayed(this, TimeConstants.DEFAULT_TIMEOUT_MS)
    }
}
