/*
 * Detaches everything from an animator when it is cancelled: all of its listeners and, when it is
 * a ValueAnimator, its update listeners too. The other three callbacks do nothing, so this
 * listener acts only on cancellation.
 */
package com.fentavio.storyly.storylypresenter.storylyheader;

import android.animation.Animator;
import android.animation.ValueAnimator;

import org.jetbrains.annotations.NotNull;

public final class AnimationCancelCleanup implements Animator.AnimatorListener {

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        animator.removeAllListeners();
        // Only a ValueAnimator has update listeners; any other Animator skips that step.
        ValueAnimator valueAnimator = animator instanceof ValueAnimator ? (ValueAnimator)animator : null;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
        }
    }
}
