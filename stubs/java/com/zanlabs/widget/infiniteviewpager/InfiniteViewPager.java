// Stand-in for InfiniteViewPager: a ViewPager; the app never starts its auto-scroll, only stops it.
package com.zanlabs.widget.infiniteviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class InfiniteViewPager extends ViewPager {
    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The library's pager stops its auto-scroll here; this does nothing.
     */
    public void stopAutoScroll() {
    }
}
