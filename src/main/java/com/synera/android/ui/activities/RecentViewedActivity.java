/*
 * Shows a product list fragment under a toolbar titled "Recents". onCreate sets the layout and
 * configures the toolbar with no logo and an up arrow. showFragment then packs four string
 * arguments into a bundle and swaps a new fragment into the layout's container.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synera.android.R;
import com.synera.android.ui.fragments.userProfileFragments.RecentProductFragment;

public class RecentViewedActivity extends BaseMenuActivity {

    RecentProductFragment mRecentProductFragment;
    RelativeLayout mRecentViewActivityRL;
    private void showFragment() {
        Bundle bundle = new Bundle();
        // These four strings are the fragment's only arguments, and Source names this screen as
        // the caller.
        bundle.putString("title", "Trending");
        bundle.putString("key", "collection");
        bundle.putString("value", "trending");
        bundle.putString("Source", "RecentActivity");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        mRecentProductFragment = RecentProductFragment.newInstance(bundle);
        fragmentTransaction.replace(R.id.recentViewActivityRL, mRecentProductFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_viewed);
        mRecentViewActivityRL = findViewById(R.id.recentViewActivityRL);
        initToolbar();
        mToolbar.setLogo(null);
        setTitle("Recents");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs after setContentView because the replace targets a container view that must already
        // exist in this layout.
        showFragment();
    }

}
