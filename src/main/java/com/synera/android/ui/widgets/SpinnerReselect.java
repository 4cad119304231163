/*
 * Spinner whose two setSelection overloads note whether the position is already selected, let the
 * base class apply it, and then call the item-selected listener themselves in that case, because
 * the base spinner reports only a changed selection.
 */
package com.synera.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that reports a selection to its listener even when the same item is picked again.
 */
public class SpinnerReselect extends AppCompatSpinner {

    public SpinnerReselect(Context context) {
        super(context);
    }

    public SpinnerReselect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinnerReselect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Read before the base call, because afterwards the selected position equals position
        // whether it changed or not.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        notifyReselected(sameSelected, position);
    }

    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        notifyReselected(sameSelected, position);
    }

    private void notifyReselected(boolean sameSelected, int position) {
        // The listener gets the view and id that are now selected, as in an ordinary selection
        // callback.
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
