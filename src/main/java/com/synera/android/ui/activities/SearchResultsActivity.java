/*
 * Runs search from a SearchView built in code and placed in the toolbar. Each text change is sent
 * to SearchResultsFragment, and the recently viewed fragment's section is shown only while the box
 * is blank. Submitting hands the trimmed text to the results fragment as a "term" selection. The
 * two fragments are held in fields because the query callbacks call into them directly.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.synera.android.R;
import com.synera.android.ui.fragments.SearchRecentProductFragment;
import com.synera.android.ui.fragments.SearchResultsFragment;

/**
 * Search: a search box in the toolbar, the recently viewed strip while the box is empty and the
 * suggestions for what is typed. Submitting searches the typed text.
 */
public class SearchResultsActivity extends BaseMenuActivity implements SearchView.OnQueryTextListener {

    private SearchResultsFragment mSearchResultsFragment;
    private SearchRecentProductFragment mSearchRecentProductFragment;
    private SearchView mSearchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initToolbar();
        mToolbar.setLogo(null);
        setupActionBarBackButton();
        setTitle("");
        // The action bar's themed context gives the SearchView the toolbar's styling.
        mSearchView = new SearchView(getSupportActionBar().getThemedContext());
        mSearchView.setId(R.id.searchView);
        mSearchView.setQueryHint("Search for products");
        // Not iconified means the box opens already expanded and ready for typing.
        mSearchView.setIconified(false);
        mSearchView.setOnQueryTextListener(this);
        // MATCH_PARENT lets the search box take the toolbar's whole width.
        mToolbar.addView(mSearchView, new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT));
        mSearchResultsFragment = SearchResultsFragment.newInstance(getIntent().getExtras());
        mSearchRecentProductFragment = SearchRecentProductFragment.newInstance();
        // The recently viewed fragment gets the intent's extras as its arguments, the same as the
        // results fragment.
        mSearchRecentProductFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, mSearchResultsFragment)
                .replace(R.id.searchRecentProductContainer, mSearchRecentProductFragment)
                .commit();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Blank or null text is ignored, yet true is still returned so the SearchView takes no
        // default action.
        if (query == null || query.trim().isEmpty()) {
            return true;
        }
        // The query is trimmed and passed as both the label and the value, so "  shoes " is sent
        // as "shoes", "term", "shoes".
        mSearchResultsFragment.onSearchResultClicked(query.trim(), "term", query.trim());
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every change, including an empty one, goes to the results fragment before the recent
        // section check.
        mSearchResultsFragment.search(newText);
        // The recently viewed fragment may not have built its view yet, so its section is left
        // alone until the view exists.
        if (mSearchRecentProductFragment.getView() == null) {
            return true;
        }
        // Text made only of spaces counts as empty and brings the recently viewed section back.
        if (newText == null || newText.trim().isEmpty()) {
            mSearchRecentProductFragment.showRecentSection();
        } else {
            mSearchRecentProductFragment.hideRecentSection();
        }
        return true;
    }
}
