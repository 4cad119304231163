package com.synera.android.ui.activities;

import android.os.Bundle;

import com.synera.android.R;
import com.synera.android.ui.fragments.HomeFragment;
import com.synera.android.ui.fragments.HomeLongScrollFragment;

/**
 * A home tab opened as a page of its own: the boards of the tab whose id is the extra "value".
 */
public class NestedLandingActivity extends BaseMenuActivity implements HomeFragment.FragmentLoader {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, the title is "" and a null tab id is passed on.
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        String title = bundle.getString("title", "");
        showFragmentScreen(R.layout.activity_catalogue_container, title, savedInstanceState,
                () -> HomeLongScrollFragment.newInstance(bundle.getString("value"), title));
    }

    @Override
    public void onFragmentLoaded() {
    }
}
