/*
 * Records where a gesture went down and, on each move, compares the horizontal and vertical
 * distance from that point. When horizontal is larger it declines to intercept, leaving the event
 * to the child; otherwise NestedScrollView's own interception decides.
 */
package com.synera.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that intercepts only vertical drags, so horizontal children (image pagers,
 * sliders) keep their swipes.
 */
public class CustomNestedScrollView extends NestedScrollView {

    private float mDownX;
    private float mDownY;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the down point, not the previous move, and a tie
                // counts as vertical. For example, down at (0,0) then move to (30,10) is left to
                // the child.
                if (Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
