package app.capture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import app.core.capture.listener.ErrorTrackListener
import app.platform.compat.ProjectStorage
import com.microsoft.clarity.models.observers.FramePicture
import com.microsoft.clarity.models.telemetry.ErrorType

/**
 * Receives captured frames and capture failures.
 */
interface FrameListener {
    fun onFramePicture(picture: FramePicture)

    fun onCaptureError(timestamp: Long)
}

/**
 * Draws the current activity's views into a canvas once per frame and hands the result to the
 * frame listeners; failures go to the error listeners.
 */
class CaptureEngine(private val storage: ProjectStorage?) {

    /**
     * One view to be drawn as part of a frame.
     */
    class CaptureLayer(@JvmField val view: View)

    /**
     * This handler runs on the main looper because views may only be drawn on the thread that owns
     * them.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * These lists are plain ArrayLists with no locking, so adds and iteration must stay on one
     * thread.
     */
    private val frameListeners = ArrayList<FrameListener>()
    private val errorListeners = ArrayList<ErrorTrackListener>()
    /**
     * The canvas is backed by a 1x1 bitmap: drawing walks every view but keeps at most one pixel.
     */
    private val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))

    fun getHandler(): Handler = handler

    fun getStorage(): ProjectStorage? = storage

    /**
     * This returns the live list, not a copy. Adding a listener while it is being iterated throws
     * ConcurrentModificationException.
     */
    fun getFrameListeners(): List<FrameListener> = frameListeners

    fun getCanvas(): Canvas = canvas

    fun addFrameListener(listener: FrameListener) {
        frameListeners.add(listener)
    }

    fun addErrorListener(listener: ErrorTrackListener) {
        errorListeners.add(listener)
    }

    fun reportError(exception: Exception, errorType: ErrorType) {
        for (listener in errorListeners) {
            listener.onError(exception, errorType)
        }
    }

    /**
     * Draws each layer's view into the frame canvas; the clip flag clips to the root view.
     */
    fun drawLayers(
        root: View,
        parent: Any?,
        isRoot: Boolean,
        layers: ArrayList<CaptureLayer>,
        clip: Boolean?,
        force: Boolean,
        extras: ArrayList<*>
    ): Any? {
        // save and restore bracket the clip so it does not carry over to later draws on the shared
        // canvas.
        canvas.save()
        // A null or false clip draws without clipping.
        if (clip == true) {
            canvas.clipRect(0, 0, root.width, root.height)
        }
        for (layer in layers) {
            layer.view.draw(canvas)
        }
        canvas.restore()
        return null
    }
}
