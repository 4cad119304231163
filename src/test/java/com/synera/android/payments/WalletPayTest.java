/*
 * These tests check how refund money in the wallet is used at checkout. Each test credits 300 to
 * the buyer's wallet on the server, opens PaymentActivity, and then taps the wallet pay or remove
 * button. They check the total shown on screen, the discount row, and the amount the server has
 * recorded as applied or credited. The last test covers the server refusing the money: the user
 * sees a toast and the total stays the same.
 */
package com.synera.android.payments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.synera.android.R;
import com.synera.android.ui.activities.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.NotifyRoutes;

public class WalletPayTest extends PaymentTestBase {

    private PaymentActivity mActivity;

    /** Opens the checkout again after 300 of refund money reached the buyer's wallet; gives its total. */
    private TextView open() throws Exception {
        // The first checkout is closed before the credit, so the activity built below is a new one
        // that reads the wallet with the 300 already in it.
        checkout().finish();
        // The last test passes -300 through this same call to take the money back after the page
        // has loaded.
        NotifyRoutes.credit(server, buyerId(), 0, 300);
        // setup() takes the activity through create, start and resume, so the page starts loading
        // right away.
        mActivity = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(context, PaymentActivity.class).putExtra("PRODUCT_DETAILS", "[]")).setup().get();
        // The wallet pay button is waited for before the balance text is read; the assertion below
        // expects the full 300 by then.
        waitFor(() -> visible(R.id.walletPayButton));
        assertEquals("₹300.0", text(R.id.syneraMoneyAmountTextView));
        // Tests get the total view back so they can poll its text while a tap is handled.
        return mActivity.findViewById(R.id.total_amt);
    }

    private boolean visible(int id) {
        View view = mActivity.findViewById(id);
        // A missing view counts as not visible instead of failing, so visible() can be polled
        // before the layout is ready.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private int buyerId() {
        return server.state.findAccount("buyer@example.com").id;
    }

    private double appliedRefund() {
        // Element 1 of the buyer's applied array holds the applied amount; after a tap on pay it
        // equals the credited 300.
        return NotifyRoutes.state(server).applied.get(buyerId())[1];
    }

    @Test
    public void refundMoneyAppliedAndRemoved() throws Exception {
        TextView total = open();
        assertEquals("₹3999", total.getText().toString());
        mActivity.findViewById(R.id.walletPayButton).performClick();
        // Applying the wallet money takes the total from 3999 down to 3699, which is 3999 minus
        // 300.
        waitFor(() -> total.getText().toString().equals("₹3699") && visible(R.id.walletRemoveButton));
        assertEquals("-₹300", text(R.id.synera_money_discount_amt));
        // A delta of 0 means the server must record exactly 300.
        assertEquals(300, appliedRefund(), 0);

        mActivity.findViewById(R.id.walletRemoveButton).performClick();
        // Removing the money brings back the full 3999 and shows the pay button again, and the
        // server's applied amount drops to 0.
        waitFor(() -> total.getText().toString().equals("₹3999") && visible(R.id.walletPayButton));
        assertEquals(0, appliedRefund(), 0);
    }

    @Test
    public void orderUsesAppliedRefundMoney() throws Exception {
        TextView total = open();
        mActivity.findViewById(R.id.walletPayButton).performClick();
        waitFor(() -> total.getText().toString().equals("₹3699"));
        // Cash on delivery is chosen so that the order can be placed without any other payment
        // step.
        mActivity.findViewById(R.id.codPayRadioButton).performClick();
        mActivity.findViewById(R.id.placeOrderButton).performClick();
        thankYou(mActivity);
        // The placed order carries the reduced total of 3699, not 3999.
        assertEquals(3699, lastOrder().getAsJsonObject("order_details").get("total").getAsDouble(), 0);
        // The buyer's wallet credit is 0 after the order, so the order used up the whole 300.
        assertEquals(0, NotifyRoutes.state(server).credits.get(buyerId())[1], 0);
    }

    @Test
    public void refusedRefundShowsServerMessage() throws Exception {
        TextView total = open();
        // Spent meanwhile (e.g. on another device): the server refuses.
        NotifyRoutes.credit(server, buyerId(), 0, -300);
        // The page still shows the 300 it loaded earlier, so only the server's answer to this tap
        // can show the refusal.
        mActivity.findViewById(R.id.walletPayButton).performClick();
        waitFor(() -> "No refund money in your wallet".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the total stays at 3999 and the pay button is still offered.
        assertEquals("₹3999", total.getText().toString());
        assertEquals(true, visible(R.id.walletPayButton));
    }
}
