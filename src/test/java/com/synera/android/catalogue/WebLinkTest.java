package com.synera.android.catalogue;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ProductListingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Links opened from outside the app (resolved by the system to SplashActivity), then home, then the page they name. */
public class WebLinkTest extends CatalogueTestBase {

    /** A product's web page gives no product id: its policy sections are the shop's general ones, nothing cached before. */
    @Test
    public void productLinkShowsThatProduct() {
        // No tab details are cached beforehand, so the sections checked below can only come from
        // the shop's general policies fetched for this product.
        assertEquals("", new SharedPreferencesManager(context).getTabDetails());
        ProductDetailActivity page = product(openLink("https://www.shop.example/designers/kavya-couture/designs/maroon-bridal-lehenga-5"));
        LinearLayout sections = page.findViewById(R.id.specLL);
        // The wait also ends on the error toast, so a failed load fails on the count below instead
        // of waiting to the limit.
        waitFor(() -> sections.getChildCount() > 0 || "Could not load details".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, sections.getChildCount()); // the product's specification, shipping, payments, returns
        View shipping = page.findViewById(R.id.shippingLL);
        shipping.performClick();
        assertEquals("Ships across India.", ((TextView) shipping.findViewById(R.id.txtLocationsIndia2)).getText().toString());
    }

    /** A product link the app shares (on Branch): Branch's deep link path opens that product. */
    @Test
    public void branchLinkShowsThatProduct() {
        // Uri.Builder encodes the "?", "=" and "&" inside the value, so the whole deep link path
        // reaches the app as the single $deeplink_path parameter.
        product(openLink(new Uri.Builder().scheme("https").authority("bnc.lt").path("a")
                .appendQueryParameter("$deeplink_path", "product?productId=5&listingType=deepLink").build().toString()));
    }

    /**
     * A web path naming a category opens the listing screen, whose first row and count of three
     * come from the server's kurtas.
     */
    @Test
    public void listingLinkShowsThatListing() {
        Intent next = openLink("https://www.shop.example/kurtas");
        assertEquals(ProductListingActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView list = listing(next).findViewById(R.id.recycler_view_list);
        assertEquals("White Chikankari Kurta", rowText(list, 0, R.id.searchResultTextView));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** A listing link with a utm parameter that has no value, opened while the connection drops: the retry view. */
    @Test
    public void listingLinkWithBareUtmShowsRetryWithoutNetwork() {
        // utm_campaign carries neither "=" nor a value; the link must still resolve to the listing
        // screen.
        Intent next = openLink("https://www.shop.example/kurtas?utm_source=mail&utm_campaign");
        // The server is stopped only after the link has been routed, so routing still works and
        // only the listing's own load fails.
        server.stop();
        ProductListingActivity activity = Robolectric.buildActivity(ProductListingActivity.class, next).setup().get();
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        waitFor(() -> page.findViewById(R.id.noInternetLL).getVisibility() == View.VISIBLE);
    }

    /** The product page the link reached, showing Maroon Bridal Lehenga. */
    private ProductDetailActivity product(Intent next) {
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, next).setup().get();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        // The detail loads asynchronously; the name view exists only once the first row is bound.
        waitFor(() -> rows.findViewById(R.id.productNameTextView) != null);
        assertEquals("Maroon Bridal Lehenga", ((TextView) page.findViewById(R.id.productNameTextView)).getText().toString());
        return page;
    }
}
