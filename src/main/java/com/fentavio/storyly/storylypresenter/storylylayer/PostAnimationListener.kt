/*
 * Chains a second step after the animation it listens to: when that animation ends, both buttons
 * are animated together with the same PropertyValuesHolder over 100 ms with deceleration. The
 * shared mode Ref and the callback are passed on to an AnimationEndListener on that set; start,
 * cancel and repeat do nothing.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.animation.DecelerateInterpolator
import kotlin.jvm.internal.Ref

class PostAnimationListener(val layerView: LayerView, val value: PropertyValuesHolder, val state: Ref.ObjectRef<LayerView.AnimationMode>, val callback: () -> Unit): Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {

        val animatorSet = AnimatorSet()
        val animatorList = ArrayList<Animator>()
        // The listener is attached before start() so it is in place for the whole run of the set.
        animatorSet.addListener(AnimationEndListener(state, layerView, callback))
        // Both animators share one holder, so the left and right buttons receive identical
        // property values.
        val moveInAnimator = ObjectAnimator.ofPropertyValuesHolder(layerView.leftButton, value).setDuration(100)
        val moveInRightAnimator = ObjectAnimator.ofPropertyValuesHolder(layerView.rightButton, value).setDuration(100)
        animatorList.addAll(listOf(moveInAnimator,moveInRightAnimator))
        animatorSet.playTogether(animatorList)
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.start()
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
