/*
 * As the comment layer's loading animation starts, disables the cancel and send buttons and swaps
 * the send icon for the loading drawable from the library's resources. Nothing else is handled
 * here; other listeners, such as CommentSentListener and CommentHideEndListener, enable the
 * buttons again.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.animation.Animator;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

public final class CommentLoadingStartListener implements Animator.AnimatorListener {

    public final CommentLayer layer;

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        CommentLayer layer = this.layer;
        CommentLayer.cancelButtonOf(layer).setEnabled(false);
        CommentLayer.sendButtonOf(layer).setEnabled(false);
        // The drawable is resolved with the layer's own context, so it follows that view's theme.
        CommentLayer.sendIconOf(layer).setImageDrawable(ContextCompat.getDrawable(layer.getContext(), com.fentavio.storyly.R.drawable.st_comment_icon_load));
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

    public CommentLoadingStartListener(CommentLayer layer) {
        this.layer = layer;

    }
}
