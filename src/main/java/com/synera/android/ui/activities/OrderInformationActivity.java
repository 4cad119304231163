/*
 * Shows one order's details by handing the intent's extras to a new OrderInformationFragment
 * inside the order container, under the fixed title "Order Details".
 */
package com.synera.android.ui.activities;

import android.os.Bundle;

import com.synera.android.R;
import com.synera.android.ui.fragments.OrderInformationFragment;

/**
 * Order detail: OrderInformationFragment with the intent's extras ("orderNumber" or
 * "order_number", "orderId", "Orders" JSON, "source").
 */
public class OrderInformationActivity extends BaseMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragmentScreen(R.layout.activity_order_container, "Order Details", savedInstanceState, () -> {
            OrderInformationFragment fragment = new OrderInformationFragment();
            Bundle extras = getIntent().getExtras();
            // With no extras the fragment gets an empty bundle rather than null arguments.
            fragment.setArguments(extras != null ? extras : new Bundle());
            return fragment;
        });
    }
}
