/*
 * Robolectric tests of screens that show other users' activity: followers' wishlists and reviews,
 * opened from id lists passed as intent extras, and another user's profile with its Follow button
 * and Following tab. Each test first builds server state through sign-ups and direct ApiClient
 * requests made with Headers.getRequestHeaders(). It then switches to user a and opens a screen.
 * The paging tests create 11 entries and run on a 20000dp-tall screen so that the page and its
 * footer lay out. They scroll to index 10 and poll until that row is a bound card.
 */
package com.synera.android.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.synera.android.R;
import com.synera.android.network.ApiClient;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.activities.FollowersWishlistActivity;
import com.synera.android.ui.activities.UserReviewNotificationActivity;
import com.synera.android.ui.activities.UsersProfileActivity;
import com.synera.android.ui.fragments.userProfileFragments.FollowingFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

public class UsersTest extends SocialTestBase {

    /**
     * This works for any activity whose list has the id recyclerView. It polls until an adapter is
     * set and row 0 exists, then returns row 0.
     */
    private View firstCard(android.app.Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && row(list, 0) != null);
        return row(list, 0);
    }

    /**
     * Each call asks the server again, so the count reflects every follow or unfollow already
     * sent.
     */
    private int followersOfB() throws Exception {
        Response r = call(ApiUrls.BASE_URL + "user/friends?page=1&user_id=" + userId("b@x.com"), Request.RequestTypeEnum.GET);
        // A 204 No Content reply has no body and is counted as 0 followers. Any other reply must
        // be JSON with total_followers.
        return r.getResponseCode() == 204 ? 0 : new JSONObject(r.getBody()).getInt("total_followers");
    }

    /** Followers' wishlists (push with wishlist ids) show the follower's designs; the follower's profile follows and unfollows. */
    @Test
    public void followersWishlistAndFollow() throws Exception {
        // b's wishlist ids are joined into a bracketed list string for the extra, e.g. ids 7 and 8
        // become "[7,8]". The card must therefore list two products.
        int[] ids = wishlist(signUp("b@x.com"), 1, 2);
        use(signUp("a@x.com"));
        FollowersWishlistActivity screen = open(FollowersWishlistActivity.class,
                new Intent().putExtra("wishlist_ids", "[" + ids[0] + "," + ids[1] + "]"));
        View card = firstCard(screen);
        // The expected name "b" is the part of b's email before the @.
        assertEquals("b", ((TextView) card.findViewById(R.id.userNameTextView)).getText().toString());
        assertEquals(2, ((ViewGroup) card.findViewById(R.id.productsListLL)).getChildCount());

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The ripple is a field of the view holder, read by reflection. Tapping it starts the
        // profile screen, whose intent is then popped from the wishlist screen and opened.
        tapRipple(ReflectionHelpers.getField(list.findViewHolderForAdapterPosition(0), "usersProfileRippleView"));
        UsersProfileActivity profile = open(UsersProfileActivity.class, shadowOf(screen).getNextStartedActivity());
        Button follow = profile.findViewById(R.id.followUserButton);
        assertEquals("Follow", follow.getText().toString());
        tapRipple(profile.findViewById(R.id.follow_ripple_container));
        // The button's text switches between "Follow" and "unfollow", with the case exactly as
        // compared here.
        waitFor(() -> "unfollow".equals(follow.getText().toString()));
        assertEquals("1 Follower", ((TextView) profile.findViewById(R.id.profileFollowerCountTextView)).getText().toString());
        // The server-side count confirms that each toggle reached the server, not just the button
        // text.
        assertEquals(1, followersOfB());
        tapRipple(profile.findViewById(R.id.follow_ripple_container));
        waitFor(() -> "Follow".equals(follow.getText().toString()));
        assertEquals(0, followersOfB());
    }

    /** More followers' wishlists than a page holds, on a screen tall enough for the page and its footer: then the rest. */
    @Test
    @Config(qualifiers = "h20000dp")
    public void followersWishlistNextPage() throws Exception {
        StringBuilder ids = new StringBuilder();
        // This makes 11 users, each with a one-item wishlist. Ids are joined with commas and no
        // leading comma, e.g. "3,4,5". Index 10 is then the last card.
        for (int i = 0; i < 11; i++) {
            ids.append(i == 0 ? "" : ",").append(wishlist(signUp("f" + i + "@x.com"), 1)[0]);
        }
        use(signUp("a@x.com"));
        FollowersWishlistActivity screen = open(FollowersWishlistActivity.class,
                new Intent().putExtra("wishlist_ids", "[" + ids + "]"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View[] last = new View[1];
        // The scroll is repeated on every poll because row 10 exists only after the next page is
        // appended. A row at 10 without productsListLL, such as a footer, does not count.
        waitFor(() -> {
            list.scrollToPosition(10);
            last[0] = row(list, 10);
            return last[0] != null && last[0].findViewById(R.id.productsListLL) != null;
        });
        // Once the last card is bound, the adapter holds exactly 11 items, so no wishlist is
        // missing or repeated.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(1, ((ViewGroup) last[0].findViewById(R.id.productsListLL)).getChildCount());
    }

    /** Followers' reviews (push with review ids) show the follower's rating and review of a design. */
    @Test
    public void followersReviews() throws Exception {
        use(signUp("b@x.com"));
        // As the current user b, this posts a 5-star review of design 1. The review's id is read
        // from the reply's JSON body.
        Response review = new ApiClient().execute(new Request.RequestBuilder(ApiUrls.BASE_URL + "user/reviews", Request.RequestTypeEnum.POST)
                .setHeaders(Headers.getRequestHeaders()).setBodyJson(new JSONObject().put("review",
                        new JSONObject().put("design_id", 1).put("rating", 5).put("review", "Lovely"))).build());
        use(signUp("a@x.com"));
        UserReviewNotificationActivity screen = open(UserReviewNotificationActivity.class,
                new Intent().putExtra("review_ids", "[" + new JSONObject(review.getBody()).getInt("id") + "]"));
        View card = firstCard(screen);
        assertEquals("b", ((TextView) card.findViewById(R.id.userNameTextView)).getText().toString());
        assertEquals("Red Banarasi Silk Saree", ((TextView) card.findViewById(R.id.productNameTextView)).getText().toString());
        assertEquals("Lovely", ((TextView) card.findViewById(R.id.usersReviewTextView)).getText().toString());
    }

    /** More followers' reviews than a page holds, on a screen tall enough for the page and its footer: then the rest. */
    @Test
    @Config(qualifiers = "h20000dp")
    public void followersReviewsNextPage() throws Exception {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < 11; i++) {
            // Each reviewer is made the current user before posting, so each of the 11 reviews
            // belongs to a different user.
            use(signUp("r" + i + "@x.com"));
            Response review = new ApiClient().execute(new Request.RequestBuilder(ApiUrls.BASE_URL + "user/reviews", Request.RequestTypeEnum.POST)
                    .setHeaders(Headers.getRequestHeaders()).setBodyJson(new JSONObject().put("review",
                            new JSONObject().put("design_id", 1).put("rating", 5).put("review", "Lovely"))).build());
            // Review ids are joined with commas, as the wishlist ids are above.
            ids.append(i == 0 ? "" : ",").append(new JSONObject(review.getBody()).getInt("id"));
        }
        use(signUp("a@x.com"));
        UserReviewNotificationActivity screen = open(UserReviewNotificationActivity.class,
                new Intent().putExtra("review_ids", "[" + ids + "]"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View[] last = new View[1];
        waitFor(() -> {
            list.scrollToPosition(10);
            last[0] = row(list, 10);
            return last[0] != null && last[0].findViewById(R.id.usersReviewTextView) != null;
        });
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("Lovely", ((TextView) last[0].findViewById(R.id.usersReviewTextView)).getText().toString());
    }

    /**
     * Another user's Following tab after its second page loaded: a follow that fails (no network)
     * on a row of the first page says so.
     */
    @Test
    @Config(qualifiers = "h20000dp")
    public void followingNextPageFollowOffline() throws Exception {
        // b's sign-up reply is kept so that use(b) can make b current again after each g sign-up,
        // before the follow request.
        Response b = signUp("b@x.com");
        for (int i = 0; i < 11; i++) {
            signUp("g" + i + "@x.com");
            use(b);
            HashMap<String, String> body = new HashMap<>();
            // The follow request sends g's id as a form body, and each follow must return 200.
            body.put("user_id", String.valueOf(userId("g" + i + "@x.com")));
            assertEquals(200, new ApiClient().execute(new Request.RequestBuilder(ApiUrls.BASE_URL + "user/follow_user", Request.RequestTypeEnum.POST)
                    .setHeaders(Headers.getRequestHeaders()).setBody(body).build()).getResponseCode());
        }
        use(signUp("a@x.com"));
        UsersProfileActivity profile = open(UsersProfileActivity.class,
                new Intent().putExtra("id", userId("b@x.com")).putExtra("userName", "b").putExtra("image_url", ""));
        ((ViewPager) profile.findViewById(R.id.userProfileViewPager)).setCurrentItem(1);
        RecyclerView list = null;
        // If no FollowingFragment is found, list stays null and the polling below fails.
        // requireView throws if the fragment's view has not been created.
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowingFragment) list = f.requireView().findViewById(R.id.recycler_view);
        }
        // list is reassigned in the loop, so it cannot be captured by the lambda; this final copy
        // can.
        RecyclerView following = list;
        waitFor(() -> {
            following.scrollToPosition(10);
            View last = row(following, 10);
            return last != null && last.findViewById(R.id.followButton) != null;
        });
        // The server is stopped only after both pages have loaded, so the follow tapped next is
        // the only request that fails.
        server.stop();
        // Row 5 belongs to the first page, which was loaded before the second one.
        tapRipple(row(following, 5).findViewById(R.id.follow_button_rippleView));
        waitFor(() -> snackbar(profile) != null);
        assertEquals(profile.getString(R.string.no_internet), snackbar(profile));
    }
}
