/*
 * Covers the orders list and OrderInformationActivity for a buyer set up by OrdersTestBase. The
 * tests cancel a cash-on-delivery order with and without a reason, open an order number that does
 * not exist, show an empty order list followed by a stopped server, and load the cancelled-orders
 * page without signing in. Each screen is opened with open, and then its list or status view is
 * polled until the asynchronous load has bound it.
 */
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
import com.synera.android.ui.fragments.ConfirmedOrdersFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyOrdersTest extends OrdersTestBase {

    /**
     * The cast to TextView makes a wrong id fail with an exception rather than an assertion.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cancelCodOrder() throws Exception {
        // One order holds designs 1 and 2; only its number is checked in the list.
        String number = placeCodOrder(1, 2);
        OrdersActivity orders = open(OrdersActivity.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.recycler_view_orders);
        // The holder for row 0 exists only once the list has loaded and been laid out, so it is
        // polled.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Order number: " + number, text(row, R.id.txtOrderNumber));
        tapRipple(row.findViewById(R.id.rippleView));

        // next checks that the row tap started OrderInformationActivity, then opens it with that
        // intent.
        OrderInformationActivity detail = next(orders, OrderInformationActivity.class);
        RecyclerView info = detail.findViewById(R.id.recycler_view_order_information);
        waitFor(() -> info.findViewHolderForAdapterPosition(0) != null);
        View header = info.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("State: confirmed", text(header, R.id.txtState));
        // The first tap has no reason chosen, so it must only toast. Spinner position 1 is set
        // before the second tap.
        header.findViewById(R.id.cancelOrderButton).performClick();
        assertEquals("Please select a reason to cancel the order", ShadowToast.getTextOfLatestToast());
        ((Spinner) header.findViewById(R.id.cancelOrderSpinner)).setSelection(1);
        header.findViewById(R.id.cancelOrderButton).performClick();
        // The holder is looked up again on each poll rather than reused, so the header is read
        // after it is rebound with the new state.
        waitFor(() -> info.findViewHolderForAdapterPosition(0) != null
                && text(info.findViewHolderForAdapterPosition(0).itemView, R.id.txtState).equals("State: canceled"));

        // A new OrdersActivity reloads from the server, and its pager is moved to page 1 without
        // animation to show the cancelled fragment.
        OrdersActivity again = open(OrdersActivity.class, new Intent());
        ((ViewPager) again.findViewById(R.id.ordersViewPager)).setCurrentItem(1, false);
        RecyclerView cancelled = fragment(again, CancelledOrdersFragment.class).requireView().findViewById(R.id.recycler_view_orders);
        waitFor(() -> cancelled.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Order number: " + number, text(cancelled.findViewHolderForAdapterPosition(0).itemView, R.id.txtOrderNumber));
    }

    @Test
    public void unknownOrderShowsNotFound() throws Exception {
        // placeCodOrder signs the buyer in and creates one order, so the lookup of a different
        // number is made by a signed-in buyer who has orders.
        placeCodOrder(1);
        OrderInformationActivity detail = open(OrderInformationActivity.class, new Intent().putExtra("orderNumber", "SN999999"));
        TextView message = detail.findViewById(R.id.error_message_text);
        waitFor(() -> message.isShown());
        assertEquals("Order not found", message.getText().toString());
    }

    @Test
    public void noOrdersThenNoConnection() throws Exception {
        // signUp alone gives a signed-in account that has no orders.
        signUp();
        OrdersActivity orders = open(OrdersActivity.class, new Intent());
        View empty = fragment(orders, ConfirmedOrdersFragment.class).requireView().findViewById(R.id.noPendingPaymentTextView);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // The server is stopped after the first screen has loaded, so only the second
        // OrdersActivity's load fails.
        server.stop();
        OrdersActivity offline = open(OrdersActivity.class, new Intent());
        View noInternet = fragment(offline, ConfirmedOrdersFragment.class).requireView().findViewById(R.id.noInternetLL);
        waitFor(() -> noInternet.getVisibility() == View.VISIBLE);
    }

    /** A refused first page (the session is gone: 401) offers a retry instead of spinning on. */
    @Test
    public void refusedCancelledOrdersOfferRetry() {
        // No sign-up is done here, so the cancelled page's request is made without a session.
        OrdersActivity orders = open(OrdersActivity.class, new Intent());
        ((ViewPager) orders.findViewById(R.id.ordersViewPager)).setCurrentItem(1, false);
        View noInternet = fragment(orders, CancelledOrdersFragment.class).requireView().findViewById(R.id.noInternetLL);
        waitFor(() -> noInternet.getVisibility() == View.VISIBLE);
    }
}
