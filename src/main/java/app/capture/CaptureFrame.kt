package app.capture

import android.app.Activity
import com.microsoft.clarity.models.observers.FramePicture

/**
 * Captures one frame of the activity: its decor view is drawn on the main thread and every frame
 * listener then receives the picture.
 */
internal class CaptureFrame(private val host: CaptureEngine, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        // A null window ends the call, so no frame is drawn and no listener is told.
        val decorView = activity.window?.decorView ?: return
        // The draw is posted, not run in place, so it happens later on the main thread even when
        // invoke already runs there.
        host.getHandler().post {
            decorView.draw(host.getCanvas())
            // Listeners are notified only after the decor view has been drawn.
            FrameListenerNotify(host, FramePicture()).invoke()
        }
    }
}
