package com.synera.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.synera.android.R;
import com.synera.android.ui.activities.NotificationSettingsActivity;
import com.synera.android.ui.fragments.LoginDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.AccountRoutes;
import standin.State;

public class LoginTest extends AccountTestBase {

    /**
     * One slot that loginPage fills with the activity hosting the dialog; socialSignInCancelled
     * reads it to reach started activities and the shown fragments.
     */
    private final NotificationSettingsActivity[] host = new NotificationSettingsActivity[1];

    private LoginDialogFragment loginPage(String login) {
        return loginPage(host, login);
    }

    /**
     * Sets one field's text and clicks one button; other fields keep whatever was typed earlier,
     * so later steps build on earlier ones.
     */
    private void submit(LoginDialogFragment dialog, int button, int field, String text) {
        ((EditText) find(dialog, field)).setText(text);
        find(dialog, button).performClick();
    }

    private void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emailLoginStoresSessionAndBroadcasts() throws Exception {
        State.Account account = account("u@x.com", null, "secret12");
        LoginDialogFragment dialog = loginPage("u@x.com");

        submit(dialog, R.id.loginButton, R.id.userPassword, "wrong12");
        waitForToast("Invalid login credentials. Please try again.");
        assertFalse(prefs().getLoggedIn());

        submit(dialog, R.id.loginButton, R.id.userPassword, "secret12");
        // Login is finished once a status entry arrives; the list must then hold exactly one
        // "login", which shows the wrong-password attempt added nothing.
        waitFor(() -> !loginStatuses.isEmpty());
        assertEquals(Collections.singletonList("login"), loginStatuses);
        assertTrue(prefs().getLoggedIn());
        assertEquals(account, serverSession());
        assertFalse(shown(host[0], "LoginDialogFragment"));
    }

    @Test
    public void mobileLoginChecksTheOtp() throws Exception {
        State.Account account = account(null, "9876543210", "secret12");
        LoginDialogFragment dialog = loginPage("9876543210");
        find(dialog, R.id.loginButton).performClick();
        // The OTP field and its button are used only after the L2 view has become visible in
        // response to the number.
        waitFor(() -> find(dialog, R.id.L2).getVisibility() == View.VISIBLE);
        assertEquals("OTP sent to +91 9876543210", ((TextView) find(dialog, R.id.tv_mobileno)).getText().toString());
        String otp = AccountRoutes.otpFor(server, "9876543210");

        // The wrong code must differ from the real one: "0000", or "1111" when the real code
        // happens to be "0000".
        submit(dialog, R.id.loginButton_Otp, R.id.otpEdit, otp.equals("0000") ? "1111" : "0000");
        waitForToast("Invalid OTP. Please try again.");
        assertFalse(prefs().getLoggedIn());

        submit(dialog, R.id.loginButton_Otp, R.id.otpEdit, otp);
        waitFor(() -> !loginStatuses.isEmpty());
        assertTrue(prefs().getLoggedIn());
        assertEquals(account, serverSession());
    }

    @Test
    public void loginRulesAndNoServer() {
        // "not-an-email" is neither an email nor ten digits, so the click is rejected by a toast
        // that is asserted without waiting.
        LoginDialogFragment dialog = loginPage("not-an-email");
        find(dialog, R.id.loginButton).performClick();
        assertEquals("Enter proper Email or 10 digit Mobile Number", ShadowToast.getTextOfLatestToast());
        // With the email fixed, the password is still empty, so the next rule fires.
        submit(dialog, R.id.loginButton, R.id.userEmail, "u@x.com");
        assertEquals("Enter password", ShadowToast.getTextOfLatestToast());

        // Port 1 on localhost is expected to refuse connections, so the request fails and the
        // no-internet toast should appear.
        prefs().setServerIp("http://localhost:1");
        submit(dialog, R.id.loginButton, R.id.userPassword, "secret12");
        waitForToast(context.getString(R.string.no_internet));
        assertFalse(prefs().getLoggedIn());
    }

    @Test
    public void socialSignInCancelled() {
        LoginDialogFragment dialog = openLoginDialog(host);
        find(dialog, R.id.btnFacebookLogin).performClick();
        waitFor(() -> true);
        assertEquals("Login cancelled", ShadowToast.getTextOfLatestToast());

        // Clears toasts so that the second "Login cancelled" can come only from the second button.
        ShadowToast.reset();
        find(dialog, R.id.sign_in_button).performClick();
        ShadowActivity shadowHost = shadowOf(host[0]);
        // Answers the activity that the sign-in button started with RESULT_CANCELED and no data,
        // as if the user backed out.
        shadowHost.receiveResult(shadowHost.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> true);
        assertEquals("Login cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getLoggedIn());
        // After both cancellations the dialog must still be showing.
        assertTrue(shown(host[0], "LoginDialogFragment"));
    }
}
