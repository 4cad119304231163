package com.synera.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.synera.android.R;
import com.synera.android.network.ApiClient;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Request;
import com.synera.android.ui.activities.NotificationSettingsActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.fragments.userProfileFragments.UserProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.HashMap;

import standin.State;

public class ProfileTest extends AccountTestBase {

    /**
     * Set by myAccount and read afterwards by the tests, so myAccount must run before profile or
     * pager is used.
     */
    private UserProfileFragment profile;
    private ViewPager pager;

    private Fragment myAccount() {
        profile = Robolectric.buildActivity(UserProfileFragment.class).setup().get();
        pager = profile.findViewById(R.id.profileViewPager);
        waitFor(() -> true);
        return ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(2);
    }

    /** The fan follows the user on the stand-in (user/follow_user with the fan's session). */
    private void follow(State.Account fan, State.Account user) throws Exception {
        // The fan's session is created directly in the server state, so no login screen is
        // involved.
        State.Session session = server.state.newSession(fan);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("access-token", session.accessToken);
        headers.put("client", session.client);
        // The request carries three session headers: access-token and client from the new session,
        // and uid from the fan's account.
        headers.put("uid", fan.uid);
        HashMap<String, String> body = new HashMap<>();
        // The followed user is identified by accountableId, sent as a string.
        body.put("user_id", String.valueOf(user.accountableId));
        // Uses the app's own ApiClient and requires HTTP 200, so a failed follow stops the test
        // here.
        assertEquals(200, new ApiClient().execute(new Request.RequestBuilder(ApiUrls.BASE_URL + "user/follow_user",
                Request.RequestTypeEnum.POST).setHeaders(headers).setBody(body).build()).getResponseCode());
    }

    @Test
    public void profileShowsTheServerProfileAndLogsOut() throws Exception {
        State.Account account = signIn();
        // The name is changed on the server's account after sign-in, so the profile must display
        // what the server returns.
        account.name = "Asha Rao";
        follow(account("fan@x.com", null, "secret12"), account);
        Fragment myAccount = myAccount();
        TextView name = profile.findViewById(R.id.profileNameTextView);
        waitFor(() -> "Asha Rao".equals(name.getText().toString()));
        // The single follower comes from the follow call above.
        assertEquals("1 Follower", ((TextView) profile.findViewById(R.id.profileFollowerCountTextView)).getText().toString());
        // A signed-in user sees four pager pages; after logout there are three, the same as for a
        // guest.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Logout", ((TextView) find(myAccount, R.id.loginLogoutTextView)).getText().toString());

        tapRipple(find(myAccount, R.id.myAccountMySettingsTextView));
        assertEquals(NotificationSettingsActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        assertTrue(prefs().getQuickCodEnabled());
        tapRipple(find(myAccount, R.id.myAccountLogoutTextView));
        // Logout counts as done once no server session belongs to this account.
        waitFor(() -> server.state.sessions.values().stream().noneMatch(s -> s.account == account));
        assertEquals(Collections.singletonList("logout"), loginStatuses);
        assertFalse(prefs().getLoggedIn());
        // The stored login response is emptied rather than left holding the old headers.
        assertEquals("", prefs().getLoginResponse());
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(prefs().getQuickCodEnabled()); // the guest's product page hides Quick COD
        // A product page built after logout, for product id "11", must keep the Quick COD view
        // gone.
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(context, ProductDetailActivity.class).putExtra("productId", "11")).setup().get();
        waitFor(() -> product.findViewById(R.id.productNameTextView) != null);
        assertEquals(View.GONE, product.findViewById(R.id.quickCodRippleView).getVisibility());
    }

    @Test
    public void guestMyOrdersAsksForLogin() {
        Fragment myAccount = myAccount();
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Login", ((TextView) find(myAccount, R.id.loginLogoutTextView)).getText().toString());
        tapRipple(find(myAccount, R.id.myAccountMyOrdersTextView));
        waitFor(() -> true);
        assertTrue(shown(profile, "LoginDialogFragment"));
    }
}
