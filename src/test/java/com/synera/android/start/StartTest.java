/*
 * Starts the app from SplashActivity and checks where each launch lands. The cases are home with
 * the catalogue's tabs, boards, offers and videos, the offers page when no offer tabs exist, and
 * web or scheme links passed on as the webDeepLink extra. Each test builds an activity, takes the
 * next started intent from the inherited nextStartedActivity, and builds that intent's activity in
 * turn. The config qualifiers fix the screen at 360 by 740 dp. shows searches only the visible
 * part of a view tree for an exact text.
 */
package com.synera.android.start;

import static org.junit.Assert.assertEquals;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.synera.android.R;
import com.synera.android.StandInTest;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.SplashActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.fragments.OffersListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.VideoRoutes;

@Config(qualifiers = "w360dp-h740dp")
public class StartTest extends StandInTest {

    /**
     * Splash must start TabbedHomeActivity, and home must then show the second board of the first
     * catalogue tab once it has loaded.
     */
    @Test
    public void splashOpensHomeWithTheStandInsBoards() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent home = nextStartedActivity();
        assertEquals(TabbedHomeActivity.class.getName(), home.getComponent().getClassName());

        TabbedHomeActivity activity = Robolectric.buildActivity(TabbedHomeActivity.class, home).setup().get();
        List<JsonObject> tabs = server.catalogue.list("tabs");
        String board = tabs.get(0).getAsJsonArray("boards").get(1).getAsJsonObject().get("name").getAsString();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> shows(root, board));
        TabLayout homeTabs = root.findViewById(R.id.homeTabsLayout);
        // Tabs flagged offers are not shop tabs, so the home tab count equals the number of tabs
        // without that flag.
        long shopTabs = tabs.stream().filter(t -> !t.get("offers").getAsBoolean()).count();
        assertEquals(shopTabs, homeTabs.getTabCount());

        // The Offers and Video tabs are on; the Video tab lists the stand-in's videos.
        TabLayout strip = root.findViewById(R.id.homeTabs);
        // The Offers tab becomes visible only after loading, hence the wait; the Video tab is then
        // expected to be visible too.
        waitFor(() -> strip.getTabAt(TabbedHomeActivity.TAB_OFFERS).view.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, strip.getTabAt(TabbedHomeActivity.TAB_VIDEO).view.getVisibility());
        strip.getTabAt(TabbedHomeActivity.TAB_VIDEO).select();
        // Once the Video tab is selected, the name of the second video in the video routes' state
        // must appear on screen.
        String video = VideoRoutes.state(server).videos.get(1).get("name").getAsString();
        waitFor(() -> shows(root, video));
    }

    /** With no offers on the stand-in, home opened on its Offers page shows content not found, not a spinner. */
    @Test
    public void offersPageWithoutOffersSaysSo() {
        // Every offers tab is removed from the catalogue before home starts, so the Offers page
        // opened through the target extra has nothing to load.
        server.catalogue.array("tabs").asList().removeIf(t -> t.getAsJsonObject().get("offers").getAsBoolean());
        TabbedHomeActivity activity = Robolectric.buildActivity(TabbedHomeActivity.class,
                new Intent(context, TabbedHomeActivity.class).putExtra("target", "offers")).setup().get();
        // The OffersListFragment is taken straight from the fragment manager; get throws if none
        // was added.
        View offers = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OffersListFragment).findFirst().get().requireView();
        // The wait ends when the spinner is gone; the error layout must then read "Content not
        // found", and the Offers tab must be hidden.
        waitFor(() -> offers.findViewById(R.id.homeTabsProgress).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, offers.findViewById(R.id.noInternetLL).getVisibility());
        assertEquals("Content not found", ((TextView) offers.findViewById(R.id.error_message_text)).getText().toString());
        TabLayout strip = activity.findViewById(R.id.homeTabs);
        assertEquals(View.GONE, strip.getTabAt(TabbedHomeActivity.TAB_OFFERS).view.getVisibility());
    }

    /**
     * A product web link given to splash goes to home with the URL as webDeepLink, and home in
     * turn starts ProductDetailActivity carrying the same extra.
     */
    @Test
    public void productLinkReachesHomeWithItsWebDeepLink() {
        String url = "https://www.shop.example/designers/asha/designs/silk-saree";
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();
        Intent home = nextStartedActivity();
        assertEquals(TabbedHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(url, home.getStringExtra("webDeepLink"));

        Robolectric.buildActivity(TabbedHomeActivity.class, home).setup();
        Intent product = nextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(url, product.getStringExtra("webDeepLink"));
    }

    /** A shop-scheme link without a host (shop:home) still reaches home with its webDeepLink. */
    @Test
    public void hostlessShopLinkReachesHome() {
        String url = "shop:home";
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();
        Intent home = nextStartedActivity();
        assertEquals(TabbedHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(url, home.getStringExtra("webDeepLink"));
    }

    /**
     * Returns true when the view is visible and is a TextView with exactly this text, or when a
     * visible child passes the same test. A hidden view therefore hides its whole subtree.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares characters with any CharSequence, so styled text matches by its
        // characters alone.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
