/*
 * Reacts only to the start of an animation on a LayerView: it replaces the click listeners on both
 * buttons, then rebuilds the background drawable to match the animation mode held in the shared
 * Ref; end, cancel and repeat do nothing.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.animation.Animator
import kotlin.jvm.internal.Ref

class LayerStartListener(val layerView: LayerView, val state: Ref.ObjectRef<LayerView.AnimationMode>, val percent: Int) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationStart(animator: Animator) {
        layerView.leftButton.setOnClickListener(EmptyClickListener.instance)
        layerView.rightButton.setOnClickListener(NoopClickListener.instance)
        // The mode is read from the Ref when the animation starts, so any change made to it before
        // then is used.
        when (state.element) {
            LayerView.AnimationMode.EXPAND, LayerView.AnimationMode.NO_ANIM -> {
                // EXPAND and NO_ANIM round all corners; percent / 10.0f is float division, so a
                // percent of 45 gives 4.5f.
                layerView.backgroundView.background = layerView.createBackground(LayerView.CornerMode.ALL, percent / 10.0f,layerView.storylyLayer.style().backgroundColor)
            }
            LayerView.AnimationMode.COLLAPSE -> {
                // COLLAPSE pads the outer edge of each button by layerView.padding and rounds only
                // the left corners.
                layerView.leftButton.setPadding(layerView.padding, 0, 0, 0)
                layerView.rightButton.setPadding(0, 0, layerView.padding, 0)
                layerView.backgroundView.background = layerView.createBackground(LayerView.CornerMode.ONLY_LEFT, percent / 10.0f,layerView.storylyLayer.style().backgroundColor)
            }
        }
    }

}
