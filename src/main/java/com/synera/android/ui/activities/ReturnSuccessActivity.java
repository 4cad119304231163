/*
 * Shows the confirmation after a return request by adding ReturnSuccessFragment with the intent's
 * extras under a "Return Requested" toolbar. Unlike the other order screens, it sets up no action
 * bar back button.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;

import com.synera.android.R;
import com.synera.android.ui.fragments.ReturnSuccessFragment;

/**
 * After a return request: ReturnSuccessFragment with the "Return Success" extra (a ReturnSuccess).
 */
public class ReturnSuccessActivity extends BaseMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_container);
        initToolbar();
        mToolbar.setLogo(null);
        setTitle("Return Requested");
        // The fragment is added only on the first creation; after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            ReturnSuccessFragment fragment = new ReturnSuccessFragment();
            Bundle extras = getIntent().getExtras();
            // With no extras the fragment gets an empty bundle instead of null.
            fragment.setArguments(extras != null ? extras : new Bundle());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
