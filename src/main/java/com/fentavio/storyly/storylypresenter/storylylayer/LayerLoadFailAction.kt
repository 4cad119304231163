package com.fentavio.storyly.storylypresenter.storylylayer

import kotlin.jvm.internal.Lambda

// Shared lambda; the int selects between the load-fail action and an iterator factory.
class LayerLoadFailAction(val layerPresenter: Any, val listener: Int) : Lambda<Any?>(0),Function0<Any?> {

    override fun invoke(): Any? {
        return when(listener){

            0 -> {
                val presenter = layerPresenter as StorylyLayerPresenter
                // The flag is set before the callback so the callback already sees loadFailed as
                // true.
                presenter.loadFailed = true
                presenter.onLayerLoadFail.invoke()
                Unit
            }
            else -> {
                (layerPresenter as Iterable<*>).iterator()
            }
        }
    }

}
