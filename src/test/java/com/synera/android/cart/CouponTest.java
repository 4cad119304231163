package com.synera.android.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.ui.activities.ApplyCouponActivity;
import com.synera.android.ui.activities.CartActivity;
import com.synera.android.ui.activities.CouponsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.CartState;

public class CouponTest extends CartTestBase {

    @Test
    public void applyAndRemoveCoupon() throws Exception {
        signUp();
        addToCart(1, 2);
        Intent intent = new Intent(context, ApplyCouponActivity.class).putExtra("currency_symbol", "₹");
        ApplyCouponActivity apply = Robolectric.buildActivity(ApplyCouponActivity.class, intent).setup().get();
        EditText code = apply.findViewById(R.id.coupon_code_editText);
        // A code the server rejects, which must produce the app's coupon message as the snackbar
        // text.
        code.setText("NOPE");
        apply.findViewById(R.id.checkButton).performClick();
        waitFor(() -> snackbar(apply) != null);
        assertEquals(context.getString(R.string.coupon_code_msg), snackbar(apply));

        code.setText("WELCOME10");
        apply.findViewById(R.id.checkButton).performClick();
        // The screen finishing is the sign the code was accepted; the stored coupon is checked
        // right after.
        waitFor(apply::isFinishing);
        String owner = "account:" + accountId();
        assertEquals("WELCOME10", CartState.of(server).coupon(owner));

        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.cartListView);
        // In this cart of two designs the coupon row sits at adapter position 3, so the wait
        // includes that row being bound.
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(3) != null);
        TextView saved = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.couponDiscount);
        assertEquals("You saved additional Rs500.0", saved.getText().toString());
        TextView total = cart.findViewById(R.id.placeOrderLL).findViewById(R.id.total_amt);
        // 5748.0 is the 6248.0 total asserted after removal, less the 500 saved.
        assertEquals("₹5748.0", total.getText().toString());

        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.buttonRemoveCoupon).performClick();
        // Removal completes asynchronously, so the total is polled until it is back to 6248.0,
        // that is 5748.0 plus the 500 discount.
        waitFor(() -> total.getText().toString().equals("₹6248.0"));
        assertNull(CartState.of(server).coupon(owner));
    }

    @Test
    public void designerCouponsFromPush() {
        // The push payload carries the coupon ids as a JSON array string, here holding one id.
        Intent intent = new Intent(context, CouponsActivity.class).putExtra("type", "new_coupons").putExtra("coupon_ids", "[3]");
        CouponsActivity activity = Robolectric.buildActivity(CouponsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.couponsRecyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView code = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.copyCouponCodeButton);
        assertEquals("SILK15", code.getText().toString());
    }
}
