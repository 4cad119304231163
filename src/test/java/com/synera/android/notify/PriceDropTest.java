package com.synera.android.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.database.NotificationsManager;
import com.synera.android.network.ApiClient;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.ui.activities.CartActivity;
import com.synera.android.ui.activities.PriceDropActivity;
import com.synera.android.ui.activities.SplashActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import standin.CartState;
import standin.State;

public class PriceDropTest extends NotifyTestBase {

    /** The push received, posted and tapped: splash, home, then the screen home routes it to. */
    private PriceDropActivity tap(Intent push) {
        return Robolectric.buildActivity(PriceDropActivity.class, tapped(push)).setup().get();
    }

    /** What home starts for the tapped push. */
    private Intent tapped(Intent push) {
        receive(push);
        // The push is handled in the background, so this waits until a notification has been
        // posted before reading it.
        waitFor(() -> !posted().isEmpty());
        // The notification's content intent, unwrapped, is what a tap would deliver to the splash
        // screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                shadowOf(posted().get(0).contentIntent).getSavedIntent()).setup().get();
        // Six seconds of clock let the splash's wait elapse so that it starts home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TabbedHomeActivity home = Robolectric.buildActivity(TabbedHomeActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // Home starts the push's target screen during setup, so the intent is read straight from
        // home's shadow.
        return shadowOf(home).getNextStartedActivity();
    }

    private Intent drop(String type, int designId, String actualPrice) {
        return push(type, "Price dropped").putExtra("design_id", String.valueOf(designId))
                .putExtra("design_image", server.address() + "/images/design-" + designId + ".png")
                .putExtra("title", "Red Banarasi Silk Saree").putExtra("designer_name", "Kashi Looms")
                .putExtra("actual_price", actualPrice).putExtra("hex_symbol", "20B9");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list, laid out, once its row is there. */
    private View row(PriceDropActivity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Robolectric does not lay out views by itself, so without this measure and layout at a
        // fixed 1080 by 4000 size the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static int wishlistStatus() throws Exception {
        // Reads the first wishlist page with the session's headers and returns only the status
        // code; wishlistPriceDrop expects 204 once its one design is removed.
        return new ApiClient().execute(new Request.RequestBuilder(ApiUrls.BASE_URL + "user/wishlists?page=1",
                Request.RequestTypeEnum.GET).setHeaders(Headers.getRequestHeaders()).build()).getResponseCode();
    }

    /**
     * The cart line at the stand-in's price (3999) against the pushed old one, still shown once the fades
     * have run; the footer opens the cart.
     */
    @Test
    public void cartPriceDrop() {
        State.Account account = login();
        // Seeds one cart line for design 1 under the signed-in account's key; its id is passed in
        // the push as line_item_id so the screen finds that line.
        CartState.Item line = CartState.of(server).add("account:" + account.id, 1, null, "app", List.of());
        PriceDropActivity screen = tap(drop("Price_Dropped_Cart", 1, "4299").putExtra("line_item_id", String.valueOf(line.id)));
        View row = row(screen, R.id.cartListView);
        assertEquals("Red Banarasi Silk Saree", text(row, R.id.productDescriptionTextView));
        assertEquals("₹3999.0", text(row, R.id.totalTextView));
        assertEquals("₹4299", text(row, R.id.previousTextView));
        assertEquals("You save ₹300.00 on this item", text(row, R.id.cartStockCountTextView));
        assertEquals("1", text(row, R.id.quantity_text));
        // A second of clock lets the row's fade animations finish; the list and footer must still
        // be visible after them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.findViewById(R.id.cartListView).isShown());
        // A RippleView reports a tap only when its ripple completes while drawing, so the footer's
        // completion listener is called directly, as tapRipple does.
        RippleView footer = screen.findViewById(R.id.rippleView);
        assertTrue(footer.isShown());
        ((RippleView.OnRippleCompleteListener) ReflectionHelpers.getField(footer, "onCompletionListener")).onComplete(footer);
        assertEquals(CartActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signs in and wishlists design 1; its wishlist id. */
    private String wishlisted() throws Exception {
        login();
        // POSTs design 1 to the wishlist with the session's headers and reads the new entry's id
        // from the JSON body, which the push then names as wishlist_id.
        return new JSONObject(new ApiClient().execute(new Request.RequestBuilder(ApiUrls.BASE_URL + "user/wishlists?design_id=1",
                Request.RequestTypeEnum.POST).setHeaders(Headers.getRequestHeaders()).build()).getBody()).getString("id");
    }

    /** The wishlist design with what it saves; its heart takes it out of the stand-in's wishlist. */
    @Test
    public void wishlistPriceDrop() throws Exception {
        // wishlisted() runs while the push is being built, before tap, so the sign-in and the
        // wishlist entry exist before the screen asks for them.
        PriceDropActivity screen = tap(drop("Price_Dropped_Wishlist", 1, "4299").putExtra("wishlist_id", wishlisted()));
        View row = row(screen, R.id.recyclerViewWishlist);
        assertEquals("Red Banarasi Silk Saree", text(row, R.id.searchResultTextView));
        // The wishlist row formats its price with a space and no decimals, unlike the cart row's
        // "₹3999.0".
        assertEquals("₹ 3999", text(row, R.id.currentPriceTextView));
        assertEquals("You save ₹300.00 on this item", text(row, R.id.itemsLeftTextView));
        row.findViewById(R.id.ivCross).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View decor = screen.getWindow().getDecorView();
        // The snackbar text view exists only once the removal has been answered and the snackbar
        // is shown, so the decor view is polled for it.
        waitFor(() -> decor.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Removed from your Wishlist", text(decor, com.google.android.material.R.id.snackbar_text));
        assertEquals(204, wishlistStatus());
    }

    /** A wishlist design running low: the stock left. */
    @Test
    public void wishlistQuantityDrop() throws Exception {
        // A quantity push whose price equals the current one: the row shows the stock left where
        // the cart and price cases show a saving.
        PriceDropActivity screen = tap(drop("Quantity_Dropped_Wishlist", 1, "3999").putExtra("wishlist_id", wishlisted()));
        assertEquals("Only 10 items left", text(row(screen, R.id.recyclerViewWishlist), R.id.itemsLeftTextView));
    }

    /** A push for a design no longer in the wishlist: told so, its notification dropped, the screen closed. */
    @Test
    public void wishlistItemGone() {
        login();
        PriceDropActivity screen = tap(drop("Price_Dropped_Wishlist", 1, "4299").putExtra("wishlist_id", "999"));
        // On that failure the screen finishes itself; the toast and the deleted stored
        // notification are checked after it closes.
        waitFor(screen::isFinishing);
        assertEquals("Item is not in your wishlist", ShadowToast.getTextOfLatestToast());
        // A count of 0 shows the stored record of this push was deleted too, not just the screen
        // closed.
        assertEquals(0, new NotificationsManager().getCount());
    }

    /** The same push, but the user goes back before the answer comes: it is still told and dropped. */
    @Test
    public void wishlistItemGoneAfterLeaving() {
        login();
        Intent open = tapped(drop("Price_Dropped_Wishlist", 1, "4299").putExtra("wishlist_id", "999"));
        synchronized (server.state) { // the stand-in answers once the screen is gone
            // The controller runs the screen all the way to destroy while the lock is held, so the
            // reply can only be handled after the activity is gone.
            Robolectric.buildActivity(PriceDropActivity.class, open).setup().pause().stop().destroy();
        }
        // Polled rather than asserted at once, because the answer comes only after the lock above
        // is released.
        waitFor(() -> "Item is not in your wishlist".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new NotificationsManager().getCount());
    }
}
