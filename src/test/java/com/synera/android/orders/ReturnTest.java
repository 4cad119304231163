package com.synera.android.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.ui.activities.OrderInformationActivity;
import com.synera.android.ui.activities.ReturnProductsDetailActivity;
import com.synera.android.ui.activities.ReturnSelectionActivity;
import com.synera.android.ui.activities.ReturnSuccessActivity;
import com.synera.android.ui.fragments.RefundFragment;
import com.synera.android.ui.fragments.ReturnProductsDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.OrderRoutes;

public class ReturnTest extends OrdersTestBase {

    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) spinner.setSelection(i);
        }
        assertEquals(item, String.valueOf(spinner.getSelectedItem()));
    }

    @Test
    public void returnDeliveredProductToWallet() throws Exception {
        String number = placeCodOrder(1);
        OrderRoutes.deliver(server, number, "delivered");
        OrderInformationActivity detail = open(OrderInformationActivity.class, new Intent().putExtra("orderNumber", number));
        RecyclerView info = detail.findViewById(R.id.recycler_view_order_information);
        waitFor(() -> info.findViewHolderForAdapterPosition(0) != null);
        tapRipple(info.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.returnButtonRippleView));

        ReturnSelectionActivity selection = next(detail, ReturnSelectionActivity.class);
        RecyclerView products = selection.findViewById(R.id.orderDetailsReturnRecyclerView);
        waitFor(() -> products.findViewHolderForAdapterPosition(0) != null);
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectProductRadioButton).performClick();
        tapRipple(selection.findViewById(R.id.returnProductRippleView));

        ReturnProductsDetailActivity details = next(selection, ReturnProductsDetailActivity.class);
        View product = fragment(details, ReturnProductsDetailFragment.class).requireView();
        Spinner reason = product.findViewById(R.id.orderCancelReasonSpinner);
        select(reason, "Damaged product");
        waitFor(() -> true);
        tapRipple(product.findViewById(R.id.next_ripple_view));
        assertEquals("Please upload proper image", ShadowToast.getTextOfLatestToast());
        select(reason, "Size does not fit");
        waitFor(() -> true);
        tapRipple(product.findViewById(R.id.next_ripple_view));

        View refund = fragment(details, RefundFragment.class).requireView();
        RadioGroup types = refund.findViewById(R.id.refundTypeRadioGroup);
        for (int i = 0; i < types.getChildCount(); i++) {
            if (((RadioButton) types.getChildAt(i)).getText().toString().equals("Wallet")) types.getChildAt(i).performClick();
        }
        tapRipple(refund.findViewById(R.id.next_ripple_view));
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        ReturnSuccessActivity success = next(details, ReturnSuccessActivity.class);
        String shown = ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) success.findViewById(R.id.returnSuccessTableLayout))
                .getChildAt(0)).getChildAt(1)).getText().toString();
        assertTrue(shown, shown.startsWith("Your return request 1 for 1 product(s) of order " + number));
    }
}
