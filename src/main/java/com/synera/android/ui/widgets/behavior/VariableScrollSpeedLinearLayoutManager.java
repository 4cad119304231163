/*
 * A LinearLayoutManager whose smooth scrolls run at the normal speed scaled by a fixed factor.
 * Each smoothScrollToPosition call builds a fresh LinearSmoothScroller that divides its time per
 * pixel by that factor.
 */
package com.synera.android.ui.widgets.behavior;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class VariableScrollSpeedLinearLayoutManager extends LinearLayoutManager {
    /**
     * Stays 1 (normal speed) with the one-argument constructor.
     */
    private float factor = 1f;
    public VariableScrollSpeedLinearLayoutManager(Context context) {
        super(context);
    }

    public VariableScrollSpeedLinearLayoutManager(Context context, float factor) {
        super(context);
        this.factor = factor;
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Dividing the time per pixel raises the speed. A factor of 2 halves the time and
                // doubles the speed, and 0.5 halves the speed.
                return super.calculateSpeedPerPixel(displayMetrics) / factor;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to this layout manager so the scroller knows in which direction the
                // target lies.
                return VariableScrollSpeedLinearLayoutManager.this
                        .computeScrollVectorForPosition(targetPosition);
            }
        };
        smothScroller.setTargetPosition(position);
        startSmoothScroll(smothScroller);
    }
}
