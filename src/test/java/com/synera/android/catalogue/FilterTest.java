/*
 * Walks the filter screen from a saree listing. The filter button starts FiltersColumnActivity for
 * a result, and a designer is ticked under the Designer title. Switching titles reloads the filter
 * options, and apply returns RESULT_OK; that result, handed back to the listing, narrows it to one
 * design. openTitle taps a title row and returns the options list of whichever fragment is then in
 * the container, so each call reflects the title just opened.
 */
package com.synera.android.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.ui.activities.FiltersColumnActivity;
import com.synera.android.ui.activities.ProductListingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class FilterTest extends CatalogueTestBase {

    @Test
    public void chosenDesignerNarrowsTheListing() {
        ProductListingActivity listing = listing(listingIntent("Sarees", "category", "sarees"));
        listing.findViewById(R.id.filterButton).performClick();
        // The request keeps its intent so the filters' result can be routed back to the listing
        // through receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(listing).getNextStartedActivityForResult();
        assertEquals(FiltersColumnActivity.class.getName(), request.intent.getComponent().getClassName());

        FiltersColumnActivity filters = Robolectric.buildActivity(FiltersColumnActivity.class, request.intent).setup().get();
        RecyclerView titles = filters.findViewById(R.id.titleRecyclerView);
        // Title row 2 must be Designer, since the options opened next are read as designers.
        assertEquals("Designer", rowText(titles, 2, R.id.titleTextView));
        RecyclerView designers = openTitle(filters, titles, 2);
        assertEquals("Meera Threads", rowText(designers, 1, R.id.idFilterTextView));
        // Tapping the text of options row 1 ticks that designer.
        row(designers, 1).findViewById(R.id.idFilterTextView).performClick();

        // Moving to another title reloads the filters for the choice made; the choice stays ticked.
        RecyclerView.Adapter<?> before = titles.getAdapter();
        openTitle(filters, titles, 1);
        // The titles adapter is replaced when the reload finishes; comparing it with before
        // detects that.
        waitFor(() -> titles.getAdapter() != before);
        RecyclerView reloaded = openTitle(filters, titles, 2);
        // After the reload only the chosen designer remains, as a single row that is still ticked.
        assertEquals(1, reloaded.getAdapter().getItemCount());
        assertTrue(((CheckBox) row(reloaded, 0).findViewById(R.id.idFilterCheckBox)).isChecked());

        tapRipple(filters.findViewById(R.id.applyRippleView));
        assertEquals(Activity.RESULT_OK, shadowOf(filters).getResultCode());
        shadowOf(listing).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
        TextView title = listing.findViewById(R.id.titleTextView);
        // The title carries the design count, so 1 designs shows the filter took effect.
        waitFor(() -> title.getText().toString().equals("Sarees (1 designs)"));
        assertEquals("Blue Chanderi Cotton Saree", rowText(listing.findViewById(R.id.recycler_view_list), 0, R.id.searchResultTextView));
    }

    private RecyclerView openTitle(FiltersColumnActivity filters, RecyclerView titles, int position) {
        row(titles, position).findViewById(R.id.titleTextView).performClick();
        waitFor(() -> true);
        // requireView throws if the fragment now in the container has no view yet.
        return filters.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.recyclerView);
    }
}
