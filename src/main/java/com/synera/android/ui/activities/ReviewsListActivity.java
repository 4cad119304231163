/*
 * Hosts a ReviewsListFragment in R.id.fragment_container and passes it the launching intent's
 * extras as arguments. The options menu only sets up the action bar back button.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synera.android.R;
import com.synera.android.ui.fragments.ReviewsListFragment;

public class ReviewsListActivity extends BaseMenuActivity {

    public static int REQUEST_CODE = 888;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratings_list);
        initToolbar();
        showRatingsListFragment();
    }

    /**
     * Returns true without inflating a menu, so the action bar shows only the back button set up
     * here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setupActionBarBackButton();
        return true;
    }

    private void showRatingsListFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment reviewsListFragment = new ReviewsListFragment();

        // The fragment gets the intent's extras unchanged, or null if there are none.
        reviewsListFragment.setArguments(getIntent().getExtras());
        fragmentTransaction.replace(R.id.fragment_container, reviewsListFragment);
        fragmentTransaction.commit();
    }
}
