package com.synera.android.orders;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.synera.android.R;
import com.synera.android.ui.activities.OrderInformationActivity;
import com.synera.android.ui.activities.OrdersActivity;
import com.synera.android.ui.fragments.CancelledOrdersFragment;

import org.junit.Test;

public class MyOrdersTest extends OrdersTestBase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cancelCodOrder() throws Exception {
        String number = placeCodOrder(1, 2);
        OrdersActivity orders = open(OrdersActivity.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.recycler_view_orders);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Order number: " + number, text(row, R.id.txtOrderNumber));
        tapRipple(row.findViewById(R.id.rippleView));

        OrderInformationActivity detail = next(orders, OrderInformationActivity.class);
        RecyclerView info = detail.findViewById(R.id.recycler_view_order_information);
        waitFor(() -> info.findViewHolderForAdapterPosition(0) != null);
        View header = info.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("State: confirmed", text(header, R.id.txtState));
        ((Spinner) header.findViewById(R.id.cancelOrderSpinner)).setSelection(1);
        header.findViewById(R.id.cancelOrderButton).performClick();
        waitFor(() -> info.findViewHolderForAdapterPosition(0) != null
                && text(info.findViewHolderForAdapterPosition(0).itemView, R.id.txtState).equals("State: canceled"));

        OrdersActivity again = open(OrdersActivity.class, new Intent());
        ((ViewPager) again.findViewById(R.id.ordersViewPager)).setCurrentItem(1, false);
        RecyclerView cancelled = fragment(again, CancelledOrdersFragment.class).requireView().findViewById(R.id.recycler_view_orders);
        waitFor(() -> cancelled.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Order number: " + number, text(cancelled.findViewHolderForAdapterPosition(0).itemView, R.id.txtOrderNumber));
    }
}
