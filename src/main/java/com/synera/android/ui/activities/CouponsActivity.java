/*
 * Shows the coupons fragment under a toolbar with the coupons title and an up arrow that finishes
 * the screen.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;

import com.synera.android.R;
import com.synera.android.ui.fragments.CouponsFragment;

/**
 * "My coupons" from a new_coupons / expiring_coupons push: hosts the CouponsFragment with the
 * push extras (type, coupon_ids) as its arguments.
 */
public class CouponsActivity extends AnimationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_address);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.coupons_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Skipped after recreation so the restored fragment is not replaced.
        if (savedInstanceState == null) {
            // With no extras an empty bundle is passed, so newInstance never gets null arguments;
            // any push extras reach the fragment in the same Bundle.
            Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, CouponsFragment.newInstance(extras))
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
