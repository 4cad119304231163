/*
 * Hosts WeeklyHotSellingProductsFragment in the container view, passing the launching intent's
 * extras straight to its newInstance. The toolbar has a back button and the title "Hot Selling!".
 */
package com.synera.android.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synera.android.R;
import com.synera.android.ui.fragments.WeeklyHotSellingProductsFragment;

public class WeeklyHotSellingProductsActivity extends BaseMenuActivity {

    /**
     * replace removes any fragment already in the container, including one restored after the
     * activity is recreated, so only the new instance is shown.
     */
    private void showFragment() {

        Bundle bundle = getIntent().getExtras();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, WeeklyHotSellingProductsFragment.newInstance(bundle));
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_hot_selling_products);
        initToolbar();
        setupActionBarBackButton();
        showFragment();
        setTitle("Hot Selling!");
    }
}
