package com.synera.android.ui.activities;

import android.animation.ValueAnimator;

import com.synera.android.ui.adapters.ProductDetailsAdapter;
import com.synera.android.ui.adapters.SearchResultsAdapter;

/**
 * Animator update listener shared by several screens.
 *
 * <p>The {@link #selector} int maps to:</p>
 * <ul>
 *   <li>0 — {@link TabbedHomeActivity#onPageSelectedAnimatorUpdateSecond}</li>
 *   <li>1 — {@link com.synera.android.ui.adapters.ProductDetailsAdapter#onValueAnimatorUpdate}</li>
 *   <li>any other — {@link com.synera.android.ui.adapters.SearchResultsAdapter#applyAnimatedValue}</li>
 * </ul>
 */
public final class MultiAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Its type depends on selector: activity for 0, ProductDetailsAdapter for 1, a boxed Integer
     * otherwise.
     */
    public final Object target;
    public final int selector;

    public MultiAnimationListener(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Selectors past 1 all reach the SearchResultsAdapter handler, which casts target to
        // Integer.
        switch (selector) {
            case 0: TabbedHomeActivity.onPageSelectedAnimatorUpdateSecond((TabbedHomeActivity) target, animation); return;
            case 1: ProductDetailsAdapter.onValueAnimatorUpdate((ProductDetailsAdapter) target, animation); return;
            default: SearchResultsAdapter.applyAnimatedValue((Integer) target, animation); return;
        }
    }
}
