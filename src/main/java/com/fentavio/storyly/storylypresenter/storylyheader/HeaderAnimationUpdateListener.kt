/*
 * Forwards ValueAnimator frame updates to one of two targets, chosen by the integer `action` given
 * at construction. Action 0 passes the animator's current play time and total duration to a
 * StoryProgressView. Any other value hands the animator to TabbedHomeActivity's tab icon handler.
 */
package com.fentavio.storyly.storylypresenter.storylyheader

import android.animation.ValueAnimator
import android.view.KeyEvent
import com.synera.android.ui.activities.TabbedHomeActivity

// Shared animator listener; `action` selects which target handler runs.
class HeaderAnimationUpdateListener(val target: KeyEvent.Callback, val action: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (action) {
            0 -> {
                // The cast throws ClassCastException unless the target really is a
                // StoryProgressView, so action 0 must always be paired with that type.
                val target = target as StoryProgressView
                target.onTimeUpdated(
                    animator.currentPlayTime,
                    animator.duration
                )
            }
            else -> {
                val target = target as TabbedHomeActivity
                TabbedHomeActivity.onTabIconAnimation(target, animator)
            }
        }
    }
}
