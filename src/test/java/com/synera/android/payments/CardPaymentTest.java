/*
 * Robolectric tests of card payment on PaymentActivity along two gateways, chosen by the server's
 * juspay_enable flag. On the Juspay path, results are preset and payloads read through static
 * fields on HyperServiceHolder. On the PayU path, PaymentsActivity's result is preset the same way
 * and replayed into PaymentActivity by answerFromPayu. Each test starts from checkout in
 * PaymentTestBase, picks a payment option, fills in or taps the card form, and then checks the
 * orders the server holds and the next activity PaymentActivity started. A preset result must be
 * set before the tap that is meant to read it.
 */
package com.synera.android.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.StoredCard;
import com.payu.payuui.Activity.PaymentsActivity;
import com.synera.android.R;
import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.activities.ThankYouActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import in.juspay.hyperinteg.HyperServiceHolder;
import standin.PaymentRoutes;

public class CardPaymentTest extends PaymentTestBase {

    /**
     * The card fields exist only after the card option's button is tapped, so the helper waits for
     * the number field before handing back the activity.
     */
    private PaymentActivity openCardEntry() throws Exception {
        PaymentActivity activity = checkout();
        choose(activity, "Credit/Debit Card", "CardPaymentFragment");
        tapRipple(activity.findViewById(R.id.cardPaymentButton));
        waitFor(() -> activity.findViewById(R.id.cardNumberEditText) != null);
        return activity;
    }

    /**
     * Fills in every card field and submits. The expiry year is four years past the current year,
     * so the date stays in the future whenever the test runs.
     */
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
        // This number differs from the accepted one below only in its last digit. It gets a field
        // error and no order is placed.
        pay(activity, "4111111111111112");
        assertNotNull(((EditText) activity.findViewById(R.id.cardNumberEditText)).getError());
        assertTrue(orders().isEmpty());

        // With no Juspay result set, the valid card places an order but does not pay it. The order
        // stays pending with its PayU parameters, the progress dialog closes, and no screen
        // starts, which is what a back press inside Juspay leaves behind.
        pay(activity, "4111111111111111");
        waitFor(() -> lastOrder() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("pending", state(lastOrder()));
        assertTrue(lastOrder().has("payu_mobile_create_params"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The charged result is set before the third pay, so Juspay reports the order paid.
        // Exactly one order exists afterwards, so paying again did not add a second order.
        HyperServiceHolder.nextProcessResult = charged();
        pay(activity, "4111111111111111");
        Intent intent = thankYou(activity);
        assertEquals("Credit/Debit Card Success", intent.getStringExtra("PAYMENT_OPTION"));
        assertEquals(1, orders().size());
        // ThankYouActivity is started from the captured intent to check that its extras make it
        // show the placed message.
        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, intent).setup().get();
        assertEquals("Order Placed Successfully", ((TextView) thanks.findViewById(R.id.order_status)).getText().toString());
    }

    /**
     * Juspay: a card the buyer saved with Juspay gets its own row; paying it with the CVV sends Juspay the card's token;
     * the order stays pending.
     */
    @Test
    public void savedCardThroughJuspay() throws Exception {
        // The saved card is registered on the server for the buyer's email before checkout, so the
        // saved-cards list can load it and give it its own row.
        JsonObject card = new JsonObject();
        card.addProperty("card_token", "ctkn_standin_1");
        card.addProperty("card_number", "4111-XXXXXXXX-1111");
        card.addProperty("card_brand", "VISA");
        card.addProperty("card_exp_month", "12");
        card.addProperty("card_exp_year", "2030");
        card.addProperty("nickname", "My Visa");
        PaymentRoutes.addJuspaySavedCard(server, "buyer@example.com", card);
        // Clearing the captured payload first means the wait below sees only the payload sent by
        // this tap.
        HyperServiceHolder.lastProcessPayload = null;
        PaymentActivity activity = checkout();
        choose(activity, "Saved cards", "JusPay_StoredCardsFragment");
        waitFor(() -> activity.findViewById(R.id.makePayment_juspay) != null);
        assertEquals("4111-XXXXXXXX-1111", ((TextView) activity.findViewById(R.id.tv_cardnumber)).getText().toString());
        ((EditText) activity.findViewById(R.id.edt_cardcvv)).setText("123");
        Button pay = activity.findViewById(R.id.makePayment_juspay);
        assertTrue(pay.isShown());
        pay.performClick();

        waitFor(() -> HyperServiceHolder.lastProcessPayload != null);
        // The inner payload must be a card transaction that carries the saved card's token, the
        // CVV typed in, and the order number as the order id.
        JSONObject payload = HyperServiceHolder.lastProcessPayload.getJSONObject("payload");
        assertEquals("cardTxn", payload.getString("action"));
        assertEquals("ctkn_standin_1", payload.getString("cardToken"));
        assertEquals("123", payload.getString("cardSecurityCode"));
        assertEquals(lastOrder().get("number").getAsString(), payload.getString("orderId"));
        // No charged result was set here, so once the dialog closes the order stays pending and no
        // screen is started.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("pending", state(lastOrder()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** PayU's screen gets the request and its answer goes back to PaymentActivity. */
    private void answerFromPayu(PaymentActivity activity) {
        // Waits until PaymentActivity starts PayU's screen for result with request code 100. The
        // same start is then also taken from the plain started-activity queue, so later
        // getNextStartedActivity calls see only what comes after it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult payu = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, payu.requestCode);
        shadowOf(activity).getNextStartedActivity();
        // The request handed to PayU must contain the hash the server put in the order's PayU
        // create parameters.
        String post = ((PayuConfig) payu.intent.getParcelableExtra("payuConfig")).a;
        assertTrue(post, post.contains("&hash=" + lastOrder().getAsJsonObject("payu_mobile_create_params").get("hash").getAsString()));
        // PayU's screen is run from the same intent. Whatever result code and data it sets are fed
        // back as PaymentActivity's activity result.
        PaymentsActivity screen = Robolectric.buildActivity(PaymentsActivity.class, payu.intent).setup().get();
        shadowOf(activity).receiveResult(payu.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** PayU (juspay_enable off): the order's PayU parameters go to PayU; cancelled stays, paid opens the success screen. */
    @Test
    public void cardThroughPayu() throws Exception {
        // With juspay_enable turned off on the server, the card form goes to PayU instead of
        // Juspay.
        PaymentRoutes.setJuspayEnabled(server, false);
        PaymentActivity activity = openCardEntry();
        pay(activity, "4111111111111111");
        answerFromPayu(activity);
        // No result was preset for this first run, so nothing starts: the cancelled case.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The OK code and a success response are preset for the next PaymentsActivity run. That
        // run opens the success screen, and still only one order exists.
        PaymentsActivity.nextResultCode = Activity.RESULT_OK;
        PaymentsActivity.nextResultData = new Intent().putExtra("payu_response", "{\"status\":\"success\"}");
        pay(activity, "4111111111111111");
        answerFromPayu(activity);
        assertEquals("Credit/Debit Card Success", thankYou(activity).getStringExtra("PAYMENT_OPTION"));
        assertEquals(1, orders().size());
    }

    /**
     * PayU (juspay_enable off): a card PayU stores for the buyer shows under Stored Cards; OK waits for a full CVV,
     * then PayU's screen gets the card's token; a long press deletes the card, leaving the no-card state and the
     * new-card button, which opens the card entry.
     */
    @Test
    public void storedCardThroughPayu() throws Exception {
        PaymentRoutes.setJuspayEnabled(server, false);
        PaymentActivity activity = checkout();
        // PayU keeps it under the user credentials the app sends: its merchant key and the buyer's id.
        StoredCard card = com.payu.india.Tasks.b.addStoredCard(
                "YOUR_PAYU_MERCHANT_KEY:" + server.state.findAccount("buyer@example.com").accountableId, "My Visa", "4111XXXXXXXX1111");
        choose(activity, "Stored Cards", "StoredCardFrag");
        LinearLayout cards = activity.findViewById(R.id.storedListLayout);
        // Stored cards load asynchronously, with one child view per card, so the test waits for
        // exactly one child.
        waitFor(() -> cards.getChildCount() == 1);
        View row = cards.getChildAt(0);
        assertEquals("My Visa", ((TextView) row.findViewById(R.id.cardLabelTextView)).getText().toString());
        assertEquals("4111XXXXXXXX1111", ((TextView) row.findViewById(R.id.cardNumberTextView)).getText().toString());

        // The one-second wait before each tap keeps it outside the window in which the stored-card
        // screen ignores taps.
        afterASecond();
        row.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The CVV field is read as the first child of the dialog's view. OK stays disabled with
        // two digits and becomes enabled at three.
        EditText cvv = (EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        cvv.setText("12");
        assertFalse(ok.isEnabled());
        cvv.setText("123");
        assertTrue(ok.isEnabled());
        ok.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Peeking, rather than taking, leaves the started activity in the queue for
        // answerFromPayu. The request must contain pg=CC and the store_card_token taken from the
        // card added above.
        String post = ((PayuConfig) shadowOf(activity).peekNextStartedActivityForResult().intent.getParcelableExtra("payuConfig")).a;
        assertTrue(post, post.contains("&pg=CC") && post.contains("&store_card_token=" + card.f));
        answerFromPayu(activity);
        assertEquals("pending", state(lastOrder()));

        afterASecond();
        // A long press asks to delete the card. Confirming empties the list and shows the no-card
        // text and the new-card button.
        row.performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.findViewById(R.id.noCardFoundTextView).getVisibility() == View.VISIBLE);
        assertEquals(0, cards.getChildCount());
        View newCard = activity.findViewById(R.id.useNewCardButton);
        assertEquals(View.VISIBLE, newCard.getVisibility());
        // The cart is filled again before the new-card button is tapped, because the order above
        // emptied it.
        fillCart();
        tapRipple(newCard);
        waitFor(() -> activity.findViewById(R.id.cardNumberEditText) != null);
    }

    /** Lets a second pass, as between a buyer's taps (the stored-card screen ignores taps within a second). */
    private void afterASecond() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
