/*
 * Pads the bottom of a scrolling view that sits under an AppBarLayout so the padding equals the
 * part of the app bar's scroll range still on screen. Each time the app bar moves, the base
 * behavior positions the child first. The padding is then recomputed and applied only when it
 * differs from the current value.
 */
package com.synera.android.ui.widgets.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Keeps the scrolling view's bottom padding in sync with the visible part of the app bar.
 */
public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
        super();
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        int scrollRange = appBarLayout.getTotalScrollRange();
        // The app bar's top runs from 0 when it is fully shown to minus the scroll range when it
        // is collapsed. With a range of 200 and a top of -50, the padding is 150, and it falls to
        // 0 once the bar is collapsed.
        int bottomPadding = scrollRange + appBarLayout.getTop();
        return bottomPadding;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }
        final boolean boo = super.onDependentViewChanged(parent, child, dependency);
        final int bottomPadding = calculateBottomPadding(appBarLayout);
        final boolean paddingChanged = bottomPadding != child.getPaddingBottom();
        if (paddingChanged) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), bottomPadding);
            child.requestLayout();
        }
        // Reports a change when either the base behavior or the new padding altered the child.
        return paddingChanged || boo;
    }
}
