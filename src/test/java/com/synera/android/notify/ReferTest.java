package com.synera.android.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.database.MostLikelyManager;
import com.synera.android.managers.EventManager;
import com.synera.android.ui.activities.HowItWorksActivity;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.activities.ReferAndEarnInfoActivity;
import com.synera.android.ui.activities.RegisterActivity;
import com.synera.android.ui.activities.RewardsInformationActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.fragments.userProfileFragments.UserProfileFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;
import standin.State;

public class ReferTest extends NotifyTestBase {

    /** EventManager keeps one MostLikelyManager (and its database) for the life of the process. */
    @Before
    public void freshMostLikelyTables() {
        // Without a fresh manager, the listing opened in mostLikelyCategoryIsOfferedByItsPush
        // would count on top of what earlier tests recorded.
        ReflectionHelpers.setStaticField(EventManager.class, "sMostLikelyManager", new MostLikelyManager());
    }

    /** Refer and earn as an earlier sign-in left it: its data said a campaign runs. */
    private ReferAndEarnInfoActivity referAndEarn() {
        // Set before the screen is built; a guest screen built without it shows the no-campaign
        // text, as the guest check in referAndEarnShowsTheOfferAndHowItWorks asserts.
        new SharedPreferencesManager(context).setReferralStatus(true);
        return Robolectric.buildActivity(ReferAndEarnInfoActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }


    private static Fragment shareSheet(FragmentActivity activity) {
        // The share sheet is added with the bottomsheet id, as a string, for its tag, so it is
        // looked up the same way.
        return activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.bottomsheet));
    }

    /** Signed in, refer and earn's Invite shows the share sheet. */
    private ActivityController<ReferAndEarnInfoActivity> inviteSheet() {
        login();
        new SharedPreferencesManager(context).setReferralStatus(true);
        ActivityController<ReferAndEarnInfoActivity> screen = Robolectric.buildActivity(ReferAndEarnInfoActivity.class).setup();
        waitFor(() -> text(screen.get(), R.id.rewardMoneyTextView).length() > 0);
        tapRipple(screen.get().findViewById(R.id.inviteRippleView));
        waitFor(() -> shareSheet(screen.get()) != null);
        return screen;
    }

    /** Rotating the screen keeps the share sheet and its link. */
    @Test
    public void shareSheetKeepsItsLinkOnRotation() {
        ActivityController<ReferAndEarnInfoActivity> screen = inviteSheet();
        // mAppUrl is read by reflection so the same link can be compared before and after the
        // rebuild.
        String link = ReflectionHelpers.getField(shareSheet(screen.get()), "mAppUrl");
        // recreate destroys and rebuilds the activity as a configuration change such as a rotation
        // does.
        screen.recreate();
        // The restored sheet must have its view again, not just be registered with the fragment
        // manager.
        waitFor(() -> shareSheet(screen.get()) != null && shareSheet(screen.get()).getView() != null);
        assertEquals(link, ReflectionHelpers.getField(shareSheet(screen.get()), "mAppUrl"));
    }

    /** Invites sent through the sheet's Google button are tagged, and the sheet closes. */
    @Test
    public void googleInvitesAreTagged() {
        ReferAndEarnInfoActivity activity = inviteSheet().get();
        shareSheet(activity).requireView().findViewById(R.id.googleOptionsShare).performClick();
        // A condition that is already true makes waitFor idle the main looper once, so the click's
        // posted work runs.
        waitFor(() -> true);
        // The Google button starts an activity for result; the test answers it as the invite
        // screen would, with two invitation ids.
        Intent invite = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(invite, Activity.RESULT_OK,
                new Intent().putExtra("com.google.android.gms.appinvite.RESULT_INVITATION_IDS", new String[]{"g1", "g2"}));
        waitFor(() -> shareSheet(activity) == null);
        // The tagging is checked through the logged events, which must include one starting with
        // "Google App Invite".
        assertTrue(ShadowLog.getLogsForTag("CleverTap").stream().anyMatch(l -> l.msg.startsWith("Google App Invite")));
    }

    /** A guest knows of no campaign; signed in while the stand-in's runs, the My Account row opens the offer. */
    @Test
    public void referAndEarnShowsTheOfferAndHowItWorks() {
        ReferAndEarnInfoActivity guest = Robolectric.buildActivity(ReferAndEarnInfoActivity.class).setup().get();
        // Without the referral flag a guest sees the no-campaign text.
        assertEquals(guest.getString(R.string.no_referral_running_text), text(guest, R.id.referralTitleTextView));
        guest.showLoginFragment(new Bundle());
        signInOnDialog(guest, "ravi@example.com");
        UserProfileFragment profile = Robolectric.buildActivity(UserProfileFragment.class).setup().get();
        ViewPager pager = profile.findViewById(R.id.profileViewPager);
        // One idle pass lets the pager create its pages before the third one, index 2, is taken as
        // My Account.
        waitFor(() -> true);
        Fragment myAccount = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2);
        tapRipple(myAccount.requireView().findViewById(R.id.referAndEarnRippleView));
        // The intent started by the My Account row builds refer and earn again, this time signed
        // in.
        ReferAndEarnInfoActivity activity = Robolectric.buildActivity(ReferAndEarnInfoActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        waitFor(() -> text(activity, R.id.rewardMoneyTextView).length() > 0);
        assertEquals("Earn \u20b9250", text(activity, R.id.rewardMoneyTextView));
        assertEquals("Refer a friend and earn Rs 250", text(activity, R.id.referralTitleTextView));

        tapRipple(activity.findViewById(R.id.howItWorksRippleView));
        Intent next = shadowOf(activity).getNextStartedActivity();
        HowItWorksActivity how = Robolectric.buildActivity(HowItWorksActivity.class, next).setup().get();
        assertEquals("Share your referral link with your friends", text(how, R.id.inviteFriendsTextView));
        assertEquals("You get Rs 250 in your wallet", text(how, R.id.shoppingInfoTextView));
    }

    /** A guest is asked to log in; signed in there, the invite opens the share dialog with a Branch link. */
    @Test
    public void inviteAsksAGuestToLogInAndSharesABranchLink() {
        ReferAndEarnInfoActivity activity = referAndEarn();
        waitFor(() -> text(activity, R.id.rewardMoneyTextView).length() > 0);
        tapRipple(activity.findViewById(R.id.inviteRippleView));
        // As a guest, Invite opens the login dialog rather than the sheet; once signed in, the
        // second tap below shows the sheet.
        signInOnDialog(activity, "ravi@example.com");

        tapRipple(activity.findViewById(R.id.inviteRippleView));
        String sheet = String.valueOf(R.id.bottomsheet);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(sheet) != null);
        String link = ReflectionHelpers.getField(activity.getSupportFragmentManager().findFragmentByTag(sheet), "mAppUrl");
        // The shared link must be a short link of that host carrying the user's referrer id.
        assertTrue(link.startsWith("https://bnc.lt/") && link.contains("referrer_id="));
    }

    @Test
    public void rulesThatFailToLoadOfferARetry() {
        server.stop();
        ReferAndEarnInfoActivity activity = referAndEarn();
        View noInternet = activity.findViewById(R.id.noInternetLL);
        waitFor(() -> noInternet.getVisibility() == View.VISIBLE);

        server = StandInServer.start();
        new SharedPreferencesManager(context).setServerIp(server.baseUrl());
        tapRipple(activity.findViewById(R.id.retry_button_ripple_container));
        waitFor(() -> text(activity, R.id.rewardMoneyTextView).length() > 0);
        assertEquals("Earn \u20b9250", text(activity, R.id.rewardMoneyTextView));
    }

    /** A referred guest (who knows of the campaign, see referAndEarn()) opens a rewards link (a Branch link). */
    private RewardsInformationActivity rewardsLink() {
        new SharedPreferencesManager(context).setReferralStatus(true);
        // Builds a link with the deeplink path "rewards", the inviter's name and image, and
        // referrer id 7.
        Uri link = new Uri.Builder().scheme("https").authority("bnc.lt").path("a")
                .appendQueryParameter("$deeplink_path", "rewards").appendQueryParameter("$og_title", "Asha has invited you")
                .appendQueryParameter("userName", "Asha").appendQueryParameter("userImage", server.baseUrl() + "/images/asha.png")
                .appendQueryParameter("referrer_id", "7").build();
        // openLink checks the link resolves to SplashActivity and returns the intent home starts
        // for it, which then builds the rewards screen.
        RewardsInformationActivity activity = Robolectric.buildActivity(RewardsInformationActivity.class, openLink(link.toString())).setup().get();
        waitFor(() -> text(activity, R.id.rewardsTextView).length() > 0);
        return activity;
    }

    @Test
    public void rewardsLinkShowsTheOfferToAReferredGuestOnly() {
        RewardsInformationActivity activity = rewardsLink();
        assertEquals("Refer and earn \u20b9250", text(activity, R.id.rewardsTextView));
        assertEquals("Refer a friend and earn Rs 250", text(activity, R.id.descriptionTextView));
        // The referrer id from the link, 7, has been stored in the preferences.
        assertEquals("7", new SharedPreferencesManager(context).getReferrerId());

        // Once signed in, the same screen refuses with a toast and sends the user home.
        login();
        RewardsInformationActivity user = Robolectric.buildActivity(RewardsInformationActivity.class).setup().get();
        assertEquals("You are already registered", ShadowToast.getTextOfLatestToast());
        assertEquals(TabbedHomeActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
    }

    /** The guest signs up by email there and comes back logged in; a refused login shows the server's reason. */
    @Test
    public void referredGuestSignsUpAndIsLoggedIn() {
        State.Account account = new State.Account();
        account.email = "ravi@example.com";
        account.password = "secret12";
        server.state.addAccount(account);
        // Two rounds, each on a fresh screen from the link: the wrong password first, refused with
        // the server's message, then the right one, which signs in.
        for (String password : new String[]{"wrong123", "secret12"}) {
            RewardsInformationActivity activity = rewardsLink();
            activity.findViewById(R.id.signUpEmailTextView).performClick();
            // Sign up by email starts RegisterActivity for result, and that result is answered
            // with the email and the round's password.
            Intent register = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
            shadowOf(activity).receiveResult(register, Activity.RESULT_OK,
                    new Intent().putExtra("email", account.email).putExtra("password", password));
            // The screen finishes after each attempt, whether refused or not.
            waitFor(activity::isFinishing);
        }
        assertEquals("You are logged in as ravi@example.com", ShadowToast.getTextOfLatestToast());
        // showedToast looks at every toast shown, so the first round's refusal is still found
        // after the later success.
        assertTrue(ShadowToast.showedToast("Invalid login credentials. Please try again."));
        assertTrue(new SharedPreferencesManager(context).getLoggedIn());
    }

    /** A category whose listing was opened becomes the most likely to buy, which its push then offers. */
    @Test
    public void mostLikelyCategoryIsOfferedByItsPush() {
        // No category listing has been opened yet, so there is nothing to offer and the push is
        // not posted.
        receive(push("mostLikelyToBuyCategory", "New in your favourite category"));
        settle();
        assertEquals(0, posted().size());

        ProductListingActivity listing = Robolectric.buildActivity(ProductListingActivity.class,
                new Intent(context, ProductListingActivity.class).putExtra("title", "Sarees")
                        .putExtra("key", "category").putExtra("value", "sarees")).setup().get();
        // Waits for the loaded title, which has gained its design count, before sending the second
        // push.
        waitFor(() -> text(listing, R.id.titleTextView).contains("designs"));

        receive(push("mostLikelyToBuyCategory", "New in your favourite category"));
        waitFor(() -> !posted().isEmpty());
        // The tapped notification's intent carries the listing's key, value and title, so it
        // reopens the same listing.
        Intent tap = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        assertEquals("category", tap.getStringExtra("key"));
        assertEquals("sarees", tap.getStringExtra("value"));
        assertEquals("Sarees", tap.getStringExtra("title"));
    }
}
