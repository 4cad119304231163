/*
 * Puts an emoji view back in its resting state once an animator finishes: unit scale, the vertical
 * position captured at construction, full opacity, and hidden. Only the end callback does work;
 * the start, repeat and cancel callbacks are empty.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.animation.Animator;
import android.view.View;

import androidx.emoji.widget.EmojiTextView;

import org.jetbrains.annotations.NotNull;

public final class EmojiResetAnimatorListener implements Animator.AnimatorListener {
    public final EmojiTextView emojiView;
    /**
     * The y coordinate the view is put back to through setY, so it must be given in the same
     * parent coordinates that setY uses.
     */
    public final float initialY;

    public EmojiResetAnimatorListener(EmojiTextView emojiTextView, float f) {
        this.emojiView = emojiTextView;
        this.initialY = f;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(@NotNull Animator animator) {
        this.emojiView.setScaleX(1.0f);
        this.emojiView.setScaleY(1.0f);
        this.emojiView.setY(this.initialY);
        this.emojiView.setAlpha(1.0f);
        this.emojiView.setVisibility(View.INVISIBLE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NotNull Animator animator) {
    }
}
