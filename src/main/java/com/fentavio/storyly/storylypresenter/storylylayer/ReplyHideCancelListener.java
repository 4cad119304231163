/*
 * When the reply layer's hide animation is cancelled, detaches all listeners from the layer's
 * panelAnimator if there is one, marks the animation finished and re-enables the trigger and
 * action views. Unlike ReplyHideEndListener, it leaves the panel's visibility and translation as
 * they are and does not call onPanelHidden.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class ReplyHideCancelListener implements Animator.AnimatorListener {

    public final ReplyLayer layer;

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        ReplyLayer layer = this.layer;
        Animator panelAnimator = layer.panelAnimator;
        if (panelAnimator != null) {
            panelAnimator.removeAllListeners();
        }

        layer.animationFinished = true;
        ReplyLayer.triggerViewOf(layer).setEnabled(true);
        ReplyLayer.actionViewOf(layer).setEnabled(true);
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    public ReplyHideCancelListener(ReplyLayer layer) {
        this.layer = layer;

    }

}
