package com.synera.android.ui.widgets.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.synera.android.R;

public class ScrollingSortFilterBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {

    private int toolbarHeight;
    View layout;

    public ScrollingSortFilterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once at construction; later theme changes are not picked up.
        toolbarHeight = getToolbarHeight(context);
    }

    public static int getToolbarHeight(Context context) {
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                new int[]{R.attr.actionBarSize});
        // Falls back to zero when the attribute is absent, which would make the division below
        // produce infinity or NaN.
        int toolbarHeight = (int) styledAttributes.getDimension(0, 0);
        // The typed array must be recycled after reading.
        styledAttributes.recycle();

        return toolbarHeight;
    }

    public void setLayout(View layout) {
        this.layout = layout;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        // Also depends on any AppBarLayout, so changes in the app bar drive this layout.
        return super.layoutDependsOn(parent, child, dependency) || dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        boolean didChange = super.onDependentViewChanged(parent, child, dependency);


        if (dependency instanceof AppBarLayout) {
            // Starts from the bottom margin so the slide covers the gap below the layout too.
            int totalHeight = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).bottomMargin;

            // add the height of the third child (or of the whole layout when it has none) to the margin

            totalHeight += (child.getChildAt(2) != null && child.getChildAt(2).getHeight() != 0 ? child.getChildAt(2).getHeight() : child.getHeight());

            // how far the app bar has moved, as a fraction of the toolbar height
            float percentageY = dependency.getY() / (float) toolbarHeight;

            // apply that fraction to the total height so the layout slides off the bottom

            child.setTranslationY(-totalHeight * percentageY);
        }

        // Only the base result is returned even though the translation changed.
        return didChange;

    }
}
