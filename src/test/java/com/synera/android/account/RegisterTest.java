package com.synera.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.synera.android.R;
import com.synera.android.ui.activities.NotificationSettingsActivity;
import com.synera.android.ui.activities.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.State;

/** An unknown email or mobile number in the login dialog leads to the register screen, then signed in. */
public class RegisterTest extends AccountTestBase {

    /**
     * Slot that loginPage fills with the host activity; its fragment manager and started-activity
     * queue are used later.
     */
    private final NotificationSettingsActivity[] host = new NotificationSettingsActivity[1];
    /**
     * The register screen's start request, kept so that its result can be delivered to the host
     * with the same intent.
     */
    private ShadowActivity.IntentForResult started;
    private RegisterActivity register;
    private Fragment form;

    /** Login with an unknown email/number: the server's 404 error, then the register screen. */
    private void openRegister(String login, String error) {
        prefs().setCurrencySymbol("Rs");
        ((EditText) find(loginPage(host, login), R.id.userPassword)).setText("secret123");
        find(host[0].getSupportFragmentManager().findFragmentByTag("LoginDialogFragment"), R.id.loginButton).performClick();
        // Peeking leaves the start request in the queue, so getNextStartedActivityForResult below
        // can still take it.
        waitFor(() -> shadowOf(host[0]).peekNextStartedActivityForResult() != null);
        // The server's message for the unknown login is the latest toast once the register screen
        // has been requested.
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        started = shadowOf(host[0]).getNextStartedActivityForResult();
        // The register activity is built from the exact intent the login flow started, so anything
        // the login passed along comes with it.
        register = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();
        form = register.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void submit(String password, String confirm) {
        ((EditText) find(form, R.id.userPassword)).setText(password);
        ((EditText) find(form, R.id.userConfirmPassword)).setText(confirm);
        tapRipple(find(form, R.id.register_ripple_view));
    }

    /** The register screen's result handed back to the login dialog, which signs in. */
    private void signedIn(State.Account account) throws Exception {
        // Waits until the register activity finishes itself, after which its result code and
        // intent are read.
        waitFor(register::isFinishing);
        ShadowActivity shadowRegister = shadowOf(register);
        assertEquals(Activity.RESULT_OK, shadowRegister.getResultCode());
        // The result is handed to the host by hand, with the original start intent, so that the
        // login dialog's result handling runs and signs in.
        shadowOf(host[0]).receiveResult(started.intent, shadowRegister.getResultCode(), shadowRegister.getResultIntent());
        waitFor(() -> !loginStatuses.isEmpty());
        assertEquals(Collections.singletonList("login"), loginStatuses);
        assertTrue(prefs().getLoggedIn());
        assertEquals(account, serverSession());
    }

    @Test
    public void unknownEmailRegistersAndSignsIn() throws Exception {
        openRegister("new@x.com", "No account is registered with new@x.com. Please register.");
        assertEquals("new@x.com", ((EditText) find(form, R.id.userEmail)).getText().toString());
        ((EditText) find(form, R.id.userMobileNumber)).setText("9876500000");
        // "secret123" against "secret12" does not match, so the form must refuse, and the server
        // must still hold no accounts.
        submit("secret123", "secret12");
        assertEquals(0, server.state.accounts.size());

        submit("secret123", "secret123");
        waitFor(() -> server.state.findAccount("new@x.com") != null);
        State.Account account = server.state.findAccount("new@x.com");
        // The number typed into userMobileNumber is stored as the account's phone.
        assertEquals("9876500000", account.phone);
        signedIn(account);
    }

    @Test
    public void unknownMobileRegistersByPhone() throws Exception {
        openRegister("9876500000", "No account is registered with this mobile number. Please register.");
        // A mobile-number login prefills userMobileNumber1 rather than userMobileNumber.
        assertEquals("9876500000", ((EditText) find(form, R.id.userMobileNumber1)).getText().toString());
        submit("secret123", "secret123");
        waitFor(() -> server.state.findAccount("9876500000") != null);
        State.Account account = server.state.findAccount("9876500000");
        // An account registered by phone has no email.
        assertEquals(null, account.email);
        signedIn(account);
        // The saved phone gains the "+91" prefix: "9876500000" becomes "+919876500000".
        assertEquals("+919876500000", prefs().getUserPhone());
    }
}
