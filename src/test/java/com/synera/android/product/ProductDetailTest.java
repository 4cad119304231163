/*
 * These tests check the product detail page against the test server. They cover the title and
 * prices, and recording the product in the recents list. They also check the shipping and returns
 * sections, the similar designs list, and the cart-count urgency bar. Two tests stop the server to
 * check the retry view, opened either by product id or by a shop link. The last one covers the
 * share action while a remote-config flag is switched on. Most tests open the page through
 * openProduct, which waits until the product name row has been bound.
 */
package com.synera.android.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.Request;
import com.synera.android.ui.activities.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductDetailTest extends ProductTestBase {

    @Test
    public void productShowsTitleAndPriceAndIsRecorded() throws Exception {
        ProductDetailActivity activity = openProduct("1");
        assertEquals("Red Banarasi Silk Saree", text(activity, R.id.productNameTextView));
        assertEquals("₹ 3999", text(activity, R.id.priceTextView));
        assertEquals("₹ 4999", text(activity, R.id.originalPriceTextView));
        // The recents list is read from the server to show that opening the page recorded this
        // product there.
        String recents = call(new Request.RequestBuilder(ApiUrls.API_RECENTS, Request.RequestTypeEnum.GET)).getBody();
        // Passing the body as the message makes a failure print what the server returned.
        assertTrue(recents, recents.contains("\"Red Banarasi Silk Saree\""));
    }

    /** Product 8: its shipping and returns policies open on a tap; its similar designs follow the page. */
    @Test
    public void policySectionsAndSimilarProductsShow() {
        ProductDetailActivity activity = openProduct("8");
        View shipping = activity.findViewById(R.id.shippingLL);
        View returns = activity.findViewById(R.id.returnsLL);
        // Both sections are tapped open before their text is checked.
        shipping.performClick();
        returns.performClick();
        TextView locations = shipping.findViewById(R.id.txtLocationsIndia2);
        // isShown() is true only when every ancestor is visible, so this proves the shipping
        // section really expanded.
        assertTrue(locations.isShown());
        assertEquals("Ships across India. Ready to ship: dispatched within 48 hours", locations.getText().toString());
        TextView policy = returns.findViewById(R.id.txtPolicy);
        assertTrue(policy.isShown());
        assertEquals("Items must be unused, with their tags", policy.getText().toString());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The test waits until the adapter has five items and the last one is laid out, so
        // position 4 can be read without a null holder.
        waitFor(() -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(4) != null);
        List<String> titles = new ArrayList<>();
        // Positions 1 to 4 give the four similar-design titles; position 0 is not read.
        for (int i = 1; i < 5; i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.searchResultTextView)).getText().toString());
        }
        assertEquals(List.of("Indigo Block Print Kurta", "Black Silk Kurta Set", "Pink Georgette Saree",
                "Oxidised Silver Jhumkas"), titles);
    }

    /** The bar above the buttons says how many carts hold the design. */
    @Test
    public void urgencyMessageCountsTheCartsHoldingTheDesign() {
        ProductDetailActivity activity = openProduct("11");
        // This adds product 11 to the cart, and the snackbar confirms the server accepted it.
        tapRipple(activity.findViewById(R.id.addToCartRippleView));
        waitFor(() -> "Added to cart".equals(snackbar(activity)));
        // Opening the page again makes it fetch the count fresh, and that count now includes this
        // cart.
        TextView urgency = openProduct("11").findViewById(R.id.urgency_message);
        waitFor(() -> urgency.getVisibility() == View.VISIBLE);
        assertEquals("1 person has this in their cart", urgency.getText().toString());
    }

    @Test
    public void noNetworkShowsRetry() {
        // With the server stopped, every request from the page fails.
        server.stop();
        Intent intent = new Intent(context, ProductDetailActivity.class).putExtra("productId", "1");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        View noInternet = activity.findViewById(R.id.noInternetLL);
        waitFor(() -> noInternet.getVisibility() == View.VISIBLE);
        // When the retry view shows, the content list is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
    }

    /** A shop link to a product whose utm value is empty, as mails send them, opened offline: the retry view shows. */
    @Test
    public void linkWithAnEmptyUtmValueOfflineShowsRetry() {
        server.stop();
        Intent intent = new Intent(context, ProductDetailActivity.class).putExtra("webDeepLink",
                "https://www.shop.example/designers/kavya-couture/designs/maroon-bridal-lehenga-5?utm_source=mail&utm_campaign=");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        View noInternet = activity.findViewById(R.id.noInternetLL);
        waitFor(() -> noInternet.getVisibility() == View.VISIBLE);
    }

    /**
     * The share icon is wired with the addon dropdowns (remote flag on, as the shop serves it); it
     * shares the product's Branch link.
     */
    @Test
    public void shareSendsABranchLink() {
        // The remote defaults map is reached by reflection. put() returns the value it replaces,
        // and that value is restored in finally so later tests see the served setting.
        Map<String, String> remote = ReflectionHelpers.getField(FirebaseRemoteConfigSingleton.getInstance(), "mDefaults");
        String flag = context.getString(R.string.firebase_customization_dropdown);
        String served = remote.put(flag, "true");
        try {
            ProductDetailActivity activity = openProduct("1");
            // The flag has to be on before the page opens, because the listener is checked right
            // after the page loads.
            assertTrue(activity.findViewById(R.id.share1).hasOnClickListeners());
            activity.findViewById(R.id.share1).performClick();
            // peek leaves the started intent in the queue, so the get call below still receives
            // it.
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            // The chooser wraps the share intent, and its text carries a link on bnc.lt.
            assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("https://bnc.lt/"));
        } finally {
            remote.put(flag, served);
        }
    }
}
