package com.synera.android.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentavio.storyly.StorylyInit;
import com.fentavio.storyly.StorylyView;
import com.google.gson.JsonObject;
import com.synera.android.R;
import com.synera.android.StandInTest;
import com.synera.android.ui.activities.TabbedHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Every test in this class runs on a 360x740dp screen.
 */
@Config(qualifiers = "w360dp-h740dp")
public class StorylyTest extends StandInTest {

    @Test
    public void homeRailShowsTheStandInsStoryGroups() {
        ViewGroup rail = homeRail(null);
        waitFor(() -> rail.getChildCount() > 0);
        List<JsonObject> designers = server.catalogue.list("designers");
        // The rail must hold exactly two groups, the catalogue's first two designers in order.
        assertEquals(2, rail.getChildCount());
        assertEquals(designers.get(0).get("name").getAsString(), ((TextView) rail.getChildAt(0)).getText().toString());
        assertEquals(designers.get(1).get("name").getAsString(), ((TextView) rail.getChildAt(1)).getText().toString());
    }

    @Test
    public void storyOpensGoesOnClosesAndIsRememberedAsSeen() {
        ViewGroup rail = homeRail(null);
        waitFor(() -> rail.getChildCount() > 0);
        rail.getChildAt(0).performClick();
        // The click shows the story viewer as the latest dialog, and its decor view is searched
        // for titles.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog.getWindow().getDecorView();
        List<JsonObject> designers = server.catalogue.list("designers");
        List<JsonObject> products = productsOf(designers.get(0));
        assertTrue(dialog.isShowing());
        assertTrue(shows(screen, products.get(0).get("title").getAsString()));

        // The first child of the content view is the story page. Tapping its first child moves to
        // the second product's story.
        ViewGroup page = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        page.getChildAt(0).performClick();
        assertTrue(shows(screen, products.get(1).get("title").getAsString()));
        // This advances the main looper's clock by 5.1 seconds and runs the callbacks that come
        // due. The viewer moves on by itself to the third product.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertTrue(shows(screen, products.get(2).get("title").getAsString()));
        findByDescription(screen, "Close").performClick();
        waitFor(() -> !dialog.isShowing());

        // Seen keys are the designer id, "_" and the product id, e.g. designer 1 with product 4
        // gives "1_4". Only the first three products, the ones shown, are checked.
        SharedPreferences seen = context.getSharedPreferences("stryly-seen-state", Context.MODE_PRIVATE);
        for (JsonObject product : products.subList(0, 3)) {
            assertTrue(seen.getBoolean(designers.get(0).get("id").getAsString() + "_" + product.get("id").getAsString(), false));
        }
        // After closing, the seen group no longer leads the rail, and the second designer's group
        // is first.
        assertEquals(designers.get(1).get("name").getAsString(), ((TextView) rail.getChildAt(0)).getText().toString());
        // Only the first word of each StorylyTracker log message is compared: one open, three
        // impressions and one close, in that order.
        assertEquals(List.of("StoryGroupOpened", "StoryImpression", "StoryImpression", "StoryImpression", "StoryGroupClosed"),
                ShadowLog.getLogsForTag("StorylyTracker").stream().map(l -> l.msg.split(" ")[0]).collect(Collectors.toList()));
    }

    @Test
    public void failedLoadKeepsTheCachedGroupsAndShowsNothingWithoutThem() {
        ViewGroup loaded = homeRail(null);
        waitFor(() -> loaded.getChildCount() > 0);
        server.stop();

        // The cached rail uses the same token as the rail that loaded earlier, so its groups can
        // come from that load. "another-token" has nothing stored.
        ViewGroup cached = homeRail(null);
        ViewGroup uncached = homeRail("another-token");
        // This waits one second of wall-clock time so that both failed loads can settle before the
        // counts are checked.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(2, cached.getChildCount());
        assertEquals(0, uncached.getChildCount());
    }

    /** The home's Storyly rail (another token than the app's when given); its group entries. */
    private ViewGroup homeRail(String token) {
        // Each call builds and sets up a new TabbedHomeActivity, so rails from separate calls do
        // not share views.
        TabbedHomeActivity home = Robolectric.buildActivity(TabbedHomeActivity.class).setup().get();
        StorylyView storylyView = home.findViewById(R.id.storyly_view_custom_large2);
        if (token != null) {
            storylyView.setStorylyInit(new StorylyInit(token));
        }
        // The group entries sit in the first child of the StorylyView's first child.
        return (ViewGroup) ((ViewGroup) storylyView.getChildAt(0)).getChildAt(0);
    }

    /**
     * Products whose designer_id equals the designer's id are kept in catalogue order.
     */
    private List<JsonObject> productsOf(JsonObject designer) {
        return server.catalogue.list("products").stream()
                .filter(p -> p.get("designer_id").getAsLong() == designer.get("id").getAsLong())
                .collect(Collectors.toList());
    }

    private static View findByDescription(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // This throws IndexOutOfBoundsException when no view has that content description.
        return found.get(0);
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches when a view's text contains the given text, ignoring case, so
        // a title that is part of a longer text still counts.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
