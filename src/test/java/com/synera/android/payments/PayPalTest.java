/*
 * Robolectric test of PayPal checkout. The PayPal option opens PaypalCreditcardWebview on an
 * approval link that carries the order's token. returnTo replays the return deep link into
 * ThankYouActivity to show how the server settles the order for a given token.
 */
package com.synera.android.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.synera.android.R;
import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.activities.PaypalCreditcardWebview;
import com.synera.android.ui.activities.ThankYouActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class PayPalTest extends PaymentTestBase {

    /**
     * Builds ThankYouActivity from a paypal/return link on the test server with the given token.
     * It then waits until the status text is filled in, since that text comes from a server
     * answer, and returns it.
     */
    private String returnTo(String token) {
        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, new Intent(context, ThankYouActivity.class)
                .setData(Uri.parse(server.baseUrl() + "paypal/return?token=" + token))).setup().get();
        TextView status = thanks.findViewById(R.id.order_status);
        waitFor(() -> status.getText().length() > 0);
        return status.getText().toString();
    }

    /** PayPal opens its approval page with the order's token; the return link captures the order. */
    @Test
    public void payWithPayPal() throws Exception {
        PaymentActivity activity = checkout();
        choose(activity, "PayPal", "PayPalCardFragment");
        tapRipple(activity.findViewById(R.id.paypalButton));
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult web = shadowOf(activity).getNextStartedActivityForResult();
        String token = lastOrder().getAsJsonObject("paypal_mobile_cc_create_params").get("token").getAsString();
        PaypalCreditcardWebview page = Robolectric.buildActivity(PaypalCreditcardWebview.class, web.intent).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("token=" + token));
        assertEquals("pending", state(lastOrder()));

        // An unknown token shows the failure text and leaves the order pending. Only the order's
        // own token confirms it, which is why the failure is checked first.
        assertEquals("Order could not be placed", returnTo("EC-UNKNOWN"));
        assertEquals("pending", state(lastOrder()));
        assertEquals("Order Placed Successfully", returnTo(token));
        assertEquals("confirmed", state(lastOrder()));
    }
}
