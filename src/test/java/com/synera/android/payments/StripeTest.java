/*
 * Robolectric test of Stripe checkout through PaymentSheet, whose next result is set through a
 * static field. With no result set, the first tap ends with the Payment Cancelled toast.
 */
package com.synera.android.payments;

import static org.junit.Assert.assertEquals;

import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.synera.android.R;
import com.synera.android.ui.activities.PaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StripeTest extends PaymentTestBase {

    /** The order gets a Stripe payment intent; a cancelled sheet stays; a completed one opens the success screen. */
    @Test
    public void payWithStripe() throws Exception {
        PaymentActivity activity = checkout();
        choose(activity, "Credit Card", "StripeFragment");
        tapRipple(activity.findViewById(R.id.stripeRippleView));
        waitFor(() -> "Payment Cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("pending", state(lastOrder()));

        // With the cart refilled and a Completed result preset, the second tap opens the success
        // screen.
        fillCart();
        PaymentSheet.nextResult = new PaymentSheetResult.Completed();
        tapRipple(activity.findViewById(R.id.stripeRippleView));
        assertEquals("Credit Card Success", thankYou(activity).getStringExtra("PAYMENT_OPTION"));
    }
}
