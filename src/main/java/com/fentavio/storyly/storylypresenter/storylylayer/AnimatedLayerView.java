package com.fentavio.storyly.storylypresenter.storylylayer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A story layer that animates in; when the animation ends it stays shown at its final state.
 */
public class AnimatedLayerView extends FrameLayout {

    public boolean animationEnded;

    public AnimatedLayerView(Context context) {
        super(context);
    }

    /**
     * Marks the end first, then shows the layer even if it was hidden while animating.
     */
    public static void handleAnimationEnd(AnimatedLayerView layer) {
        layer.animationEnded = true;
        layer.setVisibility(View.VISIBLE);
    }
}
