/*
 * Covers how incoming push intents are stored and posted: receive() hands a push intent to the
 * app, and each test compares the stored count in NotificationsManager with the notifications
 * actually posted. A tapped push is followed through SplashActivity to TabbedHomeActivity and the
 * screen home opens; the other tests cover pushes that post nothing, namely duplicates, an intent
 * without extras, a flag-only type, a type switched off in the notification settings, the daily
 * limit and a Cart push with an empty cart.
 */
package com.synera.android.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.database.NotificationsManager;
import com.synera.android.network.ApiClient;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.ui.activities.MyWalletActivity;
import com.synera.android.ui.activities.NotificationSettingsActivity;
import com.synera.android.ui.activities.SplashActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class PushTest extends NotifyTestBase {

    /** A push is stored and posted; tapped, it goes through the splash to home, which opens its screen. */
    @Test
    public void tappedPushOpensItsScreen() throws Exception {
        login();
        receive(push("Wallet", "Money in your wallet"));
        waitFor(() -> !posted().isEmpty());
        // One stored record per push, counted separately from the list of posted notifications.
        assertEquals(1, new NotificationsManager().getCount());
        Notification notification = posted().get(0);
        assertEquals("Money in your wallet", notification.extras.getString(Notification.EXTRA_TITLE));

        // getSavedIntent unwraps the PendingIntent into the intent a tap would send.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // Six seconds of clock let the splash's wait elapse so it starts home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TabbedHomeActivity.class.getName(), next.getComponent().getClassName());
        TabbedHomeActivity home = Robolectric.buildActivity(TabbedHomeActivity.class, next).setup().get();
        // Home reads the push from its intent and starts the matching screen; a Wallet push leads
        // to MyWalletActivity.
        assertEquals(MyWalletActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Opening the push through its screen marks the stored record as read.
        assertEquals("read", lastStored().getString("status"));
    }

    @Test
    public void duplicateEmptyAndFlagPushesPostNothing() throws Exception {
        receive(push("Wallet", "Money in your wallet"));
        waitFor(() -> !posted().isEmpty());
        // The same type and title again count as a duplicate: the asserts below expect it neither
        // stored nor posted.
        receive(push("Wallet", "Money in your wallet"));
        receive(new Intent("com.google.android.c2dm.intent.RECEIVE"));
        // rate5StarsToShow only sets a preference; it adds no stored record and no notification.
        receive(push("rate5StarsToShow", "Rate us"));
        // Nothing new should appear, so there is no condition to wait on; settle() is used instead
        // before the counts are checked.
        settle();
        assertEquals(1, new NotificationsManager().getCount());
        assertEquals(1, posted().size());
        assertTrue(new SharedPreferencesManager(context).getRate5StarsToShow());
    }

    /** A type switched off in the notification settings is stored but not posted; past the day's limit nothing is posted. */
    @Test
    public void switchedOffTypeAndDailyLimitPostNothing() {
        login();
        NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        waitFor(() -> settings.findViewById(R.id.settingsScrollView).getVisibility() == View.VISIBLE);
        // Unticks the wishlist price-drop type; the save ripple is completed through its listener
        // since its animation never runs.
        settings.findViewById(R.id.wishlistPriceDropCheckBox).performClick();
        tapRipple(settings.findViewById(R.id.saveSettingsRippleView));
        waitFor(() -> "Notification settings saved".equals(ShadowToast.getTextOfLatestToast()));

        // A push of the switched-off type is still stored (count 1) but not posted.
        receive(push("Price_Dropped_Wishlist", "A wishlisted design costs less"));
        settle();
        assertEquals(1, new NotificationsManager().getCount());
        assertEquals(0, posted().size());

        // The push above counts towards the day's limit of 10; the 11th push of the day is not posted.
        for (int i = 1; i < 11; i++) {
            receive(push("Wallet", "Money in your wallet " + i));
        }
        // Worked numbers: ten Wallet pushes plus the earlier one make 11 stored and 11 counted
        // toward the limit of 10; the first was switched off and the 11th is past the limit, so 9
        // are posted.
        waitFor(() -> new NotificationsManager().getCount() == 11 && posted().size() == 9);
        // Settling once more after the wait checks that no further notification turns up late.
        settle();
        assertEquals(9, posted().size());
    }

    /** An abandoned-cart push is posted only while the cart has items. */
    @Test
    public void cartPushNeedsItemsInTheCart() throws Exception {
        login();
        receive(push("Cart", "Your cart misses you"));
        settle();
        assertEquals(0, posted().size());

        // Adds one line of design 1 through the app's add-cart endpoint with the session's
        // headers, so the cart now has an item.
        JSONObject line = new JSONObject().put("line_items", new JSONArray().put(new JSONObject().put("design_id", 1).put("quantity", 1)));
        assertEquals(200, new ApiClient().execute(new Request.RequestBuilder(ApiUrls.API_ADD_CART, Request.RequestTypeEnum.POST)
                .setBodyJson(line).setHeaders(Headers.getRequestHeaders()).build()).getResponseCode());
        receive(push("Cart", "Your cart misses you"));
        waitFor(() -> !posted().isEmpty());
        // After both Cart pushes only one stored record stands.
        assertEquals(1, new NotificationsManager().getCount());
    }
}
