/*
 * As the reply layer's show animation starts, clears its animationFinished flag and disables both
 * the action and trigger views. ReplyShowEndListener re-enables only the trigger, and the hide end
 * and hide cancel listeners set animationFinished back to true.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class ReplyShowStartListener implements Animator.AnimatorListener {

    public final ReplyLayer layer;

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        ReplyLayer layer = this.layer;
        layer.animationFinished = false;
        ReplyLayer.actionViewOf(layer).setEnabled(false);
        ReplyLayer.triggerViewOf(layer).setEnabled(false);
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

    public ReplyShowStartListener(ReplyLayer layer) {
        this.layer = layer;
    }
}
