/*
 * Robolectric test of Paytm checkout, in which a response bundle is set on a_2 before the second
 * tap on pay.
 */
package com.synera.android.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.paytm.pgsdk.a_2;
import com.synera.android.R;
import com.synera.android.ui.activities.PaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PaytmTest extends PaymentTestBase {

    /** A cancelled Paytm payment leaves the order unpaid on the screen; a paid one opens the success screen. */
    @Test
    public void payWithPaytm() throws Exception {
        PaymentActivity activity = checkout();
        choose(activity, "Paytm", "PaytmFragment");
        tapRipple(activity.findViewById(R.id.paytmRippleView));
        // With nothing preset, the order is created pending, carries its own number as Paytm's
        // ORDER_ID, and no screen starts.
        waitFor(() -> lastOrder() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("pending", state(lastOrder()));
        assertEquals(lastOrder().get("number").getAsString(),
                lastOrder().getAsJsonObject("paytm_sdk_create_params").get("ORDER_ID").getAsString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The cart is refilled because the first order emptied it. The bundle with
        // IS_CHECKSUM_VALID Y and RESPCODE 01 then leads to the success screen.
        fillCart();
        Bundle paid = new Bundle();
        paid.putString("IS_CHECKSUM_VALID", "Y");
        paid.putString("RESPCODE", "01");
        a_2.nextSuccessResponse = paid;
        tapRipple(activity.findViewById(R.id.paytmRippleView));
        assertEquals("Paytm Success", thankYou(activity).getStringExtra("PAYMENT_OPTION"));
    }
}
