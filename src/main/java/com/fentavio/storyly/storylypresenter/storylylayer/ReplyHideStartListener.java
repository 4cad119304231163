/*
 * Disables the reply layer's trigger view as the hide animation starts, so it ignores taps while
 * the animation runs; ReplyHideEndListener and ReplyHideCancelListener enable it again. The action
 * view is left unchanged.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class ReplyHideStartListener implements Animator.AnimatorListener {

    public final ReplyLayer layer;

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        ReplyLayer.triggerViewOf(this.layer).setEnabled(false);
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    public ReplyHideStartListener(ReplyLayer layer) {
        this.layer = layer;

    }

}
