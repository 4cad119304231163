/*
 * Reports a failed frame capture to the engine as a frame-picture error, then passes the current
 * epoch-millisecond time to each frame listener.
 */
package app.capture

import com.microsoft.clarity.models.telemetry.ErrorType

internal class CaptureErrorHandler(private val host: CaptureEngine) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        val errorType = ErrorType.FramePictureCapture
        host.reportError(e, errorType)
        val timestamp = System.currentTimeMillis()
        for (item in host.getFrameListeners()) {
            item.onCaptureError(timestamp)
        }
    }
}
