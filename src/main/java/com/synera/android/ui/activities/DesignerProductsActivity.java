/*
 * Hosts a DesignerProductsFragment under a toolbar with a back button, passing the launch intent's
 * extras unchanged to DesignerProductsFragment.newInstance.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synera.android.R;
import com.synera.android.ui.fragments.DesignerProductsFragment;

public class DesignerProductsActivity extends BaseMenuActivity {

    private void showFragment() {
        Bundle bundle = getIntent().getExtras();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, DesignerProductsFragment.newInstance(bundle));
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designer_products);
        initToolbar();
        setupActionBarBackButton();
        // Runs after the toolbar setup and replaces the contents of R.id.container with a new
        // fragment on every creation, including recreation.
        showFragment();
    }

}
