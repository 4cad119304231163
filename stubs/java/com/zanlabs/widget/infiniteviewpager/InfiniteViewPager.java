// Stand-in for InfiniteViewPager: a ViewPager that can auto-advance (auto-scroll is stopped by the app).
package com.zanlabs.widget.infiniteviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class InfiniteViewPager extends ViewPager {
    private static final long INTERVAL_MS = 3000L;
    private boolean mAutoScroll;
    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            if (!mAutoScroll || getAdapter() == null || getAdapter().getCount() == 0) return;
            setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            postDelayed(this, INTERVAL_MS);
        }
    };

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        stopAutoScroll();
        mAutoScroll = true;
        postDelayed(mAdvance, INTERVAL_MS);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        removeCallbacks(mAdvance);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
