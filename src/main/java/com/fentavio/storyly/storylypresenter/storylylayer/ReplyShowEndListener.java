/*
 * When the reply layer's show animation ends, enables its trigger view again after
 * ReplyShowStartListener disabled it. The action view and animationFinished are left untouched.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class ReplyShowEndListener implements Animator.AnimatorListener {

    public final ReplyLayer layer;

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
        ReplyLayer.triggerViewOf(this.layer).setEnabled(true);
    }

    public ReplyShowEndListener(ReplyLayer layer) {
        this.layer = layer;

    }

}
