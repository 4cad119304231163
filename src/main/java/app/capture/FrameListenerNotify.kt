/*
 * Delivers one captured frame picture to every frame listener of the engine, in the engine's
 * listener order.
 */
package app.capture

import com.microsoft.clarity.models.observers.FramePicture

internal class FrameListenerNotify(
    val host: CaptureEngine,
    val picture: FramePicture,
) : () -> Unit {
    override fun invoke() {
        for (item in host.getFrameListeners()) {
            item.onFramePicture(picture)
        }
    }
}
