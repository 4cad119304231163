/*
 * Robolectric tests of the UPI app list and the payment offers card on PaymentActivity. Both tests
 * start from checkout and use layOut to give a RecyclerView an exact 1080 by 1200 size, so that
 * rows below the screen's end get view holders before they are read or clicked.
 */
package com.synera.android.payments;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.ui.activities.PaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import in.juspay.hyperinteg.HyperServiceHolder;

public class UpiTest extends PaymentTestBase {

    /** The list sits below the screen's end (no height left): give it a size so its rows are laid out. */
    private static RecyclerView layOut(RecyclerView list) {
        // Measuring with EXACTLY specs and laying out at the origin gives the list real bounds, so
        // its rows are bound now. The same fixed size is applied again before each read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
        return list;
    }

    /** The UPI apps come from the Juspay options; Pay on Google Pay orders and pays through Juspay. */
    @Test
    public void payWithGooglePay() throws Exception {
        PaymentActivity activity = checkout();
        choose(activity, "UPI", "UpiPayFragment");
        RecyclerView apps = activity.findViewById(R.id.mRecylerView);
        // Two UPI apps are listed. The row at position 1 is tapped first to select it, and its
        // pay-now button is then found inside that same row.
        assertEquals(2, apps.getAdapter().getItemCount());
        layOut(apps).findViewHolderForAdapterPosition(1).itemView.performClick();

        // The charged result is set before paying, so Juspay reports the order paid. The success
        // extra reads Wallet Success, while the order is recorded with pay type UPI.
        HyperServiceHolder.nextProcessResult = charged();
        layOut(apps).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wallet_paynow_rippleview).performClick();
        assertEquals("Wallet Success", thankYou(activity).getStringExtra("PAYMENT_OPTION"));
        assertEquals("UPI", lastOrder().getAsJsonObject("order_details").get("pay_type").getAsString());
    }

    /** The offers card lists two of the shop's three offers, all three after Show more, two after Show less. */
    @Test
    public void paymentOffers() throws Exception {
        PaymentActivity activity = checkout();
        // The offers card becomes visible once offers load, and the list starts with two of the
        // three offers.
        waitFor(() -> activity.findViewById(R.id.cv_juspayoffers).getVisibility() == View.VISIBLE);
        RecyclerView offers = activity.findViewById(R.id.rv_payment_offers);
        assertEquals(2, offers.getAdapter().getItemCount());
        View row = layOut(offers).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Flat Rs 150 cashback with Mobikwik", ((TextView) row.findViewById(R.id.tv_offer)).getText().toString());
        row.findViewById(R.id.tv_terms_condn).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertEquals("Cashback reaches the Mobikwik wallet within 24 hours.",
                ((TextView) terms.findViewById(R.id.tv_description)).getText().toString());
        terms.findViewById(R.id.img_cancel).performClick();

        // Show more grows the list to three rows and hides itself. Show less returns the list to
        // two rows and brings Show more back.
        activity.findViewById(R.id.tv_showmore).performClick();
        assertEquals(3, offers.getAdapter().getItemCount());
        assertEquals("5% off on UPI payments", ((TextView) layOut(offers).findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_offer)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_showmore).getVisibility());
        activity.findViewById(R.id.tv_showless).performClick();
        assertEquals(2, offers.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_showmore).getVisibility());
    }
}
