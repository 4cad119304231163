/*
 * Keeps parallel lists of fragments and tab titles for a ViewPager. Because getItemPosition always
 * returns POSITION_NONE, each notifyDataSetChanged makes the pager treat every existing page as
 * changed and rebuild it.
 */
package com.synera.android.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class DesignerTabsViewPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<String> mTabTitlesList = new ArrayList<>();

    public DesignerTabsViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Both lists grow together, so one index serves getItem and getPageTitle.
     */
    public void addFragment(Fragment fragment, String tabTitle) {
        mFragmentList.add(fragment);
        mTabTitlesList.add(tabTitle);
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);

    }

    public CharSequence getPageTitle(int position) {
        return mTabTitlesList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
