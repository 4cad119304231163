/*
 * Checks the in-app notification fetch for a signed-in account. A pop-up and a banner are queued
 * on the server, and the fetch runs while MyWalletActivity is the current screen. Afterwards only
 * the banner should remain in preferences, and the pop-up should have started
 * InAppWebViewActivity.
 */
package com.synera.android.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.inapp.CustomInAppAPI;
import com.synera.android.inapp.InAppNotificationFetcher;
import com.synera.android.inapp.InAppWebViewActivity;
import com.synera.android.ui.activities.MyWalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.NotifyRoutes;

public class InAppNotificationTest extends NotifyTestBase {

    /** The fetch stores the notifications; a pop-up one opens the web view and leaves the store, a banner stays. */
    @Test
    public void fetchedPopupOpensTheWebView() {
        // The fetch needs the session that login writes into preferences.
        login();
        NotifyRoutes.addInAppNotification(server, "Popup", "Big sale", 0, "<html><body>Big sale</body></html>", "home");
        NotifyRoutes.addInAppNotification(server, "Banner", "New arrivals", 2, "<html><body>New</body></html>", "home");
        MyWalletActivity screen = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // What InAppActivityLifecycleCallback does when a screen resumes.
        CustomInAppAPI.setCurrentActivity(screen);
        // The current activity is set before fetching, so the pop-up is started from that screen,
        // and its intent is then read from that screen's shadow.
        InAppNotificationFetcher.fetch(context);

        SharedPreferencesManager prefs = new SharedPreferencesManager(context);
        waitFor(() -> prefs.getInAppNotifications() != null && prefs.getInAppNotifications().contains("Banner")
                && !prefs.getInAppNotifications().contains("Popup"));
        Intent popup = shadowOf(screen).getNextStartedActivity();
        assertEquals(InAppWebViewActivity.class.getName(), popup.getComponent().getClassName());
        // The web view not finishing right after setup shows it accepted the pop-up's intent.
        assertFalse(Robolectric.buildActivity(InAppWebViewActivity.class, popup).setup().get().isFinishing());
    }
}
