package com.synera.android.account;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.synera.android.R;
import com.synera.android.ui.activities.NotificationSettingsActivity;
import com.synera.android.ui.fragments.ForgotPasswordFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.AccountRoutes;

public class ForgotPasswordTest extends AccountTestBase {

    @Test
    public void resetMailIsSent() {
        account("u@x.com", null, "secret12");
        // A one-slot array that loginPage fills with the activity it builds; its fragment manager
        // is then used to find the forgot-password fragment by tag.
        NotificationSettingsActivity[] host = new NotificationSettingsActivity[1];
        find(loginPage(host, "u@x.com"), R.id.forgotPassword).performClick();
        waitFor(() -> true);
        Fragment forgot = host[0].getSupportFragmentManager().findFragmentByTag(ForgotPasswordFragment.TAG);
        EditText mail = find(forgot, R.id.mailId);
        assertEquals("u@x.com", mail.getText().toString());

        // The toast is asserted right after the tap, with no wait, so this rejection is expected
        // to happen synchronously, before any request.
        mail.setText("u@x");
        tapRipple(find(forgot, R.id.submit_ripple_view));
        assertEquals("Enter proper Email", ShadowToast.getTextOfLatestToast());

        mail.setText("nobody@x.com");
        tapRipple(find(forgot, R.id.submit_ripple_view));
        // The server's message for an unknown address ends up as the toast text, so the test waits
        // for that exact text.
        waitFor(() -> "Unable to find user with email 'nobody@x.com'.".equals(ShadowToast.getTextOfLatestToast()));

        mail.setText("u@x.com");
        tapRipple(find(forgot, R.id.submit_ripple_view));
        // The reset message view is expected only after the server replies, so the test waits
        // until it exists before reading it.
        waitFor(() -> forgot.requireView().findViewById(R.id.resetMessage) != null);
        assertEquals("An email has been sent to 'u@x.com' containing instructions for resetting your password.",
                ((TextView) find(forgot, R.id.resetMessage)).getText().toString());
        // Exactly one mail: the two rejected submissions must not have sent any for this address.
        assertEquals(1, AccountRoutes.resetMailsFor(server, "u@x.com"));
    }
}
