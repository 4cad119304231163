package app.capture

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Window
import app.core.capture.listener.ErrorTrackListener
import java.lang.ref.WeakReference

/**
 * Follows the window of the current activity; WindowPoller calls setWindowCallback on each poll.
 */
class WebViewMonitor {

    @JvmField
    val errorListeners = ArrayList<ErrorTrackListener>()

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /**
     * The reference is weak, so holding it does not keep a finished activity's window alive.
     */
    private var window: WeakReference<Window>? = null

    fun setWindowCallback(activity: Activity) {
        // Each call replaces the window held before.
        window = WeakReference(activity.window)
    }
}
