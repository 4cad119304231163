/*
 * Checks MyWalletActivity in two cases: a signed-in account credited through NotifyRoutes, and a
 * guest who never logs in.
 */
package com.synera.android.notify;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.synera.android.R;
import com.synera.android.ui.activities.MyWalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.NotifyRoutes;
import standin.State;

public class WalletTest extends NotifyTestBase {

    @Test
    public void walletShowsTheBalance() {
        State.Account account = login();
        // The account is credited 100 and 50. The total shows their sum, 100 + 50 = 150, with one
        // decimal place, and the two children of amount_layout show the parts in that order.
        NotifyRoutes.credit(server, account.id, 100, 50);
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.total_payment);
        // The total text starts empty and is filled only when the wallet answer arrives, so its
        // length is polled.
        waitFor(() -> total.getText().length() > 0);
        LinearLayout amounts = activity.findViewById(R.id.amount_layout);
        assertEquals("Wallet balance: \u20b9150.0", total.getText().toString());
        assertEquals("Referral money: \u20b9100.0", ((TextView) amounts.getChildAt(0)).getText().toString());
        assertEquals("Refund money: \u20b950.0", ((TextView) amounts.getChildAt(1)).getText().toString());
    }

    @Test
    public void guestSeesTheError() {
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView info = activity.findViewById(R.id.paymentInfoTextView);
        // The info text starts as please_wait. Waiting until it changes catches whatever the
        // failed load writes, and that must be the generic error string.
        waitFor(() -> !info.getText().toString().equals(activity.getString(R.string.please_wait)));
        assertEquals(activity.getString(R.string.something_went_wrong), info.getText().toString());
    }
}
