package com.synera.android.payments;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.synera.android.R;
import com.synera.android.ui.activities.PaymentActivity;

import org.junit.Test;

import in.juspay.hyperinteg.HyperServiceHolder;

public class NetBankingTest extends PaymentTestBase {

    /** The bank list comes from the Juspay options; Pay Now orders, opens the Juspay order and pays through Juspay. */
    @Test
    public void payThroughBank() throws Exception {
        PaymentActivity activity = checkout();
        choose(activity, "Net Banking", "NBFragment");
        Spinner banks = activity.findViewById(R.id.netBankingSpinner);
        assertEquals(4, banks.getAdapter().getCount());
        assertEquals("HDFC Bank", banks.getAdapter().getItem(0));

        HyperServiceHolder.nextProcessResult = charged();
        tapRipple(activity.findViewById(R.id.netbanking_paynow_rippleview));
        thankYou(activity);
        assertEquals("Net Banking", lastOrder().getAsJsonObject("order_details").get("pay_type").getAsString());
    }
}
