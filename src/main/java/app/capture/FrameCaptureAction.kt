/*
 * Runs one CaptureFrame for the activity inside a named system trace section. When the engine has
 * storage, it records the elapsed milliseconds under the same name.
 */
package app.capture

import android.app.Activity
import android.os.Trace

internal class FrameCaptureAction(private val host: CaptureEngine, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        val storage = host.getStorage()
        val action = CaptureFrame(host, activity)
        try {
            Trace.beginSection("Clarity_CaptureFrame")
            val t0 = System.currentTimeMillis()
            action()
            val t1 = System.currentTimeMillis()
            storage?.recordSection("Clarity_CaptureFrame", t1 - t0)
        } finally {
            // The section is closed even if the capture throws, but in that case no duration is
            // recorded.
            Trace.endSection()
        }
    }
}
