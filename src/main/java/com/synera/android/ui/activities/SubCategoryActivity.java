/*
 * Opens the sub-category screen with the launching extras, or an empty Bundle if there are none.
 * The extras give the toolbar title, which defaults to empty, and are passed whole to
 * SubCategoryFragment.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;

import com.synera.android.R;
import com.synera.android.ui.fragments.SubCategoryFragment;

/**
 * Sub-category landing (SubCategoryFragment) of the extras' key and value.
 */
public class SubCategoryActivity extends BaseMenuActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // The fragment is handed over as a supplier rather than built here, so showFragmentScreen
        // controls when it is created.
        showFragmentScreen(R.layout.activity_catalogue_container, bundle.getString("title", ""), savedInstanceState,
                () -> SubCategoryFragment.newInstance(bundle));
    }
}
