/*
 * Shows the products of an order by adding ProductsListFragment, with the intent's extras as its
 * arguments, under a "Products" toolbar with a back button.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;

import com.synera.android.R;
import com.synera.android.ui.fragments.ProductsListFragment;

/**
 * The products of an order ("Products List" extra), listed by ProductsListFragment.
 */
public class ProductsListActivity extends BaseMenuActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_list);
        initToolbar();
        setupActionBarBackButton();
        setTitle("Products");
        // After recreation the fragment manager already holds the fragment, so a new one is added
        // only on the first creation.
        if (savedInstanceState == null) {
            ProductsListFragment fragment = new ProductsListFragment();
            // The extras are passed as they are, so the fragment sees exactly what the caller put
            // in the intent.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
