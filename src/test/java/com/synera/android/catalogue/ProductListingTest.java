/*
 * Drives ProductListingActivity against the server's category data. One test checks the title and
 * first row of a four-design listing. Another checks paging as the list is scrolled to its end.
 * The others cover the snackbar for a search with no results, whose action closes the screen, and
 * the no-connection view, whose retry reloads once the server is back. Each test reads rows by
 * position from the RecyclerView.
 */
package com.synera.android.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.ui.activities.ProductListingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import standin.SearchRoutes;
import standin.StandInServer;

public class ProductListingTest extends CatalogueTestBase {

    @Test
    public void listingShowsTheCategoryDesigns() {
        ProductListingActivity activity = listing(listingIntent("Sarees", "category", "sarees"));
        assertEquals("Sarees (4 designs)", ((TextView) activity.findViewById(R.id.titleTextView)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view_list);
        assertEquals("Red Banarasi Silk Saree", rowText(list, 0, R.id.searchResultTextView));
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageUntilTheLast() {
        SearchRoutes.Paging paging = SearchRoutes.paging(server);
        // With two items per page, the four sarees split into pages 1 and 2, so the first load
        // shows only half of them.
        paging.itemsPerPage = 2;
        RecyclerView list = listing(listingIntent("Sarees", "category", "sarees")).findViewById(R.id.recycler_view_list);
        assertEquals(3, list.getAdapter().getItemCount()); // 2 designs and the loading footer

        scrollToEnd(list);
        // The second page appends two designs. The count then settles at 4, meaning the loading
        // footer is gone once the last page has arrived.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Each row is scrolled into place before its text is read, since rows off screen may
            // not be bound.
            list.scrollToPosition(i);
            titles.add(rowText(list, i, R.id.searchResultTextView));
        }
        assertEquals(List.of("Red Banarasi Silk Saree", "Blue Chanderi Cotton Saree", "Green Kanjivaram Saree",
                "Pink Georgette Saree"), titles);

        scrollToEnd(list);
        // A second scroll past the last page adds nothing to wait for, so half a second is simply
        // let pass. pagesAsked then shows that no page 3 was requested.
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(List.of(1, 2), paging.pagesAsked);
    }

    /** Scrolls the list to its last row and lays it out, as a user's fling does: the app's scroll listener sees it. */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        row(list, list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void noResultsShowNoContentAndDismissLeaves() {
        ProductListingActivity activity = listing(listingIntent("Nothing", "category", "nomatch"));
        // A category with no matches gives this snackbar instead of an empty list.
        assertEquals("No content found for the applied Sort/Filter", snackbar(activity));
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noConnectionShowsRetryWhichReloads() {
        // Stopping the server before setup makes the first load fail, so the fragment in
        // R.id.container shows noInternetLL.
        server.stop();
        ProductListingActivity activity = Robolectric.buildActivity(ProductListingActivity.class,
                listingIntent("Sarees", "category", "sarees")).setup().get();
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        waitFor(() -> page.findViewById(R.id.noInternetLL).getVisibility() == View.VISIBLE);

        // The restarted server's base URL is saved as the server address before the retry, so the
        // reload goes to it.
        server = StandInServer.start();
        new SharedPreferencesManager(context).setServerIp(server.baseUrl());
        tapRipple(page.findViewById(R.id.retry_button_ripple_container));
        TextView title = activity.findViewById(R.id.titleTextView);
        // The title reaching the four-design text is what proves the retry reloaded the listing.
        waitFor(() -> title.getText().toString().equals("Sarees (4 designs)"));
    }
}
