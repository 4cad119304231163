package com.synera.android.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.ui.activities.CartActivity;
import com.synera.android.ui.activities.ProductListingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.CartRoutes;
import standin.CartState;

public class CartTest extends CartTestBase {

    /** The quantity chip at a position of the bottom sheet's list (bound as the list binds it). */
    private static View chip(RecyclerView quantities, int position) {
        // Builds and binds a fresh view holder for the position instead of reading a laid-out row,
        // so a chip can be clicked even if the sheet's list has not laid it out.
        RecyclerView.Adapter adapter = quantities.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(quantities, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.quantityText);
    }

    @Test
    public void changeQuantityAndRemove() throws Exception {
        signUp();
        addToCart(1, 2);
        CartActivity activity = openCart();
        RecyclerView list = activity.findViewById(R.id.cartListView);
        TextView total = activity.findViewById(R.id.placeOrderLL).findViewById(R.id.total_amt);
        // Four items for two cart lines; after one line is removed there are three, so two items
        // are not lines.
        assertEquals(4, list.getAdapter().getItemCount());
        // The starting total for the two products at quantity 1 each.
        assertEquals("₹6248.0", total.getText().toString());
        SharedPreferencesManager prefs = new SharedPreferencesManager(context);
        assertEquals(2, prefs.getCartlistCount());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.quantitySpinner).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView quantities = sheet.findViewById(R.id.rcProductStock);
        // The chip at position p sets quantity p + 1, so position 2 asks for 3, as the server
        // assertion below shows.
        chip(quantities, 2).performClick();
        sheet.findViewById(R.id.continueButton).performClick();
        waitFor(() -> total.getText().toString().equals("₹14246.0"));
        CartState carts = CartState.of(server);
        assertEquals(3, carts.list("account:" + accountId()).get(0).quantity);

        // Removing row 2 drops the 2249 line, leaving 3 × 3999 = 11997.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_remove).performClick();
        // The list is waited on until it is visible again with three items.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 3);
        assertEquals(1, carts.list("account:" + accountId()).size());
        assertEquals("₹11997.0", total.getText().toString());
        assertEquals(1, prefs.getCartlistCount());
    }

    private CartActivity openCart() {
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.cartListView);
        // Both the adapter and a bound row 1 are needed before tests can reach a line's views.
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null);
        return activity;
    }

    @Test
    public void quantityAboveStockShowsServerError() throws Exception {
        signUp();
        addToCart(1);
        CartActivity activity = openCart();
        // Stock is lowered to 2 after the cart opens, so the request for quantity 3 is refused,
        // the server's message shows in the snackbar, and the stored quantity stays 1.
        server.catalogue.product(1).addProperty("stock", 2);
        RecyclerView list = activity.findViewById(R.id.cartListView);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.quantitySpinner).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        chip(sheet.findViewById(R.id.rcProductStock), 2).performClick();
        sheet.findViewById(R.id.continueButton).performClick();
        waitFor(() -> "only 2 available".equals(snackbar(activity)));
        assertEquals(1, CartState.of(server).list("account:" + accountId()).get(0).quantity);
    }

    @Test
    public void discountedLineShowsOfferAndItsTerms() throws Exception {
        signUp();
        addToCart(3);
        CartActivity activity = openCart();
        View line = ((RecyclerView) activity.findViewById(R.id.cartListView)).findViewHolderForAdapterPosition(1).itemView;
        TextView header = line.findViewById(R.id.offer_header_text);
        TextView description = line.findViewById(R.id.offer_description_text);
        // isShown requires the view and all of its ancestors to be visible.
        assertTrue(header.isShown() && description.isShown());
        assertEquals("25% off", header.getText().toString());
        assertEquals("Festive sale on silk sarees: the price in your cart is already reduced", description.getText().toString());

        line.findViewById(R.id.offer_info).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tnc_table_layout) != null);
        TableLayout terms = ShadowDialog.getLatestDialog().findViewById(R.id.tnc_table_layout);
        // Two terms rows; each row's text sits in its child at index 1 and is trimmed before
        // comparing.
        assertEquals(2, terms.getChildCount());
        assertEquals("The sale price holds while the design is in stock",
                ((TextView) ((TableRow) terms.getChildAt(0)).getChildAt(1)).getText().toString().trim());
        assertEquals("Coupons apply on the sale price",
                ((TextView) ((TableRow) terms.getChildAt(1)).getChildAt(1)).getText().toString().trim());

        // Tapping the offer header opens the product listing with key "category" and value
        // "sarees".
        header.performClick();
        Intent listing = nextStartedActivity();
        assertEquals(ProductListingActivity.class.getName(), listing.getComponent().getClassName());
        assertEquals("category", listing.getStringExtra("key"));
        assertEquals("sarees", listing.getStringExtra("value"));
    }

    @Test
    public void moveToWishlist() throws Exception {
        signUp();
        addToCart(1, 2);
        CartActivity activity = openCart();
        RecyclerView list = activity.findViewById(R.id.cartListView);
        // cardViewRemove opens a dialog whose removeWishButton moves the line from the cart to the
        // wishlist.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardViewRemove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.removeWishButton).performClick();
        waitFor(() -> CartState.of(server).list("account:" + accountId()).size() == 1);
        // The account's wishlist holds product 1, and one cart line remains.
        assertEquals(List.of(1), CartRoutes.state(server).wishlist.get(accountId()));
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 3);
    }
}
