/*
 * Defers a drawLayers call for one view and its layers, with the null, true and false arguments
 * fixed, and returns its result.
 */
package app.capture

import android.view.View

internal class ViewLayerTask(
    val host: CaptureEngine,
    val view: View,
    val layers: ArrayList<CaptureEngine.CaptureLayer>,
    val clip: Boolean,
    val extras: ArrayList<*>,
) : () -> Any? {
    override fun invoke(): Any? = host.drawLayers(view, null, true, layers, clip, false, extras)
}
