package com.synera.android.ui.activities;

import android.os.Bundle;

import com.synera.android.R;
import com.synera.android.ui.fragments.OffersFragment;

/**
 * The offers list (OffersFragment); the extras are its arguments.
 */
public class OffersActivity extends BaseMenuActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalogue_container);
        initToolbar();
        setupActionBarBackButton();
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        setTitle(bundle.getString("title", "Offers"));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, OffersFragment.newInstance(bundle)).commit();
        }
    }
}
