/*
 * Changes how an app bar treats a fling that starts in a RecyclerView. The fling counts as
 * consumed unless it is downward while the list sits at its very top. Only that case reaches the
 * base behavior as unconsumed.
 */
package com.synera.android.ui.widgets.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class FlingBehavior extends AppBarLayout.Behavior {
    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        if (target instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) target;
            // For example, a velocityY of -3000 with a scroll offset of 0 gives false, while any
            // positive velocity or an offset of 1 gives true.
            consumed = velocityY > 0 || recyclerView.computeVerticalScrollOffset() > 0;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

}
