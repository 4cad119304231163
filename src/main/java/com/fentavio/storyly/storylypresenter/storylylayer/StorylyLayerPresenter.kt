package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * A layer of a story page (text, image, video, product, ...), shown in the presenter's container.
 */
open class BaseLayer(context: Context) : FrameLayout(context) {

    /** Reloads the layer's content. */
    open fun refresh() {}

    /** Frees what the layer holds (players, images) once the page is left. */
    open fun release() {}

    /** Called when the removal animation of the layer starts. */
    open fun prepareRemoval() {
        // Overrides should call super so the layer is disabled during its removal animation.
        isEnabled = false
    }

    /** Lays the layer out within the page's safe frame. */
    open fun applySafeFrame(safeFrame: SafeFrame) {}

    /** Removes the layer's views. */
    open fun clearAll() {
        // Removes only the child views; the layer itself stays in its parent.
        removeAllViews()
    }
}

/** A layer bound to a story item. */
open class LayerItemHost(context: Context) : BaseLayer(context)

/** A layer drawn over the page (e.g. the swipe action). */
open class LayerOverlay(context: Context) : BaseLayer(context)

/** A layer whose content is loaded on its own (e.g. a remote image). */
open class LayerContent(context: Context) : BaseLayer(context)

/** The product layer of a story. */
open class ProductLayerView(context: Context) : BaseLayer(context)

/** Something a layer holds that must be freed, such as a player. */
interface DisposableItem {
    fun dispose()
}

/**
 * Holds the layers of the story page being shown, in its container; onLayerLoadFail runs when a
 * layer can't be loaded (loadFailed is then true).
 */
class StorylyLayerPresenter(context: Context) {

    val container: FrameLayout = FrameLayout(context)

    var loadFailed: Boolean = false

    var onLayerLoadFail: () -> Unit = {}

    fun addLayer(layer: BaseLayer) {
        // Layers stack in the order they are added; a later layer is drawn above earlier ones.
        container.addView(layer)
    }

    fun refreshLayer(layer: LayerContent) {
        layer.refresh()
    }

    fun refreshLayer(layer: LayerItemHost, animated: Boolean) {
        layer.refresh()
    }

    fun refreshLayer(layer: LayerOverlay) {
        layer.refresh()
    }

    fun setLayerVisibility(layer: ProductLayerView, visibility: Int, animated: Boolean) {
        layer.visibility = visibility
    }

    fun setLayerVisibility(layer: VideoLayerView, visibility: Int?, animated: Boolean) {
        // A null visibility means the layer is shown.
        layer.visibility = visibility ?: View.VISIBLE
    }
}
