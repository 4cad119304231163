package com.synera.android.payments;

import static org.junit.Assert.assertEquals;

import com.synera.android.R;
import com.synera.android.ui.activities.PaymentActivity;

import org.junit.Test;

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
}
