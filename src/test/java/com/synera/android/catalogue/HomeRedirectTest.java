/*
 * Checks how home items route to screens. On the tabbed home, item 4 of the "Shop by category"
 * board opens SubCategoryActivity titled Saree Store. That landing's first block, Wedding, opens a
 * product listing of four designs. An unknown landing_page value ends in a "Problem loading data"
 * toast. boardItems finds a board's item list by searching the view tree for the board's title
 * text. It then climbs from that title to the first ancestor that contains a scroll_container
 * list.
 */
package com.synera.android.catalogue;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.Utils.HomePageRedirectionUtil;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.activities.SubCategoryActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "w360dp-h740dp")
public class HomeRedirectTest extends CatalogueTestBase {

    @Test
    public void landingWidgetOpensBlocksThenListing() {
        TabbedHomeActivity home = Robolectric.buildActivity(TabbedHomeActivity.class).setup().get();
        RecyclerView[] board = new RecyclerView[1];
        // Assigns inside the condition so the list found on the successful poll is kept for the
        // steps below.
        waitFor(() -> (board[0] = boardItems(home.getWindow().getDecorView(), "Shop by category")) != null);
        // Scrolls first so position 4 gets a bound row when row() lays the list out; otherwise the
        // lookup could return null.
        board[0].scrollToPosition(4);
        row(board[0], 4).performClick();
        Intent intent = nextStarted(home);
        assertEquals(SubCategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Saree Store", intent.getStringExtra("title"));

        SubCategoryActivity landing = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        RecyclerView blocks = landing.findViewById(R.id.subCategoryRecyclerView);
        waitFor(() -> blocks.getAdapter() != null);
        assertEquals(4, blocks.getAdapter().getItemCount());
        assertEquals("Wedding", rowText(blocks, 0, R.id.blocktextView));

        tapRipple(row(blocks, 0).findViewById(R.id.rippleView));
        Intent next = nextStarted(landing);
        assertEquals(ProductListingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Wedding (4 designs)", ((TextView) listing(next).findViewById(R.id.titleTextView)).getText().toString());
    }

    @Test
    public void unknownLandingShowsProblem() {
        // A plain Activity serves as the caller of redirect; the intent it starts is read back
        // from its shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomePageRedirectionUtil.redirect(home, "Sarees", "landing_page", "nomatch");
        // setup() runs the landing, whose load of the unknown page is what produces the toast.
        Robolectric.buildActivity(SubCategoryActivity.class, nextStarted(home)).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Problem loading data", ShadowToast.getTextOfLatestToast());
    }

    /** The item list of the home board titled title (null while it is not shown). */
    private static RecyclerView boardItems(View view, String title) {
        // On the matching title, each ancestor in turn is searched for scroll_container, so the
        // nearest board holding one wins.
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            // Stops at the root, whose parent is not a View.
            for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
                RecyclerView items = v.findViewById(R.id.scroll_container);
                if (items != null) {
                    return items;
                }
            }
        }
        // Depth-first in child order: the first matching title found decides the result.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView items = boardItems(((ViewGroup) view).getChildAt(i), title);
                if (items != null) {
                    return items;
                }
            }
        }
        // Also reached when the title matched but no ancestor held a scroll_container.
        return null;
    }
}
