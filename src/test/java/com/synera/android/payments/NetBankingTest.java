/*
 * Covers the Net Banking tab of PaymentActivity on both routes the server can switch between:
 * Juspay by default, and PayU once PaymentRoutes turns juspay_enable off. Each Juspay test sets
 * HyperServiceHolder.nextProcessResult before Pay Now and then follows the flow to
 * ThankYouActivity and the stored order. The PayU test picks a bank from the spinner's drop-down,
 * checks the intent sent to PayU's PaymentsActivity and hands its result back. pick and listIn
 * reach the drop-down's rows through the window list, since the popup is not in the activity's
 * view tree.
 */
package com.synera.android.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.payu.india.Model.PayuConfig;
import com.payu.payuui.Activity.PaymentsActivity;
import com.synera.android.R;
import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.activities.ThankYouActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import in.juspay.hyperinteg.HyperServiceHolder;
import standin.PaymentRoutes;

public class NetBankingTest extends PaymentTestBase {

    /** The bank list comes from the Juspay options; Pay Now orders, opens the Juspay order and pays through Juspay. */
    @Test
    public void payThroughBank() throws Exception {
        PaymentActivity activity = checkout();
        choose(activity, "Net Banking", "NBFragment");
        Spinner banks = activity.findViewById(R.id.netBankingSpinner);
        // With Juspay the spinner has no placeholder, so the first bank sits at position 0,
        // whereas the PayU list further down puts it at position 1.
        assertEquals(4, banks.getAdapter().getCount());
        assertEquals("HDFC Bank", banks.getAdapter().getItem(0));

        HyperServiceHolder.nextProcessResult = charged();
        tapRipple(activity.findViewById(R.id.netbanking_paynow_rippleview));
        thankYou(activity);
        // The stored order's pay_type records which payment tab placed it.
        assertEquals("Net Banking", lastOrder().getAsJsonObject("order_details").get("pay_type").getAsString());
    }

    /** Juspay lists no net banking method: the screen still opens, with no bank to pick. */
    @Test
    public void noJuspayBanks() throws Exception {
        // Net banking is removed from the Juspay options before checkout opens, so the spinner
        // ends up empty yet the tab still loads.
        PaymentRoutes.dropJuspayNetBanking(server);
        PaymentActivity activity = checkout();
        choose(activity, "Net Banking", "NBFragment");
        Spinner banks = activity.findViewById(R.id.netBankingSpinner);
        assertEquals(0, banks.getCount());
    }

    /** A payment Juspay answers as failed opens the thank-you screen in its failed state. */
    @Test
    public void failedPayment() throws Exception {
        PaymentActivity activity = checkout();
        choose(activity, "Net Banking", "NBFragment");
        // An error result with an authentication-failed status: the thank-you screen shows the
        // failure and the order stays pending on the server.
        HyperServiceHolder.nextProcessResult = new JSONObject().put("event", "process_result").put("error", true)
                .put("payload", new JSONObject().put("status", "AUTHENTICATION_FAILED"));
        tapRipple(activity.findViewById(R.id.netbanking_paynow_rippleview));
        // The thank-you screen is built from the intent the payment screen started, so its status
        // text can be read.
        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, thankYou(activity)).setup().get();
        assertEquals("Order could not be placed", ((TextView) thanks.findViewById(R.id.order_status)).getText().toString());
        assertEquals("pending", state(lastOrder()));
    }

    /** A payment the buyer aborts in Juspay after starting it opens the thank-you screen in its failed state too. */
    @Test
    public void abortedPayment() throws Exception {
        PaymentActivity activity = checkout();
        choose(activity, "Net Banking", "NBFragment");
        // Only the status differs from failedPayment; the same failure text is expected, and the
        // server state is not checked here.
        HyperServiceHolder.nextProcessResult = new JSONObject().put("event", "process_result").put("error", true)
                .put("payload", new JSONObject().put("status", "USER_ABORTED"));
        tapRipple(activity.findViewById(R.id.netbanking_paynow_rippleview));
        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, thankYou(activity)).setup().get();
        assertEquals("Order could not be placed", ((TextView) thanks.findViewById(R.id.order_status)).getText().toString());
    }

    /** PayU (juspay_enable off): PayU lists its banks; the bank picked goes to PayU's screen, cancelled there leaves the order pending. */
    @Test
    public void payThroughPayu() throws Exception {
        PaymentRoutes.setJuspayEnabled(server, false);
        PaymentActivity activity = checkout();
        choose(activity, "Net Banking", "NBFragment");
        Spinner banks = activity.findViewById(R.id.netBankingSpinner);
        // With PayU the bank list arrives later, so the test waits for the spinner to show; the
        // get bank details button stays hidden on this route.
        waitFor(() -> banks.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.getBankDetailsButton).getVisibility());
        assertEquals("Select Your Bank", banks.getSelectedItem());
        // The count includes the "Select Your Bank" placeholder at position 0, which is why the
        // first bank is at position 1.
        assertEquals(6, banks.getCount());
        assertEquals("HDFC Bank", banks.getItemAtPosition(1));
        View payNow = activity.findViewById(R.id.netbanking_paynow_rippleview);
        // Pay Now stays disabled while the placeholder is selected and turns on once a real bank
        // is picked.
        assertFalse(payNow.isEnabled());

        pick(banks, "ICICI Bank");
        assertTrue(payNow.isEnabled());
        tapRipple(payNow);
        // PayU's screen is started for a result, with request code 100.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult payu = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentsActivity.class.getName(), payu.intent.getComponent().getClassName());
        assertEquals(100, payu.requestCode);
        String post = ((PayuConfig) payu.intent.getParcelableExtra("payuConfig")).a;
        // Both checks pass the posted string as the message, so a failure prints it in full; the
        // hash must equal the one the server stored in the order's payu_mobile_create_params.
        assertTrue(post, post.contains("&pg=NB&bankcode=ICIB"));
        assertTrue(post, post.contains("&hash=" + lastOrder().getAsJsonObject("payu_mobile_create_params").get("hash").getAsString()));

        // Takes PayU's start off the plain started-activity list too, so the assertNull below only
        // catches a start that comes after the result.
        shadowOf(activity).getNextStartedActivity();
        PaymentsActivity screen = Robolectric.buildActivity(PaymentsActivity.class, payu.intent).setup().get();
        // PaymentsActivity is set up with no user action, and whatever result code and intent it
        // holds are fed back to the payment screen, acting as a cancel.
        shadowOf(activity).receiveResult(payu.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // After the cancelled result nothing else starts, exactly one order exists, and it is
        // still pending.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, orders().size());
        assertEquals("pending", state(lastOrder()));
    }

    /** Opens the spinner and taps the row showing this bank in its drop-down list. */
    private void pick(Spinner spinner, String bank) {
        // performClick opens the drop-down in a separate popup window outside the activity's view
        // tree.
        spinner.performClick();
        // The window roots are read from WindowManagerGlobal's private mViews list by reflection,
        // and the last entry is taken as the newest window, the popup.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        ListView list = listIn(windows.get(windows.size() - 1));
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row is cast to TextView, so a row layout that is not a TextView throws here.
            if (((TextView) row).getText().toString().equals(bank)) {
                // The child index i counts from the first visible row, so the adapter position
                // adds getFirstVisiblePosition.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
        }
        waitFor(() -> bank.equals(spinner.getSelectedItem()));
    }

    /**
     * Depth-first search in child order that returns the first ListView found, or null if the tree
     * holds none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }
}
