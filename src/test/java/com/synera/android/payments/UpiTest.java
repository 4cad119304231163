package com.synera.android.payments;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.ui.activities.PaymentActivity;

import org.junit.Test;

import in.juspay.hyperinteg.HyperServiceHolder;

public class UpiTest extends PaymentTestBase {

    /** The list sits below the screen's end (no height left): give it a size so its rows are laid out. */
    private static RecyclerView layOut(RecyclerView list) {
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
        assertEquals(2, apps.getAdapter().getItemCount());
        layOut(apps).findViewHolderForAdapterPosition(1).itemView.performClick();

        HyperServiceHolder.nextProcessResult = charged();
        layOut(apps).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wallet_paynow_rippleview).performClick();
        assertEquals("Wallet Success", thankYou(activity).getStringExtra("PAYMENT_OPTION"));
        assertEquals("UPI", lastOrder().getAsJsonObject("order_details").get("pay_type").getAsString());
    }
}
