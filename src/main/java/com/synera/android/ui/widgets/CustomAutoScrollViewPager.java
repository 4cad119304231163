package com.synera.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * AutoScrollViewPager for feed rows: it keeps the drag to itself once a horizontal swipe starts,
 * so the list around it does not take the gesture.
 */
public class CustomAutoScrollViewPager extends AutoScrollViewPager {

    public CustomAutoScrollViewPager(Context context) {
        super(context);
    }

    public CustomAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float mDownX;
    private float mDownY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down point is taken here because intercept sees ACTION_DOWN even when a child then
        // handles it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Once the drag is more horizontal than vertical since the down point, the parent stops
        // intercepting. The parent clears this request at the next ACTION_DOWN.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getParent() != null
                && Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }
}
