/*
 * Forwards each animator frame to TabbedHomeActivity.onCreateStatusBarAnimatorUpdate when the
 * selector is 0, and to SearchResultsAdapter.updateFromAnimator for any other value.
 */
package com.synera.android.ui.activities;

import android.animation.ValueAnimator;

import com.synera.android.ui.adapters.SearchResultsAdapter;

/**
 * Animator update listener; the selector picks the handler that receives each update.
 */
public final class TabbedHomeAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    public final int selector;

    public TabbedHomeAnimationListener(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (selector) {
            case 0: TabbedHomeActivity.onCreateStatusBarAnimatorUpdate((TabbedHomeActivity) target, animation); return;
            // Here the target is an Integer rather than a screen object, so a boxed int must be
            // passed to the constructor.
            default: SearchResultsAdapter.updateFromAnimator((Integer) target, animation); return;
        }
    }
}
