/*
 * Adds each layer of the list to the presenter in list order; an empty list adds nothing.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

internal class LayerListUpdateLambda(private val layerHost: StorylyLayerPresenter) :
    Function1<List<BaseLayer>, Unit> {
    override fun invoke(layers: List<BaseLayer>) {
        layers.forEach {
            layerHost.addLayer(it)
        }
    }
}
