/*
 * Hosts the saved refund accounts list: it sets up the toolbar with no logo, a fixed title and a
 * back button, then places SelectAccountFragment in the container with the launching extras.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;

import com.synera.android.R;
import com.synera.android.ui.fragments.SelectAccountFragment;

/**
 * The saved refund accounts (SelectAccountFragment), shown again after an account is added.
 */
public class SelectAccountsActivity extends BaseMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_accounts);
        initToolbar();
        mToolbar.setLogo(null);
        setTitle("Select Account");
        setupActionBarBackButton();
        // Runs only on a first start, because after recreation the fragment manager restores the
        // fragment itself. Missing extras are replaced by an empty Bundle.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, SelectAccountFragment.newInstance(extras != null ? extras : new Bundle()))
                    .commit();
        }
    }
}
