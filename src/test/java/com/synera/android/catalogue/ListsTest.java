package com.synera.android.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.Utils.HomePageRedirectionUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.database.MostLikelyManager;
import com.synera.android.database.NotificationsManager;
import com.synera.android.managers.EventManager;
import com.synera.android.receivers.CustomPushReceiver;
import com.synera.android.ui.activities.DesignerActivity;
import com.synera.android.ui.activities.DesignerProductsActivity;
import com.synera.android.ui.activities.DesignersListActivity;
import com.synera.android.ui.activities.NestedLandingActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.activities.RecentViewedActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.activities.WeeklyHotSellingProductsActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/** Weekly hot selling, recently viewed, the designers list, designer new uploads and a nested tab landing. */
public class ListsTest extends CatalogueTestBase {

    /** EventManager keeps one MostLikelyManager (and its database) for the life of the process. */
    @Before
    public void freshState() {
        // Empties the stored notifications table so each test starts with none.
        new NotificationsManager().clearTable();
        // A fresh MostLikelyManager in the static field means products viewed by earlier tests are
        // not counted here.
        ReflectionHelpers.setStaticField(EventManager.class, "sMostLikelyManager", new MostLikelyManager());
    }

    /** The screen a tapped push of this type opens, as home routes it (the push's data as extras). */
    private <T extends Activity> T fromPush(Class<T> screen, String type, String... extras) {
        // The receive action and these extras make the receiver handle the intent as a delivered
        // push; the notification title is simply the type.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("bundleFrom", "firebase")
                .putExtra("type", type).putExtra("notificationMainTitle", type).putExtra("message", "Open the app to see it");
        // extras must come as key, value pairs; an odd count makes extras[i + 1] go out of bounds.
        for (int i = 0; i < extras.length; i += 2) {
            push.putExtra(extras[i], extras[i + 1]);
        }
        new CustomPushReceiver().onReceive(context, push);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until the receiver's notification has been posted.
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        // The first notification's content PendingIntent gives back the intent a tap would send.
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // Home is opened with that tapped intent and must start screen; the started intent then
        // builds the returned activity.
        Intent next = nextStarted(Robolectric.buildActivity(TabbedHomeActivity.class, tap).setup().get());
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Opens a product page as a listing does and waits for it. */
    private void viewProduct(String id) {
        // Opened with listingType Home, as a listing would open it; contrast the Recents Listing
        // type checked later.
        Intent open = new Intent(context, ProductDetailActivity.class).putExtra("productId", id).putExtra("listingType", "Home");
        RecyclerView page = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get().findViewById(R.id.recyclerView);
        // The page counts as loaded once its product name view is in the page's list.
        waitFor(() -> page.findViewById(R.id.productNameTextView) != null);
    }

    @Test
    public void hotSellingPushListsItsDesignsAndOpensOne() {
        // designs is a JSON array string of product ids, here two, so the list is expected to have
        // two rows.
        WeeklyHotSellingProductsActivity activity = fromPush(WeeklyHotSellingProductsActivity.class, "hot_selling", "designs", "[3, 8]");
        RecyclerView list = activity.findViewById(R.id.productsListRecyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Green Kanjivaram Saree", rowText(list, 0, R.id.searchResultTextView));
        assertEquals("Sold 40 times", rowText(list, 1, R.id.sellCountTextView));

        tapRipple(row(list, 1).findViewById(R.id.rippleView));
        Intent product = nextStarted(activity);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // Row 1 corresponds to the second id of the push's array, so its tap opens product 8.
        assertEquals("8", product.getStringExtra("productId"));
    }

    /** Page 1 unreachable: the retry view; retried once the server answers, the designs show. */
    @Test
    public void hotSellingWithoutNetworkRetries() {
        // Stopped before the screen opens, so its first page request fails and the retry view
        // shows.
        server.stop();
        Intent push = new Intent(context, WeeklyHotSellingProductsActivity.class).putExtra("designs", "[3]");
        WeeklyHotSellingProductsActivity activity = Robolectric.buildActivity(WeeklyHotSellingProductsActivity.class, push).setup().get();
        View noInternet = activity.findViewById(R.id.noInternetLL);
        waitFor(() -> noInternet.getVisibility() == View.VISIBLE);

        // A new server has a new address, so the stored server address is updated before retrying,
        // or the retry would go to the stopped one.
        server = StandInServer.start();
        new SharedPreferencesManager(context).setServerIp(server.baseUrl());
        tapRipple(activity.findViewById(R.id.retry_button_ripple_container));
        RecyclerView list = activity.findViewById(R.id.productsListRecyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("Green Kanjivaram Saree", rowText(list, 0, R.id.searchResultTextView));
    }

    @Test
    public void viewedProductIsListedInRecentsAndOpens() {
        // One viewed product, so recents is expected to hold exactly that one.
        viewProduct("5");
        RecentViewedActivity recents = Robolectric.buildActivity(RecentViewedActivity.class).setup().get();
        RecyclerView list = recents.findViewById(R.id.recycler_view_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Maroon Bridal Lehenga", rowText(list, 0, R.id.searchResultTextView));

        row(list, 0).findViewById(R.id.gridCardRelativeLayout).performClick();
        Intent next = nextStarted(recents);
        assertEquals("5", next.getStringExtra("productId"));
        // Opening from recents tags the listing type as Recents Listing rather than the Home
        // passed when viewing.
        assertEquals("Recents Listing", next.getStringExtra("listingType"));
    }

    /** 204: the empty view, whose button goes back. */
    @Test
    public void noRecentsShowsTheEmptyView() {
        // Nothing is viewed in this test, and freshState reset the most-likely manager, so recents
        // has nothing to list.
        RecentViewedActivity recents = Robolectric.buildActivity(RecentViewedActivity.class).setup().get();
        View empty = recents.findViewById(R.id.emptyRecentsRLL);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        tapRipple(recents.findViewById(R.id.emptyRecentsRippleView));
        assertTrue(recents.isFinishing());
    }

    @Test
    public void designersListPushListsDesignersAndOpensOne() {
        DesignersListActivity activity = fromPush(DesignersListActivity.class, "Designers List", "value", "rating");
        RecyclerView list = activity.findViewById(R.id.designersListRecyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Kavya Couture", rowText(list, 0, R.id.designerNameTextView));
        assertEquals("Mumbai", rowText(list, 0, R.id.designerCityTextView));

        tapRipple(row(list, 0).findViewById(R.id.designerRippleView));
        Intent designer = nextStarted(activity);
        assertEquals(DesignerActivity.class.getName(), designer.getComponent().getClassName());
        // Here the designer id arrives as a String extra; from new uploads it is read as a long.
        assertEquals("103", designer.getStringExtra("designer_id"));
    }

    /** The most-likely push names the designers of the products viewed (three or more); unknown ones: 204, a bar whose Dismiss closes the list. */
    @Test
    public void mostLikelyDesignersPushListsTheDesignersViewed() {
        // Three products viewed lead to three designers in the list below.
        for (String id : new String[]{"1", "2", "3"}) {
            viewProduct(id);
        }
        DesignersListActivity activity = fromPush(DesignersListActivity.class, "mostLikelyToBuyDesignerList");
        RecyclerView list = activity.findViewById(R.id.designersListRecyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());

        Intent unknown = new Intent(context, DesignersListActivity.class).putExtra("type", "mostLikelyToBuyDesignerList").putExtra("designer_ids", "999");
        DesignersListActivity none = Robolectric.buildActivity(DesignersListActivity.class, unknown).setup().get();
        waitFor(() -> snackbar(none) != null);
        assertEquals("No content found for the applied Sort/Filter", snackbar(none));
        // Material's snackbar_action is the bar's action button; clicking it must finish the
        // screen.
        none.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(none.isFinishing());
    }

    private String newUploads(int id, String name) throws Exception {
        return new JSONObject().put("0", new JSONObject().put("id", id).put("name", name)
                .put("image", server.address() + "/images/designer-" + id + ".png").put("rating", 4.7).toString()).toString();
    }

    private ViewGroup products(RecyclerView list) {
        // Waits until row 0 exists and its products container has children, since the products
        // arrive after the row is shown.
        waitFor(() -> row(list, 0) != null && ((ViewGroup) row(list, 0).findViewById(R.id.productsLL)).getChildCount() > 0);
        return row(list, 0).findViewById(R.id.productsLL);
    }

    @Test
    public void newUploadsPushShowsTheDesignersProducts() throws Exception {
        DesignerProductsActivity activity = fromPush(DesignerProductsActivity.class, "new_uploads", "designer_ids", newUploads(103, "Kavya Couture"));
        RecyclerView list = activity.findViewById(R.id.designerRecyclerView);
        ViewGroup products = products(list);
        assertEquals("Kavya Couture", rowText(list, 0, R.id.designerNameTextView));
        // The designer's row shows four children; child 3 carries the more button tapped below.
        assertEquals(4, products.getChildCount());

        tapRipple(products.getChildAt(0).findViewById(R.id.rippleView));
        // The first product child opens product 3.
        assertEquals("3", nextStarted(activity).getStringExtra("productId"));
        tapRipple(products.getChildAt(3).findViewById(R.id.moreRippleView));
        Intent more = nextStarted(activity);
        assertEquals(ProductListingActivity.class.getName(), more.getComponent().getClassName());
        // More opens a listing whose value extra is the designer id, 103.
        assertEquals("103", more.getStringExtra("value"));
        tapRipple(row(list, 0).findViewById(R.id.designerRippleView));
        // From this screen the designer id is a long extra, unlike the String from the designers
        // list.
        assertEquals(103L, nextStarted(activity).getLongExtra("designer_id", 0));
    }

    /** A designer's products that can't be fetched: the row's retry view, which fetches them again. */
    @Test
    public void newUploadsRowRetriesWithoutNetwork() throws Exception {
        // With the server stopped, the designer's product fetch fails and row 0 shows its own
        // retry view.
        server.stop();
        Intent push = new Intent(context, DesignerProductsActivity.class).putExtra("type", "new_uploads").putExtra("designer_ids", newUploads(101, "Aarav Looms"));
        DesignerProductsActivity activity = Robolectric.buildActivity(DesignerProductsActivity.class, push).setup().get();
        RecyclerView list = activity.findViewById(R.id.designerRecyclerView);
        waitFor(() -> row(list, 0) != null && row(list, 0).findViewById(R.id.noInternetLL).getVisibility() == View.VISIBLE);

        server = StandInServer.start();
        // The restarted server listens at a new address, which the app must be given before the
        // row retries.
        new SharedPreferencesManager(context).setServerIp(server.baseUrl());
        // The retry is the row's own container, not a screen-wide one.
        tapRipple(row(list, 0).findViewById(R.id.retry_button_ripple_container));
        assertEquals(4, products(list).getChildCount());
    }

    /** A home item keyed "tab" opens that tab's boards as a page of its own. */
    @Test
    public void tabItemOpensNestedLanding() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Key tab with value 2 names the home tab whose boards open as their own page.
        HomePageRedirectionUtil.redirect(home, "Women", "tab", "2");
        Intent next = nextStarted(home);
        assertEquals(NestedLandingActivity.class.getName(), next.getComponent().getClassName());
        NestedLandingActivity landing = Robolectric.buildActivity(NestedLandingActivity.class, next).setup().get();
        RecyclerView boards = landing.findViewById(R.id.home_ui_list);
        // Polls until the adapter both exists and holds boards before counting them.
        waitFor(() -> boards.getAdapter() != null && boards.getAdapter().getItemCount() > 0);
        assertEquals(3, boards.getAdapter().getItemCount());
    }
}
