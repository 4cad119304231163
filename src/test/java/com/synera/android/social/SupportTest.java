/*
 * Robolectric tests of the support-ticket form that opens as a dialog fragment from the refund
 * detail screen. ticketForm opens that screen with an order number, taps the raise-ticket ripple
 * and returns the form's dialog once its order field is checked. submit fills in the email and the
 * message and presses the form's button. raiseTicket then waits for the answer dialog.
 * blankEmailAndGuest checks the toasts and the activity that is started next.
 */
package com.synera.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.synera.android.R;
import com.synera.android.ui.activities.RefundDetailActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.fragments.CreateTicketDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SupportTest extends SocialTestBase {

    /** The help centre's refund page opens the ticket form, with the order number filled in. */
    private Dialog ticketForm(RefundDetailActivity[] host) {
        // host is a one-element array used as an out-parameter, so callers get the opened activity
        // as well as the returned dialog. The extra "R123" is the value that the form's order
        // field is compared against below.
        host[0] = open(RefundDetailActivity.class, new Intent().putExtra("orderNumber", "R123").putExtra("category", "Refund"));
        tapRipple(host[0].findViewById(R.id.raiseTicketRippleView));
        waitFor(() -> true);
        // The fragment is looked up by its tag, so the cast fails if another fragment holds that
        // tag, and getDialog gives a NullPointerException if none does.
        CreateTicketDialogFragment form = (CreateTicketDialogFragment) host[0].getSupportFragmentManager()
                .findFragmentByTag("CreateTicketDialogFragment");
        assertEquals("R123", ((TextView) form.getDialog().findViewById(R.id.order_no)).getText().toString());
        return form.getDialog();
    }

    /**
     * Nothing waits here, because performClick runs the button's click listener at once. Each
     * caller either reads the latest toast straight away or waits for a dialog itself.
     */
    private static void submit(Dialog form, String email, String message) {
        ((TextView) form.findViewById(R.id.email)).setText(email);
        ((TextView) form.findViewById(R.id.message)).setText(message);
        form.findViewById(R.id.ticket_button).performClick();
    }

    /** A signed-in user raises a ticket; the server's answer is shown. */
    @Test
    public void raiseTicket() throws Exception {
        // This test calls use(signUp(...)) before opening the form, and blankEmailAndGuest does
        // not, which is what leads to the login toast there.
        use(signUp("a@x.com"));
        RefundDetailActivity[] host = new RefundDetailActivity[1];
        Dialog form = ticketForm(host);
        submit(form, "a@x.com", "Where is my refund?");
        // The test waits until the latest dialog shown is an AlertDialog, the one that carries the
        // server's answer.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView answer = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The pattern accepts, for example, "Your ticket #42 has been raised. We will reply soon."
        // The actual text is passed as the failure message, so a mismatch shows what came back.
        assertTrue(answer.getText().toString(), answer.getText().toString().matches("Your ticket #\\d+ has been raised\\..*"));
    }

    /** A blank email is refused on the form; a guest is asked to log in and sent to the account tab. */
    @Test
    public void blankEmailAndGuest() {
        RefundDetailActivity[] host = new RefundDetailActivity[1];
        Dialog form = ticketForm(host);
        submit(form, "", "Where is my refund?");
        // The blank email is refused on the form, so the latest toast holds the refusal.
        assertEquals("Email cannot be blank!", ShadowToast.getTextOfLatestToast());
        // The same dialog object is filled again after the refused submission.
        submit(form, "a@x.com", "Where is my refund?");
        assertEquals("Login to create Ticket", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes and returns the next intent that host started, or null if
        // there is none, hence the non-null check before reading its component.
        Intent next = shadowOf(host[0]).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TabbedHomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
