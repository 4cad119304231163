/*
 * Builds the "My Orders" screen as a ViewPager of four order and return tabs joined to a
 * TabLayout. The order in which fragments are added sets the tab indexes, so TAB_PENDING_RETURNS
 * must match the third addFragment call. The "target" extra is read both at creation and on each
 * new intent, and the intent is replaced first so later getIntent calls see the newest one. A
 * static screen name, set from outside, is what tagOrderScreen reports to EventManager.
 */
package com.synera.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synera.android.R;
import com.synera.android.managers.EventManager;
import com.synera.android.ui.adapters.ProfileTabPagerAdapter;
import com.synera.android.ui.fragments.CancelledOrdersFragment;
import com.synera.android.ui.fragments.CompletedReturnsFragment;
import com.synera.android.ui.fragments.ConfirmedOrdersFragment;
import com.synera.android.ui.fragments.PendingReturnsFragment;

/**
 * My orders: tabs of confirmed and cancelled orders and of pending and completed returns. The
 * "target" extra "pending_returns" opens the pending returns tab (also on a new intent).
 */
public class OrdersActivity extends BaseMenuActivity {

    /**
     * Index of the "Pending Returns" tab: the tabs are added as 0 Confirmed, 1 Cancelled, 2
     * Pending Returns, 3 Completed Returns.
     */
    public static final int TAB_PENDING_RETURNS = 2;
    /**
     * Static and shared by every instance; it keeps its last value until setSetCurrentScreen is
     * called again.
     */
    private static String sCurrentScreen = "Orders Screen";
    private ViewPager mViewPager;

    public static void setSetCurrentScreen(String screen) {
        sCurrentScreen = screen;
    }

    public static void tagOrderScreen() {
        EventManager.tagScreenVisitEvent(sCurrentScreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        initToolbar();
        mToolbar.setLogo(null);
        setTitle("My Orders");
        setupActionBarBackButton();

        OrdersPagerAdapter adapter = new OrdersPagerAdapter();
        adapter.addFragment(ConfirmedOrdersFragment.newInstance(), "Confirmed");
        adapter.addFragment(CancelledOrdersFragment.newInstance(), "Cancelled");
        adapter.addFragment(PendingReturnsFragment.newInstance(), "Pending Returns");
        adapter.addFragment(CompletedReturnsFragment.newInstance(), "Completed Returns");
        mViewPager = findViewById(R.id.ordersViewPager);
        // The limit equals the tab count (4), so every tab stays alive once created and switching
        // tabs does not rebuild any of them.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mViewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.ordersTabLayout)).setupWithViewPager(mViewPager);
        // Runs after the adapter is set, because showTarget moves the pager to a tab and needs the
        // pages to exist.
        showTarget(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent consistent with the target just shown.
        setIntent(intent);
        showTarget(intent);
    }

    private void showTarget(Intent intent) {
        // A missing extra gives null, and equalsIgnoreCase(null) is false, so the default first
        // tab stays selected; "PENDING_RETURNS" matches as well.
        if ("pending_returns".equalsIgnoreCase(intent.getStringExtra("target"))) {
            // Passing false jumps straight to the tab with no scroll animation.
            mViewPager.setCurrentItem(TAB_PENDING_RETURNS, false);
        }
    }

    /**
     * The tabs load in setUserVisibleHint(true) and need their host for it, so a page is made the
     * primary one only once its fragment is added (after the pager's transaction is committed).
     */
    private class OrdersPagerAdapter extends ProfileTabPagerAdapter {
        /**
         * The page whose primary call was put off; non-null only between a deferred setPrimaryItem
         * and the next finishUpdate.
         */
        private Object mPendingPrimary;
        /**
         * Position that belongs to mPendingPrimary; it is read only while mPendingPrimary is
         * non-null.
         */
        private int mPendingPosition;

        OrdersPagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // A fragment not yet added is remembered instead, and a later deferred call replaces
            // an earlier one, so only the newest page becomes primary.
            if (((Fragment) object).isAdded()) {
                super.setPrimaryItem(container, position, object);
            } else {
                mPendingPrimary = object;
                mPendingPosition = position;
            }
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // The superclass commits the pager's fragment transaction here, so the pending
            // fragment is added by the time the next lines run.
            super.finishUpdate(container);
            if (mPendingPrimary != null) {
                Object primary = mPendingPrimary;
                // Cleared before calling super so that the same page is not made primary a second
                // time on the next finishUpdate.
                mPendingPrimary = null;
                super.setPrimaryItem(container, mPendingPosition, primary);
            }
        }
    }
}
