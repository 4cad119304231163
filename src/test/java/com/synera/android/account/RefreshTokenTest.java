/*
 * Signs in, then replaces the saved access token in the stored login response with a bad value. It
 * triggers an authenticated request from the cashgram dialog and waits until the stored response
 * no longer contains that value. Finally it checks that the server again has a session for the
 * account.
 */
package com.synera.android.account;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.synera.android.R;
import com.synera.android.ui.activities.NotificationSettingsActivity;
import com.synera.android.ui.fragments.CashgramDialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import standin.State;

/** An expired access token: the server answers 401, the app refreshes the session (account/refresh). */
public class RefreshTokenTest extends AccountTestBase {

    @Test
    public void expiredTokenIsRefreshed() throws Exception {
        State.Account account = signIn();
        JSONObject login = new JSONObject(prefs().getLoginResponse());
        // Headers are stored under mHeaders with each value wrapped in an array, so the token is
        // replaced by a one-element array holding "expired".
        login.getJSONObject("mHeaders").put("access-token", new JSONArray().put("expired"));
        prefs().setLoginResponse(login.toString());
        // With the bad token in place, the server finds no session for the stored credentials.
        assertEquals(null, serverSession());

        NotificationSettingsActivity host = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        CashgramDialogFragment cashgram = CashgramDialogFragment.newInstance("R100", null);
        cashgram.show(host.getSupportFragmentManager(), "cashgram");
        waitFor(() -> true);
        ((EditText) find(cashgram, R.id.edt_mobilenumber)).setText("9876543210");
        // Generating an OTP is simply the request that runs into the bad token here.
        find(cashgram, R.id.btn_genearte_otp).performClick();
        // The refreshed token overwrites "expired" in the saved login response.
        waitFor(() -> !prefs().getLoginResponse().contains("expired"));
        assertEquals(account, serverSession());
    }
}
