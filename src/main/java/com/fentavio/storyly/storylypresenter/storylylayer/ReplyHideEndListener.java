/*
 * Finishes the reply layer's hide animation: it marks the animation finished, re-enables the
 * trigger and action views, hides the panel, restores the panel's translation and then calls
 * onPanelHidden.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ReplyHideEndListener implements Animator.AnimatorListener {

    public final ReplyLayer layer;

    /**
     * Distance added back to the panel's translationY at the end; a panel at -300 with an offset
     * of 300 returns to 0.
     */
    public final float offset;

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
        ReplyLayer layer = this.layer;
        layer.animationFinished = true;
        ReplyLayer.triggerViewOf(layer).setEnabled(true);
        ReplyLayer.actionViewOf(layer).setEnabled(true);
        // Gone, so the panel takes no layout space.
        ReplyLayer.panelViewOf(layer).setVisibility(View.GONE);
        // Moves the hidden panel back by the distance it was shifted.
        ReplyLayer.panelViewOf(layer).setTranslationY(ReplyLayer.panelViewOf(layer).getTranslationY() + this.offset);
        // Called last, after visibility and translation are reset, so the layer sees the panel in
        // its resting state.
        layer.onPanelHidden();
    }

    public ReplyHideEndListener(ReplyLayer layer, float offset) {
        this.layer = layer;

        this.offset = offset;

    }

}
