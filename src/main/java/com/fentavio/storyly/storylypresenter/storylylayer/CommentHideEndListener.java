/*
 * Finishes the comment layer's hide animation by clearing its isAnimating flag and enabling the
 * send and cancel buttons again. Only onAnimationEnd acts; the layer comes from the constructor.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class CommentHideEndListener implements Animator.AnimatorListener {

    public final CommentLayer layer;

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
        CommentLayer layer = this.layer;
        // Android also calls onAnimationEnd after a cancel, so a cancelled hide re-enables the
        // buttons too.
        layer.isAnimating = false;
        CommentLayer.sendButtonOf(layer).setEnabled(true);
        CommentLayer.cancelButtonOf(layer).setEnabled(true);
    }

    public CommentHideEndListener(CommentLayer layer) {
        this.layer = layer;

    }

}
