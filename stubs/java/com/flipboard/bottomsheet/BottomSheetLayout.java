// Stand-in for flipboard BottomSheet: a frame whose extra children (the sheets) sit at its bottom edge.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Later children are pinned to the bottom, without the library's dragging or dimming.
 */
public class BottomSheetLayout extends FrameLayout {
    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (getChildCount() > 0) {
            LayoutParams sheet = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            super.addView(child, index, sheet);
        } else {
            super.addView(child, index, params);
        }
    }
}
