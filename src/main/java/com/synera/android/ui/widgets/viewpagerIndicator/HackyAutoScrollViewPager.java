/*
 * ViewPager subclass that runs both touch entry points inside a try block. On an
 * IllegalArgumentException, the event is reported as neither intercepted nor handled.
 */
package com.synera.android.ui.widgets.viewpagerIndicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.synera.android.ui.widgets.AutoScrollViewPager;

/**
 * AutoScrollViewPager that swallows the IllegalArgumentException ViewPager can throw on a
 * multi-touch ("pointerIndex out of range").
 */
public class HackyAutoScrollViewPager extends AutoScrollViewPager {

    public HackyAutoScrollViewPager(Context context) {
        super(context);
    }

    public HackyAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the event to the children.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false marks the event as not consumed.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
