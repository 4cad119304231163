/*
 * Opens the add-account fragment in the order container layout, which drops the toolbar logo, with
 * the title "Add Account" and a back button.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;

import com.synera.android.R;
import com.synera.android.ui.fragments.AddNewAccountFragment;

/**
 * Adds a refund bank account (AddNewAccountFragment).
 */
public class AddNewAccountActivity extends BaseMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragmentScreen(R.layout.activity_order_container, "Add Account", savedInstanceState, AddNewAccountFragment::newInstance);
    }
}
