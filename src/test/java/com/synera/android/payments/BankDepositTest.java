package com.synera.android.payments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.synera.android.R;
import com.synera.android.ui.activities.PaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BankDepositTest extends PaymentTestBase {

    /** Bank deposit orders at once, unpaid, and opens the thank-you screen as initiated. */
    @Test
    public void orderForBankDeposit() throws Exception {
        PaymentActivity activity = checkout();
        choose(activity, "Bank Deposit", "BankDepositFragment");
        tapRipple(activity.findViewById(R.id.bankDepositPay));
        assertEquals("Bank Deposit Initiated", thankYou(activity).getStringExtra("PAYMENT_OPTION"));
        assertEquals("pending", state(lastOrder()));
    }

    /** An order the shop refuses (422) shows its reason and sends the buyer back to the cart. */
    @Test
    public void refusedOrderShowsTheReason() throws Exception {
        PaymentActivity activity = checkout();
        // Setting stock to 0 after checkout leaves the cart as it is, so the refusal comes only
        // when the order is placed.
        server.catalogue.product(1).addProperty("stock", 0);
        choose(activity, "Bank Deposit", "BankDepositFragment");
        tapRipple(activity.findViewById(R.id.bankDepositPay));
        // The refusal reaches the screen after a request, so wait for the toast before reading it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The expected text is built from the product's title, so it follows whatever the
        // catalogue holds.
        assertEquals(server.catalogue.product(1).get("title").getAsString() + " has only 0 left", ShadowToast.getTextOfLatestToast());
        assertEquals("Cart", shadowOf(activity).getNextStartedActivity().getStringExtra("target"));
    }
}
