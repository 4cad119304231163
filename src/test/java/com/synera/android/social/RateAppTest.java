/*
 * This test covers the rate-or-feedback prompt opened from Settings. With the prompt's flag set, 5
 * stars start the store listing for this package and clear the flag. 2 stars start a mail chooser
 * to the feedback address with a fixed subject. rate() opens the prompt, submits once with no
 * stars to see the refusal toast, then sets the rating and submits again.
 */
package com.synera.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RatingBar;

import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.ui.activities.SettingsActivity;
import com.synera.android.ui.fragments.RateUsOrGiveFeedbackDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RateAppTest extends SocialTestBase {

    /** Settings' "Rate us" shows the prompt and clears its flag; no rating is refused, 5 stars open the store, 2 the feedback mail. */
    @Test
    public void rateOrGiveFeedback() {
        // The flag is set to true first, so its clearing after the 5-star rating can be seen.
        new SharedPreferencesManager(context).setRateOrFeedbackToShow(true);
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=" + context.getPackageName(), rate(settings, 5).getData().toString());
        assertFalse(new SharedPreferencesManager(context).getRateOrFeedbackToShow());
        // The prompt is opened again from the same settings screen for the low rating.
        Intent chooser = rate(settings, 2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@store.example", mail.getData().toString());
        assertEquals("App Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    private Intent rate(SettingsActivity settings, float stars) {
        tapRipple(settings.findViewById(R.id.rateUsRippleView));
        waitFor(() -> true);
        // The prompt is found by its empty tag in the activity's fragment manager.
        RateUsOrGiveFeedbackDialogFragment prompt = (RateUsOrGiveFeedbackDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("");
        tapRipple(prompt.getDialog().findViewById(R.id.submit_ripple_container));
        // Submitting before any stars are chosen only shows this toast.
        assertEquals("Please Select Rating", ShadowToast.getTextOfLatestToast());
        ((RatingBar) prompt.getDialog().findViewById(R.id.rate_us)).setRating(stars);
        tapRipple(prompt.getDialog().findViewById(R.id.submit_ripple_container));
        waitFor(() -> true);
        // getNextStartedActivity removes the intent it returns, so each rate() call gets the
        // launch from its own submit.
        return shadowOf(settings).getNextStartedActivity();
    }
}
