package com.synera.android.catalogue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.StandInTest;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.fragments.CategoryFragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Helpers of the catalogue tests: the listing screen, ripple taps and what a list shows. */
public abstract class CatalogueTestBase extends StandInTest {

    /** Each test is a fresh start of the app: the category menu cached in a static is loaded again. */
    @Before
    public void forgetCachedMenus() {
        // Without this reset a later test would reuse the menu of an earlier one and never load
        // it.
        ReflectionHelpers.setStaticField(CategoryFragment.class, "sMenus", null);
    }

    /** Opens the product listing as the app does (title/key/value extras) and waits for page 1. */
    protected ProductListingActivity listing(Intent intent) {
        ProductListingActivity activity = Robolectric.buildActivity(ProductListingActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.titleTextView);
        // Returns on either a title with a count or an error snackbar. Callers check which one
        // came.
        waitFor(() -> title.getText().toString().contains("designs") || snackbar(activity) != null);
        return activity;
    }

    protected Intent listingIntent(String title, String key, String value) {
        return new Intent(context, ProductListingActivity.class)
                .putExtra("title", title).putExtra("key", key).putExtra("value", value);
    }

    /** The text of view id in the row at position of the list (null while there is no such row). */
    protected static String rowText(RecyclerView list, int position, int id) {
        View row = row(list, position);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row at position of the list, laid out (null while there is no such row). */
    protected static View row(RecyclerView list, int position) {
        // Rows exist only after a layout pass, so measure and lay out at a fixed 1080x1920.
        // Positions that fall outside that area still give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    protected Intent nextStarted(Activity activity) {
        // get takes the intent off the queue, so the next call sees the following one. It returns
        // null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }
}
