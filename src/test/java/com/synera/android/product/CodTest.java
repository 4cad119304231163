/*
 * These tests cover the cash-on-delivery pincode check on the product page. A six-digit pincode
 * shows the available message and is saved in shared preferences. Malformed input is refused with
 * a snackbar and nothing is saved. A pincode that the server rejects ends in a busy-server
 * snackbar after a delay.
 */
package com.synera.android.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.ui.activities.ProductDetailActivity;

import org.junit.Test;

import java.time.Duration;

public class CodTest extends ProductTestBase {

    @Test
    public void pincodeChecksCodAndIsSaved() {
        ProductDetailActivity activity = openProduct("1");
        ((EditText) activity.findViewById(R.id.txtCheckCod)).setText("400001");
        tapRipple(activity.findViewById(R.id.check_cod_ripple_view));
        TextView available = activity.findViewById(R.id.txtAvailable);
        waitFor(() -> available.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.cod_available2), available.getText().toString());
        // The checked pincode is saved in preferences, so other screens can read it later.
        assertEquals("400001", new SharedPreferencesManager(context).getPincode());
    }

    @Test
    public void invalidPincodesAreRefused() {
        ProductDetailActivity activity = openProduct("1");
        ((EditText) activity.findViewById(R.id.txtCheckCod)).setText("abc");
        tapRipple(activity.findViewById(R.id.check_cod_ripple_view));
        waitFor(() -> snackbar(activity) != null);
        assertEquals(activity.getString(R.string.invalid_pincode), snackbar(activity));
        // The refused input is never written to preferences.
        assertEquals("", new SharedPreferencesManager(context).getPincode());
        // The first snackbar must time out before a second page opens, so that the second page's
        // message is not queued behind it.
        waitForSnackbarToClose(activity);

        // A pincode the shop refuses (422) is reported, 900 ms later, as a busy server.
        ProductDetailActivity again = openProduct("1");
        ((EditText) again.findViewById(R.id.txtCheckCod)).setText("012345");
        tapRipple(again.findViewById(R.id.check_cod_ripple_view));
        // The page is opened fresh and the snackbar is polled instead of read once, because the
        // report comes only after a delay.
        waitFor(() -> {
            // Each poll moves the main looper clock forward by 100 ms, so the delayed report is
            // reached after about nine polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "Server busy, please try again later.".equals(snackbar(again));
        });
    }
}
