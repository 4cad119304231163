package com.synera.android.catalogue;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.fragments.ExpandingCategoryFragment;
import com.synera.android.ui.fragments.SinglecategoryPremiumFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CategoryMenuTest extends CatalogueTestBase {

    @Test
    public void categoryTabMenuOpensTheChosenListing() {
        TabbedHomeActivity home = Robolectric.buildActivity(TabbedHomeActivity.class).setup().get();
        Fragment[] menu = new Fragment[1];
        // The menu fragment is attached later, so the condition both polls for it and stores it in
        // the one-element array, which lets the lambda assign a value the test reads afterwards.
        waitFor(() -> (menu[0] = home.getSupportFragmentManager().findFragmentById(R.id.expandcontainer)) instanceof ExpandingCategoryFragment);
        assertEquals("Sarees", ((TextView) menu[0].requireView().findViewById(R.id.menuNameTextView)).getText().toString());

        ExpandableListView groups = menu[0].requireView().findViewById(R.id.listView);
        groups.expandGroup(0);
        // getPackedPositionForChild(0, 1) names the second child of the first group, and
        // getFlatListPosition turns it into the flat position performItemClick needs; that
        // position only exists because the group was expanded on the line above.
        groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
        Intent next = nextStarted(home);
        assertEquals("Wedding", next.getStringExtra("title"));
        // The listing's title adds the design count to the chosen name, so this checks both which
        // child was opened and that the listing finished loading.
        assertEquals("Wedding (4 designs)", ((TextView) listing(next).findViewById(R.id.titleTextView)).getText().toString());
    }

    /** Back from the next category's menu, the first menu's header still reads "All Sarees" and opens it. */
    @Test
    public void menuHeaderKeepsItsTitleOnReturn() {
        TabbedHomeActivity home = Robolectric.buildActivity(TabbedHomeActivity.class).setup().get();
        Fragment[] menu = new Fragment[1];
        waitFor(() -> (menu[0] = home.getSupportFragmentManager().findFragmentById(R.id.expandcontainer)) instanceof ExpandingCategoryFragment);
        // Kept so the waits below can look for this very instance coming back, not just any menu
        // fragment.
        Fragment sarees = menu[0];
        // Clicking the second row of the top menu strip swaps another category's menu into the
        // same container.
        row(home.findViewById(R.id.menusRecyclerView2), 1).findViewById(R.id.lay_main).performClick();
        // Right after the click the container may still hold the saree menu or nothing at all, so
        // the wait needs a different, non-null fragment.
        waitFor(() -> (menu[0] = home.getSupportFragmentManager().findFragmentById(R.id.expandcontainer)) != sarees && menu[0] != null);
        menu[0].requireView().findViewById(R.id.menuNameTextView).performClick();
        // The same instance must return with its view rebuilt, since requireView below would throw
        // while getView is still null.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.expandcontainer) == sarees && sarees.getView() != null);

        ExpandableListView groups = sarees.requireView().findViewById(R.id.listView);
        // The header sits in front of the groups, reached through the HeaderViewListAdapter
        // wrapper at position 0 rather than through the expandable adapter.
        View header = ((HeaderViewListAdapter) groups.getAdapter()).getView(0, null, groups);
        assertEquals("All Sarees", ((TextView) header.findViewById(R.id.textTitle)).getText().toString());
        header.performClick();
        assertEquals("All Sarees", nextStarted(home).getStringExtra("title"));
    }

    @Test
    public void drawerMenuOpensTheCategoryListing() {
        TabbedHomeActivity home = Robolectric.buildActivity(TabbedHomeActivity.class).setup().get();
        home.openDrawer();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(SinglecategoryPremiumFragment.sTag) != null);
        RecyclerView rows = home.findViewById(R.id.singleCategoryRecyclerView);
        // Row 1 is the second drawer entry, which is also the row clicked below.
        assertEquals("Lehengas", rowText(rows, 1, R.id.menuTextView));

        row(rows, 1).performClick();
        assertEquals("Lehengas (3 designs)", ((TextView) listing(nextStarted(home)).findViewById(R.id.titleTextView)).getText().toString());
    }
}
