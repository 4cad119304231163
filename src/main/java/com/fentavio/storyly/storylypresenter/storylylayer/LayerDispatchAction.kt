package com.fentavio.storyly.storylypresenter.storylylayer

internal class LayerDispatchAction(
    private val presenter: StorylyLayerPresenter,
    private val target: BaseLayer,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kind 0 targets an item host and passes the flag as false; every other kind targets an overlay.
        when (kind) {
            // A target whose type doesn't match its kind fails this cast with ClassCastException
            // when invoked.
            0 -> presenter.refreshLayer(target as LayerItemHost, false)
            else -> presenter.refreshLayer(target as LayerOverlay)
        }
    }
}
