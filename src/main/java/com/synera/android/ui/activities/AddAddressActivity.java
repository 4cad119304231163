/*
 * Shows the address form fragment under a toolbar titled for adding an address, with an up arrow
 * that closes the screen. When the fragment reports a new address, the activity sets RESULT_OK and
 * finishes.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;

import com.synera.android.R;
import com.synera.android.ui.fragments.AddAddressFragment;

/**
 * Hosts the AddAddressFragment; a saved address returns RESULT_OK to the caller (the saved list is
 * in preferences).
 */
public class AddAddressActivity extends AnimationActivity implements AddAddressFragment.NewAddressListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_address);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.add_address_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // adding another would stack two forms.
        if (savedInstanceState == null) {
            AddAddressFragment fragment = new AddAddressFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    public void newAddressAdded() {
        // The result must be set before finish(), which also plays the slide-out animation from
        // AnimationActivity.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
