/*
 * Forwards the end of an animator to AnimatedLayerView.handleAnimationEnd for the layer captured
 * at construction; the start, repeat and cancel callbacks are ignored.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class LayerAnimationEndListener implements Animator.AnimatorListener {
    public final AnimatedLayerView layer;

    public LayerAnimationEndListener(AnimatedLayerView animatedLayerView) {
        this.layer = animatedLayerView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(@NotNull Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel too, so a cancelled animation still
        // reaches the layer's end handler.
        AnimatedLayerView.handleAnimationEnd(this.layer);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NotNull Animator animator) {
    }
}
