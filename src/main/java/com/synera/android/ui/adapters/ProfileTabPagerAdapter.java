/*
 * Keeps two parallel lists, fragments and tab titles, that share one index per page. Adding or
 * removing a page changes both lists and then notifies the pager. getItemPosition lets a removed
 * page be dropped.
 */
package com.synera.android.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages of titled fragments for the profile, home and offers tab strips.
 */
public class ProfileTabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * mFragmentList and mTabTitlesList must stay the same length, so getItem and getPageTitle
     * agree for every position.
     */
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private final ArrayList<String> mTabTitlesList = new ArrayList<>();

    public ProfileTabPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void addFragment(Fragment fragment, String tabTitle) {
        mFragmentList.add(fragment);
        mTabTitlesList.add(tabTitle);
        notifyDataSetChanged();
    }

    /**
     * Removes the page at position; a position past the end is ignored.
     */
    public void removeFragment(int position) {
        if (position >= 0 && position < mFragmentList.size()) {
            mFragmentList.remove(position);
            mTabTitlesList.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitlesList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment still in the list reports its current index. A removed one reports
        // POSITION_NONE, so the state pager destroys it on notifyDataSetChanged instead of keeping
        // it as unchanged.
        int position = mFragmentList.indexOf(object);
        return position >= 0 ? position : POSITION_NONE;
    }
}
