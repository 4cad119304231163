/*
 * Checks the wishlist screens against the test server. The tests cover listing my own designs,
 * making the list private, sort without sorts, removing a design, sharing a link and viewing
 * another user's wishlist, plus the guest case. Each test signs up accounts and fills a wishlist
 * by design id through inherited helpers, opens the activity and waits until the recycler holds
 * enough items. The signed-in account is switched with use between steps, so the order of the
 * calls decides whose session a screen opens with. myWishlist and shareMenu open my own list and
 * pick an option from its header's share menu.
 */
package com.synera.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.activities.SharedWishlistActivity;
import com.synera.android.ui.activities.WishlistActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class WishlistTest extends SocialTestBase {

    /**
     * Opens my own wishlist (no userId extra) and waits for at least two items; in the tests that
     * use it, row 0 is the header carrying the share overflow, and the designs follow it.
     */
    private WishlistActivity myWishlist() {
        WishlistActivity screen = open(WishlistActivity.class, new Intent());
        waitFor(() -> items(screen, R.id.recyclerViewWishlist) >= 2);
        return screen;
    }

    /** The share menu of the wishlist's header, its option at position tapped. */
    private void shareMenu(WishlistActivity screen, int option) {
        // The share overflow sits on row 0, and its menu appears as an AlertDialog list.
        row(screen.findViewById(R.id.recyclerViewWishlist), 0).findViewById(R.id.shareOverflow).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a view for the position, so one is made through the adapter, with
        // the option index serving as position and id. In these tests option 0 shares the list and
        // option 1 makes it private.
        options.performItemClick(options.getAdapter().getView(option, null, options), option, option);
    }

    /** My wishlist shows its designs; "Make private" saves the preference and another user is refused it. */
    @Test
    public void myWishlistMadePrivate() throws Exception {
        // Designs 1 and 2 are added for this account and appear at rows 1 and 2, below the header.
        Response me = signUp("a@x.com");
        wishlist(me, 1, 2);
        WishlistActivity screen = myWishlist();
        RecyclerView list = screen.findViewById(R.id.recyclerViewWishlist);
        assertEquals("Wishlist", screen.getTitle().toString());
        assertEquals("Red Banarasi Silk Saree", ((TextView) row(list, 1).findViewById(R.id.searchResultTextView)).getText().toString());
        assertEquals("Blue Chanderi Cotton Saree", ((TextView) row(list, 2).findViewById(R.id.searchResultTextView)).getText().toString());

        // Option 1 makes the list private; the "Preference Saved" snackbar confirms the answer
        // came back.
        shareMenu(screen, 1);
        waitFor(() -> "Preference Saved".equals(snackbar(screen)));
        // The session switches to a second account, which then opens the first account's wishlist
        // by user id. The empty text starts with the userName extra, "a".
        use(signUp("b@x.com"));
        WishlistActivity other = open(WishlistActivity.class, new Intent().putExtra("userId", userId("a@x.com")).putExtra("userName", "a"));
        TextView empty = other.findViewById(R.id.emptyWishlistTextView);
        waitFor(() -> empty.getText().length() > 0);
        assertEquals("a This wishlist is private", empty.getText().toString());
    }

    /** Sort on my wishlist, whose answer gives no sorts, opens no sort dialog and leaves the designs shown. */
    @Test
    public void sortOnMyWishlistWithoutSorts() throws Exception {
        wishlist(signUp("a@x.com"), 1, 2);
        WishlistActivity screen = myWishlist();
        tapRipple(screen.findViewById(R.id.main_sort_layout));
        waitFor(() -> true);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("SortDialogFragment"));
        // Three items: the header and the two designs.
        assertEquals(3, items(screen, R.id.recyclerViewWishlist));
    }

    /** The cross on a card, confirmed, removes the design once the "will be deleted" snackbar has gone without UNDO. */
    @Test
    public void removeFromMyWishlist() throws Exception {
        wishlist(signUp("a@x.com"), 1, 2);
        WishlistActivity screen = myWishlist();
        RecyclerView list = screen.findViewById(R.id.recyclerViewWishlist);
        // A bare ACTION_UP event at 0,0 is dispatched to the cross, since the tap is read from the
        // touch rather than a click. The confirm dialog's positive button is then pressed.
        row(list, 1).findViewById(R.id.ivCross).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> snackbar(screen) != null);
        assertEquals("Item will be deleted from wish list", snackbar(screen));
        // The main looper idles four seconds so the snackbar runs out without UNDO; only then does
        // the list shrink to the header and one design.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> items(screen, R.id.recyclerViewWishlist) == 2);
        assertEquals("Blue Chanderi Cotton Saree", ((TextView) row(list, 1).findViewById(R.id.searchResultTextView)).getText().toString());
        // The server's own wishlist answer is read back to confirm that design 2 alone is left.
        JSONArray left = new JSONObject(call(ApiUrls.BASE_URL + "user/wishlists?page=1", Request.RequestTypeEnum.GET).getBody())
                .getJSONObject("wishlist").getJSONArray("designs");
        assertEquals(1, left.length());
        assertEquals(2, left.getJSONObject(0).getInt("id"));
    }

    /** Share sends a Branch link of my wishlist; opened through SplashActivity it shows my wishlist. */
    @Test
    public void shareWishlist() throws Exception {
        wishlist(signUp("a@x.com"), 3);
        // The user name is stored locally, and the shared page's title is then expected to be
        // built from it.
        new SharedPreferencesManager(context).setUserName("Asha");
        WishlistActivity screen = myWishlist();
        shareMenu(screen, 0);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose EXTRA_TEXT holds the message with the link
        // inside it.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);

        use(signUp("b@x.com"));
        // The link is cut out of the message and opened as a second account; the shared screen
        // must list design 3 at row 0.
        SharedWishlistActivity shared = open(SharedWishlistActivity.class, openLink(text.substring(text.indexOf("https://bnc.lt/"))));
        waitFor(() -> items(shared, R.id.recyclerViewWishlist) >= 1);
        assertEquals("Asha's Wishlist", shared.getTitle().toString());
        assertEquals("Green Kanjivaram Saree", ((TextView) row(shared.findViewById(R.id.recyclerViewWishlist), 0)
                .findViewById(R.id.searchResultTextView)).getText().toString());
    }

    /** Another user's public wishlist (a follower's wishlist push) lists that user's designs. */
    @Test
    public void othersWishlist() throws Exception {
        wishlist(signUp("b@x.com"), 1, 2);
        use(signUp("a@x.com"));
        // Another user's list is opened by userId and userName. Here design 1 sits at row 0, and
        // the title is built from the name "b".
        WishlistActivity screen = open(WishlistActivity.class, new Intent().putExtra("userId", userId("b@x.com")).putExtra("userName", "b"));
        waitFor(() -> items(screen, R.id.recyclerViewWishlist) >= 2);
        assertEquals("b's Wishlist", screen.getTitle().toString());
        RecyclerView list = screen.findViewById(R.id.recyclerViewWishlist);
        assertEquals("Red Banarasi Silk Saree", ((TextView) row(list, 0).findViewById(R.id.searchResultTextView)).getText().toString());
    }

    /** A guest sees the empty wishlist, and retry asks to log in; no request is made. */
    @Test
    public void guest() {
        // No account is signed in, so retry only shows the login toast and the list stays empty.
        WishlistActivity screen = open(WishlistActivity.class, new Intent());
        tapRipple(screen.findViewById(R.id.retry_button_ripple_container));
        assertEquals("Login to view your Wishlist!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, items(screen, R.id.recyclerViewWishlist));
    }
}
