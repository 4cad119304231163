package com.synera.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose groups can be opened and closed with a short fade of the child rows.
 * Its adapter must extend {@link AnimatedExpandableListAdapter}.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    /**
     * Fade length in milliseconds.
     */
    private static final long ANIMATION_DURATION = 300;

    private AnimatedExpandableListAdapter mAdapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only this overload records the adapter. An adapter passed through the base
     * ExpandableListAdapter type leaves mAdapter null, and its groups then expand without fading.
     */
    public void setAdapter(AnimatedExpandableListAdapter adapter) {
        mAdapter = adapter;
        super.setAdapter(adapter);
    }

    /** Expands the group; its rows fade in as they are first drawn. */
    public boolean expandGroupWithAnimation(int groupPos) {
        if (mAdapter != null) {
            // This is marked before expandGroup, so the child rows drawn by the resulting layout
            // see it.
            mAdapter.mAnimatedGroup = groupPos;
        }
        return expandGroup(groupPos);
    }

    /** Collapses the group. A negative position (no group opened yet) does nothing. */
    public boolean collapseGroupWithAnimation(int groupPos) {
        if (groupPos < 0) {
            return false;
        }
        return collapseGroup(groupPos);
    }

    /**
     * Adapter for {@link AnimatedExpandableListView}: subclasses give their child rows through
     * getRealChildView and getRealChildrenCount.
     */
    public abstract static class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        /**
         * -1 means no group is fading in.
         */
        private int mAnimatedGroup = -1;

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            // Only the rows of the marked group fade. The mark is cleared once its last child has
            // been handed out, so later rebinding while scrolling shows rows without fading.
            if (groupPosition == mAnimatedGroup) {
                AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
                fadeIn.setDuration(ANIMATION_DURATION);
                view.startAnimation(fadeIn);
                if (isLastChild) {
                    mAnimatedGroup = -1;
                }
            }
            return view;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
