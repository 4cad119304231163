/*
 * Opens the sort dialog on the sarees listing, checks that it has five options with "Price: Low to
 * High" third, and picks that option. Right after the click the list still shows the default
 * order. The test then waits until Pink Georgette Saree moves to the top, because the sorted
 * results arrive after the click returns.
 */
package com.synera.android.catalogue;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.ui.activities.ProductListingActivity;

import org.junit.Test;

public class SortTest extends CatalogueTestBase {

    @Test
    public void chosenSortReordersTheListing() {
        ProductListingActivity activity = listing(listingIntent("Sarees", "category", "sarees"));
        activity.findViewById(R.id.sortButton).performClick();
        // The always-true wait gives queued work a turn, so the dialog fragment is added before it
        // is looked up by tag.
        waitFor(() -> true);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SortDialogFragment");
        LinearLayout options = dialog.requireView().findViewById(R.id.sortDialogContainer);
        assertEquals(5, options.getChildCount());
        TextView lowToHigh = options.getChildAt(2).findViewById(R.id.sortOptionTextView);
        assertEquals("Price: Low to High", lowToHigh.getText().toString());

        lowToHigh.performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view_list);
        assertEquals("Red Banarasi Silk Saree", rowText(list, 0, R.id.searchResultTextView));
        waitFor(() -> "Pink Georgette Saree".equals(rowText(list, 0, R.id.searchResultTextView)));
    }
}
