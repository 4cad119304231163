/*
 * As the comment layer's show animation starts, runs the layer's onShowStarted step, makes the
 * input layout and send button visible and keeps send disabled. Focus for the input is requested
 * by a FocusRequestRunnable posted to the input container, so it runs on a later turn of the UI
 * thread's message queue rather than inside this callback.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class CommentShowStartListener implements Animator.AnimatorListener {

    public final CommentLayer layer;

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        CommentLayer layer = this.layer;
        CommentLayer.onShowStarted(layer);
        CommentLayer.inputLayoutOf(layer).setVisibility(View.VISIBLE);
        CommentLayer.sendButtonOf(layer).setVisibility(View.VISIBLE);
        CommentLayer.sendButtonOf(layer).setEnabled(false);
        CommentLayer.inputContainerOf(layer).post(new FocusRequestRunnable(layer));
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

    public CommentShowStartListener(CommentLayer layer) {
        this.layer = layer;

    }

}
