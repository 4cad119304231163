package com.synera.android.payments;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import com.synera.android.R;
import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.activities.ThankYouActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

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

    /** A payment Juspay answers as failed opens the thank-you screen in its failed state. */
    @Test
    public void failedPayment() throws Exception {
        PaymentActivity activity = checkout();
        choose(activity, "Net Banking", "NBFragment");
        HyperServiceHolder.nextProcessResult = new JSONObject().put("event", "process_result").put("error", true)
                .put("payload", new JSONObject().put("status", "AUTHENTICATION_FAILED"));
        tapRipple(activity.findViewById(R.id.netbanking_paynow_rippleview));
        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, thankYou(activity)).setup().get();
        assertEquals("Order could not be placed", ((TextView) thanks.findViewById(R.id.order_status)).getText().toString());
        assertEquals("pending", state(lastOrder()));
    }
}
