/*
 * Calls refresh on every layer in the map's values; the keys are ignored.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

/** @suppress */
object RefreshLayersLambda : Function1<Map<*, BaseLayer>, Unit> {
    override fun invoke(layers: Map<*, BaseLayer>) {
        layers.values.forEach {
            it.refresh()
        }
    }
}
