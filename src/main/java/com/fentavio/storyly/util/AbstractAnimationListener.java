/*
 * Base for view Animation listeners that supplies final no-op start and repeat callbacks, so
 * subclasses implement only onAnimationEnd and cannot override the other two.
 */
package com.fentavio.storyly.util;

import android.view.animation.Animation;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractAnimationListener implements Animation.AnimationListener {
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(@Nullable Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(@Nullable Animation animation) {
    }
}
