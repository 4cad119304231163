package com.synera.android.catalogue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.activities.SplashActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Web links opened from outside the app: SplashActivity, then home, then the page they name. */
public class WebLinkTest extends CatalogueTestBase {

    @Test
    public void productLinkShowsThatProduct() {
        Intent product = open("https://www.shop.example/designers/kavya-couture/designs/maroon-bridal-lehenga-5");
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, product).setup().get();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        waitFor(() -> rows.findViewById(R.id.productNameTextView) != null);
        assertEquals("Maroon Bridal Lehenga", ((TextView) page.findViewById(R.id.productNameTextView)).getText().toString());
    }

    @Test
    public void listingLinkShowsThatListing() {
        Intent next = open("https://www.shop.example/kurtas");
        assertEquals(ProductListingActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView list = listing(next).findViewById(R.id.recycler_view_list);
        assertEquals("White Chikankari Kurta", rowText(list, 0, R.id.searchResultTextView));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** Opens the link as the system does and follows the app through home to the screen it starts there. */
    private Intent open(String url) {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();
        Robolectric.buildActivity(TabbedHomeActivity.class, nextStarted()).setup();
        return nextStarted();
    }

    /** Runs the clock (the splash waits) and the main looper until the app starts an activity. */
    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }
}
