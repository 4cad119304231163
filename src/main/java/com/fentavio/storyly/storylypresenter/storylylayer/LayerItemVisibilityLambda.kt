/*
 * Forwards each Int it receives to setLayerVisibility for its product layer, passing true as well.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

internal class LayerItemVisibilityLambda(
    private val presenter: StorylyLayerPresenter,
    private val layer: ProductLayerView
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        presenter.setLayerVisibility(layer, value, true)
    }
}
