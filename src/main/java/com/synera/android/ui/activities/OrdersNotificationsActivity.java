package com.synera.android.ui.activities;

import android.os.Bundle;

import com.synera.android.R;
import com.synera.android.ui.fragments.OrdersNotificationsFragment;

/**
 * An order dispatched / delivered push (types "OrderDispatched", "Rate&Review"): the push extras,
 * with the order JSON under "response", go to OrdersNotificationsFragment.
 */
public class OrdersNotificationsActivity extends BaseMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        showFragmentScreen(R.layout.activity_order_container, "Your Order", savedInstanceState,
                () -> OrdersNotificationsFragment.newInstance(extras != null ? extras : new Bundle()));
    }
}
