/*
 * Callable wrapper that, when invoked, asks the presenter to refresh its one stored layer.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

internal class LayerRefreshAction(
    private val presenter: StorylyLayerPresenter,
    private val layer: LayerContent
) : () -> Unit {
    override fun invoke() {
        presenter.refreshLayer(layer)
    }
}
