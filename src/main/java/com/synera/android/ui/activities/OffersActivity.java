/*
 * Shows the offers list inside the catalogue container, passing the intent's extras to
 * OffersFragment as they are, or an empty bundle when there are none.
 */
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
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // The toolbar title comes from the "title" extra and falls back to "Offers" when it is
        // absent.
        showFragmentScreen(R.layout.activity_catalogue_container, bundle.getString("title", "Offers"), savedInstanceState,
                () -> OffersFragment.newInstance(bundle));
    }
}
