/*
 * Checks pushes that only set a flag. They post no notification, and each newly built
 * TabbedHomeActivity shows at most one pending dialog under the tag PushFlagDialog. openHome
 * builds a fresh home and returns the fragment with that tag, or null, keeping the home in a field
 * so started activities and other fragments can be checked. One test follows the Facebook share
 * dialog for a guest. The other receives four flags and expects one dialog per home, in the order
 * they were received.
 */
package com.synera.android.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.synera.android.R;
import com.synera.android.ui.activities.ReferAndEarnInfoActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.fragments.FacebookInviteDialogFragment;
import com.synera.android.ui.fragments.InviteOnGoogleDialogFragment;
import com.synera.android.ui.fragments.RateNowDialogFragment;
import com.synera.android.ui.fragments.RateUsOrGiveFeedbackDialogFragment;
import com.synera.android.ui.fragments.ReferralCampaignsDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Flag-only pushes post nothing; the home screen opens the dialog each asked for, once. */
public class PushFlagsTest extends NotifyTestBase {

    /**
     * Holds the latest home built by openHome; each call replaces it.
     */
    private TabbedHomeActivity home;

    private Fragment openHome() {
        home = Robolectric.buildActivity(TabbedHomeActivity.class).setup().get();
        // The always-true wait gives queued work a turn, so the flag dialog is added before the
        // tag lookup.
        waitFor(() -> true);
        return home.getSupportFragmentManager().findFragmentByTag("PushFlagDialog");
    }

    /** It shows the push's message; a guest's tap on share asks to log in; the next home shows no dialog. */
    @Test
    public void facebookPushOpensItsDialogOnce() {
        receive(push("ShareAppOnFb", "Share the app").putExtra("referral", "true"));
        FacebookInviteDialogFragment invite = (FacebookInviteDialogFragment) openHome();
        // The dialog's text is the push's "message" extra, not its title.
        assertEquals("Open the app to see it", ((TextView) invite.getDialog().findViewById(R.id.shareAppTextView)).getText().toString());
        // Calling the share ripple's completion directly stands in for a tap. With no account
        // signed in, it opens LoginDialogFragment.
        invite.onComplete(invite.getDialog().findViewById(R.id.shareAppRippleView));
        waitFor(() -> true);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment"));
        // A second home finds no dialog, so the flag was used up when its dialog was shown.
        assertNull(openHome());
    }

    /** Several flags: one dialog a time, each home showing the next; the referral one opens refer and earn. */
    @Test
    public void otherFlagsOpenTheirDialogsInTurn() {
        receive(push("rate5StarsToShow", "Rate us"));
        receive(push("rateOrFeedbackToShow", "Rate us"));
        receive(push("Google App Invite", "Invite").putExtra("referral", "false"));
        receive(push("refer_and_earn", "Refer"));
        assertEquals(RateNowDialogFragment.class, openHome().getClass());
        assertEquals(RateUsOrGiveFeedbackDialogFragment.class, openHome().getClass());
        assertEquals(InviteOnGoogleDialogFragment.class, openHome().getClass());
        ReferralCampaignsDialog referral = (ReferralCampaignsDialog) openHome();
        // Completing the referral dialog's share ripple starts ReferAndEarnInfoActivity from the
        // home that showed it.
        referral.onComplete(referral.getDialog().findViewById(R.id.shareAppRippleView));
        assertEquals(ReferAndEarnInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A fifth home finds nothing, since all four flags have been shown.
        assertNull(openHome());
        assertEquals(0, posted().size());
    }
}
