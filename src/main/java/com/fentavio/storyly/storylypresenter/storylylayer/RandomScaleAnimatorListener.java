/*
 * When an animator starts, this listener enlarges an emoji view by a random factor that is the
 * same on both axes and makes the view visible. The end, repeat and cancel callbacks are ignored.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.animation.Animator;
import android.view.View;

import androidx.emoji.widget.EmojiTextView;

import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;

public final class RandomScaleAnimatorListener implements Animator.AnimatorListener {
    public final EmojiTextView emojiView;

    public RandomScaleAnimatorListener(EmojiTextView emojiTextView) {
        this.emojiView = emojiTextView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NotNull Animator animator) {
        // random scale in [1, 3)
        float scale = (float) Random.Default.nextDouble(1.0, 3.0);
        // The same factor goes to both axes so the emoji keeps its proportions; for example, a
        // draw of 2.4 makes it 2.4 times its size around its pivot.
        this.emojiView.setScaleX(scale);
        this.emojiView.setScaleY(scale);
        this.emojiView.setVisibility(View.VISIBLE);
    }
}
