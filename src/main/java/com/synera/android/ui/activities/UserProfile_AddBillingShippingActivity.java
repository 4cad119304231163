package com.synera.android.ui.activities;

import android.content.Intent;

/**
 * First address from My Account: once saved, the account's address list opens.
 */
public class UserProfile_AddBillingShippingActivity extends AddAddressActivity {

    @Override
    public void newAddressAdded() {
        // The address list opens before the parent handles the saved address.
        startActivity(new Intent(this, UserProfile_ViewAddressActivity.class));
        super.newAddressAdded();
    }
}
