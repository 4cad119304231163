package com.synera.android.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.ui.activities.CartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.NotifyRoutes;

public class WalletCartTest extends CartTestBase {

    private CartActivity mActivity;

    /** Opens the cart of a signed-in buyer with design 1 (3999) and 250 of referral money. */
    private TextView openCart() throws Exception {
        signUp();
        addToCart(1);
        // The credit needs the account id, so it follows signUp.
        NotifyRoutes.credit(server, accountId(), 250, 0);
        mActivity = Robolectric.buildActivity(CartActivity.class).setup().get();
        return mActivity.findViewById(R.id.placeOrderLL).findViewById(R.id.total_amt);
    }

    /** The footer's referral-money checkbox (other than previous, i.e. of the reloaded cart) once the wallet is in it. */
    private CheckBox referralBox(CheckBox previous) {
        RecyclerView list = mActivity.findViewById(R.id.cartListView);
        // A one-element array lets the polling lambda hand out the box it found, since a lambda
        // can't assign a local variable.
        CheckBox[] box = new CheckBox[1];
        waitFor(() -> {
            // Adapter position 2 is the footer in this one-design cart; while there is no adapter
            // or row, polling goes on.
            RecyclerView.ViewHolder footer = list.getAdapter() == null ? null : list.findViewHolderForAdapterPosition(2);
            box[0] = footer == null ? null : footer.itemView.findViewById(R.id.referralMoneyCheckBox);
            // A box other than previous means the cart was reloaded after the last toggle, and
            // isEnabled means the wallet amount has reached it.
            return box[0] != null && box[0] != previous && box[0].isEnabled();
        });
        return box[0];
    }

    private double appliedReferral() {
        // The first element of the server's applied array for this account is read as the referral
        // amount applied.
        return NotifyRoutes.state(server).applied.get(accountId())[0];
    }

    @Test
    public void referralMoneyAppliedAndRemoved() throws Exception {
        TextView total = openCart();
        CheckBox box = referralBox(null);
        box.performClick();
        // 3999 less the 250 applied gives 3749.0.
        waitFor(() -> total.getText().toString().equals("₹3749.0"));
        assertEquals(250, appliedReferral(), 0);

        // Fetched again because a toggle reloads the cart and replaces the footer's views.
        box = referralBox(box);
        assertTrue(box.isChecked());
        box.performClick();
        waitFor(() -> total.getText().toString().equals("₹3999.0"));
        assertEquals(0, appliedReferral(), 0);
    }

    @Test
    public void refusedReferralShowsServerMessage() throws Exception {
        TextView total = openCart();
        CheckBox box = referralBox(null);
        // Spent meanwhile (e.g. on another device): the server refuses.
        NotifyRoutes.credit(server, accountId(), -250, 0);
        box.performClick();
        waitFor(() -> "No referral money in your wallet".equals(snackbar(mActivity)));
        // The box after the refusal is the reloaded one, and it must come back unchecked.
        assertFalse(referralBox(box).isChecked());
        assertEquals("₹3999.0", total.getText().toString());
    }
}
