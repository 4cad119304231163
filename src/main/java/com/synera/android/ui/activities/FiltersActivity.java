package com.synera.android.ui.activities;

/**
 * The filter screen for callers that pass no listing URL ("Filter Url"): it works on the filters
 * it is given and does not ask the server for an updated set.
 */
public class FiltersActivity extends FiltersColumnActivity {

    @Override
    public void loadFilters() {
        // Only a caller that passes FILTER_URL gets a server refresh of the filters.
        if (getIntent().getStringExtra(FILTER_URL) != null) {
            super.loadFilters();
        }
    }
}
