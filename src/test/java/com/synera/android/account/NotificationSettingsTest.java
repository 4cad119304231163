/*
 * Opens the notification settings screen and checks two paths: saving and reloading for a
 * signed-in user, and the server error followed by a retry for a guest. open builds the activity
 * and waits until the progressWheelLL view is no longer visible, which the tests treat as the
 * settings request being done.
 */
package com.synera.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.synera.android.R;
import com.synera.android.ui.activities.NotificationSettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NotificationSettingsTest extends AccountTestBase {

    private NotificationSettingsActivity open() {
        NotificationSettingsActivity activity = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        View progress = activity.findViewById(R.id.progressWheelLL);
        waitFor(() -> progress.getVisibility() != View.VISIBLE);
        return activity;
    }

    @Test
    public void savedSettingsComeBack() {
        signIn();
        NotificationSettingsActivity activity = open();
        CheckBox wishlist = activity.findViewById(R.id.userWishlistCheckBox);
        assertTrue(wishlist.isChecked());
        // Unchecking one child box must leave the parent box checked.
        wishlist.performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.parentUserCheckBox)).isChecked());
        tapRipple(activity.findViewById(R.id.saveSettingsRippleView));
        waitFor(() -> "Notification settings saved".equals(ShadowToast.getTextOfLatestToast()));
        // The settings are stored in preferences as a JSON string; the check looks for the
        // user_wishlist key set to false.
        assertTrue(prefs().getNotificationSettings().contains("\"user_wishlist\":false"));

        // A fresh activity loads the settings again: the unchecked box and a still-checked
        // neighbour both show that the saved state came back.
        NotificationSettingsActivity reopened = open();
        assertFalse(((CheckBox) reopened.findViewById(R.id.userWishlistCheckBox)).isChecked());
        assertTrue(((CheckBox) reopened.findViewById(R.id.userRatedDesignsCheckBox)).isChecked());
    }

    @Test
    public void guestGetsTheServerErrorThenRetries() {
        NotificationSettingsActivity activity = open();
        // With no session, the settings are hidden and the server's error text is shown with the
        // retry area.
        assertEquals(View.GONE, activity.findViewById(R.id.settingsScrollView).getVisibility());
        assertEquals("You need to sign in or sign up before continuing.",
                ((TextView) activity.findViewById(R.id.error_message_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noInternetLL).getVisibility());

        // The user signs in while the screen is already open, and retry must then load the
        // settings into the same activity.
        signIn();
        activity.findViewById(R.id.retryButton).performClick();
        waitFor(() -> activity.findViewById(R.id.settingsScrollView).getVisibility() == View.VISIBLE);
    }
}
