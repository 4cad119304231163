/*
 * Feeds each animation frame to a layout chosen by an integer code. Code 0 hands the animator to
 * AnimatedFrameLayerView's static update handler, and any other code treats the layout as a
 * ClippableRoundedCornerLayout and applies the animated value as its corner radii.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class LayerAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // selects which layout type handles the update
    public final int type;
    public final FrameLayout layout;

    public LayerAnimatorUpdateListener(FrameLayout frameLayout, int i) {
        this.type = i;
        this.layout = frameLayout;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                AnimatedFrameLayerView.handleAnimationUpdate((AnimatedFrameLayerView) this.layout, valueAnimator);
                return;
            // The animated value must be a float[] of radii here, or the cast throws
            // ClassCastException.
            default:
                ((ClippableRoundedCornerLayout) this.layout).updateCornerRadii((float[]) valueAnimator.getAnimatedValue());
                return;
        }
    }
}
