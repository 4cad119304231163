/*
 * Marks the presenter's load as failed, then notifies it through onLayerLoadFail.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

internal class LayerLoadFailLambda(private val presenter: StorylyLayerPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.loadFailed = true
        presenter.onLayerLoadFail()
    }
}
