/*
 * Each run queues one frame capture on AsyncExecutor, with CaptureErrorHandler for failures. It
 * then reposts itself on the engine's handler after TimeConstants.ONE_SECOND_MS, so captures keep
 * repeating.
 */
package app.capture

import android.app.Activity
import app.core.TimeConstants
import app.core.async.AsyncExecutor

internal class FrameCaptureLoop(private val host: CaptureEngine, private val activity: Activity) : Runnable {
    override fun run() {
        AsyncExecutor.execute(
            task = FrameCaptureAction(host, activity),
            onError = CaptureErrorHandler(host),
        )
        // Reschedules itself for the next frame
        host.getHandler().postDelayed(this, TimeConstants.ONE_SECOND_MS)
    }
}
