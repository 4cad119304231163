/*
 * A main-thread Handler posts one runnable that advances the page and reposts itself after the
 * interval while mAutoScroll is set. Start and stop set that flag and schedule or drop the pending
 * post, and touches, attach and detach drive the same calls. At construction, ViewPager's private
 * scroller is swapped through reflection for one whose durations can be stretched. The runnable
 * uses that stretch only for its own page change.
 */
package com.synera.android.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager that moves to the next page every interval milliseconds once startAutoScroll is
 * called. A touch pauses the scrolling; it resumes when the finger is lifted. With cycle on, the
 * last page is followed by the first.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int DEFAULT_INTERVAL = 1500;

    private long mInterval = DEFAULT_INTERVAL;
    private boolean mCycle = true;
    private boolean mAutoScroll;
    /**
     * Set only when a touch paused a running auto scroll, so lifting the finger resumes it without
     * starting scrolling that was never on.
     */
    private boolean mStoppedByTouch;
    private double mAutoScrollFactor = 1.0;
    private FactorScroller mScroller;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The factor is raised only around scrollOnce and reset to 1.0 after, so user swipes and other
     * setCurrentItem calls keep normal speed.
     */
    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mScroller != null) {
                mScroller.factor = mAutoScrollFactor;
            }
            scrollOnce();
            if (mScroller != null) {
                mScroller.factor = 1.0;
            }
            sendScroll(mInterval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        initScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public void startAutoScroll() {
        // The first automatic change comes one full interval after starting.
        startAutoScroll((int) mInterval);
    }

    public void startAutoScroll(int delayTimeInMills) {
        mAutoScroll = true;
        // The flag must be set first, because sendScroll posts only while it is true.
        sendScroll(delayTimeInMills);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        mHandler.removeCallbacks(mScrollRunnable);
    }

    public void setInterval(long interval) {
        mInterval = interval;
    }

    public long getInterval() {
        return mInterval;
    }

    public void setCycle(boolean cycle) {
        mCycle = cycle;
    }

    public boolean isCycle() {
        return mCycle;
    }

    /** Stretches the duration of the automatic page change by this factor. */
    public void setAutoScrollDurationFactor(double factor) {
        mAutoScrollFactor = factor;
    }

    /**
     * Removing before posting keeps at most one pending runnable, so repeated starts or a
     * re-attach do not stack extra scrolls. With the flag off it only cancels.
     */
    private void sendScroll(long delay) {
        mHandler.removeCallbacks(mScrollRunnable);
        if (mAutoScroll) {
            mHandler.postDelayed(mScrollRunnable, delay);
        }
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count;
        // With no adapter or a single page nothing moves, but the runnable still reposts, so pages
        // added later start scrolling.
        if (adapter == null || (count = adapter.getCount()) <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // For example, with count 3 on item 2, next is 3, so with cycle it jumps to 0 without
        // animation instead of sliding back across every page. Without cycle it stays put and
        // checks again each interval.
        if (next >= count) {
            if (mCycle) {
                setCurrentItem(0, false);
            }
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Handled in dispatchTouchEvent so the pause happens even when a child view consumes the
        // touch.
        if (action == MotionEvent.ACTION_DOWN && mAutoScroll) {
            mStoppedByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mStoppedByTouch) {
            mStoppedByTouch = false;
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending post while detached; mAutoScroll is kept, so onAttachedToWindow
        // schedules it again.
        mHandler.removeCallbacks(mScrollRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        sendScroll(mInterval);
    }

    /**
     * Reads ViewPager's private fields; if any step fails, mScroller stays null, pages change at
     * default speed and the duration factor is ignored.
     */
    private void initScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // Reuses ViewPager's own interpolator so the motion curve matches a normal page
            // change.
            mScroller = new FactorScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, mScroller);
        } catch (ReflectiveOperationException | RuntimeException e) {
            mScroller = null;
        }
    }

    /** Scroller whose scroll durations are multiplied by factor. */
    private static class FactorScroller extends Scroller {
        double factor = 1.0;

        FactorScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // For example, a 600 ms scroll with factor 2.0 runs 1200 ms; the product is truncated
            // to int.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
