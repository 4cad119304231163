/*
 * Another multi-purpose Runnable in which code rides along as an int payload; each branch casts
 * target and data to its own types, so they must match the chosen kind.
 */
package app.capture

import android.webkit.WebView
import app.core.util.AsyncExecutor
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import `in`.juspay.hypersdk.core.DuiInterface

// kind selects which of the bundled deferred calls run() performs.
class DispatchTask(
    @JvmField val code: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val data: Any?
) : Runnable {

    /**
     * Fixes kind to 2, which reaches the else branch with data as the string.
     */
    constructor(target: DuiInterface, code: Int, data: String) : this(code, 2, target, data)

    override fun run() {
        when(kind) {
            0 -> {
                val controller = target as WebController
                val webview = data as WebView
                AsyncExecutor.executeWithOptions(
                    ScriptTask(code, 0, controller, webview),
                    false,
                    ScriptCallback(0, controller, webview)
                )
            }
            // Kind 1 takes the window index and media period from the dispatcher in target and
            // passes code as the third argument to the listener in data.
            1 -> (target as DrmSessionEventListener.EventDispatcher).let {
                (data as DrmSessionEventListener).onDrmSessionAcquired(it.windowIndex, it.mediaPeriodId, code)
            }
            else -> DuiInterface.e(
                target as DuiInterface,
                code,
                data as String
            )
        }
    }
}
