/*
 * Shows the coupon fragment under a toolbar titled for applying a coupon, passing the launching
 * intent's extras to it as arguments. The up arrow closes the screen with AnimationActivity's
 * slide-out.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;

import com.synera.android.R;
import com.synera.android.ui.fragments.ApplyCouponFragment;

/**
 * Hosts the ApplyCouponFragment; the intent extras (currency_symbol) are its arguments. Applying
 * a coupon goes back to the cart, which reloads itself.
 */
public class ApplyCouponActivity extends AnimationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_address);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.apply_coupon_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Skipped on recreation, when the restored fragment is already in the container.
        if (savedInstanceState == null) {
            ApplyCouponFragment fragment = new ApplyCouponFragment();
            fragment.setArguments(getIntent().getExtras());
            // Registered under ApplyCouponFragment.TAG so the fragment can be found again with
            // findFragmentByTag.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, ApplyCouponFragment.TAG)
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
