package com.fentavio.storyly.storylypresenter.storylylayer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * A story layer drawn from its animation's progress; each animation frame stores the fraction
 * and redraws the layer.
 */
public class AnimatedFrameLayerView extends FrameLayout {

    public float animatedFraction;

    public AnimatedFrameLayerView(Context context) {
        super(context);
    }

    /**
     * Stores the fraction before invalidating so the redraw this schedules reads the new progress.
     */
    public static void handleAnimationUpdate(AnimatedFrameLayerView layer, ValueAnimator animator) {
        layer.animatedFraction = animator.getAnimatedFraction();
        layer.invalidate();
    }
}
