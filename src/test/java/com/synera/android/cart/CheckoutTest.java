package com.synera.android.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.ui.activities.CartActivity;
import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.activities.ThankYouActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.CartRoutes;
import standin.CartState;

public class CheckoutTest extends CartTestBase {

    /** Opens the cart and presses Place order (its RippleView reports the completed press). */
    private CartActivity placeOrder() throws Exception {
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.cartListView);
        // Waits until the cart list has its adapter, meaning the cart is loaded, before pressing
        // Place order.
        waitFor(() -> list.getAdapter() != null);
        tapRipple(activity.findViewById(R.id.rippleView));
        return activity;
    }

    @Test
    public void cashOnDeliveryOrder() throws Exception {
        signUp();
        addToCart(1);
        addAddress("560001");
        CartActivity cart = placeOrder();
        // Uses peek rather than get, so polling leaves the intent queued for the
        // getNextStartedActivity call below.
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent toPayment = shadowOf(cart).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), toPayment.getComponent().getClassName());

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, toPayment).setup().get();
        waitFor(() -> payment.findViewById(R.id.codPayRadioButton) != null);
        payment.findViewById(R.id.codPayRadioButton).performClick();
        payment.findViewById(R.id.placeOrderButton).performClick();
        waitFor(() -> shadowOf(payment).peekNextStartedActivity() != null);
        Intent toThanks = shadowOf(payment).getNextStartedActivity();

        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, toThanks).setup().get();
        // Takes the first order the server recorded for this account. The thank-you text is polled
        // until it contains that order's number.
        String number = CartRoutes.state(server).orders.get(accountId()).get(0).get("number").getAsString();
        waitFor(() -> ((TextView) thanks.findViewById(R.id.order_no)).getText().toString().contains(number));
        // The server keys the cart by "account:" plus the id; an empty list shows that the order
        // consumed it.
        assertTrue(CartState.of(server).list("account:" + accountId()).isEmpty());
    }

    @Test
    public void guestIsAskedToLogIn() throws Exception {
        addToCart(2);
        CartActivity cart = placeOrder();
        waitFor(() -> cart.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment") != null);
        // No activity may have been started: the guest stays on the cart with only the dialog.
        assertNull(shadowOf(cart).peekNextStartedActivity());
    }
}
