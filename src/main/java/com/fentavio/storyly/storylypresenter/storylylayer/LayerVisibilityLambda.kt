/*
 * Forwards a possibly null Int to setLayerVisibility for its video layer, with true appended.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

internal class LayerVisibilityLambda(private val presenter: StorylyLayerPresenter, private val layer: VideoLayerView) : Function1<Int?, Unit> {
    override fun invoke(value: Int?) {
        presenter.setLayerVisibility(layer, value, true)
    }
}
