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
        setContentView(R.layout.activity_order_container);
        initToolbar();
        mToolbar.setLogo(null);
        setTitle("Your Order");
        setupActionBarBackButton();
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, OrdersNotificationsFragment.newInstance(extras != null ? extras : new Bundle()))
                    .commit();
        }
    }
}
