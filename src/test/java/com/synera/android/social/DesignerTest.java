/*
 * These tests cover the designer page for designer 101. They check following and unfollowing on
 * both the header button and the server's following flag. They also check that a guest gets the
 * login sheet, and that the products tab lists exactly three designs. The last test has the
 * wishlist heart remove and then re-add a design. Header views are read from the page fragment's
 * fields by reflection, and list rows through SocialTestBase.row.
 */
package com.synera.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Request;
import com.synera.android.ui.activities.DesignerActivity;
import com.synera.android.ui.fragments.designer.DesignerProductsListingFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

public class DesignerTest extends SocialTestBase {

    private DesignerActivity designerPage() {
        DesignerActivity screen = open(DesignerActivity.class, new Intent()
                .putExtra("designer_id", 101L).putExtra("designer_name", "Aarav Looms"));
        // The follow button has no label until the designer has loaded, so any text means the
        // header is ready.
        waitFor(() -> ((Button) header(screen, "mFollowButton")).getText().length() > 0);
        return screen;
    }

    /** A view of the page's header (the followers tab's rows use the same ids). */
    private static <T extends View> T header(DesignerActivity screen, String field) {
        // Fields are looked up by name on whatever fragment is in the container, and the result is
        // cast to the caller's type without a check.
        return ReflectionHelpers.getField(screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container), field);
    }

    private boolean following() throws Exception {
        // The server answers from the signed-in user's headers, so following is true only for that
        // user.
        return new JSONObject(call(ApiUrls.BASE_URL + "designers/101", Request.RequestTypeEnum.GET).getBody()).getBoolean("following");
    }

    /** Follow and unfollow on the designer page; the button and the stand-in follow along. */
    @Test
    public void follow() throws Exception {
        // The user is signed in before the page opens, so the first label reflects this account
        // ("Follow").
        use(signUp("a@x.com"));
        DesignerActivity screen = designerPage();
        Button follow = header(screen, "mFollowButton");
        assertEquals("Follow", follow.getText().toString());
        tapRipple(header(screen, "mFollowRippleContainer"));
        waitFor(() -> "Unfollow".equals(follow.getText().toString()));
        assertTrue(following());
        tapRipple(header(screen, "mFollowRippleContainer"));
        waitFor(() -> "Follow".equals(follow.getText().toString()));
        assertFalse(following());
    }

    /** A guest who taps follow gets the login sheet. */
    @Test
    public void guestFollow() {
        DesignerActivity screen = designerPage();
        tapRipple(header(screen, "mFollowRippleContainer"));
        waitFor(() -> true);
        // A guest's tap adds the login sheet, found under this tag, instead of changing the follow
        // state.
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment"));
    }

    /** The products tab lists the designer's own products only. */
    @Test
    public void productsAreTheDesigners() {
        RecyclerView list = designerPage().findViewById(R.id.recycler_view_list);
        // More than one item means the products have arrived, not just a single leading row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows outside the 4000 px layout return null and are skipped, and the set removes any
            // repeated titles.
            TextView title = row(list, i) == null ? null : row(list, i).findViewById(R.id.searchResultTextView);
            if (title != null) titles.add(title.getText().toString());
        }
        // Exactly these three titles show that no other designer's product appears in the tab.
        assertEquals(Set.of("Red Banarasi Silk Saree", "Yellow Haldi Lehenga", "Kundan Necklace Set"), titles);
    }

    /**
     * The products tab marks a design already in the wishlist; its heart (the tab's onHeartClicked:
     * the listing adapter does not wire the heart's tap) removes it with ModifyWishlistAsync
     * ("Removed from wishlist") and adds it again.
     */
    @Test
    public void wishlistHeart() throws Exception {
        // Design 1 goes into the wishlist before the page opens, so the tab shows it as already
        // saved.
        wishlist(signUp("a@x.com"), 1);
        DesignerActivity screen = designerPage();
        RecyclerView list = screen.findViewById(R.id.recycler_view_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        int position = 0;
        // The rows are scanned from the top until the saree's row is found; its position is used
        // for both heart calls.
        while (!"Red Banarasi Silk Saree".equals(((TextView) row(list, position).findViewById(R.id.searchResultTextView)).getText().toString())) {
            position++;
        }
        DesignerProductsListingFragment products = null;
        // The products tab is looked up among the page fragment's child fragments; if several
        // match, the last one is used.
        for (Fragment f : screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager().getFragments()) {
            if (f instanceof DesignerProductsListingFragment) products = (DesignerProductsListingFragment) f;
        }
        // Because the design is already wishlisted, the first call removes it.
        products.onHeartClicked(position);
        waitFor(() -> snackbar(screen) != null);
        assertEquals("Removed from wishlist", snackbar(screen));
        // wishlisted() is false here because the wishlist request no longer answers 200.
        assertFalse(wishlisted());

        products.onHeartClicked(position);
        // The second call adds the design again, and the test polls until the wishlist answers
        // 200.
        waitFor(this::wishlisted);
    }

    private boolean wishlisted() {
        try {
            return call(ApiUrls.BASE_URL + "user/wishlists?page=1", Request.RequestTypeEnum.GET).getResponseCode() == 200;
        } catch (Exception e) {
            // The checked exception is wrapped so that wishlisted can be used as the condition for
            // waitFor.
            throw new AssertionError(e);
        }
    }
}
