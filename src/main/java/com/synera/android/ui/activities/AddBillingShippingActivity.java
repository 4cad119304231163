package com.synera.android.ui.activities;

import android.content.Intent;

/**
 * First address of a checkout: once saved, an order started with "PRODUCT_DETAILS" goes on to the
 * payment screen; otherwise the caller gets RESULT_OK.
 */
public class AddBillingShippingActivity extends AddAddressActivity {

    @Override
    public void newAddressAdded() {
        String productDetails = getIntent().getStringExtra("PRODUCT_DETAILS");
        if (productDetails != null) {
            // The payment screen is started before this screen closes, so it opens on top of the
            // caller.
            startActivity(new Intent(this, PaymentActivity.class).putExtra("PRODUCT_DETAILS", productDetails));
        }
        // The caller still gets RESULT_OK and this screen closes.
        super.newAddressAdded();
    }
}
