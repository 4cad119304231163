/*
 * Follows search from the home screen. The search entry opens SearchResultsActivity, and a
 * submitted query opens ProductListingActivity keyed by "term". Typed text offers suggestions
 * drawn from the home menus' categories. Each screen is built from the intent the previous one
 * started, so the extras carry across as the app passes them.
 */
package com.synera.android.catalogue;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.activities.SearchResultsActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends CatalogueTestBase {

    @Test
    public void homeSearchEntryListsMatchingDesigns() {
        TabbedHomeActivity home = Robolectric.buildActivity(TabbedHomeActivity.class).setup().get();
        home.findViewById(R.id.searchTextView).performClick();
        Intent opened = nextStarted(home);
        assertEquals(SearchResultsActivity.class.getName(), opened.getComponent().getClassName());
        SearchResultsActivity search = Robolectric.buildActivity(SearchResultsActivity.class, opened).setup().get();
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("silk", true);
        Intent next = nextStarted(search);
        assertEquals(ProductListingActivity.class.getName(), next.getComponent().getClassName());
        // Free text reaches the listing with key "term", where category links use "category".
        assertEquals("term", next.getStringExtra("key"));
        assertEquals("silk (3 designs)", ((TextView) listing(next).findViewById(R.id.titleTextView)).getText().toString());
    }

    @Test
    public void typedTextSuggestsTheHomeMenusCategories() {
        TabbedHomeActivity home = Robolectric.buildActivity(TabbedHomeActivity.class).setup().get();
        SharedPreferencesManager prefs = new SharedPreferencesManager(context);
        // The suggestions come from home menus saved in preferences after the home screen loads,
        // so the test waits for them before opening search.
        waitFor(() -> !prefs.getSearchSuggestions("Search Suggestions Menus").isEmpty());
        SearchResultsActivity search = Robolectric.buildActivity(SearchResultsActivity.class,
                new Intent(home, SearchResultsActivity.class)).setup().get();

        ((SearchView) search.findViewById(R.id.searchView)).setQuery("lehen", false);
        // Passing false only types the text without submitting it. The suggestion list is the
        // RecyclerView of the fragment in R.id.container.
        RecyclerView suggestions = search.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.recycler_view);
        // Row 0 echoes the typed text itself, and row 1 is then tapped to open its category.
        assertEquals("lehen", rowText(suggestions, 0, R.id.menuTextView));
        assertEquals(3, suggestions.getAdapter().getItemCount());
        row(suggestions, 1).performClick();
        Intent next = nextStarted(search);
        assertEquals("lehengas", next.getStringExtra("value"));
        // The regex keeps only the number inside "(N designs)", so "X (3 designs)" becomes "3".
        // The check therefore holds whatever name the listing shows.
        assertEquals(3, Integer.parseInt(((TextView) listing(next).findViewById(R.id.titleTextView)).getText().toString().replaceAll(".*\\((\\d+) designs\\)", "$1")));
    }
}
