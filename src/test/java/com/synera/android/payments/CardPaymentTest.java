package com.synera.android.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.payu.india.Model.PayuConfig;
import com.payu.payuui.Activity.PaymentsActivity;
import com.synera.android.R;
import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.activities.ThankYouActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import in.juspay.hyperinteg.HyperServiceHolder;
import standin.PaymentRoutes;

public class CardPaymentTest extends PaymentTestBase {

    private PaymentActivity openCardEntry() throws Exception {
        PaymentActivity activity = checkout();
        choose(activity, "Credit/Debit Card", "CardPaymentFragment");
        tapRipple(activity.findViewById(R.id.cardPaymentButton));
        waitFor(() -> activity.findViewById(R.id.cardNumberEditText) != null);
        return activity;
    }

    private void pay(Activity activity, String number) {
        ((EditText) activity.findViewById(R.id.cardNumberEditText)).setText(number);
        ((EditText) activity.findViewById(R.id.expiryMonthEditText)).setText("12");
        ((EditText) activity.findViewById(R.id.expiryYearEditText)).setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 4));
        ((EditText) activity.findViewById(R.id.cvvEditText)).setText("123");
        ((EditText) activity.findViewById(R.id.nameOnCardEditText)).setText("Asha Rao");
        tapRipple(activity.findViewById(R.id.make_payment_button_ripple_container));
    }

    /** Juspay (the default): a wrong number orders nothing; back pressed in Juspay stays; charged opens the success screen. */
    @Test
    public void cardThroughJuspay() throws Exception {
        PaymentActivity activity = openCardEntry();
        pay(activity, "4111111111111112");
        assertNotNull(((EditText) activity.findViewById(R.id.cardNumberEditText)).getError());
        assertTrue(orders().isEmpty());

        pay(activity, "4111111111111111");
        waitFor(() -> lastOrder() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("pending", state(lastOrder()));
        assertTrue(lastOrder().has("payu_mobile_create_params"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        HyperServiceHolder.nextProcessResult = charged();
        pay(activity, "4111111111111111");
        Intent intent = thankYou(activity);
        assertEquals("Credit/Debit Card Success", intent.getStringExtra("PAYMENT_OPTION"));
        assertEquals(1, orders().size());
        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, intent).setup().get();
        assertEquals("Order Placed Successfully", ((TextView) thanks.findViewById(R.id.order_status)).getText().toString());
    }

    /** PayU's screen gets the request and its answer goes back to PaymentActivity. */
    private void answerFromPayu(PaymentActivity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult payu = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, payu.requestCode);
        shadowOf(activity).getNextStartedActivity();
        String post = ((PayuConfig) payu.intent.getParcelableExtra("payuConfig")).a;
        assertTrue(post, post.contains("&hash=" + lastOrder().getAsJsonObject("payu_mobile_create_params").get("hash").getAsString()));
        PaymentsActivity screen = Robolectric.buildActivity(PaymentsActivity.class, payu.intent).setup().get();
        shadowOf(activity).receiveResult(payu.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** PayU (juspay_enable off): the order's PayU parameters go to PayU; cancelled stays, paid opens the success screen. */
    @Test
    public void cardThroughPayu() throws Exception {
        PaymentRoutes.setJuspayEnabled(server, false);
        PaymentActivity activity = openCardEntry();
        pay(activity, "4111111111111111");
        answerFromPayu(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());

        PaymentsActivity.nextResultCode = Activity.RESULT_OK;
        PaymentsActivity.nextResultData = new Intent().putExtra("payu_response", "{\"status\":\"success\"}");
        pay(activity, "4111111111111111");
        answerFromPayu(activity);
        assertEquals("Credit/Debit Card Success", thankYou(activity).getStringExtra("PAYMENT_OPTION"));
        assertEquals(1, orders().size());
    }
}
