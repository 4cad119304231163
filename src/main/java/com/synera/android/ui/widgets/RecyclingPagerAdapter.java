package com.synera.android.ui.widgets;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;

/**
 * PagerAdapter that hands views of pages that were removed back to getView as convertView, the
 * way a ListAdapter recycles its rows.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * The queue is used as a stack, so the most recently removed view is reused first.
     */
    private final ArrayDeque<View> mScrapViews = new ArrayDeque<>();

    /** Returns the view for position, reusing convertView when it is not null. */
    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // poll gives null when no view is waiting, so getView must then create one.
        View view = getView(position, mScrapViews.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The removed view is kept for the next instantiateItem, whatever position that is for.
        mScrapViews.push(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Kept views may show old data or the wrong layout after a data change, so they are
        // dropped.
        mScrapViews.clear();
        super.notifyDataSetChanged();
    }
}
