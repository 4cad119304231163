/*
 * Prepares a layer for removal when its animation starts, and removes it from the presenter's
 * container when the animation ends, which also happens after a cancel.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class RemoveViewAnimatorListener(private val layerItem: BaseLayer, private val presenter: StorylyLayerPresenter) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animator: Animator) {
        layerItem.prepareRemoval()
    }

    override fun onAnimationEnd(animation: Animator) {
        presenter.container.removeView(layerItem)
    }
}
