/*
 * When an animator ends, tells the header timer view that its time is up through its
 * onTimeCompleted callback, then detaches all listeners and, for a ValueAnimator, its update
 * listeners. Start, cancel and repeat are ignored.
 */
package com.fentavio.storyly.storylypresenter.storylyheader;

import android.animation.Animator;
import android.animation.ValueAnimator;

import org.jetbrains.annotations.NotNull;

public final class AnimationEndCleanup implements Animator.AnimatorListener {

    public final HeaderTimerView timer;

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        this.timer.getOnTimeCompleted().invoke();
        // Listeners are removed after the callback, so this listener is dropped as well and the
        // same animator will not report completion again unless listeners are added afresh.
        animator.removeAllListeners();
        ValueAnimator valueAnimator = animator instanceof ValueAnimator ? (ValueAnimator)animator : null;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
        }
    }

    public AnimationEndCleanup(HeaderTimerView timer) {
        this.timer = timer;

    }

}
